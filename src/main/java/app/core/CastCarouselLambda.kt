package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import com.selsara.app.data.model.CastMember

/**
 * The movie detail list's cast carousel item (MovieDetailContent): a row of MovieDetailScreenKt.CastMemberCard,
 * one card a cast member, keyed by name and character. kind is the merged-class case.
 */
class CastCarouselLambda(private val kind: Int, private val cast: List<*>) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 40.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                items(cast as List<CastMember>, key = { it.name + "_" + it.character }) { actor ->
                    MovieDetailScreenKt.CastMemberCard(actor, currentComposer, 0)
                }
            }
        }
        (row as (Composer, Int) -> Unit)(composer, 1)
    }
}
