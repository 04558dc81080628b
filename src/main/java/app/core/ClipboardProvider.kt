/*
 * Looks up the platform clipboard service from a context and exposes it through ClipboardAccess.
 */
package app.core

import android.content.ClipboardManager
import android.content.Context

class ClipboardProvider(context: Context) : ClipboardAccess {
    /**
     * Resolved once at construction; the cast throws if the service is null or of another type.
     */
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
