/*
 * Renders one filter pill inside a lazy list item, with kind choosing which of nine pills. Each
 * branch reads a label from AppContext, plus a count or total and the active filter string from
 * BrowseUiState, and passes them to ButtonDefaults.Pill. Kinds 0 and 1 use the primary lists and
 * filter, 2 to 4 the secondary ones, and 5 to 7 plus any other kind the tertiary ones. Each branch
 * remembers a SectionClickAction built from onClick, item and its own code, and rebuilds it only
 * when onClick or item changes.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SectionItemContent implements Function3 {

    public final AppContext item;
    public final BrowseUiState state;
    public final Function3 onClick;
    /**
     * Selects the branch in invoke; any value outside 0 to 7 takes the default tertiary favorites
     * branch.
     */
    public final int kind;

    public SectionItemContent(AppContext item, BrowseUiState state, Function3 onClick, int kind) {
        this.kind = kind;
        this.item = item;
        this.state = state;
        this.onClick = onClick;
    }

    /**
     * Called as item content with the item scope, the composer and the changed-flags integer;
     * every branch returns Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                // Fails on a null item scope, although the scope is not read afterwards.
                Checks.checkParameterNotNull(block, "$this$item");
                // mask keeps bits 1 and 16, and shouldExecute gets false only when exactly bit 16
                // remains: flags 16 or 18 give false, while 0 or 17 give true. On false the group
                // is skipped and the pill from the previous composition stays.
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    String title = item.favoritesLabel;
                    GlyphType icon = GlyphType.STAR_GOLD;
                    // The badge is the size of primaryFavorites, so an empty list passes 0 rather
                    // than null.
                    int count = state.primaryFavorites.size();
                    // Selection is an exact, case-sensitive match of the filter string against the
                    // pill's filter name.
                    boolean selected = state.primaryFilter.equals("FAVORITES");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    // The non-short-circuit | makes both changed() calls run on every composition,
                    // so the composer compares and records onClick and item each time instead of
                    // skipping the second check.
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    // EMPTY means nothing has been remembered yet, as on first composition. In
                    // that case, or after either input changes, a fresh handler is stored and
                    // used; otherwise the stored one is reused.
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        // Each branch passes its own code here: 0, 1, 11, 12, 15, 18, 21, 19 and
                        // 20 in branch order.
                        SectionClickAction handler = new SectionClickAction(onClick, item, 0);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    // The count is boxed as the badge and STAR_GOLD is the icon; the other
                    // optional arguments are null, false or 0.
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, Integer.valueOf(count), null, icon, false, false, null, 0.0f, composerImpl, 1572864, 0, 1960);
                }
                return Unit.INSTANCE;
            }
            // Same flow as branch 0, but for the primary recent list: RECENT filter, clock icon,
            // code 1.
            case 1: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                Checks.checkParameterNotNull(block, "$this$item");
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    String title = item.recentLabel;
                    GlyphType icon = GlyphType.RECENT_CLOCK;
                    // The badge counts primaryRecents, which may be 0.
                    int count = state.primaryRecents.size();
                    boolean selected = state.primaryFilter.equals("RECENT");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        SectionClickAction handler = new SectionClickAction(onClick, item, 1);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, Integer.valueOf(count), null, icon, false, false, null, 0.0f, composerImpl, 1572864, 0, 1960);
                }
                return Unit.INSTANCE;
            }
            // All pill for the secondary section; it uses a total instead of a list size and has
            // no icon.
            case 2: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                Checks.checkParameterNotNull(block, "$this$item");
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    String title = item.allLabel;
                    int totalCount = state.secondaryTotal;
                    // A total of 0 or below becomes a null badge, while a total of 7 stays 7; the
                    // list-based branches always pass their size, even 0.
                    Integer badge = totalCount > 0 ? Integer.valueOf(totalCount) : null;
                    boolean selected = state.secondaryFilter.equals("ALL");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        SectionClickAction handler = new SectionClickAction(onClick, item, 11);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    // No icon and a possibly null badge are passed, so the trailing integers
                    // differ from those in the icon branches.
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, badge, null, null, false, false, null, 0.0f, composerImpl, 0, 0, 2024);
                }
                return Unit.INSTANCE;
            }
            // Recently-added pill for the secondary section: clock icon, no count, selected when
            // secondaryFilter is RECENTLY_ADDED, code 12.
            case 3: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                Checks.checkParameterNotNull(block, "$this$item");
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    String title = item.recentlyAddedLabel;
                    GlyphType icon = GlyphType.RECENT_CLOCK;
                    boolean selected = state.secondaryFilter.equals("RECENTLY_ADDED");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        SectionClickAction handler = new SectionClickAction(onClick, item, 12);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    // Both the count and the badge argument are null here, and only the icon is
                    // supplied.
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, null, null, icon, false, false, null, 0.0f, composerImpl, 1572864, 0, 1976);
                }
                return Unit.INSTANCE;
            }
            // Secondary favorites pill, shaped like branch 0 but counting secondaryFavorites and
            // matching secondaryFilter, code 15.
            case 4: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                Checks.checkParameterNotNull(block, "$this$item");
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    // Reuses the same favoritesLabel as branch 0; only the count source, the
                    // filter source and the code differ.
                    String title = item.favoritesLabel;
                    GlyphType icon = GlyphType.STAR_GOLD;
                    int count = state.secondaryFavorites.size();
                    boolean selected = state.secondaryFilter.equals("FAVORITES");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        SectionClickAction handler = new SectionClickAction(onClick, item, 15);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, Integer.valueOf(count), null, icon, false, false, null, 0.0f, composerImpl, 1572864, 0, 1960);
                }
                return Unit.INSTANCE;
            }
            // Continue pill for the tertiary section: it counts tertiaryContinueItems, has no icon
            // and is selected on CONTINUE.
            case 5: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                Checks.checkParameterNotNull(block, "$this$item");
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    String title = item.continueLabel;
                    int count = state.tertiaryContinueItems.size();
                    boolean selected = state.tertiaryFilter.equals("CONTINUE");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        SectionClickAction handler = new SectionClickAction(onClick, item, 18);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    // The count is always passed, even when it is zero, unlike the total-based
                    // branches.
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, Integer.valueOf(count), null, null, false, false, null, 0.0f, composerImpl, 0, 0, 2024);
                }
                return Unit.INSTANCE;
            }
            // Tertiary All pill, mirroring branch 2 with tertiaryTotal and tertiaryFilter, code
            // 21.
            case 6: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                Checks.checkParameterNotNull(block, "$this$item");
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    String title = item.allItemsLabel;
                    int itemCount = state.tertiaryTotal;
                    // Same rule as branch 2: a non-positive tertiaryTotal turns into a null badge.
                    Integer badge = itemCount > 0 ? Integer.valueOf(itemCount) : null;
                    boolean selected = state.tertiaryFilter.equals("ALL");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        SectionClickAction handler = new SectionClickAction(onClick, item, 21);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, badge, null, null, false, false, null, 0.0f, composerImpl, 0, 0, 2024);
                }
                return Unit.INSTANCE;
            }
            // Tertiary recently-added pill, mirroring branch 3 with tertiaryFilter, but its code
            // is 19 rather than 12.
            case 7: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                Checks.checkParameterNotNull(block, "$this$item");
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    String title = item.recentlyAddedLabel;
                    GlyphType icon = GlyphType.RECENT_CLOCK;
                    boolean selected = state.tertiaryFilter.equals("RECENTLY_ADDED");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        SectionClickAction handler = new SectionClickAction(onClick, item, 19);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, null, null, icon, false, false, null, 0.0f, composerImpl, 1572864, 0, 1976);
                }
                return Unit.INSTANCE;
            }
            // Any kind not listed above, such as 8, renders the tertiary favorites pill with code
            // 20.
            default: {
                LazyItemScope block = (LazyItemScope) receiver;
                Composer composerObj = (Composer) composer;
                int flagsValue = (Integer) flags;
                Checks.checkParameterNotNull(block, "$this$item");
                int mask = flagsValue & 0x11;
                if (!((ComposerImpl) composerObj).shouldExecute(mask != 16, flagsValue & 1)) {
                    ((ComposerImpl) composerObj).skipToGroupEnd();
                } else {
                    String title = item.favoritesLabel;
                    GlyphType icon = GlyphType.STAR_GOLD;
                    // The count comes from tertiaryFavorites and selection from tertiaryFilter;
                    // the label and icon match branches 0 and 4.
                    int count = state.tertiaryFavorites.size();
                    boolean selected = state.tertiaryFilter.equals("FAVORITES");
                    ComposerImpl composerImpl = (ComposerImpl) composerObj;
                    boolean dispatch = composerImpl.changed(onClick) | composerImpl.changed(item);
                    Object next = composerImpl.rememberedValue();
                    if (dispatch || next == RememberSentinel.EMPTY) {
                        SectionClickAction handler = new SectionClickAction(onClick, item, 20);
                        composerImpl.updateRememberedValue(handler);
                        next = handler;
                    }
                    ButtonDefaults.Pill(title, selected, (Function0) next, null, Integer.valueOf(count), null, icon, false, false, null, 0.0f, composerImpl, 1572864, 0, 1960);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
