/*
 * Handles Compose key events for focusable entries and returns a Boolean saying whether the key
 * was consumed. Each constructor picks one mode. In mode 0 an entry sits in the shared poster-item
 * tab row: left and right switch to the neighbouring tab and move focus to it, and a toward-end
 * key opens this entry's tab. In mode 1 an entry sits in a list: a select key may run an action,
 * and a toward-start key moves focus or launches a KeyCategoryJob when focus cannot move. Both
 * modes act only on events whose KeyEventUtils.getType code is 2.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.key.Key_androidKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class KeyEventHandler2 implements Function1 {

    /**
     * Only the constructors set this: 0 for the first and 1 for the second; invoke sends any value
     * other than 0 down the mode-1 path.
     */
    public final int mode;

    /**
     * The Object slots mean different things in each mode; invoke casts each back to the type its
     * mode's constructor stored.
     */
    public final Object target;
    public final Object context;
    public final Object provider;
    public final Object item;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Object extra;
    public final Object fallback;
    public final int index;
    public final boolean isRtl;

    /**
     * Mode 0: i must be this entry's position in ButtonDefaults' poster items, function1 switches
     * the shown tab, map gives each tab's FocusRequester, and callback is focused when RIGHT is
     * pressed at the end while an update is available.
     */
    public KeyEventHandler2(int i, Function1 function1, SelsaRaUiState selsaRaUiState, boolean z, NavEntry navItem, MainViewModel coroutineScopeProvider, Function0 clickHandler, Function0 clickHandler2, Map map, FocusRequester callback) {
        this.mode = 0;
        this.index = i;
        this.target = function1;
        this.context = selsaRaUiState;
        this.isRtl = z;
        this.item = navItem;
        this.provider = coroutineScopeProvider;
        this.primaryAction = clickHandler;
        this.secondaryAction = clickHandler2;
        this.extra = map;
        this.fallback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the return value; any path that does not set it returns false.
        boolean moved = false;
        // In mode 1, set once a branch has consumed the key, so a handled select key skips the
        // directional checks.
        boolean dir_rtl_var = false;
        switch (mode) {
            case 0:
                KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                SelsaRaUiState state = (SelsaRaUiState) this.context;
                Map callbacks = (Map) this.extra;
                Function1 navigateTo = (Function1) this.target;

                Checks.checkNotNullParameter(event, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                int type = KeyEventUtils.getType(event);
                // Events of any other type code fall through and return false.
                boolean handled = type == 2;
                if (handled) {
                    long keyValue = Key_androidKt.Key(event.getKeyCode());
                    int index = this.index;
                    if (KeyFilter.matches(keyValue, KeyFilter.LEFT_KEY)) {
                        // At index 0 nothing moves, but the key is still reported consumed below.
                        if (index > 0) {
                            // The neighbour comes from the shared poster-item list, not from
                            // this.item, so index has to match this entry's place in that list.
                            HomeScreenTab prevScreen = ((NavEntry) ButtonDefaults.INSTANCE.getPosterItems().get(index - 1)).getTab();
                            navigateTo.invoke(prevScreen);
                            // A failed focus request, including a tab absent from callbacks
                            // (MapsKt.getValue throws on a missing key), is wrapped in a failure
                            // result and discarded, so the tab switch still stands.
                            try {
                                FocusRequester cb = (FocusRequester) MapsKt.getValue(callbacks, prevScreen);
                                ClickableModifiers.requestFocus(cb);
                            } catch (Throwable t) {
                                ResultKt.createFailure(t);
                            }
                        }
                        moved = true; // consumed (matches key)
                    } else if (KeyFilter.matches(keyValue, KeyFilter.RIGHT_KEY)) {
                        // Below lastIndex, RIGHT steps to the next tab; at lastIndex it focuses
                        // the fallback requester only when state.availableUpdate is non-null, and
                        // otherwise does nothing.
                        if (index < ChannelFactory.lastIndex(ButtonDefaults.INSTANCE.getPosterItems())) {
                            HomeScreenTab nextScreen = ((NavEntry) ButtonDefaults.INSTANCE.getPosterItems().get(index + 1)).getTab();
                            navigateTo.invoke(nextScreen);
                            try {
                                FocusRequester cb = (FocusRequester) MapsKt.getValue(callbacks, nextScreen);
                                ClickableModifiers.requestFocus(cb);
                            } catch (Throwable t) {
                                ResultKt.createFailure(t);
                            }
                        } else if (state.availableUpdate != null) {
                            FocusRequester onUpdateAvailable = (FocusRequester) this.fallback;
                            try {
                                ClickableModifiers.requestFocus(onUpdateAvailable);
                            } catch (Throwable t) {
                                ResultKt.createFailure(t);
                            }
                        }
                        // RIGHT is consumed whether or not anything moved.
                        moved = true;
                    } else {
                        // Neither LEFT_KEY nor RIGHT_KEY matched, so KeyCodes now judges direction
                        // using isRtl.
                        long otherKey = Key_androidKt.Key(event.getKeyCode());
                        boolean isRtl = this.isRtl;
                        if (KeyCodes.isTowardStart(otherKey, isRtl)) {
                            // Toward-start keys are consumed here with no action.
                            moved = true;
                        } else if (KeyCodes.isTowardEnd(Key_androidKt.Key(event.getKeyCode()), isRtl)) {
                            // If this entry's tab is not the current destination, the view model
                            // navigates there and primaryAction runs; if it already is, only
                            // secondaryAction runs.
                            HomeScreenTab targetScreen = ((NavEntry) this.item).getTab();
                            if (state.currentDestination != targetScreen) {
                                ((MainViewModel) ((MainViewModel) this.provider)).navigateTo(targetScreen);
                                this.primaryAction.invoke();
                            } else {
                                this.secondaryAction.invoke();
                            }
                            moved = true;
                        }
                    }
                }
                return moved;
            default:
                KeyEvent event2 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();

                Checks.checkNotNullParameter(event2, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                int type2 = KeyEventUtils.getType(event2);
                if (type2 == 2) {
                    int keyCode = event2.getKeyCode();
                    // A select key, or key code 82 or 226, is consumed here only when
                    // primaryAction is null; otherwise the key goes on to the directional checks.
                    if (KeyFilter.matches(Key_androidKt.Key(event2.getKeyCode()), KeyFilter.SELECT_KEY) || keyCode == 82 || keyCode == 226) {
                        if (this.primaryAction == null) {
                            this.secondaryAction.invoke();
                            dir_rtl_var = true;
                        }
                    }
                    if (!dir_rtl_var) {
                        long otherKey2 = Key_androidKt.Key(event2.getKeyCode());
                        boolean isRtl2 = this.isRtl;
                        if (KeyCodes.isTowardStart(otherKey2, isRtl2)) {
                            // At the first index a toward-start key runs secondaryAction instead
                            // of moving focus.
                            if (this.index == 0) {
                                this.secondaryAction.invoke();
                            } else {
                                FocusManager nextFocusTarget = (FocusManager) this.target;
                                // The direction code given to moveFocus switches between 3 and 4
                                // with isRtl.
                                int direction = isRtl2 ? 4 : 3;
                                // When the focus manager cannot move, a KeyCategoryJob gets the
                                // list state, index, string and category map and is launched on
                                // the scope.
                                if (!ClickableModifiers.moveFocus(nextFocusTarget, direction)) {
                                    CoroutineScope context = (CoroutineScope) this.context;
                                    LazyListState channelFlow2 = (LazyListState) this.provider;
                                    String img = (String) this.extra;
                                    HashMap categories = (HashMap) this.fallback;
                                    int idx = this.index;
                                    CoroutineLauncher.launch(context, null, null, new KeyCategoryJob(channelFlow2, idx, img, categories, null, 1), 3);
                                }
                            }
                            // Each toward-start key is consumed in this mode, whichever branch
                            // ran.
                            dir_rtl_var = true;
                        } else if (KeyCodes.isTowardEnd(Key_androidKt.Key(event2.getKeyCode()), isRtl2) && this.index == ChannelFactory.lastIndex((List) this.item)) {
                            dir_rtl_var = true;
                        }
                    }
                    moved = dir_rtl_var;
                }
                // Boxed because Function1.invoke returns Object.
                Boolean result = moved;
                return result;
        }
    }

    /**
     * Mode 1: list's lastIndex limits the toward-end check, and the scope, list state, string and
     * map are used only to build KeyCategoryJob.
     */
    public KeyEventHandler2(Function0 clickHandler, Function0 clickHandler2, boolean z, int i, FocusManager focusTarget, CoroutineScope coroutineScope, List list, LazyListState channelFlow, String str, HashMap hashMap) {
        this.mode = 1;
        this.primaryAction = clickHandler;
        this.secondaryAction = clickHandler2;
        this.isRtl = z;
        this.index = i;
        this.target = focusTarget;
        this.context = coroutineScope;
        this.item = list;
        this.provider = channelFlow;
        this.extra = str;
        this.fallback = hashMap;
    }
}
