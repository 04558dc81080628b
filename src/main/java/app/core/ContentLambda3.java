/*
 * Runs as a two-argument composable callback that takes a Composer and an Integer of change flags.
 * The kind, fixed at construction, picks one of four bodies, and each body casts the captured
 * object in its own way. Kind 0 draws a stream-type badge for a PlaybackRequest. Kinds 1 and 2
 * render one item of an interval list by turning the list-wide index into a position inside its
 * interval, and any other kind draws a font-size selector. The captured object's runtime type must
 * match the kind, or the cast throws ClassCastException.
 */
package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    /**
     * Chooses the branch in invoke; the three-argument constructor takes it from its last
     * argument, while the renderer constructor always sets 3, which reaches the default branch.
     */
    public final int kind;
    public final int index;
    /**
     * Holds a PlaybackRequest, a ComposeContentWrapper, a ScopedContentWrapper or a Function1, to
     * match kind.
     */
    public final Object captured;

    public ContentLambda3(int lineNumber, int offset, Function1 renderer) {
        this.kind = 3;
        this.index = lineNumber;
        this.captured = renderer;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ComposerImpl composer;
        boolean isValid;
        switch (this.kind) {
            case 0: {
                PlaybackRequest request = (PlaybackRequest) this.captured;
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                // The stored index, OR'd with 1, is the changed-flags value handed on: an index of
                // 4 becomes 5 before updateChangedFlags.
                PlayerUi.StreamTypeBadge(request, composer2, SystemBarsController.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeContentWrapper wrapper = (ComposeContentWrapper) this.captured;
                composer = (ComposerImpl) ((Composer) first);
                // Low two flag bits equal to 2 mean the caller reports no change, so shouldExecute
                // may allow a skip; bit 0 goes in as the second argument.
                isValid = (((Integer) second).intValue() & 3) != 2;
                int intValue = ((Integer) second).intValue() & 1;
                if (composer.shouldExecute(isValid, intValue)) {
                    IntervalList table = wrapper.content.intervals;
                    int i = this.index;
                    Interval group = table.intervalAt(i);
                    // Turns the list-wide index into an offset within its interval: an interval
                    // starting at 10 and an index of 12 give item 2.
                    int index = i - group.startIndex;
                    ListItemInterval compiler = (ListItemInterval) group.value;
                    ContentRenderer renderer = compiler.item;
                    // Renders with the shared ItemScope and flags 6, whereas kind 2 passes the
                    // wrapper's own scope and flags 0.
                    renderer.render(ItemScope.INSTANCE, Integer.valueOf(index), composer, 6);
                } else {
                    // When the body is not run, skipping to the group end keeps the composer's
                    // slot table in step.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ScopedContentWrapper wrapper2 = (ScopedContentWrapper) this.captured;
                composer = (ComposerImpl) ((Composer) first);
                isValid = (((Integer) second).intValue() & 3) != 2;
                int intValue2 = ((Integer) second).intValue() & 1;
                if (composer.shouldExecute(isValid, intValue2)) {
                    IntervalList table2 = wrapper2.content.intervals;
                    int i2 = this.index;
                    Interval group2 = table2.intervalAt(i2);
                    int index2 = i2 - group2.startIndex;
                    ScopedItemContent compiler2 = (ScopedItemContent) group2.value;
                    ContentRenderer renderer2 = compiler2.item;
                    renderer2.render(wrapper2.scope, Integer.valueOf(index2), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 content = (Function1) this.captured;
                Composer composer3 = (Composer) first;
                ((Integer) second).getClass();
                // This branch ignores the incoming flags and always starts from 1.
                int flags = SystemBarsController.updateChangedFlags(1);
                SettingsUi.channelFontSizeSelector(this.index, content, composer3, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor: paramsOffset becomes kind and lineNumber becomes index.
     */
    public ContentLambda3(Object ui, int lineNumber, int paramsOffset) {
        this.kind = paramsOffset;
        this.captured = ui;
        this.index = lineNumber;
    }
}
