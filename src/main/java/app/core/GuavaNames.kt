// Guava and androidx.concurrent names under the names the decompiled files use.
package app.core

import com.google.common.util.concurrent.ListenableFuture

/** com.google.common.util.concurrent.ListenableFuture (minified). */
typealias vf2 = ListenableFuture<*>

/** com.google.common.base.Optional (minified). */
typealias kx1 = com.google.common.base.Optional<Any?>

/** androidx.concurrent.futures.CallbackToFutureAdapter.Completer (minified). */
typealias nz = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

/** Guava Uninterruptibles (minified): e = getUninterruptibly. */
object v2 {
    @JvmStatic
    fun e(future: java.util.concurrent.Future<*>): Any? = com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future)
}

/** Guava DirectExecutor (minified). */
object zu0 {
    @JvmField
    val INSTANCE: java.util.concurrent.Executor = com.google.common.util.concurrent.MoreExecutors.directExecutor()
}
