/*
 * Renders the body of the live TV programme guide as a Compose content lambda that receives a
 * BoxWithConstraintsScope, the Composer and change flags. It sizes the channel column from the
 * device type, the available width and the channel-list scale setting. It then emits a padded
 * column holding the guide header, a horizontal category row and a bordered timeline panel. The
 * panel draws 24 slot labels starting at the clock value, an optional NOW badge, and either an
 * empty-state message or a lazy column of programme rows. The clock and current-time states are
 * shared by the header callbacks, the slot labels, the badge position and the row content, so a
 * change to either moves all of them together.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;

import java.util.List;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composition;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density;

/**
 * All captured values are final. Only the MutableState and MutableLongState fields change contents
 * between invocations, and reading them inside invoke makes this scope recompose when they change.
 */
public final class ChannelGuideContent implements Function3 {
    public final SelsaRaUiState $uiState;
    public final Function0 $onRefresh;
    public final MainViewModel $viewModel;
    public final int $selectedIndex;
    public final FocusRequester $scrollState;
    public final List $channels;
    public final MutableState $selectedChannel;
    /**
     * Upper bound of the visible window: the NOW badge is shown only while the current time lies
     * between the clock value and this bound.
     */
    public final long $endTime;
    public final List $programs;
    /**
     * Width given to each of the 24 slot cells; it is also passed to the jump-to-now action.
     */
    public final float $channelWidth;
    public final MutableState $currentTime;
    /**
     * Total width of the slot row. The NOW anchor is this width times the clamped fraction of the
     * window that has elapsed.
     */
    public final float $hourWidth;
    public final Density $fontScale;
    public final ScrollState $density;
    public final CoroutineScope $listState;
    /**
     * Start of the visible time window. Slot labels and the elapsed fraction are measured from it,
     * and it is handed to both step actions and to the jump action.
     */
    public final MutableLongState $clock;
    public final MutableState $selectedProgram;

    public ChannelGuideContent(final SelsaRaUiState $uiState, final Function0 $onRefresh, final MainViewModel $viewModel, final int $selectedIndex, final FocusRequester $scrollState, final List $channels, final MutableState $currentTime, final CoroutineScope $listState, final ScrollState $density, final Density $fontScale, final MutableState $selectedChannel, final MutableState $selectedProgram, final MutableLongState $clock, final float $channelWidth, final long $endTime, final float $hourWidth, final List $programs) {
        this.$uiState = $uiState;
        this.$onRefresh = $onRefresh;
        this.$viewModel = $viewModel;
        this.$selectedIndex = $selectedIndex;
        this.$scrollState = $scrollState;
        this.$channels = $channels;
        this.$currentTime = $currentTime;
        this.$listState = $listState;
        this.$density = $density;
        this.$fontScale = $fontScale;
        this.$selectedChannel = $selectedChannel;
        this.$selectedProgram = $selectedProgram;
        this.$clock = $clock;
        this.$channelWidth = $channelWidth;
        this.$endTime = $endTime;
        this.$hourWidth = $hourWidth;
        this.$programs = $programs;
    }

