/*
 * Renders the player settings panel as a Compose content lambda whose behaviour depends on
 * variant. Variant 0 draws a bordered, size-limited surface and passes a second instance of this
 * class as its content, with variant 1 and the same captured state. That second instance reads
 * activeSection, a PlaybackPhase state, and by its ordinal renders one section: engine, video
 * quality, audio and subtitles, buffer profile or aspect ratio. Each section remembers a back
 * handler once, and a content lambda that is rebuilt whenever its inputs change. It then hands
 * both to PlayerUi.settingsSection.
 */
package app.core;

import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.AudioSoundMode;
import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.TrackOption;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Iterator;
import java.util.List;

public final class SettingsPanelLambda implements Function2 {
    /**
     * Chooses the role in invoke: 0 draws the outer panel surface, and any other value draws the
     * section picked by activeSection.
     */
    public final int variant;
    /**
     * Focus requester passed to every PlayerUi.settingsSection call; contentCallback goes only
     * into the section content lambdas.
     */
    public final FocusRequester callback;
    public final PlayerSettings settings;
    public final FocusRequester contentCallback;
    public final PlayerController playerController;
    public final Function1 onEngineModeSelected;
    /**
     * Video track list state; invoke reads it several times per pass to decide between adaptive
     * and locked quality.
     */
    public final State videoTracks;
    public final Function1 onAudioSoundModeSelected;
    public final Function1 onAudioTrackSelected;
    public final State audioTracks;
    public final State subtitleTracks;
    public final AppContext appContext;
    public final Function1 onSubtitleTrackSelected;
    public final Function1 onSubtitlesDisabled;
    public final Function1 onBufferProfileSelected;
    public final Function1 onAspectRatioSelected;
    /**
     * Holds a PlaybackPhase. Ordinal 0 shows no section, ordinals 1 to 5 pick one, and any other
     * ordinal throws during composition. It is also handed to every back handler and to each
     * section's content lambda except the audio one.
     */
    public final MutableState activeSection;
    /**
     * focusState, panelState and lastInteraction are never read here; they are only forwarded to
     * the handlers and content lambdas built in invoke.
     */
    public final MutableState focusState;
    public final MutableState panelState;
    public final MutableIntState lastInteraction;

