/*
 * Renders one of three Compose layouts, chosen by kind, when invoked as a composable lambda with a
 * receiver scope, a Composer and changed flags. Kind 0 draws a top playback overlay inside
 * AnimatedVisibility: a gradient box holding a back button, an optional logo, the stream badge and
 * title, and a scrolling row of telemetry and audio chips. Kinds 1 and 2 fill a FlowRow with
 * action buttons, one set for a movie entry and one for a continue, playlists and renew prompt,
 * and both can skip when the flags allow. Each constructor fixes kind and fills untyped slots that
 * invoke casts back, so what a slot means depends on kind.
 */
package app.core;

import android.content.Context;

import com.selsara.app.data.model.AudioSoundMode;
import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;
import com.selsara.app.data.model.VodMovieEntity;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlaybackOverlayContent implements Function3 {
    /**
     * Set only by the constructors, to 0, 1 or 2. invoke treats any value other than 0 or 1 as the
     * kind-2 layout.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind. For example, second holds the PlaybackRequest
     * for kind 0, the VodMovieEntity for kind 1 and the manage-playlists callback for kind 2. The
     * casts in invoke fail if a slot holds the wrong type.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Kind 0 uses flag for a compact variant with smaller sizes and no logo or subtitle. Kind 1
     * uses it to show a resume-and-replay pair instead of a single play button. Kind 2 hides the
     * renew button when it is set and also uses it as a key for remembered focus properties.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier baseModifier = Modifier.Companion;
        // Sentinel compared with rememberedValue. A slot that still holds it has never been
        // written, so the remembered object has to be created and stored.
        Object empty = ComposerEmpty.EMPTY;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        boolean flag = this.flag;
        // Flag value 2 records that the receiver compared equal to last time. Only kind 2 uses it,
        // when it fills in missing receiver bits.
        int unchangedBits = 2;
        Object second = this.second;
        Object first = this.first;
        // Read only by kind 2, to turn its receiver-changed bit test into a boolean.
        boolean alwaysTrue = true;
        switch (kind) {
            case 0:
                {
                    // Slot casts for kind 0. Telemetry comes from fifth and context and settings
                    // from sixth and seventh, which matches how that constructor stores them.
                    PlayerController controller = (PlayerController) first;
                    PlaybackRequest request = (PlaybackRequest) second;
                    MutableState controlsState = (MutableState) third;
                    MutableState overlayState = (MutableState) fourth;
                    Context context = (Context) sixth;
                    PlayerSettings settings = (PlayerSettings) seventh;
                    State telemetry = (State) fifth;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Shared by the 4K resolution chip and the Dolby Surround audio chip.
                    long highlightColor = PlayerUi.vodColor;
                    Checks.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    Modifier fullWidth = ModifierUtils.fillMaxWidth(baseModifier, 1.0F);
                    // The background gradient runs from the palette background at 92% alpha,
                    // through 60%, to transparent.
                    long topColor = Color2.copyWithAlpha(ThemePalettes.getPalette().background, 0.92F);
                    Color2 top = new Color2(topColor);
                    long middleColor = Color2.copyWithAlpha(ThemePalettes.getPalette().background, 0.6F);
                    Color2 middle = new Color2(middleColor);
                    long transparent = Color2.TRANSPARENT;
                    // Compact mode uses paddings of 12 and 7 instead of 24 and 18.
                    Modifier overlay = ModifierUtil.padding(ColorUtils.background(fullWidth,
                            Gradients.verticalGradient(ListUtils.listOf(new Color2[]{top, middle, new Color2(transparent)}), 0.0F, 14), null, 6),
                            flag ? (float) 12 : 24, flag ? (float) 7 : 18);
                    // For the outer Box, the measure policy, locals, key hash and materialized
                    // modifier are computed before the node starts and written to it right after.
                    // The same sequence repeats for each nested Row and Column below.
                    MeasurePolicy boxPolicy = Boxes.measurePolicy(AlignmentConstants.CONTENT_ALIGNMENT, false);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    long boxKey = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key hash into an int by XORing its two halves.
                    // For example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    int boxHash = (int) (boxKey ^ boxKey >>> 32);
                    CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxModifier = UiHelpers.materializeModifier(composer, overlay);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                    // On first composition (inserting) a new layout node is created from
                    // CONSTRUCTOR. On recomposition the node already at this position is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                    NodeUpdater.set(boxPolicy, composer, setMeasurePolicy);
                    Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
                    NodeUpdater.set(boxLocals, composer, setLocals);
                    Integer boxHashValue = boxHash;
                    Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                    NodeUpdater.setKeyHash(composer, boxHashValue, setKeyHash);
                    Function1 onApply = ComposeNodeFactories.INIT;
                    NodeUpdater.apply(composer, onApply);
                    Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                    NodeUpdater.set(boxModifier, composer, setModifier);
                    Modifier topRowWidth = ModifierUtils.fillMaxWidth(baseModifier, 1.0F);
                    Alignment.Vertical centerVertically = AlignmentConstants.CENTER_VERTICALLY;
                    // The top row holds the weighted title row, a 12dp spacer and the chip row,
                    // all centred vertically.
                    MeasurePolicy topRowPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
                    long topRowKey = composerImpl.getCompositeKeyHashCode();
                    CompositionLocalMap topRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    int topRowHash = (int) (topRowKey ^ topRowKey >>> 32);
                    Modifier topRowModifier = UiHelpers.materializeModifier(composer, topRowWidth);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(topRowPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(topRowLocals, composer, setLocals);
                    NodeUpdater.setKeyHash(composer, topRowHash, setKeyHash);
                    NodeUpdater.apply(composer, onApply);
                    NodeUpdater.set(topRowModifier, composer, setModifier);
                    // Weight 1 lets the title row take whatever width the spacer and the chip row
                    // leave over.
                    Modifier weighted = HashUtils.fillWeight(1.0F);
                    // The title row spaces its children 8dp apart in compact mode and 14dp
                    // otherwise.
                    MeasurePolicy titleRowPolicy = Rows.measurePolicy(ArrangementKt.spacedBy(flag ? 8 : 14), centerVertically, composer, 48);
                    long titleRowKey = composerImpl.getCompositeKeyHashCode();
                    int titleRowHash = (int) (titleRowKey ^ titleRowKey >>> 32);
                    CompositionLocalMap titleRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier titleRowModifier = UiHelpers.materializeModifier(composer, weighted);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(titleRowPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(titleRowLocals, composer, setLocals);
                    NodeUpdater.setKeyHash(composer, titleRowHash, setKeyHash);
                    NodeUpdater.apply(composer, onApply);
                    NodeUpdater.set(titleRowModifier, composer, setModifier);
                    ImageVector backIcon = ListUtils.getBackIcon();
                    // The back button is 32dp with a 17dp icon in compact mode, and 42dp with a
                    // 21dp icon otherwise.
                    float backSize = flag ? (float) 32 : 42;
                    float backIconSize = flag ? 17 : 21;
                    // The remembered back action is rebuilt when the controller or request
                    // instance changes or either MutableState changes. Otherwise the stored object
                    // is reused, so the button keeps the same callback across recompositions.
                    boolean backChanged = composerImpl.changedInstance(controller) | composerImpl.changedInstance(request)
                            | composerImpl.changed(controlsState) | composerImpl.changed(overlayState);
                    Object rememberedBack = composerImpl.rememberedValue();
                    Object backAction;
                    PlaybackRequest shownRequest;
                    // Both branches leave shownRequest equal to request, and the logo, badge and
                    // title below read from it.
                    if (!backChanged && rememberedBack != empty) {
                        backAction = rememberedBack;
                        shownRequest = request;
                    } else {
                        backAction = new OverlayActions(controller, shownRequest = request, controlsState, overlayState, 3);
                        composerImpl.updateRememberedValue(backAction);
                    }
                    PlayerUi.OverlayButton(backIcon, "Back", null, backSize, backIconSize, null, (Function0) backAction, composer, 48, 36);
                    // Logo choice: a non-blank clear-logo URL wins, shown as a fitted image 42dp
                    // tall and at most 170dp wide. Otherwise a non-blank logo URL is shown in a
                    // 44dp rounded surface. Otherwise nothing is shown, and compact mode skips
                    // both logos.
                    if (!StringUtils.isBlank(shownRequest.getClearLogoUrl()) && !flag) {
                        // Each branch opens a replace group with its own key, so the slot table
                        // can tell which content was emitted last time. The empty branch still
                        // opens one, so the shared endReplaceGroup always has a matching start.
                        composerImpl.startReplaceGroup(1816757291);
                        ImageRequestBuilder logoRequest = new ImageRequestBuilder(context);
                        logoRequest.data = shownRequest.getClearLogoUrl();
                        ImageRequestDefaults.apply(logoRequest);
                        AsyncImages.draw(logoRequest.build(), shownRequest.getTitle(),
                                ModifierUtils.widthIn(ModifierUtils.height(baseModifier, 42), Float.NaN, 170), ContentScales.FIT, composer, 1573248);
                        composerImpl.endReplaceGroup();
                    } else {
                        if (!StringUtils.isBlank(shownRequest.getLogoUrl()) && !flag) {
                            composerImpl.startReplaceGroup(1817448467);
                            // The logo surface has 12dp corners, a white fill at 8% alpha and a
                            // 1dp border in the palette's border color.
                            RoundedCornerShape logoShape = Shapes.rounded(12);
                            long logoBackground = Color2.copyWithAlpha(Color2.WHITE, 0.08F);
                            BorderStroke logoBorder = ListUtils.border(ThemePalettes.getBorderColor(), 1);
                            Surfaces.draw(ModifierUtils.size(baseModifier, 44), logoShape, logoBackground, logoBorder,
                                    ComposableLambdas.rememberLambda(1119375485, new LogoContent(context, shownRequest, 0), composer), composer,
                                    12583302, 56);
                        } else {
                            composerImpl.startReplaceGroup(1763130980);
                        }
                        composerImpl.endReplaceGroup();
                    }
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 without fill: the column gets a share of the leftover width but may
                    // measure narrower than that share.
                    LayoutWeightElement columnWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, false);
                    // The column holds the heading row (badge and title) and, below it, the
                    // optional subtitle.
                    MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), AlignmentConstants.START, composer, 0);
                    long columnKey = composerImpl.getCompositeKeyHashCode();
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = UiHelpers.materializeModifier(composer, columnWeight);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(columnLocals, composer, setLocals);
                    NodeUpdater.setKeyHash(composer, columnHash, setKeyHash);
                    NodeUpdater.apply(composer, onApply);
                    NodeUpdater.set(columnModifier, composer, setModifier);
                    // The heading row places the stream type badge and the title 6dp apart.
                    MeasurePolicy headingPolicy = Rows.measurePolicy(ArrangementKt.spacedBy(6), centerVertically, composer, 54);
                    long headingKey = composerImpl.getCompositeKeyHashCode();
                    int headingHash = (int) (headingKey ^ headingKey >>> 32);
                    CompositionLocalMap headingLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier headingModifier = UiHelpers.materializeModifier(composer, baseModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(headingPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(headingLocals, composer, setLocals);
                    NodeUpdater.setKeyHash(composer, headingHash, setKeyHash);
                    NodeUpdater.apply(composer, onApply);
                    NodeUpdater.set(headingModifier, composer, setModifier);
                    PlayerUi.StreamTypeBadge(shownRequest, composer, PlaybackRequest.$stable);
                    String title = shownRequest.getTitle();
                    long mutedTextColor = ThemePalettes.mutedTextColor;
                    // The title is drawn in the muted color and semi-bold, at 14sp in compact mode
                    // or 18sp otherwise.
                    Texts.text(title, null, mutedTextColor, flag ? TextUnits.sp(14) : TextUnits.sp(18), FontWeights.SEMI_BOLD, 0L, null, 0L, 2, false, 1, 0, null, composer,
                            1572864, 24960, 241578);
                    // Closes the heading row, so the subtitle that follows belongs to the column.
                    composerImpl.endNode();
                    // The subtitle appears only when it is non-blank and the layout is not
                    // compact, at 13sp in the secondary text color.
                    if (!StringUtils.isBlank(shownRequest.getSubtitle()) && !flag) {
                        composerImpl.startReplaceGroup(264008646);
                        Texts.text(shownRequest.getSubtitle(), null, ThemePalettes.secondaryTextColor, TextUnits.sp(13), null, 0L, null, 0L, 2, false, 1, 0, null,
                                composer, 24576, 24960, 241642);
                    } else {
                        composerImpl.startReplaceGroup(207746126);
                    }
                    composerImpl.endReplaceGroup();
                    // These two endNode calls close the column and then the title row, the reverse
                    // of the order they were started.
                    composerImpl.endNode();
                    composerImpl.endNode();
                    // A 12dp gap separates the title side from the chips.
                    Spacers.spacer(composer, ModifierUtils.width(baseModifier, 12));
                    Arrangement.HorizontalOrVertical chipSpacing = ArrangementKt.spacedBy(8);
                    // The chip row scrolls horizontally with its own remembered scroll state, so
                    // chips beyond the available width can still be reached.
                    Modifier chipScroll = ListUtils.horizontalScroll(baseModifier, ListUtils.rememberScrollState(composer), false);
                    MeasurePolicy chipRowPolicy = Rows.measurePolicy(chipSpacing, centerVertically, composer, 54);
                    long chipRowKey = composerImpl.getCompositeKeyHashCode();
                    int chipRowHash = (int) (chipRowKey ^ chipRowKey >>> 32);
                    CompositionLocalMap chipRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier chipRowModifier = UiHelpers.materializeModifier(composer, chipScroll);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(chipRowPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(chipRowLocals, composer, setLocals);
                    NodeUpdater.setKeyHash(composer, chipRowHash, setKeyHash);
                    NodeUpdater.apply(composer, onApply);
                    NodeUpdater.set(chipRowModifier, composer, setModifier);
                    // Resolution chip color: a badge containing 4K gets highlightColor; otherwise
                    // one containing 2K or 1080p gets the palette accent; anything else stays
                    // muted. For example, "1080p" gets the accent and "720p" stays muted.
                    String resolutionBadge = ((StreamTelemetry) telemetry.getValue()).getResolutionBadge();
                    PlayerUi.StatusChip(resolutionBadge,
                            StringUtils.contains(resolutionBadge, "4K", false) ? highlightColor
                            : !StringUtils.contains(resolutionBadge, "2K", false) && !StringUtils.contains(resolutionBadge, "1080p", false) ? mutedTextColor
                            : ThemePalettes.getPalette().accent, composer, 0);
                    // The codec chip appears only when the video codec is non-blank. It shows
                    // "video • audio" when an audio codec is present and the video codec alone
                    // otherwise. Each getValue call reads the telemetry State again.
                    if (!StringUtils.isBlank(((StreamTelemetry) telemetry.getValue()).getVideoCodec())) {
                        composerImpl.startReplaceGroup(784768225);
                        PlayerUi.StatusChip(!StringUtils.isBlank(((StreamTelemetry) telemetry.getValue()).getAudioCodec())
                                ? ComposeRecompose.concat(((StreamTelemetry) telemetry.getValue()).getVideoCodec(), " \u2022 ",
                                ((StreamTelemetry) telemetry.getValue()).getAudioCodec())
                                : ((StreamTelemetry) telemetry.getValue()).getVideoCodec(), mutedTextColor, composer, 0);
                    } else {
                        composerImpl.startReplaceGroup(727255661);
                    }
                    composerImpl.endReplaceGroup();
                    // The FPS chip appears only when fps is positive; an fps of zero or below adds
                    // no chip.
                    if (((StreamTelemetry) telemetry.getValue()).getFps() > 0.0F) {
                        composerImpl.startReplaceGroup(785205480);
                        PlayerUi.StatusChip(ListUtils.roundToInt(((StreamTelemetry) telemetry.getValue()).getFps()) + " FPS", mutedTextColor, composer, 0);
                    } else {
                        composerImpl.startReplaceGroup(727255661);
                    }
                    composerImpl.endReplaceGroup();
                    // The audio chip always appears. It shows the sound mode's short badge,
                    // followed by " +N%" when the boost is positive; a boost of 25, for example,
                    // appends " +25%". Dolby Surround uses highlightColor and every other mode
                    // uses the accent.
                    PlayerUi.StatusChip(settings.getAudioBoostPercent() > 0
                            ? settings.getAudioSoundMode().getShortBadge() + " +" + settings.getAudioBoostPercent()
                            + "%" : settings.getAudioSoundMode().getShortBadge(),
                            settings.getAudioSoundMode() == AudioSoundMode.DOLBY_SURROUND ? highlightColor : ThemePalettes.getPalette().accent, composer, 0);
                    // At this point the chip row, the top row and the outer box are still open,
                    // because none of them had an endNode above. The three true arguments
                    // correspond to those three nodes.
                    GroupEnds.endNodes(composerImpl, true, true, true);
                    return unit;
                }
            case 1:
                {
                    // Slot casts for kind 1. The sixth and seventh slots may be null, which hides
                    // their buttons.
                    AppContext strings = (AppContext) first;
                    VodMovieEntity entity = (VodMovieEntity) second;
                    FocusRequester focusTarget = (FocusRequester) third;
                    Function1 onPlay = (Function1) fourth;
                    Function0 onFavorite = (Function0) fifth;
                    Function0 onOptionalAction = (Function0) sixth;
                    Function0 onExtraAction = (Function0) seventh;
                    FlowRowScope flowRowScope = (FlowRowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Checks.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                    // The skip test masks the changed flags with 0x11, and only a result of 16
                    // allows skipping. For example, 0x10 gives 16 and may skip, while 0x11 gives
                    // 17 and runs.
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int forceBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // shouldExecute uses shouldRun and the force bit to decide whether to emit.
                    // When it declines, skipToGroupEnd keeps the output from the previous
                    // composition.
                    if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                        // With flag set, the row opens with a resume button whose label is
                        // followed by the formatted watch progress in parentheses, then a play
                        // button with the replay icon. Without flag there is a single play button.
                        // Each wraps onPlay in a FunctionAdapter that is remembered until onPlay
                        // changes.
                        if (flag) {
                            composerImpl.startReplaceGroup(-2027158483);
                            String resumeText = strings.resumeLabel + " (" + ActionButtons.formatDuration(entity.getWatchProgressMs()) + ")";
                            ImageVector playIcon = UiHelpers.getPlayIcon();
                            Brush buttonBrush = ThemePalettes.getPalette().buttonBrush;
                            // Only the first button gets focusTarget, in either variant, so
                            // requesting that focus lands on resume or on play.
                            Modifier focusModifier = ListUtils.focusRequester(baseModifier, focusTarget);
                            boolean resumeChanged = composerImpl.changed(onPlay);
                            Object resumeAction = composerImpl.rememberedValue();
                            if (resumeChanged || resumeAction == empty) {
                                resumeAction = new FunctionAdapter(8, onPlay);
                                composerImpl.updateRememberedValue(resumeAction);
                            }
                            ActionButtons.IconTextButton(resumeText, (Function0) resumeAction, focusModifier, playIcon, false, buttonBrush, 0L, composerImpl, 0, 176);
                            String playLabel = strings.playLabel;
                            ImageVector replayIcon = ReplayIcons.getReplayIcon();
                            boolean restartChanged = composerImpl.changed(onPlay);
                            Object restartAction = composerImpl.rememberedValue();
                            if (restartChanged || restartAction == empty) {
                                restartAction = new FunctionAdapter(9, onPlay);
                                composerImpl.updateRememberedValue(restartAction);
                            }
                            ActionButtons.IconActionButton(playLabel, (Function0) restartAction, null, replayIcon, null, false, 0L, composerImpl, 0, 116);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-2026338688);
                            String playLabel = strings.playLabel;
                            ImageVector playIcon = UiHelpers.getPlayIcon();
                            Brush buttonBrush = ThemePalettes.getPalette().buttonBrush;
                            Modifier focusModifier = ListUtils.focusRequester(baseModifier, focusTarget);
                            boolean playChanged = composerImpl.changed(onPlay);
                            Object playAction = composerImpl.rememberedValue();
                            if (playChanged || playAction == empty) {
                                playAction = new FunctionAdapter(10, onPlay);
                                composerImpl.updateRememberedValue(playAction);
                            }
                            ActionButtons.IconTextButton(playLabel, (Function0) playAction, focusModifier, playIcon, false, buttonBrush, 0L, composerImpl, 0, 176);
                            composerImpl.endReplaceGroup();
                        }
                        // The favorite button switches label, icon and color on isFavorite. A
                        // favorited entry shows the remove label, the remove icon and
                        // favoriteColor; any other shows the add label, the play-circle-outline
                        // icon and the accent.
                        ActionButtons.IconActionButton(entity.isFavorite() ? strings.removeFavoriteLabel : strings.addFavoriteLabel, onFavorite, null,
                                entity.isFavorite() ? ComposableLambdas.getRemoveIcon() : MovieIcons.getPlayCircleOutline(),
                                null, false, entity.isFavorite() ? ThemePalettes.getPalette().favoriteColor : ThemePalettes.getPalette().accent, composerImpl, 0, 52);
                        // The optional and extra buttons appear only when their callbacks are
                        // non-null. Their empty branches still open a replace group so that each
                        // endReplaceGroup has a matching start.
                        if (onOptionalAction != null) {
                            composerImpl.startReplaceGroup(-2025360297);
                            ActionButtons.IconActionButton(strings.optionalActionLabel, onOptionalAction, null, Checks.getOptionalActionIcon(), null, false,
                                    ThemePalettes.highlightColor, composerImpl, 0, 52);
                        } else {
                            composerImpl.startReplaceGroup(-2042695156);
                        }
                        composerImpl.endReplaceGroup();
                        if (onExtraAction != null) {
                            composerImpl.startReplaceGroup(-2024935504);
                            ActionButtons.IconActionButton(strings.extraActionLabel, onExtraAction, null, UiHelpers.getExtraActionIcon(), null, false, 0L,
                                    composerImpl, 0, 116);
                        } else {
                            composerImpl.startReplaceGroup(-2042695156);
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Slot casts for kind 2, which is used for any kind other than 0 and 1. The
                    // second slot, the manage-playlists callback, may be null.
                    FocusRequester continueFocus = (FocusRequester) first;
                    Function0 onManagePlaylists = (Function0) second;
                    Function0 onContinue = (Function0) third;
                    FocusRequester playlistsFocus = (FocusRequester) fourth;
                    FocusRequester renewFocus = (FocusRequester) fifth;
                    Context context = (Context) sixth;
                    String renewText = (String) seventh;
                    FlowRowScope flowRowScope = (FlowRowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Checks.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                    // When the caller left the receiver bits (bits 1 and 2) unset, they are filled
                    // in here: 4 if the FlowRowScope differs from last time, 2 if it is the same.
                    if ((intValue & 6) == 0) {
                        intValue |= ((ComposerImpl) composer).changed(flowRowScope) ? 4 : unchangedBits;
                    }
                    // After masking with 0x13, the flags equal 18 only when the receiver bits say
                    // unchanged, bit 4 is set and the force bit is clear. For example, 0x12 may
                    // skip, while 0x14 (receiver changed) masks to 16 and runs.
                    boolean shouldRun = (intValue & 0x13) != 18;
                    int forceBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                        Brush buttonBrush = ThemePalettes.getPalette().buttonBrush;
                        Modifier continueModifier = ListUtils.focusRequester(baseModifier, continueFocus);
                        // The Continue button's focus properties are built from onManagePlaylists,
                        // the playlists and renew focus requesters and flag. They are remembered
                        // until onManagePlaylists or flag changes.
                        boolean continueChanged = composerImpl.changed(onManagePlaylists) | composerImpl.changed(flag);
                        Object continueProperties = composerImpl.rememberedValue();
                        if (continueChanged || continueProperties == empty) {
                            continueProperties = new ContinueFocusProperties(onManagePlaylists, playlistsFocus, flag, renewFocus);
                            composerImpl.updateRememberedValue(continueProperties);
                        }
                        // Continue Watching always appears, calls onContinue directly and receives
                        // focus through continueFocus.
                        ActionButtons.IconTextButton("Continue Watching", onContinue,
                                FocusModifiers.focusProperties(continueModifier, (Function1) continueProperties), null, false, buttonBrush, 0L, composerImpl, 6, 184);
                        // Manage Playlists appears only when its callback is non-null. Its focus
                        // properties are remembered with flag as the only key.
                        if (onManagePlaylists != null) {
                            composerImpl.startReplaceGroup(806525222);
                            GlyphType liveTv = GlyphType.LIVE_TV;
                            Modifier playlistsModifier = ListUtils.focusRequester(baseModifier, playlistsFocus);
                            boolean flagChanged = composerImpl.changed(flag);
                            Object playlistsProperties = composerImpl.rememberedValue();
                            if (flagChanged || playlistsProperties == empty) {
                                playlistsProperties = new PlaylistFocusProperties(continueFocus, flag, renewFocus, 0);
                                composerImpl.updateRememberedValue(playlistsProperties);
                            }
                            ActionButtons.IconActionButton("Manage Playlists", onManagePlaylists,
                                    FocusModifiers.focusProperties(playlistsModifier, (Function1) playlistsProperties), null, liveTv, false, 0L, composerImpl, 24582, 104);
                        } else {
                            composerImpl.startReplaceGroup(763499082);
                        }
                        composerImpl.endReplaceGroup();
                        // The renew button is hidden when flag is set. Otherwise it gets
                        // renewFocus and focus properties that are remembered until
                        // onManagePlaylists changes.
                        if (!flag) {
                            composerImpl.startReplaceGroup(807288535);
                            ImageVector renewIcon = Checks.getRenewIcon();
                            Modifier renewModifier = ListUtils.focusRequester(baseModifier, renewFocus);
                            boolean managePlaylistsChanged = composerImpl.changed(onManagePlaylists);
                            Object renewProperties = composerImpl.rememberedValue();
                            if (managePlaylistsChanged || renewProperties == empty) {
                                renewProperties = new FocusLinks(onManagePlaylists, playlistsFocus, continueFocus, 16, false);
                                composerImpl.updateRememberedValue(renewProperties);
                            }
                            Modifier renewFocusModifier = FocusModifiers.focusProperties(renewModifier, (Function1) renewProperties);
                            // The click action is rebuilt when the receiver bits are exactly 4
                            // (receiver changed), or when context, renewText or onContinue
                            // changed. For example, flags 0x12 give receiver bits 2, so only the
                            // other three checks decide.
                            boolean renewChanged = ((intValue & 0xe) != 4 ? false : alwaysTrue) | composerImpl.changedInstance(context)
                                    | composerImpl.changed(renewText) | composerImpl.changed(onContinue);
                            Object renewAction = composerImpl.rememberedValue();
                            if (renewChanged || renewAction == empty) {
                                // The rebuilt action captures the FlowRowScope, onContinue,
                                // context and renewText.
                                renewAction = new RenewClickAction(flowRowScope, onContinue, context, renewText, 1);
                                composerImpl.updateRememberedValue(renewAction);
                            }
                            ActionButtons.IconActionButton("Renew on WhatsApp", (Function0) renewAction, renewFocusModifier, renewIcon, null, false, 0L,
                                    composerImpl, 6, 112);
                        } else {
                            composerImpl.startReplaceGroup(763499082);
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds kind 1: function1 becomes onPlay, clickHandler the favorite toggle, and clickHandler2
     * and clickHandler3 the optional and extra actions, either of which may be null.
     */
    public PlaybackOverlayContent(boolean z, AppContext appContext, VodMovieEntity vodMovieEntity, FocusRequester callback, Function1 function1, Function0 clickHandler, Function0 clickHandler2, Function0 clickHandler3) {
        this.kind = 1;
        this.flag = z;
        this.first = appContext;
        this.second = vodMovieEntity;
        this.third = callback;
        this.fourth = function1;
        this.fifth = clickHandler;
        this.sixth = clickHandler2;
        this.seventh = clickHandler3;
    }

    /**
     * Builds kind 0. Slot order differs from parameter order: the last parameter, the telemetry
     * State, goes into fifth, while context and settings go into sixth and seventh.
     */
    public PlaybackOverlayContent(boolean z, PlayerController playerController,
                                 PlaybackRequest playbackRequest, MutableState stateHolder, MutableState stateHolder2,
                                 Context context, PlayerSettings playerSettings, State stateHolder3) {
        this.kind = 0;
        this.flag = z;
        this.first = playerController;
        this.second = playbackRequest;
        this.third = stateHolder;
        this.fourth = stateHolder2;
        this.sixth = context;
        this.seventh = playerSettings;
        this.fifth = stateHolder3;
    }

    /**
     * Builds kind 2: callback, callback2 and callback3 become the continue, playlists and renew
     * focus requesters; clickHandler is the manage-playlists callback, clickHandler2 is onContinue
     * and str is the renew text.
     */
    public PlaybackOverlayContent(FocusRequester callback, Function0 clickHandler,
                                  boolean z, Function0 clickHandler2,
                                  FocusRequester callback2,
                                  FocusRequester callback3,
                                  Context context, String str) {
        this.kind = 2;
        this.first = callback;
        this.second = clickHandler;
        this.flag = z;
        this.third = clickHandler2;
        this.fourth = callback2;
        this.fifth = callback3;
        this.sixth = context;
        this.seventh = str;
    }
}
