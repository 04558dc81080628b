/*
 * Shared single-argument functions picked by kind: casts that return null, a value-to-Color2
 * conversion, and a logger for errors.
 */
package app.core

import android.util.Log
import java.util.concurrent.CancellationException

class FunctionDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> (obj as Number).toInt()
            // false gives the unset color; any other value must be an ARGB Int, or the cast
            // throws.
            1 -> return if (obj == false) {
                Color2(Color2.UNSET)
            } else {
                Color2(ColorUtils.fromArgb(obj as Int))
            }
            2 -> {
                val e = obj as Throwable?
                if (e != null && e !is CancellationException && CameraLog.isErrorLoggable()) {
                    Log.e("CXCP", "Surface setup error!", e)
                }
                return Unit
            }
            else -> obj as PlaybackConfig
        }
        // Kinds 0 and 3, and any unknown kind, end here after a cast that throws on a wrong type.
        return null
    }

    companion object {
        val INT_TO_NULL = FunctionDispatcher(0)
        val COLOR_FROM_VALUE = FunctionDispatcher(1)
        val SURFACE_ERROR_LOGGER = FunctionDispatcher(2)
        val CONFIG_TO_NULL = FunctionDispatcher(3)
    }
}
