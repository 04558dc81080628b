/*
 * Hosts the Compose UI in a landscape, edge-to-edge, screen-on window with hidden system bars. It
 * turns remote and keyboard keys into view-model actions: digit channel entry, recall, channel
 * zapping, seeking, play control and tab jumps. Each key handler reads the current UI-state
 * snapshot from the view model to decide whether to consume the key or pass it to default
 * dispatch. Lifecycle callbacks share state with the same view model: onStop pauses or stops
 * players and sets wasStopped, and the next onStart uses that flag to refresh network state before
 * a throttled playlist sync. Guide extras in the launch intent, or in one delivered through
 * onNewIntent, open a reminder once and are then removed.
 */
package com.selsara.app;

import android.app.PictureInPictureParams;
import android.app.UiModeManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.media3.common.Player;

import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.remote.DnsBootstrapResolver;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.core.ActivityCallback;
import app.core.ComposeSupport;
import app.core.CoroutineLauncher;
import app.core.HomeScreenTab;
import app.core.IntParser;
import app.core.IptvSuspendAction;
import app.core.MainViewModel;
import app.core.MultiViewController;
import app.core.ReleaseAllTask;
import app.core.PollingTask;
import app.core.SelsaRaUiState;
import app.core.StringUtils;
import app.core.ToneGenerator2;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Job;

public final class MainActivity extends ComponentActivity {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Created on the first getValue in getPlayerViewModel.
     */
    public final Lazy<MainViewModel> viewModelDelegate;
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Set in onStop on a real stop, meaning not in picture-in-picture and not during a
     * configuration change. The next onStart reads it and clears it.
     */
    public boolean wasStopped;

    public MainActivity() {
        // The view model comes from this activity's store, default factory and default extras
        // (by viewModels()).
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, () -> this.getViewModelStore(),
                () -> this.getDefaultViewModelProviderFactory(), () -> this.getDefaultViewModelCreationExtras());
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // The permission result is not used.
        ActivityResultCallback<Boolean> options = granted -> { };
        // Launchers must be registered before the lifecycle reaches STARTED. Doing it in the
        // constructor keeps this true; registering later would throw. The key is activity_rq#N
        // from the activity's counter, so each launcher gets a distinct key.
        this.permissionLauncher = this.registerForActivityResult(contract, options);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        ComposeSupport.checkParameterNotNull(event, "event");
        ToneGenerator2 toneGenerator = ToneGenerator2.INSTANCE;
        // Action 0 is ACTION_DOWN. Down presses of the D-pad (19–22), TAB (61), page up/down (92,
        // 93) and channel up/down (166, 167) store the current elapsedRealtime in lastFeedbackMs.
        // This step never consumes a key; routing continues below.
        if (event.getAction() == 0) {
            int code = event.getKeyCode();
            switch (code) {
                default:
                    switch (code) {
                        default:
                            switch (code) {
                                default:
                                    break;
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                    ToneGenerator2.lastFeedbackMs.set(SystemClock.elapsedRealtime());
                                    break;
                            }
                            break;
                        case 61:
                        case 92:
                        case 93:
                        case 166:
                        case 167:
                            ToneGenerator2.lastFeedbackMs.set(SystemClock.elapsedRealtime());
                            break;
                    }
                    break;
            }
        }
        MainViewModel vm = this.getPlayerViewModel();
        // One snapshot of the UI state per event; all the routing below uses this copy.
        SelsaRaUiState main = (SelsaRaUiState) vm.eventChannel.flow.getValue();
        boolean editing = this.getCurrentFocus() instanceof EditText;
        HomeScreenTab tab = main.currentDestination;
        PlaylistEntity activePlaylist = main.activePlaylist;
        boolean standalone = main.showStandalonePlayer;
        // Digits count as channel numbers on the Live TV tab, and on other tabs only when the
        // standalone player shows live playback. For example, the standalone player showing
        // non-live content on the Home tab leaves number false.
        boolean s154 = true;
        if (tab != HomeScreenTab.LIVE_TV) {
            boolean activeLive;
            if (!standalone) {
                activeLive = false;
            } else {
                PlaybackRequest activeP = main.activePlayback;
                activeLive = activeP != null && activeP.isLive() == true;
            }
            s154 = activeLive;
        }
        boolean number = s154 == true;
        int keyCode = event.getKeyCode();
        // Only the first ACTION_DOWN (repeat count 0) triggers an action. Repeats and the
        // ACTION_UP of a handled key are still consumed, so they never reach other views.
        boolean s = event.getAction() == 0;

