package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills a LazyRow with one item per element of items. Per-item keys and content come from the
 * factories built in invoke.
 */
public final class LazyRowContent implements ComposeFunction1 {
    public final List items;
    public final String typography;
    public final Set extras;
    public final Map header;
    public final ComposeFunction1 itemContent;
    public final Context context;
    public final ComposeFunction1 selected;
    public final ContentValueSource keys;
    public final boolean onClick;
    public final Dimens dimens;
    public final LaunchScope colors;
    public final CategoryRepository title;
    public final HashMap text;

    public LazyRowContent(List items, String typography, Set extras, Map header, ComposeFunction1 itemContent,
            Context context, ComposeFunction1 selected, ContentValueSource keys, boolean onClick, Dimens dimens,
            LaunchScope colors, CategoryRepository title, HashMap text) {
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
        ModalSheetScope scope = (ModalSheetScope) receiver;
        // Throws if the LazyRow scope is null.
        Checks.checkNotNullParameter(scope, "$this$LazyRow");
        String str = this.typography;
        ValueLambda keyLambda = new ValueLambda(str, 5);
        List list = this.items;
        int size = list.size();
        // The item count is fixed at the list size when invoke runs. Later changes to the list
        // need a new invoke to show up.
        ActionFactoryWithOwner actionFactoryWithOwner = new ActionFactoryWithOwner(keyLambda, list, 10);
        ActionFactoryWithItem actionFactoryWithItem = new ActionFactoryWithItem(6, list);
        // items is passed twice, so the item content sees the same list that sets the count.
        MatchReminderItem matchReminderItem = new MatchReminderItem(this.items, str, this.items, this.extras,
                this.header, this.itemContent, this.context, this.selected, this.keys, this.onClick, this.dimens,
                this.colors, this.title, this.text);
        // The numeric key identifies this item-content group. Changing it discards state
        // remembered inside each item.
        scope.addItems(size, actionFactoryWithOwner, actionFactoryWithItem,
                new ComposeLambdaOwner(2039820996, true, matchReminderItem));
        return UnitValue.INSTANCE;
    }
}
