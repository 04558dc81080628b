// kotlin.ranges.RangesKt under its minified name bj3 (merged): the coerceIn forms its callers use.
package app.core

object bj3 {
    @JvmStatic
    fun <T : Comparable<T>> m(value: T, minimum: T, maximum: T): T = value.coerceIn(minimum, maximum)

    @JvmStatic
    fun i(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    @JvmStatic
    fun j(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
}
