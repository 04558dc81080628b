package com.selsara.app.live

import com.selsara.app.settings.click
import com.selsara.app.start.StartSession

/**
 * The remote's TV key opens Live TV. When onboarding's last OK has already landed on Home's hero
 * (the playlist was added a key earlier) the movie it started is stopped first: no key closes the
 * standalone player yet, and over it the TV key does nothing.
 */
fun StartSession.openLiveTv() {
    if (viewModel.uiState.value.showStandalonePlayer) host.activity.runOnUiThread { viewModel.stopPlayback() }
    listOf("TV", "WAIT:1000").forEach { host.step(it) }
}

/**
 * From Home's hero: LEFT into the sidebar (Home), [downs] items down, OK. The cloud stand-in offers an
 * app update on start, and while its dialog is up the sidebar takes no OK: its Later closes it first.
 */
fun StartSession.openFromSidebar(downs: Int) {
    if (viewModel.uiState.value.showUpdateDialog) host.click("Later")
    (listOf("WAIT:500", "LEFT") + List(downs) { "DOWN" } + listOf("OK", "WAIT:2000")).forEach { host.step(it) }
}
