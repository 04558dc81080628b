// Holder of the home sections (HomeSections.java): the lazy-row contents its calls name (ListLambda),
// written from those calls (the class itself is missing from the first commit).
package app.core

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selsara.app.data.remote.WorldNewsArticleItem

/**
 * The contents of two lazy rows of the home sections. Kind 8, LiveSportsScreen's league tabs: one pill
 * a (id, label) pair, selected when its id is the selected sport; a click hands the id to onSelectSport.
 * Kind 9, WorldNewsSection's article row: one card an article; a click opens it in the reader.
 */
class ListLambda(private val items: List<*>, private val second: Any?, private val third: Any?, private val kind: Int) :
    (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        if (kind == 8) {
            val tabs = items as List<Pair<String, String>>
            val selectedSport = second as String
            val onSelectSport = third as (String) -> Any?
            scope.items(tabs, key = { it.first }) { (id, label) ->
                ButtonDefaults.Pill(label = label, selected = id == selectedSport, onClick = { onSelectSport(id) })
            }
        } else {
            val articles = items as List<WorldNewsArticleItem>
            val selectedArticle = second as MutableState<WorldNewsArticleItem?>
            val context = third as Context
            scope.items(articles.size, key = { index -> "nw_" + index + "_" + articles[index].id }) { index ->
                val article = articles[index]
                NewsArticleCard(article, context) { selectedArticle.value = article }
            }
        }
    }
}

/** A news card of the article row: the picture, the title (two lines) and the source. */
@Composable
private fun NewsArticleCard(article: WorldNewsArticleItem, context: Context, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .width(260.dp)
            .clip(shape)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .background(packed(Palette.cardBase()), shape)
            .border(if (focused) 2.dp else 1.dp, packed(if (focused) Palette.highlight() else Palette.outline()), shape)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        if (article.imageUrl.isNotBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(article.imageUrl).size(520, 292).build(),
                contentDescription = article.title,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        Text(
            article.title,
            style = MaterialTheme.typography.titleSmall,
            color = packed(Palette.textPrimary),
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Text(article.source, style = MaterialTheme.typography.labelSmall, color = packed(Palette.textMuted), maxLines = 1)
    }
}

/** A colour from its packed (ULong) form, as the palette keeps it. */
private fun packed(value: Long): Color = Color(value.toULong())
