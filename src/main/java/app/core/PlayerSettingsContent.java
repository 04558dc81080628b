/*
 * Draws two Jetpack Compose screens from one Function3 object: either a row of player setting
 * chips or the multi-view slot layout. The constructor that builds the object fixes classId, and
 * invoke uses classId to pick which body runs. Both constructors store their arguments in the same
 * twelve generic fields, so what a field holds depends on classId, and invoke casts each field
 * back to the type that constructor took. multiViewScreen remembers the layout index, two focus
 * requesters and the open-picker slot, pads the slot list to four and maps playlist ids to names,
 * then runs a classId 1 instance inside BoxWithConstraints. Actions reach the child composables as
 * remembered handler objects built from the view model, the UI state and the shared state holders,
 * and a non-null picker slot adds the channel dialog after the layout.
 */
package app.core;

import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.StreamTelemetry;
import com.selsara.app.data.model.TrackOption;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Shared composable lambda: class id 0 renders the player settings chips of a flow row,
 * class id 1 renders the multi-view slot layout inside a box with constraints.
 */
public final class PlayerSettingsContent implements Function3 {
    /**
     * Set by the constructor and never changed: 0 selects the settings chips and 1 the multi-view
     * layout. invoke switches on it, and any value other than 0 takes the multi-view path.
     */
    public final int classId;
    /**
     * Holds the PlayerSettings when classId is 0 and the SelsaRaUiState when it is 1. Each branch
     * of invoke casts it to the type its own constructor stored.
     */
    public final Object settingsOrUiState;
    /**
     * For classId 0, the focus requester given to the engine chip's modifier. For classId 1, the
     * first of two requesters handed to the settings panel and to every SlotFocusHandler.
     */
    public final FocusRequester firstCallback;
    /**
     * For classId 0, the video chip's focus requester. For classId 1, the second requester passed
     * to the panel and to every SlotFocusHandler beside the first.
     */
    public final FocusRequester secondCallback;
    /**
     * For classId 0, the audio chip's focus requester. For classId 1, the main content requester:
     * it is attached to slot 0 through ListUtils.clickable, and the ClickHandlerWrapper given to
     * the panel wraps it.
     */
    public final FocusRequester thirdCallback;
    /**
     * For classId 0, the buffer chip's focus requester. For classId 1, the MultiViewLayout whose
     * ordinal chooses the slot arrangement, and whose ordinal is also a key for the picker
     * handler.
     */
    public final Object bufferCallbackOrLayout;
    /**
     * For classId 0, the aspect chip's focus requester. For classId 1, the list of slot channels,
     * which the layouts index directly by slot number, so it must hold at least as many entries as
     * the chosen arrangement reads (up to index 3 for the grid).
     */
    public final Object aspectCallbackOrChannels;
    /**
     * For classId 0, the telemetry state whose active engine sets the engine chip's text and tint.
     * For classId 1, the picker-slot state that the channel handlers receive.
     */
    public final MutableState sharedState;
    /**
     * For classId 0, the dialog state captured by every SettingsSelectAction. For classId 1, the
     * MainViewModel passed to every slot handler and whose identity keys their rebuilding.
     */
    public final Object dialogStateOrController;
    /**
     * For classId 0, the int state shared by all five SettingsSelectAction instances. For classId
     * 1, the layout index state that the ValueUpdater given to the panel wraps.
     */
    public final MutableIntState sharedValue;
    /**
     * For classId 0, the sheet state for the chip actions. For classId 1, the list of unlocked
     * playlists: hasItems is true when it is non-empty, and the PickerHandler captures it.
     */
    public final Object sheetStateOrItems;
    /**
     * For classId 0, the state holding the video track list. For classId 1, the Function3 that
     * every slot passes on unchanged to renderChannelItem.
     */
    public final Object videoTracksOrSlotContext;
    /**
     * For classId 0, the state of the track list counted for the audio chip. For classId 1, the
     * map from playlist id to name that supplies slot labels.
     */
    public final Object audioTracksOrPlaylistNames;

    /**
     * Builds the chip variant and sets classId to 0 so invoke routes to renderSettingsChips. Each
     * argument lands in the field whose first name part matches its role, for example
     * telemetryState in sharedState.
     */
    public PlayerSettingsContent(PlayerSettings settings, FocusRequester engineCallback, FocusRequester videoCallback,
            FocusRequester audioCallback, FocusRequester bufferCallback, FocusRequester aspectCallback, MutableState telemetryState,
            MutableState dialogState, MutableIntState selectionValue, MutableState sheetState, State videoTracks,
            State audioTracks) {
        this.classId = 0;
        this.settingsOrUiState = settings;
        this.firstCallback = engineCallback;
        this.secondCallback = videoCallback;
        this.thirdCallback = audioCallback;
        this.bufferCallbackOrLayout = bufferCallback;
        this.aspectCallbackOrChannels = aspectCallback;
        this.sharedState = telemetryState;
        this.dialogStateOrController = dialogState;
        this.sharedValue = selectionValue;
        this.sheetStateOrItems = sheetState;
        this.videoTracksOrSlotContext = videoTracks;
        this.audioTracksOrPlaylistNames = audioTracks;
    }

