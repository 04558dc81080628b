// R8's outlined node-update steps (merged under this name): the composite key hash set and the
// reconcile block of an inlined Layout, through androidx.compose.runtime.Updater.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("UNCHECKED_CAST")
object ComposeRecompose {
    /** set(compositeKeyHash, setKeyHash), then reconcile(init). */
    @JvmStatic
    fun updateKeyAndInit(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) {
        Updater<Any?>(composer).set(hash, setKeyHash as Any?.(Int) -> Unit)
        Updater<Any?>(reconciling).reconcile(init as Any?.() -> Unit)
    }

    /** updateKeyAndInit under the name ComposeBlock calls. */
    @JvmStatic
    fun updateCompositeKey(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) =
        updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)

    /** updateKeyAndInit under the name the link-key row calls. */
    @JvmStatic
    fun updateKeyHashAndApply(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) =
        updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)

    /** An outlined string concatenation of three parts. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    /** An outlined lowercase(locale) with its null-check names. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lowerCase(checked: java.util.Locale, checkedName: String, text: String, locale: java.util.Locale, expression: String): String =
        text.lowercase(locale)

    /** The remember of a new FocusRequester: stores it in the slot and returns it. */
    @JvmStatic
    fun rememberNewCallback(composer: Composer): androidx.compose.ui.focus.FocusRequester {
        val requester = androidx.compose.ui.focus.FocusRequester()
        composer.updateRememberedValue(requester)
        return requester
    }

    /** An outlined string concatenation of three parts (a match key and its kickoff part). */
    @JvmStatic
    fun appendKey(first: String, second: String, third: String?): String = first + second + third

    /** An outlined string concatenation of three parts (section prefix, "_", item key). */
    @JvmStatic
    fun joinKey(first: String?, second: String, third: String?): String = first + second + third

    /** set(compositeKeyHash, setKeyHash), then reconcile(init), under the name some callers use. */
    @JvmStatic
    fun updateNode(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) =
        updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)

    /** An outlined string concatenation of three parts. */
    @JvmStatic
    fun concatStrings(first: String, second: String, third: String): String = first + second + third

    /** PathBuilder().moveTo(x, y): the start of an icon path. */
    @JvmStatic
    fun startPath(x: Float, y: Float): androidx.compose.ui.graphics.vector.PathBuilder =
        androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y)

    /** set(compositeKeyHash, setKeyHash), then reconcile(init), under the name some callers use. */
    @JvmStatic
    fun setKeyAndRunHook(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) =
        updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)

    /** The same key-hash set and init step under its other outlined name. */
    @JvmStatic
    fun setKeyHashAndAttach(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) =
        updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)

    private fun offsetOf(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    private fun sizeOf(packed: Long) = androidx.compose.ui.geometry.Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    private fun colorOf(packed: Long) = androidx.compose.ui.graphics.Color(packed.toULong())

    /**
     * DrawScope.drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style) as ProgressFadeLambda calls it; mask
     * bit 2 = topLeft at zero, 4 = size to the end of the area, 16 = default alpha, 32 = default style.
     */
    @JvmStatic
    fun drawBrushRoundRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: androidx.compose.ui.graphics.Brush, topLeft: Long,
                           size: Long, cornerRadius: Long, alpha: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else offsetOf(topLeft)
        val radius = offsetOf(cornerRadius)
        scope.drawRoundRect(brush, origin, if (mask and 4 != 0) scope.size.copy(scope.size.width - origin.x, scope.size.height - origin.y) else sizeOf(size),
            androidx.compose.ui.geometry.CornerRadius(radius.x, radius.y), if (mask and 16 != 0) 1f else alpha,
            if (mask and 32 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style)
    }

    /**
     * DrawScope.drawRoundRect(color, topLeft, size, cornerRadius, style) as ProgressFadeLambda calls it; mask bit 2 =
     * topLeft at zero, 4 = size to the end of the area, 16 = default style (Fill).
     */
    @JvmStatic
    fun drawColorRoundRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long,
                           style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else offsetOf(topLeft)
        val radius = offsetOf(cornerRadius)
        scope.drawRoundRect(colorOf(color), origin, if (mask and 4 != 0) scope.size.copy(scope.size.width - origin.x, scope.size.height - origin.y) else sizeOf(size),
            androidx.compose.ui.geometry.CornerRadius(radius.x, radius.y),
            if (mask and 16 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style)
    }

    /** DrawScope.drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style); mask bit 4 = default alpha, bit 5 = default style. */
    @JvmStatic
    fun drawBrushRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: androidx.compose.ui.graphics.Brush, topLeft: Long, size: Long,
                      cornerRadius: Long, alpha: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int) {
        val radius = offsetOf(cornerRadius)
        scope.drawRoundRect(brush, offsetOf(topLeft), sizeOf(size), androidx.compose.ui.geometry.CornerRadius(radius.x, radius.y),
            if (mask and 16 != 0) 1f else alpha, if (mask and 32 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style)
    }

    /** DrawScope.drawLine(brush, start, end, strokeWidth) with round caps. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawBrushOval(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: androidx.compose.ui.graphics.Brush, start: Long, end: Long,
                      strokeWidth: Float, unused: Float, mask: Int) {
        scope.drawLine(brush, offsetOf(start), offsetOf(end), strokeWidth, androidx.compose.ui.graphics.StrokeCap.Round)
    }

    /** DrawScope.drawLine(color, start, end, strokeWidth) with round caps. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawColorBlur(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, mask: Int) {
        scope.drawLine(colorOf(color), offsetOf(start), offsetOf(end), strokeWidth, androidx.compose.ui.graphics.StrokeCap.Round)
    }

    /** DrawScope.drawPath(path, brush, alpha, style); mask bit 2 = default alpha, bit 3 = default style. */
    @JvmStatic
    fun drawBrushPath(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: androidx.compose.ui.graphics.Path, brush: androidx.compose.ui.graphics.Brush,
                      alpha: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int) {
        scope.drawPath(path, brush, if (mask and 4 != 0) 1f else alpha, if (mask and 8 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style)
    }

    /** DrawScope.drawCircle(brush, radius, center, style); mask bit 4 = default style. */
    @JvmStatic
    fun drawBrushLine(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: androidx.compose.ui.graphics.Brush, radius: Float, center: Long,
                      style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int) {
        scope.drawCircle(brush, radius, offsetOf(center), style = if (mask and 16 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style)
    }

    /** DrawScope.drawCircle(color, radius, center). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawColorDot(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, radius: Float, center: Long, mask: Int) {
        scope.drawCircle(colorOf(color), radius, offsetOf(center))
    }

    /** DrawScope.drawCircle(brush, radius, center, style) under the name ProgressDotsLambda calls. */
    @JvmStatic
    fun drawBrushCircle(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: androidx.compose.ui.graphics.Brush, radius: Float, center: Long,
                        style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int) = drawBrushLine(scope, brush, radius, center, style, mask)

    /** DrawScope.drawCircle(color, radius, center) under the name ProgressDotsLambda calls. */
    @JvmStatic
    fun drawColorCircle(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, radius: Float, center: Long, mask: Int) =
        drawColorDot(scope, color, radius, center, mask)

    /** DrawScope.drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style). */
    @JvmStatic
    fun drawColorArc(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long,
                     style: androidx.compose.ui.graphics.drawscope.DrawStyle) {
        scope.drawArc(colorOf(color), startAngle, sweepAngle, false, offsetOf(topLeft), sizeOf(size), style = style)
    }

    /** DrawScope.drawArc(brush, startAngle, sweepAngle, useCenter = false, topLeft, size, style). */
    @JvmStatic
    fun drawGlowRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: androidx.compose.ui.graphics.Brush, startAngle: Float, sweepAngle: Float,
                     topLeft: Long, size: Long, style: androidx.compose.ui.graphics.drawscope.DrawStyle) {
        scope.drawArc(brush, startAngle, sweepAngle, false, offsetOf(topLeft), sizeOf(size), style = style)
    }


    /** set(compositeKeyHash, setKeyHash), then reconcile(init), under the name the TV guide uses. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) =
        updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)

    /** updateKeyAndInit under the name the player overlay calls. */
    @JvmStatic
    fun updateNodeInt(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) =
        updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)

    /** first + second + third. */
    @JvmStatic
    fun join(first: String, second: String, third: String): String = first + second + third

    /** The text-field cursor's line (ScreenLambda3 kind 8): DrawScope.drawLine(brush, start, end, strokeWidth, alpha = alpha); the mask marks the defaults. */
    @JvmStatic
    fun drawRing(scope: LaserDrawScope, brush: androidx.compose.ui.graphics.Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) =
        scope.drawLine(brush, start, end, strokeWidth, alpha)

    /** RecomposeScope.invalidate() (PlaybackActionDispatcher's library kind 6). */
    @JvmStatic
    fun invalidate(scope: androidx.compose.runtime.RecomposeScope) = scope.invalidate()

    /** ComposeNodeUpdater.set, under the name the renewal reminder uses. */
    @JvmStatic
    fun set(value: Any?, composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>) = ComposeNodeUpdater.set(value, composer, block)

    @JvmStatic
    fun setKeyHash(composer: androidx.compose.runtime.Composer, value: Int, block: Function2<*, *, *>) = ComposeNodeUpdater.setInt(composer, value, block)

    @JvmStatic
    fun init(composer: androidx.compose.runtime.Composer, block: Function1<*, *>) = ComposeNodeUpdater.init(composer, block)

    /** updateKeyAndInit under the name the cast screen calls. */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, setKeyHash: Function2<*, *, *>,
                               reconciling: androidx.compose.runtime.Composer, init: Function1<*, *>) =
        updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)

    /** An icon path's outlined step: close(), then moveTo(x, y) and lineTo(x2, y2). */
    @JvmStatic
    fun addSegment(builder: androidx.compose.ui.graphics.vector.PathBuilder, x: Float, y: Float, x2: Float, y2: Float): androidx.compose.ui.graphics.vector.PathBuilder =
        builder.close().moveTo(x, y).lineTo(x2, y2)
}
