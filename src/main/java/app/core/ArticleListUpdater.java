/*
 * Restart block of HomeSections.WorldNewsSection (the list branch): recomposes the section with the
 * same articles, flag and modifier.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleListUpdater implements Function2<Composer, Integer, Unit> {
    private final List articles;
    private final boolean z;
    private final Modifier modifier;
    private final int changed;

    public ArticleListUpdater(List articles, boolean z, Modifier modifier, int changed, int kind) {
        this.articles = articles;
        this.z = z;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        HomeSections.WorldNewsSection(articles, z, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
