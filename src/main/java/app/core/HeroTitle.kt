package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import coil3.compose.AsyncImage

/**
 * The title of a hero spot: its clear logo at [titleSize] dp high, or, when it has no logo or the
 * logo fails to load, its name in [style].
 */
@Composable
fun HeroTitle(logoUrl: String?, name: String, modifier: Modifier?, titleSize: Float, style: TextStyle) {
    // Keyed on the URL, so a new logo gets a fresh try after an earlier failure.
    var failed by remember(logoUrl) { mutableStateOf(false) }
    if (!logoUrl.isNullOrBlank() && !failed) {
        AsyncImage(
            model = logoUrl,
            contentDescription = name,
            modifier = (modifier ?: Modifier).height(titleSize.dp),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Fit,
            onError = { failed = true },
        )
    } else {
        Text(name, modifier ?: Modifier, color = Color(AppColors.textPrimary.toULong()), style = style, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
