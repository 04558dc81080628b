// A boxed androidx.compose.ui.geometry.Offset under its minified name: the packed offset (x in the high
// 32 bits, y in the low ones) read back by the field value.
package app.core

class Delay(@JvmField val value: Long)
