// R8 outline holder m50: string building helpers its callers share.
package app.core

object m50 {
    /** A StringBuilder holding a, b and c, to be appended to further. */
    @JvmStatic
    fun p(a: String?, b: Int, c: String?): StringBuilder = StringBuilder().append(a).append(b).append(c)

    /** a followed by b. */
    @JvmStatic
    fun B(a: String?, b: Any?): String = a + b
}
