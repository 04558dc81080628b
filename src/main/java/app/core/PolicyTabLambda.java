package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Privacy and Terms buttons of the legal dialog (ScreenLambda): kind 10 shows the privacy
 * policy, kind 9 the terms of use, by setting the dialog's selected LegalDocType.
 */
public final class PolicyTabLambda implements Function0 {
    public final MutableState selectedTab;
    public final int kind;

    public PolicyTabLambda(MutableState selectedTab, int kind) {
        this.selectedTab = selectedTab;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.selectedTab.setValue(this.kind == 10 ? LegalDocType.PRIVACY : LegalDocType.TERMS);
        return Unit.INSTANCE;
    }
}
