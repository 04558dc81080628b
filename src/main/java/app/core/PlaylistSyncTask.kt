/*
 * A single suspend function object runs one of many unrelated coroutine jobs, picked by an integer
 * kind fixed at construction. Each job reads up to four untyped slots (W, X, Y, Z). Each
 * constructor places its arguments into those slots in its own order, and invoke casts the slots
 * back to the types the chosen job expects, so a slot's meaning depends entirely on the kind. The
 * jobs share upstream flows into a MutableSharedFlow, sequence animation and focus for Compose
 * screens, run blocks under a mutex, a transaction context or a replaceable session, and update
 * PairingViewModel state for playlists, series and sport matches. Kind 5 spawns kind 4 tasks to
 * handle sharing commands.
 */
package app.core

import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.IntRect
import androidx.room.RoomDatabase
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.HomeLiveHubClient
import com.selsara.app.data.remote.LiveSportMatchItem
import com.selsara.app.data.remote.WorldNewsArticleItem
import com.selsara.app.data.remote.fetchFullNewsArticleParagraphs
import com.selsara.app.data.repository.pushAccountProfileToBunny
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.core.d10
import app.core.ee
import app.core.eg0
import app.core.fm3
import app.core.g01
import app.core.g90
import app.core.hg
import app.core.iq4
import app.core.ir
import app.core.ja1
import app.core.jd2
import app.core.jt0
import app.core.jt2
import app.core.jx4
import app.core.lg
import app.core.nc
import app.core.oa4
import app.core.pc
import app.core.qc2
import app.core.qd
import app.core.qx4
import app.core.rk2
import app.core.ro4
import app.core.rt1
import app.core.s50
import app.core.sk2
import app.core.t24
import app.core.tz1
import app.core.u
import app.core.up3
import app.core.uz1
import app.core.v5
import app.core.v65
import app.core.vd2
import app.core.w30
import app.core.w5
import app.core.x50
import app.core.xh0
import app.core.xk2

/**
 * The slots are read only through casts inside invoke's branches, so a constructor and the kind it
 * passes must agree on slot order; a mismatch shows up as a ClassCastException when the task is
 * invoked, not when it is built.
 */
