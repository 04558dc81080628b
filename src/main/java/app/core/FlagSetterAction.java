package app.core;

import java.util.List;

/**
 * Every mode first sets flag to true, whether or not launch is set, and returns wv4.a. Work starts
 * in scope only when launch is true. Modes 0 and 1 start CategoryRefreshCoroutine with the same
 * number as its last argument; any other mode starts CategoryTabResolver.
 */
public final class FlagSetterAction implements ClickHandler {
    public final int mode;
    public final boolean launch;
    public final Callback repository;
    public final cm0 scope;
    public final CategoryRepository callback;
    public final StateHolder flag;
    public final List arguments;
    public final SelsaRaUiState navigator;

    public FlagSetterAction(boolean z, cm0 coroutineScope, StateHolder stateHolder, Callback callback2, SelsaRaUiState appUiState, List list, CategoryRepository function2, int i) {
        super();
        this.mode = i;
        this.launch = z;
        this.scope = coroutineScope;
        this.flag = stateHolder;
        this.repository = callback2;
        this.navigator = appUiState;
        this.arguments = list;
        this.callback = function2;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                flag.setValue(Boolean.TRUE);
                if (launch) {
                    CategoryRefreshCoroutine coroutine = new CategoryRefreshCoroutine(repository, navigator, arguments, callback, null, 0);
                    CoroutineLauncher.launch(scope, null, null, coroutine, 3);
                }
                return wv4.a;
            }
            case 1: {
                flag.setValue(Boolean.TRUE);
                if (launch) {
                    CategoryRefreshCoroutine coroutine = new CategoryRefreshCoroutine(repository, navigator, arguments, callback, null, 1);
                    CoroutineLauncher.launch(scope, null, null, coroutine, 3);
                }
                return wv4.a;
            }
            default: {
                flag.setValue(Boolean.TRUE);
                if (launch) {
                    CategoryTabResolver resolver = new CategoryTabResolver(repository, navigator, arguments, callback, null);
                    CoroutineLauncher.launch(scope, null, null, resolver, 3);
                }
                return wv4.a;
            }
        }
    }
}
