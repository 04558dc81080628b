/*
 * Restart block of HomeSections.WorldNewsSection when its list is empty: recomposes the section with
 * the same articles and flag (the section ignores its modifier).
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyArticlesUpdater implements Function2<Composer, Integer, Unit> {
    private final List articles;
    private final boolean z;
    private final int changed;

    public EmptyArticlesUpdater(List articles, boolean z, int changed, int kind) {
        this.articles = articles;
        this.z = z;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        HomeSections.WorldNewsSection(articles, z, Modifier.Companion, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
