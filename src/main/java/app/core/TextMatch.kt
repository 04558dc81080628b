// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

object TextMatch {
    @JvmStatic fun equalsIgnoreCase(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}
