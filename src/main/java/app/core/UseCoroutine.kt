/*
 * Calls u30.j with g7(index) on a resource from holder and closes it afterwards; a
 * CancellationException yields qx4.l instead, with tt4.N run again on that path.
 */
package app.core

import java.util.concurrent.CancellationException
import app.core.g7
import app.core.qx4
import app.core.tt4
import app.core.u30

@Suppress("UNCHECKED_CAST")
suspend fun <T> UseCoroutine(holder: qx4, index: Int): T {
    tt4.N("CXCP")
    return try {
        (holder.c.a().j() as AutoCloseable?).use { resource ->
            (resource as u30).j(g7(index)) as T
        }
    } catch (e: CancellationException) {
        tt4.N("CXCP")
        qx4.l as T
    }
}
