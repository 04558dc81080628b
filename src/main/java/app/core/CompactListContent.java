package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The tab row of the compact settings layout (SidebarContent): one pill a tab, drawn by the
 * settings-tab renderer (ContentRenderer variant 5); the current tab's pill carries the focus
 * requester and a click selects the tab.
 */
public final class CompactListContent implements Function1<Object, Object> {
    public final SelsaRaUiState state;
    public final List tabs;
    public final AppContext strings;
    public final MainViewModel viewModel;
    public final SettingsTab current;
    public final FocusRequester currentFocus;
    public final MutableState selectedName;

    public CompactListContent(SelsaRaUiState state, List tabs, AppContext strings, MainViewModel viewModel, SettingsTab current,
            FocusRequester currentFocus, MutableState selectedName) {
        this.state = state;
        this.tabs = tabs;
        this.strings = strings;
        this.viewModel = viewModel;
        this.current = current;
        this.currentFocus = currentFocus;
        this.selectedName = selectedName;
    }

    @Override
    public Object invoke(Object scope) {
        ContentRenderer renderer = new ContentRenderer(tabs, currentFocus, current, strings, selectedName, 5);
        ((LazyListScope) scope).items(tabs.size(), null, index -> null,
                (Function4) new ComposableLambdaImpl(-1091073711, true, renderer));
        return Unit.INSTANCE;
    }
}