class PlaylistSyncTask private constructor(
    private val kind: Int,
    private val slotW: Any?,
    private val slotX: Any?,
    private val slotY: Any?,
    private val slotZ: Any?
) : suspend (Any?) -> Any? {

    /**
     * Five-argument form: o1 through o4 land in W, X, Y and Z in that order.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, o4: Any?, kind: Int) : this(kind, o1, o2, o3, o4)

    /**
     * Four-argument form leaves W null and fills X, Y and Z, so it suits only kinds whose branch
     * never reads W.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, kind: Int) : this(kind, null, o1, o2, o3)

    /** The Java callers' form, with the unused completion before the kind; slots as the five-argument form. */
    @Suppress("UNUSED_PARAMETER")
    constructor(o1: Any?, o2: Any?, o3: Any?, o4: Any?, completion: Continuation<*>?, kind: Int) : this(kind, o1, o2, o3, o4)

    /**
     * Three-argument form fills only Y and Z, leaving W and X null.
     */
    constructor(o1: Any?, o2: Any?, kind: Int) : this(kind, null, null, o1, o2)

    /**
     * Kind 3 stores the map in W and the loader in X, which is the order awaitLoaderResult reads
     * them back.
     */
    constructor(loader: jt0, map: Map<*, *>, jx: jx4, xh: xh0) : this(3, map, loader, jx, xh)

    /**
     * Kind 4 carries no sharing policy; the initial value sits in Z and is read only on
     * STOP_AND_RESET_REPLAY_CACHE.
     */
    constructor(upstream: Flow<*>, shared: MutableSharedFlow<*>, initialValue: Any?) :
        this(4, null, upstream, shared, initialValue)

    /**
     * Kind 18: the initializer goes in X, the shared reference in Y and the session body in Z.
     */
    constructor(
        sessionInitializer: (CoroutineScope) -> Any?,
        reference: AtomicReference<*>,
        session: suspend (Any?) -> Any?
    ) : this(18, null, sessionInitializer, reference, session)

    /**
     * Kind 13: the owner in Y must expose a Mutex through its V field, because runLocked casts it
     * directly.
     */
    constructor(owner: xk2, block: suspend CoroutineScope.() -> Any?) : this(13, null, null, owner, block)

    /**
     * Kind 5 moves the initial value into W so that launchSharing can hand it on to each kind 4
     * task it creates.
     */
    constructor(started: SharingStarted, upstream: Flow<*>, shared: MutableSharedFlow<*>, initialValue: Any?) :
        this(5, initialValue, started, upstream, shared)

    /**
     * Kind 26: the view model goes in X, the display name in Y and the loading block in Z.
     */
    constructor(viewModel: PairingViewModel, playlistName: String, loader: suspend () -> PlaylistEntity) :
        this(26, null, viewModel, playlistName, loader)

    /**
     * Kind 27 has no branch of its own in invoke; it reaches awaitTransformResult through the else
     * case, as would any kind above 26.
     */
    constructor(transformer: qx4, jx: jx4, map: Map<*, *>, xh: xh0) : this(27, map, transformer, jx, xh)

    /**
     * Wraps the three slots and the receiver into an nc block and runs it in a child
     * coroutineScope, so the call returns only after every child it launches has finished.
     */
    private suspend fun runScopedHandler(receiver: qd): Any? =
        coroutineScope(nc(receiver, slotX as Function1<*, *>, slotY as pc, slotZ as qc2, null, 0))

    @Suppress("UNCHECKED_CAST")
    private suspend fun animateToLatestTarget(): Any? {
        val animatable = slotX as Animatable<Any?, AnimationVector>
        // Comparison uses ==, so a target equal to the current one skips both the animation and
        // the callback.
        if (slotW == animatable.targetValue) return Unit
        // animateTo suspends until the animation ends. The callback from Z therefore runs
        // afterwards with the settled value, and runs only if the state currently holds a non-null
        // function.
        animatable.animateTo(slotW, (slotY as State<AnimationSpec<Any?>>).value)
        (slotZ as State<((Any?) -> Unit)?>).value?.invoke(animatable.value)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun captureScrollImage() {
        val rect = slotY as Rect
        val captured = eg0.a(
            slotW as eg0,
            slotX as ScrollCaptureSession,
            IntRect(rect.left, rect.top, rect.right, rect.bottom)
        )
        (slotZ as Consumer<Rect>).accept(captured.toAndroidRect())
    }

    private suspend fun awaitLoaderResult(): Any? =
        jt0.j(slotX as jt0).i(slotW as Map<*, *>, slotY as jx4, slotZ as xh0).D()

    @Suppress("UNCHECKED_CAST")
    private suspend fun applySharingCommand(command: SharingCommand) {
        val shared = slotY as MutableSharedFlow<Any?>
        when (command) {
            SharingCommand.START -> (slotX as Flow<Any?>).collect(shared)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                if (slotZ === v65.f) shared.resetReplayCache() else shared.tryEmit(slotZ)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun launchSharing() {
        val started = slotX as SharingStarted
        val upstream = slotY as Flow<Any?>
        val shared = slotZ as MutableSharedFlow<Any?>
        // Identity comparison: only the shared Eagerly and Lazily instances take these paths, and
        // anything else is treated as a command-driven policy.
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return
        }
        if (started !== SharingStarted.Lazily) {
            // Commands derived from the subscriber count; each one is handled by a fresh task of kind 4
            val commands = sk2.A(sk2.A(ja1(sk2.d0(shared.subscriptionCount, oa4(started, null)), v5(2, 6, null))))
            sk2.v(commands, PlaylistSyncTask(upstream, shared, slotW))
            return
        }
        // Suspends until the subscription count satisfies the x50 predicate, then collects the
        // upstream into the shared flow for as long as this coroutine lives.
        shared.subscriptionCount.first(x50(2, 1, null))
        upstream.collect(shared)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun focusAndHideKeyboard() {
        delay(30L)
        runCatching { (slotY as FocusRequester).requestFocus() }
        (slotX as SoftwareKeyboardController?)?.hide()
        delay(320L)
        (slotZ as MutableState<Boolean>).value = true
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadFullArticle() {
        delay(50L)
        requestFocusSafely(slotW as FocusRequester)
        val item = slotX as WorldNewsArticleItem
        val paragraphs = fetchFullNewsArticleParagraphs(item.url, item.summary)
        if (paragraphs.isNotEmpty()) {
            (slotY as MutableState<Any?>).value = paragraphs
        }
        (slotZ as MutableState<Boolean>).value = false
    }

    private suspend fun focusSportMatchChannels() {
        // Does nothing while channels are still loading. A later run of this task, once loading
        // ends, does the focusing.
        if ((slotW as SportMatchDetail).channelsLoading) return
        delay(55L)
        val fallback = slotZ as FocusRequester
        // With channels present, focus goes to Y and falls back to Z when that request fails; with
        // no channels it goes straight to Z.
        if ((slotX as List<*>).isNotEmpty()) {
            if (!requestFocusSafely(slotY as FocusRequester)) {
                requestFocusSafely(fallback)
            }
        } else {
            requestFocusSafely(fallback)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun rotateFeaturedCards(): Nothing {
        val items = slotY as List<*>
        val shine = slotX as Animatable<Float, AnimationVector1D>
        val index = slotZ as MutableIntState
        val rotation = slotW as Animatable<Float, AnimationVector1D>
        index.intValue = 0
        rotation.snapTo(0f)
        shine.snapTo(-0.35f)
        shine.animateTo(1.35f, tween(760, easing = g01.a))
        delay(220L)
        rotation.animateTo(-90f, tween(195, easing = g01.b))
        rotation.snapTo(90f)
        rotation.animateTo(0f, spring(0.62f, 360f))
        // Flip to the next card every cycle
        while (true) {
            delay(2250L)
            rotation.animateTo(-90f, tween(220, easing = g01.b))
            // The size check keeps the index at 0 for zero or one item and also avoids a modulo by
            // zero. With three items the index runs 0, 1, 2, 0.
            if (items.size > 1) {
                index.intValue = (index.intValue + 1) % items.size
            }
            shine.snapTo(-0.3f)
            rotation.snapTo(90f)
            rotation.animateTo(0f, spring(0.62f, 350f))
            shine.animateTo(1.3f, tween(560, easing = g01.a))
        }
    }

    /**
     * Requests animation frames forever, with the hg callback updating durationScale. When the
     * scale drops to 0, it stops requesting frames and suspends on snapshotFlow until the tz1
     * predicate passes, then resumes the frame loop.
     */
    private suspend fun runInfiniteFrames(scope: CoroutineScope): Nothing {
        // Updated by the frame callback; 0 means animations are disabled
        val durationScale = Ref.FloatRef()
        durationScale.element = 1f
        while (true) {
            withInfiniteAnimationFrameNanos(hg(slotY as MutableState<*>, slotZ as uz1, durationScale, scope, 7))
            if (durationScale.element == 0f) {
                snapshotFlow(ee(24, scope)).first(tz1(2, null))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runOverlayTimers() {
        val pendingIntro = slotZ as MutableState<Boolean>
        val bannerShown = slotX as MutableState<Boolean>
        val bannerVisible = slotY as MutableState<Boolean>
        if (!(slotW as MainUiState).overlaysEnabled) {
            bannerShown.value = false
            bannerVisible.value = false
        } else if (pendingIntro.value) {
            bannerShown.value = true
            bannerVisible.value = false
            delay(4800L)
            pendingIntro.value = false
        } else if (bannerShown.value) {
            bannerVisible.value = true
            delay(10600L)
            bannerVisible.value = false
        }
    }

    private suspend fun focusPlaylistMenu() {
        val state = slotW as MainUiState
        if (!state.isPlaylistMenuOpen) return
        delay(55L)
        // Fallback order is X, then Y, then Z, and X is tried only when there is more than one
        // playlist. With exactly one playlist, Y is tried first and Z only if Y fails.
        if ((state.playlists.size <= 1 || !requestFocusSafely(slotX as FocusRequester)) &&
            !requestFocusSafely(slotY as FocusRequester)
        ) {
            requestFocusSafely(slotZ as FocusRequester)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runLocked(scope: CoroutineScope) {
        // Throws CancellationException before waiting on the mutex if the scope is already
        // cancelled, so a cancelled caller never takes the lock.
        scope.coroutineContext.ensureActive()
        val mutex = (slotY as xk2).V as Mutex
        mutex.withLock {
            // The block runs in its own coroutineScope inside the lock, so all of its children
            // finish before the mutex is released.
            coroutineScope(slotZ as suspend CoroutineScope.() -> Any?)
        }
    }

    private suspend fun runWithMutex() {
        (slotY as Mutex).withLock {
            // Same pattern as runLocked, but the mutex comes directly from Y and the block is
            // built from Z.
            coroutineScope(rt1(slotZ as u, null, 12))
        }
    }

    private suspend fun runOnMainImmediate(scope: CoroutineScope) {
        // Main.immediate runs the lg block without a redispatch when the caller is already on the
        // main thread.
        withContext(Dispatchers.Main.immediate, lg(slotX as vd2, slotY as jd2, scope, slotZ as u, null, 5))
    }

    private suspend fun openCamera(): ir {
        val cameraId = slotY as String
        // The opener returns a holder whose a field is null on failure. Both failure paths log
        // under the same tag and return ir(null, null).
        val camera = (slotX as up3).a(cameraId, slotZ as d10, jt2(15)).a
        if (camera == null) {
            Log.e("CXCP", "Failed to open " + w30.b(cameraId) + "!")
            return ir(null, null)
        }
        // Waits for the first state that passes the v5 predicate, and counts the open as
        // successful only if that state is an s50.
        val state = camera.u.first(v5(2, 5, null))
        return if (state is s50) {
            w30.b(cameraId)
            ir(state.a, camera)
        } else {
            Log.e("CXCP", "Failed to open " + w30.b(cameraId) + "!")
            ir(null, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runTransaction(scope: CoroutineScope) {
        // Requires the calling scope to have a dispatcher (the !! throws otherwise). The block
        // runs on that dispatcher with an ro4 element added.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val database = slotX as RoomDatabase
        val transactionContext = dispatcher + ro4(dispatcher)
        val threadContext =
            transactionContext + database.suspendingTransactionContext.asContextElement(transactionContext)
        val continuation = slotY as Continuation<Any?>
        // The result is delivered by resuming the continuation in Y rather than by returning it
        // from this task.
        continuation.resume(withContext(threadContext, slotZ as suspend CoroutineScope.() -> Any?))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runSession(scope: CoroutineScope): Any? {
        val reference = slotY as AtomicReference<t24?>
        val newSession = t24(scope.coroutineContext.job, (slotX as (CoroutineScope) -> Any?)(scope))
        // Cancel the previous session before starting this one
        val previous = reference.getAndSet(newSession)
        if (previous != null) {
            previous.a.cancelAndJoin()
        }
        try {
            return (slotZ as suspend (Any?) -> Any?)(newSession.b)
        } finally {
            // Clears the reference only while it still holds this session. If a newer session has
            // replaced it, the loop ends at once and leaves the newer one in place.
            while (!reference.compareAndSet(newSession, null) && reference.get() === newSession) {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun observeTables(collector: FlowCollector<Any?>): Any? {
        val tableIds = slotY as IntArray
        val tracker = slotX as iq4
        // When the check on these table ids passes, a setup block runs in a separate context
        // before observation begins.
        if (tracker.h.a(tableIds)) {
            withContext(rk2.C(tracker.a, false), w5(tracker, null, 25))
        }
        try {
            return tracker.i.a(g90(fm3(0), collector, slotZ as Array<String>, tableIds))
        } catch (e: Throwable) {
            tracker.h.b(tableIds)
            throw e
        }
    }

    private suspend fun promotePlaybackHost(viewModel: PairingViewModel, request: PlaybackRequest, host: String) {
        viewModel.repository.promoteWorkingPlaylistHost(request.playlistId, host)
        // Channels are reloaded only when the promoted playlist is the active one. The cache is
        // cleared first so stale entries are not served, and the reload is capped at 600 channels.
        if (viewModel.activePlaylistId == request.playlistId) {
            viewModel.channelCache.clear()
            viewModel.liveChannels = viewModel.repository.getAllLiveChannelsFast(request.playlistId, 600)
        }
        // A refresh is scheduled 2000 ms later whether or not the playlist is active.
        viewModel.scheduleRefresh(2000L)
    }

    private suspend fun startMovieDownload(
        viewModel: PairingViewModel,
        playlist: PlaylistEntity,
        movie: VodMovieEntity,
        title: String
    ) {
        val started = viewModel.startDownload(playlist, movie, "Movies")
        viewModel.showMessage((if (started) "Downloading \u2022 " else "Unable to start download for ") + title)
    }

    private suspend fun syncPlayerSettings(viewModel: PairingViewModel, playlist: PlaylistEntity, settings: PlayerSettings) {
        // Pushes the profile only for playlists already loaded in this session. runCatching
        // discards any failure of the push.
        if (viewModel.loadedPlaylistIds.contains(playlist.id)) {
            runCatching {
                viewModel.repository.pushAccountProfileToBunny(
                    playlist,
                    settings.parentalPin,
                    settings.defaultSubtitleLanguage,
                    settings.defaultAudioLanguage
                )
            }
        }
    }

    private suspend fun pushPlaylistProfile(viewModel: PairingViewModel, playlist: PlaylistEntity, parentalPin: String) {
        // Uses the given pin but takes both language defaults from the current settings snapshot.
        val settings = viewModel.uiState.value.settings
        runCatching { viewModel.repository.pushAccountProfileToBunny(playlist, parentalPin, settings.defaultSubtitleLanguage, settings.defaultAudioLanguage) }
    }

    private suspend fun loadSeriesDetailsAndSeason(viewModel: PairingViewModel, series: SeriesEntity, playlist: PlaylistEntity) {
        val data = runCatching {
            // A failed load falls back to SeriesDetailData(series) so the screen still gets a
            // detail object.
            viewModel.repository.loadSeriesDetails(playlist, series, ViewModelCallback(viewModel, series, 19))
        }.getOrElse { SeriesDetailData(series) }
        // Picks the first season numbered above 0, else the first season, else 1. For example,
        // seasons [0, 1, 2] give 1, [0] gives 0 and no seasons give 1.
        val season = data.seasons.firstOrNull { it.seasonNumber > 0 }?.seasonNumber
            ?: data.seasons.firstOrNull()?.seasonNumber ?: 1
        viewModel.uiState.update { st ->
            if (st.seriesDetail?.series?.uid != series.uid) return@update st
            st.copy(
                seriesDetail = data,
                selectedSeason = if (!st.resetSeasonSelection && st.selectedSeason in data.episodesBySeason) {
                    st.selectedSeason
                } else {
                    season
                },
                resetSeasonSelection = false
            )
        }
    }

    private suspend fun findSportMatchChannels(viewModel: PairingViewModel, playlist: PlaylistEntity, item: LiveSportMatchItem) {
        // The parental flag is read once before the search. A failed search yields an empty
        // channel list instead of an error.
        val parentalUnlocked = viewModel.uiState.value.isParentalSessionUnlocked
        val channels = runCatching {
            viewModel.repository.findChannelsForSportMatch(playlist.id, item, isParentalUnlocked = parentalUnlocked)
        }.getOrElse { emptyList() }
        viewModel.uiState.update { st ->
            val detail = st.sportMatchDetail ?: return@update st
            // Applies the channels only if the same match is still open, and rebuilds the detail
            // with them.
            if (detail.item.id != item.id) return@update st
            st.copy(sportMatchDetail = SportMatchDetail(detail.item, false, channels))
        }
    }

    private suspend fun loadPlaylistAndTrim(
        viewModel: PairingViewModel,
        playlistName: String,
        block: suspend () -> PlaylistEntity
    ) {
        // Loading flags are set before the block runs, so the loading screen shows for the whole
        // load.
        viewModel.uiState.update {
            it.copy(
                isLoading = true,
                loadingMessage = "Loading & trimming playlist at maximum speed\u2026",
                errorMessage = null,
                isPlaylistLoading = true,
                loadingPlaylistName = playlistName
            )
        }
        runCatching { block() }
            .onSuccess { playlist ->
                viewModel.loadedPlaylistIds.add(playlist.id)
                // Records the id, starts prefetching and switches to HOME. Both generation
                // counters are incremented so anything keyed on them reloads. onPlaylistLoaded
                // runs only after that state update.
                startHomePrefetch(viewModel.appContext)
                viewModel.uiState.update { st ->
                    st.copy(
                        screen = AppScreen.HOME,
                        isLoading = false,
                        loadingMessage = "",
                        isPlaylistLoading = false,
                        loadingPlaylistName = playlist.name,
                        playlistGeneration = st.playlistGeneration + 1,
                        libraryGeneration = st.libraryGeneration + 1,
                        isPlaylistFormOpen = false,
                        isPlaylistFormSaving = false
                    )
                }
                viewModel.onPlaylistLoaded()
            }
            .onFailure { e ->
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        loadingMessage = "",
                        errorMessage = e.message ?: "Failed to load playlist. Check URL or credentials.",
                        isPlaylistLoading = false
                    )
                }
            }
    }

    private suspend fun awaitTransformResult() {
        qx4.j(slotX as qx4, slotY as jx4, slotW as Map<*, *>, slotZ as xh0).D()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> runScopedHandler(receiver as qd)
        1 -> animateToLatestTarget()
        2 -> captureScrollImage()
        3 -> awaitLoaderResult()
        4 -> applySharingCommand(receiver as SharingCommand)
        5 -> launchSharing()
        6 -> focusAndHideKeyboard()
        7 -> loadFullArticle()
        8 -> focusSportMatchChannels()
        9 -> rotateFeaturedCards()
        10 -> runInfiniteFrames(receiver as CoroutineScope)
        11 -> runOverlayTimers()
        12 -> focusPlaylistMenu()
        13 -> runLocked(receiver as CoroutineScope)
        14 -> runWithMutex()
        15 -> runOnMainImmediate(receiver as CoroutineScope)
        16 -> openCamera()
        17 -> runTransaction(receiver as CoroutineScope)
        18 -> runSession(receiver as CoroutineScope)
        19 -> observeTables(receiver as FlowCollector<Any?>)
        20 -> promotePlaybackHost(slotX as PairingViewModel, slotY as PlaybackRequest, slotZ as String)
        21 -> startMovieDownload(slotW as PairingViewModel, slotX as PlaylistEntity, slotY as VodMovieEntity, slotZ as String)
        22 -> syncPlayerSettings(slotX as PairingViewModel, slotY as PlaylistEntity, slotZ as PlayerSettings)
        23 -> pushPlaylistProfile(slotX as PairingViewModel, slotY as PlaylistEntity, slotZ as String)
        // Kind 24 reads the series from Z and the playlist from Y, the reverse of kind 25's slot
        // order.
        24 -> loadSeriesDetailsAndSeason(slotX as PairingViewModel, slotZ as SeriesEntity, slotY as PlaylistEntity)
        25 -> findSportMatchChannels(slotX as PairingViewModel, slotY as PlaylistEntity, slotZ as LiveSportMatchItem)
        26 -> loadPlaylistAndTrim(slotX as PairingViewModel, slotY as String, slotZ as suspend () -> PlaylistEntity)
        else -> awaitTransformResult()
    }
}
