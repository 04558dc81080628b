package com.selsara.app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part of the start, as Android does it: the Application named in the manifest (Robolectric
 * creates it once the device is set up as a TV box), then the activity that the launcher intent resolves to,
 * created and resumed; then the remote's keys go to the window that has focus (the activity's, through
 * Activity.dispatchKeyEvent, or the top dialog). After each step it prints the texts on screen
 * (Compose semantics tree and views) and saves a PNG of the window to [outDir].
 */
class StartHost(private val outDir: File, private val log: (String) -> Unit = ::println) {
    lateinit var controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()
    private var step = 0
    private var toasts = ShadowToast.shownToastCount()

    /** Starts the launcher activity with the launcher intent, outside touch mode like a TV. */
    fun start(): StartHost {
        StartDevice.television()
        val app = RuntimeEnvironment.getApplication()
        log("application: ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            ?: error("no activity answers the launcher intent in the manifest")
        launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        log("launcher activity: ${info.name}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Frames come at the display's pace as the looper's clock moves: left unpaused, Robolectric draws
        // each next frame at once, and a screen with an endless animation never lets the looper go idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        controller = Robolectric.buildActivity(type, launch).setup()
        idle(500)
        show("start")
        return this
    }

    /**
     * Feeds one step given on the command line: UP DOWN LEFT RIGHT OK BACK MENU HOME, PLAY PAUSE, 0-9,
     * a key name as KeyEvent knows it (KEYCODE_GUIDE), WAIT:ms, HOLD:key (a held key: HOLD:OK is a long press),
     * or text:... typed into the focused field.
     */
    fun step(token: String) {
        val t = token.trim()
        when {
            t.isEmpty() -> return
            t.startsWith("text:") -> {
                val events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(t.substring(5).toCharArray())
                events?.forEach { dispatch(it) }
            }
            t.uppercase().startsWith("WAIT:") -> settle(t.substring(5).toLong())
            t.uppercase().startsWith("HOLD:") -> hold(keyCode(t.substring(5)))
            else -> press(keyCode(t))
        }
        settle(300)
        show(t)
    }

    fun press(code: Int): Boolean {
        val down = dispatch(KeyEvent(KeyEvent.ACTION_DOWN, code))
        val up = dispatch(KeyEvent(KeyEvent.ACTION_UP, code))
        idle()
        return down || up
    }

    /**
     * A held key, as the input dispatcher sends it: the key-down, after the long-press timeout its first repeat
     * (flagged long press) and a second one, then the key-up, all to the window that took the key-down (a menu
     * that the long press opens above it never saw the key go down).
     */
    fun hold(code: Int): Boolean {
        val start = SystemClock.uptimeMillis()
        val window = StartDevice.focusedWindow(activity)
        val send = { event: KeyEvent -> dispatch(event, window) }
        var handled = send(KeyEvent(start, start, KeyEvent.ACTION_DOWN, code, 0))
        settle(ViewConfiguration.getLongPressTimeout().toLong())
        val now = SystemClock.uptimeMillis()
        handled = send(KeyEvent.changeFlags(KeyEvent(start, now, KeyEvent.ACTION_DOWN, code, 1), KeyEvent.FLAG_LONG_PRESS)) || handled
        settle(ViewConfiguration.getKeyRepeatDelay().toLong())
        handled = send(KeyEvent(start, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, code, 2)) || handled
        handled = send(KeyEvent(start, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0)) || handled
        idle()
        return handled
    }

    /**
     * Sends a key to the window that has focus, as Android does: the activity's window (through
     * MainActivity.dispatchKeyEvent), or the top dialog or focusable popup while one is up.
     */
    fun dispatch(event: KeyEvent, window: View = StartDevice.focusedWindow(activity)): Boolean {
        val handled = if (window === activity.window.decorView) activity.dispatchKeyEvent(event) else window.dispatchKeyEvent(event)
        // As ViewRootImpl does with an unhandled D-pad key when no view holds focus: the window's
        // default focus is restored (after a focused screen left, the next arrow puts focus back in).
        if (!handled && event.action == KeyEvent.ACTION_DOWN && event.keyCode in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_RIGHT &&
            window.findFocus() == null) {
            window.restoreDefaultFocus()
        }
        return handled
    }

    /**
     * Texts on screen: every Compose root's merged semantics tree, then the views' own texts; "*" marks
     * focus (the focused node's text, or the texts inside a focused node that has none) and [...] a text field's content.
     */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        // A focused node without a text of its own (a poster card focusable as a whole) marks the texts inside it.
        fun semantics(n: SemanticsNode, inFocused: Boolean = false) {
            val label = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            val field = n.config.getOrNull(SemanticsProperties.EditableText)?.let { "[${it.text}]" }
            val text = listOfNotNull(label, field).joinToString(" ").ifEmpty { null }
                ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            val focused = n.config.getOrNull(SemanticsProperties.Focused) == true
            if (text != null) out.add(if (focused || inFocused) "*$text" else text) else if (focused) out.add("*(focused)")
            n.children.forEach { semantics(it, inFocused || (focused && text == null)) }
        }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) semantics(v.semanticsOwner.rootSemanticsNode)
            if (v is TextView && v.text.isNotEmpty()) out.add((if (v.isFocused) "*" else "") + v.text)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The activity's window, then the windows above it (dialogs).
        val global = android.view.WindowManagerGlobal.getInstance()
        (listOf(activity.window.decorView) + global.viewRootNames.map { global.getRootView(it) }).distinct().forEach { walk(it) }
        return out
    }

