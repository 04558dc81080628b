/*
 * Restart block of HomeSections.WorldNewsArticleCard: recomposes the reader with the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.selsara.app.data.remote.WorldNewsArticleItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleCardScope implements Function2<Composer, Integer, Unit> {
    private final WorldNewsArticleItem article;
    private final boolean z;
    private final Function0 onClick;
    private final int changed;

    public ArticleCardScope(WorldNewsArticleItem article, boolean z, Function0 onClick, int changed) {
        this.article = article;
        this.z = z;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        HomeSections.WorldNewsArticleCard(article, z, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
