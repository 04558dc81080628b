/*
 * Implements a two-argument Kotlin function whose behaviour is picked by an integer kind fixed at
 * construction, with two captured objects supplying that branch's data. Most branches are Compose
 * content bodies called with a Composer and a changed-flags integer: a poster image, dialogs,
 * menus, a volume or brightness indicator row and a stream-status row. Others are layout callbacks
 * given a measure scope and constraints, a lazy-grid column calculator, a node event router, a
 * float animation step and a text context menu builder. Branch 3 builds a branch-4 instance of
 * this class as the content it subcomposes. Apart from the captured fields, the only state shared
 * across calls is the brightness icon cached in ColorUtils.brightnessHigh.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;

import java.util.ArrayList;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Each instance does the work of one specific lambda: kind chooses the switch branch, and first
 * and second must hold exactly the types that branch casts them to, or invoke throws
 * ClassCastException.
 */
public final class PlayerUiLambda implements Function2 {
    /**
     * Switch selector read by invoke; values 0 to 19 have their own branches and any other value
     * falls to the default branch, which provides a text style to content.
     */
    public final int kind;
    /**
     * First captured value; its runtime type depends on kind, for example a Context for kind 0 or
     * a MeasurePolicy for kind 3.
     */
    public final Object first;
    /**
     * Second captured value; its runtime type also depends on kind, for example a PlaybackRequest
     * for kind 0 or the content lambda for kind 3.
     */
    public final Object second;

