/*
 * Builds an article reader card as a Compose content lambda: invoke takes the Composer and a
 * changed-flags int, then either emits the whole tree or skips to the group end. The card is a
 * column that holds a thin progress track, a header row, a focusable scrolling body and a bottom
 * button row. The header has the uppercased source badge, a spinner or publish date, and auto-read
 * and speed pills. The body holds an optional image, the title and the paragraphs. Every mutable
 * input arrives as a Compose state object, so reading it here ties recomposition to its changes.
 */
package app.core;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.OpenInNewKt;
import androidx.compose.material.icons.rounded.PlayArrowKt;
import androidx.compose.material.icons.rounded.SpeedKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.icons.rounded.PauseKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import com.selsara.app.data.remote.WorldNewsArticleItem;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Function2 so the composer can call invoke(composer, flags); each field is set once in
 * the constructor and read on every composition.
 */
public final class ArticleReaderScreen implements Function2 {
    public final WorldNewsArticleItem article;
    /**
     * Boolean state: true turns the first pill into "Pause Read" with a pause icon and marks it
     * selected; it also keys the remembered click and key handlers.
     */
    public final MutableState autoRead;
    /**
     * Boolean state: true adds a 1-wide accent border at 45% alpha around the scrolling body; the
     * onPlaced handler is built from this state.
     */
    public final MutableState isHighlighted;
    /**
     * Paragraph i is visible only while i is below this count.
     */
    public final MutableIntState paragraphCount;
    public final Context context;
    public final Function0 onClose;
    /**
     * True leaves out the open button, so the close button is alone in the bottom row.
     */
    public final boolean isEmbedded;
    /**
     * Fraction handed to fillMaxSize for the fill box inside the 4-high progress track.
     */
    public final float width;
    /**
     * Holds a List whose items are cast to String, one item per paragraph.
     */
    public final MutableState paragraphs;
    /**
     * A value above 1.2 shows "1.6x" and marks the speed pill selected; 1.2 itself still shows
     * "1x".
     */
    public final MutableFloatState playbackSpeed;
    /**
     * True shows the spinner in place of the publish date.
     */
    public final MutableState isLoading;
    /**
     * Coroutine scope captured by both key handlers; changedInstance tracks it by identity.
     */
    public final CoroutineScope onAutoReadChange;
    /**
     * Focus requester placed on the close button's modifier.
     */
    public final FocusRequester bottomInset;
    /**
     * Scroll state of the body column, also captured by the auto-read click handler and both key
     * handlers.
     */
    public final ScrollState onSpeedChange;

