/*
 * Compose item-content lambda for a lazy list of live sport matches. For the item at a given index
 * it builds a stable key and fetches or creates a FocusRequester for that key in a shared cache.
 * It then works out the reminder flag and label, remembers the click actions and a key handler
 * that knows the previous item's key, and renders the match card. Remembered values are rebuilt
 * only when their inputs change, so the order of remember calls must stay the same between
 * compositions.
 */
package app.core;

import android.content.Context;

import com.selsara.app.data.remote.LiveSportMatchItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class MatchReminderItem implements Function4 {
    public final List items;
    public final String sportPrefix;
    /**
     * Read at index - 1 to work out the preceding item's key, so it has to be in the same order as
     * items.
     */
    public final List previousItems;
    public final Set reminderKeys;
    public final Map reminderLabels;
    public final Function1 onReminderClick;
    public final Context context;
    public final Function1 onRemoveClick;
    public final Function0 trailingContent;
    public final boolean showBadge;
    public final FocusManager settings;
    public final CoroutineScope colors;
    public final LazyListState scope;
    /**
     * Maps item keys to FocusRequesters and is shared by every item and by the key handlers, which
     * lets one item reach another's requester; entries are added here but never removed.
     */
    public final HashMap itemCache;

    public MatchReminderItem(List items, String sportPrefix, List previousItems, Set reminderKeys, Map reminderLabels, Function1 onReminderClick, Context context, Function1 onRemoveClick, Function0 trailingContent, boolean showBadge, FocusManager settings, CoroutineScope colors, LazyListState scope, HashMap itemCache) {
        this.items = items;
        this.sportPrefix = sportPrefix;
        this.previousItems = previousItems;
        this.reminderKeys = reminderKeys;
        this.reminderLabels = reminderLabels;
        this.onReminderClick = onReminderClick;
        this.context = context;
        this.onRemoveClick = onRemoveClick;
        this.trailingContent = trailingContent;
        this.showBadge = showBadge;
        this.settings = settings;
        this.colors = colors;
        this.scope = scope;
        this.itemCache = itemCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        // The changed bitmask from the caller; set bits say whether each argument is already known
        // to be changed or unchanged.
        int intValue2 = ((Number) obj4).intValue();
        int changed = intValue2;
        // When the caller gave no information for the scope, the composer decides: 4 means
        // changed, 2 means unchanged.
        if ((intValue2 & 6) == 0) {
            changed |= composer.changed(items) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            // The same check for the index, using bits 32 for changed and 16 for unchanged.
            changed |= composer.changed(intValue) ? 32 : 16;
        }
        Composer composerImpl2 = composer;
        // The body is skipped only when the masked bits show both arguments unchanged; otherwise
        // it runs.
        if (composerImpl2.shouldExecute((changed & 147) != 146, changed & 1)) {
            // The index is assumed to lie within items.
            LiveSportMatchItem match = (LiveSportMatchItem) this.items.get(intValue);
            composerImpl2.startReplaceGroup(1169110332);
            String id = match.getId();
            // A match with a blank id gets a fallback key built from its sport, home team, away
            // team and kickoff, joined with "_" separators.
            if (StringUtils.isBlank(id)) {
                id = ComposeRecompose.appendKey(HashUtils.combine(match.getSport(), "_", match.getHomeTeam(), "_", match.getAwayTeam()), "_", match.getKickoffIso());
            }
            // The sport prefix keeps equal ids from different sections apart.
            String joinKey = ComposeRecompose.joinKey(this.sportPrefix, "_", id);
            boolean f = composerImpl2.changed(joinKey);
            Object remembered = composerImpl2.rememberedValue();
            Object composerEmpty2 = ComposerEmpty.EMPTY;
            // Looks in the cache before creating a requester, so one FocusRequester per key
            // survives recomposition and is shared with other items' handlers.
            if (f || remembered == composerEmpty2) {
                HashMap hashMap = this.itemCache;
                Object obj5 = hashMap.get(joinKey);
                if (obj5 == null) {
                    obj5 = new FocusRequester();
                    hashMap.put(joinKey, obj5);
                }
                remembered = (FocusRequester) obj5;
                composerImpl2.updateRememberedValue(remembered);
            }
            FocusRequester callback = (FocusRequester) remembered;
            String str;
            // The first item has no predecessor, so its previous key is null.
            if (intValue > 0) {
                LiveSportMatchItem liveSportMatchItem = (LiveSportMatchItem) this.previousItems.get(intValue - 1);
                String id2 = liveSportMatchItem.getId();
                if (StringUtils.isBlank(id2)) {
                    id2 = ComposeRecompose.appendKey(HashUtils.combine(liveSportMatchItem.getSport(), "_", liveSportMatchItem.getHomeTeam(), "_", liveSportMatchItem.getAwayTeam()), "_", liveSportMatchItem.getKickoffIso());
                }
                str = ComposeRecompose.joinKey(this.sportPrefix, "_", id2);
            } else {
                str = null;
            }
            boolean contains = this.reminderKeys.contains(match.reminderKey());
            String str2 = (String) this.reminderLabels.get(match.reminderKey());
            // A match with no stored label gets an empty string.
            if (str2 == null) {
                str2 = "";
            }
            String str3 = str2;
            Function0 contentValueSource;
            // Only upcoming matches get a reminder action; for any other match it is null when
            // passed to the card.
            if (match.isUpcoming()) {
                composerImpl2.startReplaceGroup(1169899033);
                Function1 composeFunction1 = this.onReminderClick;
                boolean f2 = composerImpl2.changed(composeFunction1) | composerImpl2.changedInstance(match);
                Object remembered2 = composerImpl2.rememberedValue();
                if (f2 || remembered2 == composerEmpty2) {
                    // Rebuilt whenever the callback or the match instance changes.
                    remembered2 = new MatchClickAction(composeFunction1, match, 1);
                    composerImpl2.updateRememberedValue(remembered2);
                }
                contentValueSource = (Function0) remembered2;
                composerImpl2.endReplaceGroup();
            } else {
                composerImpl2.startReplaceGroup(1169980066);
                // An empty group keeps the group structure the same in both branches.
                composerImpl2.endReplaceGroup();
                contentValueSource = null;
            }
            Function1 composeFunction12 = this.onRemoveClick;
            boolean f3 = composerImpl2.changed(composeFunction12) | composerImpl2.changedInstance(match);
            Object remembered3 = composerImpl2.rememberedValue();
            if (f3 || remembered3 == composerEmpty2) {
                remembered3 = new MatchClickAction(composeFunction12, match, 0);
                composerImpl2.updateRememberedValue(remembered3);
            }
            Function0 contentValueSource2 = (Function0) remembered3;
            Modifier cached = FocusRequesterModifierKt.focusRequester(ModifierCompanion.instance, callback);
            boolean f4 = composerImpl2.changed(contentValueSource) | composerImpl2.changed(this.trailingContent) | composerImpl2.changed(this.showBadge);
            // The key handler is rebuilt when the index or any value it captures changes,
            // including the previous key and the cache.
            boolean z = ((((changed & 112) ^ 48) > 32 && composerImpl2.changed(intValue)) || (changed & 48) == 32) | f4 | composerImpl2.changedInstance(this.settings) | composerImpl2.changedInstance(this.colors) | composerImpl2.changed(this.scope) | composerImpl2.changed(str) | composerImpl2.changedInstance(this.itemCache) | composerImpl2.changedInstance(this.previousItems);
            Object remembered4 = composerImpl2.rememberedValue();
            if (z || remembered4 == composerEmpty2) {
                LazyListState categoryRepository = this.scope;
                HashMap hashMap2 = this.itemCache;
                Function0 contentValueSource3 = this.trailingContent;
                boolean z2 = this.showBadge;
                FocusManager itemSettings = this.settings;
                CoroutineScope coroutineScope = this.colors;
                List list = this.previousItems;
                // The handler captures the reminder action, trailing content, badge flag, index,
                // focus manager, coroutine scope, previous items, list state, previous key and
                // cache.
                KeyEventHandler2 keyEventHandler2 = new KeyEventHandler2(contentValueSource, contentValueSource3, z2, intValue, itemSettings, coroutineScope, list, categoryRepository, str, hashMap2);
                composerImpl2.updateRememberedValue(keyEventHandler2);
                remembered4 = keyEventHandler2;
            }
            // The card gets the match, the reminder flag, the label, the context, the remove
            // action, the reminder action (possibly null), and a modifier that chains the focus
            // requester and the key handler.
            HomeSections.LiveSportMatchCard(match, contains, str3, this.context, contentValueSource2, contentValueSource, ActivityContext.attachModifier(cached, (Function1) remembered4), composerImpl2, 0);
            composerImpl2.endReplaceGroup();
        } else {
            // With nothing changed, the composer skips this item's content entirely.
            composerImpl2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
