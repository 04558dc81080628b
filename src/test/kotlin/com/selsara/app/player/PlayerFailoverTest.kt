package com.selsara.app.player

import com.selsara.app.live.openLiveTv
import com.selsara.app.start.StartSession
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A channel whose provider refuses its stream: the player reconnects as its recovery plan says and plays once the
 * host answers; on a server code's playlist it moves on to the code's other host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class PlayerFailoverTest {
    @Test
    fun aRefusedStreamReconnectsAndPlays() = StartSession.run("player-failover") {
        addXtreamPlaylist()
        openLiveTv()
        provider.refusingStreams = true
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK").forEach { host.step(it) }
        val telemetry = viewModel.player.telemetryState
        var waited = 0
        while (telemetry.value.recoveryMessage == null && waited++ < 30) host.step("WAIT:500")
        assertTrue("${telemetry.value}", telemetry.value.recoveryMessage.orEmpty().contains("reconnecting (1/"))
        provider.refusingStreams = false
        host.step("WAIT:2000")
        val exo = viewModel.player.playerState.value!!
        assertTrue("${exo.playerError}", exo.isPlaying)
    }

    @Test
    fun aRefusedStreamShowsItsRecoveryOnScreenThenTheError() = StartSession.run("player-failover-card") {
        addXtreamPlaylist()
        openLiveTv()
        provider.refusingStreams = true
        // OK plays the channel in the list's preview, a second OK opens it full screen.
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK", "WAIT:500", "OK").forEach { host.step(it) }
        var waited = 0
        while (host.texts().none { it.contains("reconnecting (1/") } && waited++ < 30) host.step("WAIT:500")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("reconnecting (1/") })
        // Once every step of the plan failed, the error stays on screen.
        waited = 0
        while (viewModel.player.telemetryState.value.errorText == null && waited++ < 60) host.step("WAIT:500")
        val error = viewModel.player.telemetryState.value.errorText
        assertNotNull(error)
        assertTrue(host.texts().toString(), host.texts().any { it.removePrefix("*") == error })
    }

    @Test
    fun aRefusedHostFallsOverToTheServerCodesOtherHost() = StartSession.run("player-failover-host") {
        // Linking from onboarding shows a pairing code; the web portal sends the two-host server code's playlist to it.
        closeUpdateDialog()
        listOf("OK", "WAIT:4000").forEach { host.step(it) }
        val code = viewModel.uiState.value.pairingSession?.code
        assertNotNull(code)
        cloud.submitPlaylist(code!!, """{"name":"Twin","type":"xtream","serverCode":"TWIN2","username":"viewer","password":"secret1"}""")
        host.step("WAIT:6000")
        openLiveTv()
        provider.refusingStreams = true
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK").forEach { host.step(it) }
        val exo = { viewModel.player.playerState.value }
        var waited = 0
        while (exo()?.isPlaying != true && waited++ < 30) host.step("WAIT:500")
        val url = exo()?.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(url, url.startsWith(provider.backupBaseUrl + "/live/viewer/secret1/"))
        assertTrue("${viewModel.player.telemetryState.value}", exo()!!.isPlaying)
    }
}
