// Stand-ins for what the library kinds of ScreenContentAction read. R8 merged library Function1 lambdas
// into that class next to the app's own kinds: kind 1 is the Compose runtime's RecomposeScopeImpl.end()
// (it drops the instances a scope recorded under another token from its composition's observations),
// kind 2 Compose foundation's ScrollNode placement (the child placed at minus the clamped scroll) and
// kind 4 the text field's VerticalScrollLayoutModifier placement (the cursor kept in view). The scope,
// composition, scroll node, placeables and text-field scroller they capture are internal to those
// libraries; the real libraries run their own code. Nothing in the app creates those kinds (nothing
// creates ScreenContentAction). Each stand-in has only the members those kinds use; ScreenContentAction
// imports them one by one, so they do not stand for any app.core class of the same name.
package app.core;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.text.input.TransformedText;
import kotlin.jvm.functions.Function0;

public final class ScreenContentActionCaptures {
    private ScreenContentActionCaptures() {
    }

    // ── Kind 1: a recompose scope's token prune ──────────────────────────

    /** The recompose scope: its current token, the instances it read and its derived-state dependencies. */
    public static class SnapshotReader {
        public int currentToken;
        public SnapshotStateSet trackedInstances;
        public ScopeMap trackedDependencies;
    }

    /** An object-to-int map in groups of eight slots: control bytes, keys and the token of each key. */
    public static class SnapshotStateSet {
        public long[] metadata = new long[0];
        public Object[] keys = new Object[0];
        public int[] values = new int[0];

        public void removeValueAt(int index) {
            keys[index] = null;
        }
    }

    /** The scope's owner. */
    public interface ObserverHolder {
    }

    /** The composition: what each state is observed by, and its derived states. */
    public static class CompositionImpl implements ObserverHolder {
        public ScopeMap observations = new ScopeMap();
        public ScopeMap derivedStates = new ScopeMap();
    }

    /** A multimap of values to the scopes that read them. */
    public static class ScopeMap {
        public boolean contains(Object value) {
            return false;
        }

        public void remove(Object value) {
        }
    }

    /** The runtime's and foundation's outlined statics kinds 1 and 4 call. */
    public static final class ViewTreeViewModelStoreHelper {
        public static void removeScope(ScopeMap observations, Object value, SnapshotReader scope) {
        }

        public static void removeDerived(ScopeMap derivedStates, DerivedState derived) {
        }

        public static RectF2 cursorRect(PlacementScope scope, int cursorOffset, TransformedText text, Object layout, boolean rtl, int width) {
            return new RectF2();
        }
    }

    // ── Kinds 2 and 4: placement ─────────────────────────────────────────

    /** A measured child and its size. */
    public static class Position {
        public int width;
        public int height;
    }

    /** The placement scope. */
    public static class PlacementScope {
        public boolean motionFrameOfReference;

        public static void placeRelativeWithLayer(PlacementScope scope, Position placeable, int x, int y) {
        }

        public static void placeRelative(PlacementScope scope, Position placeable, int x, int y) {
        }
    }

    /** Kind 2: the scroll node, its scroll state and axis. */
    public static class ScrollNode {
        public ScrollValue scrollState = new ScrollValue();
        public boolean isVertical;
    }

    /** The scroll state's value. */
    public static class ScrollValue {
        public MutableIntState value;
    }

    /** Kind 4: the text field's vertical scroll modifier. */
    public static class VerticalScrollModifier {
        public int cursorOffset;
        public ScrollerPosition scrollerPosition;
        public TransformedText transformedText;
        public Function0 layoutResultProvider;
    }

    /** The text field's scroller: its offset, moved so the cursor stays in view. */
    public static class ScrollerPosition {
        public MutableFloatState offset;

        public void update(Orientation orientation, RectF2 cursorRect, int containerSize, int textFieldSize) {
        }
    }

    /** The text layout result holder. */
    public static class TextLayoutHolder {
        public Object value;
    }

    /** The cursor's rectangle. */
    public static class RectF2 {
    }
}
