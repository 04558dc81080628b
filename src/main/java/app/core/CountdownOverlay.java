/*
 * Renders one of two Compose contents from a single Function3, and the kind fixed by the
 * constructor picks which one. Kind 0 draws a focusable, clickable card inside an
 * AnimatedVisibility scope: a countdown in seconds, a ring and a bottom bar that fill as the
 * remaining time shrinks, a pulsing gradient border, and the title and next-episode lines. Kind 1
 * draws a pill inside a lazy-list item, with a click action that is remembered and rebuilt only
 * when its inputs change. Both paths emit nodes directly on the ComposerImpl, so each
 * startReusableNode must be closed by a matching endNode in the same nesting order.
 */
package app.core;

import java.util.Arrays;
import java.util.Locale;
import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.animation.core.RepeatMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class CountdownOverlay implements Function3 {
    /**
     * Selects the branch of invoke: 0 for the card and 1 for the list pill, with each constructor
     * fixing its own value.
     */
    public final int kind;
    
    /**
     * Kind 0 reads this as the time left, in milliseconds, for the countdown and fill. Kind 1
     * stores anchorWindowMs here and only hands it to the pill's click action.
     */
    public final long remainingMillis;
    /**
     * Focus requester that is passed to ListUtils.withCallback along with the card modifier (kind
     * 0) or the pill modifier (kind 1).
     */
    public final FocusRequester style;
    /**
     * Shared slot typed as Object: it holds a Function0 click callback for kind 0 and a
     * SelsaRaUiState for kind 1, and invoke casts it back to match the kind.
     */
    public final Object onClick;
    /**
     * Holds the String title for kind 0 and the MainViewModel for kind 1.
     */
    public final Object title;
    /**
     * Supplies the card's second text line (nextEpisode) for kind 0 and the pill label
     * (allChannels) for kind 1.
     */
    public final AppContext episode;
    
    /**
     * Builds the kind-0 card. The title may be null and is then shown as an empty string.
     */
    public CountdownOverlay(
        long remainingMillis,
        FocusRequester style,
        Function0 onClick,
        String title,
        AppContext episode
    ) {
        this.kind = 0;
        
        this.remainingMillis = remainingMillis;
        this.style = style;
        this.onClick = onClick;
        this.title = title;
        this.episode = episode;
    }
    
    /**
     * Builds the kind-1 pill, reusing the onClick, title and remainingMillis slots for state,
     * scope and anchorWindowMs.
     */
    public CountdownOverlay(AppContext episode, SelsaRaUiState state, FocusRequester style, MainViewModel scope, long anchorWindowMs) {
        this.kind = 1;
        
        this.episode = episode;
        this.onClick = state;
        this.style = style;
        this.title = scope;
        this.remainingMillis = anchorWindowMs;
    }
    
    /**
     * Receives a scope receiver, the Composer and an Integer from Compose. Kind 0 expects an
     * AnimatedVisibilityScope and kind 1 a LazyItemScope, and both return Unit after emitting
     * their content.
     */
    @Override
    public final Object invoke(Object itemsIcon, Object backdropWidth, Object itemsCount) {
        switch (kind) {
            case 0: {
                Function0 clickAction = (Function0) onClick;
                String titleValue = (String) title;
                AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope) itemsIcon;
                Composer $composer = (Composer) backdropWidth;
                ((Integer) itemsCount).getClass();
                Checks.checkParameterNotNull($this$AnimatedVisibility, "$this$AnimatedVisibility");
                // Remaining seconds, shown as m:ss from one minute up.
                long seconds = MathUtils.clamp(remainingMillis / 1000L, 1L, 120L);
                // From 60 seconds on, the value is split into minutes and zero-padded seconds
                // using US digits. For example, 75500 ms gives 75 s and shows 1:15, while 45000 ms
                // shows 45s. The lower bound of 1 means zero or negative time still shows 1s, and
                // the upper bound caps the display at 2:00.
                String countdownText = seconds >= 60L
                        ? String.format(Locale.US, "%d:%02d",
                        Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60L), Long.valueOf(seconds % 60L)}, 2)) : seconds + "s";
                // Fraction of a two-minute window already used, bounded to 0.04..1. For example,
                // 90000 ms left gives 1 - 0.75 = 0.25. 120000 ms or more falls to the floor of
                // 0.04, so the ring and bar keep a small visible fill, and negative time gives 1.
                float fillTarget = MathUtils.clamp(1.0F - remainingMillis / 120000.0F, 0.04F, 1.0F);
                Easing easing = Easings.standard;
                // Animates toward fillTarget with a 350 ms tween on the standard easing, so each
                // new remaining time moves the ring and bar smoothly instead of jumping.
                State fill = Animations.animateFloat(fillTarget, Effects.tween(350, 2, easing), "nextEpisodeFill", $composer, 3072);
                // Border opacity moves between 0.58 and 1.0 on a 1200 ms tween in reverse repeat
                // mode, driven by its own transition labelled nextEpPulse.
                State borderAlpha = ListUtils.animateFloat(ListUtils.rememberTransition("nextEpPulse", $composer, 0), 0.58F, 1.0F,
                        Effects.repeatable(Effects.tween(1200, 2, easing), RepeatMode.Reverse, 4), "nextEpBorderAlpha", $composer, 29112, 0);
                // The value 24 serves as the corner radius here and also as the size of both icons
                // further down.
                float largeSize = 24;
                RoundedCornerShape shape = Shapes.rounded(largeSize);
                Modifier cardModifier = ListUtils.withCallback(Sizing.boxSize(Modifier.Companion, 276, 368), style);
                ComposerImpl composer = (ComposerImpl) $composer;
                // Remembers one ForwardingClick per clickAction. The cached instance is reused
                // across recompositions and replaced only when the callback changes or nothing is
                // stored yet, so clickableScale keeps receiving the same handler.
                boolean clickChanged = composer.changed(clickAction);
                Object clickHandler = composer.rememberedValue();
                if (clickChanged || clickHandler == ComposerEmpty.EMPTY) {
                    clickHandler = new ForwardingClick(1, clickAction);
                    composer.updateRememberedValue(clickHandler);
                }
                // clickableScale gets the remembered handler, the factor 1.06 and the shape.
                // Clipping to that same shape afterwards keeps the background and border drawn
                // next inside the rounded corners.
                Modifier clipped = Effects.clip(FocusEffects.clickableScale(cardModifier, (Function0) clickHandler, 1.06F, shape, null, null, null, 120), shape);
                long base = Palette.baseColor();
                Color baseColor = Color2.box(base);
                long surface = ColorValue.withAlpha(Theme.colors().surface, 0.95F);
                Color surfaceColor = Color2.box(surface);
                long background = ColorValue.withAlpha(Theme.colors().background, 0.92F);
                // Three-stop gradient from the base palette color, through surface at 95% opacity,
                // to background at 92%.
                Modifier filled = Backgrounds.background(clipped,
                        BrushFactory.linearGradient(ListUtils.listOf(new Color[]{baseColor, surfaceColor, Color2.box(background)}), 0L, 0L, 14), shape, 4);
                // All three border stops scale with the pulse value. At 1.0 their alphas are 1.0,
                // 0.65 and 0.75; at 0.58 they drop to 0.58, about 0.38 and about 0.44.
                long borderStart = ColorValue.withAlpha(Theme.colors().primary, ((Number) borderAlpha.getValue()).floatValue());
                Color borderStartColor = Color2.box(borderStart);
                long light = ColorValue.LIGHT;
                long borderMiddle = ColorValue.withAlpha(light, ((Number) borderAlpha.getValue()).floatValue() * 0.65F);
                Color borderMiddleColor = Color2.box(borderMiddle);
                long borderEnd = ColorValue.withAlpha(Theme.colors().secondary, ((Number) borderAlpha.getValue()).floatValue() * 0.75F);
                Modifier bordered = Borders.border(filled, (float) 1.6,
                        BrushFactory.linearGradient(ListUtils.listOf(new Color[]{borderStartColor, borderMiddleColor, Color2.box(borderEnd)}), 0L, 0L, 14), shape);
                Alignment.Horizontal start = Alignments.START;
                // Outer column node. Every child below is emitted between this startReusableNode
                // and the last endNode before the return.
                MeasurePolicy columnPolicy = Columns.measurePolicy(Spacing.top, start, composer, 0);
                long columnKey = composer.getCompositeKeyHashCode();
                // Folds the 64-bit composite key into an int by XORing its high and low halves.
                // The same folding is repeated for every node below.
                int columnHash = (int) (columnKey ^ columnKey >>> 32);
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = UiKit.materialize(composer, bordered);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = NodeSetters.constructor;
                // On first composition the node is created with constructor; on recomposition the
                // existing node is reused. In both cases the setters that follow then apply the
                // policy, locals, key hash and modifier to it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                Updater.set(columnPolicy, composer, setMeasurePolicy);
                Function2 setLocalMap = NodeSetters.setLocalMap;
                Updater.set(columnLocals, composer, setLocalMap);
                Integer columnHashKey = columnHash;
                Function2 setKeyHash = NodeSetters.setKeyHash;
                Updater.setKeyHash(composer, columnHashKey, setKeyHash);
                Function1 onAttach = NodeSetters.onAttach;
                Updater.applyCallback(composer, onAttach);
                Function2 setModifier = NodeSetters.setModifier;
                Updater.set(columnModifier, composer, setModifier);
                Modifier fullWidth = Sizing.fillMaxWidth(Modifier.Companion, 1.0F);
                float smallGap = 2;
                Modifier topLine = Sizing.height(fullWidth, smallGap);
                long clear = ColorValue.CLEAR;
                Color clearColor = Color2.box(clear);
                long lightFaded = ColorValue.withAlpha(light, 0.45F);
                Color lightFadedColor = Color2.box(lightFaded);
                long primaryFaded = ColorValue.withAlpha(Theme.colors().primary, 0.7F);
                // Strip of height 2 across the top of the card that fades from transparent,
                // through faded light and faded primary, back to transparent.
                Boxes.box(Backgrounds.background(topLine,
                        BrushFactory.horizontalGradient(ListUtils.listOf(new Color[]{clearColor, lightFadedColor, Color2.box(primaryFaded), Color2.box(clear)})), null, 6), composer, 0);
                Modifier rowBase = Sizing.fillMaxWidth(Modifier.Companion, 1.0F);
                float rowSpacing = 14;
                Modifier rowPadded = Paddings.padding(rowBase, 18, rowSpacing);
                Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                // Row holding the progress ring, the text column and the chevron, spaced 14 apart
                // and centered vertically.
                MeasurePolicy rowPolicy = Rows.measurePolicy(Spacing.spacedBy(rowSpacing), centerVertically, composer, 54);
                long rowKey = composer.getCompositeKeyHashCode();
                int rowHash = (int) (rowKey ^ rowKey >>> 32);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = UiKit.materialize(composer, rowPadded);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(rowPolicy, composer, setMeasurePolicy);
                Updater.set(rowLocals, composer, setLocalMap);
                NodeUpdates.updateKeyHash(rowHash, composer, setKeyHash, composer, onAttach);
                Updater.set(rowModifier, composer, setModifier);
                // Box of size 52 that stacks the progress indicator and the inner icon disc on the
                // same center.
                Modifier ringSize = Sizing.size(Modifier.Companion, 52);
                Alignment center = Alignments.CENTER;
                MeasurePolicy ringPolicy = Boxes.measurePolicy(center, false);
                long ringKey = composer.getCompositeKeyHashCode();
                int ringHash = (int) (ringKey ^ ringKey >>> 32);
                CompositionLocalMap ringLocals = composer.getCurrentCompositionLocalMap();
                Modifier ringModifier = UiKit.materialize(composer, ringSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(ringPolicy, composer, setMeasurePolicy);
                Updater.set(ringLocals, composer, setLocalMap);
                NodeUpdates.updateKeyHash(ringHash, composer, setKeyHash, composer, onAttach);
                Updater.set(ringModifier, composer, setModifier);
                long ringColor = Theme.colors().primary;
                long trackColor = ColorValue.withAlpha(light, 0.14F);
                float strokeWidth = 3;
                Modifier fillMaxSize = Sizing.fillMaxSize;
                // The indicator gets a remembered StateReader wrapping fill rather than the
                // current float. The reader is rebuilt only if a different State object arrives.
                boolean fillChanged = composer.changed(fill);
                Object progress = composer.rememberedValue();
                if (fillChanged || progress == ComposerEmpty.EMPTY) {
                    progress = new StateReader(fill, 0);
                    composer.updateRememberedValue(progress);
                }
                ProgressIndicators.circularProgress((Function0) progress, fillMaxSize, ringColor, strokeWidth, trackColor, 0, 0.0F, composer, 27696);
                // Inner disc of size 38 in surfaceVariant that holds the next icon and is drawn
                // over the ring.
                Modifier innerSize = Backgrounds.background(Sizing.size(Modifier.Companion, 38), Theme.colors().surfaceVariant, Shapes.defaultShape, 4);
                MeasurePolicy innerPolicy = Boxes.measurePolicy(center, false);
                long innerKey = composer.getCompositeKeyHashCode();
                int innerHash = (int) (innerKey ^ innerKey >>> 32);
                CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                Modifier innerModifier = UiKit.materialize(composer, innerSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(innerPolicy, composer, setMeasurePolicy);
                Updater.set(innerLocals, composer, setLocalMap);
                NodeUpdates.updateKeyHash(innerHash, composer, setKeyHash, composer, onAttach);
                Updater.set(innerModifier, composer, setModifier);
                ImageVector nextIcon = UiKit.nextIcon();
                long iconTint = Theme.colors().onSurface;
                IconKt.Icon(nextIcon, null, Sizing.size(Modifier.Companion, largeSize), iconTint, composer, 432, 0);
                // Closes the inner disc and then the ring box, returning to the row.
                composer.endNode();
                composer.endNode();
                // The fixed weight 1.0 passes this positive-weight check, so the throw is not
                // reached.
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // With fill set to true, the text column takes all the row width left after the
                // ring of size 52 and the chevron icon.
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                float textSpacing = 4;
                MeasurePolicy textPolicy = Columns.measurePolicy(Spacing.spacedBy(textSpacing), start, composer, 6);
                long textKey = composer.getCompositeKeyHashCode();
                int textHash = (int) (textKey ^ textKey >>> 32);
                CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                Modifier textModifier = UiKit.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(textPolicy, composer, setMeasurePolicy);
                Updater.set(textLocals, composer, setLocalMap);
                NodeUpdates.updateKeyHash(textHash, composer, setKeyHash, composer, onAttach);
                Updater.set(textModifier, composer, setModifier);
                float chipSpacing = 8;
                // Row that puts the UP NEXT chip and the countdown text side by side, spaced 8
                // apart.
                MeasurePolicy chipRowPolicy = Rows.measurePolicy(Spacing.spacedBy(chipSpacing), centerVertically, composer, 54);
                long chipRowKey = composer.getCompositeKeyHashCode();
                int chipRowHash = (int) (chipRowKey ^ chipRowKey >>> 32);
                CompositionLocalMap chipRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier chipRowModifier = UiKit.materialize(composer, Modifier.Companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(chipRowPolicy, composer, setMeasurePolicy);
                Updater.set(chipRowLocals, composer, setLocalMap);
                NodeUpdates.updateKeyHash(chipRowHash, composer, setKeyHash, composer, onAttach);
                Updater.set(chipRowModifier, composer, setModifier);
                // Chip styling: a primary fill at 20% opacity, a 0.8 border in primary at 55%, and
                // padding of 8 and 2.
                Modifier chipStyle = Paddings.padding(Borders.solidBorder(
                        Backgrounds.solidBackground(Modifier.Companion, ColorValue.withAlpha(Theme.colors().primary, 0.2F), Shapes.createShape()), (float) 0.8,
                        ColorValue.withAlpha(Theme.colors().primary, 0.55F), Shapes.createShape()), chipSpacing, smallGap);
                Alignment topStart = Alignments.TOP_START;
                MeasurePolicy chipPolicy = Boxes.measurePolicy(topStart, false);
                long chipKey = composer.getCompositeKeyHashCode();
                int chipHash = (int) (chipKey ^ chipKey >>> 32);
                CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
                Modifier chipModifier = UiKit.materialize(composer, chipStyle);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(chipPolicy, composer, setMeasurePolicy);
                Updater.set(chipLocals, composer, setLocalMap);
                NodeUpdates.updateKeyHash(chipHash, composer, setKeyHash, composer, onAttach);
                Updater.set(chipModifier, composer, setModifier);
                Texts.text("UP NEXT", null, Theme.colors().primary, TextUnits.sp(10), FontWeights.extraBold, TextUnits.em(0.8), null, 0L, 0, false, 0, 0, null, composer,
                        102260742, 0, 261802);
                // Closes the chip box, so the countdown text becomes the chip's sibling in the
                // row.
                composer.endNode();
                long highlight = Palette.highlight;
                long countdownSize = TextUnits.sp(12);
                FontWeight strong = FontWeights.bold;
                Texts.text(countdownText, null, highlight, countdownSize, strong, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                // Closes the chip row; the title and next-episode lines then follow in the text
                // column.
                composer.endNode();
                // A null title is shown as an empty line rather than passed to the text call as
                // null.
                String titleText = titleValue == null ? "" : titleValue;
                Texts.text(titleText, null, Theme.TITLE_COLOR, TextUnits.sp(15), strong, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960,
                        241578);
                Texts.text(episode.nextEpisode, null, Theme.SUBTITLE_COLOR, TextUnits.sp(11), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960,
                        241642);
                // Closes the text column, after which the chevron is placed as the row's last
                // child.
                composer.endNode();
                ImageVector chevron = TextUnits.icon();
                long chevronTint = Theme.colors().primary;
                IconKt.Icon(chevron, null, Sizing.size(Modifier.Companion, largeSize), chevronTint, composer, 432, 0);
                composer.endNode();
                // Full-width track of height 4, drawn in light at 10% opacity below the row.
                Modifier trackStyle = Backgrounds.solidBackground(Sizing.height(Sizing.fillMaxWidth(Modifier.Companion, 1.0F), textSpacing),
                        ColorValue.withAlpha(light, 0.1F), RectangleShapeKt.getRectangleShape());
                MeasurePolicy trackPolicy = Boxes.measurePolicy(topStart, false);
                long trackKey = composer.getCompositeKeyHashCode();
                int trackHash = (int) (trackKey ^ trackKey >>> 32);
                CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
                Modifier trackModifier = UiKit.materialize(composer, trackStyle);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(trackPolicy, composer, setMeasurePolicy);
                Updater.set(trackLocals, composer, setLocalMap);
                NodeUpdates.updateKeyHash(trackHash, composer, setKeyHash, composer, onAttach);
                Updater.set(trackModifier, composer, setModifier);
                // The bar's width is the animated fill fraction of the track; for example, 0.25
                // covers a quarter of it. It is drawn with a gradient of primary, tertiary and
                // highlight.
                Modifier progressModifier = Sizing.fillMaxWidth(Sizing.baseModifier, ((Number) fill.getValue()).floatValue());
                long primary = Theme.colors().primary;
                Color primaryColor = Color2.box(primary);
                long tertiary = Theme.colors().tertiary;
                Boxes.box(Backgrounds.background(progressModifier,
                        BrushFactory.horizontalGradient(ListUtils.listOf(new Color[]{primaryColor, Color2.box(tertiary), Color2.box(highlight)})), null, 6), composer, 0);
                // Closes the track and then the outer column, matching the eight node starts
                // above.
                composer.endNode();
                composer.endNode();
                return Unit.INSTANCE;
            }
            default: {
                // In kind 1 the shared slots hold the UI state and the view model. The Integer
                // argument is only masked and passed to shouldExecute; it is never used as a
                // position.
                SelsaRaUiState $this$clickable$iv$iv = (SelsaRaUiState) onClick;
                MainViewModel scope = (MainViewModel) title;
                LazyItemScope $this$items = (LazyItemScope) itemsIcon;
                Composer composer = (Composer) backdropWidth;
                int index = (Integer) itemsCount;
                Checks.checkParameterNotNull($this$items, "$this$item");
                // shouldExecute decides from these bits whether to emit the pill. When it returns
                // false, the whole group is skipped with skipToGroupEnd.
                boolean shouldRender = (index & 0x11) != 16;
                if (((ComposerImpl) composer).shouldExecute(shouldRender, index & 1)) {
                    Composer $composer = (Composer) composer;
                    Modifier modifier = ListUtils.withCallback(Modifier.Companion, style);
                    String text = episode.allChannels;
                    // The pill is shown as selected when the picker category in state equals ALL
                    // exactly. If that id is null, the equals call throws.
                    boolean viewSubtitlesLabel = $this$clickable$iv$iv.multiViewPickerCategoryId.equals("ALL");
                    // The click action is rebuilt on first composition or when the view-model
                    // instance, anchorWindowMs or the state instance changes; otherwise the
                    // remembered PillClickAction is reused. The non-short-circuit | keeps all
                    // three changed calls running on every pass, in the same order.
                    boolean consume = ((ComposerImpl) $composer).changedInstance(scope);
                    boolean ctaPlaying = ((ComposerImpl) $composer).changed(remainingMillis);
                    boolean consume$iv = (consume | ctaPlaying);
                    consume$iv |= ((ComposerImpl) $composer).changedInstance($this$clickable$iv$iv);
                    Object result$iv = ((ComposerImpl) $composer).rememberedValue();
                    if (consume$iv || result$iv == ComposerEmpty.EMPTY) {
                        result$iv = new PillClickAction(remainingMillis, scope, $this$clickable$iv$iv);
                        ((ComposerImpl) $composer).updateRememberedValue(result$iv);
                    }
                    // The pill receives the allChannels text, the selected flag, the remembered
                    // action and the modifier carrying the focus requester.
                    ButtonDefaults.Pill(text, viewSubtitlesLabel, (Function0) result$iv, modifier, null, null, null, false, false, null, 0.0f, $composer, 0, 0, 2032);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
