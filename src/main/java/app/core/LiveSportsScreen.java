package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

/**
 * The live colours of the sports screen (HomeSections' LiveSportMatchCard) under the names the
 * sport match sheet (LiveMatchContent) reads: the badge border green, the dot green and the LIVE
 * gradient (the same values as HomeSections.LiveAccentGreen, LiveBadgeGreen and BannerGradient).
 */
public final class LiveSportsScreen {
    public static final long liveBorder = ColorUtils.colorOf(4281263517L);
    public static final long liveDot = ColorUtils.colorOf(4278252960L);
    public static final Brush liveText = new GradientBrush(ListUtils.listOf(new Color[]{Color2.box(ColorUtils.colorOf(4278252960L)),
            Color2.box(ColorUtils.colorOf(4281263517L)), Color2.box(ColorUtils.colorOf(4281908728L))}), null, 0L, 9187343241974906880L);

    private LiveSportsScreen() {
    }
}
