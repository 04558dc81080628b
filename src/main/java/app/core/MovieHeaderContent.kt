/*
 * Draws a movie header inside a box whose size limits are known: a hero image taken from the
 * backdrop or the poster, three overlay layers above it, then a padded vertical list. The class
 * holds every input as a field and runs as a three-argument function that receives the constraint
 * scope, the composer and a change mask. The available height picks wide or narrow padding. The
 * layout flag, the normalized poster URL and every field feed a remembered MovieDetailContent that
 * builds the list's rows, and that object is rebuilt only when one of those keys changes.
 */
package app.core

import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.NetworkClient
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.focus.FocusRequester as Callback
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.core.RememberSentinel as RememberedSlot

class MovieHeaderContent(
    val movie: VodMovieEntity,
    val actions: AppContext,
    val onPlay: (() -> Unit)?,
    val items: List<Any?>,
    val highlighted: Boolean,
    val heightFraction: Float,
    val onFocus: Function1<Any?, Unit>,
    val onSelect: (() -> Unit)?,
    val onLongPress: (() -> Unit)?,
    val onMore: (() -> Unit)?,
    val title: String?,
    val tags: List<Any?>,
    val theme: Callback,
) :
    Function3<BoxWithConstraintsScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer?,
        changed: Int
    ) {
        // Bits in dirty record whether the scope argument changed, so an unchanged header can be
        // skipped.
        var dirty = changed
        // When bits 1–2 are both clear, the caller gave no change state for the scope, so it is
        // compared here: 4 means changed and 2 means unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).changed(scope)) 4 else 2
        }
        val composerImpl = composer as ComposerImpl
        // The second argument is false only when dirty masked with 0x13 is exactly 18, for example
        // dirty = 18; dirty = 20 or 19 gives true.
        if (composerImpl.T(dirty and 1, (dirty and 0x13) != 18)) {
            // The wider layout is used once the available height reaches 540
            val tablet = scope.maxHeight.value >= 540f
            val backdropUrl = movie.backdropUrl
            // A blank backdrop falls back to the poster URL, so the hero image is missing only
            // when both are blank.
            val heroImageUrl = NetworkClient.normalizeMediaImageUrl(
                if (StringUtils.isBlank(backdropUrl)) movie.posterUrl
                else backdropUrl
            )
            val posterUrl = NetworkClient.normalizeMediaImageUrl(movie.posterUrl)
            // Each branch opens a replace group, and the end(false) call below closes it, so the
            // group structure matches whether or not the image is drawn.
            if (!StringUtils.isBlank(heroImageUrl)) {
                composerImpl.startReplaceGroup(-342941996)
                ResultImage.render(
                    heroImageUrl,
                    movie.name,
                    ModifierUtils.fullSize,
                    ContentScale.Crop,
                    composerImpl,
                    1573248
                )
            } else {
                composerImpl.startReplaceGroup(-350445174)
            }
            composerImpl.end(false)
            // Overlay layers drawn above the hero image
            BoxAlignment.box(
                ColorUtils.backgroundBrush(
                    ModifierUtils.fullSize,
                    ThemePalettes.getBackgroundGradient(),
                    null,
                    6
                ),
                composerImpl,
                0
            )
            // The layers stack in call order: background gradient first, surface gradient over it,
            // then the solid tinted rectangle on top.
            BoxAlignment.box(
                ColorUtils.backgroundBrush(
                    ModifierUtils.fullSize,
                    ThemePalettes.getSurfaceGradient(),
                    null,
                    6
                ),
                composerImpl,
                0
            )
            BoxAlignment.box(
                ColorUtils.background(
                    ModifierUtils.fullSize,
                    ColorUtils.color(0x66060B09),
                    RectangleShape
                ),
                composerImpl,
                6
            )
            // For example, a maxHeight of 600 gives 40 on both sides, and 500 gives 18; vertical
            // padding is 22 either way.
            val horizontalPadding = if (tablet) 40f else 18f
            val verticalPadding = 22f
            val columnModifier = WindowInsetsStrategy.withInsets(
                WindowInsetsStrategy.withSystemBars(ModifierUtils.fullSize)
            )
            val contentPadding = ComposeJava.paddingValues(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            val rowArrangement = ArrangementKt.spacedBy(24f)

            // Every key is compared so the list content is rebuilt when any of them changes
            var keysChanged = composerImpl.changed(actions) or composerImpl.changed(onPlay) or
                // Using or instead of || makes every changed call run on each pass, so each key is
                // checked against its stored value. Short-circuiting would skip the later checks.
                composerImpl.changed(tablet) or composerImpl.changed(posterUrl) or composerImpl.changed(movie)
            // items and tags are compared by instance rather than through changed, unlike the
            // other keys.
            keysChanged = keysChanged or composerImpl.changedInstance(items)
            keysChanged = keysChanged or composerImpl.changed(highlighted)
            keysChanged = keysChanged or composerImpl.changed(heightFraction)
            keysChanged = keysChanged or composerImpl.changed(onFocus)
            keysChanged = keysChanged or composerImpl.changed(onSelect)
            keysChanged = keysChanged or composerImpl.changed(onLongPress)
            keysChanged = keysChanged or composerImpl.changed(onMore)
            keysChanged = keysChanged or composerImpl.changed(title)
            keysChanged = keysChanged or composerImpl.changedInstance(tags)
            keysChanged = keysChanged or composerImpl.changed(theme)
            // On the first pass the slot holds RememberedSlot.EMPTY, which forces the build below.
            var listContent = composerImpl.rememberedValue()
            if (keysChanged || listContent === RememberedSlot.EMPTY) {
                val detail = MovieDetailContent(
                    tags,
                    actions,
                    onPlay,
                    tablet,
                    posterUrl,
                    movie,
                    highlighted,
                    heightFraction,
                    title,
                    items,
                    theme,
                    onFocus,
                    onSelect,
                    onLongPress,
                    onMore
                )
                // Storing the object lets later passes reuse the same instance while no key
                // changes, so the list receives a stable content function.
                composerImpl.updateRememberedValue(detail)
                listContent = detail
            }
            FlowCollector2.verticalList(
                columnModifier,
                null,
                contentPadding,
                rowArrangement,
                null,
                null,
                false,
                null,
                listContent as Function1<Any?, Unit>,
                composerImpl,
                24576,
                490
            )
        } else {
            // When the mask shows nothing changed, the output from the previous pass is kept as it
            // is.
            composerImpl.skipToGroupEnd()
        }
    }
}
