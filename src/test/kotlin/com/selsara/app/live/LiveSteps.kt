package com.selsara.app.live

import com.selsara.app.start.StartSession

/** Once the new playlist's first sync has landed (until then the app returns to Home), the remote's TV key opens Live TV. */
fun StartSession.openLiveTv() {
    repeat(20) { if (!viewModel.uiState.value.isInitialized) host.step("WAIT:500") }
    listOf("TV", "WAIT:1000").forEach { host.step(it) }
}
