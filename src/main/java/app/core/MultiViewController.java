/*
 * Runs up to four ExoPlayer instances side by side, one per slot. Parallel per-slot arrays hold
 * the players, listeners, channels, URLs, loading flags and buffer profiles, and StateFlows expose
 * the players and per-slot ChannelState lists. createPlayer builds and registers a slot's player
 * and createMediaSource2 builds what it plays. restartWithFallback reloads a failing slot once on
 * another URL, and releasePlayer tears a slot down and resets its state. Only the player in
 * activeIndex is audible. releaseAll and setActivePlayer act directly on the main thread and
 * otherwise launch work on scope.
 */
package app.core;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.selsara.app.SelsaRaApplication;
import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.remote.NetworkClient;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MultiViewController {
    public static final PlayerPoolCompanion Companion = new PlayerPoolCompanion();
    public final Context appContext;
    public final CoroutineScope scope;
    /**
     * Each per-slot array has four entries, and the same slot index i, 0 to 3, addresses all of
     * them.
     */
    public final ExoPlayer[] players;
    public final Player.Listener[] listeners;
    public final LiveChannelEntity[] channels;
    public final String[] urls;
    /**
     * Set by the first restartWithFallback on a slot and cleared only by releasePlayer. While it
     * is set, a further failure reports an error instead of retrying.
     */
    public final boolean[] loading;
    public final BufferProfile[] profiles;
    public final MutableStateFlow playersFlow;
    /**
     * Read-only view of playersFlow for collectors.
     */
    public final StateFlow playersFlowWrapper;
    public final MutableStateFlow statesFlow;
    public final StateFlow statesFlowWrapper;
    /**
     * Slot whose player plays at volume 1; every other player is muted. Starts at 0.
     */
    public int activeIndex;
    /**
     * While true, setActivePlayer on the main thread returns without changing anything.
     */
    public boolean frozen;

    public MultiViewController(SelsaRaApplication context) {
        super();
        ComposeSupport.checkParameterNotNull(context, "context");
        Context applicationContext = context.getApplicationContext();
        ComposeSupport.checkNotNullNamed(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        MainCoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
        // SupervisorJob keeps one failed child coroutine from cancelling the others. The immediate
        // main dispatcher runs launched work without re-dispatching when the caller is already on
        // the main thread.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(coroutineDispatcher.getImmediate()));
        this.players = new ExoPlayer[4];
        this.listeners = new Player.Listener[4];
        this.channels = new LiveChannelEntity[4];
        String[] strArr = new String[4];
        for (int i = 0; i < 4; i++) {
            // Empty strings rather than nulls, matching what releasePlayer restores and letting
            // restartWithFallback compare URLs without null checks.
            strArr[i] = "";
        }
        this.urls = strArr;
        this.loading = new boolean[4];
        this.profiles = new BufferProfile[4];
        ArrayList arrayList = new ArrayList(4);
        for (int i2 = 0; i2 < 4; i2++) {
            arrayList.add(null);
        }
        // Starts as four nulls, one per empty slot.
        this.playersFlow = StateFlowKt.MutableStateFlow(arrayList);
        this.playersFlowWrapper = FlowKt.asStateFlow(this.playersFlow);
        ArrayList arrayList2 = new ArrayList(4);
        for (int i3 = 0; i3 < 4; i3++) {
            // Each slot gets its own ChannelState built from its index.
            arrayList2.add(new ChannelState(i3));
        }
        this.statesFlow = StateFlowKt.MutableStateFlow(arrayList2);
        this.statesFlowWrapper = FlowKt.asStateFlow(this.statesFlow);
    }

    /**
     * Builds a player for slot i from the device type and the buffer profile, registers it and its
     * listener in the slot arrays and returns it. It does not publish to playersFlow.
     */
    public static final ExoPlayer createPlayer(MultiViewController controller, int i, BufferProfile bufferProfile) {
        Context context = controller.appContext;
        Object systemService = context.getSystemService("uimode");
        // A service that is not a UiModeManager is treated as absent, which leaves only the
        // package features to decide whether the device is a TV.
        UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager) systemService : null;
        PackageManager packageManager = context.getPackageManager();
        // TV UI mode, leanback or no touchscreen count as a TV device
        boolean isTv = (uiModeManager != null && uiModeManager.getCurrentModeType() == 4)
                || packageManager.hasSystemFeature("android.software.leanback")
                || !packageManager.hasSystemFeature("android.hardware.touchscreen");
        DefaultRenderersFactory defaultRenderersFactorySetExtensionRendererMode = new AudioRenderersFactory(context, isTv).setExtensionRendererMode(1);
        // Decoder fallback lets playback try another decoder when the first one fails to
        // initialise.
        defaultRenderersFactorySetExtensionRendererMode.setEnableDecoderFallback(true);
        ComposeSupport.checkNotNullNamed(defaultRenderersFactorySetExtensionRendererMode, "setEnableDecoderFallback(...)");
        // Max buffer is half the profile's maximum but never below min + 2000 ms. Max 30000 with
        // min 10000 gives 15000; max 20000 with min 15000 gives 17000.
        int maxBufferMs = bufferProfile.getMaxBufferMs() / 2;
        int minBufferMs = bufferProfile.getMinBufferMs() + 2000;
        if (maxBufferMs < minBufferMs) {
            maxBufferMs = minBufferMs;
        }
        int minBufferMs2 = bufferProfile.getMinBufferMs();
        int bufferForPlaybackMs = bufferProfile.getBufferForPlaybackMs();
        int bufferAfterRebufferMs = bufferProfile.getBufferAfterRebufferMs();
        // No back buffer is kept, and time thresholds take priority over size thresholds.
        DefaultLoadControl loadControlBuild = new DefaultLoadControl.Builder().setBufferDurationsMs(minBufferMs2, maxBufferMs, bufferForPlaybackMs, bufferAfterRebufferMs).setPrioritizeTimeOverSizeThresholds(true).setBackBuffer(0, false).build();
        ComposeSupport.checkNotNullNamed(loadControlBuild, "build(...)");
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(context);
        // Video is capped at 1920x1080, yet a track may exceed the cap or the renderer
        // capabilities when nothing else fits.
        defaultTrackSelector.setParameters(defaultTrackSelector.buildUponParameters().setMaxVideoSize(1920, 1080).setExceedVideoConstraintsIfNecessary(true).setExceedRendererCapabilitiesIfNecessary(true));
        // TV and non-TV devices get different content-type and spatialization values.
        AudioAttributes audioAttributesBuild = new AudioAttributes.Builder().setUsage(1).setContentType(isTv ? 3 : 2).setSpatializationBehavior(isTv ? 0 : 1).build();
        ComposeSupport.checkNotNullNamed(audioAttributesBuild, "build(...)");
        Player.Listener playerEventListener = new SlotPlayerListener(controller, i);
        // handleAudioFocus is false, so no player here requests audio focus; which slot is heard
        // is managed by volume alone.
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, defaultRenderersFactorySetExtensionRendererMode).setTrackSelector(defaultTrackSelector).setLoadControl(loadControlBuild).setAudioAttributes(audioAttributesBuild, false);
        playerBuilder.setWakeMode(2);
        ExoPlayer exoPlayerBuild = playerBuilder.build();
        // Volume follows activeIndex at creation, so a player in a non-active slot starts muted.
        exoPlayerBuild.setVolume(i == controller.activeIndex ? 1.0f : 0.0f);
        exoPlayerBuild.setPlayWhenReady(true);
        exoPlayerBuild.addListener(playerEventListener);
        controller.players[i] = exoPlayerBuild;
        controller.listeners[i] = playerEventListener;
        return exoPlayerBuild;
    }

    /**
     * Retries slot i once on an alternate URL after a playback error. A slot with no channel or no
     * player is left untouched.
     */
    public static final void restartWithFallback(MultiViewController controller, int i, String error) {
        String[] urls = controller.urls;
        LiveChannelEntity channel = controller.channels[i];
        if (channel != null) {
            ExoPlayer player = controller.players[i];
            if (player != null) {
                String streamUrl = TextOps.trim(channel.getStreamUrl()).toString();
                String fallbackUrl = TextOps.trim(channel.getFallbackHlsUrl()).toString();
                if (TextOps.isBlank(fallbackUrl)) {
                    // derive the other container from the stream URL, keeping its query
                    int queryIndex = TextOps.indexOf(streamUrl, '?', 0, 6);
                    String path;
                    if (queryIndex >= 0) {
                        path = streamUrl.substring(0, queryIndex);
                    } else {
                        path = streamUrl;
                    }
                    String query;
                    if (queryIndex >= 0) {
                        query = streamUrl.substring(queryIndex);
                    } else {
                        query = "";
                    }
                    // Example: .../live/a/1.ts?t=x becomes .../live/a/1.m3u8?t=x, and
                    // .../live/a/1.m3u8?t=x becomes the .ts form. The .m3u8 case also needs
                    // "/live/" in the path, and any other URL yields no fallback.
                    if (TextMatching.endsWith(path, ".ts", true)) {
                        fallbackUrl = ComposeRecompose.concat(TextOps.dropLast(3, path), ".m3u8", query);
                    } else if (TextMatching.endsWith(path, ".m3u8", true) && TextOps.contains(path, "/live/", true)) {
                        fallbackUrl = ComposeRecompose.concat(TextOps.dropLast(5, path), ".ts", query);
                    } else {
                        fallbackUrl = "";
                    }
                }
                boolean[] loading = controller.loading;
                // Only the first failure retries: it sets loading and reloads. A later failure
                // while loading is still set falls through to the error state carrying error.
                if (!loading[i]) {
                    loading[i] = true;
                    // Switches only to a non-blank fallback that differs from the slot's current
                    // URL; otherwise the trimmed stream URL is reloaded.
                    if (!TextOps.isBlank(fallbackUrl) && !fallbackUrl.equals(urls[i])) {
                        streamUrl = fallbackUrl;
                    }
                    urls[i] = streamUrl;
                    BufferProfile profile = controller.profiles[i];
                    // A slot with no stored profile reloads with INSTANT_ZAP.
                    BufferProfile effectiveProfile = profile == null ? BufferProfile.INSTANT_ZAP : profile;
                    controller.updateState(i, new ChannelStateMapper(28));
                    // The slot's state is updated before loading. setMediaSource with true resets
                    // the position, and prepare then starts loading.
                    player.setMediaSource(controller.createMediaSource2(channel, streamUrl, effectiveProfile), true);
                    player.setPlayWhenReady(true);
                    player.prepare();
                    return;
                }
                controller.updateState(i, new ErrorMessageMapper(error, 2));
                return;
            }
        }
    }

    /**
     * Builds an HTTP-backed media source whose requests carry the channel's user agent, or a fixed
     * default when that is blank, plus a Referer header when the channel has a referrer.
     */
    public final MediaSource createMediaSource2(LiveChannelEntity liveChannelEntity, String str, BufferProfile bufferProfile) {
        String strTrim = TextOps.trim(liveChannelEntity.getUserAgent()).toString();
        if (TextOps.isBlank(strTrim)) {
            strTrim = "TiviMates";
        }
        ImmutableMap.Builder<String, String> headers = new ImmutableMap.Builder<>();
        headers.put("User-Agent", strTrim);
        if (!TextOps.isBlank(liveChannelEntity.getReferrer())) {
            headers.put("Referer", TextOps.trim(liveChannelEntity.getReferrer()).toString());
        }
        ImmutableMap<String, String> headers2 = headers.build();
        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(NetworkClient.INSTANCE.getStreamHttpClient());
        factory.setUserAgent(strTrim);
        factory.setDefaultRequestProperties(headers2);
        ComposeSupport.checkNotNullNamed(factory, "setDefaultRequestProperties(...)");
        DefaultDataSource.Factory factory2 = new DefaultDataSource.Factory(this.appContext, factory);
        DefaultExtractorsFactory defaultExtractorsFactoryTsExtractorFlags = new DefaultExtractorsFactory().setTsExtractorFlags(9);
        ComposeSupport.checkNotNullNamed(defaultExtractorsFactoryTsExtractorFlags, "setTsExtractorFlags(...)");
        long targetOffsetMs;
        // Live target offset per profile is 1500, 2800 or 4500 ms, and any other profile throws.
        // Playback speeds between 0.97 and 1.04 let the player drift toward that offset.
        switch (bufferProfile) {
            case INSTANT_ZAP:
                targetOffsetMs = 1500;
                break;
            case BALANCED:
                targetOffsetMs = 2800;
                break;
            case CINEMA_MAX:
                targetOffsetMs = 4500;
                break;
            default:
                throw new IllegalStateFactory(0);
        }
        MediaItem mediaItemBuild = new MediaItem.Builder().setMediaId(liveChannelEntity.getUid()).setUri(str).setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(targetOffsetMs).setMinPlaybackSpeed(0.97f).setMaxPlaybackSpeed(1.04f).build()).build();
        ComposeSupport.checkNotNullNamed(mediaItemBuild, "build(...)");
        Locale locale = Locale.ROOT;
        String strLowerCase = ComposeRecompose.lowerCase(locale, "ROOT", str, locale, "toLowerCase(...)");
        // The URL is lowercased first, so ".m3u8" anywhere in it, in any case, selects the HLS
        // factory with chunkless preparation; everything else goes to DefaultMediaSourceFactory.
        if (TextOps.contains(strLowerCase, ".m3u8", false)) {
            HlsMediaSource.Factory allowChunklessPreparation = new HlsMediaSource.Factory(factory2).setExtractorFactory(new DefaultHlsExtractorFactory(9, true)).setAllowChunklessPreparation(true);
            HlsMediaSource hlsMediaSourceCreateMediaSource = allowChunklessPreparation.createMediaSource(mediaItemBuild);
            ComposeSupport.checkNotNull(hlsMediaSourceCreateMediaSource);
            return hlsMediaSourceCreateMediaSource;
        }
        DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(factory2, defaultExtractorsFactoryTsExtractorFlags);
        MediaSource mediaSourceCreateMediaSource = defaultMediaSourceFactory.createMediaSource(mediaItemBuild);
        ComposeSupport.checkNotNull(mediaSourceCreateMediaSource);
        return mediaSourceCreateMediaSource;
    }

    public static final void publishPlayers(MultiViewController controller) {
        MutableStateFlow playersFlow = controller.playersFlow;
        // Publishes a fresh list copy of the array. StateFlow emits only when the new list differs
        // by equals from the current one.
        List list = ArraysKt.toList(controller.players);
        playersFlow.setValue(list);
    }

    public static final void releasePlayer(MultiViewController controller, int i) {
        Player.Listener[] listenerArr = controller.listeners;
        Player.Listener listener = listenerArr[i];
        ExoPlayer[] exoPlayerArr = controller.players;
        ExoPlayer exoPlayer = exoPlayerArr[i];
        if (exoPlayer != null) {
            // Teardown errors are caught and discarded so that the slot reset below still runs.
            try {
                if (listener != null) {
                    exoPlayer.removeListener(listener);
                }
                exoPlayer.stop();
                exoPlayer.clearMediaItems();
                exoPlayer.release();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        // Clears every per-slot entry and resets the slot's state but leaves playersFlow to the
        // caller, as releaseAll does with publishPlayers.
        exoPlayerArr[i] = null;
        listenerArr[i] = null;
        controller.channels[i] = null;
        controller.urls[i] = "";
        controller.loading[i] = false;
        controller.profiles[i] = null;
        controller.updateState(i, new ResetState(i, 2));
    }

    /**
     * Copy-on-write update: rebuilds the list with update applied to slot i only, and retries if
     * another writer changed the value in the meantime, so update may run more than once. An i
     * outside the list leaves every state as it was.
     */
    public final void updateState(int i, Function1 update) {
        MutableStateFlow mutableUiState;
        Object current;
        ArrayList updated;
        do {
            mutableUiState = this.statesFlow;
            current = mutableUiState.getValue();
            Iterable states = (List) current;
            updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
            int index = 0;
            for (Object item : states) {
                int next = index + 1;
                // Overflow guard for the manually counted index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ChannelState channelState = (ChannelState) item;
                if (index == i) {
                    channelState = (ChannelState) update.invoke(channelState);
                }
                updated.add(channelState);
                index = next;
            }
        } while (!mutableUiState.compareAndSet(current, updated));
    }

    public final void releaseAll() {
        // On the main thread all four slots are released and then published once; on any other
        // thread ReleaseAllTask is launched on scope instead.
        if (ComposeSupport.areSame(Looper.myLooper(), Looper.getMainLooper())) {
            int i = 0;
            while (true) {
                if (i >= 4) {
                    break;
                }
                releasePlayer(this, i);
                i++;
            }
            publishPlayers(this);
            return;
        }
        CoroutineLauncher.launch(this.scope, null, null, new ReleaseAllTask(null, this, 2), 3);
    }

    /** setActivePlayer under the name ChannelAction calls: the slot whose audio is heard. */
    public final void selectSlot(int index) {
        setActivePlayer(index);
    }

    public final void setActivePlayer(final int index) {
        if (ComposeSupport.areSame(Looper.myLooper(), Looper.getMainLooper())) {
            if (this.frozen) {
                return;
            }
            // Clamped to a valid slot: 7 becomes 3 and -1 becomes 0.
            this.activeIndex = RangesKt.coerceIn(index, 0, 3);
            int i = 0;
            while (true) {
                if (i >= 4) {
                    return;
                }
                ExoPlayer exoPlayer = this.players[i];
                if (exoPlayer != null) {
                    // Empty slots are skipped; each existing player gets volume 1 or 0.
                    exoPlayer.setVolume(i == this.activeIndex ? 1.0f : 0.0f);
                }
                i++;
            }
        } else {
            // Off the main thread, the call is relaunched on scope with a StateMachineLambda
            // carrying index.
            CoroutineLauncher.launch(this.scope, null, null, new StateMachineLambda(null, this, index), 3);
        }
    }
}
