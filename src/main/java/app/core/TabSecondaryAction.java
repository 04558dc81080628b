package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The long press of a settings sidebar tab (SidebarContent, kind 17): the tab is selected while
 * focus stays in the sidebar, and the pending flag records that the content has not been entered.
 */
public final class TabSecondaryAction implements Function0<Object> {
    public final SettingsTab tab;
    public final MutableState pending;
    public final MutableState selectedName;
    public final int kind;

    public TabSecondaryAction(SettingsTab tab, MutableState pending, MutableState selectedName, int kind) {
        this.tab = tab;
        this.pending = pending;
        this.selectedName = selectedName;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        selectedName.setValue(tab.name());
        pending.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
