package app.core;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Key handler with two modes chosen by constructor. The Object fields hold different types per
 * mode, so each cast below is valid only for its own mode. The result is true when the key is
 * consumed.
 */
public final class KeyEventHandler2 implements UnaryFunction {

    public final int mode;

    public final Object target;
    public final Object context;
    public final Object provider;
    public final Object item;
    public final ClickHandler primaryAction;
    public final ClickHandler secondaryAction;
    public final Object extra;
    public final Object fallback;
    public final int index;
    public final boolean isRtl;

    public KeyEventHandler2(int i, UnaryFunction function1, SelsaRaUiState selsaRaUiState, boolean z, NavItem navItem, MainViewModel coroutineScopeProvider, ClickHandler clickHandler, ClickHandler clickHandler2, Map map, Callback callback) {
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
        boolean moved = false;
        boolean dir_rtl_var = false;
        switch (mode) {
            case 0:
                KeyEvent event = ((KeyEventInput) obj).event;
                SelsaRaUiState state = (SelsaRaUiState) this.context;
                Map callbacks = (Map) this.extra;
                UnaryFunction navigateTo = (UnaryFunction) this.target;

                RuntimeChecks.checkParameterNotNull(event, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                int type = KeyEventUtils.getType(event);
                // Only events of type 2 are considered; every other type returns false.
                boolean handled = type == 2;
                if (handled) {
                    long keyValue = DispatchUtils.toKeyValue(event.getKeyCode());
                    int index = this.index;
                    if (KeyFilter.matches(keyValue, KeyFilter.LEFT_KEY)) {
                        // Left is consumed even at index 0, where there is no previous item, so
                        // the key never leaves the bar.
                        if (index > 0) {
                            HomeScreenTab prevScreen = ((NavItem) NavBarDefaults.PosterItems.get(index - 1)).screen;
                            // Navigation happens before the callback lookup. A failure in the
                            // lookup or the callback goes to FailureHandler and does not undo the
                            // navigation.
                            navigateTo.invoke(prevScreen);
                            try {
                                Callback cb = (Callback) CollectionsKt2.getValue(prevScreen, callbacks);
                                Callback.invoke(cb);
                            } catch (Throwable t) {
                                FailureHandler.handleFailure(t);
                            }
                        }
                        moved = true; // consumed (matches key)
                    } else if (KeyFilter.matches(keyValue, KeyFilter.RIGHT_KEY)) {
                        // At the last item, right opens the update callback only when an update is
                        // available. The key is consumed either way.
                        if (index < ChannelFactory.lastIndex(NavBarDefaults.PosterItems)) {
                            HomeScreenTab nextScreen = ((NavItem) NavBarDefaults.PosterItems.get(index + 1)).screen;
                            navigateTo.invoke(nextScreen);
                            try {
                                Callback cb = (Callback) CollectionsKt2.getValue(nextScreen, callbacks);
                                Callback.invoke(cb);
                            } catch (Throwable t) {
                                FailureHandler.handleFailure(t);
                            }
                        } else if (state.availableUpdate != null) {
                            Callback onUpdateAvailable = (Callback) this.fallback;
                            try {
                                Callback.invoke(onUpdateAvailable);
                            } catch (Throwable t) {
                                FailureHandler.handleFailure(t);
                            }
                        }
                        moved = true;
                    } else {
                        long otherKey = DispatchUtils.toKeyValue(event.getKeyCode());
                        boolean isRtl = this.isRtl;
                        // The right bound is swallowed with no action.
                        if (NavBarDefaults.isRightBound(otherKey, isRtl)) {
                            moved = true;
                        } else if (NavBarDefaults.isLeftBound(DispatchUtils.toKeyValue(event.getKeyCode()), isRtl)) {
                            HomeScreenTab targetScreen = ((NavItem) this.item).screen;
                            // Selecting the current destination runs secondaryAction instead of
                            // navigating again.
                            if (state.currentDestination != targetScreen) {
                                ((MainViewModel) ((MainViewModel) this.provider)).navigateTo(targetScreen);
                                this.primaryAction.run();
                            } else {
                                this.secondaryAction.run();
                            }
                            moved = true;
                        }
                    }
                }
                return moved;
            default:
                KeyEvent event2 = ((KeyEventInput) obj).event;

                RuntimeChecks.checkParameterNotNull(event2, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                int type2 = KeyEventUtils.getType(event2);
                if (type2 == 2) {
                    int keyCode = event2.getKeyCode();
                    // Select, or raw key codes 82 or 226, are consumed here only when
                    // primaryAction is null. Otherwise the event falls through to the direction
                    // checks.
                    if (KeyFilter.matches(DispatchUtils.toKeyValue(event2.getKeyCode()), KeyFilter.SELECT_KEY) || keyCode == 82 || keyCode == 226) {
                        if (this.primaryAction == null) {
                            this.secondaryAction.run();
                            dir_rtl_var = true;
                        }
                    }
                    if (!dir_rtl_var) {
                        long otherKey2 = DispatchUtils.toKeyValue(event2.getKeyCode());
                        boolean isRtl2 = this.isRtl;
                        if (NavBarDefaults.isRightBound(otherKey2, isRtl2)) {
                            // At index 0 the right bound runs secondaryAction instead of moving
                            // focus.
                            if (this.index == 0) {
                                this.secondaryAction.run();
                            } else {
                                FocusTarget nextFocusTarget = (FocusTarget) this.target;
                                // Focus direction flips with layout direction.
                                int direction = isRtl2 ? 4 : 3;
                                // When focus cannot move, a KeyCategoryJob is launched for this
                                // index with the string and map from extra and fallback.
                                if (!((NodeOwner) nextFocusTarget).requestFocus(direction, true)) {
                                    TaskScope context = (TaskScope) this.context;
                                    CategoryRepository channelFlow2 = (CategoryRepository) this.provider;
                                    String img = (String) this.extra;
                                    HashMap categories = (HashMap) this.fallback;
                                    int idx = this.index;
                                    CoroutineLauncher.launch(context, null, null, new KeyCategoryJob(channelFlow2, idx, img, categories, null, 1), 3);
                                }
                            }
                            dir_rtl_var = true;
                        } else if (NavBarDefaults.isLeftBound(DispatchUtils.toKeyValue(event2.getKeyCode()), isRtl2) && this.index == ChannelFactory.lastIndex((List) this.item)) {
                            dir_rtl_var = true;
                        }
                    }
                    moved = dir_rtl_var;
                }
                Boolean result = moved;
                return result;
        }
    }

    public KeyEventHandler2(ClickHandler clickHandler, ClickHandler clickHandler2, boolean z, int i, FocusTarget focusTarget, TaskScope coroutineScope, List list, CategoryRepository channelFlow, String str, HashMap hashMap) {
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
