/*
 * Draws a subscription renewal card inside a BoxWithConstraints scope and picks a wide row layout
 * or a compact column layout from the available width. RenewalScreen receives every input once
 * through its constructor, and its invoke method is the composable body that Compose calls with
 * the scope, the composer and a change bitmask. Both layouts show the same parts: a gradient card
 * clipped to the given shape, a tinted message badge, a heading, an expiry sentence built from the
 * playlist name and expiry date, the renewal QR bitmap, and a flow row of action content built
 * from the stored handlers and focus requesters. Every layout node is emitted by hand with the
 * same sequence: start, create or reuse, set properties, end.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the card's inputs in final fields and acts as the three-argument composable lambda, so the
 * same instance can be invoked again on every recomposition.
 */
public final class RenewalScreen implements Function3 {
    /**
     * Card shape. It clips the card and shapes both its gradient background and its gradient
     * border. It is not the local shape in invoke, which comes from ShapeHolder.
     */
    public final Shape shape;
    /**
     * Shown inside a black rounded box in both layouts and wrapped with asImageBitmap on each
     * composition.
     */
    public final Bitmap qrBitmap;
    /**
     * Replaced by Active Line in the expiry sentence when null or blank.
     */
    public final String playlistName;
    /**
     * Inserted into the sentence by plain string concatenation with no formatting, so a null value
     * appears as the text null.
     */
    public final String expiryDate;
    /**
     * Shown inside the tinted badge, the first item of the details in both layouts.
     */
    public final String message;
    /**
     * This field and the other two FocusRequester fields are only forwarded to the action content
     * lambdas built for the flow row.
     */
    public final FocusRequester onRenew;
    public final Function0 onClose;
    /**
     * Only the wide layout's action content receives this flag; the compact branch does not read
     * it.
     */
    public final boolean showQr;
    public final Function0 onSettings;
    public final FocusRequester onRetry;
    public final FocusRequester onOpenWhatsApp;
    /**
     * Context and packageName reach only the action content, passed on untouched.
     */
    public final Context context;
    public final String packageName;

    /**
     * Stores each argument in its matching field by reference, with no checks.
     */
    public RenewalScreen(Shape cornerShapes, Bitmap bitmap, String str, String str2, String str3, FocusRequester callback, Function0 clickHandler, boolean z, Function0 clickHandler2, FocusRequester callback2, FocusRequester callback3, Context context, String str4) {
        this.shape = cornerShapes;
        this.qrBitmap = bitmap;
        this.playlistName = str;
        this.expiryDate = str2;
        this.message = str3;
        this.onRenew = callback;
        this.onClose = clickHandler;
        this.showQr = z;
        this.onSettings = clickHandler2;
        this.onRetry = callback2;
        this.onOpenWhatsApp = callback3;
        this.context = context;
        this.packageName = str4;
    }

