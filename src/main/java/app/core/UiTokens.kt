// The colour roles and the TV flag that the source-style screens (TextFields.kt) read, taken from
// the active accent theme (ThemePalettes) so they follow a theme change like the Java screens do.
package app.core

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

private fun packed(value: Long) = Color(value.toULong())

val Accent: Color get() = packed(ThemePalettes.getAccentColor())
val TextPrimary: Color get() = packed(ThemePalettes.getMutedTextColor())
val TextHint: Color get() = packed(ThemePalettes.getTertiaryColor())
val IconMuted: Color get() = packed(ThemePalettes.getBorderColor())
val SurfaceDefault: Color get() = packed(ThemePalettes.getSurfaceColor())
val SurfaceRaised: Color get() = packed(ThemePalettes.getPalette().errorColor)
val SurfaceMuted: Color get() = packed(ThemePalettes.getBaseColor())
val BorderDefault: Color get() = packed(ThemePalettes.getTranslucentWhite())
val BorderRaised: Color get() = packed(ThemePalettes.getPalette().containerColor)

/** True on a TV (D-pad) layout; the app is a TV app first, so that is the default. */
val LocalTvMode = compositionLocalOf { true }
