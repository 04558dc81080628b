/*
 * Fills a view's outline according to an integer mode that is fixed when the provider is built, so
 * one class can serve several outline behaviours.
 */
package app.core

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class ClipOutlineProvider(private val mode: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                outline.setRect(0, 0, view.width, view.height)
                // Zero alpha keeps this full-bounds rectangle from casting a shadow.
                outline.alpha = 0f
            }
            1 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
            2 -> {
                val clip = if (view is OutlineView) view.clipOutline else null
                // A view that is not an OutlineView, or one without a clip, keeps the outline as
                // passed in.
                if (clip != null) outline.set(clip)
            }
            else -> view.castViewLayer()
        }
    }
}
