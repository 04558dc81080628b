// androidx.compose.ui.graphics.vector.VectorKt under its minified name rz4: a is DefaultFillType (PathFillType.NonZero, 0).
package app.core


object rz4 {
    @JvmField
    val a: Int = 0
}