    /**
     * obj is the BoxWithConstraintsScope, obj2 the composer and obj3 the change bitmask. The
     * method always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // This local shares the field's name but holds ShapeHolder.shape. It shapes the black fill
        // behind the QR image, while this.shape shapes the whole card.
        Shape shape = ShapeHolder.shape;
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        ComposerImpl composerImpl = (ComposerImpl) obj2;
        int intValue = (Integer) obj3;
        Alignment alignmentTop = ContextHolder.alignmentTop;
        Alignment alignmentCenter = ContextHolder.alignmentCenter;
        Alignment.Horizontal horizontalStart = ContextHolder.horizontalStart;
        // When the caller has not reported whether the scope changed (the 2 and 4 bits are both
        // clear), ask the composer. Changed sets 4 and unchanged sets 2, so an incoming 0 with an
        // unchanged scope becomes 2.
        if ((intValue & 6) == 0) {
            intValue |= composerImpl.changed(BoxWithConstraints) ? 4 : 2;
        }
        // A skip is only possible when intValue & 19 equals 18: the scope is unchanged (2), the 16
        // bit is set and the 1 bit is clear. With intValue 2 from the step above, 2 & 19 is 2, so
        // the body runs. When shouldExecute returns false, the else branch skips the whole group.
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            float maxWidth = new BoxConstraintsScope(BoxWithConstraints).maxWidth();
            int widthDelta = ConstraintsUtil.widthDelta(maxWidth, 560);
            // The fields are read into locals once, and both branches use them.
            Shape cornerShapes = this.shape;
            Bitmap bitmap = this.qrBitmap;
            String str = this.playlistName;
            String str2 = this.expiryDate;
            String str3 = this.message;
            FocusRequester callback = this.onRenew;
            Function0 clickHandler = this.onClose;
            Function0 clickHandler2 = this.onSettings;
            FocusRequester callback2 = this.onRetry;
            FocusRequester callback3 = this.onOpenWhatsApp;
            Context context = this.context;
            String str4 = this.packageName;
            Modifier.Companion companion = Modifier.Companion;
            // The layout is picked from the constraints' maximum width checked against 560. A
            // non-negative widthDelta selects the side-by-side row. Any negative value selects the
            // stacked column.
            if (widthDelta >= 0) {
                // wide layout: QR code beside the renewal details
                composerImpl.startReplaceGroup(-1667740007);
                // The modifier order matters. Clipping first keeps the gradient inside
                // cornerShapes, the 1.5 border is drawn over that, and padding goes last so it
                // insets the content inside the border.
                Modifier clip = ComposeHelpers.clip(ModifierUtils.sized(companion, 320, 760), cornerShapes);
                long j = ThemePalettes.getPalette().primary;
                Color2 color2 = new Color2(j);
                long primaryContainerColor = ThemePalettes.getPrimaryContainerColor();
                // The background gradient runs from the palette's primary color to the primary
                // container color, shaped by cornerShapes.
                Modifier backgroundBrush = ColorUtils.backgroundBrush(clip, ComposerEmpty2.linearGradient(ListUtils.asList(new Color2[]{color2, new Color2(primaryContainerColor)}), 0L, 0L, 14), cornerShapes, 4);
                long j2 = ThemePalettes.goldColor;
                Color2 color22 = new Color2(j2);
                long j3 = Color2.withAlpha(ThemePalettes.getPalette().secondary, 0.7f);
                // The border gradient runs from goldColor to the palette's secondary color taken
                // through withAlpha with 0.7.
                Modifier borderBrush = FlowCollector2.borderBrush(backgroundBrush, (float) 1.5d, ComposerEmpty2.linearGradient(ListUtils.asList(new Color2[]{color22, new Color2(j3)}), 0L, 0L, 14), cornerShapes);
                Modifier paddingXY = ShapeUtils.paddingXY(borderBrush, 24, 20);
                Alignment.Vertical verticalCenter = ContextHolder.verticalCenter;
                // Outer row: the QR column and the details column sit side by side, 22 apart and
                // vertically centered.
                RowMeasurePolicy rowMeasurePolicy = SegmentedPrefs.rowMeasurePolicy(ArrangementKt.spacedBy(22), verticalCenter, composerImpl, 54);
                // fold the 64-bit composite key hash into an int
                long keyHash = composerImpl.getCompositeKeyHashCode();
                int i = (int) (keyHash ^ keyHash >>> 32);
                CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializeModifier = ComposedKt.materializeModifier(composerImpl, paddingXY);
                Function0 nodeFactory = ComposeNodeFactories.Constructor;
                // Opens the row node. On first composition (inserting) a new node is created from
                // the factory; later passes reuse the node already in this slot, and the setters
                // below update it.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // The setters run in a fixed order: measure policy, composition locals, key hash,
                // init, then modifier. Each one targets the node just opened, so none of them may
                // move above startReusableNode.
                ComposeRecompose.set(rowMeasurePolicy, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeRecompose.set(currentCompositionLocalMap, composerImpl, ComposeNodeFactories.SetResolvedCompositionLocals);
                Function2 setCompositeKeyHash = ComposeNodeFactories.SetCompositeKeyHash;
                ComposeRecompose.setKeyHash(composerImpl, Integer.valueOf(i), setCompositeKeyHash);
                Function1 initNode = ComposeNodeFactories.InitNode;
                ComposeRecompose.init(composerImpl, initNode);
                ComposeRecompose.set(materializeModifier, composerImpl, ComposeNodeFactories.SetModifier);
                // The left column stacks the QR box and its caption, start aligned and 6 apart. It
                // has no modifier of its own, so the bare companion is materialized.
                ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(ArrangementKt.spacedBy(6), horizontalStart, composerImpl, 54);
                long keyHash2 = composerImpl.getCompositeKeyHashCode();
                // Folding example: a key hash of 0x0000000500000003 gives 5 XOR 3, which is 6.
                int i2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializeModifier2 = ComposedKt.materializeModifier(composerImpl, companion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeRecompose.set(columnMeasurePolicy, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeRecompose.set(currentCompositionLocalMap2, composerImpl, ComposeNodeFactories.SetResolvedCompositionLocals);
                ComposeOutlines.setKeyHashAndInit(i2, composerImpl, setCompositeKeyHash, composerImpl, initNode);
                ComposeRecompose.set(materializeModifier2, composerImpl, ComposeNodeFactories.SetModifier);
                // QR frame size in the wide layout is 126; the compact layout uses 120.
                Modifier padding = ModifierUtils.padded(companion, 126);
                float qrCorner = 16;
                // The QR frame is clipped to a 16-corner rounded shape, filled black under
                // ShapeHolder.shape, then given a 2-wide goldColor border with the same 16
                // corners.
                Modifier border = FlowCollector2.border(ColorUtils.backgroundColor(ComposeHelpers.clip(padding, RoundedCornerShapes.roundedShape(qrCorner)), Color2.Black, shape), 2, j2, RoundedCornerShapes.roundedShape(qrCorner));
                float spacing = 8;
                // The 8 of inner padding keeps the bitmap clear of the border. The same 8 later
                // spaces the details column.
                Modifier paddingAll = ShapeUtils.paddingAll(border, spacing);
                MeasurePolicy boxMeasurePolicy = BoxAlignment.boxMeasurePolicy(alignmentCenter, false);
                long keyHash3 = composerImpl.getCompositeKeyHashCode();
                int i3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                CompositionLocalMap currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializeModifier3 = ComposedKt.materializeModifier(composerImpl, paddingAll);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeRecompose.set(boxMeasurePolicy, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeRecompose.set(currentCompositionLocalMap3, composerImpl, ComposeNodeFactories.SetResolvedCompositionLocals);
                ComposeOutlines.setKeyHashAndInit(i3, composerImpl, setCompositeKeyHash, composerImpl, initNode);
                ComposeRecompose.set(materializeModifier3, composerImpl, ComposeNodeFactories.SetModifier);
                ComposeHelpers.drawImage(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), "WhatsApp Renewal QR", ModifierUtils.contentModifier, composerImpl, 432);
                // Closes the QR box, so the caption below becomes its sibling in the left column.
                composerImpl.endNode();
                CompositionLocal compositionLocal = LogConfig.CONFIG;
                // The caption under the QR uses the font family from the AppStrings value consumed
                // from LogConfig.CONFIG, in goldColor with bold weight.
                TextKt.Text("Scan to Renew", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(compositionLocal)).fontFamily, j2, 0L, ColorPalette.boldWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl, 6, 0, 131070);
                // Closes the left column, so the weighted details column that follows becomes the
                // second child of the row.
                composerImpl.endNode();
                // The weight element only accepts a weight greater than zero; 1.0 passes.
                if (!(1.0f > 0.0f)) {
                    PreconditionUtil.requireValid("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill true gives this column all the row width left after the
                // QR column.
                Modifier fontWeightSpec = new LayoutWeightElement(1.0f, true);
                // Details column: children centered horizontally and spaced 8 apart.
                ColumnMeasurePolicy columnMeasurePolicy2 = ColumnLayout.columnMeasurePolicy(ArrangementKt.spacedBy(spacing), ContextHolder.horizontalCenter, composerImpl, 6);
                long keyHash4 = composerImpl.getCompositeKeyHashCode();
                int i4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                CompositionLocalMap currentCompositionLocalMap4 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializeModifier4 = ComposedKt.materializeModifier(composerImpl, fontWeightSpec);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeRecompose.set(columnMeasurePolicy2, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeRecompose.set(currentCompositionLocalMap4, composerImpl, ComposeNodeFactories.SetResolvedCompositionLocals);
                ComposeOutlines.setKeyHashAndInit(i4, composerImpl, setCompositeKeyHash, composerImpl, initNode);
                ComposeRecompose.set(materializeModifier4, composerImpl, ComposeNodeFactories.SetModifier);
                // Badge styling: goldColor taken through withAlpha with 0.18 as fill and with 0.65
                // as a 1-wide border, both on the default rounded shape, then padded 10 and 3.
                Modifier background = ColorUtils.backgroundColor(companion, Color2.withAlpha(j2, 0.18f), RoundedCornerShapes.createDefaultShape());
                Modifier border2 = FlowCollector2.border(background, 1, Color2.withAlpha(j2, 0.65f), RoundedCornerShapes.createDefaultShape());
                float badgePadding = 10;
                Modifier paddingXY2 = ShapeUtils.paddingXY(border2, badgePadding, 3);
                MeasurePolicy boxMeasurePolicy2 = BoxAlignment.boxMeasurePolicy(alignmentTop, false);
                long keyHash5 = composerImpl.getCompositeKeyHashCode();
                int i5 = (int) (keyHash5 ^ keyHash5 >>> 32);
                CompositionLocalMap currentCompositionLocalMap5 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializeModifier5 = ComposedKt.materializeModifier(composerImpl, paddingXY2);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeRecompose.set(boxMeasurePolicy2, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeRecompose.set(currentCompositionLocalMap5, composerImpl, ComposeNodeFactories.SetResolvedCompositionLocals);
                ComposeOutlines.setKeyHashAndInit(i5, composerImpl, setCompositeKeyHash, composerImpl, initNode);
                ComposeRecompose.set(materializeModifier5, composerImpl, ComposeNodeFactories.SetModifier);
                // The message uses the body weight and a size from ThemePrefs.scaled(0.9), in
                // goldColor.
                TextKt.Text(str3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(compositionLocal)).fontFamily, j2, 0L, ColorPalette.bodyWeight, null, null, ThemePrefs.scaled(0.9d), null, 0L, null, 16777082), composerImpl, 0, 0, 131070);
                // Closes the badge box. The heading and the expiry sentence follow as siblings in
                // the details column.
                composerImpl.endNode();
                TextKt.Text("Upcoming Subscription Renewal", null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(compositionLocal)).title, ThemePalettes.mutedTextColor, 0L, ColorPalette.normalWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl, 6, 24960, 110590);
                // A null, empty or blank name such as three spaces becomes Active Line.
                String str5 = StringUtils.isNullOrBlank(str) ? "Active Line" : str;
                // With a playlist named Sports, the sentence starts Your playlist 'Sports' expires
                // on, followed by expiryDate and the fixed renewal wording.
                TextKt.Text("Your playlist '" + str5 + "' expires on " + str2 + ". Renew early via WhatsApp (whatsapp.renewal.example) or switch playlists in Settings.", null, 0L, 0L, null, 0L, null, 0L, 2, false, 3, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(compositionLocal)).caption, ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 24960, 110590);
                // The action content goes in a flow row spaced 10 in both directions.
                // PlaybackOverlayContent receives the handlers, focus requesters, showQr, context
                // and packageName in this order.
                FlowLayouts.flowRow(null, ArrangementKt.spacedBy(badgePadding), ArrangementKt.spacedBy(badgePadding), null, 0, 0, ComposeHelpers.rememberComposableLambda(-968218408, new PlaybackOverlayContent(callback, clickHandler, this.showQr, clickHandler2, callback2, callback3, context, str4), composerImpl), composerImpl, 1573296, 57);
                // The weighted details column and the outer row are still open here, together with
                // the replace group started above, when GroupEnds.finish is called.
                GroupEnds.finish(composerImpl, true, true, false);
            } else {
                // compact layout: details stacked above the QR code
                composerImpl.startReplaceGroup(-1660785901);
                // The compact card uses sizes 290 and 460 and slightly smaller padding (20 and
                // 18), but the same gradients and border as the wide card.
                Modifier clip4 = ComposeHelpers.clip(ModifierUtils.sized(companion, 290, 460), cornerShapes);
                long j4 = ThemePalettes.getPalette().primary;
                Color2 color23 = new Color2(j4);
                long primaryContainerColor2 = ThemePalettes.getPrimaryContainerColor();
                Modifier backgroundBrush2 = ColorUtils.backgroundBrush(clip4, ComposerEmpty2.linearGradient(ListUtils.asList(new Color2[]{color23, new Color2(primaryContainerColor2)}), 0L, 0L, 14), cornerShapes, 4);
                long j5 = ThemePalettes.goldColor;
                Color2 color24 = new Color2(j5);
                long j6 = Color2.withAlpha(ThemePalettes.getPalette().secondary, 0.7f);
                Modifier borderBrush2 = FlowCollector2.borderBrush(backgroundBrush2, (float) 1.5d, ComposerEmpty2.linearGradient(ListUtils.asList(new Color2[]{color24, new Color2(j6)}), 0L, 0L, 14), cornerShapes);
                Modifier paddingXY3 = ShapeUtils.paddingXY(borderBrush2, 20, 18);
                float badgePadding2 = 10;
                // A single column holds every child, start aligned and spaced 10 apart.
                ColumnMeasurePolicy columnMeasurePolicy3 = ColumnLayout.columnMeasurePolicy(ArrangementKt.spacedBy(badgePadding2), horizontalStart, composerImpl, 54);
                long keyHash6 = composerImpl.getCompositeKeyHashCode();
                int i6 = (int) (keyHash6 ^ keyHash6 >>> 32);
                CompositionLocalMap currentCompositionLocalMap6 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializeModifier6 = ComposedKt.materializeModifier(composerImpl, paddingXY3);
                Function0 nodeFactory2 = ComposeNodeFactories.Constructor;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory2);
                } else {
                    composerImpl.useNode();
                }
                ComposeRecompose.set(columnMeasurePolicy3, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeRecompose.set(currentCompositionLocalMap6, composerImpl, ComposeNodeFactories.SetResolvedCompositionLocals);
                Function2 setCompositeKeyHash2 = ComposeNodeFactories.SetCompositeKeyHash;
                ComposeRecompose.setKeyHash(composerImpl, Integer.valueOf(i6), setCompositeKeyHash2);
                Function1 initNode2 = ComposeNodeFactories.InitNode;
                ComposeRecompose.init(composerImpl, initNode2);
                ComposeRecompose.set(materializeModifier6, composerImpl, ComposeNodeFactories.SetModifier);
                // The badge repeats the wide layout's styling: goldColor taken through withAlpha
                // with 0.18 as fill and 0.65 as border, padded 10 and 3.
                Modifier paddingXY4 = ShapeUtils.paddingXY(FlowCollector2.border(ColorUtils.backgroundColor(companion, Color2.withAlpha(j5, 0.18f), RoundedCornerShapes.createDefaultShape()), 1, Color2.withAlpha(j5, 0.65f), RoundedCornerShapes.createDefaultShape()), badgePadding2, 3);
                MeasurePolicy boxMeasurePolicy3 = BoxAlignment.boxMeasurePolicy(alignmentTop, false);
                long keyHash7 = composerImpl.getCompositeKeyHashCode();
                int i7 = (int) (keyHash7 ^ keyHash7 >>> 32);
                CompositionLocalMap currentCompositionLocalMap7 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializeModifier7 = ComposedKt.materializeModifier(composerImpl, paddingXY4);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory2);
                } else {
                    composerImpl.useNode();
                }
                ComposeRecompose.set(boxMeasurePolicy3, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeRecompose.set(currentCompositionLocalMap7, composerImpl, ComposeNodeFactories.SetResolvedCompositionLocals);
                ComposeOutlines.setKeyHashAndInit(i7, composerImpl, setCompositeKeyHash2, composerImpl, initNode2);
                ComposeRecompose.set(materializeModifier7, composerImpl, ComposeNodeFactories.SetModifier);
                CompositionLocal compositionLocal2 = LogConfig.CONFIG;
                TextKt.Text(str3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(compositionLocal2)).fontFamily, j5, 0L, ColorPalette.bodyWeight, null, null, ThemePrefs.scaled(0.9d), null, 0L, null, 16777082), composerImpl, 0, 0, 131070);
                // Closes the badge, so the heading, QR box and sentence follow as siblings in the
                // column.
                composerImpl.endNode();
                // The heading uses the subtitle style here, where the wide layout uses the title
                // style.
                TextKt.Text("Upcoming Subscription Renewal", null, 0L, 0L, null, 0L, BoxAlignmentHolder.none(), 0L, 0, false, 0, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(compositionLocal2)).subtitle, ThemePalettes.mutedTextColor, 0L, ColorPalette.normalWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl, 6, 0, 130046);
                // Here the QR box comes after the heading, stacked in the column instead of beside
                // the details.
                Modifier padding2 = ModifierUtils.padded(companion, 120);
                float qrCorner2 = 16;
                Modifier border4 = FlowCollector2.border(ColorUtils.backgroundColor(ComposeHelpers.clip(padding2, RoundedCornerShapes.roundedShape(qrCorner2)), Color2.Black, shape), 2, j5, RoundedCornerShapes.roundedShape(qrCorner2));
                float spacing2 = 8;
                Modifier paddingAll2 = ShapeUtils.paddingAll(border4, spacing2);
                MeasurePolicy boxMeasurePolicy4 = BoxAlignment.boxMeasurePolicy(alignmentCenter, false);
                long keyHash8 = composerImpl.getCompositeKeyHashCode();
                int i8 = (int) (keyHash8 ^ keyHash8 >>> 32);
                CompositionLocalMap currentCompositionLocalMap8 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializeModifier8 = ComposedKt.materializeModifier(composerImpl, paddingAll2);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory2);
                } else {
                    composerImpl.useNode();
                }
                ComposeRecompose.set(boxMeasurePolicy4, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeRecompose.set(currentCompositionLocalMap8, composerImpl, ComposeNodeFactories.SetResolvedCompositionLocals);
                ComposeOutlines.setKeyHashAndInit(i8, composerImpl, setCompositeKeyHash2, composerImpl, initNode2);
                ComposeRecompose.set(materializeModifier8, composerImpl, ComposeNodeFactories.SetModifier);
                ComposeHelpers.drawImage(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), "WhatsApp Renewal QR", ModifierUtils.contentModifier, composerImpl, 432);
                // Closes the QR box, leaving the column open for the sentence and the action row.
                composerImpl.endNode();
                // The same fallback as the wide layout: a null or blank name reads Active Line.
                String str6 = StringUtils.isNullOrBlank(str) ? "Active Line" : str;
                // A shorter sentence: with Sports it reads 'Sports' expires on, then expiryDate,
                // then a period.
                String str7 = "'" + str6 + "' expires on " + str2 + ".";
                TextKt.Text(str7, null, 0L, 0L, null, 0L, BoxAlignmentHolder.none(), 0L, 0, false, 0, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(compositionLocal2)).label, ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 0, 130046);
                // Actions are centered horizontally and spaced 8 in both directions.
                Arrangement.Horizontal horizontalArrangement = ArrangementKt.spacedBy(spacing2, Alignment.Companion.getCenterHorizontally());
                Arrangement.Vertical verticalArrangement = ArrangementKt.spacedBy(spacing2);
                // ChannelScreenContent receives the second Function0 field before the first (the
                // wide branch passes them the other way round) and gets no showQr. The flow row is
                // weighted 1 inside the column.
                FlowLayouts.flowRow(ModifierUtils.weighted(companion, 1.0f), horizontalArrangement, verticalArrangement, null, 0, 0, ComposeHelpers.rememberComposableLambda(1290231338, new ChannelScreenContent(callback, clickHandler2, clickHandler, callback2, callback3, context, str4), composerImpl), composerImpl, 1573302, 56);
                // Closes the outer column opened at the start of this branch, then ends the
                // compact replace group.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
        } else {
            // Reached when nothing relevant changed: the composer skips this group and keeps its
            // existing nodes.
            composerImpl.skipToGroupEnd();
        }
        // Both layout branches and the skip path return the same Unit value.
        return Unit.INSTANCE;
    }
}
