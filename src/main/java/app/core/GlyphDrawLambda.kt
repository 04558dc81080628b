// The canvas lambda of GlyphIconsKt (remembered by drawGlyphLayer and drawIconBadge). Written from its
// callers and the glyph enum: kind 0 (glyph, ghost) draws the glyph filling the canvas with its routine
// in GlyphIconsKt, or for glyphs without one a plain vector path (PathBuilder nodes); kind 1
// (glow: State<Float>, highlighted) paints the badge's soft glow behind the glyph.
package app.core

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.toPath

class GlyphDrawLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> drawGlyph(scope, first as GlyphType, second as Boolean)
            else -> drawGlow(scope, first as State<*>, second as Boolean)
        }
    }

    private fun drawGlow(scope: DrawScope, glow: State<*>, highlighted: Boolean) {
        val strength = (glow.value as? Number)?.toFloat() ?: 0f
        if (!highlighted || strength <= 0f) return
        val palette = ThemePalettes.getPalette()
        val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
        val radius = maxOf(scope.size.width, scope.size.height) * 0.6f
        val brush = Brush.radialGradient(
            listOf(Color(palette.accentColor.toULong()).copy(alpha = 0.45f * strength), Color.Transparent), center, radius,
        )
        scope.drawCircle(brush, radius, center)
    }

    private fun drawGlyph(scope: DrawScope, glyph: GlyphType, ghost: Boolean) {
        val w = scope.size.width
        val h = scope.size.height
        val palette = ThemePalettes.getPalette()
        val brush: Brush = if (ghost) SolidColor(Color(ThemePalettes.mutedTextColor.toULong())) else palette.highlightBrush
        val brush2: Brush = SolidColor(Color(Color2.withAlpha(if (ghost) ThemePalettes.mutedTextColor else ThemePalettes.borderColor, 0.7f).toULong()))
        when (glyph) {
            GlyphType.HOME -> GlyphIconsKt.drawFrameOutline(scope, w, h, brush, brush2)
            GlyphType.LIVE_TV -> GlyphIconsKt.drawEnvelope(scope, w, h, brush, brush2)
            GlyphType.EPG_GUIDE -> GlyphIconsKt.drawSparkleBurst(scope, w, h, brush, brush2)
            GlyphType.MOVIES -> GlyphIconsKt.drawDotPattern(scope, w, h, brush, brush2)
            GlyphType.SERIES -> GlyphIconsKt.drawBoltShape(scope, w, h, brush, brush2)
            GlyphType.MULTI_VIEW -> GlyphIconsKt.drawArrowRows(scope, w, h, brush, brush2)
            GlyphType.SEARCH -> GlyphIconsKt.drawWaveBand(scope, w, h, brush, brush2)
            GlyphType.SETTINGS -> GlyphIconsKt.drawDotRow(scope, w, h, brush, brush2)
            GlyphType.UPDATE -> GlyphIconsKt.drawTrailingStripe(scope, w, h, brush, brush2)
            GlyphType.SPARKLE_4K -> {
                scope.drawPath(GlyphIconsKt.createCrossPath(0.42f * w, 0.5f * h, 0.34f * w), brush)
                scope.drawPath(GlyphIconsKt.createCrossPath(0.78f * w, 0.22f * h, 0.14f * w), brush2)
            }
            GlyphType.RECENT_CLOCK -> {
                val stroke = Stroke(0.08f * w, cap = StrokeCap.Round)
                scope.drawCircle(brush, 0.36f * w, Offset(0.5f * w, 0.5f * h), style = stroke)
                scope.drawPath(path(w, h) { moveTo(0.5f, 0.28f); lineTo(0.5f, 0.5f); lineTo(0.66f, 0.6f) }, brush2, style = stroke)
            }
            GlyphType.STAR_GOLD -> scope.drawPath(path(w, h) {
                moveTo(0.5f, 0.1f); lineTo(0.62f, 0.37f); lineTo(0.9f, 0.38f); lineTo(0.68f, 0.56f); lineTo(0.76f, 0.86f)
                lineTo(0.5f, 0.69f); lineTo(0.24f, 0.86f); lineTo(0.32f, 0.56f); lineTo(0.1f, 0.38f); lineTo(0.38f, 0.37f); close()
            }, SolidColor(Color(ThemePalettes.goldColor.toULong())))
            GlyphType.TURBO_BOLT -> scope.drawPath(path(w, h) {
                moveTo(0.58f, 0.08f); lineTo(0.22f, 0.56f); lineTo(0.48f, 0.56f); lineTo(0.4f, 0.92f); lineTo(0.78f, 0.42f); lineTo(0.52f, 0.42f); close()
            }, brush)
            GlyphType.SHIELD_LOCK -> {
                scope.drawPath(path(w, h) {
                    moveTo(0.5f, 0.08f); lineTo(0.84f, 0.22f); lineTo(0.84f, 0.48f)
                    curveTo(0.84f, 0.7f, 0.68f, 0.86f, 0.5f, 0.93f); curveTo(0.32f, 0.86f, 0.16f, 0.7f, 0.16f, 0.48f); lineTo(0.16f, 0.22f); close()
                }, brush2)
                scope.drawPath(path(w, h) { moveTo(0.38f, 0.48f); lineTo(0.62f, 0.48f); lineTo(0.62f, 0.68f); lineTo(0.38f, 0.68f); close() }, brush)
                scope.drawPath(path(w, h) { moveTo(0.42f, 0.48f); lineTo(0.42f, 0.4f); curveTo(0.42f, 0.3f, 0.58f, 0.3f, 0.58f, 0.4f); lineTo(0.58f, 0.48f) },
                    brush, style = Stroke(0.05f * w))
            }
            GlyphType.CHECK_VERIFIED -> {
                scope.drawCircle(brush2, 0.4f * w, Offset(0.5f * w, 0.5f * h))
                scope.drawPath(path(w, h) { moveTo(0.3f, 0.5f); lineTo(0.44f, 0.64f); lineTo(0.7f, 0.36f) }, brush,
                    style = Stroke(0.09f * w, cap = StrokeCap.Round, join = StrokeJoin.Round))
            }
            GlyphType.AUDIO_WAVE -> listOf(0.4f, 0.7f, 0.95f, 0.6f, 0.3f).forEachIndexed { i, level ->
                val x = (0.18f + 0.16f * i) * w
                scope.drawLine(if (i == 2) brush else brush2, Offset(x, h * (0.5f - level * 0.4f)), Offset(x, h * (0.5f + level * 0.4f)),
                    0.09f * w, StrokeCap.Round)
            }
            GlyphType.CATCHUP_REWIND -> scope.drawPath(path(w, h) {
                moveTo(0.48f, 0.22f); lineTo(0.12f, 0.5f); lineTo(0.48f, 0.78f); close()
                moveTo(0.88f, 0.22f); lineTo(0.52f, 0.5f); lineTo(0.88f, 0.78f); close()
            }, brush)
        }
    }

    /** A path given in fractions of the canvas, built with PathBuilder and scaled to w by h. */
    private fun path(w: Float, h: Float, build: ScaledPath.() -> Unit): Path = ScaledPath(w, h).apply(build).builder.nodes.toPath()

    private class ScaledPath(private val w: Float, private val h: Float) {
        val builder = PathBuilder()
        fun moveTo(x: Float, y: Float) { builder.moveTo(x * w, y * h) }
        fun lineTo(x: Float, y: Float) { builder.lineTo(x * w, y * h) }
        fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1 * w, y1 * h, x2 * w, y2 * h, x3 * w, y3 * h) }
        fun close() { builder.close() }
    }
}
