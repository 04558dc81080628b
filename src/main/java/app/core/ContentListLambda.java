/*
 * Captures the arguments of one content-list call so the call can be replayed later as a
 * two-argument function. invoke casts the first argument to Composer and unboxes the second
 * without using its value. It then passes every stored field, in constructor order, to
 * Executors2.contentList together with flags derived from a fixed constant, and returns Unit.
 */
package app.core;

import java.util.List;

public final class ContentListLambda implements SuspendFunction2 {
    public final ListState state;
    public final Function1 onSelect;
    public final boolean enabled;
    public final boolean expanded;
    public final List items;
    public final int selectedIndex;
    public final long accentColor;
    public final Callback callback;
    public final Callback secondaryCallback;
    public final ClickHandler onClick;
    public final Function1 onValueChange;
    public final ClickHandler onSecondaryClick;
    public final boolean showHeader;
    public final ClickHandler onDismiss;

    public ContentListLambda(ListState listState, Function1 function1, boolean z, boolean z2, List list, int i, long j, Callback callback, Callback callback2, ClickHandler clickHandler, Function1 function12, ClickHandler clickHandler2, boolean z3, ClickHandler clickHandler3, int i2) {
        this.state = listState;
        this.onSelect = function1;
        this.enabled = z;
        this.expanded = z2;
        this.items = list;
        this.selectedIndex = i;
        this.accentColor = j;
        this.callback = callback;
        this.secondaryCallback = callback2;
        this.onClick = clickHandler;
        this.onValueChange = function12;
        this.onSecondaryClick = clickHandler2;
        this.showHeader = z3;
        this.onDismiss = clickHandler3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags come only from the fixed constant, so every replay passes the same changed
        // bits whatever int the caller supplied.
        int flags = RecomposeFlags.updateChangedFlags(113246209);
        Executors2.contentList(this.state, this.onSelect, this.enabled, this.expanded, this.items, this.selectedIndex, this.accentColor, this.callback, this.secondaryCallback, this.onClick, this.onValueChange, this.onSecondaryClick, this.showHeader, this.onDismiss, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
