/*
 * Serves as a three-argument composable body whose kind picks one of three UIs. Kind 0 turns a
 * Modifier into one that draws a selection highlight, and it caches the draw lambda in the
 * composer. Kind 1 draws a seek indicator inside AnimatedVisibility, with its icon and seconds
 * taken from a signed position state. Kind 2 and above fill a FlowRow with a playlist's expiry,
 * connection and content counts. Target must match the kind: Function0 for kind 0, MutableIntState
 * for kind 1 and PlaylistEntity for the rest, or the cast throws.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.FastForwardKt;
import androidx.compose.material.icons.rounded.FastRewindKt;
import androidx.compose.material.icons.rounded.PlayArrowKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeContentLambda implements Function3 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ComposeContentLambda(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Always builds the seek-indicator variant (kind 1), with the position state as its target.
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
                // The replace group opened here must be closed by endReplaceGroup before
                // returning; an unbalanced group would corrupt the composer's slot table.
                composer2.startReplaceGroup(-196777734);
                long selectionColor = SelectionHandleStandIn.handleColor((TextSelectionColors) composer2.consume(TextSelectionColorsKt.getLocalTextSelectionColors()));
                // The bitwise | makes every changed call run and record its value, whereas a
                // short-circuit || would skip recording the later inputs once an earlier one had
                // changed.
                boolean valuesChanged = composer2.changed(selectionColor) | composer2.changedInstance(valueSource) | composer2.changed(flag);
                Object rememberedValue = composer2.rememberedValue();
                // The highlight lambda is rebuilt only on first composition, when the slot is
                // still empty, or when the colour, value source or flag changed; otherwise the
                // cached one is reused.
                if (valuesChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SelectionHighlightLambda(selectionColor, valueSource, flag);
                    composer2.updateRememberedValue(rememberedValue);
                }
                Modifier composed = DrawModifierKt.drawWithCache(modifier, (Function1) rememberedValue);
                composer2.endReplaceGroup();
                return composed;
            }
            case 1: {
                MutableIntState positionProp = (MutableIntState) target;
                AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj0;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).intValue();
                Checks.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
                // The seconds shown ignore direction, so a position of -15 displays 15.
                int seekSeconds = Math.abs(positionProp.getIntValue());
                ImageVector icon;
                // A position below -10 shows rewind, -10 to -1 shows the play arrow, above 10
                // shows fast forward, and 0 to 10 shows the empty icon. For example, -10 gives the
                // play arrow and 10 gives the empty icon.
                if (positionProp.getIntValue() < -10) {
                    icon = FastRewindKt.getFastRewind(Icons.Rounded.INSTANCE);
                } else if (positionProp.getIntValue() < 0) {
                    icon = PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE);
                } else if (positionProp.getIntValue() > 10) {
                    icon = FastForwardKt.getFastForward(Icons.Rounded.INSTANCE);
                } else {
                    icon = SkipIconContent.emptyIcon();
                }
                // The corner radius is 18 when flag is set and 24 otherwise. The border uses the
                // muted text colour at 65% alpha, 1.2 wide, around a content lambda that gets the
                // same flag, icon, seconds and state.
                PlayerChrome.surface(Modifier.Companion, PlayerChrome.roundedShape(flag ? 18 : 24), ThemePalettes.getPrimaryContainerColor(), PlayerChrome.border(Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.65F), (float) 1.2), ComposableLambdaKt.rememberComposableLambda(-721368014, true, new SkipIconContent(flag, icon, seekSeconds, positionProp), composer), composer, 0);
                return unit;
            }
            default: {
                PlaylistEntity playlist = (PlaylistEntity) target;
                FlowRowScope flowRow = (FlowRowScope) obj0;
                Composer composer = (Composer) obj1;
                int changedFlags = (Integer) obj2;
                Checks.checkNotNullParameter(flowRow, "$this$FlowRow");
                // The parameters count as unchanged only when the 0x11 bits are exactly 16. In
                // that case, with bit 0 also clear, the composer may skip the body and jump to the
                // group end.
                boolean changed = (changedFlags & 0x11) != 16;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(changed, changedFlags & 1)) {
                    Number expDateEpochSec = playlist.getExpDateEpochSec();
                    // The expiry stays "Unlimited" when the playlist has no expiry or its value is
                    // zero or negative.
                    String expiry = "Unlimited";
                    if (expDateEpochSec != null) {
                        long epochSec = expDateEpochSec.longValue();
                        if (epochSec > 0L) {
                            // Epoch seconds are turned into milliseconds for Date (90 becomes
                            // 90000), then formatted in the device locale.
                            expiry = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                                    .format(new Date(epochSec * 1000L));
                            Checks.checkNotNullExpressionValue(expiry, "format(...)");
                        }
                    }
                    SettingsUi.showLabeledValue("Exp", expiry, flag, composer2, 6);
                    // Connections are shown as active over maximum, for example 2/5.
                    SettingsUi.showLabeledValue("Conn", playlist.getActiveConnections() + "/" + playlist.getMaxConnections(), flag, composer2, 6);
                    SettingsUi.showLabeledValue("Live", String.valueOf(playlist.getChannelCount()), flag, composer2, 6);
                    SettingsUi.showLabeledValue("Movies", String.valueOf(playlist.getVodCount()), flag, composer2, 6);
                    SettingsUi.showLabeledValue("Series", String.valueOf(playlist.getSeriesCount()), flag, composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
