// Merged lambda z7; kind 19 cancels a future when the continuation waiting on it is cancelled.
package app.core

import java.util.concurrent.Future

class z7(@Suppress("unused") private val kind: Int, private val future: Future<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
