/*
 * Shows a full-screen poster for the entry stored under spotKey, or defaultItem when the key is
 * absent, over a gradient backdrop. Each entry has a primary and a fallback image URL, and each
 * URL has a failure flag that AsyncImage's onError sets. Setting a flag recomposes the poster,
 * which then moves to the next candidate URL. Whenever the loading flag, entry, primary URL or
 * either failure flag changes, a LaunchedEffect calls reportSpot again. Alpha and scale come from
 * two shared State values.
 */
package app.core

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selsara.app.data.remote.NetworkClient

class AnimatedPosterContent(
    private val items: Map<String, RankedEntry>,
    private val defaultItem: RankedEntry,
    private val onSelect: (RankedEntry) -> Unit,
    private val context: Context,
    private val primaryVisible: State<Float>,
    private val secondaryVisible: State<Float>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        spotKey: String
    ) {
        // A missing key falls back to defaultItem, so current is never null.
        val current = items[spotKey] ?: defaultItem
        // When this composition-local value is false, spillKey is empty and no image is requested
        // at all.
        val halted = LocalImageLoadingEnabled.current
        // Keyed on the raw URL, so normalization runs again only when the entry's URL changes.
        val outerHost = remember(current.imageUrl) { NetworkClient.normalizeMediaImageUrl(current.imageUrl) }
        val innerHost = remember(current.fallbackImageUrl) { NetworkClient.normalizeMediaImageUrl(current.fallbackImageUrl) }
        // Load failures, reset whenever the corresponding URL changes
        val armed = remember(outerHost) { mutableStateOf(false) }
        val rot180 = remember(innerHost) { mutableStateOf(false) }
        // Primary image first, then the distinct fallback image if the primary one is missing or failed
        val spillKey = when {
            !halted -> ""
            outerHost.isNotEmpty() && !armed.value -> outerHost
            // If the fallback equals the primary, it is skipped, so one failing URL leaves
            // spillKey empty rather than retrying the same address.
            innerHost.isNotEmpty() && innerHost != outerHost && !rot180.value -> innerHost
            else -> ""
        }
        // Restarts on any key change, so reportSpot always runs with the latest failure state. It
        // also receives armed itself.
        LaunchedEffect(halted, current.id, outerHost, armed.value, rot180.value) {
            reportSpot(halted, onSelect, outerHost, current, armed)
        }
        Box(
            Modifier.fillMaxSize().background(
                Brush.linearGradient(
                    listOf(
                        appPalette().background,
                        appPalette().accent.copy(alpha = 0.16f),
                        appPalette().surface
                    )
                )
            )
        ) {
            if (spillKey.isNotEmpty()) {
                // Remembered per context and URL, so recompositions from other state changes reuse
                // the same request. The size caps decoding at 1920x1080.
                val request = remember(context, spillKey) {
                    ImageRequest.Builder(context)
                        .data(spillKey)
                        .size(1920, 1080)
                        .build()
                }
                // onError flags whichever URL was loading: a primary failure moves spillKey to the
                // fallback, and a fallback failure empties it, which removes the image.
                AsyncImage(
                    model = request,
                    contentDescription = current.title,
                    modifier = Modifier.graphicsLayer {
                        // These States are read inside the graphicsLayer block, so changes update
                        // only the layer and do not recompose this composable.
                        alpha = primaryVisible.value
                        scaleX = secondaryVisible.value
                        scaleY = secondaryVisible.value
                    },
                    onError = {
                        if (spillKey == outerHost) armed.value = true else rot180.value = true
                    },
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