    /**
     * Copies each argument into its field. variant comes last so case 0 can rebuild this object
     * with the same captured values followed by 1.
     */
    public SettingsPanelLambda(FocusRequester callback, PlayerSettings settings, FocusRequester contentCallback,
            PlayerController playerController, Function1 onEngineModeSelected, State videoTracks,
            Function1 onAudioSoundModeSelected, Function1 onAudioTrackSelected, State audioTracks,
            State subtitleTracks, AppContext appContext, Function1 onSubtitleTrackSelected,
            Function1 onSubtitlesDisabled, Function1 onBufferProfileSelected, Function1 onAspectRatioSelected,
            MutableState activeSection, MutableState focusState, MutableState panelState, MutableIntState lastInteraction,
            int variant) {
        this.variant = variant;
        this.callback = callback;
        this.settings = settings;
        this.contentCallback = contentCallback;
        this.playerController = playerController;
        this.onEngineModeSelected = onEngineModeSelected;
        this.videoTracks = videoTracks;
        this.onAudioSoundModeSelected = onAudioSoundModeSelected;
        this.onAudioTrackSelected = onAudioTrackSelected;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.appContext = appContext;
        this.onSubtitleTrackSelected = onSubtitleTrackSelected;
        this.onSubtitlesDisabled = onSubtitlesDisabled;
        this.onBufferProfileSelected = onBufferProfileSelected;
        this.onAspectRatioSelected = onAspectRatioSelected;
        this.activeSection = activeSection;
        this.focusState = focusState;
        this.panelState = panelState;
        this.lastInteraction = lastInteraction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The nested instance built in case 0 passes 1, so it lands in the default case.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Compose skip check: skipping is allowed only when the low two bits of the
                // changed int equal 2, and shouldExecute also gets the lowest bit before it
                // decides. For example, 2 gives changed false and bit 0, while 3 gives changed
                // true.
                boolean changed = (intValue & 3) != 2;
                int i2 = intValue & 1;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(changed, i2)) {
                    // The surface uses a rounded shape of 26 filled with the player panel
                    // background colour.
                    Shape shape = PanelShapes.rounded(26);
                    long background = PlayerUi.panelBackground();
                    // The border uses the theme accent at half opacity with a width of 1.5.
                    BorderStroke border = ListUtils.border(ColorUtils.withAlpha(AppTheme.colors().accent, 0.5F),
                            (float) 1.5);
                    // Width is held between 340 and 560, height is limited through heightIn with
                    // 470, and then padding 20 is added. The content is a nested
                    // SettingsPanelLambda with variant 1 and the same captured values, remembered
                    // under a fixed key. The trailing ints are fixed flag constants passed
                    // unchanged.
                    Surfaces.surface(
                            PaddingModifiers.padding(
                                    SizeModifiers.heightIn(SizeModifiers.widthIn(EmptyModifier.INSTANCE, 340, 560),
                                            0.0F, 470, 1),
                                    20),
                            shape, background, border,
                            ComposableLambdas.rememberLambda(-703111932,
                                    new SettingsPanelLambda(this.callback, this.settings, this.contentCallback,
                                            this.playerController, this.onEngineModeSelected, this.videoTracks,
                                            this.onAudioSoundModeSelected, this.onAudioTrackSelected,
                                            this.audioTracks, this.subtitleTracks, this.appContext,
                                            this.onSubtitleTrackSelected, this.onSubtitlesDisabled,
                                            this.onBufferProfileSelected, this.onAspectRatioSelected,
                                            this.activeSection, this.focusState, this.panelState,
                                            this.lastInteraction, 1),
                                    composer2),
                            composer2, 12582918, 56);
                } else {
                    // When shouldExecute says no, skipToGroupEnd leaves the previously composed
                    // content of this group as it was.
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i2 = intValue & 1;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(changed, i2)) {
                    MutableState activeSection = this.activeSection;
                    // The section comes from the enum ordinal, so reordering the PlaybackPhase
                    // constants changes which section each value shows.
                    int ordinal = ((PlaybackPhase) activeSection.getValue()).ordinal();
                    if (ordinal != 0) {
                        FocusRequester callback = this.callback;
                        PlayerSettings settings = this.settings;
                        FocusRequester contentCallback = this.contentCallback;
                        PlayerController playerController = this.playerController;
                        MutableState focusState = this.focusState;
                        MutableState panelState = this.panelState;
                        MutableIntState lastInteraction = this.lastInteraction;
                        // Each remembered slot below compares against this sentinel by identity to
                        // detect that nothing has been stored yet, which means first composition.
                        Object empty = ComposerEmpty.EMPTY;
                        // Shared by the engine, audio, buffer and aspect searches. Only one branch
                        // runs per call, so each search starts from -1.
                        int selected = -1;
                        if (ordinal == 1) {
                            // Each section opens a replace group with its own key, so when
                            // activeSection switches, slots from the old section are not reused
                            // for the new one.
                            composer2.startReplaceGroup(148118600);
                            // Pairs each engine mode with a title and a description. selectedIndex
                            // refers to this list order, so AUTO_HYBRID is 0, EXOPLAYER_TURBO 1
                            // and LIBVLC_CINEMA 2.
                            List list = ListUtils.listOf(new ColorStop[]{
                                    new ColorStop(PlayerEngineMode.AUTO_HYBRID, "Auto Hybrid (Recommended)",
                                            "Starts on Hardware Turbo for fastest zap, auto-switches to FFmpeg Cinema on interruption"),
                                    new ColorStop(PlayerEngineMode.EXOPLAYER_TURBO,
                                            "ExoPlayer Turbo (Hardware Zero-Copy)",
                                            "Ultra-low latency SurfaceView hardware decoding + automatic rescue failover"),
                                    new ColorStop(PlayerEngineMode.LIBVLC_CINEMA, "FFmpeg Cinema (Software + Extension)",
                                            "FFmpeg priority decoding for AC3/EAC3/DTS/TrueHD & tricky MPEG-TS/MKV streams")});
                            int i4 = 0;
                            // Linear search for the first option whose mode is the same object as
                            // the saved engine mode. For example, a saved LIBVLC_CINEMA stops the
                            // loop with selected at 2.
                            for (ColorStop option : (List<ColorStop>) list) {
                                if (option.first == settings.getEngineMode()) {
                                    selected = i4;
                                    break;
                                }
                                i4++;
                            }
                            // A mode not in the list leaves selected at -1, which becomes null and
                            // then index 0, so the first option is used as the fallback.
                            Integer integer = selected;
                            if (selected < 0) {
                                integer = null;
                            }
                            int selectedIndex;
                            if (integer != null) {
                                selectedIndex = integer;
                            } else {
                                selectedIndex = 0;
                            }
                            // Remembered with no keys, so the section 1 back handler is built on
                            // first composition only and kept afterwards.
                            Object backHandler = composer2.rememberedValue();
                            if (backHandler == empty) {
                                SectionClickHandler handler = new SectionClickHandler(activeSection, focusState,
                                        panelState, lastInteraction, 1);
                                composer2.updateRememberedValue(handler);
                                backHandler = handler;
                            }
                            Function0 clickHandler = (Function0) backHandler;
                            // Non-short-circuit | is required here. Every changed call records its
                            // argument in the composer's slots, and skipping one would shift the
                            // slots that the next pass compares against. Any true result rebuilds
                            // the content lambda.
                            boolean invalid = composer2.changed(list) | composer2.changed(settings)
                                    | composer2.changed(selectedIndex) | composer2.changed(contentCallback)
                                    | composer2.changedInstance(playerController);
                            Function1 onEngineModeSelected = this.onEngineModeSelected;
                            boolean invalid2 = invalid | composer2.changed(onEngineModeSelected);
                            // Remembered slots are read in call order, so this second
                            // rememberedValue is the content slot. Swapping it with the
                            // back-handler lookup above would mix up the two stored objects.
                            Object content = composer2.rememberedValue();
                            if (invalid2 || content == empty) {
                                SheetContentLambda engineContent = new SheetContentLambda(list, settings, selectedIndex,
                                        contentCallback, playerController, onEngineModeSelected, activeSection,
                                        focusState, panelState, lastInteraction);
                                composer2.updateRememberedValue(engineContent);
                                content = engineContent;
                            }
                            // Passes the title, subtitle, focus requester, back handler and
                            // content to the shared section layout; 3126 is a fixed flag value
                            // used by all five sections.
                            PlayerUi.settingsSection("HyperStream Core Engine",
                                    "Switch live between Hardware Zero-Copy Turbo and FFmpeg Cinema Decoder", callback,
                                    clickHandler, (Function1) content, composer2, 3126);
                            composer2.endReplaceGroup();
                            // Engine and audio return here after closing their group; video,
                            // buffer and aspect fall through to the shared return at the end.
                            return unit;
                        }
                        if (ordinal == 2) {
                            composer2.startReplaceGroup(151016604);
                            State videoTracks = this.videoTracks;
                            // When this list is empty, the scan below is skipped and adaptive
                            // quality stays on.
                            List videoTrackList = (List) videoTracks.getValue();
                            // Adaptive quality unless a track is locked and there is more than one to choose from.
                            boolean autoQuality = true;
                            // Stops at the first selected track. With [A, B selected], autoQuality
                            // turns false. With a lone selected track it stays true because the
                            // size is 1. With no track selected it also stays true.
                            if (videoTrackList == null || !videoTrackList.isEmpty()) {
                                Iterator it = videoTrackList.iterator();
                                while (it.hasNext()) {
                                    if (((TrackOption) it.next()).isSelected()) {
                                        if (((List) videoTracks.getValue()).size() > 1) {
                                            autoQuality = false;
                                        }
                                        break;
                                    }
                                }
                            }
                            // Index of the locked track, left at -1 while quality is adaptive; for
                            // example, [A, B selected] gives 1.
                            int selectedIndex = -1;
                            if (!autoQuality) {
                                int i4 = 0;
                                for (TrackOption option : (List<TrackOption>) videoTracks.getValue()) {
                                    if (option.isSelected()) {
                                        selectedIndex = i4;
                                        break;
                                    }
                                    i4++;
                                }
                            }
                            // Back handler for section 2, built once like the others.
                            Object backHandler = composer2.rememberedValue();
                            if (backHandler == empty) {
                                SectionClickHandler handler = new SectionClickHandler(activeSection, focusState,
                                        panelState, lastInteraction, 2);
                                composer2.updateRememberedValue(handler);
                                backHandler = handler;
                            }
                            Function0 clickHandler = (Function0) backHandler;
                            // The content is rebuilt when the auto flag, the locked index, the
                            // content focus requester, the controller instance or the track state
                            // object changes.
                            boolean invalid = composer2.changed(autoQuality) | composer2.changed(selectedIndex)
                                    | composer2.changed(contentCallback) | composer2.changedInstance(playerController)
                                    | composer2.changed(videoTracks);
                            Object content = composer2.rememberedValue();
                            if (invalid || content == empty) {
                                // GenreRowContent gets both the derived auto flag and index and
                                // the live track state, so it can read the list itself.
                                GenreRowContent videoContent = new GenreRowContent(autoQuality, selectedIndex,
                                        contentCallback, playerController, activeSection, focusState, panelState,
                                        lastInteraction, videoTracks);
                                composer2.updateRememberedValue(videoContent);
                                content = videoContent;
                            }
                            PlayerUi.settingsSection("Video Quality & Resolution",
                                    "Select adaptive ABR max quality or lock a specific stream track", callback,
                                    clickHandler, (Function1) content, composer2, 3126);
                            composer2.endReplaceGroup();
                        } else if (ordinal == 3) {
                            composer2.startReplaceGroup(154183471);
                            State audioTracks = this.audioTracks;
                            // Scans for the selected audio track; the result is not used.
                            Iterator it = ((List) audioTracks.getValue()).iterator();
                            while (it.hasNext() && !((TrackOption) it.next()).isSelected()) {
                            }
                            State subtitleTracks = this.subtitleTracks;
                            // noSubtitleSelected stays true for an empty list or when no track is
                            // selected; the first selected track sets it false and stops the scan.
                            List subtitleList = (List) subtitleTracks.getValue();
                            boolean noSubtitleSelected = true;
                            if (subtitleList == null || !subtitleList.isEmpty()) {
                                Iterator it2 = subtitleList.iterator();
                                while (it2.hasNext()) {
                                    if (((TrackOption) it2.next()).isSelected()) {
                                        noSubtitleSelected = false;
                                        break;
                                    }
                                }
                            }
                            // Scans for the selected subtitle track; the result is not used.
                            Iterator it3 = ((List) subtitleTracks.getValue()).iterator();
                            while (it3.hasNext() && !((TrackOption) it3.next()).isSelected()) {
                            }
                            // Entries come in AudioSoundMode declaration order. selectedIndex is
                            // the position of the saved mode in that order, falling back to 0 when
                            // the mode is absent.
                            EnumEntries entries = AudioSoundMode.getEntries();
                            Iterator it4 = entries.iterator();
                            int i4 = 0;
                            while (it4.hasNext()) {
                                if ((AudioSoundMode) it4.next() == settings.getAudioSoundMode()) {
                                    selected = i4;
                                    break;
                                }
                                i4++;
                            }
                            Integer integer = selected;
                            if (selected < 0) {
                                integer = null;
                            }
                            int selectedIndex;
                            if (integer != null) {
                                selectedIndex = integer;
                            } else {
                                selectedIndex = 0;
                            }
                            Object backHandler = composer2.rememberedValue();
                            if (backHandler == empty) {
                                SectionClickHandler handler = new SectionClickHandler(activeSection, focusState,
                                        panelState, lastInteraction, 3);
                                composer2.updateRememberedValue(handler);
                                backHandler = handler;
                            }
                            Function0 clickHandler = (Function0) backHandler;
                            // The content is keyed on the sound-mode entries, settings, index,
                            // focus requester, controller and both audio callbacks. It is also
                            // keyed on both track states, the subtitle flag, the app context and
                            // both subtitle callbacks. Any change rebuilds it.
                            boolean invalid = composer2.changedInstance(entries) | composer2.changed(settings)
                                    | composer2.changed(selectedIndex) | composer2.changed(contentCallback)
                                    | composer2.changedInstance(playerController);
                            Function1 onAudioSoundModeSelected = this.onAudioSoundModeSelected;
                            boolean invalid2 = invalid | composer2.changed(onAudioSoundModeSelected);
                            Function1 onAudioTrackSelected = this.onAudioTrackSelected;
                            boolean invalid3 = invalid2 | composer2.changed(onAudioTrackSelected)
                                    | composer2.changed(audioTracks) | composer2.changed(noSubtitleSelected)
                                    | composer2.changed(subtitleTracks);
                            AppContext appContext = this.appContext;
                            boolean invalid4 = invalid3 | composer2.changed(appContext);
                            Function1 onSubtitleTrackSelected = this.onSubtitleTrackSelected;
                            boolean invalid5 = invalid4 | composer2.changed(onSubtitleTrackSelected);
                            Function1 onSubtitlesDisabled = this.onSubtitlesDisabled;
                            boolean invalid6 = invalid5 | composer2.changed(onSubtitlesDisabled);
                            Object content = composer2.rememberedValue();
                            if (invalid6 || content == empty) {
                                // One content lambda covers sound modes, audio tracks and
                                // subtitles. Unlike the other sections, it gets panelState and
                                // lastInteraction but not activeSection or focusState.
                                AudioTracksContent audioContent = new AudioTracksContent(entries, settings,
                                        selectedIndex, contentCallback, playerController, onAudioSoundModeSelected,
                                        panelState, lastInteraction, onAudioTrackSelected, audioTracks,
                                        noSubtitleSelected, subtitleTracks, appContext, onSubtitleTrackSelected,
                                        onSubtitlesDisabled);
                                composer2.updateRememberedValue(audioContent);
                                content = audioContent;
                            }
                            PlayerUi.settingsSection("Dolby Audio, Tracks & Subtitles",
                                    "Dolby Atmos / 3D Surround DSP, multi-language AC3/E-AC3/DTS tracks & captions",
                                    callback, clickHandler, (Function1) content, composer2, 3126);
                            composer2.endReplaceGroup();
                            return unit;
                        } else if (ordinal == 4) {
                            composer2.startReplaceGroup(167719931);
                            // Same search as for the audio modes, over BufferProfile entries in
                            // declaration order; a saved profile missing from them yields index 0.
                            EnumEntries entries = BufferProfile.getEntries();
                            Iterator it = entries.iterator();
                            int i4 = 0;
                            while (it.hasNext()) {
                                if ((BufferProfile) it.next() == settings.getBufferProfile()) {
                                    selected = i4;
                                    break;
                                }
                                i4++;
                            }
                            Integer integer = selected;
                            if (selected < 0) {
                                integer = null;
                            }
                            int selectedIndex;
                            if (integer != null) {
                                selectedIndex = integer;
                            } else {
                                selectedIndex = 0;
                            }
                            Object backHandler = composer2.rememberedValue();
                            if (backHandler == empty) {
                                // Here the handler is assigned straight to backHandler before it
                                // is stored; the result matches the other sections.
                                backHandler = new SectionClickHandler(activeSection, focusState, panelState,
                                        lastInteraction, 4);
                                composer2.updateRememberedValue(backHandler);
                            }
                            Function0 clickHandler = (Function0) backHandler;
                            boolean invalid = composer2.changedInstance(entries) | composer2.changed(settings)
                                    | composer2.changed(selectedIndex) | composer2.changed(contentCallback)
                                    | composer2.changedInstance(playerController);
                            Function1 onBufferProfileSelected = this.onBufferProfileSelected;
                            boolean invalid2 = invalid | composer2.changed(onBufferProfileSelected);
                            Object content = composer2.rememberedValue();
                            if (invalid2 || content == empty) {
                                // OptionSheetFunction serves both the buffer and aspect sections.
                                // The two calls differ only in entries, index, selection callback
                                // and the trailing 0 here versus 1 there.
                                OptionSheetFunction bufferContent = new OptionSheetFunction(entries, settings,
                                        selectedIndex, contentCallback, playerController, onBufferProfileSelected,
                                        activeSection, focusState, panelState, lastInteraction, 0);
                                composer2.updateRememberedValue(bufferContent);
                                content = bufferContent;
                            }
                            PlayerUi.settingsSection("Anti-Freeze Buffer Profile",
                                    "Tune memory & network pre-buffer for instant zapping or 4K stability", callback,
                                    clickHandler, (Function1) content, composer2, 3126);
                            composer2.endReplaceGroup();
                        } else if (ordinal == 5) {
                            composer2.startReplaceGroup(169739705);
                            // Aspect ratio follows the same pattern: the position of the saved
                            // AspectRatioMode among the entries, or 0 if it is absent, plus a
                            // once-built back handler for section 5.
                            EnumEntries entries = AspectRatioMode.getEntries();
                            Iterator it = entries.iterator();
                            int i4 = 0;
                            while (it.hasNext()) {
                                if ((AspectRatioMode) it.next() == settings.getAspectRatio()) {
                                    selected = i4;
                                    break;
                                }
                                i4++;
                            }
                            Integer integer = selected;
                            if (selected < 0) {
                                integer = null;
                            }
                            int selectedIndex;
                            if (integer != null) {
                                selectedIndex = integer;
                            } else {
                                selectedIndex = 0;
                            }
                            Object backHandler = composer2.rememberedValue();
                            if (backHandler == empty) {
                                SectionClickHandler handler = new SectionClickHandler(activeSection, focusState,
                                        panelState, lastInteraction, 5);
                                composer2.updateRememberedValue(handler);
                                backHandler = handler;
                            }
                            Function0 clickHandler = (Function0) backHandler;
                            boolean invalid = composer2.changedInstance(entries) | composer2.changed(settings)
                                    | composer2.changed(selectedIndex) | composer2.changed(contentCallback)
                                    | composer2.changedInstance(playerController);
                            Function1 onAspectRatioSelected = this.onAspectRatioSelected;
                            boolean invalid2 = invalid | composer2.changed(onAspectRatioSelected);
                            Object content = composer2.rememberedValue();
                            if (invalid2 || content == empty) {
                                OptionSheetFunction aspectContent = new OptionSheetFunction(entries, settings,
                                        selectedIndex, contentCallback, playerController, onAspectRatioSelected,
                                        activeSection, focusState, panelState, lastInteraction, 1);
                                composer2.updateRememberedValue(aspectContent);
                                content = aspectContent;
                            }
                            PlayerUi.settingsSection("Display Aspect Ratio",
                                    "Adjust video framing for widescreen, cinema crop, or 4:3 broadcasts", callback,
                                    clickHandler, (Function1) content, composer2, 3126);
                            composer2.endReplaceGroup();
                        } else {
                            // Ordinals above 5 still open and close an empty group before
                            // throwing, so the failure surfaces while this panel composes.
                            composer2.startReplaceGroup(-1380676639);
                            composer2.endReplaceGroup();
                            throw new IllegalStateFactory(0);
                        }
                    } else {
                        // Ordinal 0 emits an empty group, so no section is drawn while that phase
                        // is active.
                        composer2.startReplaceGroup(-1379938520);
                        composer2.endReplaceGroup();
                    }
                } else {
                    // A skipped body keeps whatever the last executed pass composed.
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
