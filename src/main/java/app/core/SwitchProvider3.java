package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The initial value of the settings screen's saved tab selection (kind 1): the tab a pending
 * settings jump names, else the first tab. The tab is kept by its constant name.
 */
public final class SwitchProvider3 implements Function0<Object> {
    private final SelsaRaUiState state;
    private final int kind;

    public SwitchProvider3(SelsaRaUiState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String jump = state.settingsJumpSection;
        String initial = jump != null && !jump.isBlank() ? jump : SettingsTab.entries.get(0).name();
        return States.stateOf(initial);
    }
}
