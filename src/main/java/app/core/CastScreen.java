/*
 * Renders a cast-picker card as a Compose content function. Invoking it with a Composer and change
 * flags emits one column of layout nodes: a header, an optional error banner, an optional stop
 * button, a scan header, the discovered devices and the hand-off buttons. Four State holders read
 * during composition decide which sections appear: the device list, the connected device, the
 * error text and the scanning flag. Button callbacks are remembered objects built from the scope,
 * client, context or request, and are rebuilt only when one of those inputs changes. Three icons
 * are built from path data on first use and kept in static fields.
 */
package app.core;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.selsara.app.data.model.PlaybackRequest;

import java.util.List;

/**
 * Holds every input as a final field so one instance can be handed to the composer as a content
 * lambda. Nothing is mutated after construction, and all rendering happens in invoke.
 */
public final class CastScreen implements Function2 {
    /**
     * Scope passed into the stop, rescan and device-list actions.
     */
    public final CoroutineScope viewModel;

    public final UpnpCastClient castManager;

    /**
     * Read as a List in the device-list branch; a null value would throw at isEmpty there.
     */
    public final State devicesState;

    /**
     * Holds the connected CastDevice or null. Null selects the plain cast icon in the header and
     * hides the stop button.
     */
    public final State connectedDeviceState;

    /**
     * May be null. The subtitle then falls back to a fixed string and the external-app button is
     * left out.
     */
    public final PlaybackRequest request;

    public final Context context;

    /**
     * Passed as the click action of the round close button in the header.
     */
    public final Function0 onClose;

    /**
     * Only its title field is read, for the first header text line.
     */
    public final AppContext playerState;

    /**
     * String or null; a null or blank value hides the error banner.
     */
    public final State errorState;

    /**
     * Unboxed straight to boolean in the scan header, so it must hold a non-null Boolean. True
     * shows a spinner in place of Rescan.
     */
    public final State scanningState;

    /**
     * stateHolder and stateHolder2 become the device list and connected device. stateHolder3 and
     * stateHolder4 become the error text and scanning flag. context2 becomes playerState.
     */
    public CastScreen(CoroutineScope coroutineScope, UpnpCastClient castClient, State stateHolder, State stateHolder2, PlaybackRequest request, Context context, Function0 clickHandler, AppContext context2, State stateHolder3, State stateHolder4) {
        this.viewModel = coroutineScope;
        this.castManager = castClient;
        this.devicesState = stateHolder;
        this.connectedDeviceState = stateHolder2;
        this.request = request;
        this.context = context;
        this.onClose = clickHandler;
        this.playerState = context2;
        this.errorState = stateHolder3;
        this.scanningState = stateHolder4;
    }

