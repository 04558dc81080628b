/*
 * Composable body of an update prompt card, run by Compose with a Composer and change flags.
 * Unless Compose lets it skip, it emits an outer column drawn inside the card Shape with a
 * gradient background and a gradient border. The column holds a header row (glyph badge, then a
 * title column with two texts), a bound progress view, and a button row. The button row shows
 * "Later" only for non-mandatory updates, then one primary button chosen by the runtime class of
 * the download state. Nodes and replaceable groups open and close in strict nesting order, so any
 * edit must keep each start paired with its end.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import com.selsara.app.data.model.AppUpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateScreenContent implements Function2 {
    /**
     * The card Shape: it clips the column and also shapes its background and border.
     */
    public final Shape navigator;
    public final UpdateDownloadState updateState;
    public final AppUpdateInfo updateInfo;
    public final Function0 onLater;
    /**
     * Focus requester attached to the primary button in every branch except the installing one.
     */
    public final FocusRequester modifier;
    public final Function1 progressState;
    public final Function0 onRetry;

    /**
     * Parameters map to fields in order: the shape, state, info, later callback, focus requester,
     * the install callback (stored as progressState) and the callback used by both Retry and
     * Update Now (stored as onRetry).
     */
    public UpdateScreenContent(Shape shapes, UpdateDownloadState state, AppUpdateInfo updateInfo, Function0 onLater, FocusRequester onRetry, Function1 onUpdate, Function0 onError) {
        this.navigator = shapes;
        this.updateState = state;
        this.updateInfo = updateInfo;
        this.onLater = onLater;
        this.modifier = onRetry;
        this.progressState = onUpdate;
        this.onRetry = onError;
    }

    @Override
    public final Object invoke(Object paddingModifier, Object contentModifier) {
        Composer maxWidth = (Composer) paddingModifier;
        int changedFlags = (Integer) contentModifier;
        // Low bits equal to 2 mean the inputs are unchanged, which together with bit 0 lets
        // shouldExecute skip the body and keep the previous output.
        boolean invokeScaffoldContent = (changedFlags & 3) != 2;
        int sectionTitle = changedFlags & 1;
        ComposerImpl contentModifier2 = (ComposerImpl) maxWidth;
        if (contentModifier2.shouldExecute(invokeScaffoldContent, sectionTitle)) {
            Modifier maxWidthModifier = Modifier.Companion;
            Modifier sameSizePreference = ModifierUtil.padding(maxWidthModifier, 20);
            Modifier bgGradientOffset = ModifierUtils.widthIn(sameSizePreference, 320, 460);
            Shape value = this.navigator;
            Modifier clip = ComposableLambdaKt.clipToShape(bgGradientOffset, value);
            // Background gradient colors: primary at 0.97 alpha running to background at 0.98
            // alpha.
            Color2 primaryColorStyle = new Color2(Color2.withAlpha(ThemePalettes.getPalette().primary, 0.97f));
            Color2 textSecondaryStyle = new Color2(Color2.withAlpha(ThemePalettes.getPalette().background, 0.98f));
            long bgGradient = Color2.withAlpha(ThemePalettes.getPalette().textSecondary, 0.7f);
            Modifier borderModifier = ColorUtils.withBackground(clip, ComposerEmpty2.gradient(ChannelFactory.colorsOf(new Color2[]{primaryColorStyle, textSecondaryStyle}), 0.0f, 14), value, 4);
            Color2 bgColorStyle = new Color2(bgGradient);
            long textPrimaryStyle = Color2.withAlpha(ThemePalettes.getPalette().textTertiary, 0.6f);
            Color2 borderColorStyle = new Color2(textPrimaryStyle);
            long textTertiaryStyle = Color2.withAlpha(ThemePalettes.getPalette().border, 0.5f);
            // The border is 1.5 wide and drawn with a three-stop gradient (textSecondary 0.7,
            // textTertiary 0.6, border 0.5). The 24 padding added after the border keeps the
            // content inside it.
            Modifier shapeModifier = ModifierUtil.padding(FlowCollector2.withBorder(borderModifier, 1.5f, ComposerEmpty2.linearGradient(ChannelFactory.colorsOf(new Color2[]{bgColorStyle, borderColorStyle, new Color2(textTertiaryStyle)}), 0L, 0L, 14), value), 24);
            // Outer column: children are spaced 16 apart and centred horizontally.
            MeasurePolicy totalHeight = TextLayoutKt.measureLayout(ArrangementKt.spacedBy(16), AlignmentConstants.CENTER_HORIZONTAL, contentModifier2, 6);
            long columnKeyHash = contentModifier2.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XORing its two halves, because
            // the key updater takes an int.
            int compositeKeyHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            CompositionLocalMap paddingModifier2 = contentModifier2.getCurrentCompositionLocalMap();
            Modifier maxSize = ErrorReporter.materialize(contentModifier2, shapeModifier);
            Function0 reopenPlaceholder = ComposeNodeFactories.CONSTRUCTOR;
            // On the first composition the node is created; later compositions reuse the existing
            // node. This start is closed by the last endNode, so the whole card sits inside it.
            contentModifier2.startReusableNode();
            if (contentModifier2.getInserting()) {
                contentModifier2.createNode(reopenPlaceholder);
            } else {
                contentModifier2.useNode();
            }
            // These updaters apply the measure policy, the current composition locals, the key
            // hash and the modifier to the node just opened, with init run before the modifier is
            // applied.
            ComposeNodeUpdater.set(totalHeight, contentModifier2, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(paddingModifier2, contentModifier2, ComposeNodeFactories.SET_DENSITY);
            ComposeNodeUpdater.setInt(contentModifier2, compositeKeyHash, ComposeNodeFactories.SET_KEY);
            ComposeNodeUpdater.initNode(contentModifier2, ComposeNodeFactories.INIT);
            ComposeNodeUpdater.set(maxSize, contentModifier2, ComposeNodeFactories.SET_MODIFIER);
            // Header row: spacing 14 and vertical centring. It is closed by the second of the two
            // endNode calls after the subtitle.
            MeasurePolicy rtlFlipModifier = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(14), AlignmentConstants.CENTER_VERTICAL, contentModifier2, 54);
            long headerKeyHash = contentModifier2.getCompositeKeyHashCode();
            int noDrawerGesture = (int) (headerKeyHash ^ headerKeyHash >>> 32);
            CompositionLocalMap sameSizePreference2 = contentModifier2.getCurrentCompositionLocalMap();
            Modifier copyOf = ErrorReporter.materialize(contentModifier2, maxWidthModifier);
            contentModifier2.startReusableNode();
            if (contentModifier2.getInserting()) {
                contentModifier2.createNode(reopenPlaceholder);
            } else {
                contentModifier2.useNode();
            }
            ComposeNodeUpdater.set(rtlFlipModifier, contentModifier2, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(sameSizePreference2, contentModifier2, ComposeNodeFactories.SET_DENSITY);
            ComposeUtils.setKeyAndInit(noDrawerGesture, contentModifier2, ComposeNodeFactories.SET_KEY, contentModifier2, ComposeNodeFactories.INIT);
            ComposeNodeUpdater.set(copyOf, contentModifier2, ComposeNodeFactories.SET_MODIFIER);

            // First child of the header row: the badge for GlyphType.UPDATE.
            GlyphIconsKt.drawIconBadge(GlyphType.UPDATE, null, true, false, 48, 25, 15, contentModifier2, 1794438, 10);

            Modifier titleColumnModifier = HashUtils.fillFraction(1.0f);
            // Title column inside the header row, stacking the title and subtitle from the top.
            MeasurePolicy rowVerticalAlignment = TextLayoutKt.measureLayout(ArrangementKt.TOP, AlignmentConstants.CENTER_HORIZONTAL, contentModifier2, 0);
            long titleKeyHash = contentModifier2.getCompositeKeyHashCode();
            int parameterSetKey = (int) (titleKeyHash ^ titleKeyHash >>> 32);
            CompositionLocalMap titleWithSubtitleMaxWidth = contentModifier2.getCurrentCompositionLocalMap();
            Modifier fillMaxWidth = ErrorReporter.materialize(contentModifier2, titleColumnModifier);
            contentModifier2.startReusableNode();
            if (contentModifier2.getInserting()) {
                contentModifier2.createNode(reopenPlaceholder);
            } else {
                contentModifier2.useNode();
            }
            ComposeNodeUpdater.set(rowVerticalAlignment, contentModifier2, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(titleWithSubtitleMaxWidth, contentModifier2, ComposeNodeFactories.SET_DENSITY);
            ComposeUtils.setKeyAndInit(parameterSetKey, contentModifier2, ComposeNodeFactories.SET_KEY, contentModifier2, ComposeNodeFactories.INIT);
            ComposeNodeUpdater.set(fillMaxWidth, contentModifier2, ComposeNodeFactories.SET_MODIFIER);
            CompositionLocal textStyles = LogConfig.CONFIG;
            // The title style comes from the AppStrings read from the LogConfig.CONFIG composition
            // local, so a different provider changes the text style.
            TextKt.Text("Update Available", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.styleOf(((AppStrings) contentModifier2.consume(textStyles)).title, ThemePalettes.mutedTextColor, 0L, ColorPalette.textPrimary, null, null, 0L, null, 0L, null, 16777210), contentModifier2, 6, 0, 131070);
            // A 4-unit spacer separates the title from the subtitle.
            SpacerKt.Spacer(contentModifier2, ModifierUtils.height(maxWidthModifier, 4));
            TextKt.Text("A new update is ready for TiviMates.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.styleOf(((AppStrings) contentModifier2.consume(textStyles)).subtitle, ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), contentModifier2, 6, 0, 131070);

            // Closes the title column and then the header row, in the reverse of their opening
            // order.
            contentModifier2.endNode();
            contentModifier2.endNode();

            // A slot that has not been written yet returns the EMPTY sentinel. The StorageMapper
            // is therefore created once and then reused, which keeps the callback handed to
            // ProgressBinder stable across recompositions.
            Object composeElementBuilder = contentModifier2.rememberedValue();
            Object inProgress$delegate = ComposerEmpty.EMPTY;
            if (composeElementBuilder == inProgress$delegate) {
                composeElementBuilder = new StorageMapper(15);
                contentModifier2.updateValue(composeElementBuilder);
            }
            UpdateDownloadState launcherIntent = this.updateState;
            // Binds the current download state to the progress view under the "otaProgressState"
            // label.
            ProgressBinder.bind(launcherIntent, null, (Function1) composeElementBuilder, null, "otaProgressState", null, ModifierUtil.CONTENT_WRAPPER, contentModifier2, 1597824, 42);
            Modifier copyModifier = ModifierUtils.fillMaxWidth(maxWidthModifier, 1.0f);
            // Button row: full width, spacing 12, vertical centring. It is closed by the first of
            // the final two endNode calls.
            MeasurePolicy totalHeight2 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(12), AlignmentConstants.CENTER_VERTICAL, contentModifier2, 54);
            long buttonsKeyHash = contentModifier2.getCompositeKeyHashCode();
            int paddingModifier3 = (int) (buttonsKeyHash ^ buttonsKeyHash >>> 32);
            CompositionLocalMap copyModifier2 = contentModifier2.getCurrentCompositionLocalMap();
            Modifier materialize = ErrorReporter.materialize(contentModifier2, copyModifier);
            contentModifier2.startReusableNode();
            if (contentModifier2.getInserting()) {
                contentModifier2.createNode(reopenPlaceholder);
            } else {
                contentModifier2.useNode();
            }
            ComposeNodeUpdater.set(totalHeight2, contentModifier2, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(copyModifier2, contentModifier2, ComposeNodeFactories.SET_DENSITY);
            ComposeUtils.setKeyAndInit(paddingModifier3, contentModifier2, ComposeNodeFactories.SET_KEY, contentModifier2, ComposeNodeFactories.INIT);
            ComposeNodeUpdater.set(materialize, contentModifier2, ComposeNodeFactories.SET_MODIFIER);
            boolean mandatory = this.updateInfo.getMandatory();
            long elevatedSurface = ThemePalettes.borderColor;
            FocusRequester updateInfo = this.modifier;
            // Each branch opens a group with its own key, and the mandatory case opens an empty
            // one. This keeps the group structure distinct and balanced, and the single
            // endReplaceableGroup below closes whichever group was opened.
            if (!mandatory) {
                contentModifier2.startReplaceableGroup(-396926101);
                // "Later" takes 38% of the row, uses the theme border color and is disabled while
                // the state is InstallingState.
                ButtonDefaults.IconActionButton("Later", this.onLater, HashUtils.fillFraction(0.38f), null, null, !(launcherIntent instanceof InstallingState), elevatedSurface, contentModifier2, 1572870, 24);
            } else {
                contentModifier2.startReplaceableGroup(-410336081);
            }
            contentModifier2.endReplaceableGroup();
            // The primary button depends on the state class, checked in order: UpdateReady,
            // InstallingState, ErrorMessage, then anything else.
            if (launcherIntent instanceof UpdateReady) {
                contentModifier2.startReplaceableGroup(-396454591);
                ImageVector updateScreenContent = ColorUtils.icon();
                Color2 verifiedColorStyle = new Color2(ThemePalettes.successColor);
                Color2 lightContent = new Color2(ThemePalettes.getPalette().textSecondary);
                Brush namePlaceholder = ComposerEmpty2.linearGradient(ChannelFactory.colorsOf(new Color2[]{verifiedColorStyle, lightContent}), 0L, 0L, 14);
                Modifier copyModifier3 = ChannelFactory.withCallback(HashUtils.fillFraction(1.0f), updateInfo);
                Function1 otaProgressState = this.progressState;
                // Uses | rather than || so that both changed calls run, since each call also
                // stores its value for the next comparison. The action is rebuilt only when the
                // callback or the state changes.
                boolean paddingModifier4 = contentModifier2.changed(otaProgressState) | contentModifier2.changed(launcherIntent);
                Object maxWidthModifier2 = contentModifier2.rememberedValue();
                if (paddingModifier4 || maxWidthModifier2 == inProgress$delegate) {
                    maxWidthModifier2 = new SeriesFavoriteToggleAction(otaProgressState, launcherIntent, 20);
                    contentModifier2.updateValue(maxWidthModifier2);
                }
                // "Install Now" uses a success-to-textSecondary gradient and the focus-bound
                // full-width modifier.
                ButtonDefaults.ActionButton("Install Now", (Function0) maxWidthModifier2, copyModifier3, updateScreenContent, false, namePlaceholder, 0L, contentModifier2, 6, 176);
                contentModifier2.endReplaceableGroup();
            } else if (launcherIntent instanceof InstallingState) {
                contentModifier2.startReplaceableGroup(-395862615);
                // The label joins "Updating ", the state's progress value and "%…".
                String updateScreenContent2 = FormatHelper.format("Updating ", ((InstallingState) launcherIntent).progress, "%\u2026");
                ImageVector elementBuilder = Checks.getDownloadIcon();
                Modifier copyModifier4 = HashUtils.fillFraction(1.0f);
                Object fillMaxHeight = contentModifier2.rememberedValue();
                if (fillMaxHeight == inProgress$delegate) {
                    // A remembered no-op action, so pressing the button while installing does
                    // nothing and the lambda instance stays the same between recompositions.
                    fillMaxHeight = (Function0) () -> Unit.INSTANCE;
                    contentModifier2.updateValue(fillMaxHeight);
                }
                ButtonDefaults.ActionButton(updateScreenContent2, (Function0) fillMaxHeight, copyModifier4, elementBuilder, false, null, 0L, contentModifier2, 196656, 208);
                contentModifier2.endReplaceableGroup();
            } else if (launcherIntent instanceof ErrorMessage) {
                contentModifier2.startReplaceableGroup(-395435249);
                ImageVector downloadProgressDialog = MaterialIconsKt.refreshIcon();
                Brush startOnPlatformDriver = ThemePalettes.getPalette().brush;
                // For a failed download the button shows "Retry" with a refresh icon and the
                // palette brush, and calls the onRetry field.
                ButtonDefaults.ActionButton("Retry", this.onRetry, ChannelFactory.withCallback(HashUtils.fillFraction(1.0f), updateInfo), downloadProgressDialog, false, startOnPlatformDriver, 0L, contentModifier2, 6, 176);
                contentModifier2.endReplaceableGroup();
            } else {
                contentModifier2.startReplaceableGroup(-394945015);
                ImageVector screenContent = Checks.getDownloadIcon();
                Brush copyButton = ThemePalettes.getPalette().brush;
                // Any other state shows "Update Now", which calls the same onRetry callback as the
                // error branch.
                ButtonDefaults.ActionButton("Update Now", this.onRetry, ChannelFactory.withCallback(HashUtils.fillFraction(1.0f), updateInfo), screenContent, false, copyButton, 0L, contentModifier2, 6, 176);
                contentModifier2.endReplaceableGroup();
            }
            // Closes the button row and then the outer column.
            contentModifier2.endNode();
            contentModifier2.endNode();
        } else {
            // When skipping, Compose jumps past this group and keeps the previously emitted card
            // unchanged.
            contentModifier2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
