package com.selsara.app.start

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.shadows.ShadowUIModeManager
import org.robolectric.util.ReflectionHelpers

/** The device the start presents, as a TV box is: its UI mode, its features, and the window its keys go to. */
object StartDevice {
    /**
     * A TV box: television UI mode, leanback and no touchscreen, in the shadows' state that every context's
     * UiModeManager and PackageManager read. Set before the Application is created (robolectric.properties makes it
     * lazy), as the Application's first work already asks.
     */
    fun television() {
        ReflectionHelpers.setStaticField(ShadowUIModeManager::class.java, "sharedCurrentModeType", Configuration.UI_MODE_TYPE_TELEVISION)
        val features = ReflectionHelpers.getStaticField<MutableMap<String, Boolean>>(ShadowPackageManager::class.java, "systemFeatureList")
        features[PackageManager.FEATURE_LEANBACK] = true
        features[PackageManager.FEATURE_TOUCHSCREEN] = false
    }

    /**
     * The window that has focus, as the window manager picks it: the top window that can take focus and is shown
     * (a dialog over the activity while one is up; a toast or a non-focusable popup never), else the activity's.
     */
    fun focusedWindow(activity: Activity): View {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
        val params = ReflectionHelpers.getField<List<WindowManager.LayoutParams>>(global, "mParams").toList()
        return views.indices.reversed().firstOrNull { i ->
            val view = views[i]
            view.isAttachedToWindow && view.visibility == View.VISIBLE && activityOf(view.context) === activity &&
                params.getOrNull(i)?.let { it.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 } == true
        }?.let { views[it] } ?: activity.window.decorView
    }

    /** The activity a window's context wraps (a dialog's theme wrapper, a popup's view context); null for the application's. */
    private fun activityOf(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }
}
