package app.core;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app names ComposableLambda's pill rows use that no project class holds. Nothing in the app creates
 * those rows (kinds 1 to 4). The filter and sort options of kinds 1 and 3 are named nowhere else and
 * the view model holds no filter or sort of them, so their lists hold no entries and their pills select
 * nothing; a subtitle size pill (kind 2) sets the player's subtitle size.
 */
public final class ComposableLambdaFills {
    private ComposableLambdaFills() {
    }

    /** The filter pills of kind 1, by label. */
    public enum FilterOption {
        ;

        public final String label;

        FilterOption(String label) {
            this.label = label;
        }

        public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /** The sort pills of kind 3, by label. */
    public enum SortOption {
        ;

        public final String label;

        SortOption(String label) {
            this.label = label;
        }

        public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /** A filter (kind 9) or sort (kind 10) pill's click. */
    public static final class OptionSelectAction implements ContentValueSource {
        private final MainViewModel viewModel;
        private final Object option;
        private final int kind;

        public OptionSelectAction(MainViewModel viewModel, Object option, int kind) {
            this.viewModel = viewModel;
            this.option = option;
            this.kind = kind;
        }

        @Override
        public Object execute() {
            return Unit.INSTANCE;
        }
    }

    /** A subtitle size pill's click: the size in sp becomes the player's subtitle size. */
    public static final class FontSizeSelectAction implements ContentValueSource {
        private final MainViewModel viewModel;
        private final float size;

        public FontSizeSelectAction(MainViewModel viewModel, float size) {
            this.viewModel = viewModel;
            this.size = size;
        }

        @Override
        public Object execute() {
            viewModel.setSubtitleFontSizeSp(size);
            return Unit.INSTANCE;
        }
    }
}
