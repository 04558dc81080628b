// R8-merged static holder v65: preconditions, executors and foundation's clickable, member by member.
package app.core

object v65 {
    /** Guava Preconditions.checkNotNull(value, message). */
    @JvmStatic
    fun <T> A(value: T?, message: Any?): T = com.google.common.base.Preconditions.checkNotNull(value, message)

    /** Guava Preconditions.checkState(expression, message), the message first. */
    @JvmStatic
    fun B(message: Any?, expression: Boolean) = com.google.common.base.Preconditions.checkState(expression, message)

    /** CameraX CameraXExecutors.directExecutor(). */
    @JvmStatic
    fun N(): java.util.concurrent.Executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()

    /** kotlinx.coroutines.flow.internal.NO_VALUE (internal to kotlinx): the marker shareIn compares its initial value with. */
    @JvmField
    val f: Any = Any()
}
