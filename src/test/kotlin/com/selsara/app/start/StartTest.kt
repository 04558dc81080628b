package com.selsara.app.start

import android.view.KeyEvent
import app.core.ToneGenerator2
import com.selsara.app.MainActivity
import com.selsara.app.SelsaRaApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import kotlin.math.roundToInt

/**
 * The program starts as the start command starts it: the manifest's Application, then the launcher
 * intent's activity; a remote key goes through MainActivity.dispatchKeyEvent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class StartTest {
    private val out = File("target/start-test")
    private lateinit var host: StartHost

    @After
    fun stop() {
        if (::host.isInitialized) host.stop()
    }

    @Test
    fun startsFromTheLauncherIntentAndTakesRemoteKeys() {
        host = StartHost(out).start()
        // Home shows while the first start looks for a playlist; with none, onboarding follows.
        repeat(20) { if (host.texts().none { it.contains("Try Demo") }) StartHost.settle(250) }
        assertTrue(RuntimeEnvironment.getApplication() is SelsaRaApplication)
        assertTrue(host.activity is MainActivity)
        assertEquals(960, (host.activity.window.decorView.width / host.activity.resources.displayMetrics.density).roundToInt())
        assertTrue("nothing on screen", host.texts().isNotEmpty())
        // With no playlist the first screen is onboarding: its button row offers the demo.
        assertTrue(host.texts().toString(), host.texts().any { it.contains("Try Demo") })
        assertTrue(File(out, "00-start.png").length() > 0)

        // A D-pad key-down stamps the navigation feedback time before the key is dispatched on.
        ToneGenerator2.lastFeedbackMs.set(0L)
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(ToneGenerator2.lastFeedbackMs.get() > 0L)
        // With no playlist the Settings key is not taken by the activity's shortcuts.
        assertEquals(false, host.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SETTINGS)))
    }
}
