package app.core

import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// PlayerController's start, engine and settings entry points. They stand apart from the class only
// while PlaybackCoroutine.java is out of the build; they belong in PlayerController as members
// (the Java callers call them so).

/** Starts [request] on [url] with [settings]; the body is PlaybackCoroutine state 1. */
fun PlayerController.startPlayback(request: PlaybackRequest, settings: PlayerSettings, url: String) {
    if (released) return
    @Suppress("UNCHECKED_CAST")
    scope.launch(block = PlaybackCoroutine(null, this, url, settings, request) as suspend CoroutineScope.() -> Unit)
}

fun PlayerController.applySettings(settings: PlayerSettings) = SettingsApplier(this, settings).apply()

/** Restarts the current request on [mode] at the position reached. */
fun PlayerController.switchEngine(mode: PlayerEngineMode) {
    if (released) return
    if (settings.engineMode != mode) settings = settings.copy(engineMode = mode)
    val request = requestState.value ?: return
    startPlayback(
        request.copy(startPositionMs = resumePositionFor(request)),
        settings,
        if (resolvedUrl.isBlank()) request.streamUrl else resolvedUrl,
    )
}
