// Compose animation calls whose JVM names are mangled (Color parameters), as composables with plain
// names and packed colours, for the Java forwarder ColorAnimations.
package app.core

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** animateColorAsState(targetValue, animationSpec, label). */
@Composable
fun animateColorPacked(target: Long, spec: AnimationSpec<Color>, label: String): State<Color> =
    animateColorAsState(Color(target.toULong()), spec, label)
