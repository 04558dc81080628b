package app.core

import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import com.selsara.app.data.repository.pushAccountProfileToBunny

/**
 * kind picks the branch in invoke, where owner, payload and host are cast back, so a kind paired
 * with the wrong arguments fails with ClassCastException.
 */
class PlaylistSyncAction private constructor(
    private val kind: Int,
    private val longValue: Long,
    private val owner: Any?,
    private val payload: Any?,
    private val host: Any?
) {

  constructor(delayMs: Long, viewModel: MainViewModel) : this(7, delayMs, null, viewModel, null)

  /**
   * The caller supplies kind directly; any value outside 0 to 6 runs the delayed profile-sync
   * branch.
   */
  constructor(owner: Any?, longValue: Long, payload: Any?, kind: Int) : this(kind, longValue, owner, payload, null)

  constructor(scrollHost: ScrollHost, longValue: Long, queue: StepQueue, item: StepItem) :
      this(3, longValue, queue, item, scrollHost)

  constructor(viewModel: MainViewModel, playlist: PlaylistEntity, channel: LiveChannelEntity, longValue: Long) :
      this(6, longValue, playlist, channel, viewModel)

  @Suppress("UNCHECKED_CAST")
  public suspend operator fun invoke(scope: Any?) {

    when (kind) {
      0 -> {
        // Emits the press, optionally after the indication delay, and remembers it on the target
        val target = owner as PressTarget
        if (target.shouldDelayPress()) {
          delay(pressIndicationDelay)
        }
        val press = PressEvent(longValue)
        (payload as InteractionSink).emit(press)
        target.currentPress = press
      }
      1 -> {
        // Waits for the pending job, then emits a press immediately followed by its release
        val sink = payload as InteractionSink
        (owner as PressJob).join()
        val press = PressEvent(longValue)
        val release = ReleaseEvent(press)
        sink.emit(press)
        sink.emit(release)
      }
      2 -> {
        val source = owner as FlingSource
        val receiver = scope as ScrollReceiver
        val start = source.speedFor(longValue)
        animateFrom(start, null, FlingStep(payload as FlingState, source, receiver, 6))
      }
      3 -> {
        val pending = (host as ScrollHost).pendingStep
        if (pending != null) {
          PendingStep(pending.subject, 0).run()
        }
        (owner as StepQueue).submit(payload as StepItem)
      }
      4 -> {
        // Cancels any previous press before emitting and storing the new one
        val sink = payload as InteractionSink?
        val pressState = owner as StateHolder
        val previous = pressState.value as PressEvent?
        if (previous != null) {
          val cancel = CancelEvent(previous)
          sink?.emit(cancel)
          pressState.value = null
        }
        val press = PressEvent(longValue)
        sink?.emit(press)
        pressState.value = press
      }
      5 -> {
        val viewModel = owner as MainViewModel
        val missing: List<String> = payload as List<String>
        // Epoch seconds. The window runs from 6 hours back to 18 hours ahead, e.g. now 100000
        // gives 78400 to 164800.
        val now: Long = System.currentTimeMillis() / 1000
        // A failed fetch becomes an empty map, so nothing is merged and no error escapes.
        val batch = runCatching {
          viewModel.repository.getEpgForChannelsBatch(
              longValue, missing, now - 6L * 3600, now + 18L * 3600)
        }.getOrDefault(emptyMap())
        if (batch.isNotEmpty()) {
          val active: PlaylistEntity? = viewModel.uiState.value.activePlaylist
          // The active playlist may have changed during the fetch, and results for any other
          // playlist are dropped.
          if (active?.id == longValue) {
            // On a key present in both maps, the batch entry wins.
            viewModel.uiState.update { it.copy(epgData = it.epgData + batch) }
          }
        }
      }
      6 -> {
        (host as MainViewModel).loadChannelEpg(owner as PlaylistEntity, payload as LiveChannelEntity, longValue)
      }
      else -> {
        // Restores the account profile once per playlist, then pushes the current settings
        val viewModel = payload as MainViewModel
        val firedSet: ConcurrentHashMap.KeySetView<Long, Boolean> = viewModel.demoPlaylistIds
        delay(longValue)
        val current: PlaylistEntity = viewModel.uiState.value.activePlaylist ?: return
        if (current.type == PlaylistType.DEMO) {
          return
        }
        // The pull reports its failure in the Result. "No backup yet" and "no profile key" fail with
        // IllegalStateException and go on to the push; any other failed pull skips the push (it would
        // overwrite the cloud profile with unrestored settings) and is retried on the next sync.
        if (!firedSet.contains(current.id)) {
          val pullError = viewModel.repository.pullAndRestoreAccountProfile(current).exceptionOrNull()
          if (pullError != null && pullError !is IllegalStateException) return
          firedSet.add(current.id)
        }
        val push: PlayerSettings = viewModel.uiState.value.settings
        // Not wrapped in runCatching, so a failed push propagates to the caller.
        viewModel.repository.pushAccountProfileToBunny(current, push.parentalPin, push.defaultSubtitleLanguage, push.defaultAudioLanguage)
      }
    }
  }
}
