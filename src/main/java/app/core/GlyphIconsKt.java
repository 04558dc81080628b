/*
 * Draws rounded glyph badges in Jetpack Compose, plus canvas routines that each draw one glyph
 * from brushes at fractions of the canvas size. drawIconBadge animates a glow and a scale from its
 * accent and ghost flags and builds a gradient background and border. It emits a Box node whose
 * children are a full-size glow canvas and the layer from drawGlyphLayer. drawGlyphLayer caches a
 * GlyphDrawLambda keyed on the glyph and ghost flag and hands it to a canvas. Each draw routine
 * takes a DrawScope, width f, height f2, a primary brush and a secondary brush, and packs its
 * points into longs before calling ComposeRecompose helpers.
 */
package app.core;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Glyph badge composables and the canvas routines that draw each glyph.
 * Points and sizes are packed as two floats in one long: x in the high 32 bits, y in the low 32 bits.
 */
public abstract class GlyphIconsKt {
    /**
     * Nine fixed colours, each converted once at class initialization from a packed ARGB literal
     * through ColorUtils.fromArgb.
     */
    public static final long colorWarmGlow = ColorUtils.fromArgb(4294114038L);
    public static final long colorCoolGlow = ColorUtils.fromArgb(4289315512L);
    public static final long colorMint = ColorUtils.fromArgb(4284315758L);
    public static final long colorRose = ColorUtils.fromArgb(4294964144L);
    public static final long colorSky = ColorUtils.fromArgb(4294688548L);
    public static final long colorLime = ColorUtils.fromArgb(4292441862L);
    public static final long colorPeach = ColorUtils.fromArgb(4294942395L);
    public static final long colorViolet = ColorUtils.fromArgb(4294916971L);
    public static final long colorIvory = ColorUtils.fromArgb(4290646588L);

