/*
 * Suspends the caller until the wrapped source's await returns.
 */
package app.core

class SourceAwaiter(private val source: DataSource3) {
    suspend fun await() {
        source.await()
    }
}
