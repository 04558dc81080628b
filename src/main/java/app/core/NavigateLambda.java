package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The legal screen's tab click: hands the tab's document (0 privacy policy, 1 terms of use) to the tab setter. */
public final class NavigateLambda implements Function0 {
    public final Function1 selectTab;
    public final int index;

    public NavigateLambda(Function1 selectTab, int index) {
        this.selectTab = selectTab;
        this.index = index;
    }

    @Override
    public Object invoke() {
        selectTab.invoke(index == 0 ? LegalDocType.PRIVACY : LegalDocType.TERMS);
        return Unit.INSTANCE;
    }
}
