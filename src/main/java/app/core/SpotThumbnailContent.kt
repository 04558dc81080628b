/*
 * Renders one poster card for an AnimatedContent target key. The four-argument invoke is the raw
 * entry point: it wraps the typed invoke in a composable lambda and runs it with the received
 * composer. The typed invoke resolves the entry for the key, chooses and normalizes an image URL,
 * and draws a scaled, bordered, clipped box holding a cropped async image. A failed load sets a
 * remembered flag that removes the card on the next recomposition, and that flag resets when the
 * URL changes.
 */
package app.core

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selsara.app.data.remote.NetworkClient

class SpotThumbnailContent(
    private val spotOverrides: Map<String, RankedEntry>,
    private val fallbackSpot: RankedEntry,
    private val appContext: Context,
    private val scale: State<Float>,
    private val cardWidth: Float,
) : Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {
    /** The AnimatedContent content as ComposableLambda hands it on: scope, target key, composer, changed flags. */
    override fun invoke(scope: AnimatedContentScope, spotKey: Any?, composer: Composer, changed: Int) {
        // A key that is not a String throws here. The lambda runs with changed set to 1, and the
        // incoming changed flags are not passed on.
        val content: @Composable () -> Unit = { invoke(scope, spotKey as String) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }


    @Composable
    operator fun invoke(scope: AnimatedContentScope, spotKey: String) {
        // Keys without an override use fallbackSpot.
        val overrideSpot = spotOverrides[spotKey] ?: fallbackSpot

        // The poster is used unless it is null or blank, then the backdrop, otherwise an empty
        // string. The result is recomputed only when either source URL changes.
        val urlString = remember(overrideSpot.posterUrl, overrideSpot.backdropUrl) {
            val primaryUrl = overrideSpot.posterUrl
            NetworkClient.normalizeMediaImageUrl(
                if (!primaryUrl.isNullOrBlank()) primaryUrl else overrideSpot.backdropUrl.orEmpty()
            )
        }
        // Keyed on the URL, so a new URL clears an earlier failure.
        val loadFailed = remember(urlString) { mutableStateOf(false) }

        // Nothing is drawn when there is no URL or the load failed.
        if (urlString.length > 0 && !loadFailed.value) {
            // The Int overload takes a percentage, so each corner is 22% of the shorter side.
            val shape = RoundedCornerShape(22)
            // 520 by 780 matches the card's 2:3 aspect ratio.
            val request = remember(appContext, urlString) {
                ImageRequest.Builder(appContext)
                    .data(urlString)
                    .size(520, 780)
                    .build()
            }
            // scale.value is read inside the layer block, so scale changes update the drawing
            // without recomposing this function.
            val layerBlock: GraphicsLayerScope.() -> Unit = remember(scale) {
                {
                    scaleX = scale.value
                    scaleY = scale.value
                }
            }
            val borderBrush = Brush.linearGradient(
                listOf(
                    Color(AppColors.scheme().accent.toULong()).copy(alpha = 0.78f),
                    Color.Black.copy(alpha = 0.35f),
                    Color(AppColors.scheme().accentVariant.toULong()).copy(alpha = 0.55f),
                )
            )

            // The graphics layer comes first, so scaling covers the border too. Height is derived
            // from width: a cardWidth of 120 gives 180 dp.
            Box(
                modifier = Modifier
                    .graphicsLayer(layerBlock)
                    .width(cardWidth.dp)
                    .aspectRatio(0.6666667f)
                    .clip(shape)
                    .background(Color(AppColors.scheme().surface.toULong()), shape)
                    .border(1.5.dp, borderBrush, shape)
            ) {
                // onError sets loadFailed, and the next composition drops the whole box.
                AsyncImage(
                    model = request,
                    contentDescription = overrideSpot.title,
                    modifier = Modifier.fillMaxSize(),
                    onError = { loadFailed.value = true },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
