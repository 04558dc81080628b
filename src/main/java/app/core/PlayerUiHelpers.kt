// Holders the player overlays' Java lambdas (PlayerUiLambda and the playback overlay) call, under the
// names they use: Coil 3's ImageRequest.Builder with its data set through a field, the crossfade the
// app sets on it and AsyncImage; material3's Text and ProvideTextStyle; the overlay's font weights and
// volume icon; the blank check of kotlin.text; the legal document dialog.
package app.core

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/** coil3's ImageRequest.Builder(context) as its Java callers hold it: the data is set through a field, then build(). */
class ImageRequestBuilder(context: Context) {
    @JvmField
    var data: Any? = null

    val builder = ImageRequest.Builder(context)

    fun build(): ImageRequest = builder.data(data).build()
}

/** The settings the app gives each logo request (an R8 outline): crossfade on. */
object ImageRequestDefaults {
    @JvmStatic
    fun apply(request: ImageRequestBuilder) {
        request.builder.crossfade(true)
    }
}

/** coil3's AsyncImage(model, contentDescription, modifier, contentScale = contentScale). */
object PosterImage {
    @JvmStatic
    @Composable
    fun show(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    }

    /** TextRange(start, end) packed: the start in the high 32 bits, the end in the low 32. */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

/** material3's Text (see TextKt.text for the arguments) and ProvideTextStyle. */
object Labels {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = TextKt.text(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, mask
    )

    /** ProvideTextStyle(value, content), the content a composable lambda as Java holds it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun provideStyle(value: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ProvideTextStyle(value, content as @Composable () -> Unit) }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** The font weights of the gesture and buffering overlays: the label, the value and the title. */
object FontSizes {
    @JvmField
    val labelWeight: FontWeight = FontWeight.Medium

    @JvmField
    val valueWeight: FontWeight = FontWeight.Bold

    @JvmField
    val titleWeight: FontWeight = FontWeight.SemiBold
}

/** The volume icon of the gesture overlay: Icons.AutoMirrored.Rounded.VolumeUp. */
object VolumeIcon {
    @JvmStatic
    fun create(): ImageVector = Icons.AutoMirrored.Rounded.VolumeUp
}

/** kotlin.text's isBlank for Java callers. */
object TextChecks {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}

/** SolidColor(Color(color)), the fill of a built icon path, as its Java callers construct it. */
class SolidFill(@JvmField val color: Long) {
    fun brush(): Brush = SolidColor(Color(color.toULong()))
}

/** The legal document dialog: the clauses of the privacy policy or the terms of use, closed by onDismiss. */
object LegalDocDialog {
    @JvmStatic
    @Composable
    fun show(type: LegalDocType, onDismiss: () -> Unit) {
        val clauses = if (type == LegalDocType.PRIVACY) LegalClauses.privacyClauses else LegalClauses.termsClauses
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
            text = {
                Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    for (clause in clauses) {
                        Text(clause.title, fontWeight = FontWeight.SemiBold)
                        Text(clause.body, Modifier.padding(bottom = 12.dp))
                    }
                }
            },
        )
    }
}
