package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.cn;
import app.core.hf4;
import app.core.jb1;
import app.core.mr3;
import app.core.oy;
import app.core.ph0;
import app.core.qj1;
import app.core.rz4;
import app.core.tl4;
import app.core.ul4;
import app.core.ww1;
import app.core.xw1;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One lambda class with three bodies chosen by kind: 0 builds a remembered selection-highlight
 * modifier, 1 draws the seek indicator, any other value lists playlist details. The type of target
 * must match kind, or the casts below throw ClassCastException.
 */
public final class ComposeContentLambda implements ComposeFunction3 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ComposeContentLambda(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Seek-indicator constructor; kind is fixed at 1, so target is always the position property.
     */
    public ComposeContentLambda(boolean flag, MutableIntState positionProp) {
        this.kind = 1;
        this.flag = flag;
        this.target = positionProp;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Function0 valueSource = (Function0) target;
                Modifier modifier = (Modifier) obj0;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) composer;
                composer2.c0(-196777734);
                long selectionColor = ((tl4) composer2.j(ul4.a)).a;
                // Non-short-circuit | makes all three checks run on every call, even when an
                // earlier one already reports a change.
                boolean valuesChanged = composer2.e(selectionColor) | composer2.f(valueSource) | composer2.g(flag);
                Object rememberedValue = composer2.Q();
                // The highlight lambda is rebuilt only when an input changed or the slot holds the
                // empty marker; otherwise the remembered one is reused.
                if (valuesChanged || rememberedValue == ComposerCache.empty) {
                    rememberedValue = new SelectionHighlightLambda(selectionColor, valueSource, flag);
                    composer2.m0(rememberedValue);
                }
                Modifier composed = ModifierExtensions.composed(modifier, (Function1) rememberedValue);
                composer2.p(false);
                return composed;
            }
            case 1: {
                MutableIntState positionProp = (MutableIntState) target;
                AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj0;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).intValue();
                Checks.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
                // Magnitude only, shown as text; the sign picks the icon. For example, h() of -15
                // gives 15 with the rewind icon.
                int seekSeconds = Math.abs(positionProp.h());
                xw1 icon;
                // Ranges: below -10 rewind, -10 to -1 play icon, 0 to 10 empty icon, above 10 fast
                // forward. So -10 shows the play icon and 10 shows none.
                if (positionProp.h() < -10) {
                    icon = DispatchUtils.fastRewindIcon;
                    if (icon == null) {
                        // Builds the rewind icon once and caches it
                        ww1 builder = new ww1("Rounded.FastRewind", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = rz4.a;
                        SolidColor fill = new SolidColor(DismissIconTheme.defaultIconColor);
                        oy path = new oy(2);
                        path.o(11.0F, 16.07F);
                        path.m(11.0F, 7.93F);
                        path.j(0.0F, -0.81F, -0.91F, -1.28F, -1.58F, -0.82F);
                        path.n(-5.77F, 4.07F);
                        path.j(-0.56F, 0.4F, -0.56F, 1.24F, 0.0F, 1.63F);
                        path.n(5.77F, 4.07F);
                        path.j(0.67F, 0.47F, 1.58F, 0.0F, 1.58F, -0.81F);
                        path.h();
                        path.o(12.66F, 12.82F);
                        path.n(5.77F, 4.07F);
                        path.j(0.66F, 0.47F, 1.58F, -0.01F, 1.58F, -0.82F);
                        path.m(20.01F, 7.93F);
                        path.j(0.0F, -0.81F, -0.91F, -1.28F, -1.58F, -0.82F);
                        path.n(-5.77F, 4.07F);
                        path.j(-0.57F, 0.4F, -0.57F, 1.24F, 0.0F, 1.64F);
                        path.h();
                        ww1.a(builder, path.b, 0, fill);
                        icon = builder.b();
                        DispatchUtils.fastRewindIcon = icon;
                    }
                } else if (positionProp.h() < 0) {
                    icon = PlayIconFactory.playIcon();
                } else if (positionProp.h() > 10) {
                    icon = CinemaUiUtils.fastForwardIcon;
                    if (icon == null) {
                        // Builds the forward icon once and caches it
                        ww1 builder = new ww1("Rounded.FastForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = rz4.a;
                        SolidColor fill = new SolidColor(DismissIconTheme.defaultIconColor);
                        oy path = new oy(2);
                        path.o(5.58F, 16.89F);
                        path.n(5.77F, -4.07F);
                        path.j(0.56F, -0.4F, 0.56F, -1.24F, 0.0F, -1.63F);
                        path.m(5.58F, 7.11F);
                        path.i(4.91F, 6.65F, 4.0F, 7.12F, 4.0F, 7.93F);
                        path.t(8.14F);
                        path.j(0.0F, 0.81F, 0.91F, 1.28F, 1.58F, 0.82F);
                        path.h();
                        path.o(13.0F, 7.93F);
                        path.t(8.14F);
                        path.j(0.0F, 0.81F, 0.91F, 1.28F, 1.58F, 0.82F);
                        path.n(5.77F, -4.07F);
                        path.j(0.56F, -0.4F, 0.56F, -1.24F, 0.0F, -1.63F);
                        path.n(-5.77F, -4.07F);
                        path.j(-0.67F, -0.47F, -1.58F, 0.0F, -1.58F, 0.81F);
                        path.h();
                        ww1.a(builder, path.b, 0, fill);
                        icon = CinemaUiUtils.fastForwardIcon = builder.b();
                    }
                } else {
                    icon = ChannelFactory.emptyIcon();
                }
                // flag selects the smaller size, 18 instead of 24; seekSeconds and the chosen icon
                // reach the content through SkipIconContent.
                hf4.a(null, mr3.b(flag ? 18 : 24), ClearIconTheme.getPrimaryContainerColor(), ChannelFactory.border(DismissIconTheme.withAlpha(ClearIconTheme.getPalette().mutedTextColor, 0.65F), (float) 1.2), cn.K(-721368014, new SkipIconContent(flag, icon, seekSeconds, positionProp), composer), composer, 12582912, 57);
                return unit;
            }
            default: {
                PlaylistEntity playlist = (PlaylistEntity) target;
                jb1 flowRow = (jb1) obj0;
                Composer composer = (Composer) obj1;
                int changedFlags = (Integer) obj2;
                Checks.checkNotNullParameter(flowRow, "$this$FlowRow");
                // True unless bit 4 is set while bit 0 is clear: 0x10 gives false, while 0x11 or 0
                // gives true.
                boolean changed = (changedFlags & 0x11) != 16;
                Composer composer2 = (Composer) composer;
                if (composer2.T(changedFlags & 1, changed)) {
                    Number expDateEpochSec = playlist.getExpDateEpochSec();
                    // Shown when the expiry is null, zero or negative.
                    String expiry = "Unlimited";
                    if (expDateEpochSec != null) {
                        long epochSec = expDateEpochSec.longValue();
                        ph0 context = qj1.a;
                        if (epochSec > 0L) {
                            // Stored as epoch seconds, so it is multiplied by 1000 for Date;
                            // formatting follows the device's default locale.
                            expiry = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                                    .format(new Date(epochSec * 1000L));
                            Checks.checkNotNullExpressionValue(expiry, "format(...)");
                        }
                    }
                    SettingsUi.showLabeledValue("Exp", expiry, flag, composer2, 6);
                    // Shown as active over maximum, for example 1/3.
                    SettingsUi.showLabeledValue("Conn", playlist.getActiveConnections() + "/" + playlist.getMaxConnections(), flag, composer2, 6);
                    SettingsUi.showLabeledValue("Live", String.valueOf(playlist.getChannelCount()), flag, composer2, 6);
                    SettingsUi.showLabeledValue("Movies", String.valueOf(playlist.getVodCount()), flag, composer2, 6);
                    SettingsUi.showLabeledValue("Series", String.valueOf(playlist.getSeriesCount()), flag, composer2, 6);
                } else {
                    composer2.W();
                }
                return unit;
            }
        }
    }
}
