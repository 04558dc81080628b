package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The initial value of the settings screen's rememberSaveable expansion states (kinds 11, 12 and 13:
 * the expanded media-control group, section and subsection): nothing is expanded.
 */
public final class SwitchProvider implements Function0<Object> {
    private final int kind;

    public SwitchProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return States.stateOf(null);
    }
}
