package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The click of a settings switch row: hands the toggled value to onCheckedChange. */
public final class SwitchProvider4 implements Function0<Unit> {
    private final int kind;
    private final Function1 onCheckedChange;
    private final boolean checked;

    public SwitchProvider4(int kind, Function1 onCheckedChange, boolean checked) {
        this.kind = kind;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        onCheckedChange.invoke(!checked);
        return Unit.INSTANCE;
    }
}
