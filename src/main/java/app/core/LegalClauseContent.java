package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One clause card of the legal tab (ScreenLambda3 kind 7, kind 4 here), keyed per tab and index
 * by its caller.
 */
public final class LegalClauseContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    private final int kind;
    private final LegalClause clause;

    public LegalClauseContent(int kind, LegalClause clause) {
        this.kind = kind;
        this.clause = clause;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            SettingsExtraCards.LegalClauseCard(clause, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
