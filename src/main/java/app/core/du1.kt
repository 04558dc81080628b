// R8's merged statics du1 as ComposeLambda reads them: D() is the colour of the player's pill surfaces, the
// palette's primary container (as the other player overlay surfaces use).
package app.core

object du1 {
    @JvmStatic
    fun D(): Long = ThemePalettes.getPrimaryContainerColor()
}
