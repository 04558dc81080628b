/*
 * No-argument action that sets a boolean MutableState to true and, when launch is true, starts a
 * coroutine in the given scope. Modes 0 and 1 build a CategoryRefreshCoroutine that receives the
 * mode number as its last argument; any other mode builds a CategoryTabResolver. Every variant
 * gets the same FocusRequester, UI state, list and LazyListState.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class FlagSetterAction implements Function0<Object> {
    public final int mode;
    public final boolean launch;
    public final FocusRequester repository;
    public final CoroutineScope scope;
    public final LazyListState callback;
    public final MutableState flag;
    public final List arguments;
    public final SelsaRaUiState navigator;

    /**
     * Constructor argument order differs from field order: the FocusRequester is stored in
     * repository and the LazyListState in callback.
     */
    public FlagSetterAction(boolean z, CoroutineScope coroutineScope, MutableState stateHolder, FocusRequester callback2, SelsaRaUiState appUiState, List list, LazyListState function2, int i) {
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
                // The flag is set before, and regardless of, any launch, so it turns true even
                // when launch is false.
                flag.setValue(Boolean.TRUE);
                if (launch) {
                    CategoryRefreshCoroutine coroutine = new CategoryRefreshCoroutine(repository, navigator, arguments, callback, null, 0);
                    // The value returned by CoroutineLauncher.launch is discarded, so this action
                    // keeps no handle to the started work.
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
