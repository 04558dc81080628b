package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** The minified name of androidx.compose.ui.ComposedModifierKt; hands on to it. */
public final class ComposedKt {
    private ComposedKt() {
    }

    /** materialize, which the library now names materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Icons.Rounded.PlayArrow. */
    public static androidx.compose.ui.graphics.vector.ImageVector playIcon() {
        return androidx.compose.material.icons.rounded.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** The content lambda of the dismiss icon button (a close icon). */
    public static final kotlin.jvm.functions.Function2 NOOP = IconKt.closeContent;

    /** The EPG detail card's channel mark (EpgChannelHeader). */
    public static void ChannelHeader(com.selsara.app.data.model.LiveChannelEntity channel, Composer composer, int changed) {
        EpgChannelHeader.ChannelHeader(channel, composer, changed);
    }

    /** materialize (ComposedModifierKt.materializeModifier), under the name the settings cards use. */
    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * The screen of ScreenCaller kind 0. No caller creates that kind (the app makes kinds 3, 4 and 10), and the
     * screen function it names stands nowhere in the tree, so this is never reached.
     */
    public static void Screen(SelsaRaUiState state, MainViewModel viewModel, Modifier modifier, Composer composer, int changed) {
        throw new IllegalStateException("ScreenCaller kind 0 names a screen the app does not have");
    }

    /** padding(horizontal, vertical). */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return ModifierUtil.paddingSymmetric(modifier, horizontal, vertical);
    }

    /** padding(all). */
    public static Modifier paddingAll(Modifier modifier, float all) {
        return ModifierUtil.paddingAll(modifier, all);
    }

    // The hero banner's (HeroBannerContent) names for these.
    public static Modifier p0(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector e0() {
        return playIcon();
    }
}
