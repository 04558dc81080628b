package app.core;

import android.media.MediaPlayer;

import java.io.File;

/**
 * Plays the cached intro clip on the main thread (IntroAudioPlayer): any clip still playing is stopped
 * first, the new player is kept in IntroAudioPlayer.introPlayer and released when it completes. A clip
 * that cannot be played is skipped. kind is the merged-class case.
 */
public final class IntroPlaybackRunnable implements Runnable {
    public final int kind;
    public final File file;

    public IntroPlaybackRunnable(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public void run() {
        IntroAudioPlayer.stopIntroAudio();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            player.setOnCompletionListener(done -> {
                if (IntroAudioPlayer.introPlayer == done) {
                    IntroAudioPlayer.introPlayer = null;
                }
                done.release();
            });
            player.prepare();
            player.start();
            IntroAudioPlayer.introPlayer = player;
        } catch (Throwable failure) {
            player.release();
        }
    }
}