    /**
     * Emits five chips in a fixed order (engine, video, audio, buffer, aspect) into the FlowRow.
     * obj is the FlowRowScope, obj2 the Composer and obj3 the boxed changed flags, and the method
     * returns Unit as Function3 requires. Each chip pairs a label, worked out from the settings or
     * track state, with a focus requester and a remembered SettingsSelectAction. The last argument
     * of that action, 1 to 5, tells the chips apart.
     */
    private final Object renderSettingsChips(Object obj, Object obj2, Object obj3) {
        PlayerSettings settings = (PlayerSettings) this.settingsOrUiState;
        FocusRequester bufferCallback = (FocusRequester) this.bufferCallbackOrLayout;
        FocusRequester aspectCallback = (FocusRequester) this.aspectCallbackOrChannels;
        MutableState dialogState = (MutableState) this.dialogStateOrController;
        MutableState sheetState = (MutableState) this.sheetStateOrItems;
        State videoTracks = (State) this.videoTracksOrSlotContext;
        State audioTracks = (State) this.audioTracksOrPlaylistNames;
        FlowRowScope flowRowScope = (FlowRowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Throws if the FlowRow receiver scope is null, before any chip is emitted.
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        // changed is false only when bit 4 is set and bit 0 is clear (masked value 16). In that
        // case shouldExecute may let the composer skip to the group end. Bit 0, passed as flags,
        // forces the body to run.
        boolean changed = (intValue & 0x11) != 16;
        int flags = intValue & 1;
        // The concrete ComposerImpl is needed for shouldExecute and the remembered-value calls
        // below. A Composer of another class would fail at this cast.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, flags)) {
            // Engine chip
            PlayerEngineMode engineMode = settings.getEngineMode();
            // The switch map turns the enum ordinal into a case number. Only 1 to 3 are handled,
            // and any other number reaches the default and throws UnmatchedBranchException.
            int engineIndex = EnumSwitchMaps.engineModeMapping[engineMode.ordinal()];
            // Reading the telemetry value during composition subscribes this body to it, so a
            // change of active engine recomposes both the hybrid label and the chip colour.
            State telemetryState = this.sharedState;
            String str;
            switch (engineIndex) {
                case 1:
                    // Hybrid mode reports the engine currently playing. With telemetry showing
                    // LIBVLC_CINEMA the label is "Hybrid (FFmpeg)", and with any other active
                    // engine it is "Hybrid (Exo)".
                    str = "Hybrid (" + (((StreamTelemetry) telemetryState.getValue()).getActiveEngine() == PlayerEngineMode.LIBVLC_CINEMA ? "FFmpeg" : "Exo") + ")";
                    break;
                case 2:
                    str = "ExoPlayer";
                    break;
                case 3:
                    str = "FFmpeg Cinema";
                    break;
                default:
                    throw new UnmatchedBranchException(0);
            }
            ImageVector engineIcon = SettingsIcons.getEngineIcon();
            // The tint depends only on the active engine in the telemetry, not on the configured
            // mode. The chip uses the accent colour while LIBVLC_CINEMA plays and the primary
            // colour otherwise.
            long j = ((StreamTelemetry) telemetryState.getValue()).getActiveEngine() == PlayerEngineMode.LIBVLC_CINEMA
                    ? ThemePalettes.getPalette().accentColor : ThemePalettes.getPalette().primaryColor;
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifierClickable = ListUtils.clickable(modifierCompanion, this.firstCallback);
            // The action is created only when the composer slot holds the empty sentinel, so the
            // instance from the first composition is reused on every later pass. It receives the
            // state holders themselves, not values read from them. The same pattern repeats for
            // all five chips, differing only in the final number.
            Object objRememberedValue = composerImpl.rememberedValue();
            MutableIntState observableLong = this.sharedValue;
            Object empty = ComposerEmpty.EMPTY;
            if (objRememberedValue == empty) {
                objRememberedValue = new SettingsSelectAction(dialogState, observableLong, sheetState, 1);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            PlayerUi.IconLabelButton(engineIcon, str, j, modifierClickable, false, (Function0) objRememberedValue, composerImpl, 196608, 16);

            // Video track chip: label of the first selected track
            Iterator it = ((List) videoTracks.getValue()).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (((TrackOption) found).isSelected()) {
                    break;
                }
            }
            TrackOption trackOption = (TrackOption) found;
            ImageVector imageVectorVideoIcon = ListUtils.videoIcon();
            String label;
            String str2;
            // A selected track with a non-null label shows that label, passed with " •" to
            // StringUtils.appendBullet. When no track is selected, or the selected one has no
            // label, the chip falls back to "Auto 4K".
            if (trackOption != null && (label = trackOption.getLabel()) != null) {
                str2 = StringUtils.appendBullet(label, " \u2022");
            } else {
                str2 = "Auto 4K";
            }
            long j2 = ThemePalettes.getPalette().primaryColor;
            Modifier modifierClickable2 = ListUtils.clickable(modifierCompanion, this.secondCallback);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new SettingsSelectAction(dialogState, observableLong, sheetState, 2);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            PlayerUi.IconLabelButton(imageVectorVideoIcon, str2, j2, modifierClickable2, false, (Function0) objRememberedValue2, composerImpl, 196608, 16);

            // Audio chip: counts the selected subtitle tracks
            List list = (List) audioTracks.getValue();
            int selectedCount;
            // An empty list short-cuts to zero without creating an iterator.
            if (list != null && list.isEmpty()) {
                selectedCount = 0;
            } else {
                Iterator iterator = list.iterator();
                selectedCount = 0;
                while (iterator.hasNext()) {
                    // The pre-increment is checked for wrap-around: passing Integer.MAX_VALUE
                    // makes it negative and triggers throwIndexOverflow. The throw null after it
                    // only runs if that helper ever returns.
                    if (((TrackOption) iterator.next()).isSelected() && ++selectedCount < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            String str3;
            // The three parts go to HashUtils.concat with the sound mode's short badge in the
            // middle. Only the last part changes: "& CC" when at least one entry is selected and
            // "& Subs" when none is.
            if (selectedCount > 0) {
                str3 = HashUtils.concat("Audio (", settings.getAudioSoundMode().getShortBadge(), ") & CC");
            } else {
                str3 = HashUtils.concat("Audio (", settings.getAudioSoundMode().getShortBadge(), ") & Subs");
            }
            // The "Rounded.GraphicEq" icon is built on first use and kept in the static
            // PlayerSettingsLayoutHelper.cachedIcon, so later compositions, and every other
            // instance, reuse it without rebuilding the paths.
            ImageVector audioIcon = PlayerSettingsLayoutHelper.cachedIcon;
            if (audioIcon == null) {
                // All four size arguments are 24, so path coordinates below are in a 0 to 24
                // square.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.GraphicEq", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidBrush = Color2.solidColor(Color2.BLACK);
                // Five closed sub-paths, each a vertical bar two units wide with rounded ends. The
                // bars are centred on x 8 (y 6 to 18), x 12 (y 2 to 22), x 4 (y 10 to 14), x 16 (y
                // 6 to 18) and x 20 (y 10 to 14).
                PathBuilder pathBuilder = ComposeHelpers.startPath(8.0F, 18.0F);
                pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                pathBuilder.lineTo(9.0F, 7.0F);
                pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathBuilder.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                pathBuilder.verticalLineToRelative(10.0F);
                pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathBuilder.close();
                pathBuilder.moveTo(12.0F, 22.0F);
                pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                pathBuilder.lineTo(13.0F, 3.0F);
                pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathBuilder.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                pathBuilder.verticalLineToRelative(18.0F);
                pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathBuilder.close();
                pathBuilder.moveTo(4.0F, 14.0F);
                pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                pathBuilder.verticalLineToRelative(-2.0F);
                pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathBuilder.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                pathBuilder.verticalLineToRelative(2.0F);
                pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathBuilder.close();
                pathBuilder.moveTo(16.0F, 18.0F);
                pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                pathBuilder.lineTo(17.0F, 7.0F);
                pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathBuilder.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                pathBuilder.verticalLineToRelative(10.0F);
                pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathBuilder.close();
                pathBuilder.moveTo(19.0F, 11.0F);
                pathBuilder.verticalLineToRelative(2.0F);
                pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathBuilder.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                pathBuilder.verticalLineToRelative(-2.0F);
                pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathBuilder.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                pathBuilder.close();
                // Adds every node of the path builder as one path filled with the solid black
                // brush created above, then builds the vector.
                ImageVectorBuilder.addPath(builder, pathBuilder.getNodes(), 0, solidBrush);
                audioIcon = builder.build();
                PlayerSettingsLayoutHelper.cachedIcon = audioIcon;
            }
            long j3 = ThemePalettes.getPalette().primaryColor;
            Modifier modifierClickable3 = ListUtils.clickable(modifierCompanion, this.thirdCallback);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new SettingsSelectAction(dialogState, observableLong, sheetState, 3);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            PlayerUi.IconLabelButton(audioIcon, str3, j3, modifierClickable3, false, (Function0) objRememberedValue3, composerImpl, 196608, 16);

            // Buffer profile chip
            BufferProfile bufferProfile = settings.getBufferProfile();
            String str4;
            // Same switch-map pattern as the engine chip: cases 1, 2 and 3 give "Instant Zap",
            // "Balanced" and "Cinema Max", and any other case throws UnmatchedBranchException.
            switch (EnumSwitchMaps.bufferProfileMapping[bufferProfile.ordinal()]) {
                case 1:
                    str4 = "Instant Zap";
                    break;
                case 2:
                    str4 = "Balanced";
                    break;
                case 3:
                    str4 = "Cinema Max";
                    break;
                default:
                    throw new UnmatchedBranchException(0);
            }
            ImageVector bufferIcon = IconCatalog.getBufferIcon();
            long j4 = ThemePalettes.getPalette().primaryColor;
            // The buffer and aspect chips use the requesters copied into locals at the top of the
            // method. The first three chips read theirs straight from the fields.
            Modifier modifierClickable4 = ListUtils.clickable(modifierCompanion, bufferCallback);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = new SettingsSelectAction(dialogState, observableLong, sheetState, 4);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            PlayerUi.IconLabelButton(bufferIcon, str4, j4, modifierClickable4, false, (Function0) objRememberedValue4, composerImpl, 196608, 16);

            // Aspect ratio chip
            ImageVector aspectRatioIcon = SettingsIcons.getAspectRatioIcon();
            // The aspect ratio supplies its own label, so this chip needs no switch map and always
            // uses the primary colour.
            String aspectLabel = settings.getAspectRatio().getLabel();
            long j5 = ThemePalettes.getPalette().primaryColor;
            Modifier modifierClickable5 = ListUtils.clickable(modifierCompanion, aspectCallback);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = new SettingsSelectAction(dialogState, observableLong, sheetState, 5);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            PlayerUi.IconLabelButton(aspectRatioIcon, aspectLabel, j5, modifierClickable5, false, (Function0) objRememberedValue5, composerImpl, 196608, 16);
        } else {
            // When skipping, no state is read and the composer keeps the chips emitted by the
            // previous pass.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is the receiver scope (FlowRowScope for classId 0, BoxWithConstraintsScope
        // otherwise), obj2 the Composer and obj3 the boxed changed flags. Both paths return Unit.
        switch (this.classId) {
            case 0:
                return renderSettingsChips(obj, obj2, obj3);
            default: {
                // Casts the fields back to the types the second constructor stored. A classId 1
                // object built any other way would fail here with ClassCastException.
                SelsaRaUiState uiState = (SelsaRaUiState) this.settingsOrUiState;
                MultiViewLayout layout = (MultiViewLayout) this.bufferCallbackOrLayout;
                List channels = (List) this.aspectCallbackOrChannels;
                MainViewModel controller = (MainViewModel) this.dialogStateOrController;
                Collection items = (List) this.sheetStateOrItems;
                Function3 slotContext = (Function3) this.videoTracksOrSlotContext;
                Map playlistNames = (Map) this.audioTracksOrPlaylistNames;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                Alignment.Vertical rowAlignment = AlignmentConstants.rowVertical;
                Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                // Unless the caller already encoded the scope's state in the bits masked by 6, the
                // composer is asked whether the scope changed: 4 marks it changed and 2 unchanged.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                // changed is false only for the masked pattern 18: scope unchanged and bit 4 set,
                // with bit 0 clear. Only then may shouldExecute skip. Bit 0, passed as flags,
                // forces execution.
                boolean changed = (iIntValue & 0x13) != 18;
                int flags = iIntValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, flags)) {
                    // Wide layout on TV devices or when the box is at least 540 high
                    boolean zIsTvDevice;
                    // The height check reads the box's maximum height, so the result can change on
                    // resize. Example: a non-TV box whose maximum height compares below 540 gets
                    // the narrow layout, and the same box at or above 540 gets the wide one.
                    if (!uiState.isTvDevice() && ConstraintsUtil.compare(ConstraintsUtil.maxHeight(scope), 540) < 0) {
                        zIsTvDevice = false;
                    } else {
                        zIsTvDevice = true;
                    }
                    // Slot labels use playlist names only when the state holds more than one
                    // playlist. With zero or one playlist every slotLabel below is null.
                    boolean multiplePlaylists = uiState.playlists.size() > 1;
                    Modifier modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier baseModifier = ModifierSizing.fillMax(modifierCompanion);
                    float f = 12;
                    // The first and third padding values are 18 when wide and 10 otherwise, and
                    // the second is 12. The fourth is 12 when wide and 96 when narrow, so narrow
                    // screens keep a much larger bottom margin.
                    Modifier paddedModifier = Paddings.pad(baseModifier, zIsTvDevice ? (float) 18 : 10, f, zIsTvDevice ? (float) 18 : 10, zIsTvDevice ? f : 96);
                    Arrangement.HorizontalOrVertical spacing = Spacing.spacedBy(f);
                    Alignment.Horizontal columnAlignment = AlignmentConstants.columnHorizontal;
                    // The outer column stacks the settings panel above the slot box, 12 apart,
                    // aligned with the shared horizontal alignment constant.
                    ColumnPolicy columnPolicy = ColumnPolicies.remember(spacing, columnAlignment, composerImpl, 6);
                    int iCompositeKeyHash = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierMerge = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor = UiNodeFactory.constructor();
                    // Emits the column's layout node as Compose's inline Layout does. The applier
                    // must pass isValidApplier or invalidApplier throws. A new node is created
                    // only while inserting, and the existing one is reused otherwise. The measure
                    // policy, locals, key hash and materialised modifier are then applied to it.
                    // The matching endNode is the last of the two at the end of this branch.
                    if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                        ComposerChecks.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeHelper.applyNode(composerImpl, ComposeHelpers.setColumnPolicy(composerImpl, columnPolicy, composerImpl, locals, iCompositeKeyHash), composerImpl, composerImpl, modifierMerge);

                    MutableIntState observableLong = this.sharedValue;
                    // Rebuilt whenever the layout index state object changes. The panel gets this
                    // handler together with the current layout.
                    boolean valueChanged = composerImpl.changed(observableLong);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (valueChanged || objRememberedValue == empty) {
                        objRememberedValue = new ValueUpdater(0, observableLong);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    ValueHandler onValueChange = (ValueHandler) objRememberedValue;
                    List playlists = uiState.playlists;
                    // The panel receives the active slot index read from the UI state, along with
                    // a playlist id worked out from that slot.
                    int activeMultiViewSlotIndex = uiState.getActiveMultiViewSlotIndex();
                    // getOrNull returns null when the index falls outside the list, as well as for
                    // an empty slot. The id then comes from the active playlist, and if there is
                    // none it is 0. Example: active slot 2 holding a channel of playlist 7 gives
                    // 7, and an empty slot with active playlist 3 gives 3.
                    LiveChannelEntity liveChannelEntity = (LiveChannelEntity) CollectionHelpers.getOrNull(uiState.getActiveMultiViewSlotIndex(), channels);
                    long playlistId;
                    if (liveChannelEntity != null) {
                        playlistId = liveChannelEntity.getPlaylistId();
                    } else {
                        PlaylistEntity activePlaylist = uiState.getActivePlaylist();
                        playlistId = activePlaylist != null ? activePlaylist.getId() : 0L;
                    }
                    FocusRequester mainFocus = this.thirdCallback;
                    boolean focusChanged = composerImpl.changed(mainFocus);
                    Object objRememberedValue2 = composerImpl.rememberedValue();
                    // The ClickHandlerWrapper around the main content requester is rebuilt only
                    // when that requester changes.
                    if (focusChanged || objRememberedValue2 == empty) {
                        objRememberedValue2 = new ClickHandlerWrapper(mainFocus, 1);
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 onMainFocus = (Function0) objRememberedValue2;
                    // The changed checks are combined with | rather than ||, so every call runs
                    // and each argument's record in the composer stays up to date. The handler is
                    // rebuilt if any of the three reports a change.
                    boolean channelsChanged = composerImpl.changedInstance(controller) | composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState);
                    Object objRememberedValue3 = composerImpl.rememberedValue();
                    MutableState stateHolder = this.sharedState;
                    if (channelsChanged || objRememberedValue3 == empty) {
                        // The channel handler also captures the picker-slot state, so it can read
                        // or set which slot's picker is open.
                        objRememberedValue3 = new ChannelsHandler(controller, uiState, channels, stateHolder, 11);
                        composerImpl.updateRememberedValue(objRememberedValue3);
                    }
                    ValueHandler onChannelSelected = (ValueHandler) objRememberedValue3;
                    boolean controllerChanged = composerImpl.changedInstance(controller);
                    Object objRememberedValue4 = composerImpl.rememberedValue();
                    if (controllerChanged || objRememberedValue4 == empty) {
                        objRememberedValue4 = new ControllerReference(controller, 13);
                        composerImpl.updateRememberedValue(objRememberedValue4);
                    }
                    Function0 onControllerAction = (Function0) (HandlerReference) objRememberedValue4;
                    // True when at least one unlocked playlist exists. The panel receives this
                    // flag together with the PickerHandler.
                    boolean hasItems = !items.isEmpty();
                    // The layout is keyed by its ordinal through changed(int), so switching
                    // arrangement rebuilds the picker handler even when the other three inputs
                    // stay the same.
                    boolean pickerChanged = composerImpl.changedInstance(uiState) | composerImpl.changedInstance(items) | composerImpl.changed(layout.ordinal()) | composerImpl.changedInstance(controller);
                    Object objRememberedValue5 = composerImpl.rememberedValue();
                    if (pickerChanged || objRememberedValue5 == empty) {
                        objRememberedValue5 = new PickerHandler(uiState, layout, controller, items, 6);
                        composerImpl.updateRememberedValue(objRememberedValue5);
                    }
                    Function0 onPick = (Function0) objRememberedValue5;
                    FocusRequester firstFocus = this.firstCallback;
                    FocusRequester secondFocus = this.secondCallback;
                    // The panel receives the same firstFocus and secondFocus that every
                    // SlotFocusHandler below captures. Focus can therefore move between the panel
                    // and the slots through shared requesters.
                    PlayerSettingsLayoutHelper.renderSettingsPanel(layout, onValueChange, zIsTvDevice, multiplePlaylists, playlists, activeMultiViewSlotIndex, playlistId, firstFocus, secondFocus, onMainFocus, onChannelSelected, onControllerAction, hasItems, onPick, composerImpl, 113246208);

                    // A box spanning the full width holds whichever arrangement the switch below
                    // picks. Its node is emitted the same way as the column's, and it is closed by
                    // the first of the two final endNode calls.
                    Modifier boxModifier = ModifierSizing.fillWith(ComposeHelpers.widthFraction(1.0F));
                    MeasurePolicy boxPolicy = BoxPolicies.remember(AlignmentConstants.contentAlignment, false);
                    int iCompositeKeyHash2 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                    CompositionLocalMap locals2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierMerge2 = ModifierMaterializer.materialize(composerImpl, boxModifier);
                    NodeConstructor constructor2 = UiNodeFactory.constructor();
                    if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                        ComposerChecks.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeHelper.applyNode(composerImpl, NodeHelper.setBoxPolicy(composerImpl, boxPolicy, composerImpl, locals2, iCompositeKeyHash2), composerImpl, composerImpl, modifierMerge2);

                    // Ordinal 0 gives two slots, 1 a main slot with two beside or below it, and 2
                    // a two-by-two grid. Any other ordinal throws after an empty group.
                    int ordinal = layout.ordinal();
                    if (ordinal == 0) {
                        // Two slots, side by side when wide, stacked otherwise
                        composerImpl.startReplaceGroup(-2139158518);
                        if (zIsTvDevice) {
                            composerImpl.startReplaceGroup(-2139172189);
                            Modifier rowModifier = ModifierSizing.fillMax(modifierCompanion);
                            RowPolicy rowPolicy = RowPolicies.remember(Spacing.spacedBy(10), rowAlignment, composerImpl, 6);
                            int iCompositeKeyHash3 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                            CompositionLocalMap locals3 = composerImpl.getCurrentCompositionLocalMap();
                            Modifier modifierMerge3 = ModifierMaterializer.materialize(composerImpl, rowModifier);
                            NodeConstructor constructor3 = UiNodeFactory.constructor();
                            if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                                ComposerChecks.invalidApplier();
                                throw null;
                            }
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor3);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeHelper.applyNode(composerImpl, NodeHelper.setRowPolicy(composerImpl, rowPolicy, composerImpl, locals3, iCompositeKeyHash3), composerImpl, composerImpl, modifierMerge3);
                            composerImpl.startReplaceGroup(1953313590);
                            // Reads slots 0 and 1 by index. A null entry yields a null channel and
                            // therefore a null playlist name and label.
                            for (int slot = 0; slot < 2; slot++) {
                                LiveChannelEntity channel = (LiveChannelEntity) channels.get(slot);
                                String playlistName = channel != null ? (String) playlistNames.get(Long.valueOf(channel.getPlaylistId())) : null;
                                String slotLabel = multiplePlaylists ? playlistName : null;
                                boolean selected = uiState.getActiveMultiViewSlotIndex() == slot;
                                // The keys include the slot number, so a handler remembered at
                                // this position is rebuilt if it would serve another slot.
                                // Throughout the method the last constructor argument of each
                                // handler differs per call site, and each branch passes its own
                                // values.
                                boolean changed1 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onSelect = composerImpl.rememberedValue();
                                if (changed1 || onSelect == empty) {
                                    onSelect = new SlotHandler(controller, slot, 15);
                                    composerImpl.updateRememberedValue(onSelect);
                                }
                                boolean changed2 = composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState) | composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onPickChannel = composerImpl.rememberedValue();
                                if (changed2 || onPickChannel == empty) {
                                    // The channel-row callback gets everything needed to act on
                                    // this slot, including the picker-slot state.
                                    onPickChannel = new ChannelRowCallback(slot, channels, uiState, controller, stateHolder, 5);
                                    composerImpl.updateRememberedValue(onPickChannel);
                                }
                                boolean changed3 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onSecondary = composerImpl.rememberedValue();
                                if (changed3 || onSecondary == empty) {
                                    onSecondary = new SlotHandler(controller, slot, 16);
                                    composerImpl.updateRememberedValue(onSecondary);
                                }
                                boolean changed4 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onTertiary = composerImpl.rememberedValue();
                                if (changed4 || onTertiary == empty) {
                                    onTertiary = new SlotHandler(controller, slot, 17);
                                    composerImpl.updateRememberedValue(onTertiary);
                                }
                                boolean stateChanged = composerImpl.changedInstance(uiState);
                                Object onMoveFocus = composerImpl.rememberedValue();
                                if (stateChanged || onMoveFocus == empty) {
                                    // Rebuilt whenever the UI state instance changes, and it
                                    // captures both shared focus requesters.
                                    onMoveFocus = new SlotFocusHandler(uiState, firstFocus, secondFocus, 0);
                                    composerImpl.updateRememberedValue(onMoveFocus);
                                }
                                // A weight of 1 always passes. The check only reaches
                                // ArgumentChecks.fail for a weight of zero or less.
                                if (!(1.0F > 0.0)) {
                                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                                }
                                // Both slots take weight 1 with fill, so they split the row's
                                // width evenly after the 10 spacing. Only slot 0 also carries the
                                // main content requester.
                                PlayerSettingsLayoutHelper.renderChannelItem(slot, channel, slotLabel, selected, (Function0) onSelect, (Function0) onPickChannel, (Function0) onSecondary, (Function0) onTertiary, (Function0) onMoveFocus, slotContext,
                                        ModifierSizing.withElement(new LayoutWeightElement(1.0F, true)).then(slot == 0 ? ListUtils.clickable(modifierCompanion, mainFocus) : modifierCompanion), composerImpl, 0);
                            }
                            // The closing order mirrors the opening order: first the loop group,
                            // then the row node, then the wide-variant group.
                            composerImpl.endReplaceGroup();
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-2137434205);
                            Modifier columnModifier = ModifierSizing.fillMax(modifierCompanion);
                            // The narrow variant stacks the two slots in a column with the same
                            // spacing and wiring. Only the handler arguments and group keys
                            // differ.
                            ColumnPolicy stackPolicy = ColumnPolicies.remember(Spacing.spacedBy(10), columnAlignment, composerImpl, 6);
                            int iCompositeKeyHash3 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                            CompositionLocalMap locals3 = composerImpl.getCurrentCompositionLocalMap();
                            Modifier modifierMerge3 = ModifierMaterializer.materialize(composerImpl, columnModifier);
                            NodeConstructor constructor3 = UiNodeFactory.constructor();
                            if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                                ComposerChecks.invalidApplier();
                                throw null;
                            }
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor3);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeHelper.applyNode(composerImpl, ComposeHelpers.setColumnPolicy(composerImpl, stackPolicy, composerImpl, locals3, iCompositeKeyHash3), composerImpl, composerImpl, modifierMerge3);
                            composerImpl.startReplaceGroup(1488912186);
                            for (int slot = 0; slot < 2; slot++) {
                                LiveChannelEntity channel = (LiveChannelEntity) channels.get(slot);
                                String playlistName = channel != null ? (String) playlistNames.get(Long.valueOf(channel.getPlaylistId())) : null;
                                String slotLabel = multiplePlaylists ? playlistName : null;
                                boolean selected = uiState.getActiveMultiViewSlotIndex() == slot;
                                boolean changed1 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onSelect = composerImpl.rememberedValue();
                                if (changed1 || onSelect == empty) {
                                    onSelect = new SlotHandler(controller, slot, 0);
                                    composerImpl.updateRememberedValue(onSelect);
                                }
                                boolean changed2 = composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState) | composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onPickChannel = composerImpl.rememberedValue();
                                if (changed2 || onPickChannel == empty) {
                                    onPickChannel = new ChannelRowCallback(slot, channels, uiState, controller, stateHolder, 0);
                                    composerImpl.updateRememberedValue(onPickChannel);
                                }
                                boolean changed3 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onSecondary = composerImpl.rememberedValue();
                                if (changed3 || onSecondary == empty) {
                                    onSecondary = new SlotHandler(controller, slot, 1);
                                    composerImpl.updateRememberedValue(onSecondary);
                                }
                                boolean changed4 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onTertiary = composerImpl.rememberedValue();
                                if (changed4 || onTertiary == empty) {
                                    onTertiary = new SlotHandler(controller, slot, 2);
                                    composerImpl.updateRememberedValue(onTertiary);
                                }
                                boolean stateChanged = composerImpl.changedInstance(uiState);
                                Object onMoveFocus = composerImpl.rememberedValue();
                                if (stateChanged || onMoveFocus == empty) {
                                    onMoveFocus = new SlotFocusHandler(uiState, firstFocus, secondFocus, 1);
                                    composerImpl.updateRememberedValue(onMoveFocus);
                                }
                                // Here weight 1 shares the column's height, so each slot gets half
                                // of it after spacing.
                                PlayerSettingsLayoutHelper.renderChannelItem(slot, channel, slotLabel, selected, (Function0) onSelect, (Function0) onPickChannel, (Function0) onSecondary, (Function0) onTertiary, (Function0) onMoveFocus, slotContext,
                                        ModifierSizing.fillWith(new LayoutWeightElement(1.0F, true)).then(slot == 0 ? ListUtils.clickable(modifierCompanion, mainFocus) : modifierCompanion), composerImpl, 0);
                            }
                            composerImpl.endReplaceGroup();
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                    } else if (ordinal == 1) {
                        // One large slot next to (or above) two smaller ones
                        composerImpl.startReplaceGroup(-2135460931);
                        if (zIsTvDevice) {
                            composerImpl.startReplaceGroup(-2135525845);
                            Modifier rowModifier = ModifierSizing.fillMax(modifierCompanion);
                            float f5 = 10;
                            RowPolicy rowPolicy = RowPolicies.remember(Spacing.spacedBy(f5), rowAlignment, composerImpl, 6);
                            int iCompositeKeyHash3 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                            CompositionLocalMap locals3 = composerImpl.getCurrentCompositionLocalMap();
                            Modifier modifierMerge3 = ModifierMaterializer.materialize(composerImpl, rowModifier);
                            NodeConstructor constructor3 = UiNodeFactory.constructor();
                            if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                                ComposerChecks.invalidApplier();
                                throw null;
                            }
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor3);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeHelper.applyNode(composerImpl, NodeHelper.setRowPolicy(composerImpl, rowPolicy, composerImpl, locals3, iCompositeKeyHash3), composerImpl, composerImpl, modifierMerge3);
                            // The main slot is always index 0. Its handlers are keyed on the view
                            // model and state alone, because the slot number is fixed.
                            LiveChannelEntity mainChannel = (LiveChannelEntity) channels.get(0);
                            String mainPlaylistName = mainChannel != null ? (String) playlistNames.get(Long.valueOf(mainChannel.getPlaylistId())) : null;
                            String mainLabel = multiplePlaylists ? mainPlaylistName : null;
                            boolean mainSelected = uiState.getActiveMultiViewSlotIndex() == 0;
                            boolean mainChanged1 = composerImpl.changedInstance(controller);
                            Object onMainSelect = composerImpl.rememberedValue();
                            if (mainChanged1 || onMainSelect == empty) {
                                onMainSelect = new MainSlotHandler(controller, 25);
                                composerImpl.updateRememberedValue(onMainSelect);
                            }
                            boolean mainChanged2 = composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState) | composerImpl.changedInstance(controller);
                            Object onMainPick = composerImpl.rememberedValue();
                            if (mainChanged2 || onMainPick == empty) {
                                // The main slot's pick callback is a PrimarySlotPicker, not the
                                // ChannelRowCallback the other slots use.
                                onMainPick = new PrimarySlotPicker(channels, uiState, controller, stateHolder, 0);
                                composerImpl.updateRememberedValue(onMainPick);
                            }
                            boolean mainChanged3 = composerImpl.changedInstance(controller);
                            Object onMainSecondary = composerImpl.rememberedValue();
                            if (mainChanged3 || onMainSecondary == empty) {
                                onMainSecondary = new MainSlotHandler(controller, 26);
                                composerImpl.updateRememberedValue(onMainSecondary);
                            }
                            boolean mainChanged4 = composerImpl.changedInstance(controller);
                            Object onMainTertiary = composerImpl.rememberedValue();
                            if (mainChanged4 || onMainTertiary == empty) {
                                onMainTertiary = new MainSlotHandler(controller, 27);
                                composerImpl.updateRememberedValue(onMainTertiary);
                            }
                            boolean mainStateChanged = composerImpl.changedInstance(uiState);
                            Object onMainMoveFocus = composerImpl.rememberedValue();
                            if (mainStateChanged || onMainMoveFocus == empty) {
                                onMainMoveFocus = new SlotFocusHandler(uiState, firstFocus, secondFocus, 2);
                                composerImpl.updateRememberedValue(onMainMoveFocus);
                            }
                            // Weight 1.65 against the side column's 1.0 gives the main slot 1.65 /
                            // 2.65, about 62 percent of the row width left after spacing. It also
                            // carries the main content requester.
                            PlayerSettingsLayoutHelper.renderChannelItem(0, mainChannel, mainLabel, mainSelected, (Function0) onMainSelect, (Function0) onMainPick, (Function0) onMainSecondary, (Function0) onMainTertiary, (Function0) onMainMoveFocus, slotContext,
                                    ListUtils.clickable(ModifierSizing.withElement(HashUtils.weight(1.65F)), mainFocus), composerImpl, 6);
                            // The side column takes the remaining weight 1.0 and stacks slots 1
                            // and 2, 10 apart.
                            Modifier sideModifier = ModifierSizing.withElement(HashUtils.weight(1.0F));
                            ColumnPolicy sidePolicy = ColumnPolicies.remember(Spacing.spacedBy(f5), columnAlignment, composerImpl, 6);
                            int iCompositeKeyHash4 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                            CompositionLocalMap locals4 = composerImpl.getCurrentCompositionLocalMap();
                            Modifier modifierMerge4 = ModifierMaterializer.materialize(composerImpl, sideModifier);
                            NodeConstructor constructor4 = UiNodeFactory.constructor();
                            if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                                ComposerChecks.invalidApplier();
                                throw null;
                            }
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor4);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeHelper.applyNode(composerImpl, ComposeHelpers.setColumnPolicy(composerImpl, sidePolicy, composerImpl, locals4, iCompositeKeyHash4), composerImpl, composerImpl, modifierMerge4);
                            composerImpl.startReplaceGroup(-635511760);
                            // Slots 1 and 2 read the channel list at indices 1 and 2. The long
                            // playlist id is boxed to a Long key for the map lookup, just as
                            // Long.valueOf does elsewhere.
                            for (int slot = 1; slot < 3; slot++) {
                                LiveChannelEntity channel = (LiveChannelEntity) channels.get(slot);
                                String playlistName;
                                if (channel != null) {
                                    playlistName = (String) playlistNames.get(channel.getPlaylistId());
                                } else {
                                    playlistName = null;
                                }
                                String slotLabel = multiplePlaylists ? playlistName : null;
                                boolean selected = uiState.getActiveMultiViewSlotIndex() == slot;
                                boolean changed1 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onSelect = composerImpl.rememberedValue();
                                if (changed1 || onSelect == empty) {
                                    onSelect = new SlotHandler(controller, slot, 3);
                                    composerImpl.updateRememberedValue(onSelect);
                                }
                                boolean changed2 = composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState) | composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onPickChannel = composerImpl.rememberedValue();
                                if (changed2 || onPickChannel == empty) {
                                    onPickChannel = new ChannelRowCallback(slot, channels, uiState, controller, stateHolder, 1);
                                    composerImpl.updateRememberedValue(onPickChannel);
                                }
                                boolean changed3 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onSecondary = composerImpl.rememberedValue();
                                if (changed3 || onSecondary == empty) {
                                    onSecondary = new SlotHandler(controller, slot, 4);
                                    composerImpl.updateRememberedValue(onSecondary);
                                }
                                boolean changed4 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onTertiary = composerImpl.rememberedValue();
                                if (changed4 || onTertiary == empty) {
                                    onTertiary = new SlotHandler(controller, slot, 5);
                                    composerImpl.updateRememberedValue(onTertiary);
                                }
                                Function0 onMoveFocus;
                                // Only slot 1 gets a focus-move handler, and slot 2 passes null.
                                // Both sides still open a replace group with distinct keys, so the
                                // composer can tell the two cases apart across iterations.
                                if (slot == 1) {
                                    composerImpl.startReplaceGroup(1774936239);
                                    boolean stateChanged = composerImpl.changedInstance(uiState);
                                    Object focusHandler = composerImpl.rememberedValue();
                                    if (stateChanged || focusHandler == empty) {
                                        focusHandler = new SlotFocusHandler(uiState, firstFocus, secondFocus, 3);
                                        composerImpl.updateRememberedValue(focusHandler);
                                    }
                                    onMoveFocus = (Function0) focusHandler;
                                    composerImpl.endReplaceGroup();
                                } else {
                                    composerImpl.startReplaceGroup(1775061478);
                                    composerImpl.endReplaceGroup();
                                    onMoveFocus = null;
                                }
                                // Each side slot takes weight 1 with fill inside the side column,
                                // splitting its height evenly.
                                PlayerSettingsLayoutHelper.renderChannelItem(slot, channel, slotLabel, selected, (Function0) onSelect, (Function0) onPickChannel, (Function0) onSecondary, (Function0) onTertiary, onMoveFocus, slotContext,
                                        ModifierSizing.fillWith(new LayoutWeightElement(1.0F, true)), composerImpl, 0);
                            }
                            // Closes the loop group, the side column, the row and the wide-variant
                            // group, in that order.
                            composerImpl.endReplaceGroup();
                            composerImpl.endNode();
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-2132145202);
                            Modifier columnModifier = ModifierSizing.fillMax(modifierCompanion);
                            float f5 = 10;
                            // Narrow screens put the main slot on top of a row holding slots 1 and
                            // 2.
                            ColumnPolicy stackPolicy = ColumnPolicies.remember(Spacing.spacedBy(f5), columnAlignment, composerImpl, 6);
                            int iCompositeKeyHash3 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                            CompositionLocalMap locals3 = composerImpl.getCurrentCompositionLocalMap();
                            Modifier modifierMerge3 = ModifierMaterializer.materialize(composerImpl, columnModifier);
                            NodeConstructor constructor3 = UiNodeFactory.constructor();
                            if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                                ComposerChecks.invalidApplier();
                                throw null;
                            }
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor3);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeHelper.applyNode(composerImpl, ComposeHelpers.setColumnPolicy(composerImpl, stackPolicy, composerImpl, locals3, iCompositeKeyHash3), composerImpl, composerImpl, modifierMerge3);
                            LiveChannelEntity mainChannel = (LiveChannelEntity) channels.get(0);
                            String mainPlaylistName = mainChannel != null ? (String) playlistNames.get(Long.valueOf(mainChannel.getPlaylistId())) : null;
                            String mainLabel = multiplePlaylists ? mainPlaylistName : null;
                            boolean mainSelected = uiState.getActiveMultiViewSlotIndex() == 0;
                            boolean mainChanged1 = composerImpl.changedInstance(controller);
                            Object onMainSelect = composerImpl.rememberedValue();
                            if (mainChanged1 || onMainSelect == empty) {
                                onMainSelect = new MainSlotHandler(controller, 28);
                                composerImpl.updateRememberedValue(onMainSelect);
                            }
                            boolean mainChanged2 = composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState) | composerImpl.changedInstance(controller);
                            Object onMainPick = composerImpl.rememberedValue();
                            if (mainChanged2 || onMainPick == empty) {
                                onMainPick = new PrimarySlotPicker(channels, uiState, controller, stateHolder, 1);
                                composerImpl.updateRememberedValue(onMainPick);
                            }
                            boolean mainChanged3 = composerImpl.changedInstance(controller);
                            Object onMainSecondary = composerImpl.rememberedValue();
                            if (mainChanged3 || onMainSecondary == empty) {
                                onMainSecondary = new MainSlotHandler(controller, 29);
                                composerImpl.updateRememberedValue(onMainSecondary);
                            }
                            boolean mainChanged4 = composerImpl.changedInstance(controller);
                            Object onMainTertiary = composerImpl.rememberedValue();
                            if (mainChanged4 || onMainTertiary == empty) {
                                // The tertiary action for the main slot here is a
                                // PrimarySlotAction, where the wide variant uses a
                                // MainSlotHandler.
                                onMainTertiary = new PrimarySlotAction(controller, 0);
                                composerImpl.updateRememberedValue(onMainTertiary);
                            }
                            boolean mainStateChanged = composerImpl.changedInstance(uiState);
                            Object onMainMoveFocus = composerImpl.rememberedValue();
                            if (mainStateChanged || onMainMoveFocus == empty) {
                                onMainMoveFocus = new SlotFocusHandler(uiState, firstFocus, secondFocus, 4);
                                composerImpl.updateRememberedValue(onMainMoveFocus);
                            }
                            // Weight 1.3 against the bottom row's 1.0 gives the main slot 1.3 /
                            // 2.3, about 57 percent of the column height after spacing.
                            PlayerSettingsLayoutHelper.renderChannelItem(0, mainChannel, mainLabel, mainSelected, (Function0) onMainSelect, (Function0) onMainPick, (Function0) onMainSecondary, (Function0) onMainTertiary, (Function0) onMainMoveFocus, slotContext,
                                    ListUtils.clickable(ModifierSizing.fillWith(new LayoutWeightElement(1.3F, true)), mainFocus), composerImpl, 6);
                            // The bottom row takes weight 1.0 and splits its width between slots 1
                            // and 2.
                            Modifier bottomModifier = ModifierSizing.fillWith(new LayoutWeightElement(1.0F, true));
                            RowPolicy bottomPolicy = RowPolicies.remember(Spacing.spacedBy(f5), rowAlignment, composerImpl, 6);
                            int iCompositeKeyHash4 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                            CompositionLocalMap locals4 = composerImpl.getCurrentCompositionLocalMap();
                            Modifier modifierMerge4 = ModifierMaterializer.materialize(composerImpl, bottomModifier);
                            NodeConstructor constructor4 = UiNodeFactory.constructor();
                            if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                                ComposerChecks.invalidApplier();
                                throw null;
                            }
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor4);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeHelper.applyNode(composerImpl, NodeHelper.setRowPolicy(composerImpl, bottomPolicy, composerImpl, locals4, iCompositeKeyHash4), composerImpl, composerImpl, modifierMerge4);
                            composerImpl.startReplaceGroup(-1727906232);
                            for (int slot = 1; slot < 3; slot++) {
                                LiveChannelEntity channel = (LiveChannelEntity) channels.get(slot);
                                String playlistName = channel != null ? (String) playlistNames.get(Long.valueOf(channel.getPlaylistId())) : null;
                                String slotLabel = multiplePlaylists ? playlistName : null;
                                boolean selected = uiState.getActiveMultiViewSlotIndex() == slot;
                                boolean changed1 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onSelect = composerImpl.rememberedValue();
                                if (changed1 || onSelect == empty) {
                                    onSelect = new SlotHandler(controller, slot, 6);
                                    composerImpl.updateRememberedValue(onSelect);
                                }
                                boolean changed2 = composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState) | composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onPickChannel = composerImpl.rememberedValue();
                                if (changed2 || onPickChannel == empty) {
                                    onPickChannel = new ChannelRowCallback(slot, channels, uiState, controller, stateHolder, 2);
                                    composerImpl.updateRememberedValue(onPickChannel);
                                }
                                boolean changed3 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onSecondary = composerImpl.rememberedValue();
                                if (changed3 || onSecondary == empty) {
                                    onSecondary = new SlotHandler(controller, slot, 7);
                                    composerImpl.updateRememberedValue(onSecondary);
                                }
                                boolean changed4 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                                Object onTertiary = composerImpl.rememberedValue();
                                if (changed4 || onTertiary == empty) {
                                    onTertiary = new SlotHandler(controller, slot, 8);
                                    composerImpl.updateRememberedValue(onTertiary);
                                }
                                Function0 onMoveFocus;
                                // As in the wide variant, only slot 1 gets a focus handler and
                                // slot 2 gets null, each inside its own keyed group.
                                if (slot == 1) {
                                    composerImpl.startReplaceGroup(-2024521352);
                                    boolean stateChanged = composerImpl.changedInstance(uiState);
                                    Object focusHandler = composerImpl.rememberedValue();
                                    if (stateChanged || focusHandler == empty) {
                                        focusHandler = new SlotFocusHandler(uiState, firstFocus, secondFocus, 5);
                                        composerImpl.updateRememberedValue(focusHandler);
                                    }
                                    onMoveFocus = (Function0) focusHandler;
                                    composerImpl.endReplaceGroup();
                                } else {
                                    composerImpl.startReplaceGroup(-2024396113);
                                    composerImpl.endReplaceGroup();
                                    onMoveFocus = null;
                                }
                                if (!(1.0F > 0.0)) {
                                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                                }
                                PlayerSettingsLayoutHelper.renderChannelItem(slot, channel, slotLabel, selected, (Function0) onSelect, (Function0) onPickChannel, (Function0) onSecondary, (Function0) onTertiary, onMoveFocus, slotContext,
                                        ModifierSizing.withElement(new LayoutWeightElement(1.0F, true)), composerImpl, 0);
                            }
                            // Closes the loop group, the bottom row, the column and the
                            // narrow-variant group.
                            composerImpl.endReplaceGroup();
                            composerImpl.endNode();
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                    } else if (ordinal == 2) {
                        // Grid of two rows with two slots each
                        composerImpl.startReplaceGroup(-2128690593);
                        Modifier gridModifier = ModifierSizing.fillMax(modifierCompanion);
                        float f5 = 10;
                        // The grid is a column of two equally weighted rows, 10 apart, with the
                        // same spacing inside each row.
                        ColumnPolicy gridPolicy = ColumnPolicies.remember(Spacing.spacedBy(f5), columnAlignment, composerImpl, 6);
                        int iCompositeKeyHash3 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                        CompositionLocalMap locals3 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifierMerge3 = ModifierMaterializer.materialize(composerImpl, gridModifier);
                        NodeConstructor constructor3 = UiNodeFactory.constructor();
                        if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                            ComposerChecks.invalidApplier();
                            throw null;
                        }
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor3);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeHelper.applyNode(composerImpl, ComposeHelpers.setColumnPolicy(composerImpl, gridPolicy, composerImpl, locals3, iCompositeKeyHash3), composerImpl, composerImpl, modifierMerge3);
                        Modifier topRowModifier = ModifierSizing.fillWith(new LayoutWeightElement(1.0F, true));
                        RowPolicy topRowPolicy = RowPolicies.remember(Spacing.spacedBy(f5), rowAlignment, composerImpl, 6);
                        int iCompositeKeyHash4 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                        CompositionLocalMap locals4 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifierMerge4 = ModifierMaterializer.materialize(composerImpl, topRowModifier);
                        NodeConstructor constructor4 = UiNodeFactory.constructor();
                        if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                            ComposerChecks.invalidApplier();
                            throw null;
                        }
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor4);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeHelper.applyNode(composerImpl, NodeHelper.setRowPolicy(composerImpl, topRowPolicy, composerImpl, locals4, iCompositeKeyHash4), composerImpl, composerImpl, modifierMerge4);
                        composerImpl.startReplaceGroup(1105042099);
                        // Top row: slots 0 and 1, both with focus-move handlers. Only slot 0
                        // carries the main content requester.
                        for (int slot = 0; slot < 2; slot++) {
                            LiveChannelEntity channel = (LiveChannelEntity) channels.get(slot);
                            String playlistName;
                            if (channel != null) {
                                playlistName = (String) playlistNames.get(channel.getPlaylistId());
                            } else {
                                playlistName = null;
                            }
                            String slotLabel = multiplePlaylists ? playlistName : null;
                            boolean selected = uiState.getActiveMultiViewSlotIndex() == slot;
                            boolean changed1 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                            Object onSelect = composerImpl.rememberedValue();
                            if (changed1 || onSelect == empty) {
                                onSelect = new SlotHandler(controller, slot, 9);
                                composerImpl.updateRememberedValue(onSelect);
                            }
                            boolean changed2 = composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState) | composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                            Object onPickChannel = composerImpl.rememberedValue();
                            if (changed2 || onPickChannel == empty) {
                                onPickChannel = new ChannelRowCallback(slot, channels, uiState, controller, stateHolder, 3);
                                composerImpl.updateRememberedValue(onPickChannel);
                            }
                            boolean changed3 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                            Object onSecondary = composerImpl.rememberedValue();
                            if (changed3 || onSecondary == empty) {
                                onSecondary = new SlotHandler(controller, slot, 10);
                                composerImpl.updateRememberedValue(onSecondary);
                            }
                            boolean changed4 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                            Object onTertiary = composerImpl.rememberedValue();
                            if (changed4 || onTertiary == empty) {
                                onTertiary = new SlotHandler(controller, slot, 11);
                                composerImpl.updateRememberedValue(onTertiary);
                            }
                            boolean stateChanged = composerImpl.changedInstance(uiState);
                            Object onMoveFocus = composerImpl.rememberedValue();
                            if (stateChanged || onMoveFocus == empty) {
                                onMoveFocus = new SlotFocusHandler(uiState, firstFocus, secondFocus, 6);
                                composerImpl.updateRememberedValue(onMoveFocus);
                            }
                            if (!(1.0F > 0.0)) {
                                ArgumentChecks.fail("invalid weight; must be greater than zero");
                            }
                            Modifier weightedModifier = ModifierSizing.withElement(new LayoutWeightElement(1.0F, true));
                            Modifier focusModifier;
                            if (slot == 0) {
                                focusModifier = ListUtils.clickable(modifierCompanion, mainFocus);
                            } else {
                                focusModifier = modifierCompanion;
                            }
                            // Weight 1 splits the row evenly, and the main requester is chained
                            // after it only for slot 0.
                            Modifier slotModifier = weightedModifier.then(focusModifier);
                            PlayerSettingsLayoutHelper.renderChannelItem(slot, channel, slotLabel, selected, (Function0) onSelect, (Function0) onPickChannel, (Function0) onSecondary, (Function0) onTertiary, (Function0) onMoveFocus, slotContext, slotModifier, composerImpl, 0);
                        }
                        composerImpl.endReplaceGroup();
                        // Closes the top row before the bottom row is emitted as the column's
                        // second child.
                        composerImpl.endNode();
                        Modifier bottomRowModifier = ModifierSizing.fillWith(new LayoutWeightElement(1.0F, true));
                        RowPolicy bottomRowPolicy = RowPolicies.remember(Spacing.spacedBy(f5), rowAlignment, composerImpl, 6);
                        int iCompositeKeyHash5 = NodeHelper.keyHash(ComposerChecks.currentKey(composerImpl));
                        CompositionLocalMap locals5 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifierMerge5 = ModifierMaterializer.materialize(composerImpl, bottomRowModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor constructor5 = UiNodeFactory.constructor();
                        if (!NodeHelper.isValidApplier(composerImpl.getApplier())) {
                            ComposerChecks.invalidApplier();
                            throw null;
                        }
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor5);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeHelper.applyNode(composerImpl, NodeHelper.setRowPolicy(composerImpl, bottomRowPolicy, composerImpl, locals5, iCompositeKeyHash5), composerImpl, composerImpl, modifierMerge5);
                        composerImpl.startReplaceGroup(1837522686);
                        // Slots 2 and 3 are the last two entries, so the grid needs a list of at
                        // least four, which the padding in multiViewScreen supplies.
                        for (int slot = 2; slot < 4; slot++) {
                            LiveChannelEntity channel = (LiveChannelEntity) channels.get(slot);
                            String playlistName = channel != null ? (String) playlistNames.get(Long.valueOf(channel.getPlaylistId())) : null;
                            String slotLabel = multiplePlaylists ? playlistName : null;
                            boolean selected = uiState.getActiveMultiViewSlotIndex() == slot;
                            boolean changed1 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                            Object onSelect = composerImpl.rememberedValue();
                            if (changed1 || onSelect == empty) {
                                onSelect = new SlotHandler(controller, slot, 12);
                                composerImpl.updateRememberedValue(onSelect);
                            }
                            boolean changed2 = composerImpl.changedInstance(channels) | composerImpl.changedInstance(uiState) | composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                            Object onPickChannel = composerImpl.rememberedValue();
                            if (changed2 || onPickChannel == empty) {
                                onPickChannel = new ChannelRowCallback(slot, channels, uiState, controller, stateHolder, 4);
                                composerImpl.updateRememberedValue(onPickChannel);
                            }
                            boolean changed3 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                            Object onSecondary = composerImpl.rememberedValue();
                            if (changed3 || onSecondary == empty) {
                                onSecondary = new SlotHandler(controller, slot, 13);
                                composerImpl.updateRememberedValue(onSecondary);
                            }
                            boolean changed4 = composerImpl.changedInstance(controller) | composerImpl.changed(slot);
                            Object onTertiary = composerImpl.rememberedValue();
                            if (changed4 || onTertiary == empty) {
                                onTertiary = new SlotHandler(controller, slot, 14);
                                composerImpl.updateRememberedValue(onTertiary);
                            }
                            if (!(1.0F > 0.0)) {
                                ArgumentChecks.fail("invalid weight; must be greater than zero");
                            }
                            // The bottom slots pass null for the focus-move handler, so only
                            // top-row slots move focus to the shared requesters.
                            PlayerSettingsLayoutHelper.renderChannelItem(slot, channel, slotLabel, selected, (Function0) onSelect, (Function0) onPickChannel, (Function0) onSecondary, (Function0) onTertiary, null, slotContext,
                                    ModifierSizing.withElement(new LayoutWeightElement(1.0F, true)), composerImpl, 100663296);
                        }
                        // Closes the loop group, the bottom row, the grid column and the grid
                        // group.
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else {
                        // Any ordinal beyond 2 opens and closes an empty group, then throws
                        // UnmatchedBranchException.
                        composerImpl.startReplaceGroup(1593571314);
                        composerImpl.endReplaceGroup();
                        throw new UnmatchedBranchException();
                    }
                    // Closes the box, then the outer column opened at the top of this branch.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the multi-view variant with classId 1. Parameters land in fields out of order:
     * selectionValue goes to sharedValue, mainFocus to thirdCallback and channelState to
     * sharedState.
     */
    public PlayerSettingsContent(SelsaRaUiState uiState, MultiViewLayout layout, MutableIntState selectionValue,
            List channels, FocusRequester firstFocus, FocusRequester secondFocus, FocusRequester mainFocus, MainViewModel controller,
            List items, MutableState channelState, Function3 slotContext, Map playlistNames) {
        this.classId = 1;
        this.settingsOrUiState = uiState;
        this.bufferCallbackOrLayout = layout;
        this.sharedValue = selectionValue;
        this.aspectCallbackOrChannels = channels;
        this.firstCallback = firstFocus;
        this.secondCallback = secondFocus;
        this.thirdCallback = mainFocus;
        this.dialogStateOrController = controller;
        this.sheetStateOrItems = items;
        this.sharedState = channelState;
        this.videoTracksOrSlotContext = slotContext;
        this.audioTracksOrPlaylistNames = playlistNames;
    }

    /**
     * The multi-view screen (destination MULTI_VIEW): the slot layout of the multi-view
     * constructor in a BoxWithConstraints. The slots are the state's multi-view slots, padded
     * with empty ones to four (the layouts read up to four); slot 0 takes the content focus
     * requester the rail moves focus to; the layout choice is an index into MultiViewLayout and
     * starts at the grid of four; the picker slot (null while no channel picker is open) is
     * shared by every slot's picker; slotContent draws a slot's video.
     */
    public static void multiViewScreen(SelsaRaUiState uiState, ViewModel viewModel, Modifier modifier, Function3 slotContent, Composer composer, int changed) {
        // Everything below sits in one replace group that the last line closes. The remembered
        // values read next must keep this order, because rememberedValue reads slots by position.
        composer.startReplaceGroup(-1180313393);
        // The content focus requester is read from the composition local ButtonDefaults.BodyStyle
        // and cast to FocusRequester, so the value provided there must be one.
        FocusRequester contentFocusRequester = (FocusRequester) composer.consume(ButtonDefaults.BodyStyle);
        Object empty = Composer.Companion.getEmpty();
        Object layoutValue = composer.rememberedValue();
        if (layoutValue == empty) {
            // Only the ordinal is stored. Later it is turned back into a MultiViewLayout through
            // values(), and the panel's ValueUpdater wraps the same state.
            layoutValue = SnapshotIntStateKt.mutableIntStateOf(MultiViewLayout.GRID_OF_FOUR.ordinal());
            composer.updateRememberedValue(layoutValue);
        }
        MutableIntState layoutIndex = (MutableIntState) layoutValue;
        Object panelFocus = composer.rememberedValue();
        if (panelFocus == empty) {
            // The first remembered requester becomes firstCallback and the second becomes
            // secondCallback of the content. Both survive recomposition, so focus targets stay
            // stable.
            panelFocus = new FocusRequester();
            composer.updateRememberedValue(panelFocus);
        }
        Object slotFocus = composer.rememberedValue();
        if (slotFocus == empty) {
            slotFocus = new FocusRequester();
            composer.updateRememberedValue(slotFocus);
        }
        Object pickerSlot = composer.rememberedValue();
        if (pickerSlot == empty) {
            // Starts as null, meaning no picker is open. Structural equality means that setting
            // the same slot number again does not invalidate readers.
            pickerSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(pickerSlot);
        }
        // Copies the state's slots and pads the copy with nulls up to four, so the layouts can
        // call get for indices 0 to 3. Example: two live slots give [a, b, null, null]. A list
        // that already holds four or more is copied unchanged.
        ArrayList slots = new ArrayList(uiState.multiViewSlots);
        while (slots.size() < 4) {
            slots.add(null);
        }
        ArrayList unlockedPlaylists = new ArrayList();
        LinkedHashMap playlistNames = new LinkedHashMap();
        // Single pass over the playlists: every playlist id is mapped to its name, and only
        // unlocked playlists are collected for the panel. The LinkedHashMap keeps playlist order,
        // and a repeated id keeps the later name.
        for (Object item : uiState.playlists) {
            PlaylistEntity playlist = (PlaylistEntity) item;
            playlistNames.put(playlist.getId(), playlist.getName());
            if (!playlist.isLocked()) {
                unlockedPlaylists.add(playlist);
            }
        }
        // values()[index] needs the stored index to be inside the enum's range, or it throws
        // ArrayIndexOutOfBoundsException. The view model must be a MainViewModel for the cast to
        // succeed. A new content object is built on every composition of this function.
        PlayerSettingsContent content = new PlayerSettingsContent(uiState, MultiViewLayout.values()[layoutIndex.getIntValue()], layoutIndex, slots,
                (FocusRequester) panelFocus, (FocusRequester) slotFocus, contentFocusRequester, (MainViewModel) viewModel, unlockedPlaylists,
                (MutableState) pickerSlot, slotContent, playlistNames);
        // (changed >> 6) & 14 moves this function's three flag bits for modifier, its third
        // parameter, into the position BoxWithConstraints uses for its first parameter. The
        // content lambda is created through ComposeLambdas.create with a fixed key.
        BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, ComposeLambdas.create(-1722530017, content, composer), composer, (changed >> 6 & 14) | 3072, 6);
        // The open picker (a slot's "change", or a playlist of the panel's row, set the slot): the
        // channels loaded for it, the picker's own list first; a pick plays in the slot and selects it.
        Integer pickedSlot = (Integer) ((MutableState) pickerSlot).getValue();
        // A null picker slot means no dialog. That case still opens an empty group with its own
        // key, so showing and hiding the dialog switch between two distinct groups.
        if (pickedSlot == null) {
            composer.startReplaceGroup(-1180313394);
        } else {
            composer.startReplaceGroup(-1180313395);
            // Uses the channels loaded for the picker when that list is non-empty, and otherwise
            // falls back to all live channels.
            List pickerChannels = !uiState.multiViewPickerChannels.isEmpty() ? uiState.multiViewPickerChannels : uiState.liveChannels;
            // The select action receives the view model, the picked slot and the picker state. The
            // second action receives only the picker state.
            ChannelDialogs.channelPlaylistDialog(pickedSlot, uiState, viewModel, pickerChannels,
                    new ChannelSelectAction((MainViewModel) viewModel, pickedSlot, (MutableState) pickerSlot, 0),
                    new StateAction((MutableState) pickerSlot, 18), composer, 0);
        }
        // Closes the branch group chosen above, then the group opened at the start of the method.
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }
}
