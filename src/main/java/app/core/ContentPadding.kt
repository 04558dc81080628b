// androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom) under the name its Java
// callers construct (the library's PaddingValuesImpl is internal). Dp values as floats.
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class ContentPadding(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