    @Override
    public final Object invoke(final Object value, final Object value2, final Object value3) {
        final Shape rectangle = EffectsApi.RECTANGLE;
        final BoxWithConstraintsScope scope = (BoxWithConstraintsScope) value;
        final Composer composer = (Composer) value2;
        // Change flags from the caller: bits 2 and 4 record whether the scope changed, and bit 1
        // forces execution.
        int changed = (Integer) value3;
        final Alignment overlayAlignment = ContextHolder.overlayAlignment;
        final Alignment cellAlignment = ContextHolder.cellAlignment;
        Checks.checkParameterNotNull(scope, "$this$BoxWithConstraints");
        // When neither scope bit is set yet, this asks the composer and records 4 for changed or 2
        // for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // Skipping is possible only when the masked bits equal 18, meaning the scope was reported
        // unchanged with bit 16 set and bit 1 clear. Any other combination runs the body.
        final boolean shouldRun = (changed & 0x13) != 18;
        final int force = changed & 1;
        final Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            final SelsaRaUiState uiState = this.$uiState;
            // The scale setting is a percentage turned into a factor limited to 0.8..1.5; for
            // example, 120 gives 1.2 and 200 gives 1.5.
            final float coerceIn = RangeUtil.coerceIn(uiState.settings.getChannelListScalePercent() / 100.0F, 0.8F, 1.5F);
            final boolean wide;
            // Wide layout is used on TV devices and on any device whose maximum width is at least
            // 560. Only a non-TV device narrower than that gets the compact layout.
            if (!uiState.isTvDevice && ConstraintsUtil.compare(ConstraintsUtil.maxWidth(scope), 560) < 0) {
                wide = false;
            } else {
                wide = true;
            }
            // The factor is clamped again, to 0.9..1.32. A 1.5 factor therefore yields 204 * 1.32
            // = 269.28 in wide mode, and a 0.8 factor yields 138 * 0.9 = 124.2 in compact mode.
            final float channelColumnWidth = (wide ? 204.0F : 138.0F) * RangeUtil.coerceIn(coerceIn, 0.9F, 1.32F);
            // Row height uses its own clamp of 0.88..1.35: factor 1.2 gives 79.2, and factor 1.5
            // is capped to 1.35, giving 89.1.
            final float channelItemHeight = RangeUtil.coerceIn(coerceIn, 0.88F, 1.35F) * 66.0F;
            // These are two separate remembered list states. The first drives the programme column
            // and the load-more effect; the second drives the category row and the selection focus
            // effect.
            final LazyListState listState = ListStates.remember(composerImpl);
            final LazyListState gridState = ListStates.remember(composerImpl);
            // Each rememberedValue call reads the next slot in order, so the sequence of remember
            // reads in this method must stay the same on every recomposition.
            final Object rememberedFocus = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The stored requester is reused when one exists; otherwise a new one comes from
            // createCallback. No key is checked, so it is never replaced because of an input
            // change.
            final FocusRequester focusRequester = (FocusRequester) (rememberedFocus == empty ? ComposeHelpers.createCallback(composerImpl) : rememberedFocus);
            final MainViewModel viewModel = this.$viewModel;
            final boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object loadMoreRef = composerImpl.rememberedValue();
            // The load-more callback is rebuilt only when the view model instance changes, so the
            // effect below otherwise keeps the same function reference.
            if (viewModelChanged || loadMoreRef == empty) {
                loadMoreRef = new PlaylistActionLambda(0, viewModel, MainViewModel.class, "loadMoreLiveChannels", "loadMoreLiveChannels()V", 0, 0, 15);
                composerImpl.updateRememberedValue(loadMoreRef);
            }
            final Function0 loadMore = (Function0) loadMoreRef;
            final Function0 onRefresh = this.$onRefresh;
            // Hands the programme list state, the refresh callback and the load-more callback to
            // the load-more effect.
            GuideParts.loadMoreEffect(listState, onRefresh, loadMore, null, composerImpl, 0, 8);
            final Boolean wideKey = wide;
            final Integer selectedIndex = this.$selectedIndex;
            final boolean wideChanged = composerImpl.changed(wide);
            final FocusRequester scrollState = this.$scrollState;
            // The changed checks are combined with a non-short-circuit OR, so every call runs and
            // records its value. Using || would skip later comparisons and leave their stored
            // values stale.
            final boolean stateChanged = wideChanged | composerImpl.changed(scrollState) | composerImpl.changedInstance(uiState);
            final List channels = this.$channels;
            final boolean effectChanged = stateChanged | composerImpl.changedInstance(channels) | composerImpl.changed(gridState);
            Object effect = composerImpl.rememberedValue();
            // The focus effect body is rebuilt when the layout mode, the requester field, the UI
            // state, the channel list or the category list state changes.
            if (effectChanged || effect == empty) {
                effect = new SelectionFocusEffect(wide, scrollState, uiState, channels, focusRequester, gridState, null);
                composerImpl.updateRememberedValue(effect);
            }
            // LaunchedEffect restarts only when its keys change. A body rebuilt in the step above
            // therefore runs at the next change of wide mode or selected index, not immediately.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(wideKey, selectedIndex, (Function2) effect, composerImpl, 0);
            final Modifier fillMaxSize = ModifierUtils.fillMaxSize;
            final float startPadding;
            // Horizontal padding is 20 on each side in wide mode and 10 in compact mode.
            if (wide) {
                startPadding = 20;
            } else {
                startPadding = 10;
            }
            final float endPadding;
            if (wide) {
                endPadding = 20;
            } else {
                endPadding = 10;
            }
            final float medium = 12;
            // Top padding is always 12. Bottom padding is 12 in wide mode and 88 in compact mode,
            // and children are spaced 12 apart.
            final Modifier padded = ModifierUtil.padding(fillMaxSize, startPadding, medium, endPadding, wide ? medium : 88);
            final Arrangement.HorizontalOrVertical spacing = ArrangementKt.spacedBy(medium);
            final Alignment.Horizontal columnAlignment = ContextHolder.columnAlignment;
            final MeasurePolicy columnPolicy = TextLayoutKt.columnMeasurePolicy(spacing, columnAlignment, composerImpl, 6);
            final long hash = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XOR-ing its high and low halves.
            final int keyHash = (int) (hash ^ hash >>> 32);
            final CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedKt.materializeModifier(composerImpl, padded);
            final Function0 constructor = ComposeNodeFactories.constructor;
            // Opens the outer column node, which stays open until the final endNode. It is created
            // on first insertion and reused on recomposition.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            final Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            // The measure policy, locals, key hash and modifier are applied to the current node in
            // this order before any child is emitted.
            ComposeNodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
            final Function2 setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposeNodeUpdater.set(localMap, composerImpl, setLocalMap);
            final Integer keyHashBoxed = keyHash;
            final Function2 setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHashBoxed, setCompositeKeyHash);
            final Function1 applyResolved = ComposeNodeFactories.applyResolved;
            ComposeNodeUpdater.apply(composerImpl, applyResolved);
            final Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(materialized, composerImpl, setModifier);
            final MutableState selectedChannel = this.$selectedChannel;
            // These snapshot reads of the selected channel, selected programme and current time
            // subscribe this scope to those states.
            final LiveChannelEntity channel = (LiveChannelEntity) selectedChannel.getValue();
            final MutableState selectedProgram = this.$selectedProgram;
            final EpgProgramEntity program = (EpgProgramEntity) selectedProgram.getValue();
            final MutableState currentTime = this.$currentTime;
            final long now = ((Number) currentTime.getValue()).longValue();
            Object previousAction = composerImpl.rememberedValue();
            final MutableLongState clock = this.$clock;
            // This step action is created once with only the clock, so it is never rebuilt. The
            // second step action below is built the same way, with flag 1 instead of 0.
            if (previousAction == empty) {
                previousAction = new ClockStepAction(clock, 0);
                composerImpl.updateRememberedValue(previousAction);
            }
            final Function0 onPrevious = (Function0) previousAction;
            final boolean timeChanged = composerImpl.changed(currentTime);
            final CoroutineScope listScope = this.$listState;
            final boolean scopeChanged = timeChanged | composerImpl.changedInstance(listScope);
            final ScrollState horizontalScroll = this.$density;
            final boolean scrollChanged = scopeChanged | composerImpl.changed(horizontalScroll);
            final Density density = this.$fontScale;
            final boolean jumpChanged = scrollChanged | composerImpl.changed(density);
            Object jumpAction = composerImpl.rememberedValue();
            final float slotWidth = this.$channelWidth;
            // The jump action is rebuilt when the time state, the coroutine scope, the scroll
            // state or the density changes. The slot width and the clock are captured as they are
            // at that moment.
            if (jumpChanged || jumpAction == empty) {
                jumpAction = new JumpToNowFunction(listScope, currentTime, clock, slotWidth, horizontalScroll, density);
                composerImpl.updateRememberedValue(jumpAction);
            }
            final Function0 onNow = (Function0) jumpAction;
            Object nextAction = composerImpl.rememberedValue();
            if (nextAction == empty) {
                nextAction = new ClockStepAction(clock, 1);
                composerImpl.updateRememberedValue(nextAction);
            }
            final Function0 onNext = (Function0) nextAction;
            // The watch, programme-select and reminder callbacks are each rebuilt only when the
            // view model instance changes.
            final boolean channelActionChanged = composerImpl.changedInstance(viewModel);
            Object channelAction = composerImpl.rememberedValue();
            if (channelActionChanged || channelAction == empty) {
                channelAction = GuideParts.watchChannel(viewModel);
                composerImpl.updateRememberedValue(channelAction);
            }
            final Function1 onChannelSelected = (Function1) channelAction;
            final boolean programActionChanged = composerImpl.changedInstance(viewModel);
            Object programAction = composerImpl.rememberedValue();
            if (programActionChanged || programAction == empty) {
                programAction = new ProgramSelectAction(viewModel, 0);
                composerImpl.updateRememberedValue(programAction);
            }
            final Function2 onProgramSelected = (Function2) programAction;
            final boolean reminderChanged = composerImpl.changedInstance(viewModel);
            Object reminderRef = composerImpl.rememberedValue();
            if (reminderChanged || reminderRef == empty) {
                reminderRef = GuideParts.toggleReminder(viewModel);
                composerImpl.updateRememberedValue(reminderRef);
            }
            // The header receives the selected channel and programme, the current time, the layout
            // mode, and every callback built above.
            ErrorReporter.GuideHeader(uiState, channel, program, now, wide, onPrevious, onNow, onNext, onChannelSelected, onProgramSelected, (Function2) reminderRef, composerImpl, 12779520);
            final float small = 8;
            final Arrangement.HorizontalOrVertical rowSpacing = ArrangementKt.spacedBy(small);
            // The category row content is rebuilt when the UI state, the refresh callback, the
            // view model, the requester field or the channel list changes. The remembered focus
            // requester is captured with it.
            final boolean listChanged = composerImpl.changedInstance(uiState) | composerImpl.changed(onRefresh) | composerImpl.changedInstance(viewModel) | composerImpl.changed(scrollState) | composerImpl.changedInstance(channels);
            Object listContent = composerImpl.rememberedValue();
            if (listChanged || listContent == empty) {
                listContent = GuideParts.categoryRow(channels, uiState, onRefresh, viewModel, focusRequester, scrollState);
                composerImpl.updateRememberedValue(listContent);
            }
            // The category row scrolls with the second list state, the same one the focus effect
            // receives, and spaces its items 8 apart.
            LazyLayouts.lazyRow(null, gridState, null, rowSpacing, null, null, false, null, (Function1) listContent, composerImpl, 24576, 493);
            final Shape roundedShape = Shapes.rounded(20);
            final double weight = 1.0F;
            // Guards the weight handed to LayoutWeightElement, which must be greater than zero.
            if (!(weight > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The timeline panel takes the remaining column height with weight 1 and fills the
            // width. It is clipped, filled and bordered with the same shape, rounded by 20.
            final Modifier timelineBackground = ColorUtils.background(ComposeHelpers.clip(ModifierUtils.fillMaxWidth(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 1.0F), roundedShape), ClearIconTheme.surfaceColor(), roundedShape);
            final long borderColor = ClearIconTheme.borderColor;
            final Modifier timelineModifier = DecorHelpers.border(timelineBackground, 1, borderColor, roundedShape);
            // The panel stacks its children from the top: the header row first, then either the
            // message or the programme list, which fills the rest.
            final MeasurePolicy timelinePolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.top, columnAlignment, composerImpl, 0);
            final long timelineHash = composerImpl.getCompositeKeyHashCode();
            final int timelineKeyHash = (int) (timelineHash ^ timelineHash >>> 32);
            final CompositionLocalMap timelineLocals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier timelineMaterialized = ComposedKt.materializeModifier(composerImpl, timelineModifier);
            // Opens the timeline panel node. It stays open until the second-to-last endNode.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(timelinePolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(timelineLocals, composerImpl, setLocalMap);
            ComposeRecompose.setCompositeKeyHash(timelineKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyResolved);
            ComposeNodeUpdater.set(timelineMaterialized, composerImpl, setModifier);
            // Fraction of the 43200-long window that has passed since the clock value. 43200
            // equals 24 slots of 1800 each; for example, 10800 elapsed gives 0.25.
            final float progress = (((Number) currentTime.getValue()).longValue() - clock.getLongValue()) / 43200.0F;
            final long windowStart = clock.getLongValue();
            final long current = ((Number) currentTime.getValue()).longValue();
            final long endTime = this.$endTime;
            final boolean nowVisible;
            // The badge is visible only when the current time lies within clock value..endTime,
            // with both ends inclusive.
            if (windowStart <= current && current <= endTime) {
                nowVisible = true;
            } else {
                nowVisible = false;
            }
            final float clampedProgress = RangeUtil.coerceIn(progress, 0.0F, 1.0F);
            final float hourWidth = this.$hourWidth;
            // Progress is clamped to 0..1, so a 0.25 fraction with an hour width of 2400 puts the
            // anchor at 600, and a time before the window puts it at 0.
            final float nowOffset = clampedProgress * hourWidth;
            final Modifier modifier = ModifierCompanion.INSTANCE;
            // The header row is 44 high and full width, filled with the header colour and outlined
            // with a 0.5 hairline.
            final Modifier headerRowBackground = ColorUtils.background(ModifierUtils.height(ModifierUtils.fillMaxWidth(modifier, 1.0F), 44), ClearIconTheme.headerColor(), rectangle);
            final float hairline = (float) 0.5;
            final Modifier headerRowModifier = DecorHelpers.border(headerRowBackground, hairline, borderColor, rectangle);
            final Arrangement.Horizontal startArrangement = ArrangementKt.start;
            final Alignment.Vertical rowAlignment = ContextHolder.rowAlignment;
            final MeasurePolicy headerRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, rowAlignment, composerImpl, 0);
            final long headerRowHash = composerImpl.getCompositeKeyHashCode();
            final int headerRowKeyHash = (int) (headerRowHash ^ headerRowHash >>> 32);
            final CompositionLocalMap headerRowLocals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier headerRowMaterialized = ComposedKt.materializeModifier(composerImpl, headerRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(headerRowPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(headerRowLocals, composerImpl, setLocalMap);
            ComposeRecompose.setCompositeKeyHash(headerRowKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyResolved);
            ComposeNodeUpdater.set(headerRowMaterialized, composerImpl, setModifier);
            // The first header cell matches the channel column width, so the slot labels start
            // where the programme rows' time area starts.
            final Modifier headerCell = ModifierUtils.width(modifier, channelColumnWidth);
            final Modifier fillMaxHeight = ModifierUtils.fillMaxHeight;
            // The header cell fills the row height, with a hairline border and 12 of horizontal
            // padding.
            final Modifier headerCellModifier = ModifierUtil.paddingSymmetric(DecorHelpers.border(headerCell.then(fillMaxHeight), hairline, borderColor, rectangle), medium, 0.0F, 2);
            final MeasurePolicy headerCellPolicy = BoxAlignment.boxMeasurePolicy(cellAlignment, false);
            final long headerCellHash = composerImpl.getCompositeKeyHashCode();
            final int headerCellKeyHash = (int) (headerCellHash ^ headerCellHash >>> 32);
            final CompositionLocalMap headerCellLocals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier headerCellMaterialized = ComposedKt.materializeModifier(composerImpl, headerCellModifier);
            // Opens the header cell that wraps the icon and label row. Both are closed by the two
            // endNode calls after the label.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(headerCellPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(headerCellLocals, composerImpl, setLocalMap);
            ComposeRecompose.setCompositeKeyHash(headerCellKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyResolved);
            ComposeNodeUpdater.set(headerCellMaterialized, composerImpl, setModifier);
            final androidx.compose.foundation.layout.BoxScope boxScope = ContextHolder.boxScope;
            final Alignment.Vertical iconRowAlignment = ContextHolder.iconRowAlignment;
            final float iconGap = 6;
            // The icon and the TIMELINE label sit 6 apart in a row.
            final MeasurePolicy iconRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(iconGap), iconRowAlignment, composerImpl, 54);
            final long iconRowHash = composerImpl.getCompositeKeyHashCode();
            final int iconRowKeyHash = (int) (iconRowHash ^ iconRowHash >>> 32);
            final CompositionLocalMap iconRowLocals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier iconRowMaterialized = ComposedKt.materializeModifier(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(iconRowPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(iconRowLocals, composerImpl, setLocalMap);
            ComposeRecompose.setCompositeKeyHash(iconRowKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyResolved);
            ComposeNodeUpdater.set(iconRowMaterialized, composerImpl, setModifier);
            ImageVector schedule = IconKt.schedule;
            // The schedule icon is built once and cached
            if (schedule == null) {
                // The builder describes a 24 by 24 viewport. The path is filled solid black here
                // and recoloured by the tint given when the icon is drawn.
                final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                final int fillType = VectorDefaults.defaultFillType;
                final androidx.compose.ui.graphics.SolidColor fill = Color2.solidColor(Color2.BLACK);
                final androidx.compose.ui.graphics.vector.PathBuilder pathBuilder2 = ComposeRecompose.startPath(11.99F, 2.0F);
                pathBuilder2.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                pathBuilder2.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
                pathBuilder2.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                pathBuilder2.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
                pathBuilder2.close();
                pathBuilder2.moveTo(12.0F, 20.0F);
                pathBuilder2.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                pathBuilder2.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
                pathBuilder2.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
                pathBuilder2.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
                pathBuilder2.close();
                pathBuilder2.moveTo(11.78F, 7.0F);
                pathBuilder2.horizontalLineToRelative(-0.06F);
                pathBuilder2.curveToRelative(-0.4F, 0.0F, -0.72F, 0.32F, -0.72F, 0.72F);
                pathBuilder2.verticalLineToRelative(4.72F);
                pathBuilder2.curveToRelative(0.0F, 0.35F, 0.18F, 0.68F, 0.49F, 0.86F);
                pathBuilder2.lineToRelative(4.15F, 2.49F);
                pathBuilder2.curveToRelative(0.34F, 0.2F, 0.78F, 0.1F, 0.98F, -0.24F);
                pathBuilder2.curveToRelative(0.21F, -0.34F, 0.1F, -0.79F, -0.25F, -0.99F);
                pathBuilder2.lineToRelative(-3.87F, -2.3F);
                pathBuilder2.lineTo(12.5F, 7.72F);
                pathBuilder2.curveToRelative(0.0F, -0.4F, -0.32F, -0.72F, -0.72F, -0.72F);
                pathBuilder2.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder2.getNodes(), 0, fill);
                schedule = imageVectorBuilder.build();
                IconKt.schedule = schedule;
            }
            final long iconTint = ClearIconTheme.colors().accent;
            // Draws the icon at size 16, tinted with the accent colour, with no content
            // description.
            IconButtonCall.icon(schedule, null, ModifierUtils.size(modifier, 16), iconTint, composerImpl, 432, 0);
            // The label uses the large label style recoloured with the accent colour and the
            // header weight.
            TextKt.text("TIMELINE", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(((Typography) composerImpl.consume(TypographyLocals.local)).getLabelLarge(), ClearIconTheme.colors().accent, 0L, ColorPalette.weightHeader, null, null, 0L, null, 0L, null, 16777210), composerImpl,
                    6, 0, 131070);
            // These two endNode calls close the icon row and then the header cell, the reverse of
            // the order they were opened.
            composerImpl.endNode();
            composerImpl.endNode();
            if (!(weight > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The scroll area takes the rest of the header row's width and scrolls horizontally
            // with the shared ScrollState that is also passed to the programme rows.
            final Modifier scrollArea = ChannelFactory.horizontalScroll(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true).then(fillMaxHeight), horizontalScroll, false);
            // The box lets the NOW badge overlay the slot row and be aligned independently of it.
            final MeasurePolicy scrollAreaPolicy = BoxAlignment.boxMeasurePolicy(overlayAlignment, false);
            final long scrollAreaHash = composerImpl.getCompositeKeyHashCode();
            final int scrollAreaKeyHash = (int) (scrollAreaHash ^ scrollAreaHash >>> 32);
            final CompositionLocalMap scrollAreaLocals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier scrollAreaMaterialized = ComposedKt.materializeModifier(composerImpl, scrollArea);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(scrollAreaPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scrollAreaLocals, composerImpl, setLocalMap);
            ComposeRecompose.setCompositeKeyHash(scrollAreaKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyResolved);
            ComposeNodeUpdater.set(scrollAreaMaterialized, composerImpl, setModifier);
            // The slot row is fixed to the hour width, which is the content the scroll area moves
            // across.
            final Modifier slotsModifier = ModifierUtils.width(modifier, hourWidth).then(fillMaxHeight);
            final MeasurePolicy slotsPolicy = RowPolicies.rowMeasurePolicy(startArrangement, rowAlignment, composerImpl, 0);
            final long slotsHash = composerImpl.getCompositeKeyHashCode();
            final int slotsKeyHash = (int) (slotsHash ^ slotsHash >>> 32);
            final CompositionLocalMap slotsLocals = composerImpl.getCurrentCompositionLocalMap();
            final Modifier slotsMaterialized = ComposedKt.materializeModifier(composerImpl, slotsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(slotsPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(slotsLocals, composerImpl, setLocalMap);
            ComposeRecompose.setCompositeKeyHash(slotsKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyResolved);
            ComposeNodeUpdater.set(slotsMaterialized, composerImpl, setModifier);
            // Wrapping the loop in a replace group keeps the 24 emitted cells under one fixed
            // group key.
            composerImpl.startReplaceGroup(-1469813715);
            // 24 half-hour slots starting at the window start
            for (int slot = 0; slot < 24; slot++) {
                // Slot labels are clock + 0, 1800, 3600 and so on, up to 23 * 1800 = 41400. The
                // last label is therefore 1800 short of the 43200 span used for progress.
                final long slotTime = slot * 1800L + clock.getLongValue();
                // Each cell is one slot width wide, with a hairline border and 10 of horizontal
                // padding.
                final Modifier slotModifier = ModifierUtil.paddingSymmetric(DecorHelpers.border(ModifierUtils.width(modifier, slotWidth).then(ModifierUtils.fillMaxHeight), hairline, ClearIconTheme.borderColor, rectangle), 10, 0.0F, 2);
                final MeasurePolicy slotPolicy = BoxAlignment.boxMeasurePolicy(cellAlignment, false);
                final long slotHash = composerImpl.getCompositeKeyHashCode();
                final int slotKeyHash = (int) (slotHash ^ slotHash >>> 32);
                final CompositionLocalMap slotLocals = composerImpl.getCurrentCompositionLocalMap();
                final Modifier slotMaterialized = ComposedKt.materializeModifier(composerImpl, slotModifier);
                final Function0 slotConstructor = ComposeNodeFactories.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(slotConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(slotPolicy, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                ComposeNodeUpdater.set(slotLocals, composerImpl, ComposeNodeFactories.setLocalMap);
                ComposeNodeUpdater.setKeyHash(composerImpl, slotKeyHash, ComposeNodeFactories.setCompositeKeyHash);
                ComposeNodeUpdater.apply(composerImpl, ComposeNodeFactories.applyResolved);
                ComposeNodeUpdater.set(slotMaterialized, composerImpl, ComposeNodeFactories.setModifier);
                // Each label is formatted from its slot time and drawn in the muted colour.
                TextKt.text(EpgTextUtils.formatClockTime(slotTime), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((Typography) composerImpl.consume(TypographyLocals.local)).getLabelMedium(), ClearIconTheme.mutedTextColor, 0L, ColorPalette.weightSlot, null, null, 0L, null, 0L, null, 16777210), composerImpl,
                        0, 0, 131070);
                // Closes this slot cell before the next iteration opens the following one.
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            // Closes the slot row. The scroll area box stays open so the badge can be added as its
            // second child.
            composerImpl.endNode();
            // Each branch opens a replace group with its own key, so the badge can appear or
            // disappear without disturbing neighbouring groups. The shared endReplaceGroup below
            // closes whichever group was opened.
            if (nowVisible) {
                composerImpl.startReplaceGroup(-1897184744);
                // The badge is shifted 22 left of the anchor and never placed below 0: an anchor
                // of 600 gives 578, and an anchor of 10 gives 0.
                final float offset = nowOffset - 22;
                final float zero = 0;
                final float minOffset = zero;
                final Modifier aligned = boxScope.align(ComposeEffects.offsetX(offset < minOffset ? minOffset : offset), ContextHolder.nowAlignment);
                final long gradientStart = ClearIconTheme.colors().accent;
                final long startColor = gradientStart;
                final long gradientEnd = ClearIconTheme.colors().accentVariant;
                // The badge background is a gradient from the accent to the accent variant, with
                // top corners rounded by 6. It is padded 8 horizontally and 2 vertically.
                final Modifier badgeModifier = ModifierUtil.paddingHorizontal(ColorUtils.backgroundBrush(aligned, GuideParts.badgeBrush(startColor, gradientEnd),
                        GuideParts.topRounded(iconGap), 4), small, 2);
                final MeasurePolicy badgePolicy = BoxAlignment.boxMeasurePolicy(overlayAlignment, false);
                final long badgeHash = composerImpl.getCompositeKeyHashCode();
                final int badgeKeyHash = (int) (badgeHash ^ badgeHash >>> 32);
                final CompositionLocalMap badgeLocals = composerImpl.getCurrentCompositionLocalMap();
                final Modifier badgeMaterialized = ComposedKt.materializeModifier(composerImpl, badgeModifier);
                final Function0 badgeConstructor = ComposeNodeFactories.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(badgeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(badgePolicy, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                ComposeNodeUpdater.set(badgeLocals, composerImpl, ComposeNodeFactories.setLocalMap);
                ComposeNodeUpdater.setKeyHash(composerImpl, badgeKeyHash, ComposeNodeFactories.setCompositeKeyHash);
                ComposeNodeUpdater.apply(composerImpl, ComposeNodeFactories.applyResolved);
                ComposeNodeUpdater.set(badgeMaterialized, composerImpl, ComposeNodeFactories.setModifier);
                TextKt.text("NOW", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((Typography) composerImpl.consume(TypographyLocals.local)).getLabelSmall(), ClearIconTheme.colors().onAccent, 0L, ColorPalette.weightBadge, null, null, 0L, null, 0L, null, 16777210),
                        composerImpl, 6, 0, 131070);
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(-1917090185);
            }
            composerImpl.endReplaceGroup();
            // Closes the scroll area and then the header row, leaving the timeline panel open for
            // the list or message.
            composerImpl.endNode();
            composerImpl.endNode();
            final List programs = this.$programs;
            // An empty programme list shows a centred message instead of the lazy column, and each
            // case sits under its own replace group key.
            if (programs.isEmpty()) {
                composerImpl.startReplaceGroup(-347776197);
                final Modifier messageModifier = ModifierUtils.fillMaxSizeOf(modifier);
                final MeasurePolicy messagePolicy = BoxAlignment.boxMeasurePolicy(ContextHolder.messageAlignment, false);
                final int messageKeyHash = AlignmentConstants.toHash(ComposeNodeFactories.keyHashOf(composerImpl));
                final CompositionLocalMap messageLocals = composerImpl.getCurrentCompositionLocalMap();
                final Modifier messageMaterialized = ComposedKt.materializeModifier(composerImpl, messageModifier);
                final Function0 messageConstructor = ComposeNodeFactories.getConstructor();
                if (!AlignmentConstants.isApplier(composerImpl.getApplier())) {
                    ComposeNodeFactories.asInstanceOfApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(messageConstructor);
                } else {
                    composerImpl.useNode();
                }
                // Applies the policy, locals, key hash and modifier through combined helper calls
                // rather than the inline steps used for the other nodes.
                AlignmentConstants.setHashAndModifier(composerImpl, AlignmentConstants.setPolicyAndLocals(composerImpl, messagePolicy, composerImpl, messageLocals, messageKeyHash), composerImpl, composerImpl, messageMaterialized);
                TextKt.text("No Live TV channels available for EPG Guide", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((Typography) composerImpl.consume(TypographyLocals.local)).getBodyMedium(), ClearIconTheme.secondaryTextColor(), 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl,
                        6, 0, 131070);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-347226102);
                final Modifier listModifier = ModifierUtils.fillMaxSizeOf(modifier);
                // Every input the programme rows use for layout, selection and the now line is
                // compared here, without short-circuit, so each comparison records its value.
                final boolean contentChanged = composerImpl.changedInstance(programs) | composerImpl.changedInstance(uiState) | composerImpl.changed(endTime) | composerImpl.changed(currentTime) | composerImpl.changed(channelColumnWidth) | composerImpl.changed(channelItemHeight) | composerImpl.changed(nowVisible) | composerImpl.changed(nowOffset)
                        | composerImpl.changed(horizontalScroll) | composerImpl.changed(selectedChannel) | composerImpl.changedInstance(viewModel) | composerImpl.changed(selectedProgram);
                Object content = composerImpl.rememberedValue();
                if (contentChanged || content == empty) {
                    final LazyColumnContent lazyColumnContent = new LazyColumnContent(programs, uiState, endTime, channelColumnWidth, channelItemHeight, hourWidth, nowVisible, nowOffset, horizontalScroll, selectedChannel, viewModel, selectedProgram, currentTime, clock);
                    composerImpl.updateRememberedValue(lazyColumnContent);
                    content = lazyColumnContent;
                }
                // The programme column uses the first list state, the same one watched by the
                // load-more effect.
                LazyLayouts.lazyColumn(listModifier, listState, null, null, null, null, false, null, (Function1) content, composerImpl, 6, 508);
                composerImpl.endReplaceGroup();
            }
            // Closes the timeline panel and then the outer column, balancing the first two
            // startReusableNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When nothing relevant changed, the whole group is skipped and the nodes emitted
            // earlier stay in place.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
