/*
 * Builds lazy list content as a Function1 run with a LazyListScope receiver, in one of two modes
 * chosen by the constructor. Mode 0 fills a modal option sheet with an "quality_auto" entry. It
 * then adds one row for each element of the list currently held by animatedState, and the same
 * player controller, focus requester and states are passed into each row. Mode 1 fills a
 * horizontal row with an optional "hdr_show_cats" header, one item per element of the given list,
 * and a trailing "hdr_genre_btn" item. The generic Object fields hold different types in each
 * mode, and invoke casts them back according to lastDraggedKey.
 */
package app.core;

import com.selsara.app.data.model.CinemaGenre;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class GenreRowContent implements Function1 {
    public final boolean enabled;
    public final Object handler;
    public final int selectedIndex;
    public final Object source;
    public final Object context;
    public final Object listener;
    public final Object selection;
    public final Object data;
    public final MutableState state;
    /**
     * The mode tag for invoke: 0 comes from the sheet constructor and 1 from the row constructor.
     */
    public final int lastDraggedKey;

    /**
     * Mode 0. handler, source, context, listener, selection and data hold the focus requester,
     * controller, two states, the int state and the list state, in that order.
     */
    public GenreRowContent(boolean z, int i, FocusRequester callback, PlayerController controller, MutableState state, MutableState firstState, MutableState secondState, MutableIntState observableLong, State animatedState) {
        this.lastDraggedKey = 0;
        this.enabled = z;
        this.selectedIndex = i;
        this.handler = callback;
        this.source = controller;
        this.state = state;
        this.context = firstState;
        this.listener = secondState;
        this.selection = observableLong;
        this.data = animatedState;
    }

    /**
     * Mode 1. handler holds the optional click handler, source holds the items, and data holds the
     * string passed to the genre button.
     */
    public GenreRowContent(boolean z, Function0 clickHandler, ArrayList arrayList, AppContext appContext, int i, Function1 function1, CinemaGenre cinemaGenre, String str, MutableState state) {
        this.lastDraggedKey = 1;
        this.enabled = z;
        this.selectedIndex = i;
        this.handler = clickHandler;
        this.source = arrayList;
        this.context = appContext;
        this.listener = function1;
        this.selection = cinemaGenre;
        this.data = str;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lastDraggedKey) {
            case 0:
                FocusRequester callback = (FocusRequester) this.handler;
                PlayerController controller = (PlayerController) this.source;
                MutableState state = (MutableState) this.context;
                MutableState state2 = (MutableState) this.listener;
                MutableIntState observableLong = (MutableIntState) this.selection;
                State animatedState = (State) this.data;
                LazyListScope ModalOptionSheet = (LazyListScope) obj;
                // Throws if the receiver scope is null before any item is added.
                Checks.checkParameterNotNull(ModalOptionSheet, "$this$ModalOptionSheet");
                boolean z = this.enabled;
                int i = this.selectedIndex;
                MutableState state3 = this.state;
                // The fixed key keeps the auto-quality row identified across changes to the list
                // below it.
                FormatHelper.item(ModalOptionSheet, "quality_auto", new ComposableLambdaImpl(893722304, true, new AutoResolutionItemContent(z, i, callback, controller, state3, state, state2, observableLong)), 2);
                // The list is read from the state at build time, so a new value produces a new
                // item count when the content is rebuilt.
                List value = (List) animatedState.getValue();
                ModalOptionSheet.items(value.size(), new ActionFactoryWithOwner(new DispatchFunction2(24), value, 1), new ListItemGetter(25, value), (Function4) new ComposableLambdaImpl(2039820996, true, new ListItemContent(value, z, i, callback, controller, state3, state, state2, observableLong)));
                break;
            default:
                Function0 clickHandler = (Function0) this.handler;
                ArrayList arrayList = (ArrayList) this.source;
                AppContext appContext = (AppContext) this.context;
                Function1 function1 = (Function1) this.listener;
                CinemaGenre cinemaGenre = (CinemaGenre) this.selection;
                String str = (String) this.data;
                LazyListScope LazyRow = (LazyListScope) obj;
                Checks.checkParameterNotNull(LazyRow, "$this$LazyRow");
                // The header is added only when enabled is true and a click handler was supplied.
                // Otherwise the row starts directly with the items.
                if (this.enabled && clickHandler != null) {
                    FormatHelper.item(LazyRow, "hdr_show_cats", new ComposableLambdaImpl(1604948302, true, new ComposeItemLambda(appContext, clickHandler, 1)), 2);
                }
                // Items follow in list order and share selectedIndex and the selection callback.
                FormatHelper.addItems(LazyRow, arrayList.size(), new ComposableLambdaImpl(-1090803780, true, new ItemRowBuilder(arrayList, this.selectedIndex, function1)));
                // The genre button is always added last, after every list item.
                FormatHelper.item(LazyRow, "hdr_genre_btn", new ComposableLambdaImpl(-958038221, true, new GenreButtonContent(cinemaGenre, str, this.state, 4)), 2);
                break;
        }
        return Unit.INSTANCE;
    }
}
