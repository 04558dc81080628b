/*
 * Holds several Compose lambdas of three arguments behind one class, picked by switchIndex.
 * Indices 0 and 1 are layout measure blocks that grow the constraints by an inset on one axis and
 * report the size without it. Index 2 returns a modifier that draws with the current selection
 * handle color, and 3 draws a thin divider. Indices 4 to 8 and the default emit list items
 * (headings, a status line, an icon and an empty-season message), while 9 and 10 forward to the QR
 * scanner modal's buttons. Cases 3 to 8 and the default read change flags from the third argument
 * and skip their group when the check fails.
 */
package app.core;

import com.selsara.app.qr.ComposableSingletons$QrCameraScannerModalKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.jvm.functions.Function0;

public final class ContentLambda5 implements Function3 {
    /**
     * Fixed at construction; any value outside 0 to 10 falls to the default case.
     */
    public final int switchIndex;

    public ContentLambda5(int i) {
        this.switchIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switchIndex) {
            case 0: {
                // Measures against constraints widened by the inset on both sides and reports the width without it.
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Object constraints = obj3;
                // Example: if the inset rounds to 12 px, totalInset is 24, the child is measured
                // with constraints offset by 24 horizontally, and a child 224 px wide is reported
                // as 200 px wide.
                int inset = DpUtils.roundToPx(measureScope, InsetDefaults.horizontalInset);
                Object value = constraints;
                int totalInset = inset * 2;
                Placeable placeable = ConstraintsOps.measure(measurable, ConstraintsOps.offset(totalInset, 0, value));
                int height = placeable.getHeight();
                // The empty map reports no alignment lines to the parent.
                return measureScope.layout(placeable.getWidth() - totalInset, height, MapsKt.emptyMap(), new OffsetPlacement(inset, 1, placeable));
            }
            case 1: {
                // Measures against constraints widened by the inset on both sides and reports the height without it.
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Object constraints = obj3;
                // Same as case 0 on the vertical axis: offset(0, totalInset) changes the height
                // only, so with a 10 px inset a 120 px tall child reports 100 px.
                int inset = DpUtils.roundToPx(measureScope, InsetDefaults.verticalInset);
                Object value = constraints;
                int totalInset = inset * 2;
                Placeable placeable = ConstraintsOps.measure(measurable, ConstraintsOps.offset(0, totalInset, value));
                int height = placeable.getHeight() - totalInset;
                // OffsetPlacement gets 0 as its second argument here, where case 0 passed 1.
                return measureScope.layout(placeable.getWidth(), height, MapsKt.emptyMap(), new OffsetPlacement(inset, 0, placeable));
            }
            case 2: {
                Modifier modifier5 = (Modifier) obj;
                Composer composer8 = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer8;
                // The replace group brackets the consume and remember calls so their slots stay
                // together, and endReplaceGroup runs before the modifier is returned.
                composerImpl.startReplaceGroup(-2126899193);
                // The handle color is read from the LOCAL composition local, so this case picks up
                // a new color whenever that local changes.
                long j = SelectionColorLocals.handleColor(composerImpl.consume(SelectionColorLocals.LOCAL));
                boolean changedLong = composerImpl.changed(j);
                Object rememberedValue = composerImpl.rememberedValue();
                // The BackgroundLambda is rebuilt only when the color changed or the slot is still
                // empty on first composition, so drawWithCache keeps one lambda instance across
                // recompositions with the same color.
                if (changedLong || rememberedValue == ComposerEmpty.EMPTY) {
                    rememberedValue = new BackgroundLambda(j, 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Modifier then = modifier5.then(DrawModifierKt.drawWithCache(Modifier.Companion, (Function1) rememberedValue));
                composerImpl.endReplaceGroup();
                return then;
            }
            case 3: {
                ContextMenuColors labelColors = (ContextMenuColors) obj;
                Composer composer9 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When bits 1 and 2 carry nothing from the caller, the composer's own comparison
                // of labelColors fills them in: 4 if changed, 2 if equal.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer9).changed(labelColors) ? 4 : 2;
                }
                // shouldRun is false only when the masked value is exactly 18. Example: incoming 0
                // with equal colors gives 2, and 2 & 19 is 2, so it runs. Incoming 16 with equal
                // colors gives 18, so shouldRun is false. Bit 0 goes to shouldExecute separately.
                boolean shouldRun = (intValue & 19) != 18;
                int i3 = intValue & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer9;
                if (composerImpl3.shouldExecute(shouldRun, i3)) {
                    // The divider fills the width, is padded by MenuDividerTokens.verticalPadding,
                    // is thickness tall and is painted on a rectangle in the icon color taken from
                    // labelColors.
                    BoxAlignment.emptyBox(ColorUtils.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierUtil.padding(Modifier.Companion, 0.0f, MenuDividerTokens.verticalPadding, 1), 1.0f), MenuDividerTokens.thickness), MenuDividerTokens.iconColor(labelColors), RectangleShapeKt.getRectangleShape()), composerImpl3, 0);
                } else {
                    // Skipping keeps the divider emitted earlier without building it again.
                    composerImpl3.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            case 4: {
                LazyItemScope lazyItemScope7 = (LazyItemScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(lazyItemScope7, "$this$item");
                ComposerImpl composerImpl4 = (ComposerImpl) composer10;
                // Mask 17 keeps bits 0 and 4, so the first argument is false only when the flags
                // read exactly 16. Example: 16 gives false, while 17 or 0 give true.
                if (composerImpl4.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Heading text at 11 sp in PlayerUi.vodColor with ColorPalette.BOLD.
                    TextKt.Text("DOLBY & CINEMA SOUND ENHANCEMENT", ModifierUtil.paddingValues(Modifier.Companion, 0.0f, 2, 0.0f, 4, 5), PlayerUi.vodColor, TextUnits.sp(11), ColorPalette.BOLD, TextUnits.sp(1), null, 0L, 0, false, 0, 0, null, composerImpl4, 102261174, 0, 261800);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            case 5: {
                LazyItemScope lazyItemScope8 = (LazyItemScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(lazyItemScope8, "$this$item");
                ComposerImpl composerImpl5 = (ComposerImpl) composer11;
                if (composerImpl5.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    int colorIndex = PlayerUi.zeroValue;
                    long textColor = ThemePalettes.textPrimary;
                    // Same heading style as case 4, but in the primary text color with 6 instead
                    // of 2 as the second padding value.
                    TextKt.Text("AUDIO TRACKS", ModifierUtil.paddingValues(Modifier.Companion, 0.0f, 6, 0.0f, 4, 5), textColor, TextUnits.sp(11), ColorPalette.BOLD, TextUnits.sp(1), null, 0L, 0, false, 0, 0, null, composerImpl5, 102260790, 0, 261800);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            case 6: {
                LazyItemScope lazyItemScope9 = (LazyItemScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(lazyItemScope9, "$this$item");
                ComposerImpl composerImpl6 = (ComposerImpl) composer12;
                if (composerImpl6.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    int colorIndex = PlayerUi.zeroValue;
                    long secondaryText = ThemePalettes.textSecondary;
                    // A plain 13 sp line in the secondary text color, with no ColorPalette weight
                    // argument.
                    TextKt.Text("Default Stream Audio Active", ModifierUtil.paddingValues(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8, 7), secondaryText, TextUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 24630, 0, 262120);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            case 7: {
                LazyItemScope lazyItemScope10 = (LazyItemScope) obj;
                Composer composer13 = (Composer) obj2;
                int i4 = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(lazyItemScope10, "$this$item");
                boolean i8 = (i4 & 17) != 16;
                int i9 = i4 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer13;
                if (composerImpl2.shouldExecute(i8, i9)) {
                    // A column with top arrangement and start alignment is built by hand as a
                    // layout node, so the spacer and heading become its children.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementKt.TOP, AlignmentConstants.START, composerImpl2, 0);
                    long j2 = composerImpl2.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XOR of its two halves. Example:
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int i10 = (int) (j2 ^ (j2 >>> 32));
                    CompositionLocalMap applicationCompositionContext = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier modifier6 = ComposedKt.materialize(composerImpl2, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeFactories.Constructor;
                    // startReusableNode opens the node. On first insertion a new node is created
                    // from Constructor, otherwise the existing one is reused. The setters below
                    // run before any child is emitted.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(constructor);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposeNodeUpdater.set(columnPolicy, composerImpl2, ComposeNodeFactories.SetMeasurePolicy);
                    ComposeNodeUpdater.set(applicationCompositionContext, composerImpl2, ComposeNodeFactories.SetCompositionContext);
                    ComposeNodeUpdater.setInt(composerImpl2, Integer.valueOf(i10), ComposeNodeFactories.SetCompositeKeyHash);
                    ComposeNodeUpdater.init(composerImpl2, ComposeNodeFactories.SetViewConfiguration);
                    ComposeNodeUpdater.set(modifier6, composerImpl2, ComposeNodeFactories.SetModifier);
                    SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 10), composerImpl2, 6);
                    int colorIndex = PlayerUi.zeroValue;
                    long captionColor = ThemePalettes.textPrimary;
                    TextKt.Text("SUBTITLES / CLOSED CAPTIONS", ModifierUtil.paddingValues(Modifier.Companion, 0.0f, 0.0f, 0.0f, 4, 7), captionColor, TextUnits.sp(11), ColorPalette.BOLD, TextUnits.sp(1), null, 0L, 0, false, 0, 0, null, composerImpl2, 102260790, 0, 261800);
                    // Closes the node opened by startReusableNode; the two calls must stay paired
                    // so the composer's groups stay in step.
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            case 8: {
                LazyItemScope lazyItemScope11 = (LazyItemScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(lazyItemScope11, "$this$item");
                ComposerImpl composerImpl8 = (ComposerImpl) composer14;
                if (composerImpl8.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // A 16-sized audio icon in the primary text color; the null second argument
                    // gives it no content description.
                    ImageVector icon = PlayerIcons.audio();
                    long textColor = ThemePalettes.textPrimary;
                    IconKt.Icon(icon, null, SizeModifiers.size(Modifier.Companion, 16), textColor, composerImpl8, 432, 0);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            case 9:
                // Cases 9 and 10 pass the row scope, composer and flags straight to the scanner
                // modal's button lambdas and return their result.
                return ComposableSingletons$QrCameraScannerModalKt.scanFromGalleryButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 10:
                return ComposableSingletons$QrCameraScannerModalKt.allowCameraButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            default: {
                LazyItemScope lazyItemScope12 = (LazyItemScope) obj;
                Composer composer15 = (Composer) obj2;
                int i4 = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(lazyItemScope12, "$this$item");
                boolean i11 = (i4 & 17) != 16;
                int i12 = i4 & 1;
                ComposerImpl composerImpl9 = (ComposerImpl) composer15;
                if (composerImpl9.shouldExecute(i11, i12)) {
                    // A full-width box padded by 32 holds a single message aligned top-start.
                    Modifier boxModifier = ModifierUtil.padding(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 32, 1);
                    MeasurePolicy boxPolicy = BoxAlignment.boxMeasurePolicy(AlignmentConstants.TOP_START, false);
                    long j3 = composerImpl9.getCompositeKeyHashCode();
                    int i13 = (int) ((j3 >>> 32) ^ j3);
                    CompositionLocalMap compositionContext = composerImpl9.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedKt.materialize(composerImpl9, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeFactories.Constructor;
                    composerImpl9.startReusableNode();
                    if (composerImpl9.getInserting()) {
                        composerImpl9.createNode(constructor);
                    } else {
                        composerImpl9.useNode();
                    }
                    ComposeNodeUpdater.set(boxPolicy, composerImpl9, ComposeNodeFactories.SetMeasurePolicy);
                    ComposeNodeUpdater.set(compositionContext, composerImpl9, ComposeNodeFactories.SetCompositionContext);
                    ComposeNodeUpdater.setInt(composerImpl9, Integer.valueOf(i13), ComposeNodeFactories.SetCompositeKeyHash);
                    ComposeNodeUpdater.init(composerImpl9, ComposeNodeFactories.SetViewConfiguration);
                    ComposeNodeUpdater.set(materialized, composerImpl9, ComposeNodeFactories.SetModifier);
                    // The message style starts from the current typography's bodySmall and swaps
                    // in textMuted as its color.
                    TextKt.Text("No episodes available for this season yet.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((Typography) composerImpl9.consume(TypographyKt.getLocalTypography())).getBodySmall(), ThemePalettes.textMuted, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl9, 6, 0, 131070);
                    composerImpl9.endNode();
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
        }
    }
}
