package app.core;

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
 * Composable body of the article reader card. It runs as the lambda's invoke(composer, changed)
 * and builds the progress track, header row, scrolling article column and button row. Fields keep
 * the names given in the constructor, whatever those names suggest.
 */
public final class ArticleReaderScreen implements Function2 {
    public final WorldNewsArticleItem article;
    public final MutableState autoRead;
    public final MutableState isHighlighted;
    public final MutableIntState paragraphCount;
    public final Context context;
    public final Function0 onClose;
    public final boolean isEmbedded;
    public final float width;
    public final MutableState paragraphs;
    public final PlaybackSpeedHolder playbackSpeed;
    public final MutableState isLoading;
    public final CoroutineScope onAutoReadChange;
    public final Callback bottomInset;
    public final RotationState onSpeedChange;

    public ArticleReaderScreen(MutableState state, CoroutineScope onAutoReadChange, RotationState rotationState, float f,
            WorldNewsArticleItem worldNewsArticleItem, MutableState state2, PlaybackSpeedHolder playbackSpeedHolder,
            MutableState state3, MutableState state4, MutableIntState observableLong,
            boolean z, Context context, Function0 contentValueSource, Callback callback) {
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
        VerticalBias verticalCenter = ContextHolder.verticalCenter;
        // A changed value whose low two bits equal 2 means no input changed, so the composer may
        // skip this body and jump to the group end.
        boolean changedParams = (intValue & 3) != 2;
        int forceRecompose = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedParams, forceRecompose)) {
            boolean z = this.isEmbedded;
            Context context = this.context;
            WorldNewsArticleItem wordNewsArticleItem = this.article;
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            // The clip and the border share this radius so the 1.5 outline follows the clipped
            // corners.
            float cornerRadius = 26;
            // Width is held between 340 and 680, height is capped at 600, and 18 of padding is
            // applied inside those bounds.
            Modifier clipped = ComposeExtras.clip(
                    ModifierUtil.paddingAll(ModifierUtils.sizeRange(ModifierUtils.widthIn(modifierCompanion, 340, 680), 0.0f, 600, 1), 18),
                    RoundedShapes.create(cornerRadius));
            long j = Theme.colors().background;
            ShapeSpec defaultShape = ShapeHolder.defaultShape;
            Modifier background = BorderModifiers.border(
                    BackgroundModifiers.background(clipped, j, defaultShape),
                    (float) 1.5, ColorValues.withAlpha(Theme.colors().accent, 0.68f), RoundedShapes.create(cornerRadius));
            MutableState state = this.autoRead;
            boolean changed = composerImpl.changed(state);
            CoroutineScope coroutineScope = this.onAutoReadChange;
            boolean changed1 = changed | composerImpl.changedInstance(coroutineScope);
            RotationState rotationState = this.onSpeedChange;
            boolean changed2 = changed1 | composerImpl.changed(rotationState);
            Object rememberedValue = composerImpl.rememberedValue();
            Object composerEmpty2 = ComposerEmpty.EMPTY;
            // The key handler is rebuilt only when autoRead, the scope or rotationState changes,
            // or when the slot is still empty. Otherwise the same instance is reused across
            // recompositions.
            if (changed2 || rememberedValue == composerEmpty2) {
                rememberedValue = new AutoReadCallback(coroutineScope, state, rotationState);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier background2 = EventModifiers.onKeyEvent(background, (Function1) rememberedValue);
            ComposerEmpty2 arrangementTop = Arrangements.top;
            HorizontalBias horizontalBias = ContextHolder.horizontalStart;
            MeasurePolicy columnPolicy = ColumnMeasure.measurePolicy(arrangementTop, horizontalBias, composerImpl, 0);
            long key = composerImpl.getCompositeKeyHashCode();
            // Fold the 64-bit composite key into an int.
            int id = (int) (key ^ key >>> 32);
            CompositionLocalMap scopeValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize = ComposeHelpers.materialize(composerImpl, background2);
            Function0 nodeFactory = ComposeNodeFactories.constructor;
            // Each layout node follows the same sequence: start it, create it on first insertion
            // or reuse the existing one, then set the measure policy, scope values, key and
            // modifier before any child is emitted.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
            Function2 setScopeValues = ComposeNodeFactories.setScopeValues;
            ComposeNodeUpdater.set(scopeValues, composerImpl, setScopeValues);
            Integer idValue = id;
            Function2 setCompositeKey = ComposeNodeFactories.setCompositeKey;
            ComposeNodeUpdater.setInt(composerImpl, idValue, setCompositeKey);
            Function1 applyNode = ComposeNodeFactories.applyNode;
            ComposeNodeUpdater.setNode(composerImpl, applyNode);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(materialize, composerImpl, setModifier);
            // The track fills the card inside 4 of padding on an 8% tint of the foreground colour.
            // Its inner box fills the fraction this.width of the track, so 0.25 fills a quarter
            // and 1.0 fills all of it.
            Modifier progressTrack = ModifierUtils.padding(ModifierUtils.fillMaxSize(modifierCompanion, 1.0f), 4);
            long foreground = ColorValues.foreground;
            Modifier trackBackground = BackgroundModifiers.background(progressTrack, ColorValues.withAlpha(foreground, 0.08f), defaultShape);
            ContentAlignment alignment = ContextHolder.boxCenter;
            MeasurePolicy boxPolicy = BoxAlignment.measurePolicy(alignment, false);
            long key2 = composerImpl.getCompositeKeyHashCode();
            int id2 = (int) (key2 ^ key2 >>> 32);
            CompositionLocalMap scopeValues2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposeHelpers.materialize(composerImpl, trackBackground);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(boxPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues2, composerImpl, setScopeValues);
            ComposeRecompose.reconcile(id2, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize2, composerImpl, setModifier);
            BoxAlignment.box(BackgroundModifiers.tint(ModifierUtils.fillMaxSize(ModifierUtils.fillModifier, this.width), Theme.colors().progress, null, 6), composerImpl, 0);
            // Closes the progress track box. Every startNode needs a matching endGroup(true) or
            // the groups that follow nest in the wrong parent.
            composerImpl.endNode();
            Modifier fullWidth = ModifierUtils.fillMaxSize(modifierCompanion, 1.0f);
            float horizontalPadding = 22;
            float f = 14;
            Modifier modifierFillMaxSize = ModifierUtil.paddingSymmetric(fullWidth, horizontalPadding, f);
            VerticalBias verticalBias2 = ContextHolder.verticalTop;
            MeasurePolicy rowPolicy = StyleHelper.rememberSpec(Arrangements.spaceBetween, verticalBias2, composerImpl, 54);
            long key3 = composerImpl.getCompositeKeyHashCode();
            int id3 = (int) (key3 ^ key3 >>> 32);
            CompositionLocalMap scopeValues3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize3 = ComposeHelpers.materialize(composerImpl, modifierFillMaxSize);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues3, composerImpl, setScopeValues);
            ComposeRecompose.reconcile(id3, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize3, composerImpl, setModifier);
            float spacing = 8;
            MeasurePolicy rowPolicy2 = StyleHelper.rememberSpec(Arrangements.spacedBy(spacing), verticalBias2, composerImpl, 54);
            long key4 = composerImpl.getCompositeKeyHashCode();
            int id4 = (int) (key4 ^ key4 >>> 32);
            CompositionLocalMap scopeValues4 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize4 = ComposeHelpers.materialize(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy2, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues4, composerImpl, setScopeValues);
            ComposeRecompose.reconcile(id4, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize4, composerImpl, setModifier);
            long j2 = Theme.chipBackground;
            float f2 = 6;
            Modifier modifierPaddingSymmetric = ModifierUtil.paddingSymmetric(
                    BackgroundModifiers.background(modifierCompanion, j2, RoundedShapes.create(f2)),
                    spacing, 3);
            MeasurePolicy boxPolicy2 = BoxAlignment.measurePolicy(alignment, false);
            long key5 = composerImpl.getCompositeKeyHashCode();
            int id5 = (int) (key5 ^ key5 >>> 32);
            CompositionLocalMap scopeValues5 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize5 = ComposeHelpers.materialize(composerImpl, modifierPaddingSymmetric);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(boxPolicy2, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues5, composerImpl, setScopeValues);
            ComposeRecompose.reconcile(id5, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize5, composerImpl, setModifier);
            String source = wordNewsArticleItem.getSource();
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the uppercase source name the same on every device locale, so for
            // example a Turkish locale does not change how "i" is mapped.
            String upperSource = Helpers.upperCase(locale, "ROOT", source, locale, "toUpperCase(...)");
            AppStrings appStrings = LogConfig.CONFIG;
            TextStyleHolder bodyStyle = ((TextStyles) composerImpl.consume(appStrings)).bodyStyle;
            ColorPalette emphasis = ColorPalette.emphasis;
            TextComponents.text(
                    upperSource,
                    null,
                    0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0,
                    TextStyleHolder.copy(bodyStyle, foreground, 0L, emphasis, null, null, 0L, null, 0L, null, 16777210),
                    composerImpl, 0, 0,
                    131070);
            composerImpl.endNode();
            MutableState state2 = this.isLoading;
            // While loading, a spinner replaces the date. Each branch uses its own replace-group
            // key so its slots never mix with the other branch's.
            if (((Boolean) state2.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(644475687);
                long accent = Theme.colors().accent;
                ComposeUtils.AnimatedSpinner(ModifierUtils.size(modifierCompanion, f), accent, 2, 0L, 0, 0.0f, composerImpl, 390, 56);
                composerImpl.endReplaceGroup();
            } else {
                // A blank date still opens an empty group, which keeps start and end calls
                // balanced in every branch.
                if (!TextUtils2.isBlank(wordNewsArticleItem.getPublishedAt())) {
                    composerImpl.startReplaceGroup(644776015);
                    TextComponents.text(
                            TextUtils2.truncate(22, wordNewsArticleItem.getPublishedAt()),
                            null,
                            0L, 0L, null, 0L, null, 0L, 0,
                            false, 1, 0,
                            TextStyleHolder.copy(((TextStyles) composerImpl.consume(appStrings)).bodyStyle, Theme.secondaryText, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                            composerImpl, 0, 24576,
                            114686);
                } else {
                    composerImpl.startReplaceGroup(574461753);
                }
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
            MeasurePolicy rowPolicy3 = StyleHelper.rememberSpec(Arrangements.spacedBy(spacing), verticalCenter, composerImpl, 6);
            long key6 = composerImpl.getCompositeKeyHashCode();
            int id6 = (int) (key6 ^ key6 >>> 32);
            CompositionLocalMap scopeValues6 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize6 = ComposeHelpers.materialize(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy3, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues6, composerImpl, setScopeValues);
            ComposeRecompose.reconcile(id6, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize6, composerImpl, setModifier);
            // The label and the icon both follow autoRead: "Pause Read" with the pause icon while
            // it is on, "Auto-Read" with the play icon while it is off.
            String str = ((Boolean) state.getValue()).booleanValue() ? "Pause Read" : "Auto-Read";
            ImageVector imageVector;
            if (((Boolean) state.getValue()).booleanValue()) {
                imageVector = ComposeExtras.pauseIcon;
                // The pause icon is built from its 24x24 path the first time it is needed. It is
                // then kept in the static field and reused on later recompositions.
                if (imageVector == null) {
                    // Build the pause icon once and cache it.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = VectorDefaults.fillType;
                    SolidFill fill = new SolidFill(ColorValues.iconFill);
                    IconPathBuilder path = ComposeRecompose.startPath(8.0f, 19.0f);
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
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                    imageVector = builder.build();
                    ComposeExtras.pauseIcon = imageVector;
                }
            } else {
                imageVector = ComposeHelpers.playIcon();
            }
            boolean zBooleanValue = ((Boolean) state.getValue()).booleanValue();
            // The toggle action is rebuilt only when autoRead or rotationState changes.
            boolean zChanged = composerImpl.changed(state) | composerImpl.changed(rotationState);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (zChanged || rememberedValue2 == composerEmpty2) {
                rememberedValue2 = new ClickAction(rotationState, state, 20);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ReaderButtons.toggleChip(str, zBooleanValue,
                    (Function0) rememberedValue2,
                    null, null, imageVector, null, false, false, null, 0.0f, composerImpl, 0, 0, 2008);
            PlaybackSpeedHolder playbackSpeedHolder = this.playbackSpeed;
            String speedLabel;
            // Above 1.2 the label shows "1.6x"; otherwise it shows "1x". For example, a speed of
            // 1.25 is labelled "1.6x" and 1.0 is labelled "1x". The threshold on the selected flag
            // below must stay the same or the label and the highlight disagree.
            if (playbackSpeedHolder.getSpeed() > 1.2f) {
                speedLabel = "1.6x";
            } else {
                speedLabel = "1x";
            }
            ImageVector speedIcon = ReaderIcons.speed();
            boolean fastSpeed = playbackSpeedHolder.getSpeed() > 1.2f;
            boolean speedChanged = composerImpl.changed(playbackSpeedHolder);
            Object rememberedValue3 = composerImpl.rememberedValue();
            // The speed handler depends only on the holder instance, so a new speed value does not
            // rebuild it.
            if (speedChanged || rememberedValue3 == composerEmpty2) {
                rememberedValue3 = new SpeedChangeHandler(22, playbackSpeedHolder);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ReaderButtons.toggleChip(
                    speedLabel,
                    fastSpeed,
                    (Function0) rememberedValue3,
                    null, null,
                    speedIcon,
                    null, false, false, null, 0.0f, composerImpl, 0, 0, 2008);
            composerImpl.endNode();
            composerImpl.endNode();
            // Inlined weight(1f) argument check.
            if (!(1.0f > 0.0)) {
                LayoutChecks.invalidArgument("invalid weight; must be greater than zero");
            }
            Modifier modifierTryPass = ModifierUtils.fillMaxSize(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), 1.0f);
            Object rememberedValue4 = composerImpl.rememberedValue();
            MutableState state3 = this.isHighlighted;
            // This slot has no keys. The placement callback is created once with the first
            // isHighlighted instance and is never replaced.
            if (rememberedValue4 == composerEmpty2) {
                rememberedValue4 = new BooleanStateUpdater(state3, 16);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Modifier modifierOnPlaced = ModifierUtil.onPlaced(modifierTryPass, (Function1) rememberedValue4);
            // This second key handler belongs to the scrolling column and is keyed on the same
            // three inputs as the one on the card.
            boolean zChanged2 = composerImpl.changed(rotationState) | composerImpl.changed(state) | composerImpl.changedInstance(coroutineScope);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (zChanged2 || rememberedValue5 == composerEmpty2) {
                rememberedValue5 = new AutoReadCallback(rotationState, coroutineScope, state);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            // Modifier order matters here. The key handler sits before focusable so it receives
            // key events once the column has focus. The accent border is added only while
            // isHighlighted is true, and the scroll uses rotationState as its scroll state.
            Modifier modifierClip = ModifierUtil.paddingSymmetric(
                    ChannelFactory.verticalScroll(
                            ComposeSupport.focusable(EventModifiers.onKeyEvent(modifierOnPlaced, (Function1) rememberedValue5), true, null)
                                    .then(((Boolean) state3.getValue()).booleanValue()
                                            ? BorderModifiers.border(modifierCompanion, 1, ColorValues.withAlpha(Theme.colors().accent, 0.45f), RoundedShapes.create(f))
                                            : modifierCompanion),
                            rotationState, true),
                    horizontalPadding, f2);
            MeasurePolicy columnPolicy2 = ColumnMeasure.measurePolicy(Arrangements.spacedBy(f), horizontalBias, composerImpl, 6);
            long key7 = composerImpl.getCompositeKeyHashCode();
            int id7 = (int) (key7 ^ key7 >>> 32);
            CompositionLocalMap scopeValues7 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize7 = ComposeHelpers.materialize(composerImpl, modifierClip);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(columnPolicy2, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues7, composerImpl, setScopeValues);
            ComposeRecompose.reconcile(id7, composerImpl, setCompositeKey, composerImpl, applyNode);
            ComposeNodeUpdater.set(materialize7, composerImpl, setModifier);
            // The image appears only for a non-blank URL and uses the title as its description. A
            // blank URL still opens an empty group so the groups stay balanced.
            if (!TextUtils2.isBlank(wordNewsArticleItem.getImageUrl())) {
                composerImpl.startReplaceGroup(-1755639235);
                RemoteImage.asyncImage(
                        wordNewsArticleItem.getImageUrl(),
                        wordNewsArticleItem.getTitle(),
                        ComposeExtras.clip(
                                ModifierUtils.padding(
                                        ModifierUtils.fillMaxSize(modifierCompanion, 1.0f),
                                        195),
                                RoundedShapes.create(16)),
                        ThemeDefaults.smallSpacing, composerImpl, 1572864);
            } else {
                composerImpl.startReplaceGroup(-1829559417);
            }
            composerImpl.endReplaceGroup();
            TextComponents.text(
                    wordNewsArticleItem.getTitle(),
                    null,
                    0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0,
                    TextStyleHolder.copy(((TextStyles) composerImpl.consume(appStrings)).titleStyle, Theme.titleText, 0L, emphasis, null, null, 0L, null, SqlUtilKt.lineHeight(29),
                            null, 16646138),
                    composerImpl, 0, 0,
                    131070);
            composerImpl.startReplaceGroup(774675854);
            // Paragraph i is visible only while i is below paragraphCount. With a count of 3 and 5
            // paragraphs, indices 0 to 2 show, and 3 and 4 fade and expand in over 380 ms as the
            // count grows.
            Iterator it = ((List) this.paragraphs.getValue()).iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // The index would turn negative only after Integer overflow. In that case the loop
                // throws instead of passing a negative index on.
                if (i < 0) {
                    ChannelFactory.throwIndexOverflow();
                    throw null;
                }
                String str2 = (String) next;
                boolean z2 = i < this.paragraphCount.getCount();
                EnterAnimation enterAnimation = TransitionDefaults.fadeIn(ComposeExtras.tween(380, 6, null), 2);
                AnimationSpecHolder animationSpecHolderR = ComposeExtras.tween(380, 6, null);
                Object rememberedValue6 = composerImpl.rememberedValue();
                // Inside the loop this slot is read once per paragraph, so each paragraph keeps
                // its own stub, created on first composition.
                if (rememberedValue6 == composerEmpty2) {
                    rememberedValue6 = new ParagraphItemStub(19);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                ModifierUtil.animatedVisibility(z2, null,
                        enterAnimation.plus(TransitionDefaults.expandVertically(animationSpecHolderR, (Function1) rememberedValue6)),
                        null, null,
                        ComposeExtras.composableLambda(573458749, new ParagraphItem(i, str2), composerImpl),
                        composerImpl, 1575942, 26);
                i = i2;
            }
            composerImpl.endReplaceGroup();
            Spacers.spacer(composerImpl, ModifierUtils.padding(modifierCompanion, 12));
            // Closes the scrolling article column.
            composerImpl.endNode();
            Modifier modifierFillMaxSize2 = ModifierUtil.paddingSymmetric(
                    ModifierUtils.fillMaxSize(modifierCompanion, 1.0f),
                    horizontalPadding, f);
            MeasurePolicy rowPolicy4 = StyleHelper.rememberSpec(Arrangements.spacedBy(10), verticalCenter, composerImpl, 6);
            long key8 = composerImpl.getCompositeKeyHashCode();
            int id8 = (int) (key8 ^ key8 >>> 32);
            CompositionLocalMap scopeValues8 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize8 = ComposeHelpers.materialize(composerImpl, modifierFillMaxSize2);
            Function0 nodeFactory2 = ComposeNodeFactories.constructor;
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory2);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy4, composerImpl, ComposeNodeFactories.setMeasurePolicy);
            ComposeNodeUpdater.set(scopeValues8, composerImpl, ComposeNodeFactories.setScopeValues);
            ComposeNodeUpdater.setInt(composerImpl, Integer.valueOf(id8), ComposeNodeFactories.setCompositeKey);
            ComposeNodeUpdater.setNode(composerImpl, ComposeNodeFactories.applyNode);
            ComposeNodeUpdater.set(materialize8, composerImpl, ComposeNodeFactories.setModifier);
            // The browser button appears only when the reader is not embedded and the article has
            // a non-blank URL. Otherwise an empty group keeps the structure balanced.
            if (!z && !TextUtils2.isBlank(wordNewsArticleItem.getUrl())) {
                composerImpl.startReplaceGroup(-1202975374);
                ImageVector openIcon = BrowserIcons.openInNew();
                Modifier buttonWeight = Helpers.weight(1.0f);
                // The open action is rebuilt when the context instance or the article changes.
                boolean openChanged = composerImpl.changedInstance(context) | composerImpl.changed(wordNewsArticleItem);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (openChanged || rememberedValue7 == composerEmpty2) {
                    rememberedValue7 = new ClickAction(context, wordNewsArticleItem, 19);
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                ReaderButtons.primaryButton(
                        "Open BBC Browser",
                        (Function0) rememberedValue7,
                        buttonWeight,
                        openIcon, false, null, 0L, composerImpl, 6, 240);
            } else {
                composerImpl.startReplaceGroup(-1279567508);
            }
            composerImpl.endReplaceGroup();
            // The close button takes an equal share of the row's width. It is also given
            // bottomInset as its requester.
            Modifier closeModifier = ChannelFactory.withRequester(Helpers.weight(1.0f), this.bottomInset);
            ReaderButtons.secondaryButton("Close Reader",
                    this.onClose,
                    closeModifier,
                    null, null, false, 0L, composerImpl, 6, 120);
            // Closes the button row, then the outer card column.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // Nothing changed, so the previous output of this group is kept as it was.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
