// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

object ListOps {
    @JvmStatic fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
    @JvmStatic fun take(items: Iterable<*>, n: Int): List<*> = items.take(n)
    @JvmStatic fun sortedWith(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = items.sortedWith(comparator)
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