    /**
     * Composes one badge. The changed int carries three bits per parameter, in declaration order
     * from bit 1: glyph, modifier, accent, ghost, contentPadding, iconSize, badgeRadius. In each
     * slot the lower bit means unchanged and the upper bit means changed. In changed1, bits 2, 8
     * and 64 mark modifier, ghost and badgeRadius as defaulted, which gives the default modifier,
     * ghost false and a radius of 12. A parameter whose slot the caller left empty is compared
     * through composer.changed.
     */
    public static final void drawIconBadge(final GlyphType glyph, final Modifier modifier, final boolean accent, boolean ghost, final float contentPadding, final float iconSize, float badgeRadius, Composer composer, final int changed, final int changed1) {
        Checks.checkParameterNotNull(glyph, "glyph");
        ComposerImpl jVarI = (ComposerImpl) composer;
        jVarI.startRestartGroup(-2085504970);
        int $dirty;
        // A zero glyph slot means the caller gave no change information, so the ordinal is
        // compared. The ordinal is used because an int comparison is cheaper than an object
        // equality check.
        if ((changed & 6) == 0) {
            $dirty = (jVarI.changed(glyph.ordinal()) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        int modifierDefault = changed1 & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked as unchanged (48 sets the slot's lower bit), so the
            // default never forces the body to run again.
            $dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 48) == 0) {
            modifier2 = modifier;
            $dirty |= jVarI.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 384) == 0) {
            $dirty |= jVarI.changed(accent) ? 256 : 128;
        }
        int ghostDefault = changed1 & 8;
        int $dirty2;
        if (ghostDefault != 0) {
            $dirty2 = $dirty | 3072;
        } else {
            $dirty2 = $dirty | (jVarI.changed(ghost) ? 2048 : 1024);
        }
        if ((changed & 24576) == 0) {
            $dirty2 |= jVarI.changed(contentPadding) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            $dirty2 |= jVarI.changed(iconSize) ? 131072 : 65536;
        }
        int radiusDefault = changed1 & 64;
        if (radiusDefault != 0) {
            $dirty2 |= 1572864;
        } else if ((1572864 & changed) == 0) {
            $dirty2 |= jVarI.changed(badgeRadius) ? 1048576 : 524288;
        }
        // The mask keeps bit 0 (the force flag) and the lower bit of every slot. The body is
        // skipped only when all seven slots report unchanged and force is clear. If any parameter
        // reports changed, its lower bit is zero, the masked value differs from 599186, and the
        // body runs.
        if (jVarI.shouldExecute(($dirty2 & 599187) != 599186, $dirty2 & 1)) {
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.defaultModifier;
            }
            if (ghostDefault != 0) {
                ghost = false;
            }
            if (radiusDefault != 0) {
                badgeRadius = 12;
            }
            // Highlighted means accent or ghost. This single flag picks the background, the border
            // colours and width, and the glow canvas variant.
            boolean z3 = accent || ghost;
            // Glow targets: both flags give 1.0, ghost alone 0.94, accent alone 0.8 and neither 0.
            // For example, accent true and ghost false animates toward 0.8.
            State stateAnimateValue = AnimationUtils2.animateValue(ghost ? accent ? 1.0f : 0.94f : accent ? 0.8f : 0.0f, ComposableLambdaKt.tween(190, 2, EasingType.standardEasing), "iconBadgeGlow", jVarI, 3072);
            // Scale targets: 1.13 when ghost is set, whatever the accent, then 1.05 for accent
            // alone, else 1.0. A spring drives them, so a toggle settles without a fixed duration.
            State stateAnimateValue2 = AnimationUtils2.animateValue(ghost ? 1.13f : accent ? 1.05f : 1.0f, ComposableLambdaKt.spring(1.0f, 400.0f, null, 4), "iconBadgeScale", jVarI, 3120);
            // One shape is built and reused for the clip, the background and the border, so all
            // three share the same corners.
            Shape cornerShapes = ShapeKit.roundedShape(badgeRadius);
            Brush background;
            if (z3) {
                long j4 = Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.34f);
                Color2 color2 = new Color2(j4);
                long j5 = Color2.withAlpha(ThemePalettes.getPalette().surfaceColor, 0.24f);
                Color2 color22 = new Color2(j5);
                long j6 = ThemePalettes.getPalette().goldColor;
                List listListOf = ChannelFactory.listOf(new Color2[]{color2, color22, new Color2(j6)});
                // Packs (0,0) and (120,120) as the gradient ends. The low float is masked with
                // 0xFFFFFFFF because a negative int bit pattern would otherwise sign-extend and
                // overwrite the x half.
                long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(120.0f) << 32) | (Float.floatToRawIntBits(120.0f) & 4294967295L);
                background = GlyphPaint.linearGradient(listListOf, null, jFloatToRawIntBits, jFloatToRawIntBits2);
            } else {
                // The plain badge uses the palette's danger, gold and translucent white, while the
                // highlighted one above uses faded muted text, faded surface and gold.
                long j8 = ThemePalettes.getPalette().dangerColor;
                Color2 color23 = new Color2(j8);
                long j9 = ThemePalettes.getPalette().goldColor;
                Color2 color24 = new Color2(j9);
                long j10 = ThemePalettes.getPalette().translucentWhite;
                List list = ChannelFactory.listOf(new Color2[]{color23, color24, new Color2(j10)});
                long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(120.0f) << 32) | (Float.floatToRawIntBits(120.0f) & 4294967295L);
                background = GlyphPaint.linearGradient(list, null, jFloatToRawIntBits, jFloatToRawIntBits2);
            }
            Brush border;
            if (z3) {
                // The border gradient spans (0,0) to (100,100) in both branches. Only its stops
                // differ: strong base, border and muted tones when highlighted, and faint ones of
                // at most 18% alpha otherwise.
                Color2 color2 = new Color2(Color2.withAlpha(Color2.baseColor, 0.86f));
                Color2 color22 = new Color2(Color2.withAlpha(ThemePalettes.getPalette().borderColor, 0.95f));
                long j6 = Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.65f);
                List list = ChannelFactory.listOf(new Color2[]{color2, color22, new Color2(j6)});
                long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(100.0f) << 32) | (Float.floatToRawIntBits(100.0f) & 4294967295L);
                border = GlyphPaint.linearGradient(list, null, jFloatToRawIntBits, jFloatToRawIntBits2);
            } else {
                long base = Color2.baseColor;
                Color2 color2 = new Color2(Color2.withAlpha(base, 0.18f));
                Color2 color22 = new Color2(Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.1f));
                long j6 = Color2.withAlpha(base, 0.04f);
                List list = ChannelFactory.listOf(new Color2[]{color2, color22, new Color2(j6)});
                long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(100.0f) << 32) | (Float.floatToRawIntBits(100.0f) & 4294967295L);
                border = GlyphPaint.linearGradient(list, null, jFloatToRawIntBits, jFloatToRawIntBits2);
            }
            Modifier modifierWithPadding = ModifierUtils.withPadding(modifier2, contentPadding);
            // The scale layer lambda is remembered and rebuilt only when the scale State object
            // changes identity or on first composition. Each frame of animation then reuses it
            // instead of allocating a new one.
            boolean scaleChanged = jVarI.changed(stateAnimateValue2);
            Object objRememberedValue = jVarI.rememberedValue();
            Object composerEmpty2 = ComposerEmpty.EMPTY;
            if (scaleChanged || objRememberedValue == composerEmpty2) {
                objRememberedValue = new ModifierLambda(stateAnimateValue2, 7);
                jVarI.updateRememberedValue(objRememberedValue);
            }
            // The scale lambda sits after the padding, so the padding region is part of the layer
            // it transforms.
            Modifier modifierDrawBehind = ColorUtils.graphicsLayer(modifierWithPadding, (Function1) objRememberedValue);
            boolean glowChanged = jVarI.changed(stateAnimateValue);
            Object objRememberedValue2 = jVarI.rememberedValue();
            if (glowChanged || objRememberedValue2 == composerEmpty2) {
                objRememberedValue2 = new ModifierLambda(stateAnimateValue, 8);
                jVarI.updateRememberedValue(objRememberedValue2);
            }
            // Chain order: padding, scale layer, glow drawn behind, clip to the shape, background,
            // then a border 1.35 wide when highlighted or 1 otherwise. The glow's drawBehind comes
            // before the clip, so the rounded clip does not trim it.
            Modifier modifierBordered = FlowCollector2.borderBrush(Backgrounds.background(ClipKt.clip(DrawModifierKt.drawBehind(modifierDrawBehind, (Function1) objRememberedValue2), cornerShapes), background, cornerShapes, 4), z3 ? (float) 1.35 : 1, border, cornerShapes);
            // Emit the box layout node by hand
            MeasurePolicy layoutPolicy = BoxKt.maybeCachedBoxMeasurePolicy(ContextHolder.centerAlignment, false);
            // Folds the 64-bit composite key into an int by XOR of its two halves. For example,
            // 0x0000000100000002 becomes 3.
            long keyHash = jVarI.getCompositeKeyHashCode();
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = jVarI.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(jVarI, modifierBordered);
            Function0 nodeFactory = UiNodeSetters.constructor;
            // A new LayoutNode is created only while the composer is inserting. On recomposition
            // the existing node is reused, and the setters below update only values that changed.
            jVarI.startReusableNode();
            if (jVarI.getInserting()) {
                jVarI.createNode(nodeFactory);
            } else {
                jVarI.useNode();
            }
            // Measure policy, locals, key hash and modifier must all be applied between node start
            // and endNode. The children composed after them become this node's children.
            NodeUpdater.set(layoutPolicy, jVarI, UiNodeSetters.setMeasurePolicy);
            NodeUpdater.set(localMap, jVarI, UiNodeSetters.setLocalMap);
            NodeUpdater.setKeyHash(jVarI, hash, UiNodeSetters.setCompositeKeyHash);
            NodeUpdater.reconcile(jVarI, UiNodeSetters.onAttach);
            NodeUpdater.set(materialized, jVarI, UiNodeSetters.setModifier);
            // matchParentSize sizes the glow canvas to the box after the other child is measured,
            // so the glow never changes the badge's size.
            Modifier alignedChild = BoxScopeInstance.INSTANCE.matchParentSize(ModifierCompanion.INSTANCE);
            // The glow canvas lambda depends on both the glow State and the highlight flag, so a
            // change in either rebuilds it.
            boolean glowOrHighlightChanged = jVarI.changed(stateAnimateValue) | jVarI.changed(z3);
            Object objRememberedValue3 = jVarI.rememberedValue();
            if (glowOrHighlightChanged || objRememberedValue3 == composerEmpty2) {
                objRememberedValue3 = new GlyphDrawLambda(1, stateAnimateValue, z3);
                jVarI.updateRememberedValue(objRememberedValue3);
            }
            LayoutKt.drawCanvas(alignedChild, (Function1) objRememberedValue3, jVarI, 0);
            // Hands the glyph slot bits and the iconSize slot (bits 16–18, shifted down 9 into the
            // callee's third slot) to drawGlyphLayer. changed1 = 2 marks its modifier as
            // defaulted. The callee's ghost receives the highlight flag, so the glyph is drawn in
            // its ghost style whenever the badge is highlighted.
            drawGlyphLayer(glyph, null, iconSize, z3, jVarI, $dirty2 & 14 | $dirty2 >> 9 & 896, 2);
            jVarI.endNode();
        } else {
            jVarI.skipToGroupEnd();
        }
        // A non-null scope means the body read State, for example the animated values. The restart
        // lambda recomposes this badge with the same arguments and change flags.
        ScopeUpdateScope snapshotReaderEndRestartGroup = jVarI.endRestartGroup();
        if (snapshotReaderEndRestartGroup != null) {
            snapshotReaderEndRestartGroup.updateScope(new IconBadgeRestartLambda(glyph, modifier2, accent, ghost, contentPadding, iconSize, badgeRadius, changed, changed1));
        }
    }

    /**
     * Draws a glyph on a padded canvas. The changed slots are glyph, modifier, contentPadding and
     * ghost, from bit 1. In changed1, bit 8 marks ghost as defaulted, which turns it true.
     */
    public static final void drawGlyphLayer(final GlyphType glyph, Modifier modifier, final float contentPadding, boolean ghost, Composer composer, final int changed, final int changed1) {
        Checks.checkParameterNotNull(glyph, "glyph");
        ComposerImpl jVarI = (ComposerImpl) composer;
        jVarI.startRestartGroup(2021480896);
        // The modifier slot is always marked unchanged (48), so only glyph, padding and ghost can
        // force the body to run.
        int $dirty = ((changed & 6) == 0 ? (jVarI.changed(glyph.ordinal()) ? 4 : 2) | changed : changed) | 48;
        if ((changed & 384) == 0) {
            $dirty |= jVarI.changed(contentPadding) ? 256 : 128;
        }
        int ghostDefault = changed1 & 8;
        if (ghostDefault != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= jVarI.changed(ghost) ? 2048 : 1024;
        }
        // Mask 1171 is the force bit plus the lower bit of each of the four slots. The body is
        // skipped only when every slot reports unchanged and force is clear.
        if (jVarI.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (ghostDefault != 0) {
                ghost = true;
            }
            modifier = ModifierCompanion.defaultModifier;
            Modifier modifierWithPadding = ModifierUtils.withPadding(modifier, contentPadding);
            // The drawing lambda is rebuilt when the ghost slot reads exactly changed (2048) or
            // the glyph slot reads exactly changed (4). With padding alone changing, the same
            // lambda is kept and only the modifier differs.
            int invalid = (($dirty & 7168) == 2048 ? 1 : 0) | (($dirty & 14) != 4 ? 0 : 1);
            Object objRememberedValue = jVarI.rememberedValue();
            if (invalid != 0 || objRememberedValue == ComposerEmpty.EMPTY) {
                objRememberedValue = new GlyphDrawLambda(0, glyph, ghost);
                jVarI.updateRememberedValue(objRememberedValue);
            }
            LayoutKt.drawCanvas(modifierWithPadding, (Function1) objRememberedValue, jVarI, 0);
        } else {
            jVarI.skipToGroupEnd();
        }
        ScopeUpdateScope andUpdate = jVarI.endRestartGroup();
        if (andUpdate != null) {
            andUpdate.updateScope(new GlyphLayerRestartLambda(glyph, modifier, contentPadding, ghost, changed, changed1));
        }
    }

    /**
     * Draws three horizontal bar pairs at 20%, 44% and 68% of the height, then a vertical bar at
     * 64% of the width with a dot near its top. Only the middle pair is emphasized: a
     * primary-brush bar 54% wide at 0.95 alpha. The other rows get secondary bars 36% wide at 0.55
     * alpha.
     */
    public static final void drawSparkleBurst(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        List listListOf = ChannelFactory.listOf(new Float[]{Float.valueOf(0.2f), Float.valueOf(0.44f), Float.valueOf(0.68f)});
        int i2 = 0;
        for (Object obj : listListOf) {
            int i3 = i2 + 1;
            // The negative-index check guards the manual counter against int overflow, which a
            // three-entry list cannot reach.
            if (i2 < 0) {
                ChannelFactory.throwIndexOverflow();
            }
            float fFloatValue = ((Number) obj).floatValue();
            Brush brush3 = i2 == 1 ? brush : brush2;
            // With f = f2 = 100, the middle row's first bar has its corner at (10,44), a size of
            // 54×15 and a corner radius of 5. Its second bar starts at x = 70 and is 20 wide.
            long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(f * 0.1f) << 32) | (Float.floatToRawIntBits(f2 * fFloatValue) & 4294967295L);
            long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(f * (i2 == 1 ? 0.54f : 0.36f)) << 32) | (Float.floatToRawIntBits(f2 * 0.15f) & 4294967295L);
            long j2 = ((long) Float.floatToRawIntBits(0.05f * f) << 32) | (Float.floatToRawIntBits(0.05f * f) & 4294967295L);
            float f3 = i2 == 1 ? 0.95f : 0.55f;
            Stroke shadow2 = null;
            ComposeRecompose.drawBrushRect(drawScope2, brush3, jFloatToRawIntBits, jFloatToRawIntBits2, j2, f3, shadow2, 224);
            ComposeRecompose.drawBrushRect(drawScope2, brush2, ((long) Float.floatToRawIntBits(f * (i2 == 1 ? 0.7f : 0.52f)) << 32) | (Float.floatToRawIntBits(f2 * fFloatValue) & 4294967295L), ((long) Float.floatToRawIntBits(f * (i2 == 1 ? 0.2f : 0.38f)) << 32) | (Float.floatToRawIntBits(f2 * 0.15f) & 4294967295L), ((long) Float.floatToRawIntBits(0.05f * f) << 32) | (Float.floatToRawIntBits(0.05f * f) & 4294967295L), 0.35f, shadow2, 224);
            i2 = i3;
        }
        // The vertical stroke runs from (0.64f, 0.12f2) to (0.64f, 0.9f2), 6.5% of the width
        // thick, with a border-to-muted vertical gradient. The dot that follows sits at its top
        // end.
        ComposeRecompose.drawBrushOval(drawScope2, GlyphPaint.verticalGradient(ChannelFactory.listOf(new Color2[]{new Color2(ThemePalettes.getPalette().borderColor), new Color2(ThemePalettes.getPalette().mutedTextColor)}), 0.0f, 14), ((long) Float.floatToRawIntBits(0.64f * f) << 32) | (Float.floatToRawIntBits(0.12f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(f * 0.64f) << 32) | (Float.floatToRawIntBits(0.9f * f2) & 4294967295L), f * 0.065f, 0.0f, 480);
        ComposeRecompose.drawColorDot(drawScope2, ThemePalettes.getPalette().borderColor, f * 0.075f, ((long) Float.floatToRawIntBits(0.64f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.13f) & 4294967295L), 120);
    }

    /**
     * Draws a closed outline with a peak at the top centre and rounded lower corners. It fills the
     * outline at 0.28 alpha with the primary brush, strokes it with the secondary brush, draws a
     * wider open roof line above it, and draws a filled rectangle inside.
     */
    public static final void drawFrameOutline(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        Path pathCreate = AndroidPath_androidKt.Path();
        pathCreate.moveTo(0.2f * f, 0.46f * f2);
        pathCreate.lineTo(0.5f * f, 0.2f * f2);
        pathCreate.lineTo(0.8f * f, 0.46f * f2);
        pathCreate.lineTo(0.8f * f, 0.84f * f2);
        // Each quadraticTo uses the sharp corner as its control point, so the corner becomes a
        // curve ending 0.06f in from the side.
        pathCreate.quadraticTo(0.8f * f, 0.89f * f2, 0.74f * f, 0.89f * f2);
        pathCreate.lineTo(0.26f * f, 0.89f * f2);
        pathCreate.quadraticTo(0.2f * f, 0.89f * f2, 0.2f * f, 0.84f * f2);
        pathCreate.close();
        ComposeRecompose.drawBrushPath(drawScope2, pathCreate, brush, 0.28f, null, 56);
        ComposeRecompose.drawBrushPath(drawScope2, pathCreate, brush2, 0.0f, GlyphPaint.stroke(0.065f * f, 0.0f, 0, 1, null, 22, null), 52);
        Path pathCreate2 = AndroidPath_androidKt.Path();
        pathCreate2.moveTo(0.11f * f, 0.5f * f2);
        pathCreate2.lineTo(0.5f * f, 0.15f * f2);
        pathCreate2.lineTo(0.89f * f, 0.5f * f2);
        // This roof line reaches out to 11% and 89% of the width, past the outline's 20% and 80%
        // sides. Its stroke is 10.5% of the width against the outline's 6.5%, so it overhangs the
        // body.
        ComposeRecompose.drawBrushPath(drawScope2, pathCreate2, brush, 0.0f, GlyphPaint.stroke(0.105f * f, 0.0f, 1, 1, null, 18, null), 52);
        long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(f * 0.4f) << 32) | (Float.floatToRawIntBits(0.56f * f2) & 4294967295L);
        long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(0.2f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.33f) & 4294967295L);
        // Corner radii here and in the other routines are scaled from f for both axes, so corners
        // stay circular when width and height differ.
        long j2 = ((long) Float.floatToRawIntBits(0.08f * f) << 32) | (Float.floatToRawIntBits(f * 0.08f) & 4294967295L);
        ComposeRecompose.drawBrushRect(drawScope2, brush, jFloatToRawIntBits, jFloatToRawIntBits2, j2, 0.0f, null, 240);
    }

    /**
     * Draws a rounded panel with a diagonal gradient fill and a secondary stroke, a short
     * highlight near its top-left, and a filled triangle pointing right. Below it are a horizontal
     * bar and a vertical stub joining the panel to that bar.
     */
    public static final void drawEnvelope(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(0.09f * f) << 32) | (Float.floatToRawIntBits(0.18f * f2) & 4294967295L);
        long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(0.82f * f) << 32) | (Float.floatToRawIntBits(0.54f * f2) & 4294967295L);
        Color2 color2 = new Color2(Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.32f));
        long j2 = ColorUtils.fromArgb(4278853400L);
        List list = ChannelFactory.listOf(new Color2[]{color2, new Color2(j2)});
        // The gradient ends at (0.9f, 0.72f2), close to the panel's bottom-right (0.91f, 0.72f2),
        // so it spans the panel diagonally.
        long gradientEnd = ((long) Float.floatToRawIntBits(0.9f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.72f) & 4294967295L);
        Brush brushVerticalGradient = GlyphPaint.linearGradient(list, null, jFloatToRawIntBits, gradientEnd);
        long jFloatToRawIntBits3 = ((long) Float.floatToRawIntBits(0.12f * f) << 32) | (Float.floatToRawIntBits(0.12f * f) & 4294967295L);
        ComposeRecompose.drawBrushRect(drawScope2, brushVerticalGradient, jFloatToRawIntBits, jFloatToRawIntBits2, jFloatToRawIntBits3, 0.0f, null, 240);
        float strokeWidth = f * 0.07f;
        ComposeRecompose.drawBrushRect(drawScope2, brush2, jFloatToRawIntBits, jFloatToRawIntBits2, jFloatToRawIntBits3, 0.0f, GlyphPaint.stroke(strokeWidth, 0.0f, 0, 0, null, 30, null), 208);
        // The highlight is a short horizontal stroke from 22% to 38% of the width at 26% of the
        // height, in base colour at 0.28 alpha.
        ComposeRecompose.drawColorBlur(drawScope2, Color2.withAlpha(Color2.baseColor, 0.28f), ((long) Float.floatToRawIntBits(0.22f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.26f) & 4294967295L), ((long) Float.floatToRawIntBits(0.38f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.26f) & 4294967295L), f * 0.045f, 480);
        Path pathCreate = AndroidPath_androidKt.Path();
        pathCreate.moveTo(0.43f * f, 0.34f * f2);
        pathCreate.lineTo(0.62f * f, 0.45f * f2);
        pathCreate.lineTo(0.43f * f, 0.56f * f2);
        pathCreate.close();
        ComposeRecompose.drawBrushPath(drawScope2, pathCreate, brush, 0.0f, null, 60);
        ComposeRecompose.drawBrushOval(drawScope2, brush, ((long) Float.floatToRawIntBits(f * 0.32f) << 32) | (Float.floatToRawIntBits(f2 * 0.85f) & 4294967295L), ((long) Float.floatToRawIntBits(0.68f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.85f) & 4294967295L), f * 0.08f, 0.0f, 480);
        // The stub reuses the panel's 7% stroke width, runs from 72% of the height (the panel's
        // bottom edge) to 85%, and meets the base bar at its centre.
        ComposeRecompose.drawBrushOval(drawScope2, brush2, ((long) Float.floatToRawIntBits(0.5f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.72f) & 4294967295L), ((long) Float.floatToRawIntBits(0.5f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.85f) & 4294967295L), strokeWidth, 0.0f, 496);
    }

    /**
     * Draws a rounded body with a gradient fill and a secondary stroke, a primary bar above it,
     * three slanted strokes crossing that bar, and a filled triangle inside the body.
     */
    public static final void drawDotPattern(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        List list = ChannelFactory.listOf(new Color2[]{new Color2(Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.26f)), new Color2(ColorUtils.fromArgb(4278852886L))});
        // The gradient starts at 0L, which packs (0,0), and ends at a fixed packed point that does
        // not scale with the canvas size.
        Brush brushVerticalGradient = GlyphPaint.linearGradient(list, null, 0L, 9187343241974906880L);
        ComposeRecompose.drawBrushRect(drawScope2, brushVerticalGradient, ((long) Float.floatToRawIntBits(0.12f * f) << 32) | (Float.floatToRawIntBits(0.34f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(f * 0.76f) << 32) | (Float.floatToRawIntBits(f2 * 0.54f) & 4294967295L), ((long) Float.floatToRawIntBits(f * 0.11f) << 32) | (Float.floatToRawIntBits(f * 0.11f) & 4294967295L), 0.0f, null, 240);
        ComposeRecompose.drawBrushRect(drawScope2, brush2, ((long) Float.floatToRawIntBits(0.12f * f) << 32) | (Float.floatToRawIntBits(0.34f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(f * 0.76f) << 32) | (Float.floatToRawIntBits(f2 * 0.54f) & 4294967295L), ((long) Float.floatToRawIntBits(f * 0.11f) << 32) | (Float.floatToRawIntBits(f * 0.11f) & 4294967295L), 0.0f, GlyphPaint.stroke(f * 0.065f, 0.0f, 0, 0, null, 30, null), 208);
        long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(0.12f * f) << 32) | (Float.floatToRawIntBits(0.15f * f2) & 4294967295L);
        long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(f * 0.76f) << 32) | (Float.floatToRawIntBits(0.17f * f2) & 4294967295L);
        long j2 = ((long) Float.floatToRawIntBits(0.07f * f) << 32) | (Float.floatToRawIntBits(0.07f * f) & 4294967295L);
        ComposeRecompose.drawBrushRect(drawScope2, brush, jFloatToRawIntBits, jFloatToRawIntBits2, j2, 0.0f, null, 240);
        // Each of the three strokes starts on the top bar's upper edge at its listed x and slants
        // left by 8% of the width while dropping to 32% of the height. For example, with f = f2 =
        // 100 the first runs from (30,15) to (22,32).
        for (Object obj : ChannelFactory.listOf(new Float[]{Float.valueOf(0.3f), Float.valueOf(0.52f), Float.valueOf(0.72f)})) {
            float fFloatValue = ((Number) obj).floatValue();
            long j3 = ColorUtils.fromArgb(4278588688L);
            long jFloatToRawIntBits3 = ((long) Float.floatToRawIntBits(f * fFloatValue) << 32) | (Float.floatToRawIntBits(0.15f * f2) & 4294967295L);
            float f3 = 0.32f * f2;
            ComposeRecompose.drawColorBlur(drawScope2, j3, jFloatToRawIntBits3, ((long) Float.floatToRawIntBits((fFloatValue - 0.08f) * f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), f * 0.055f, 496);
        }
        Path pathCreate = AndroidPath_androidKt.Path();
        pathCreate.moveTo(0.43f * f, 0.49f * f2);
        pathCreate.lineTo(f * 0.61f, 0.61f * f2);
        pathCreate.lineTo(0.43f * f, 0.73f * f2);
        pathCreate.close();
        ComposeRecompose.drawBrushPath(drawScope2, pathCreate, brush, 0.0f, null, 60);
    }

    /**
     * Draws a 2×2 grid of rounded squares, each 36% of the size. The top-left square is filled
     * with the primary brush and carries a dot at (20%,20%). The other three are filled with the
     * secondary brush at 0.24 alpha and then stroked.
     */
    public static final void drawArrowRows(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(f * 0.36f) << 32) | (Float.floatToRawIntBits(0.36f * f2) & 4294967295L);
        long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(0.09f * f) << 32) | (Float.floatToRawIntBits(0.09f * f) & 4294967295L);
        ComposeRecompose.drawBrushRect(drawScope2, brush, ((long) Float.floatToRawIntBits(f * 0.11f) << 32) | (Float.floatToRawIntBits(0.11f * f2) & 4294967295L), jFloatToRawIntBits, jFloatToRawIntBits2, 0.0f, null, 240);
        ComposeRecompose.drawColorDot(drawScope2, Color2.withAlpha(Color2.baseColor, 0.55f), f * 0.035f, ((long) Float.floatToRawIntBits(f * 0.2f) << 32) | (Float.floatToRawIntBits(0.2f * f2) & 4294967295L), 120);
        // Delay only wraps a packed long here so the three corners can share one loop. Positions
        // at 11% and 53% leave a gap of 6% between squares, since 11 + 36 = 47.
        Delay delay = new Delay(((long) Float.floatToRawIntBits(f * 0.53f) << 32) | (Float.floatToRawIntBits(0.11f * f2) & 4294967295L));
        Delay delay2 = new Delay(((long) Float.floatToRawIntBits(f * 0.11f) << 32) | (Float.floatToRawIntBits(0.53f * f2) & 4294967295L));
        Delay delay3 = new Delay(((long) Float.floatToRawIntBits(f * 0.53f) << 32) | (Float.floatToRawIntBits(0.53f * f2) & 4294967295L));
        for (Object obj : ChannelFactory.listOf(new Delay[]{delay, delay2, delay3})) {
            long j2 = ((Delay) obj).value;
            ComposeRecompose.drawBrushRect(drawScope2, brush2, j2, jFloatToRawIntBits, jFloatToRawIntBits2, 0.24f, null, 224);
            ComposeRecompose.drawBrushRect(drawScope2, brush2, j2, jFloatToRawIntBits, jFloatToRawIntBits2, 0.0f, GlyphPaint.stroke(f * 0.055f, 0.0f, 0, 0, null, 30, null), 208);
        }
    }

    /**
     * Draws a filled circle with a ring, a short arc inside it, and a thick diagonal stroke from
     * 64% to 87% on both axes. The circle's centre is at 43% of each axis and its radius is 28% of
     * the width.
     */
    public static final void drawWaveBand(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        long jFloatToRawIntBits = ((long) Float.floatToRawIntBits(f * 0.43f) << 32) | (Float.floatToRawIntBits(0.43f * f2) & 4294967295L);
        float f3 = f * 0.28f;
        Color2 color2 = new Color2(Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.28f));
        long accentColor = Color2.accentColor;
        // The fill uses a radial gradient centred on the circle with its radius, going from muted
        // text at 0.28 alpha to the accent colour. The ring is then stroked at 8.5% of the width
        // with the primary brush.
        ComposeRecompose.drawBrushLine(drawScope2, GlyphPaint.radialGradient(ChannelFactory.listOf(new Color2[]{color2, new Color2(accentColor)}), jFloatToRawIntBits, f3, 8), f3, jFloatToRawIntBits, null, 120);
        ComposeRecompose.drawBrushLine(drawScope2, brush, f3, jFloatToRawIntBits, GlyphPaint.stroke(f * 0.085f, 0.0f, 0, 0, null, 30, null), 104);
        long arcColor = Color2.withAlpha(Color2.baseColor, 0.72f);
        // Unpacks the centre's x from the high half and y from the low half, so the arc box can be
        // offset from the centre.
        float centerX = Float.intBitsToFloat((int) (jFloatToRawIntBits >> 32));
        float inset = f3 * 0.64f;
        float arcTop = Float.intBitsToFloat((int) (jFloatToRawIntBits & 4294967295L)) - inset;
        // The arc box is centred on the circle, with half-side inset = 0.64 × radius. With f = f2
        // = 100: radius 28, inset 17.92, top-left (25.08, 25.08), side 35.84. The arc starts at
        // 200° and sweeps 68°.
        long jFloatToRawIntBits2 = ((long) Float.floatToRawIntBits(centerX - inset) << 32) | (Float.floatToRawIntBits(arcTop) & 4294967295L);
        float arcSize = f3 * 1.28f;
        ComposeRecompose.drawColorArc(drawScope2, arcColor, 200.0f, 68.0f, jFloatToRawIntBits2, ((long) Float.floatToRawIntBits(arcSize) << 32) | (Float.floatToRawIntBits(arcSize) & 4294967295L), GlyphPaint.stroke(f * 0.048f, 0.0f, 1, 0, null, 26, null));
        ComposeRecompose.drawBrushOval(drawScope2, brush2, ((long) Float.floatToRawIntBits(f * 0.64f) << 32) | (Float.floatToRawIntBits(0.64f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(f * 0.87f) << 32) | (Float.floatToRawIntBits(0.87f * f2) & 4294967295L), f * 0.105f, 0.0f, 480);
    }

    /**
     * Draws two stacked bars of decreasing alpha above a rounded body, which gets a gradient fill
     * and a secondary stroke, and places a filled triangle inside the body.
     */
    public static final void drawBoltShape(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        ComposeRecompose.drawBrushRect(drawScope2, brush2, ((long) Float.floatToRawIntBits(0.24f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.12f) & 4294967295L), ((long) Float.floatToRawIntBits(f * 0.52f) << 32) | (Float.floatToRawIntBits(f2 * 0.12f) & 4294967295L), ((long) Float.floatToRawIntBits(0.05f * f) << 32) | (Float.floatToRawIntBits(0.05f * f) & 4294967295L), 0.35f, null, 224);
        // The second bar is wider (66% against 52%) and more opaque (0.58 against 0.35) than the
        // one above it, and it overlaps the body's top by 2% of the height.
        ComposeRecompose.drawBrushRect(drawScope2, brush, ((long) Float.floatToRawIntBits(0.17f * f) << 32) | (Float.floatToRawIntBits(0.23f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(0.66f * f) << 32) | (Float.floatToRawIntBits(0.14f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(0.06f * f) << 32) | (Float.floatToRawIntBits(0.06f * f) & 4294967295L), 0.58f, null, 224);
        List list = ChannelFactory.listOf(new Color2[]{new Color2(Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.32f)), new Color2(ColorUtils.fromArgb(4278919449L))});
        Brush brushVerticalGradient = GlyphPaint.linearGradient(list, null, 0L, 9187343241974906880L);
        ComposeRecompose.drawBrushRect(drawScope2, brushVerticalGradient, ((long) Float.floatToRawIntBits(0.1f * f) << 32) | (Float.floatToRawIntBits(0.35f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(0.8f * f) << 32) | (Float.floatToRawIntBits(0.52f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(0.12f * f) << 32) | (Float.floatToRawIntBits(0.12f * f) & 4294967295L), 0.0f, null, 240);
        ComposeRecompose.drawBrushRect(drawScope2, brush2, ((long) Float.floatToRawIntBits(0.1f * f) << 32) | (Float.floatToRawIntBits(0.35f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(0.8f * f) << 32) | (Float.floatToRawIntBits(0.52f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(0.12f * f) << 32) | (Float.floatToRawIntBits(0.12f * f) & 4294967295L), 0.0f, GlyphPaint.stroke(f * 0.065f, 0.0f, 0, 0, null, 30, null), 208);
        Path pathCreate = AndroidPath_androidKt.Path();
        pathCreate.moveTo(0.43f * f, 0.5f * f2);
        pathCreate.lineTo(f * 0.61f, 0.61f * f2);
        pathCreate.lineTo(0.43f * f, 0.72f * f2);
        pathCreate.close();
        ComposeRecompose.drawBrushPath(drawScope2, pathCreate, brush, 0.0f, null, 60);
    }

    /**
     * Draws three rows, each with a track, a filled part, a knob and a highlight dot. Each entry
     * holds the row's height fraction, the filled fraction of the width, and whether the knob uses
     * the primary brush.
     */
    public static final void drawDotRow(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        for (Object obj : ChannelFactory.listOf(new ColorStop[]{new ColorStop(Float.valueOf(0.24f), Float.valueOf(0.34f), Boolean.TRUE), new ColorStop(Float.valueOf(0.5f), Float.valueOf(0.66f), Boolean.TRUE), new ColorStop(Float.valueOf(0.76f), Float.valueOf(0.4f), Boolean.FALSE)})) {
            ColorStop colorStop = (ColorStop) obj;
            float fFloatValue = ((Number) colorStop.first).floatValue();
            float fFloatValue2 = ((Number) colorStop.second).floatValue();
            boolean zBooleanValue = (Boolean) colorStop.third;
            float f3 = fFloatValue * f2;
            // The track always spans 14% to 86% of the width with the secondary brush. The primary
            // fill drawn over it ends at the row's fraction, so the second row (0.66) reads as the
            // fullest.
            ComposeRecompose.drawBrushOval(drawScope2, brush2, ((long) Float.floatToRawIntBits(0.14f * f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), ((long) Float.floatToRawIntBits(0.86f * f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), f * 0.065f, 0.0f, 480);
            ComposeRecompose.drawBrushOval(drawScope2, brush, ((long) Float.floatToRawIntBits(0.14f * f) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), ((long) Float.floatToRawIntBits(f * fFloatValue2) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), f * 0.075f, 0.0f, 480);
            // The knob is centred at the fill's end with a radius of 9.5% of the width. The third
            // row's flag is false, so its knob uses the secondary brush.
            ComposeRecompose.drawBrushLine(drawScope2, zBooleanValue ? brush : brush2, f * 0.095f, ((long) Float.floatToRawIntBits(f * fFloatValue2) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L), null, 120);
            // The highlight is offset up and left by 2.5% of each axis from the knob centre. For f
            // = f2 = 100 in the middle row, the knob is at (66,50) and the highlight at
            // (63.5,47.5).
            ComposeRecompose.drawColorDot(drawScope2, Color2.withAlpha(Color2.baseColor, 0.7f), f * 0.03f, ((long) Float.floatToRawIntBits((fFloatValue2 - 0.025f) * f) << 32) | (Float.floatToRawIntBits(f3 - 0.025f * f2) & 4294967295L), 120);
        }
    }

    /**
     * Builds a four-pointed star centred at (f, f2) with point distance f3. Each quadratic segment
     * uses the centre as its control point, so the sides curve inward. For centre (10,10) and f3 =
     * 4, the tips are (10,6), (14,10), (10,14) and (6,10).
     */
    public static final Path createCrossPath(float f, float f2, float f3) {
        Path pathCreate = AndroidPath_androidKt.Path();
        pathCreate.moveTo(f, f2 - f3);
        pathCreate.quadraticTo(f, f2, f + f3, f2);
        pathCreate.quadraticTo(f, f2, f, f2 + f3);
        pathCreate.quadraticTo(f, f2, f - f3, f2);
        pathCreate.quadraticTo(f, f2, f, f2 - f3);
        pathCreate.close();
        return pathCreate;
    }

    /**
     * Draws a curved secondary stroke over the box from (15%,22%) of size 70%×66%, passing 20 and
     * 140 as its first two values. Over it goes a vertical primary shaft from 70% up to 20% of the
     * height, topped by an open chevron.
     */
    public static final void drawTrailingStripe(DrawScope drawScope2, float f, float f2, Brush brush, Brush brush2) {
        ComposeRecompose.drawGlowRect(drawScope2, brush2, 20.0f, 140.0f, ((long) Float.floatToRawIntBits(0.15f * f) << 32) | (Float.floatToRawIntBits(0.22f * f2) & 4294967295L), ((long) Float.floatToRawIntBits(0.7f * f) << 32) | (Float.floatToRawIntBits(0.66f * f2) & 4294967295L), GlyphPaint.stroke(0.08f * f, 0.0f, 1, 0, null, 26, null));
        // The shaft and chevron share this width, so the head and the line meet at the same
        // thickness.
        float strokeWidth = f * 0.1f;
        ComposeRecompose.drawBrushOval(drawScope2, brush, ((long) Float.floatToRawIntBits(0.5f * f) << 32) | (Float.floatToRawIntBits(f2 * 0.7f) & 4294967295L), ((long) Float.floatToRawIntBits(0.5f * f) << 32) | (Float.floatToRawIntBits(0.2f * f2) & 4294967295L), strokeWidth, 0.0f, 480);
        Path pathCreate = AndroidPath_androidKt.Path();
        pathCreate.moveTo(0.28f * f, 0.4f * f2);
        pathCreate.lineTo(0.5f * f, 0.17f * f2);
        pathCreate.lineTo(0.72f * f, 0.4f * f2);
        ComposeRecompose.drawBrushPath(drawScope2, pathCreate, brush, 0.0f, GlyphPaint.stroke(strokeWidth, 0.0f, 1, 1, null, 18, null), 52);
    }
}
