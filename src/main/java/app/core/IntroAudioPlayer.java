/*
 * Plays a cached intro MP3 and keeps it fresh from the network. playIntroAudio ignores rapid
 * repeat calls and plays the cache file on the main thread when it is big enough. It starts
 * background IntroAudioTask jobs on a shared Default-dispatcher scope when the file is missing,
 * too small or older than six hours. downloadIntroAudio tries each configured URL in turn, streams
 * into a temporary file and moves it into place, while stopIntroAudio releases the shared player.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.selsara.app.data.remote.DnsBootstrapResolver;
import com.selsara.app.data.remote.NetworkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import kotlin.Result;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class IntroAudioPlayer {
    /**
     * Volatile so that the swap to null in stopIntroAudio is seen by other threads.
     */
    public static volatile MediaPlayer introPlayer;
    public static final CoroutineScope scope;
    /**
     * Time of the last accepted playIntroAudio call, in epoch milliseconds; it drives the 1200 ms
     * debounce.
     */
    public static volatile long lastPlayTime;
    public static final Handler mainHandler;

    static {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Tasks launched on this scope run on the Default dispatcher, off the main thread.
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void playIntroAudio(Context context) {
        Checks.checkParameterNotNull(context, "context");
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Example: last call at 10000 ms and this call at 10900 ms give 900 < 1200, so the call is
        // ignored and lastPlayTime stays 10000.
        if (jCurrentTimeMillis - lastPlayTime < 1200) {
            return;
        }
        lastPlayTime = jCurrentTimeMillis;
        File file = new File(context.getApplicationContext().getCacheDir(), "bunny_intro_audio.mp3");
        // Files of 4096 bytes or less count as missing, matching the size check downloadIntroAudio
        // applies before saving.
        if (file.isFile() && file.length() > 4096) {
            mainHandler.post(new IntroPlaybackRunnable(24, file));
            // 21600000 ms is six hours; the stale file is still played right away, and a
            // background task is started as well.
            if (jCurrentTimeMillis - file.lastModified() > 21600000) {
                CoroutineLauncher.launch(scope, null, null, new IntroAudioTask(file, null, 0), 3);
                return;
            }
            return;
        }
        // With no usable cache nothing plays here; only the background task is started.
        CoroutineLauncher.launch(scope, null, null, new IntroAudioTask(file, null, 1), 3);
    }

    public static void stopIntroAudio() {
        // The field is cleared before stopping, so no other caller picks up a player that is being
        // released.
        MediaPlayer mediaPlayer = introPlayer;
        introPlayer = null;
        if (mediaPlayer == null) {
            return;
        }
        // Each step is caught separately so release() still runs when stop() throws; failures are
        // discarded.
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Throwable th) {
            Results.failureOf(th);
        }
        try {
            mediaPlayer.release();
        } catch (Throwable th2) {
            Results.failureOf(th2);
        }
    }

    /**
     * Must run off the main thread, because OkHttp's execute() blocks. Returns true as soon as one
     * URL yields a saved file, and false when every URL fails or the list is empty.
     */
    public static final boolean downloadIntroAudio(File file) {
        List<String> urls = DnsBootstrapResolver.INSTANCE.activeIntroAudioUrls();
        // The temporary file sits beside the target so a rename can move it into place.
        File tempFile = new File(file.getParentFile(), "bunny_intro_audio.mp3.tmp");
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            // Blank entries are skipped without a request.
            if (TextUtils2.isBlank(url)) {
                continue;
            }
            Object result;
            try {
                Request.Builder itemsLoader = new Request.Builder();
                itemsLoader.url(url);
                itemsLoader.header("User-Agent", "MediaClient");
                itemsLoader.header("Accept", "audio/mpeg, audio/*, */*");
                itemsLoader.get();
                Request request = itemsLoader.build();
                Response response = NetworkClient.INSTANCE.getApiHttpClient().newCall(request).execute();
                boolean saved = false;
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                            try {
                                ByteStreamsKt.copyTo(body.byteStream(), fileOutputStream, 8192);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(fileOutputStream, th);
                                throw th;
                            }
                            fileOutputStream.close();
                            // Bodies of 4096 bytes or less are discarded and the next URL is
                            // tried.
                            if (tempFile.length() > 4096) {
                                // Fall back to copying when the existing file cannot be replaced by a rename
                                if (file.exists() && !tempFile.renameTo(file)) {
                                    FilesKt.copyTo(tempFile, file, true, 8192);
                                    tempFile.delete();
                                } else if (!file.exists()) {
                                    tempFile.renameTo(file);
                                }
                                // Resets the age that playIntroAudio compares against six hours.
                                file.setLastModified(System.currentTimeMillis());
                                saved = true;
                            } else {
                                tempFile.delete();
                            }
                        }
                    }
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(response, th2);
                    throw th2;
                }
                response.close();
                result = saved;
            } catch (Throwable th3) {
                // Any exception, such as a network or IO error, becomes a failure that is mapped
                // to false, so the loop moves on to the next URL.
                result = Results.failureOf(th3);
            }
            if (result instanceof Result.Failure) {
                result = Boolean.FALSE;
            }
            if (((Boolean) result).booleanValue()) {
                return true;
            }
        }
        // Removes a leftover temporary file from a failed attempt; a failed delete is ignored.
        try {
            tempFile.delete();
        } catch (Throwable th4) {
            Results.failureOf(th4);
        }
        return false;
    }
}
