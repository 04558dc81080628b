package app.core;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * LazyColumn for ComposeBlock's list bodies (RowContent: LazyRow for its row). Their calls list nine
 * values (reverseLayout is left out) next to the library's own default mask, so the mask does not
 * line up with them: a value is taken when it is non-null, and every other parameter (reverseLayout,
 * userScrollEnabled, the overscroll effect) keeps the library default.
 */
public final class LayoutKit {
    private LayoutKit() {
    }

    public static void ColumnContent(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscroll, Function1 content, Composer composer, int changed, int mask) {
        int defaults = (modifier == null ? 1 : 0) | (state == null ? 2 : 0) | (contentPadding == null ? 4 : 0) | 8
                | (verticalArrangement == null ? 16 : 0) | (horizontalAlignment == null ? 32 : 0) | (flingBehavior == null ? 64 : 0) | 128 | 256;
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment, flingBehavior, true, null,
                content, composer, 0, defaults);
    }

    /**
     * LazyRow for a row body in the same call form (the movie card's story languages, one pill each, side by
     * side): the arrangement is the horizontal one, the alignment the vertical one.
     */
    public static void RowContent(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscroll, Function1 content, Composer composer, int changed, int mask) {
        int defaults = (modifier == null ? 1 : 0) | (state == null ? 2 : 0) | (contentPadding == null ? 4 : 0) | 8
                | (horizontalArrangement == null ? 16 : 0) | (verticalAlignment == null ? 32 : 0) | (flingBehavior == null ? 64 : 0) | 128 | 256;
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment, flingBehavior, true, null,
                content, composer, 0, defaults);
    }
}
