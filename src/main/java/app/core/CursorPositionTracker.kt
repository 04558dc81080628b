/*
 * Holds either a speed producer whose outputs are summed, or a text layout whose offset positions
 * are cached for one key at a time. The constructor used decides which method works, because
 * accumulate and computeOffset cast producer to different types.
 */
package app.core

class CursorPositionTracker {
    var cachedKey: Int
    val producer: Any
    var accumulated: Float

    constructor(cachedKey: Int, producer: SpeedChangeAction) {
        this.cachedKey = cachedKey
        this.producer = producer
        this.accumulated = 0.0f
    }

    constructor(producer: TextLayoutHolder) {
        this.producer = producer
        this.cachedKey = -1
        this.accumulated = 0.0f
    }

    suspend fun accumulate(delta: Float) {
        val action = producer as SpeedChangeAction
        accumulated += (action.invoke(delta) as Number).toFloat()
    }

    /**
     * The key is variant + offset * 4. For example, offset 5, vertical and not at a line edge
     * gives 3 + 20 = 23. The initial key of -1 never matches a non-negative offset.
     */
    fun computeOffset(offset: Int, primary: Boolean, cache: Boolean, horizontal: Boolean): Float {
        val position: Float

        val holder = producer as TextLayoutHolder
        var atLineEdge = false

        // Line edges are checked only when primary is set, so a non-primary lookup always uses
        // variant 1 or 3.
        if (primary) {
            val line = TextLayoutUtils.findLine(holder.f, offset, primary)
            val lineStart = holder.f.getLineStart(line)
            val lineEnd = holder.getLineEnd(line)
            if (offset == lineStart || offset == lineEnd) {
                atLineEdge = true
            }
        }

        // The cache key combines the offset with which of the four positions was asked for
        val variant : Int
        if(horizontal) {
            variant = if ( atLineEdge ) { 0 } else { 1 }
        } else {
            variant = if ( atLineEdge ) {2} else {3}
        }
        val key = variant + offset * 4
        val cached = cachedKey

        if (cached == key) {
            return accumulated
        }

        if (horizontal) { position = holder.getHorizontal(offset, primary) } else { position = holder.getVertical(offset, primary) }
        // With cache false, the position is returned but the cached key and value are kept.
        if (cache) {
            cachedKey = key
            accumulated = position
        }
        return position
    }
}
