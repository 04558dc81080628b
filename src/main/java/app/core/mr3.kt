// androidx.compose.foundation.shape.RoundedCornerShapeKt under its minified name mr3: a CircleShape
// (field and getter), b(dp) RoundedCornerShape, c() CircleShape.
package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object mr3 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun a(): RoundedCornerShape = CircleShape

    @JvmStatic
    fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun c(): RoundedCornerShape = CircleShape
}
