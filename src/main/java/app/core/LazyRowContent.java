/*
 * Builder lambda for a LazyRow: invoke receives the LazyListScope and registers one item per entry
 * of items. The constructor's values pass straight through to MatchReminderItem, which composes
 * each entry, and the String field also feeds the item key function.
 */
package app.core;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusManager;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LazyRowContent implements Function1 {
    public final List items;
    public final String typography;
    public final Set extras;
    public final Map header;
    public final Function1 itemContent;
    public final Context context;
    public final Function1 selected;
    public final Function0 keys;
    public final boolean onClick;
    public final FocusManager dimens;
    public final CoroutineScope colors;
    public final LazyListState title;
    public final HashMap text;

    public LazyRowContent(List items, String typography, Set extras, Map header, Function1 itemContent,
            Context context, Function1 selected, Function0 keys, boolean onClick, FocusManager dimens,
            CoroutineScope colors, LazyListState title, HashMap text) {
        this.items = items;
        this.typography = typography;
        this.extras = extras;
        this.header = header;
        this.itemContent = itemContent;
        this.context = context;
        this.selected = selected;
        this.keys = keys;
        this.onClick = onClick;
        this.dimens = dimens;
        this.colors = colors;
        this.title = title;
        this.text = text;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        Checks.checkNotNullParameter(scope, "$this$LazyRow");
        String str = this.typography;
        // ValueLambda wraps the String field, and ActionFactoryWithOwner combines it with the list
        // to form the per-item key function handed to items.
        ValueLambda keyLambda = new ValueLambda(str, 5);
        List list = this.items;
        int size = list.size();
        ActionFactoryWithOwner actionFactoryWithOwner = new ActionFactoryWithOwner(keyLambda, list, 10);
        // Goes in the contentType position of items, so each entry's content type is whatever this
        // getter yields for its index.
        ListItemGetter actionFactoryWithItem = new ListItemGetter(6, list);
        // The list is passed twice, in the first and third positions, and every other field
        // follows in constructor order.
        MatchReminderItem matchReminderItem = new MatchReminderItem(this.items, str, this.items, this.extras,
                this.header, this.itemContent, this.context, this.selected, this.keys, this.onClick, this.dimens,
                this.colors, this.title, this.text);
        // items registers size entries, so an empty list adds none and no MatchReminderItem body
        // ever runs. The item composable is wrapped in a ComposableLambdaImpl with tracking on.
        scope.items(size, actionFactoryWithOwner, actionFactoryWithItem,
                (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(2039820996, true, matchReminderItem));
        return UnitValue.INSTANCE;
    }
}