        // While a text field has focus every key goes to default dispatch, so digits typed into a
        // text field never change channel.
        if (editing == true) {
            return super.dispatchKeyEvent(event);
        }

        // Number keys on the main row and on the numeric keypad map to digits 0-9
        int digit = -1;
        // KEYCODE_0..9 are 7..16 and NUMPAD_0..9 are 144..153. For example, keyCode 151 gives
        // digit 7 and keyCode 9 gives digit 2.
        if (7 <= keyCode && keyCode < 17) {
            digit = keyCode - 7;
        } else if (144 <= keyCode && keyCode < 154) {
            digit = keyCode - 144;
        }
        if (digit >= 0 && digit < 10) {
            if (number == true) {
                // An open PIN prompt receives the digits itself.
                if (main.pinPromptState != null) {
                    return super.dispatchKeyEvent(event);
                }
                boolean dispatchDigit = s == true && event.getRepeatCount() == 0;
                if (!dispatchDigit) {
                    return true;
                }
                MainViewModel v = vm;
                int n = digit;
                if (n >= 0 && n < 10) {
                    // Without an active playlist the digit is swallowed and nothing is typed.
                    if (((SelsaRaUiState) v.uiState.getValue()).activePlaylist == null) {
                        return true;
                    }
                    // Cancelling the pending job restarts the wait on every digit, so only the job
                    // scheduled by the last digit runs.
                    Job j = v.categoryJob;
                    if (j != null) {
                        j.cancel(null);
                    }

                    // At most four digits build up, and a fifth press starts over. For example, 1,
                    // 2, 3, 4 then 5 leaves "5".
                    if (v.currentAction.length() >= 4) {
                        v.currentAction = "";
                    }
                    String newAction = v.currentAction + n;
                    v.currentAction = newAction;
                    v.search("Channel " + newAction + "…");
                    // A four-digit entry is acted on after 220 ms. Shorter entries wait 1100 ms
                    // for more digits; for example, "12" waits 1100 ms.
                    long delayMs = newAction.length() >= 4 ? 220L : 1100L;
                    v.categoryJob = CoroutineLauncher.launch(CoroutineLauncher.scopeOf(v), null, null, new IptvSuspendAction(
                                    19, delayMs, v), 3);
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        switch (keyCode) {
            default:
                return super.dispatchKeyEvent(event);

            // KEYCODE_SETTINGS (176) opens Settings, only when a playlist is active and no
            // standalone player is shown.
            case 176:
                if (activePlaylist == null || standalone) {
                    return super.dispatchKeyEvent(event);
                }
                if (s == true && event.getRepeatCount() == 0) {
                    this.getPlayerViewModel().navigateTo(HomeScreenTab.SETTINGS);
                }
                return true;

            // GUIDE (172) and DVR (173) open the guide whenever a playlist is active. A shown
            // standalone player gets stopPlayback first.
            case 172:
            case 173:
                if (activePlaylist == null) {
                    return super.dispatchKeyEvent(event);
                }
                if (s == true && event.getRepeatCount() == 0) {
                    if (standalone) {
                        this.getPlayerViewModel().stopPlayback();
                    }
                    this.getPlayerViewModel().navigateTo(HomeScreenTab.EPG_GUIDE);
                }
                return true;

            // PROG_RED (183) and LAST_CHANNEL (229) recall a recent channel. They work in the live
            // context described above or on the Home tab.
            case 183:
            case 229:
                if (activePlaylist == null || !number && main.currentDestination != HomeScreenTab.HOME) {
                    return super.dispatchKeyEvent(event);
                }
                if (s == true && event.getRepeatCount() == 0) {
                    MainViewModel z = this.getPlayerViewModel();
                    LiveChannelEntity current = ((SelsaRaUiState) z.uiState.getValue()).selectedLiveChannel;
                    String currentUid = current != null ? current.getUid() : null;
                    LiveChannelEntity recent = null;
                    // Takes the first recent channel in list order that is not the current one,
                    // not hidden as a live-channel target and not restricted. If none qualifies,
                    // the key is consumed and nothing plays.
                    for (LiveChannelEntity c : ((SelsaRaUiState) z.uiState.getValue()).recentChannels) {
                        if (ComposeSupport.areEqual(c.getUid(), currentUid)) {
                            continue;
                        }
                        boolean hidden = ((SelsaRaUiState) z.uiState.getValue()).isTargetHidden(
                                        MediaControlTargetType.LIVE_CHANNEL, c.getStreamId());
                        if (hidden == true) {
                            continue;
                        }
                        boolean restricted = ((SelsaRaUiState) z.uiState.getValue()).isChannelRestricted(c);
                        if (restricted == true) {
                            continue;
                        }
                        recent = c;
                        break;
                    }

                    if (recent == null) {
                        return true;
                    }

                    z.search("Recall • " + recent.getName());

                    // In the standalone player the channel plays at once; otherwise it opens with
                    // the current live fullscreen setting kept.
                    if (((SelsaRaUiState) z.uiState.getValue()).showStandalonePlayer) {
                        z.playLiveChannelNow(recent);
                    } else {
                        z.playLiveChannel(recent, ((SelsaRaUiState) z.uiState.getValue()).isLiveFullscreen);
                    }
                }
                return true;

            // KEYCODE_TV (170) and 242 open the Live TV tab under the same conditions as Settings.
            case 170:
            case 242:
                if (activePlaylist == null || standalone) {
                    return super.dispatchKeyEvent(event);
                }
                if (s == true && event.getRepeatCount() == 0) {
                    this.getPlayerViewModel().navigateTo(HomeScreenTab.LIVE_TV);
                }
                return true;

            // KEYCODE_SEARCH (84) opens the Search tab under the same conditions.
            case 84:
                if (activePlaylist == null || standalone) {
                    return super.dispatchKeyEvent(event);
                }
                if (s == true && event.getRepeatCount() == 0) {
                    this.getPlayerViewModel().navigateTo(HomeScreenTab.SEARCH);
                }
                return true;

            // 256 acts exactly like GUIDE.
            case 256:
                if (activePlaylist == null) {
                    return super.dispatchKeyEvent(event);
                }
                if (s == true && event.getRepeatCount() == 0) {
                    if (standalone) {
                        this.getPlayerViewModel().stopPlayback();
                    }
                    this.getPlayerViewModel().navigateTo(HomeScreenTab.EPG_GUIDE);
                }
                return true;
        }
    }

    /**
     * Hides the status and navigation bars. With swipe behavior they reappear for a moment on a
     * swipe and then hide again. Any exception is wrapped into a failure value and dropped, which
     * leaves the bars as they were.
     */
    public final void configureSystemBars() {
        try {
            Window window = this.getWindow();
            View decor = this.getWindow().getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decor);
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public final void handleEpgIntent(Intent intent) {
        // A null intent gives playlist id 0 and an empty stream id, which returns below.
        long playlistId = intent != null ? intent.getLongExtra("extra_epg_playlist_id", 0L) : 0L;
        String channelStreamId = intent != null ? intent.getStringExtra("extra_epg_channel_stream_id") : null;
        if (channelStreamId == null) {
            channelStreamId = "";
        }
        // Continues when the playlist id is positive, or when the stream id starts with
        // "SPORT_MATCH|" even with id 0. For example, id 0 with "SPORT_MATCH|x" goes through,
        // while id 0 with any other stream id returns.
        boolean hasPlaylist = playlistId > 0L;
        boolean isSport = IntParser.startsWith(channelStreamId, "SPORT_MATCH|", false);
        if (!hasPlaylist && isSport == false) return;
        if (StringUtils.isBlank(channelStreamId)) return;
        // Removing both extras makes the intent single-use, so calling again with the same Intent
        // object does nothing.
        if (intent != null) intent.removeExtra("extra_epg_playlist_id");
        if (intent != null) intent.removeExtra("extra_epg_channel_stream_id");
        this.getPlayerViewModel().openSportMatchReminder(playlistId, channelStreamId);
    }

    public final MainViewModel getPlayerViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The splash screen has to be installed before super.onCreate.
        SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(bundle);
        // Stream 3 is STREAM_MUSIC, so the volume keys change media volume.
        this.setVolumeControlStream(3);
        Object uiModeService = this.getSystemService("uimode");
        UiModeManager manager = uiModeService instanceof UiModeManager ? (UiModeManager) uiModeService : null;
        boolean isTv = false;
        // The device counts as a TV if any of these holds: the UI mode type is 4
        // (UI_MODE_TYPE_TELEVISION), the leanback or TV hardware feature is present, or there is
        // no touchscreen.
        if (manager != null && manager.getCurrentModeType() == 4 ||
                this.getPackageManager().hasSystemFeature("android.software.leanback") ||
                this.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv") ||
                !this.getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
            isTv = true;
        }
        // TVs get fixed landscape (0); other devices get sensor landscape (6), which follows the
        // sensor between the two landscape sides.
        this.setRequestedOrientation(isTv ? 0 : 6);
        // Edge-to-edge with transparent system bars styled dark (light icons); the display
        // cutout mode is set below.
        EdgeToEdge.enable(this, SystemBarStyle.dark(0), SystemBarStyle.dark(0));
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        // Cutout mode is 3 (ALWAYS) on API 30 and later, or 1 (SHORT_EDGES) on 28–29, so content
        // can draw into the cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = this.getWindow();
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            attrs.layoutInDisplayCutoutMode = Build.VERSION.SDK_INT >= 30 ? 3 : 1;
            window.setAttributes(attrs);
        }
        // 128 is FLAG_KEEP_SCREEN_ON.
        this.getWindow().addFlags(128);
        this.configureSystemBars();
        this.handleEpgIntent(this.getIntent());
        // POST_NOTIFICATIONS is a runtime permission from API 33. It is asked for only on non-TV
        // devices and only when not already granted (0 is PERMISSION_GRANTED). Any launch failure
        // is captured and dropped.
        if (!isTv && Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                try {
                    this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        }
        Function2 content = ComposableLambdaKt.composableLambdaInstance(601990, true, new ActivityCallback(9, this));

        // Reuses a ComposeView already in the content frame. Otherwise it creates one and sets the
        // lifecycle, view-model-store and saved-state owners on the decor view where missing,
        // which the composition looks up. The new view is then set as content with WRAP_CONTENT
        // (-2) size.
        View window = this.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) window.findViewById(android.R.id.content);
        ComposeView composeView = null;
        View child = contentView.getChildAt(0);
        if (child instanceof ComposeView) {
            composeView = (ComposeView) child;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeView(this, null, 0);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View rootView = this.getWindow().getDecorView();
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                ViewTreeLifecycleOwner.set(rootView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            this.setContentView(composeView, new ViewGroup.LayoutParams(-2, -2));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        MainViewModel vm = this.getPlayerViewModel();
        SelsaRaUiState main = (SelsaRaUiState) vm.eventChannel.flow.getValue();
        boolean editing = this.getCurrentFocus() instanceof EditText;
        HomeScreenTab tab = main.currentDestination;
        PlaybackRequest activeP = main.activePlayback;
        boolean standalone = main.showStandalonePlayer;
        boolean validTab = tab == HomeScreenTab.LIVE_TV ||
                (standalone == true && activeP != null && activeP.isLive() == true);
        int keyCode2 = keyCode;

        switch (keyCode2) {
            default:
                return super.onKeyDown(keyCode, event);

            // Skip forward (272) and fast forward (90) seek +10000 ms, only in the standalone
            // player with non-live playback and no text field focused.
            case 272:
            case 90:
                if (!editing && standalone == true && activeP != null && !activeP.isLive()) {
                    vm.player.seekBy(10000L);
                    return true;
                }
                return super.onKeyDown(keyCode, event);

            // Skip backward (273) and rewind (89) seek −10000 ms under the same conditions.
            case 273:
            case 89:
                if (!editing && standalone == true && activeP != null && !activeP.isLive()) {
                    vm.player.seekBy(-10000L);
                    return true;
                }
                return super.onKeyDown(keyCode, event);

            // Play (126), play/pause (85) and pause (127) act in every state, even while a text
            // field has focus.
            case 126: vm.player.play(); return true;

            case 85: vm.player.togglePlayPause(); return true;

            case 127: vm.player.pause(); return true;

            // Page up (92) and channel up (166) move by −1 in the live context.
            case 92:
            case 166:
                if (!editing && validTab == true) { vm.switchChannelBy(-1); return true; }
                return super.onKeyDown(keyCode, event);

            // Page down (93) and channel down (167) move by +1 in the live context.
            case 93:
            case 167:
                if (!editing && validTab == true) { vm.switchChannelBy(1); return true; }
                return super.onKeyDown(keyCode, event);

            // MEDIA_NEXT (87) switches channel +1 in the live context. Otherwise it falls through
            // to the standalone check, which plays the next item.
            case 87: {
                if (!editing && validTab == true) { vm.switchChannelBy(1); return true; }
            }
            if (!editing && standalone == true) { vm.playNext(); return true; }
            return super.onKeyDown(keyCode, event);

            // MEDIA_PREVIOUS (88) mirrors this with −1 and playPrevious.
            case 88: {
                if (!editing && validTab == true) { vm.switchChannelBy(-1); return true; }
            }
            if (!editing && standalone == true) { vm.playPrevious(); return true; }
            return super.onKeyDown(keyCode, event);

            // MEDIA_STOP (86) always pauses and is always consumed. A shown standalone player also
            // gets stopPlayback.
            case 86: vm.player.pause();
            if (standalone == true) { vm.stopPlayback(); }
            return true;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        ComposeSupport.checkParameterNotNull(intent, "intent");
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent from now on.
        setIntent(intent);
        handleEpgIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        MainViewModel vm;
        boolean wasStopped;
        long currentTime;
        PlaylistEntity activePlaylist;
        vm = getPlayerViewModel();
        // Reading and clearing the flag makes the refresh below run once per real stop.
        wasStopped = this.wasStopped;
        this.wasStopped = false;
        // After a real stop the DNS resolve cache is wiped and a polling task is launched in the
        // view-model scope.
        if (wasStopped) {
            DnsBootstrapResolver dns = DnsBootstrapResolver.INSTANCE;
            dns.wipeResolveCache(vm.app);
            CoroutineLauncher.launch(vm.scope, null, null, new PollingTask(vm, 6), 3);
        }
        // syncIfStale runs on every start. The full playlist sync is limited to once per 60000 ms,
        // with lastPositionMs as the last-run time. For example, a start 45000 ms after the last
        // run returns here.
        vm.syncIfStale();
        currentTime = System.currentTimeMillis();
        if (currentTime - vm.lastPositionMs < 60000L) {
            return;
        }
        // The timestamp is updated before the playlist check, so a start with no active playlist
        // still starts a new 60 s window.
        vm.lastPositionMs = currentTime;
        activePlaylist = ((SelsaRaUiState) vm.uiState.getValue()).activePlaylist;
        if (activePlaylist == null) {
            return;
        }
        vm.syncPlaylist(activePlaylist, true);
    }

    @Override
    public final void onStop() {
        boolean standalone;
        Player controller;
        MainViewModel vm = this.getPlayerViewModel();
        // Player settings are saved before super.onStop.
        vm.updatePlayerSettings();
        super.onStop();
        // In picture-in-picture none of this runs, so playback goes on. Below API 24 the check is
        // skipped because isInPictureInPictureMode does not exist there.
        if (Build.VERSION.SDK_INT < 24 || !this.isInPictureInPictureMode()) {
            // A configuration change is not counted as a stop, so onStart after a rotation skips
            // the network refresh.
            if (!this.isChangingConfigurations()) {
                this.wasStopped = true;
            }
            MultiViewController pool = vm.playerController;
            // On the main thread each of the four pool slots is paused directly, skipping empty
            // ones. From any other thread a task is launched in the pool's scope instead.
            if (ComposeSupport.areEqual(Looper.myLooper(), Looper.getMainLooper()) == true) {
                int i = 0;
                while (i < 4) {
                    controller = pool.players[i];
                    if (controller != null) {
                        controller.pause();
                    }
                    i++;
                }
            } else {
                CoroutineLauncher.launch(pool.scope, null, null, new ReleaseAllTask(null, pool, 1), 3);
            }
            SelsaRaUiState state = (SelsaRaUiState) vm.eventChannel.flow.getValue();
            PlaybackRequest activeP = state.activePlayback;
            // Live playback, or any state without the standalone player, is stopped. Only non-live
            // playback in the standalone player is paused, for example an on-demand item.
            standalone = (activeP != null && activeP.isLive() == true) || !state.showStandalonePlayer;
            if (standalone == true) {
                this.getPlayerViewModel().player.stop();
            } else {
                this.getPlayerViewModel().player.pause();
            }
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        MainViewModel vm = this.getPlayerViewModel();
        SelsaRaUiState state = (SelsaRaUiState) vm.eventChannel.flow.getValue();
        // Picture-in-picture starts when the user leaves, but only if the standalone player is
        // shown or a live channel is selected on the Live TV tab. It also needs API 26 or later
        // for PictureInPictureParams and is never used on TV devices.
        boolean shouldPip = state.showStandalonePlayer || (state.currentDestination == HomeScreenTab.LIVE_TV && state.selectedLiveChannel != null);
        if (Build.VERSION.SDK_INT < 26 || !shouldPip || state.isTvDevice) {
            return;
        }
        try {
            // Requests a 16:9 window; any exception from entering the mode is captured and
            // dropped.
            Rational ratio = new Rational(16, 9);
            PictureInPictureParams params = new PictureInPictureParams.Builder()
                    .setAspectRatio(ratio).build();
            this.enterPictureInPictureMode(params);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Regaining focus hides again any system bars that were shown while focus was away.
        if (z) {
            this.configureSystemBars();
        }
    }
}
