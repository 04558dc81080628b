/*
 * Compose content lambda that emits one Box-layout node around a player info row. The box is
 * capped in width, given a layer block keyed on startX and endX, animated in size and clipped to
 * the shape. It is then filled with a three-stop gradient, outlined with a gradient border whose
 * alpha follows endX, shadowed according to elevation, and padded. Both graphics lambdas are
 * remembered in the composer's slot table, so they are rebuilt only when their inputs change. When
 * the composer reports nothing to do, the whole group is skipped.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GradientBackdropContent implements Function2 {
    public final float elevation;
    public final float endX;
    public final InfoRowData info;
    public final Shape shape;
    public final float startX;

    public GradientBackdropContent(float startX, float endX, Shape cornerShapes, InfoRowData infoRowData, float elevation) {
        this.startX = startX;
        this.endX = endX;
        this.shape = cornerShapes;
        this.info = infoRowData;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // When the low two bits of flags are exactly 2, changedFlags is false, and shouldExecute
        // may then return false so the body is skipped through skipToGroupEnd.
        boolean changedFlags = (flags & 3) != 2;
        int forceBit = flags & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(changedFlags, forceBit)) {
            // NaN leaves the minimum width unset, while 540 caps the maximum.
            Modifier m = ModifierUtils.widthIn(ModifierCompanion.DEFAULT, Float.NaN, 540);
            float f = this.startX;
            boolean c = composerImpl.changed(f);
            float f2 = this.endX;
            boolean c2 = c | composerImpl.changed(f2);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Cached layer block, rebuilt only when startX or endX changes
            if (c2 || remembered == empty) {
                remembered = new GradientStartFunction(f, f2);
                composerImpl.updateRememberedValue(remembered);
            }
            // Modifier order matters here. The layer comes first, then the size animation with a
            // tween spec, then the clip, so the background and border added after clipping are
            // drawn inside the shape.
            Modifier animated = ContentSizeModifiers.animateSize(GraphicsModifiers.withLayer(m, (Function1) remembered), ModifierOps.tweenSpec(320, 2, Easings.DEFAULT));
            Shape cornerShapes = this.shape;
            Modifier clipped = ModifierOps.clip(animated, cornerShapes);
            // Three fixed colors form the background gradient, in the order listed.
            long firstColor = GraphicsModifiers.colorOf(3591509789L);
            Color2 first = new Color2(firstColor);
            long secondColor = GraphicsModifiers.colorOf(3290112555L);
            Color2 second = new Color2(secondColor);
            long thirdColor = GraphicsModifiers.colorOf(3474069277L);
            Modifier background = GraphicsModifiers.background(clipped, ComposerEmpty2.gradientOf(ChannelFactory.listOf(new Color2[]{first, second, new Color2(thirdColor)})), cornerShapes, 4);
            InfoRowData infoRowData = this.info;
            // Tint alpha grows with endX: 0 gives 0.55, 0.5 gives 0.725 and 1 gives 0.9.
            long tintColor = Color2.withAlpha(infoRowData.color, 0.35f * f2 + 0.55f);
            Color2 tint = new Color2(tintColor);
            long baseColor = Color2.BASE_COLOR;
            // Highlight alpha also follows endX: 0 gives 0.24 and 1 gives 0.6. The third border
            // stop uses a fixed alpha of 0.14.
            long highlightColor = Color2.withAlpha(baseColor, f2 * 0.36f + 0.24f);
            Color2 highlight = new Color2(highlightColor);
            long fadeColor = Color2.withAlpha(baseColor, 0.14f);
            // The border is 1 wide, and its gradient runs tint, then highlight, then fade, using
            // the same shape as the clip.
            Modifier bordered = BorderModifiers.border(background, 1, ComposerEmpty2.gradientOf(ChannelFactory.listOf(new Color2[]{tint, highlight, new Color2(fadeColor)})), cornerShapes);
            float f3 = this.elevation;
            boolean c3 = composerImpl.changed(f3);
            Object remembered2 = composerImpl.rememberedValue();
            // This second remembered block is keyed only on elevation and feeds the shadow
            // modifier.
            if (c3 || remembered2 == empty) {
                remembered2 = new GradientEndFunction(f3);
                composerImpl.updateRememberedValue(remembered2);
            }
            Modifier padded = ModifierUtil.padding(ShadowModifiers.withShadow(bordered, (Function1) remembered2), 12, 7);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(ContextHolder.DEFAULT_ALIGNMENT, false);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XOR-ing its upper and lower
            // halves.
            int i = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap state = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
            // Node emission must keep this order: start, create or reuse, apply the setters,
            // render the children, then endNode. Skipping endNode would leave the composer's group
            // stack unbalanced.
            composerImpl.startReusableNode();
            // A new node is created only while inserting; later recompositions reuse the existing
            // node.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.update(policy, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.update(state, composerImpl, ComposeNodeFactories.SET_LOCAL_MAP);
            ComposeNodeUpdater.updateKey(composerImpl, i, ComposeNodeFactories.SET_KEY_HASH);
            ComposeNodeUpdater.runUpdate(composerImpl, ComposeNodeFactories.ON_ATTACH);
            ComposeNodeUpdater.update(materialized, composerImpl, ComposeNodeFactories.SET_MODIFIER);
            // The info row's primary text, color and secondary text are composed as the box's
            // child, between the setters and endNode.
            PlayerUi.render(infoRowData.primary, infoRowData.color, infoRowData.secondary, composerImpl, 0);
            composerImpl.endNode();
        } else {
            // When nothing changed, the composer keeps the previous output for this group.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