    /**
     * obj is the Composer and obj2 the change flags from the caller. The body either emits the
     * whole card or skips to the end of its group, and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // A value of 2 in the low two bits means the caller reports no change. For example, flags
        // 2 give changed false, while flags 3 or 0 give true.
        boolean changed = (iIntValue & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, iIntValue & 1)) {
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            // Bounds the card with sizeIn(320, 480) and then constrain with the shown limits,
            // before any padding or drawing is added.
            Modifier modifierConstrained = ModifierUtils.constrain(ModifierUtils.sizeIn(modifierCompanion, 320, 480), 0.0f, 600, 1);
            float baseSize = 18;
            // This 18 padding sits outside the clip, so it leaves a margin around the drawn card.
            // The same baseSize later sizes the close icon.
            Modifier modifierPadding = ModifierUtil.padding(modifierConstrained, baseSize);
            float cornerRadius = 28;
            // Order matters here. The clip comes before the rectangle-shaped fill, so the fill is
            // cut to the 28 rounded corners. The 1.5 border at 70 percent secondary colour uses
            // the same shape. The 22 padding, applied last, insets the content inside the border.
            Modifier modifierBorder = ModifierUtil.padding(FlowCollector2.border(BackgroundModifiers.background(ClipKt.clip(modifierPadding, RoundedCornerShapes.roundedShape(cornerRadius)), ThemePalettes.getPalette().primaryColor, RectangleShapeKt.getRectangleShape()), (float) 1.5d, Color2.copyAlpha(ThemePalettes.getPalette().secondaryColor, 0.7f), RoundedCornerShapes.roundedShape(cornerRadius)), 22);
            float spacing = 12;
            Arrangement.Vertical verticalArrangementSpacedBy = Arrangements.spacedBy(spacing);
            Alignment.Horizontal horizontalBias = AlignmentConstants.START;
            // Children of the card column are placed 12 apart and start-aligned.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(verticalArrangementSpacedBy, horizontalBias, composerImpl, 6);
            // the 64-bit composite key hash is folded into an int
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // Example: a hash of 0x0000000100000002 folds to 1 xor 2 = 3, the int handed to the
            // node's key-hash setter.
            int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposeModifiers.materializeModifier(composerImpl, modifierBorder);
            UiNodeDefaults.INSTANCE.getClass();
            Function0 composeNodeFactory = ComposeNodeFactories.CONSTRUCTOR;
            // Every layout below repeats this emission pattern: start the node, create it on first
            // insertion or reuse it on recomposition, then set the measure policy, locals, key
            // hash, init and modifier. Each startNode must be balanced by an endNode. This outer
            // column stays open until the end of the body.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeNodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 composeNodeSetter = ComposeNodeFactories.SET_MEASURE_POLICY;
            // The factory and these setters are captured once here and reused for every nested
            // node, so all layouts in the card share one node factory.
            ComposeNodeUpdater.set(columnPolicy, composerImpl, composeNodeSetter);
            Function2 composeNodeSetter2 = ComposeNodeFactories.SET_LOCALS;
            ComposeNodeUpdater.set(currentCompositionLocalMap, composerImpl, composeNodeSetter2);
            Integer keyHashValue = keyHashCode;
            Function2 composeNodeSetter3 = ComposeNodeFactories.SET_KEY_HASH;
            ComposeNodeUpdater.update(composerImpl, keyHashValue, composeNodeSetter3);
            Function1 composeNodeInit = ComposeNodeFactories.NODE_INIT;
            ComposeNodeUpdater.initialize(composerImpl, composeNodeInit);
            Function2 composeNodeSetter4 = ComposeNodeFactories.SET_MODIFIER;
            ComposeNodeUpdater.set(modifierMaterializeModifier, composerImpl, composeNodeSetter4);

            // header row
            Modifier modifierWeight = ModifierUtils.weight(modifierCompanion, 1.0f);
            Arrangement.Horizontal horizontalArrangement = Arrangements.START;
            Alignment.Vertical centerVertically = AlignmentConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(horizontalArrangement, centerVertically, composerImpl, 54);
            long keyHash2 = composerImpl.getCompositeKeyHashCode();
            int keyHashCode2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposeModifiers.materializeModifier(composerImpl, modifierWeight);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeNodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy, composerImpl, composeNodeSetter);
            ComposeNodeUpdater.set(currentCompositionLocalMap2, composerImpl, composeNodeSetter2);
            // Does in one call what the column above does with separate update and initialize
            // calls, using the same key-hash setter and init function.
            ComposeRecompose.updateCompositeKeyHash(keyHashCode2, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
            ComposeNodeUpdater.set(modifierMaterializeModifier2, composerImpl, composeNodeSetter4);
            // The inner row spaces the status icon and the text column 10 apart. The two endNode
            // calls after the subtitle close the text column and this row, leaving the header row
            // open for the close button.
            MeasurePolicy rowPolicy2 = RowLayout.measurePolicy(Arrangements.spacedBy(10), centerVertically, composerImpl, 54);
            long keyHash3 = composerImpl.getCompositeKeyHashCode();
            int keyHashCode3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            CompositionLocalMap currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier3 = ComposeModifiers.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeNodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy2, composerImpl, composeNodeSetter);
            ComposeNodeUpdater.set(currentCompositionLocalMap3, composerImpl, composeNodeSetter2);
            ComposeRecompose.updateCompositeKeyHash(keyHashCode3, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
            ComposeNodeUpdater.set(modifierMaterializeModifier3, composerImpl, composeNodeSetter4);
            State connectedState = this.connectedDeviceState;
            ImageVector statusIcon;
            // A connected device selects the cast-connected glyph; otherwise the shared plain cast
            // icon is used.
            if (connectedState.getValue() != null) {
                statusIcon = ActivityContext.castConnectedIcon;
                // The vector is built once from path data in a 24 by 24 viewport and stored in a
                // static field. Every later composition and every instance reuses that same
                // ImageVector.
                if (statusIcon == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.CastConnected", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColor solidColorBrush = Color2.solidColor(Color2.BLACK);
                    PathBuilder pathBuilder2 = new PathBuilder();
                    pathBuilder2.moveTo(19.0f, 16.0f);
                    pathBuilder2.lineTo(19.0f, 8.0f);
                    pathBuilder2.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    pathBuilder2.lineTo(6.0f, 7.0f);
                    pathBuilder2.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    pathBuilder2.verticalLineToRelative(0.63f);
                    pathBuilder2.curveToRelative(3.96f, 1.28f, 7.09f, 4.41f, 8.37f, 8.37f);
                    pathBuilder2.lineTo(18.0f, 17.0f);
                    pathBuilder2.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    ComposeRecompose.addSegment(pathBuilder2, 21.0f, 3.0f, 3.0f, 3.0f);
                    pathBuilder2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder2.verticalLineToRelative(2.0f);
                    pathBuilder2.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    pathBuilder2.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                    pathBuilder2.lineTo(3.0f, 6.0f);
                    pathBuilder2.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                    pathBuilder2.horizontalLineToRelative(16.0f);
                    pathBuilder2.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    pathBuilder2.verticalLineToRelative(12.0f);
                    pathBuilder2.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                    pathBuilder2.horizontalLineToRelative(-5.0f);
                    pathBuilder2.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    pathBuilder2.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                    pathBuilder2.horizontalLineToRelative(6.0f);
                    pathBuilder2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder2.lineTo(23.0f, 5.0f);
                    pathBuilder2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder2.close();
                    pathBuilder2.moveTo(1.0f, 18.0f);
                    pathBuilder2.verticalLineToRelative(3.0f);
                    pathBuilder2.horizontalLineToRelative(3.0f);
                    pathBuilder2.curveToRelative(0.0f, -0.62f, -0.19f, -1.2f, -0.51f, -1.68f);
                    pathBuilder2.curveTo(2.95f, 18.52f, 2.04f, 18.0f, 1.0f, 18.0f);
                    pathBuilder2.close();
                    pathBuilder2.moveTo(2.14f, 14.09f);
                    pathBuilder2.curveToRelative(-0.6f, -0.1f, -1.14f, 0.39f, -1.14f, 1.0f);
                    pathBuilder2.curveToRelative(0.0f, 0.49f, 0.36f, 0.9f, 0.85f, 0.98f);
                    pathBuilder2.curveToRelative(2.08f, 0.36f, 3.72f, 2.0f, 4.08f, 4.08f);
                    pathBuilder2.curveToRelative(0.08f, 0.49f, 0.49f, 0.85f, 0.98f, 0.85f);
                    pathBuilder2.curveToRelative(0.61f, 0.0f, 1.09f, -0.54f, 1.0f, -1.14f);
                    pathBuilder2.curveToRelative(-0.48f, -2.96f, -2.82f, -5.29f, -5.77f, -5.77f);
                    pathBuilder2.close();
                    pathBuilder2.moveTo(2.1f, 10.05f);
                    pathBuilder2.curveToRelative(-0.59f, -0.05f, -1.1f, 0.41f, -1.1f, 1.0f);
                    pathBuilder2.curveToRelative(0.0f, 0.51f, 0.38f, 0.94f, 0.88f, 0.99f);
                    pathBuilder2.curveToRelative(4.27f, 0.41f, 7.67f, 3.81f, 8.08f, 8.08f);
                    pathBuilder2.curveToRelative(0.05f, 0.5f, 0.48f, 0.87f, 0.99f, 0.87f);
                    pathBuilder2.curveToRelative(0.6f, 0.0f, 1.06f, -0.52f, 1.0f, -1.11f);
                    pathBuilder2.curveToRelative(-0.53f, -5.19f, -4.66f, -9.31f, -9.85f, -9.83f);
                    pathBuilder2.close();
                    // The path is filled with solid black; the icon call below passes
                    // secondaryColor as its colour.
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder2.getNodes(), 0, solidColorBrush);
                    statusIcon = imageVectorBuilder.build();
                    ActivityContext.castConnectedIcon = statusIcon;
                }
            } else {
                statusIcon = ComposeModifiers.getCastIcon();
            }
            long j = ThemePalettes.getPalette().secondaryColor;
            // The status icon is drawn at size 26 with no content description.
            IconButtonCall.icon(statusIcon, null, ModifierUtils.size(modifierCompanion, 26), j, composerImpl, 432, 0);
            MeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangements.TOP, horizontalBias, composerImpl, 0);
            long keyHash4 = composerImpl.getCompositeKeyHashCode();
            int keyHashCode4 = (int) (keyHash4 ^ keyHash4 >>> 32);
            CompositionLocalMap currentCompositionLocalMap4 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier4 = ComposeModifiers.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeNodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(columnPolicy2, composerImpl, composeNodeSetter);
            ComposeNodeUpdater.set(currentCompositionLocalMap4, composerImpl, composeNodeSetter2);
            ComposeRecompose.updateCompositeKeyHash(keyHashCode4, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
            ComposeNodeUpdater.set(modifierMaterializeModifier4, composerImpl, composeNodeSetter4);
            // The header title comes from playerState, styled from the label style with muted
            // colour and bold weight.
            String str = this.playerState.title;
            ProvidableCompositionLocal localTypography = LogConfig.CONFIG;
            TextStyle textStyleHolder = ((AppStrings) composerImpl.consume(localTypography)).labelStyle;
            long mutedColor = ThemePalettes.mutedTextColor;
            TextComponents.Text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(textStyleHolder, mutedColor, 0L, ColorPalette.BOLD, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070);
            PlaybackRequest playbackRequest = this.request;
            // Uses the request's title when both the request and its title are non-null, else the
            // fixed fallback string. An empty title is still non-null, so it shows as an empty
            // line rather than the fallback.
            String title = playbackRequest != null ? playbackRequest.getTitle() : null;
            String str2 = "Smart TV (DLNA) \u2022 Chromecast \u2022 Miracast";
            if (title != null) {
                str2 = title;
            }
            // The subtitle is drawn in secondaryColor from the body style.
            TextComponents.Text(str2, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy(((AppStrings) composerImpl.consume(localTypography)).bodyStyle, ThemePalettes.getPalette().secondaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 24960, 110590);
            // Closes the text column; the next endNode closes the inner row, not the header row.
            composerImpl.endNode();
            composerImpl.endNode();

            // close button
            Modifier modifierSize = ModifierUtils.size(modifierCompanion, 36);
            RoundedCornerShape roundedShape = RoundedCornerShapeKt.getCircleShape();
            // The same circle shape goes to clip, to the clickable and to the background, so the
            // 36 button is drawn as a circle. onClose is the click action and 1.05 is the scale
            // argument.
            Modifier modifierClickable = BackgroundModifiers.background(ClickableModifiers.focusScaleClickable(ClipKt.clip(modifierSize, roundedShape), this.onClose, 1.05f, roundedShape, null, null, null, 120), ThemePalettes.getSurfaceColor(), roundedShape);
            // The box centres the icon inside the circle.
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(AlignmentConstants.CENTER, false);
            long keyHash5 = composerImpl.getCompositeKeyHashCode();
            int keyHashCode5 = (int) (keyHash5 ^ keyHash5 >>> 32);
            CompositionLocalMap currentCompositionLocalMap5 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier5 = ComposeModifiers.materializeModifier(composerImpl, modifierClickable);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeNodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(boxPolicy, composerImpl, composeNodeSetter);
            ComposeNodeUpdater.set(currentCompositionLocalMap5, composerImpl, composeNodeSetter2);
            ComposeRecompose.updateCompositeKeyHash(keyHashCode5, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
            ComposeNodeUpdater.set(modifierMaterializeModifier5, composerImpl, composeNodeSetter4);
            // The close icon uses baseSize 18 in the muted colour.
            IconButtonCall.icon(IconDefaults.getScanIcon(), null, ModifierUtils.size(modifierCompanion, baseSize), mutedColor, composerImpl, 432, 0);
            composerImpl.endNode();
            // Closes the header row opened before the inner row.
            composerImpl.endNode();

            // error banner
            State errorState = this.errorState;
            String errorText = (String) errorState.getValue();
            // The banner shows only for non-null text that the isBlank check rejects. Null
            // short-circuits, so it never reaches the check.
            if (errorText != null && !TextUtils2.isBlank(errorText)) {
                // Each conditional section sits in a replace group whose key differs between the
                // shown and empty branches, so the composer replaces slots when the branch flips.
                // The endReplaceGroup after the if/else closes whichever group was opened. All
                // four empty branches share one key.
                composerImpl.startReplaceGroup(-1801490564);
                Modifier modifierErrorWidth = ModifierUtils.weight(modifierCompanion, 1.0f);
                long errorBackground = Color2.copyAlpha(ThemePalettes.getPalette().secondaryColor, 0.12f);
                float errorCornerRadius = 14;
                // Tinted at 12 percent and bordered at 35 percent of secondaryColor with corner
                // radius 14. It is then padded by the same 12 used as the column spacing.
                Modifier modifierErrorPadding = ModifierUtil.padding(FlowCollector2.border(BackgroundModifiers.background(modifierErrorWidth, errorBackground, RoundedCornerShapes.roundedShape(errorCornerRadius)), 1, Color2.copyAlpha(ThemePalettes.getPalette().secondaryColor, 0.35f), RoundedCornerShapes.roundedShape(errorCornerRadius)), spacing);
                MeasurePolicy boxPolicy2 = BoxLayout.measurePolicy(AlignmentConstants.TOP_START, false);
                long keyHash6 = composerImpl.getCompositeKeyHashCode();
                int keyHashCode6 = (int) (keyHash6 ^ keyHash6 >>> 32);
                CompositionLocalMap currentCompositionLocalMap6 = composerImpl.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier6 = ComposeModifiers.materializeModifier(composerImpl, modifierErrorPadding);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeNodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(boxPolicy2, composerImpl, composeNodeSetter);
                ComposeNodeUpdater.set(currentCompositionLocalMap6, composerImpl, composeNodeSetter2);
                ComposeRecompose.updateCompositeKeyHash(keyHashCode6, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
                ComposeNodeUpdater.set(modifierMaterializeModifier6, composerImpl, composeNodeSetter4);
                // Reads the State again instead of reusing errorText. checkNotNull asserts it is
                // still non-null, as the branch test required.
                String str3 = (String) errorState.getValue();
                Checks.checkNotNull(str3);
                TextComponents.Text(str3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composerImpl.consume(localTypography)).bodyStyle, mutedColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(-1844466856);
            }
            composerImpl.endReplaceGroup();

            // stop casting button
            CastDevice connectedDevice = (CastDevice) connectedState.getValue();
            CoroutineScope coroutineScope = this.viewModel;
            UpnpCastClient upnpCastClient = this.castManager;
            // This sentinel is what rememberedValue returns for a slot never written. Each
            // remember check below compares against it to detect first composition.
            Object composerEmpty = Composer.Companion.getEmpty();
            if (connectedDevice != null) {
                composerImpl.startReplaceGroup(-1800872610);
                CastDevice castDevice = (CastDevice) connectedState.getValue();
                Checks.checkNotNull(castDevice);
                // The label is built from the prefix, the device's name field and the closing
                // parenthesis.
                String strFormat = HashUtils.format("Stop Casting (", castDevice.name, ")");
                // The stop glyph is built once and cached in a static field, the same way as the
                // connected icon.
                ImageVector stopIcon = ComposeNodeUpdater.stopIcon;
                if (stopIcon == null) {
                    ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Rounded.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType2 = VectorDefaults.fillType;
                    SolidColor solidColorBrush2 = Color2.solidColor(Color2.BLACK);
                    PathBuilder pathBuilder22 = new PathBuilder();
                    pathBuilder22.moveTo(8.0f, 6.0f);
                    pathBuilder22.horizontalLineToRelative(8.0f);
                    pathBuilder22.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                    pathBuilder22.verticalLineToRelative(8.0f);
                    pathBuilder22.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                    pathBuilder22.horizontalLineTo(8.0f);
                    pathBuilder22.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                    pathBuilder22.verticalLineTo(8.0f);
                    pathBuilder22.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                    pathBuilder22.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder22.getNodes(), 0, solidColorBrush2);
                    stopIcon = imageVectorBuilder2.build();
                    ComposeNodeUpdater.stopIcon = stopIcon;
                }
                long dangerColor = ThemePalettes.dangerColor;
                Modifier modifierStopWidth = ModifierUtils.weight(modifierCompanion, 1.0f);
                // Creates a new ScopedLaunchAction with 0 only when the slot is empty or the scope
                // or client differs from the last composition; otherwise the stored instance is
                // passed again. The Rescan button builds the same class with 1. The order of
                // remember reads inside each branch must stay fixed, since each reads the next
                // slot.
                boolean zChanged = composerImpl.changed(coroutineScope) | composerImpl.changed(upnpCastClient);
                Object objRememberedValue = composerImpl.rememberedValue();
                if (zChanged || objRememberedValue == composerEmpty) {
                    objRememberedValue = new ScopedLaunchAction(coroutineScope, upnpCastClient, 0);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                // Drawn in dangerColor, with weight 1 like the other full-width actions.
                ButtonDefaults.IconActionButton(strFormat, (Function0) objRememberedValue, modifierStopWidth, stopIcon, null, false, dangerColor, composerImpl, 384, 48);
            } else {
                composerImpl.startReplaceGroup(-1844466856);
            }
            composerImpl.endReplaceGroup();

            // device list header with rescan
            Modifier modifierHeaderWidth = ModifierUtils.weight(modifierCompanion, 1.0f);
            // The scan header reuses the header row's start arrangement and vertical centring.
            MeasurePolicy rowPolicy3 = RowLayout.measurePolicy(horizontalArrangement, centerVertically, composerImpl, 54);
            long keyHash7 = composerImpl.getCompositeKeyHashCode();
            int keyHashCode7 = (int) (keyHash7 ^ keyHash7 >>> 32);
            CompositionLocalMap currentCompositionLocalMap7 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier7 = ComposeModifiers.materializeModifier(composerImpl, modifierHeaderWidth);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeNodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy3, composerImpl, composeNodeSetter);
            ComposeNodeUpdater.set(currentCompositionLocalMap7, composerImpl, composeNodeSetter2);
            ComposeRecompose.updateCompositeKeyHash(keyHashCode7, composerImpl, composeNodeSetter3, composerImpl, composeNodeInit);
            ComposeNodeUpdater.set(modifierMaterializeModifier7, composerImpl, composeNodeSetter4);
            // Fixed caption in border colour with medium weight.
            TextComponents.Text("Wi-Fi Smart TVs (Direct Stream)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composerImpl.consume(localTypography)).captionStyle, ThemePalettes.borderColor, 0L, ColorPalette.MEDIUM, null, null, 0L, null, 0L, null, 16777210), composerImpl, 6, 0, 131070);
            // While scanning, a 16 spinner replaces the Rescan pill, so no new scan can be started
            // here until the flag turns false.
            if ((Boolean) this.scanningState.getValue()) {
                composerImpl.startReplaceGroup(-1597050255);
                long spinnerColor = ThemePalettes.getPalette().secondaryColor;
                ComposeUtils.AnimatedSpinner(ModifierUtils.size(modifierCompanion, 16), spinnerColor, 2, 0L, 0, 0.0f, composerImpl, 390, 56);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1596809943);
                ImageVector refreshIcon = CommonIcons.refreshIcon();
                boolean zChanged2 = composerImpl.changed(coroutineScope) | composerImpl.changed(upnpCastClient);
                Object objRememberedValue2 = composerImpl.rememberedValue();
                if (zChanged2 || objRememberedValue2 == composerEmpty) {
                    // Same remember rule as the stop button, keyed on scope and client, with 1 as
                    // the last argument.
                    objRememberedValue2 = new ScopedLaunchAction(coroutineScope, upnpCastClient, 1);
                    composerImpl.updateRememberedValue(objRememberedValue2);
                }
                ButtonDefaults.Pill("Rescan", false, (Function0) objRememberedValue2, null, null, refreshIcon, null, false, false, null, 0.0f, composerImpl, 54, 0, 2008);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();

            // discovered devices
            State animatedState = this.devicesState;
            // The list appears only when the device list is non-empty. An empty list emits
            // nothing, not even placeholder text.
            if (!((List) animatedState.getValue()).isEmpty()) {
                composerImpl.startReplaceGroup(-1799290649);
                if (!(1.0F > 0.0)) {
                    ArgumentErrors.illegalArgument("invalid weight; must be greater than zero");
                }
                Modifier modifierList = ModifierUtils.weight(new LayoutWeightElement(1.0f, false), 1.0f);
                Arrangement.Vertical verticalArrangementSpacedBy2 = Arrangements.spacedBy(8);
                // The item-content object is rebuilt when either State instance changes or when
                // the request, scope or client changes. It receives the State objects rather than
                // their values, so a new value inside a State alone does not rebuild it.
                boolean zChanged3 = composerImpl.changedInstance(animatedState) | composerImpl.changedInstance(connectedState) | composerImpl.changed(playbackRequest) | composerImpl.changed(coroutineScope) | composerImpl.changed(upnpCastClient);
                Object objRememberedValue3 = composerImpl.rememberedValue();
                if (zChanged3 || objRememberedValue3 == composerEmpty) {
                    objRememberedValue3 = new ScreenLambda3(animatedState, playbackRequest, coroutineScope, upnpCastClient, connectedState);
                    composerImpl.updateRememberedValue(objRememberedValue3);
                }
                // The list takes weighted space in the column with items 8 apart; ScreenLambda3
                // supplies its content.
                FlowCollector2.verticalList(modifierList, null, null, verticalArrangementSpacedBy2, null, null, false, null, (Function1) objRememberedValue3, composerImpl, 24576, 494);
            } else {
                composerImpl.startReplaceGroup(-1844466856);
            }
            composerImpl.endReplaceGroup();
            // Small spacer before the hand-off buttons.
            Spacers.Spacer(composerImpl, ModifierUtils.paddingAll(modifierCompanion, 2));

            // system cast button
            ImageVector antennaIcon = ColorStops.settingsAntennaIcon;
            if (antennaIcon == null) {
                ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("Rounded.SettingsInputAntenna", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType3 = VectorDefaults.fillType;
                SolidColor solidColorBrush3 = Color2.solidColor(Color2.BLACK);
                PathBuilder pathBuilderBeginPath = ComposeRecompose.startPath(12.0f, 5.0f);
                pathBuilderBeginPath.curveToRelative(-3.48f, 0.0f, -6.37f, 2.54f, -6.91f, 5.87f);
                pathBuilderBeginPath.curveToRelative(-0.1f, 0.59f, 0.39f, 1.13f, 1.0f, 1.13f);
                pathBuilderBeginPath.curveToRelative(0.49f, 0.0f, 0.9f, -0.36f, 0.98f, -0.85f);
                pathBuilderBeginPath.curveTo(7.48f, 8.79f, 9.53f, 7.0f, 12.0f, 7.0f);
                pathBuilderBeginPath.reflectiveCurveToRelative(4.52f, 1.79f, 4.93f, 4.15f);
                pathBuilderBeginPath.curveToRelative(0.08f, 0.49f, 0.49f, 0.85f, 0.98f, 0.85f);
                pathBuilderBeginPath.curveToRelative(0.61f, 0.0f, 1.09f, -0.54f, 0.99f, -1.13f);
                pathBuilderBeginPath.curveTo(18.37f, 7.54f, 15.48f, 5.0f, 12.0f, 5.0f);
                pathBuilderBeginPath.close();
                pathBuilderBeginPath.moveTo(13.0f, 14.29f);
                pathBuilderBeginPath.curveToRelative(1.07f, -0.48f, 1.76f, -1.66f, 1.41f, -2.99f);
                pathBuilderBeginPath.curveToRelative(-0.22f, -0.81f, -0.87f, -1.47f, -1.68f, -1.7f);
                pathBuilderBeginPath.curveTo(11.04f, 9.12f, 9.5f, 10.38f, 9.5f, 12.0f);
                pathBuilderBeginPath.curveToRelative(0.0f, 1.02f, 0.62f, 1.9f, 1.5f, 2.29f);
                pathBuilderBeginPath.verticalLineToRelative(3.3f);
                pathBuilderBeginPath.lineToRelative(-2.71f, 2.7f);
                pathBuilderBeginPath.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilderBeginPath.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilderBeginPath.lineToRelative(2.3f, -2.3f);
                pathBuilderBeginPath.lineToRelative(2.3f, 2.3f);
                pathBuilderBeginPath.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilderBeginPath.reflectiveCurveToRelative(0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilderBeginPath.lineTo(13.0f, 17.59f);
                pathBuilderBeginPath.verticalLineTo(14.29f);
                pathBuilderBeginPath.close();
                pathBuilderBeginPath.moveTo(12.0f, 1.0f);
                pathBuilderBeginPath.curveTo(6.3f, 1.0f, 1.61f, 5.34f, 1.05f, 10.9f);
                pathBuilderBeginPath.curveTo(1.0f, 11.49f, 1.46f, 12.0f, 2.05f, 12.0f);
                pathBuilderBeginPath.curveToRelative(0.51f, 0.0f, 0.94f, -0.38f, 0.99f, -0.88f);
                pathBuilderBeginPath.curveTo(3.48f, 6.56f, 7.33f, 3.0f, 12.0f, 3.0f);
                pathBuilderBeginPath.reflectiveCurveToRelative(8.52f, 3.56f, 8.96f, 8.12f);
                pathBuilderBeginPath.curveToRelative(0.05f, 0.5f, 0.48f, 0.88f, 0.99f, 0.88f);
                pathBuilderBeginPath.curveToRelative(0.59f, 0.0f, 1.06f, -0.51f, 1.0f, -1.1f);
                pathBuilderBeginPath.curveTo(22.39f, 5.34f, 17.7f, 1.0f, 12.0f, 1.0f);
                pathBuilderBeginPath.close();
                ImageVectorBuilder.addPath(imageVectorBuilder3, pathBuilderBeginPath.getNodes(), 0, solidColorBrush3);
                antennaIcon = imageVectorBuilder3.build();
                ColorStops.settingsAntennaIcon = antennaIcon;
            }
            Modifier modifierSystemCastWidth = ModifierUtils.weight(modifierCompanion, 1.0f);
            boolean castClientChanged = composerImpl.changed(upnpCastClient);
            Context context = this.context;
            // SystemCastAction is remembered and rebuilt only when the client or context changes;
            // the request is not one of its inputs.
            boolean zChanged4 = castClientChanged | composerImpl.changed(context);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (zChanged4 || objRememberedValue4 == composerEmpty) {
                objRememberedValue4 = new SystemCastAction(upnpCastClient, context, 0);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            // The system-cast button takes weight 1 like the other actions.
            ButtonDefaults.ActionButton("Chromecast / Wireless Display (System Cast)", (Function0) objRememberedValue4, modifierSystemCastWidth, antennaIcon, false, null, 0L, composerImpl, 390, 240);

            // external app button, only with a stream to hand over
            if (playbackRequest != null) {
                composerImpl.startReplaceGroup(-1795678994);
                ImageVector externalAppIcon = Checks.getExternalAppIcon();
                Modifier modifierExternalWidth = ModifierUtils.weight(modifierCompanion, 1.0f);
                boolean zChanged5 = composerImpl.changed(upnpCastClient) | composerImpl.changed(context) | composerImpl.changed(playbackRequest);
                Object objRememberedValue5 = composerImpl.rememberedValue();
                if (zChanged5 || objRememberedValue5 == composerEmpty) {
                    objRememberedValue5 = new PlaybackActionDispatcher(upnpCastClient, context, playbackRequest, 0);
                    composerImpl.updateRememberedValue(objRememberedValue5);
                }
                ButtonDefaults.IconActionButton("Open Stream in External Cast App (Google Home / VLC)", (Function0) objRememberedValue5, modifierExternalWidth, externalAppIcon, null, false, 0L, composerImpl, 390, 112);
            } else {
                composerImpl.startReplaceGroup(-1844466856);
            }
            composerImpl.endReplaceGroup();
            // Closes the outer column opened first. By this point every startNode above is
            // balanced, including the banner box, which closes inside its own branch.
            composerImpl.endNode();
        } else {
            // With nothing changed, the previous output is kept and the composer jumps past this
            // group.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
