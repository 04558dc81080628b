// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

/** The path fill type of the home icons: 0 = PathFillType.NonZero. */
object PathAlignment {
    @JvmField val value: Int = 0
}
