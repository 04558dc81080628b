// Stand-ins for what the library kinds of StorageMapper read: kind 16 (CameraX's use case name for
// joinToString) and kinds 17-29 (Compose animation's VectorConverters: Float, Int, Dp, DpOffset,
// Size, Offset and IntOffset to and from their animation vectors; the value classes are boxed, which
// Java cannot construct). Nothing in the app creates those kinds; the real libraries run their own
// code. Each stand-in has only the members those kinds call.
package app.core

/** Kind 16: a use case and its name. */
class StreamNode(@JvmField val label: String)

/** Kinds 17-21: a one-value animation vector. */
class FloatVector1(@JvmField val value: Float)

/** Kinds 22-29: a two-value animation vector. */
class FloatVector2(@JvmField val v1: Float, @JvmField val v2: Float)

/** Kinds 22/23: a boxed DpOffset (two float halves). */
class PackedFloats(@JvmField val packed: Long)

/** Kinds 24/25: a boxed Size. */
class SizeUtils(@JvmField val packed: Long)

/** Kinds 26/27: a boxed Offset. */
class PackedPoint(@JvmField val packed: Long)

/** Kinds 28/29: a boxed IntOffset (two int halves). */
class PackedOffset(@JvmField val packed: Long)
