package app.core;

import android.content.Context;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The multi-view tile's player view: kind 0 builds a PlayerView without controls for the player,
 * kind 1 (the update block) hands the player to the view.
 */
public final class MultiViewPlayerView implements Function1 {
    public final ExoPlayer player;
    public final int kind;

    public MultiViewPlayerView(ExoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 0) {
            PlayerView view = new PlayerView((Context) arg);
            view.setUseController(false);
            view.setPlayer(player);
            return view;
        }
        PlayerView view = (PlayerView) arg;
        if (view.getPlayer() != player) {
            view.setPlayer(player);
        }
        return Unit.INSTANCE;
    }
}