    /**
     * Parameter order differs from field order: the third parameter, a ScrollState, goes to
     * onSpeedChange and the thirteenth, a Function0, goes to onClose, so callers must pass them in
     * this order.
     */
    public ArticleReaderScreen(MutableState state, CoroutineScope onAutoReadChange, ScrollState rotationState, float f,
            WorldNewsArticleItem worldNewsArticleItem, MutableState state2, MutableFloatState playbackSpeedHolder,
            MutableState state3, MutableState state4, MutableIntState observableLong,
            boolean z, Context context, Function0 contentValueSource, FocusRequester callback) {
        this.autoRead = state;
        this.onAutoReadChange = onAutoReadChange;
        this.onSpeedChange = rotationState;
        this.width = f;
        this.article = worldNewsArticleItem;
        this.isLoading = state2;
        this.playbackSpeed = playbackSpeedHolder;
        this.isHighlighted = state3;
        this.paragraphs = state4;
        this.paragraphCount = observableLong;
        this.isEmbedded = z;
        this.context = context;
        this.onClose = contentValueSource;
        this.bottomInset = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
        // changedParams is false only when the low two bits are 2. Flags of 2 give false and flags
        // of 3 give true. When it is false, shouldExecute decides from the composer whether the
        // body may be skipped.
        boolean changedParams = (intValue & 3) != 2;
        // Bit 0 is passed on as the forced-recompose flag.
        int forceRecompose = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedParams, forceRecompose)) {
            boolean z = this.isEmbedded;
            Context context = this.context;
            WorldNewsArticleItem wordNewsArticleItem = this.article;
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            // One 26 radius serves both the clip and the border, so the border follows the clipped
            // edge.
            float cornerRadius = 26;
            // Width is held between 340 and 680 and height is capped at 600, with NaN leaving the
            // minimum open. Padding of 18 is applied next, then the rounded clip.
            Modifier clipped = ClipKt.clip(
                    ModifierUtil.paddingAll(ModifierUtils.heightIn(ModifierUtils.widthIn(modifierCompanion, 340, 680), Float.NaN, 600), 18),
                    RoundedCornerShapes.roundedCorner(cornerRadius));
            long j = ThemePalettes.getBaseColor();
            Shape defaultShape = RectangleShapeKt.getRectangleShape();
            // A 1.5-wide border in the accent color at 68% alpha is drawn over the base-color
            // background.
            Modifier background = FlowCollector2.border(
                    ComposeJava.background(clipped, j, defaultShape),
                    (float) 1.5, Color2.withAlpha(ThemePalettes.getAccentColor(), 0.68f), RoundedCornerShapes.roundedCorner(cornerRadius));
            MutableState state = this.autoRead;
            boolean changed = composerImpl.changed(state);
            CoroutineScope coroutineScope = this.onAutoReadChange;
            boolean changed1 = changed | composerImpl.changedInstance(coroutineScope);
            ScrollState rotationState = this.onSpeedChange;
            boolean changed2 = changed1 | composerImpl.changed(rotationState);
            // The key handler is rebuilt when autoRead, the scope instance or the scroll state
            // changes, or when the slot still holds the EMPTY sentinel on first composition.
            // Otherwise the stored instance is reused, so onKeyEvent gets a stable function.
            Object rememberedValue = composerImpl.rememberedValue();
            Object composerEmpty2 = ComposerEmpty.EMPTY;
            if (changed2 || rememberedValue == composerEmpty2) {
                rememberedValue = new AutoReadCallback(coroutineScope, state, rotationState);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier background2 = KeyInputModifierKt.onKeyEvent(background, (Function1) rememberedValue);
            Arrangement.Vertical arrangementTop = ArrangementKt.top;
            Alignment.Horizontal horizontalBias = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalBias, composerImpl, 0);
            // The fold example: key 0x0000000100000002 gives 1 ^ 2 = 3 once the int cast keeps the
            // low 32 bits.
            long key = composerImpl.getCompositeKeyHashCode();
            // Fold the 64-bit composite key into an int.
            int id = (int) (key ^ key >>> 32);
            CompositionLocalMap scopeValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composerImpl, background2);
            Function0 nodeFactory = ComposeNodeFactories.constructor;
            // Node emission pattern: createNode while inserting on first composition, useNode when
            // an existing node is reused. The setters then apply the measure policy, locals,
            // composite key and modifier. This card column is closed by the last endNode of the
            // body.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
            Function2 setScopeValues = ComposeNodeFactories.setLocals;
            ComposeNodeUpdater.set(scopeValues, composerImpl, setScopeValues);
            Integer idValue = id;
            Function2 setCompositeKey = ComposeNodeFactories.setCompositeKey;
            ComposeNodeUpdater.setInt(composerImpl, idValue, setCompositeKey);
            Function1 applyNode = ComposeNodeFactories.init;
            ComposeNodeUpdater.init(composerImpl, applyNode);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(materialize, composerImpl, setModifier);
            // Progress track: full width, 4 high, muted text color at 8% alpha. The endNode right
            // after the inner Box closes it.
            Modifier progressTrack = ModifierUtils.height(ModifierUtils.fillMaxSize(modifierCompanion, 1.0f), 4);
            long foreground = ThemePalettes.mutedTextColor;
            Modifier trackBackground = ComposeJava.background(progressTrack, Color2.withAlpha(foreground, 0.08f), defaultShape);
            Alignment alignment = Alignment.Companion.getCenter();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            long key2 = composerImpl.getCompositeKeyHashCode();
            int id2 = (int) (key2 ^ key2 >>> 32);
            CompositionLocalMap scopeValues2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composerImpl, trackBackground);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(boxPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues2, composerImpl, setScopeValues);
            ComposeRecompose.updateKeyAndInit(id2, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize2, composerImpl, setModifier);
            // The fill box is sized by fillMaxSize with the width fraction and painted with the
            // palette's buttonBrush at alpha 1. It is centered by the track's box policy.
            BoxKt.Box(BackgroundKt.background(ModifierUtils.fillMaxSize(ModifierCompanion.INSTANCE, this.width), ThemePalettes.getPalette().buttonBrush, RectangleShapeKt.getRectangleShape(), 1.0f), composerImpl, 0);
            composerImpl.endNode();
            Modifier fullWidth = ModifierUtils.fillMaxSize(modifierCompanion, 1.0f);
            float horizontalPadding = 22;
            float f = 14;
            // 22 horizontal and 14 vertical padding; the bottom row reuses this pair, and 14 also
            // sizes the spinner and the highlight border's corner.
            Modifier modifierFillMaxSize = ModifierUtil.paddingSymmetric(fullWidth, horizontalPadding, f);
            Alignment.Vertical verticalBias2 = Alignment.Companion.getTop();
            // spaceBetween pushes the source and date group to the start and the pill group to the
            // end.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementKt.spaceBetween, verticalBias2, composerImpl, 54);
            long key3 = composerImpl.getCompositeKeyHashCode();
            int id3 = (int) (key3 ^ key3 >>> 32);
            CompositionLocalMap scopeValues3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize3 = ComposedModifierKt.materializeModifier(composerImpl, modifierFillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues3, composerImpl, setScopeValues);
            ComposeRecompose.updateKeyAndInit(id3, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize3, composerImpl, setModifier);
            float spacing = 8;
            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(spacing), verticalBias2, composerImpl, 54);
            long key4 = composerImpl.getCompositeKeyHashCode();
            int id4 = (int) (key4 ^ key4 >>> 32);
            CompositionLocalMap scopeValues4 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize4 = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy2, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues4, composerImpl, setScopeValues);
            ComposeRecompose.updateKeyAndInit(id4, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize4, composerImpl, setModifier);
            long j2 = ThemePalettes.translucentWhite;
            float f2 = 6;
            // Source badge: translucent white with corner 6, padded 8 horizontally and 3
            // vertically.
            Modifier modifierPaddingSymmetric = ModifierUtil.paddingSymmetric(
                    ComposeJava.background(modifierCompanion, j2, RoundedCornerShapes.roundedCorner(f2)),
                    spacing, 3);
            MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            long key5 = composerImpl.getCompositeKeyHashCode();
            int id5 = (int) (key5 ^ key5 >>> 32);
            CompositionLocalMap scopeValues5 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize5 = ComposedModifierKt.materializeModifier(composerImpl, modifierPaddingSymmetric);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(boxPolicy2, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues5, composerImpl, setScopeValues);
            ComposeRecompose.updateKeyAndInit(id5, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize5, composerImpl, setModifier);
            String source = wordNewsArticleItem.getSource();
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the uppercase mapping independent of the device locale. Under a
            // Turkish locale, "i" would otherwise become a dotted capital.
            String upperSource = source.toUpperCase(locale);
            ProvidableCompositionLocal appStrings = TypographyKt.getLocalTypography();
            TextStyle bodyStyle = ((Typography) composerImpl.consume(appStrings)).getBodyMedium();
            FontWeight emphasis = FontWeight.Companion.getSemiBold();
            // Drawn with bodyMedium recolored to the muted text color and made semi-bold.
            TextKt.text(
                    upperSource,
                    null,
                    0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0,
                    TextStyleHolder.copy(bodyStyle, foreground, 0L, emphasis, null, null, 0L, null, 0L, null, 16777210),
                    composerImpl, 0, 0,
                    131070);
            composerImpl.endNode();
            MutableState state2 = this.isLoading;
            // Each branch opens its own replace group with a distinct key. Switching between
            // spinner, date and empty therefore replaces slots rather than reusing them.
            if (((Boolean) state2.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(644475687);
                long accent = ThemePalettes.getAccentColor();
                ComposeUtils.AnimatedSpinner(ModifierUtils.size(modifierCompanion, f), accent, 2, 0L, 0, 0.0f, composerImpl, 390, 56);
                composerImpl.endReplaceGroup();
            } else {
                // A blank publishedAt draws nothing but still opens and closes an empty group.
                if (!StringUtils.isBlank(wordNewsArticleItem.getPublishedAt())) {
                    composerImpl.startReplaceGroup(644776015);
                    // The date text goes through StringUtils.truncate with 22 and is drawn in
                    // bodyMedium recolored to the border color.
                    TextKt.text(
                            StringUtils.truncate(22, wordNewsArticleItem.getPublishedAt()),
                            null,
                            0L, 0L, null, 0L, null, 0L, 0,
                            false, 1, 0,
                            TextStyleHolder.copy(((Typography) composerImpl.consume(appStrings)).getBodyMedium(), ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                            composerImpl, 0, 24576,
                            114686);
                } else {
                    composerImpl.startReplaceGroup(574461753);
                }
                composerImpl.endReplaceGroup();
            }
            // Closes the source and date row; the pill row follows as the header row's second
            // child.
            composerImpl.endNode();
            MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(spacing), verticalCenter, composerImpl, 6);
            long key6 = composerImpl.getCompositeKeyHashCode();
            int id6 = (int) (key6 ^ key6 >>> 32);
            CompositionLocalMap scopeValues6 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize6 = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy3, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues6, composerImpl, setScopeValues);
            ComposeRecompose.updateKeyAndInit(id6, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize6, composerImpl, setModifier);
            // The label and the icon read the same autoRead value, so they always flip together;
            // true gives "Pause Read" with the pause icon.
            String str = ((Boolean) state.getValue()).booleanValue() ? "Pause Read" : "Auto-Read";
            ImageVector imageVector;
            if (((Boolean) state.getValue()).booleanValue()) {
                imageVector = PauseKt.getPause(Icons.Rounded.INSTANCE);
                // When the Icons extension returns null, the vector is put together here from two
                // closed subpaths on a 24 by 24 viewport, filled with opaque black.
                if (imageVector == null) {
                    // Build the pause icon once and cache it.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = 0;
                    SolidColor fill = Color2.solidColor(ColorKt.Color(0xFF000000L));
                    PathBuilder path = new PathBuilder().moveTo(8.0f, 19.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.lineTo(10.0f, 7.0f);
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                    path.verticalLineToRelative(10.0f);
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.close();
                    path.moveTo(14.0f, 7.0f);
                    path.verticalLineToRelative(10.0f);
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                    path.lineTo(18.0f, 7.0f);
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.getNodes(), 0, fill);
                    imageVector = builder.build();
                }
            } else {
                imageVector = PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE);
            }
            boolean zBooleanValue = ((Boolean) state.getValue()).booleanValue();
            // The click handler is rebuilt only when autoRead or the scroll state reports a
            // change.
            boolean zChanged = composerImpl.changed(state) | composerImpl.changed(rotationState);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (zChanged || rememberedValue2 == composerEmpty2) {
                rememberedValue2 = new ClickAction(rotationState, state, 20);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ButtonDefaults.Pill(str, zBooleanValue,
                    (Function0) rememberedValue2,
                    null, null, imageVector, null, false, false, null, 0.0f, composerImpl, 0, 0, 2008);
            MutableFloatState playbackSpeedHolder = this.playbackSpeed;
            String speedLabel;
            // Threshold example: 1.0 gives "1x" and 1.6 gives "1.6x".
            if (playbackSpeedHolder.getFloatValue() > 1.2f) {
                speedLabel = "1.6x";
            } else {
                speedLabel = "1x";
            }
            ImageVector speedIcon = SpeedKt.getSpeed(Icons.Rounded.INSTANCE);
            boolean fastSpeed = playbackSpeedHolder.getFloatValue() > 1.2f;
            // The speed handler depends only on the speed state object.
            boolean speedChanged = composerImpl.changed(playbackSpeedHolder);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (speedChanged || rememberedValue3 == composerEmpty2) {
                rememberedValue3 = new SpeedChangeHandler(22, playbackSpeedHolder);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ButtonDefaults.Pill(
                    speedLabel,
                    fastSpeed,
                    (Function0) rememberedValue3,
                    null, null,
                    speedIcon,
                    null, false, false, null, 0.0f, composerImpl, 0, 0, 2008);
            // These two endNode calls close the pill row and then the header row.
            composerImpl.endNode();
            composerImpl.endNode();
            // Inlined weight(1f) argument check.
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 is clamped to Float.MAX_VALUE, which leaves it unchanged, with fill false,
            // then fillMaxSize at 1.
            Modifier modifierTryPass = ModifierUtils.fillMaxSize(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), 1.0f);
            Object rememberedValue4 = composerImpl.rememberedValue();
            MutableState state3 = this.isHighlighted;
            // No change key here: the placement handler is created once on first composition and
            // then kept.
            if (rememberedValue4 == composerEmpty2) {
                rememberedValue4 = new BooleanStateUpdater(state3, 16);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Modifier modifierOnPlaced = OnPlacedModifierKt.onPlaced(modifierTryPass, (Function1) rememberedValue4);
            // A second key handler, keyed on the same three inputs as the card's handler but
            // attached to the scrolling body.
            boolean zChanged2 = composerImpl.changed(rotationState) | composerImpl.changed(state) | composerImpl.changedInstance(coroutineScope);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (zChanged2 || rememberedValue5 == composerEmpty2) {
                rememberedValue5 = new AutoReadCallback(rotationState, coroutineScope, state);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            // Modifier order: weight and onPlaced, then the key handler, then focusable so the
            // body can hold focus and receive keys. The optional highlight border comes next, then
            // verticalScroll bound to the shared scroll state. The 22 by 6 padding is applied
            // last, inside the scrolled content.
            Modifier modifierClip = ModifierUtil.paddingSymmetric(
                    ScrollKt.verticalScroll(
                            FocusableKt.focusable(KeyInputModifierKt.onKeyEvent(modifierOnPlaced, (Function1) rememberedValue5), true, null)
                                    .then(((Boolean) state3.getValue()).booleanValue()
                                            ? FlowCollector2.border(modifierCompanion, 1, Color2.withAlpha(ThemePalettes.getAccentColor(), 0.45f), RoundedCornerShapes.roundedCorner(f))
                                            : modifierCompanion),
                            rotationState, true, null, false),
                    horizontalPadding, f2);
            // Children stack with 14 spacing, aligned to the start.
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(ArrangementKt.spacedBy(f), horizontalBias, composerImpl, 6);
            long key7 = composerImpl.getCompositeKeyHashCode();
            int id7 = (int) (key7 ^ key7 >>> 32);
            CompositionLocalMap scopeValues7 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize7 = ComposedModifierKt.materializeModifier(composerImpl, modifierClip);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(columnPolicy2, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues7, composerImpl, setScopeValues);
            ComposeRecompose.updateKeyAndInit(id7, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize7, composerImpl, setModifier);
            // Only a non-blank image URL reaches ok3.a. It is passed with the title, a full-width
            // 195-high clip with corner 16, and crop scaling.
            if (!StringUtils.isBlank(wordNewsArticleItem.getImageUrl())) {
                composerImpl.startReplaceGroup(-1755639235);
                ok3.a(
                        wordNewsArticleItem.getImageUrl(),
                        wordNewsArticleItem.getTitle(),
                        ClipKt.clip(
                                ModifierUtils.height(
                                        ModifierUtils.fillMaxSize(modifierCompanion, 1.0f),
                                        195),
                                RoundedCornerShapes.roundedCorner(16)),
                        ContentScale.Companion.getCrop(), composerImpl, 1572864);
            } else {
                composerImpl.startReplaceGroup(-1829559417);
            }
            composerImpl.endReplaceGroup();
            // Title in titleMedium with the muted color, semi-bold, and a 29 sp unit argument.
            TextKt.text(
                    wordNewsArticleItem.getTitle(),
                    null,
                    0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0,
                    TextStyleHolder.copy(((Typography) composerImpl.consume(appStrings)).getTitleMedium(), ThemePalettes.mutedTextColor, 0L, emphasis, null, null, 0L, null, TextUnitKt.getSp(29),
                            null, 16646138),
                    composerImpl, 0, 0,
                    131070);
            composerImpl.startReplaceGroup(774675854);
            // i counts from zero; the i < 0 check throws once the count wraps past Int.MAX_VALUE.
            Iterator it = ((List) this.paragraphs.getValue()).iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str2 = (String) next;
                // Example: a paragraphCount of 3 with five paragraphs shows indices 0 to 2.
                // Raising it to 4 animates index 3 in with a fade plus a vertical expand from the
                // bottom, both built from tween with the same arguments.
                boolean z2 = i < this.paragraphCount.getIntValue();
                EnterTransition enterAnimation = EnterExitTransitionKt.fadeIn(AnimationSpecs.tween(380, 6, null), 0.0f);
                FiniteAnimationSpec animationSpecHolderR = AnimationSpecs.tween(380, 6, null);
                Object rememberedValue6 = composerImpl.rememberedValue();
                // Each loop iteration has its own slot, which keeps its expand lambda after first
                // composition.
                if (rememberedValue6 == composerEmpty2) {
                    rememberedValue6 = new ParagraphItemStub(19);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                AnimatedVisibilityKt.AnimatedVisibility(LayoutScopes.column(), z2, null,
                        enterAnimation.plus(EnterExitTransitionKt.expandVertically(animationSpecHolderR, Alignment.Companion.getBottom(), true, (Function1) rememberedValue6)),
                        null, null,
                        ComposeLambdas.create(573458749, new ParagraphItem(i, str2), composerImpl),
                        composerImpl, 1575942, 26);
                i = i2;
            }
            composerImpl.endReplaceGroup();
            // A 12-high spacer after the last paragraph, then the body column closes.
            SpacerKt.Spacer(ModifierUtils.height(modifierCompanion, 12), composerImpl, 0);
            composerImpl.endNode();
            Modifier modifierFillMaxSize2 = ModifierUtil.paddingSymmetric(
                    ModifierUtils.fillMaxSize(modifierCompanion, 1.0f),
                    horizontalPadding, f);
            // Bottom row children are spaced 10 apart and centered vertically.
            MeasurePolicy rowPolicy4 = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(10), verticalCenter, composerImpl, 6);
            long key8 = composerImpl.getCompositeKeyHashCode();
            int id8 = (int) (key8 ^ key8 >>> 32);
            CompositionLocalMap scopeValues8 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize8 = ComposedModifierKt.materializeModifier(composerImpl, modifierFillMaxSize2);
            Function0 nodeFactory2 = ComposeNodeFactories.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory2);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy4, composerImpl, ComposeNodeFactories.setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues8, composerImpl, ComposeNodeFactories.setLocals);
            ComposeNodeUpdater.setInt(composerImpl, Integer.valueOf(id8), ComposeNodeFactories.setCompositeKey);
            ComposeNodeUpdater.init(composerImpl, ComposeNodeFactories.init);
            ComposeNodeUpdater.set(materialize8, composerImpl, ComposeNodeFactories.setModifier);
            // The open button appears only outside embedded mode and with a non-blank URL. Its
            // handler captures the context and the article and is rebuilt when either changes.
            if (!z && !StringUtils.isBlank(wordNewsArticleItem.getUrl())) {
                composerImpl.startReplaceGroup(-1202975374);
                ImageVector openIcon = OpenInNewKt.getOpenInNew(Icons.AutoMirrored.Rounded.INSTANCE);
                // Weight 1 with fill true, matching the close button, so the two split the row
                // evenly when both are shown.
                Modifier buttonWeight = new LayoutWeightElement(1.0f, true);
                boolean openChanged = composerImpl.changedInstance(context) | composerImpl.changed(wordNewsArticleItem);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (openChanged || rememberedValue7 == composerEmpty2) {
                    rememberedValue7 = new ClickAction(context, wordNewsArticleItem, 19);
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                ButtonDefaults.ActionButton(
                        "Open BBC Browser",
                        (Function0) rememberedValue7,
                        buttonWeight,
                        openIcon, false, null, 0L, composerImpl, 6, 240);
            } else {
                composerImpl.startReplaceGroup(-1279567508);
            }
            composerImpl.endReplaceGroup();
            // The close button is always shown. onClose is passed directly, and the bottomInset
            // requester is attached to its weighted modifier.
            Modifier closeModifier = ChannelFactory.withRequester(new LayoutWeightElement(1.0f, true), this.bottomInset);
            ButtonDefaults.IconActionButton("Close Reader",
                    this.onClose,
                    closeModifier,
                    null, null, false, 0L, composerImpl, 6, 120);
            // Closes the button row and then the card column.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When nothing changed and skipping is allowed, the composer jumps past this group and
            // keeps the previous tree.
            composerImpl.skipToGroupEnd();
        }
        // Returns the Unit singleton because Function2 must return an Object.
        return UnitValue.INSTANCE;
    }
}