    /** Prints the screen's texts and saves its PNG; returns the PNG. */
    fun show(label: String): File {
        val texts = texts()
        val png = screenshot(File(outDir, "%02d-%s.png".format(step++, label.replace(Regex("[^A-Za-z0-9_-]"), "_").take(24))))
        log("== $label  (${png.path})")
        texts.forEach { log("  $it") }
        if (texts.isEmpty()) log("  (no text on screen)")
        // A toast shown since the last step (Robolectric keeps toasts out of the window's views).
        if (ShadowToast.shownToastCount() > toasts) log("  toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        return png
    }

    /** The window through PixelCopy (Robolectric's native renderer, with shadows). */
    fun screenshot(file: File): File {
        val window = activity.window
        val decor = window.decorView
        val bmp = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(window, bmp, { result = it }, Handler(Looper.getMainLooper()))
        val end = System.currentTimeMillis() + 5_000
        while (result == -1 && System.currentTimeMillis() < end) idle(10)
        if (result != PixelCopy.SUCCESS) decor.draw(android.graphics.Canvas(bmp))
        file.absoluteFile.parentFile!!.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Ends the activity the way the host does and drains the looper for the next start. */
    fun stop() {
        controller.pause().stop().destroy()
        idle(1000)
    }

    companion object {
        /**
         * Lets [ms] pass on the looper. State written outside a frame reaches Compose first: Compose's global snapshot
         * manager posts that notice on the dispatcher of the first test in the process only, so later tests never got it.
         */
        fun idle(ms: Long = 100) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        }

        /** Lets [ms] pass on the looper's clock and the wall clock alike, so network and IO work lands too. */
        fun settle(ms: Long) = repeat(maxOf(1L, ms / 50).toInt()) { Thread.sleep(50); idle(50) }

        fun keyCode(name: String): Int {
            val n = name.uppercase()
            return when (n) {
                "UP" -> KeyEvent.KEYCODE_DPAD_UP
                "DOWN" -> KeyEvent.KEYCODE_DPAD_DOWN
                "LEFT" -> KeyEvent.KEYCODE_DPAD_LEFT
                "RIGHT" -> KeyEvent.KEYCODE_DPAD_RIGHT
                "OK", "CENTER" -> KeyEvent.KEYCODE_DPAD_CENTER
                "ENTER" -> KeyEvent.KEYCODE_ENTER
                "BACK" -> KeyEvent.KEYCODE_BACK
                "MENU" -> KeyEvent.KEYCODE_MENU
                "HOME" -> KeyEvent.KEYCODE_HOME
                "PLAY" -> KeyEvent.KEYCODE_MEDIA_PLAY
                "PAUSE" -> KeyEvent.KEYCODE_MEDIA_PAUSE
                else -> if (n.length == 1 && n[0] in '0'..'9') KeyEvent.KEYCODE_0 + (n[0] - '0')
                else KeyEvent.keyCodeFromString(if (n.startsWith("KEYCODE_")) n else "KEYCODE_$n")
                    .takeIf { it != KeyEvent.KEYCODE_UNKNOWN } ?: error("unknown key: $name")
            }
        }
    }
}
