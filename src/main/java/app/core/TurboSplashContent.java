/*
 * Composes a splash card inside a BoxWithConstraints. A full-size glow canvas sits behind a
 * rounded card with a gradient fill and a gradient border. The card holds an emblem row with a
 * fixed label and an optional title, a progress canvas drawn from items, and a status pill with a
 * colored dot and text. A max width under 460 switches padding, spacing, corner and emblem sizes
 * to compact values. Each child node is emitted through explicit composer start, create-or-reuse,
 * set and end calls, so every startReusableNode needs a matching endNode in the same order.
 */
package app.core;

import com.selsara.app.R;

import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TurboSplashContent implements Function3 {
    public final List items;
    /**
     * State handed to the glow canvas lambda; this class only passes it through.
     */
    public final State onDismiss;
    /**
     * State handed to the progress canvas lambda; this class only passes it through.
     */
    public final State onItemClick;
    public final String status;
    public final String title;
    /**
     * Accent used for the glow, the card border, the title text, the status dot and the pill tint.
     */
    public final long color;
    /**
     * Second glow color and the middle stop of the border gradient.
     */
    public final long subColor;

    /**
     * Parameter order differs from field order: j and j5 are the two colors, the first State goes
     * to onDismiss and the second to onItemClick, followed by title and status.
     */
    public TurboSplashContent(long j, State animatedState, long j5, List list, State animatedState2, String str, String str2) {
        this.color = j;
        this.onDismiss = animatedState;
        this.subColor = j5;
        this.items = list;
        this.onItemClick = animatedState2;
        this.title = str;
        this.status = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        Checks.checkParameterNotNull(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // If the caller left the two low change bits empty, this records whether the scope
        // instance changed: 4 means changed and 2 means unchanged.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((ComposerImpl) composer).changedInstance(boxWithConstraintsScope) ? 4 : 2;
        }
        // A masked value of exactly 18 lets shouldExecute skip the body; the else branch then
        // calls skipToGroupEnd to keep the previous output.
        boolean shouldCompose = (iIntValue & 19) != 18;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldCompose, iIntValue & 1)) {
            // Narrow layouts (below 460) use the compact sizes.
            boolean compact = DpUtils.compare(DpUtils.maxWidth(boxWithConstraintsScope), 460) < 0;
            // The corner radius is 24 in compact mode and 30 otherwise.
            RoundedCornerShape shape = RoundedCornerShapes.roundedCorner(compact ? (float) 24 : 30);
            final Modifier modifierFactuals2 = ModifierUtils.fillMaxSize;
            final long j = this.color;
            // The glow lambda is rebuilt when color, subColor or onDismiss changes, or on first
            // composition, when the remembered slot still holds the empty sentinel.
            boolean z = composerImpl.changed(j) | composerImpl.changed(this.subColor) | composerImpl.changedInstance(this.onDismiss);
            Object objQ = composerImpl.rememberedValue();
            final long j5 = this.subColor;
            Object composerEmpty2 = ComposerEmpty.empty;
            if (z || objQ == composerEmpty2) {
                objQ = new SplashGlowLambda(j, j5, this.onDismiss, 0);
                composerImpl.updateRememberedValue(objQ);
            }
            // Emitted first, so the glow fills the box behind the card.
            EffectHelper.drawCanvas(modifierFactuals2, (Function1) objQ, composer, 6);
            final float f = 20;
            float f5 = 12;
            Modifier modifierCompanion = ModifierCompanion.instance;
            // The card has outer padding of 20 by 12 and a width between 290 and 520. It is
            // clipped to the shared shape before the fill is drawn.
            Modifier chainableModifierM = ImageComposables.clip(ModifierUtils.widthIn(ModifierUtil.padding(modifierCompanion, f, f5), 290, 520), shape);
            Modifier chainableModifierH = ColorUtils.backgroundBrush(chainableModifierM, ComposerEmpty2.verticalGradient(ListUtils.listOf(new Color2[]{new Color2(Color2.withAlpha(ThemePalettes.getPalette().surfaceColor, 0.95f)), new Color2(ThemePalettes.getPrimaryContainerColor())}), 0.0f, 14), shape, 4);
            // The 1.4-wide border fades from the accent at 72% alpha through subColor at 48% to
            // the light primary. Inner padding is 24 by 20 when compact and 32 by 28 otherwise.
            Modifier chainableModifierP = ModifierUtil.padding(FlowCollector2.borderBrush(chainableModifierH, 1.4f, ComposerEmpty2.linearGradient(ListUtils.listOf(new Color2[]{new Color2(Color2.withAlpha(j, 0.72f)), new Color2(Color2.withAlpha(j5, 0.48f)), new Color2(ThemePalettes.getLightPrimaryColor())}), 0L, 0L, 14), shape), compact ? (float) 24 : 32, compact ? f : 28);
            Alignment.Horizontal horizontalBias = AlignmentConstants.centerHorizontally;
            Arrangement defaultArrangement = Arrangement.INSTANCE;
            ColumnMeasurePolicy columnMeasurePolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(compact ? f5 : 18), horizontalBias, composer, 48);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by xoring its two halves; for
            // example, 0x0000000100000002 becomes 3.
            int i6 = (int) (keyHash ^ (keyHash >>> 32));
            CompositionLocalMap compositionL = composerImpl.getCurrentCompositionLocalMap();
            Modifier chainableModifierP02 = ComposedKt.materializeModifier(composer, chainableModifierP);
            ComposeNode.companion.getClass();
            Function0 nodeConstructor = ComposeNodeFactories.constructor;
            // Outer column node: created on first insertion and reused on recomposition. It then
            // receives its measure policy, locals, key hash and modifier in that order.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 composeNodeSetter = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(columnMeasurePolicy, composerImpl, composeNodeSetter);
            Function2 composeNodeSetter2 = ComposeNodeFactories.setLocalMap;
            ComposeNodeUpdater.set(compositionL, composerImpl, composeNodeSetter2);
            Function2 composeNodeSetter3 = ComposeNodeFactories.setCompositeKeyHash;
            ComposeNodeUpdater.setKeyHash(composerImpl, Integer.valueOf(i6), composeNodeSetter3);
            Function1 composeNodeInit = ComposeNodeFactories.init;
            ComposeNodeUpdater.runInit(composerImpl, composeNodeInit);
            Function2 composeNodeSetter4 = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(chainableModifierP02, composerImpl, composeNodeSetter4);
            // Row for the emblem and the text column, spaced 12 apart and centered vertically.
            MeasurePolicy rowMeasurePolicyRememberSpec = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(f5), AlignmentConstants.centerVertically, composer, 54);
            long keyHash2 = composerImpl.getCompositeKeyHashCode();
            int i8 = (int) (keyHash2 ^ (keyHash2 >>> 32));
            CompositionLocalMap compositionL2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier chainableModifierP03 = ComposedKt.materializeModifier(composer, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowMeasurePolicyRememberSpec, composerImpl, composeNodeSetter);
            ComposeNodeUpdater.set(compositionL2, composerImpl, composeNodeSetter2);
            ComposeRecompose.updateKeyAndInit(i8, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
            ComposeNodeUpdater.set(chainableModifierP03, composerImpl, composeNodeSetter4);
            // The emblem is 38 in compact mode and 46 otherwise, clipped to corners of radius 12.
            ImageComposables.image(CoroutineLauncher.painterResource(composerImpl, R.drawable.brand_emblem), "PlayView", ImageComposables.clip(ModifierUtils.size(modifierCompanion, compact ? 38 : 46), RoundedCornerShapes.roundedCorner(f5)), null, null, 0.0f, composerImpl, 56, 120);
            ColumnMeasurePolicy columnMeasurePolicy2 = TextLayoutKt.columnMeasurePolicy(ArrangementKt.top, AlignmentConstants.start, composer, 0);
            long keyHash3 = composerImpl.getCompositeKeyHashCode();
            int i9 = (int) (keyHash3 ^ (keyHash3 >>> 32));
            CompositionLocalMap compositionL3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier chainableModifierP04 = ComposedKt.materializeModifier(composer, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(columnMeasurePolicy2, composerImpl, composeNodeSetter);
            ComposeNodeUpdater.set(compositionL3, composerImpl, composeNodeSetter2);
            ComposeRecompose.updateKeyAndInit(i9, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
            ComposeNodeUpdater.set(chainableModifierP04, composerImpl, composeNodeSetter4);
            CompositionLocal compositionLocalKey = LogConfig.CONFIG;
            TextStyle titleStyle = ((AppStrings) composerImpl.consume(compositionLocalKey)).titleStyle;
            long j8 = ThemePalettes.mutedTextColor;
            // Fixed label drawn in the muted color at extra-bold weight.
            TextKt.text("PLAYVIEW TURBO", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(titleStyle, j8, 0L, FontWeights.extraBold, null, null, SqlUtilKt.em(1.4d), null, 0L, null, 16777082), composer, 6, 0, 131070);
            String str = this.title;
            // Both branches open a replace group under a different key and share the
            // endReplaceGroup below. A title that turns blank or non-blank therefore replaces that
            // slot without misaligning the slots after it.
            if (StringUtils.isBlank(str)) {
                composerImpl.startReplaceGroup(25539930);
            } else {
                composerImpl.startReplaceGroup(34614374);
                TextKt.text(str, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy(((AppStrings) composerImpl.consume(compositionLocalKey)).bodyStyle, j, 0L, FontWeights.semiBold, null, null, 0L, null, 0L, null, 16777210), composer, 0, 24960, 110590);
            }
            composerImpl.endReplaceGroup();
            // Closes the text column, then the emblem row.
            composerImpl.endNode();
            composerImpl.endNode();
            // The progress canvas spans the card width, at height 82 in compact mode and 104
            // otherwise.
            Modifier chainableModifierD = ModifierUtils.height(ModifierUtils.fillMaxWidth(modifierCompanion, 1.0f), compact ? 82 : 104);
            List list = this.items;
            // The progress lambda is rebuilt on first composition or when items, the compact flag
            // or the State instance changes.
            boolean zH = composerImpl.changed(list) | composerImpl.changed(compact);
            final State animatedState2 = this.onItemClick;
            boolean zF = zH | composerImpl.changedInstance(animatedState2);
            Object objQ2 = composerImpl.rememberedValue();
            if (zF || objQ2 == composerEmpty2) {
                objQ2 = new ProgressDotsLambda(list, compact, animatedState2);
                composerImpl.updateRememberedValue(objQ2);
            }
            EffectHelper.drawCanvas(chainableModifierD, (Function1) objQ2, composer, 0);
            // Status pill: accent fill at 12% alpha, a 1-wide accent border at 36%, and padding of
            // 16 by 8.
            Modifier chainableModifierP05 = ModifierUtil.padding(FlowCollector2.border(ColorUtils.backgroundColor(modifierCompanion, Color2.withAlpha(j, 0.12f), RoundedCornerShapes.createDefaultShape()), 1, Color2.withAlpha(j, 0.36f), RoundedCornerShapes.createDefaultShape()), 16, 8);
            MeasurePolicy rowMeasurePolicyRememberSpec2 = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(8), AlignmentConstants.centerVertically, composer, 54);
            long keyHash4 = composerImpl.getCompositeKeyHashCode();
            int i10 = (int) (keyHash4 ^ (keyHash4 >>> 32));
            CompositionLocalMap compositionL4 = composerImpl.getCurrentCompositionLocalMap();
            Modifier chainableModifierP06 = ComposedKt.materializeModifier(composer, chainableModifierP05);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowMeasurePolicyRememberSpec2, composerImpl, composeNodeSetter);
            ComposeNodeUpdater.set(compositionL4, composerImpl, composeNodeSetter2);
            ComposeRecompose.updateKeyAndInit(i10, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
            ComposeNodeUpdater.set(chainableModifierP06, composerImpl, composeNodeSetter4);
            // A size-7 dot in the accent color.
            SpacerComposable.spacer(ColorUtils.backgroundColor(ModifierUtils.size(modifierCompanion, 7), j, RoundedCornerShapes.defaultShape), composer, 0);
            String str2 = this.status;
            // A blank status falls back to the default message.
            if (StringUtils.isBlank(str2)) {
                str2 = "Trimming playlist & EPG for instant playback\u2026";
            }
            String str3 = str2;
            TextStyle statusStyle = TextStyleHolder.copy(((AppStrings) composerImpl.consume(compositionLocalKey)).labelStyle, j8, 0L, FontWeights.medium, null, null, 0L, null, 0L, null, 16777210);
            TextKt.text(str3, null, 0L, 0L, null, 0L, TextKt.textAlign(3), 0L, 2, false, 2, 0, statusStyle, composer, 0, 24960, 109566);
            // Closes the pill row, then the outer card column, mirroring the order of the starts
            // above.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Returns Unit, as required for the Function3 result of a composable body.
        return UnitValue.INSTANCE;
    }
}