    /**
     * Variant whose leading int is discarded and whose kind comes second; both constructors store
     * the same three fields.
     */
    public PlayerUiLambda(int ignored, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant taking the two captured objects first and the kind last; branch 3 uses this form to
     * build the branch-4 content lambda.
     */
    public PlayerUiLambda(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind is read once, and the three shared constants below are set up before the switch
        // so every branch can use them without repeating the lookups.
        int i = this.kind;
        Modifier modifierCompanion = ModifierCompanion.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet in the slot;
        // branches 7 and 12 compare against it to decide whether to compute and store a fresh
        // value.
        Object empty = ComposerEmpty.EMPTY;
        // Most branches return Unit because they run only for their side effects; branches 3, 11
        // and 13 return a measure or slot result instead.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Context context = (Context) this.first;
                PlaybackRequest playbackRequest = (PlaybackRequest) this.second;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Compose changed-flag convention: the body may be skipped only when the low two
                // bits equal 2 and shouldExecute, which also gets the force bit flags & 1, reports
                // that skipping is allowed.
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    // A fresh builder is made on every execution from the captured Context; its
                    // data is the request's logo URL, and shared defaults are applied before
                    // build().
                    ImageRequestBuilder posterRequest = new ImageRequestBuilder(context);
                    posterRequest.data = playbackRequest.getLogoUrl();
                    ImageRequestDefaults.apply(posterRequest);
                    // The request title goes in alongside the image, and the image is scaled to
                    // fit rather than crop inside the sized, filling modifier.
                    PosterImage.show(posterRequest.build(), playbackRequest.getTitle(), ModifierUtil.sized(ModifierUtils.fill, 5), ContentScale.Companion.getFit(), composerImpl, 1573248);
                } else {
                    // Skipping must still move the composer to the end of this group so the slot
                    // table stays aligned with the previous composition.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                PinPromptState pinPromptState = (PinPromptState) this.first;
                MainViewModel coroutineScopeProvider = (MainViewModel) this.second;
                ((Integer) obj2).intValue();
                // Restart-style branch: the incoming flags are read but not used, and a mask
                // derived from 1 is passed instead so the dialog recomposes with forced flags.
                FutureUtils.ParentalPinPrompt(pinPromptState, coroutineScopeProvider, (Composer) obj, SystemBarsController.changedFlags(1));
                return unit;
            }
            case 2: {
                LanguageVariantModalState variantModalState = (LanguageVariantModalState) this.first;
                MainViewModel coroutineScopeProvider2 = (MainViewModel) this.second;
                ((Integer) obj2).intValue();
                FutureUtils.renderLanguageVariantModal(variantModalState, coroutineScopeProvider2, (Composer) obj, SystemBarsController.changedFlags(1));
                return unit;
            }
            case 3: {
                MeasurePolicy measurePolicy = (MeasurePolicy) this.first;
                ComposableLambdaImpl composeContentWrapper = (ComposableLambdaImpl) this.second;
                SubcomposeMeasureScope measureScope = (SubcomposeMeasureScope) obj;
                ConstraintsHolder constraintsHolder = (ConstraintsHolder) obj2;
                // Wraps the subcompose scope together with the incoming constraints so the content
                // lambda can read the size it is being measured with.
                BoxWithConstraintsScopeStandIn boxConstraintsScope = new BoxWithConstraintsScopeStandIn(measureScope, constraintsHolder.value);
                // Builds a branch-4 instance that will call the content wrapper with this scope
                // once the subcomposition runs.
                PlayerUiLambda content = new PlayerUiLambda(composeContentWrapper, boxConstraintsScope, 4);
                // Subcomposes the content under the Unit slot id, which stays the same on every
                // pass so the same subcomposition is reused; the resulting measurables and
                // constraints then go to the captured measure policy, whose result is returned.
                return SubcomposeMeasureStandIn.measure(measurePolicy, measureScope, measureScope.subcompose(unit, (Function2) new ComposableLambdaImpl(-431986394, true, content)), constraintsHolder.value);
            }
            case 4: {
                ComposableLambdaImpl composeContentWrapper2 = (ComposableLambdaImpl) this.first;
                BoxWithConstraintsScopeStandIn boxConstraintsScope = (BoxWithConstraintsScopeStandIn) this.second;
                Composer composer2 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    // Passes the constraints scope built in branch 3 as the receiver, with zero
                    // changed flags so the content decides for itself what changed.
                    composeContentWrapper2.invoke(boxConstraintsScope, composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                NodeHolder nodeHolder = (NodeHolder) this.first;
                NodeScope nodeScope = (NodeScope) this.second;
                int intValue = (Integer) obj;
                // Routes the event by its runtime type; a plain entry is only appended to the
                // holder's node vector and not recorded, while the ignored event type and any
                // other type fall through without effect.
                if (obj2 instanceof NodeEntryStandIn) {
                    NodeEntryStandIn nodeEntry = (NodeEntryStandIn) obj2;
                    ((MutableVector) nodeHolder.nodes).add(nodeEntry);
                } else if (!(obj2 instanceof IgnoredEvent)) {
                    if (obj2 instanceof NodeEventStandIn) {
                        // Node events are recorded with the integer key first and released from
                        // the holder afterwards; this order lets the recorder see the event before
                        // the holder drops it.
                        NodeRecorder.record(nodeScope, intValue, obj2);
                        // Releases this event from the holder after it has been recorded.
                        nodeHolder.release((NodeEventStandIn) obj2);
                    } else if (obj2 instanceof RecomposeScopeStandIn) {
                        NodeRecorder.record(nodeScope, intValue, obj2);
                        ((RecomposeScopeStandIn) obj2).release();
                    }
                }
                return unit;
            }
            case 6: {
                ContextMenuRenderer contextMenuRenderer = (ContextMenuRenderer) this.first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.second;
                ((Integer) obj2).intValue();
                contextMenuRenderer.render(contextMenuColors, (Composer) obj, SystemBarsController.changedFlags(1));
                return unit;
            }
            case 7: {
                MenuDataSource menuDataSource = (MenuDataSource) this.first;
                MenuPopupScope menuPopupScope = (MenuPopupScope) this.second;
                Composer composer3 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    boolean instanceChanged = composerImpl.changedInstance(menuDataSource);
                    Object remembered = composerImpl.rememberedValue();
                    // Recomputes the remembered state when the data source instance differs from
                    // the last composition or on first composition, when the slot still holds the
                    // empty sentinel.
                    if (instanceChanged || remembered == empty) {
                        // Builds a reference to the source's data() accessor so the remembered
                        // object can read the current menu data whenever its value is taken.
                        remembered = LazyUtils.ensureReference(new ViewActionAdapter(0, menuDataSource, MenuDataSource.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 0, 14));
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The remembered object is read as a State, so the menu content sees the data
                    // current at this composition.
                    ContextMenuContent.show(menuPopupScope, (TextContextMenuData) ((State) remembered).getValue(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                MenuPopupScope menuPopupScope2 = (MenuPopupScope) this.first;
                TextContextMenuData textContextMenuData = (TextContextMenuData) this.second;
                ((Integer) obj2).intValue();
                ContextMenuContent.show(menuPopupScope2, textContextMenuData, (Composer) obj, SystemBarsController.changedFlags(1));
                return unit;
            }
            case 9: {
                State animatedState = (MutableState) this.first;
                MutableIntState percentState = (MutableIntState) this.second;
                Composer composer4 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer4;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    // Row padded 20 horizontally and 10 vertically, with 12 spacing between the
                    // icon, label, track and percent text, all centred vertically.
                    Modifier paddingOf = ModifierUtil.paddingOf(modifierCompanion, 20, 10);
                    Alignment.Vertical centerVertically = AlignmentConstants.centerVertically;
                    MeasurePolicy rememberSpec = Rows.measurePolicy(Arrangements.spacedBy(12), centerVertically, composerImpl, 54);
                    // Hash code of the long composite key
                    long keyHash = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key hash into an int by XOR-ing its high and low
                    // halves; for example 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int rowHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap currentComposition = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composerImpl, paddingOf);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeFactories.constructor;
                    // startReusableNode must be matched by an endNode; this row is closed by the
                    // final endNode in the branch, after the track box has closed its own.
                    composerImpl.startReusableNode();
                    // On first composition a new layout node is created from the constructor; on
                    // later compositions the existing node is reused and only its properties are
                    // updated.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                    // Node properties are applied in a fixed sequence: measure policy, composition
                    // locals, composite key hash, attach callback and finally the materialized
                    // modifier.
                    ComposeNodeUpdater.set(rememberSpec, composerImpl, setMeasurePolicy);
                    Function2 setLocalValues = ComposeNodeFactories.setLocalValues;
                    ComposeNodeUpdater.set(currentComposition, composerImpl, setLocalValues);
                    Integer boxedHash = rowHash;
                    Function2 setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
                    ComposeNodeUpdater.setBoxed(composerImpl, boxedHash, setCompositeKeyHash);
                    Function1 onAttach = ComposeNodeFactories.onAttach;
                    ComposeNodeUpdater.init(composerImpl, onAttach);
                    Function2 setModifier = ComposeNodeFactories.setModifier;
                    ComposeNodeUpdater.set(materialized, composerImpl, setModifier);
                    // The captured state decides which icon to draw; only the VOLUME value selects
                    // the volume icon, and every other value shows the brightness icon.
                    AdjustmentType value = (AdjustmentType) animatedState.getValue();
                    AdjustmentType volume = AdjustmentType.VOLUME;
                    ImageVector volumeIcon;
                    if (value == volume) {
                        volumeIcon = VolumeIcon.create();
                    } else {
                        // Brightness icon is built once and cached
                        volumeIcon = ColorUtils.brightnessHigh;
                        // The brightness vector is built only when the static cache is null, so
                        // the path below runs on the first brightness display and later calls
                        // reuse the stored ImageVector.
                        if (volumeIcon == null) {
                            // The vector uses a 24 by 24 viewport and a 24 by 24 default size,
                            // with a solid black fill that the icon call later tints.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.BrightnessHigh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.fillType;
                            SolidFill fill = new SolidFill(ColorValue.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(20.0F, 8.69F);
                            path.lineTo(20.0F, 6.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.horizontalLineToRelative(-2.69F);
                            path.lineToRelative(-1.9F, -1.9F);
                            path.curveToRelative(-0.78F, -0.78F, -2.05F, -0.78F, -2.83F, 0.0F);
                            path.lineTo(8.69F, 4.0F);
                            path.lineTo(6.0F, 4.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(2.69F);
                            path.lineToRelative(-1.9F, 1.9F);
                            path.curveToRelative(-0.78F, 0.78F, -0.78F, 2.05F, 0.0F, 2.83F);
                            path.lineToRelative(1.9F, 1.9F);
                            path.lineTo(4.0F, 18.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(2.69F);
                            path.lineToRelative(1.9F, 1.9F);
                            path.curveToRelative(0.78F, 0.78F, 2.05F, 0.78F, 2.83F, 0.0F);
                            path.lineToRelative(1.9F, -1.9F);
                            path.lineTo(18.0F, 20.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.verticalLineToRelative(-2.69F);
                            path.lineToRelative(1.9F, -1.9F);
                            path.curveToRelative(0.78F, -0.78F, 0.78F, -2.05F, 0.0F, -2.83F);
                            path.lineTo(20.0F, 8.69F);
                            path.close();
                            path.moveTo(12.0F, 18.0F);
                            path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                            path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                            path.reflectiveCurveToRelative(6.0F, 2.69F, 6.0F, 6.0F);
                            path.reflectiveCurveToRelative(-2.69F, 6.0F, -6.0F, 6.0F);
                            path.close();
                            path.moveTo(12.0F, 8.0F);
                            path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                            path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                            path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                            path.close();
                            // The finished path nodes are added to the builder as a single path
                            // with that solid fill.
                            ImageVectorBuilder.addPath(builder, path.getNodes(), 0, fill);
                            // Stores the built vector in the static field as well as in the local,
                            // so every later call takes the cached branch.
                            volumeIcon = ColorUtils.brightnessHigh = builder.build();
                        }
                    }
                    long iconColor = ThemePalettes.current().primary;
                    // Icon drawn at size 22, tinted with the current palette's primary colour, and
                    // with no content description.
                    IconButtonCall.draw(volumeIcon, null, ModifierUtils.size(modifierCompanion, 22), iconColor, composerImpl, 432, 0);
                    // The label repeats the volume check against the current state value, so icon
                    // and label agree when both read the same value in this composition.
                    Labels.text((AdjustmentType) animatedState.getValue() == volume ? "Volume" : "Brightness", null, ThemePalettes.mutedText, StringUtils.sp(13), FontSizes.labelWeight, 0L,
                            null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
                    Modifier trackWidth = ModifierUtils.width(modifierCompanion, 110);
                    float trackHeight = 6;
                    // Track is 110 wide and 6 high, clipped to a circle shape, with white at 0.16
                    // alpha as its background.
                    Modifier track = ColorUtils.background(ComposeHelpers.clip(ModifierUtils.height(trackWidth, trackHeight), RoundedCornerShapeKt.getCircleShape()), ColorValue.withAlpha(ColorValue.WHITE, 0.16F), ComposeHelpers.rectangleShape);
                    MeasurePolicy boxPolicy = BoxAlignment.boxMeasurePolicy(AlignmentConstants.center, false);
                    long trackKeyHash = composerImpl.getCompositeKeyHashCode();
                    // Same 64-to-32-bit hash fold as the row, here for the nested box node that
                    // holds the fill bar.
                    int trackHash = (int) (trackKeyHash ^ trackKeyHash >>> 32);
                    CompositionLocalMap currentComposition2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ModifierMaterializer.materialize(composerImpl, track);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(boxPolicy, composerImpl, setMeasurePolicy);
                    ComposeNodeUpdater.set(currentComposition2, composerImpl, setLocalValues);
                    // Sets the composite key hash and runs the attach callback for the box node in
                    // one call, in place of the separate boxed-hash and init calls the row used.
                    ComposeRecompose.updateNodeInt(trackHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach);
                    ComposeNodeUpdater.set(materialized2, composerImpl, setModifier);
                    // Fill fraction is the percent divided by 100 and clamped to the range 0 to 1;
                    // for example 45 gives 0.45 of the track width, while 150 gives the full track
                    // and -5 gives none.
                    Modifier progress = ComposeHelpers.clip(ModifierUtils.height(ModifierUtils.fillMaxWidth(modifierCompanion, RangeUtil.clamp(percentState.getIntValue() / 100.0F, 0.0F, 1.0F)), trackHeight), RoundedCornerShapeKt.getCircleShape());
                    long startColor = ThemePalettes.current().primary;
                    Color start = Color2.box(startColor);
                    long endColor = ThemePalettes.current().secondary;
                    // The fill bar is painted with a horizontal gradient from the palette's
                    // primary colour to its secondary colour.
                    BoxAlignment.box(ColorUtils.backgroundBrush(progress, BrushFactory.horizontalGradient(ListUtils.listOf(new Color[]{start, Color2.box(endColor)})), null, 6), composerImpl, 0);
                    // Closes the track box node; the percent label that follows is therefore a
                    // sibling in the row, not inside the track.
                    composerImpl.endNode();
                    Labels.text(percentState.getIntValue() + "%", null, ThemePalettes.brightText, StringUtils.sp(13), FontSizes.valueWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                            1597440, 0, 262058);
                    // Closes the row node opened at the start of this branch.
                    composerImpl.endNode();
                } else {
                    // Skipped when the flags and composer allow it; the state objects are not read
                    // in that case.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                State animatedState2 = (MutableState) this.first;
                PlayerSettings playerSettings = (PlayerSettings) this.second;
                Composer composer5 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer5;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    float spacing = 14;
                    Modifier paddingOf2 = ModifierUtil.paddingOf(modifierCompanion, 22, spacing);
                    Alignment.Vertical centerVertically = AlignmentConstants.centerVertically;
                    MeasurePolicy rememberSpec2 = Rows.measurePolicy(Arrangements.spacedBy(spacing), centerVertically, composerImpl, 54);
                    long keyHash = composerImpl.getCompositeKeyHashCode();
                    int rowHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap currentComposition3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ModifierMaterializer.materialize(composerImpl, paddingOf2);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeFactories.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                    ComposeNodeUpdater.set(rememberSpec2, composerImpl, setMeasurePolicy);
                    Function2 setLocalValues = ComposeNodeFactories.setLocalValues;
                    ComposeNodeUpdater.set(currentComposition3, composerImpl, setLocalValues);
                    Integer boxedHash = rowHash;
                    Function2 setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
                    ComposeNodeUpdater.setBoxed(composerImpl, boxedHash, setCompositeKeyHash);
                    Function1 onAttach = ComposeNodeFactories.onAttach;
                    ComposeNodeUpdater.init(composerImpl, onAttach);
                    Function2 setModifier = ComposeNodeFactories.setModifier;
                    ComposeNodeUpdater.set(materialized3, composerImpl, setModifier);
                    // The active engine is read from the captured telemetry state; only the cinema
                    // engine mode changes the indicator colour and the texts below.
                    PlayerEngineMode activeEngine = ((StreamTelemetry) animatedState2.getValue()).getActiveEngine();
                    PlayerEngineMode cinemaMode = PlayerEngineMode.LIBVLC_CINEMA;
                    long indicatorColor;
                    // Indicator uses the secondary palette colour for the cinema engine and the
                    // primary colour for any other engine.
                    if (activeEngine == cinemaMode) {
                        indicatorColor = ThemePalettes.current().secondary;
                    } else {
                        indicatorColor = ThemePalettes.current().primary;
                    }
                    // Status indicator at size 26 in the chosen colour, placed before the text
                    // column in the row.
                    ComposeUtils.ActionButton(ModifierUtils.size(modifierCompanion, 26), indicatorColor, 3, 0L, 0, 0.0F, composerImpl, 390, 56);
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, AlignmentConstants.start, composerImpl, 0);
                    long columnKeyHash = composerImpl.getCompositeKeyHashCode();
                    int columnHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                    CompositionLocalMap currentComposition4 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
                    ComposeNodeUpdater.set(currentComposition4, composerImpl, setLocalValues);
                    ComposeRecompose.updateNodeInt(columnHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach);
                    ComposeNodeUpdater.set(materialized4, composerImpl, setModifier);
                    // A recovery message takes precedence as the title; null or blank messages
                    // fall back to an engine-specific buffering text.
                    String message = ((StreamTelemetry) animatedState2.getValue()).getRecoveryMessage();
                    String title;
                    if (message != null && !TextChecks.isBlank(message)) {
                        title = message;
                    } else {
                        // The fallback title depends only on whether the active engine is the
                        // cinema mode.
                        title = ((StreamTelemetry) animatedState2.getValue()).getActiveEngine() == cinemaMode ? "FFmpeg Cinema Buffering…" : "HyperStream Locking Signal…";
                    }
                    Labels.text(title, null, ThemePalettes.brightText, StringUtils.sp(14), FontSizes.titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                            1597440, 0, 262058);
                    // Subtitle joins the engine label and the buffer profile label with a bullet
                    // separator, for example "Hardware Turbo • " followed by the profile label.
                    String subtitle = ComposeRecompose.join(((StreamTelemetry) animatedState2.getValue()).getActiveEngine() == cinemaMode ? "FFmpeg Cinema"
                            : "Hardware Turbo", " • ", playerSettings.getBufferProfile().getLabel());
                    Labels.text(subtitle, null, ThemePalettes.mutedText, StringUtils.sp(11), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                    // The first endNode closes the text column and the second closes the outer
                    // row, reversing the order in which they were opened.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                GridCellInfo gridCellInfo = (GridCellInfo) this.first;
                CellArrangement cellArrangement = (CellArrangement) this.second;
                GridDensityStandIn gridWidth = (GridDensityStandIn) obj;
                ConstraintsHolder constraintsHolder = (ConstraintsHolder) obj2;
                // An unbounded maximum width is only logged as a warning; the calculation below
                // still runs with Integer.MAX_VALUE as the width.
                if (ConstraintsHolder.maxWidthOf(constraintsHolder.value) == Integer.MAX_VALUE) {
                    WarningLog.warn("LazyVerticalGrid's width should be bound by parent.");
                }
                int maxWidthOf = ConstraintsHolder.maxWidthOf(constraintsHolder.value);
                int spacing = gridWidth.roundToPx(cellArrangement.getSpacing());
                // Column count treats each column as minimum cell size plus one spacing, with one
                // extra spacing added to the width to cover the last column, and is never below 1;
                // for a width of 1000, spacing 10 and minimum cell 200 this gives 1010 / 210 = 4.
                int columns = Math.max((maxWidthOf + spacing) / (gridWidth.roundToPx(gridCellInfo.minSize) + spacing), 1);
                // Width left for cells after removing the gaps between columns; with 4 columns the
                // three gaps of 10 leave 970.
                int available = maxWidthOf - (columns - 1) * spacing;
                // Integer share per column; 970 / 4 gives 242 with a remainder of 2.
                int cellWidth = available / columns;
                int remainder = available % columns;
                ArrayList arrayList = new ArrayList<>(columns);
                for (int column = 0; column < columns; column++) {
                    // The first remainder columns get one extra pixel so the widths add up exactly
                    // to the available width; the example gives 243, 243, 242, 242.
                    arrayList.add(Integer.valueOf((column < remainder ? 1 : 0) + cellWidth));
                }
                int size = arrayList.size();
                int[] sizes = new int[size];
                int listSize = arrayList.size();
                int position = 0;
                int index = 0;
                // Copies the boxed widths into a primitive array in column order, as the
                // arrangement call needs.
                while (position < listSize) {
                    Object item = arrayList.get(position);
                    position++;
                    sizes[index] = ((Number) item).intValue();
                    index++;
                }
                int[] offsets = new int[size];
                // The cell arrangement fills the offsets array from the sizes, always laid out
                // left to right; sizes and offsets are returned together as the grid's slots.
                cellArrangement.arrange(gridWidth, maxWidthOf, sizes, LayoutDirection.Ltr, offsets);
                return new LazyGridSlotsStandIn(sizes, offsets);
            }
            case 12: {
                ItemsSource itemsSource = (ItemsSource) this.first;
                ItemState itemState = (ItemState) this.second;
                Composer composer6 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer6;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    // Reads the current item list from the provider on every execution, so the
                    // stored index is checked against the latest data.
                    LazyItemsStandIn listSlots = (LazyItemsStandIn) itemsSource.itemsProvider.get();
                    int index = itemState.index;
                    Object key = itemState.key;
                    // Re-resolve the index when the item moved
                    if (index >= listSlots.getItemCount() || !listSlots.getItemType(index).equals(key)) {
                        // The cached index is re-resolved when it is past the item count or the
                        // value at that index no longer equals the key; a lookup result of -1
                        // means the key is gone.
                        index = listSlots.getItemId(key);
                        if (index != -1) {
                            // Only a found index is written back, so a missing key leaves the
                            // previously stored index in the state.
                            itemState.index = index;
                        }
                    }
                    if (index != -1) {
                        // Distinct replace-group keys for the present and absent cases let the
                        // composer tell the two shapes apart and discard the item's slots when it
                        // disappears.
                        composerImpl.startReplaceGroup(-1664741271);
                        LazyItemContentStandIn.render(listSlots, itemsSource.stateHolder, index, itemState.key, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(-1668376610);
                    }
                    composerImpl.endReplaceGroup();
                    // The remembered callback is rebuilt when the item state object changes or on
                    // first composition, and is then tied to the item key below.
                    boolean stateChanged = composerImpl.changed(itemState);
                    Object remembered = composerImpl.rememberedValue();
                    if (stateChanged || remembered == empty) {
                        remembered = new ItemLambda(18, itemState);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ComposeHelpers.keyed(key, (OneArgFunction) remembered, composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ItemsSource itemsSource2 = (ItemsSource) this.first;
                ItemMeasurer itemMeasurer = (ItemMeasurer) this.second;
                // Measures through the item measurer with a scope that combines the items source
                // and the incoming measure scope, returning its result for the constraints given.
                return itemMeasurer.measure(new ItemMeasureScope(itemsSource2, (MeasureScope) obj), ((ConstraintsHolder) obj2).value);
            }
            case 14: {
                ComposableLambdaImpl composeContentWrapper3 = (ComposableLambdaImpl) this.first;
                ItemHolder itemHolder = (ItemHolder) this.second;
                Composer composer7 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer7;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    // Invokes the content with the item holder as receiver and zero changed flags,
                    // so it checks its own inputs for changes.
                    composeContentWrapper3.invoke(itemHolder, composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                LegalDocType legalDocType = (LegalDocType) this.first;
                Function0 clickHandler = (Function0) this.second;
                ((Integer) obj2).intValue();
                // Restart-style branch: the dialog gets the captured document type and click
                // handler, with a forced-flags mask derived from 1 in place of the incoming flags.
                LegalDocDialog.show(legalDocType, clickHandler, (Composer) obj, SystemBarsController.changedFlags(1));
                return unit;
            }
            case 16: {
                FloatRefStandIn floatHolder = (FloatRefStandIn) this.first;
                CoroutineScopeLaunch coroutineScopeLaunch = (CoroutineScopeLaunch) this.second;
                float floatValue = (Float) obj;
                ((Float) obj2).floatValue();
                // Passes the distance from the holder's current value to the new target, and adds
                // whatever the animation returns to the holder; the second float argument is
                // unused.
                floatHolder.value += coroutineScopeLaunch.animate(floatValue - floatHolder.value);
                return unit;
            }
            case 17: {
                Modifier modifier = (Modifier) this.first;
                ComposableLambdaImpl composeContentWrapper4 = (ComposableLambdaImpl) this.second;
                ((Integer) obj2).intValue();
                // Restart-style branch using a mask derived from 49 in place of the incoming
                // flags.
                BoxLikeStandIn.render(modifier, composeContentWrapper4, (Composer) obj, SystemBarsController.changedFlags(49));
                return unit;
            }
            case 18: {
                ImageHolder imageHolder = (ImageHolder) this.first;
                Drawable drawable = (Drawable) this.second;
                ((Integer) obj2).intValue();
                // Re-applies the captured drawable to the holder with a mask derived from 49 in
                // place of the incoming flags.
                imageHolder.setDrawable(drawable, (Composer) obj, SystemBarsController.changedFlags(49));
                return unit;
            }
            case 19: {
                TextToolbarStandIn reminderController = (TextToolbarStandIn) this.first;
                TaskScopeStandIn taskScope = (TaskScopeStandIn) this.second;
                ContextMenuHolder contextMenuHolder = (ContextMenuHolder) obj;
                Context context2 = (Context) obj2;
                // The enabled flag and the current text are captured before the menu is built;
                // with no current info the text stays null and only the plain callback path can
                // run.
                boolean isEnabled = reminderController.isEnabled();
                TextInfoStandIn currentInfo = reminderController.currentInfo();
                String text;
                if (currentInfo != null) {
                    text = currentInfo.text;
                } else {
                    text = null;
                }
                InlineColor range = reminderController.lastLocation;
                if (range != null) {
                    // The last location packs two ints into one long: the high 32 bits are the
                    // start and the low 32 bits are the end, so (3 << 32) | 7 decodes to 3 and 7.
                    long packed = range.packed;
                    SizeConverter sizeConverter = reminderController.sizeConverter;
                    // Each end is converted separately through the size converter and repacked
                    // into a new range, replacing the stored one only for this call.
                    range = new InlineColor(PosterImage.packRange(sizeConverter.convert((int) (packed >> 32)), sizeConverter.convert((int) (packed & 4294967295L))));
                }
                CallbacksStandIn callbacks = reminderController.callbacks;
                SmartActionCallbackStandIn actionCallback = new SmartActionCallbackStandIn(reminderController, taskScope, context2, 24);
                LocalKeyStandIn localKey = ThemeLocals.local;
                // Smart actions are added only on API level 28 and above, when text and range are
                // present and the callbacks object is of the SmartActionCallbacks type; the
                // statement items are then applied with the same text and range.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && callbacks != null && (callbacks instanceof SmartActionCallbacks)) {
                    ((SmartActionCallbacks) callbacks).addSmartActions(contextMenuHolder, text, range.packed, actionCallback);
                    StatementUtil.apply(contextMenuHolder, context2, isEnabled, text, range.packed);
                } else {
                    // Otherwise the action callback runs directly on the menu holder, and
                    // statement items are added only when both text and a range are known.
                    actionCallback.invoke(contextMenuHolder);
                    if (text != null && range != null) {
                        StatementUtil.apply(contextMenuHolder, context2, isEnabled, text, range.packed);
                    }
                }
                return unit;
            }
            default: {
                TextStyle textStyleHolder = (TextStyle) this.first;
                ComposableLambdaImpl composeContentWrapper5 = (ComposableLambdaImpl) this.second;
                ((Integer) obj2).intValue();
                // Default branch for any kind not listed above: provides the captured text style
                // to the content lambda, with a forced-flags mask derived from 1 in place of the
                // incoming flags.
                Labels.provideStyle(textStyleHolder, composeContentWrapper5, (Composer) obj, SystemBarsController.changedFlags(1));
                return unit;
            }
        }
    }
}
