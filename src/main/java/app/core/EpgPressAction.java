package app.core;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The search screen's "TV Guide" pill (ComposeBlock case 7): selects the EPG results tab, whose index
 * into TagCatalog.entries the screen keeps in selectedTab. kind is the merged lambda's index (6).
 */
public final class EpgPressAction implements Function0 {
    public final int kind;
    public final MutableIntState selectedTab;

    public EpgPressAction(int kind, MutableIntState selectedTab) {
        this.kind = kind;
        this.selectedTab = selectedTab;
    }

    @Override
    public Object invoke() {
        this.selectedTab.setIntValue(TagCatalog.EPG.ordinal());
        return Unit.INSTANCE;
    }
}
