/*
 * Update callback for a PlayerView. It keeps the screen on, brings the resize mode and player in
 * line with the stored values, and restyles the subtitle view.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class PlayerViewConfigurer
implements Function1 {
    public final int resizeMode;
    public final State playerHolder;
    public final boolean darkCaptions;
    public final Typeface captionTypeface;
    public final float textSize;

    public PlayerViewConfigurer(int n, State animatedState, boolean bl, Typeface typeface, float f) {
        this.resizeMode = n;
        this.playerHolder = animatedState;
        this.darkCaptions = bl;
        this.captionTypeface = typeface;
        this.textSize = f;
    }

    @Override
    public final Object invoke(Object object) {
        PlayerView playerView = (PlayerView)object;
        Checks.checkParameterNotNull(playerView, "view");
        playerView.setKeepScreenOn(true);
        // The resize mode and player are set only when they differ, so repeated calls with
        // unchanged values cause no setter calls.
        int n = playerView.getResizeMode();
        int mode = this.resizeMode;
        if (n != mode) {
            playerView.setResizeMode(mode);
        }
        Player player = playerView.getPlayer();
        State holder = this.playerHolder;
        // The holder's player is compared by reference and read again when set.
        if (player != (ExoPlayer)holder.getValue()) {
            playerView.setPlayer((ExoPlayer)holder.getValue());
        }
        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            // Dark captions get a black-tinted background at alpha 190 of 255 and edge type 0 (no
            // edge). Otherwise the background is fully transparent and edge type 2 (drop shadow)
            // is used. The text is always white and the edge color black.
            int background = this.darkCaptions ? Color.argb(190, 6, 11, 9) : 0;
            int edgeType = this.darkCaptions ? 0 : 2;
            CaptionStyleCompat style = new CaptionStyleCompat(-1, background, 0, edgeType, -16777216, this.captionTypeface);
            subtitleView.setStyle(style);
            // The size is in scaled pixels (unit 2) and clamped to 13..40, so 50 becomes 40 and 10
            // becomes 13.
            subtitleView.setFixedTextSize(2, RangesKt.coerceIn(this.textSize, 13.0f, 40.0f));
        }
        return UnitValue.INSTANCE;
    }
}
