/*
 * Composable body that draws a renewal or locked-account card inside a BoxWithConstraints scope.
 * The field values are captured once in the constructor and read on every composition. From the
 * box constraints it chooses a wide or narrow layout and sizes the QR image to match. Both layouts
 * share a rounded card with a gradient fill and a gradient border. The wide layout puts a QR
 * column beside a weighted details column with a header, info line, footer and action flow. The
 * narrow layout stacks a header, the QR, a hint and the actions in one centred column.
 */
package app.core;

import android.graphics.Bitmap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.ArraysKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RenewalContent implements Function3 {
    /**
     * Used only as the last stop of the card border gradient, at 50% alpha.
     */
    public final long accentColor;
    public final String expiryDate;
    public final String footerText;
    /**
     * Chooses the narrow heading and hint text, and is one of the two conditions for offering the
     * renew action.
     */
    public final boolean isExpired;
    public final Function0 onContact;
    public final Function0 onLearnMore;
    /**
     * This and the other FocusRequester fields are only passed on to PlaylistActions; nothing here
     * reads them.
     */
    public final FocusRequester onLogout;
    public final FocusRequester onManagePlaylists;
    /**
     * May be null; the renew action is flagged as shown only when this is non-null and isExpired
     * is true.
     */
    public final Function0 onRenew;
    public final FocusRequester onSwitch;
    /**
     * When blank, this and userName and expiryDate are dropped from the wide info line; when all
     * three are blank, no info line is drawn.
     */
    public final String planName;
    public final long primaryColor;
    /**
     * Converted to an image bitmap on every composition in both layouts; it must be non-null when
     * composed.
     */
    public final Bitmap qrBitmap;
    public final long secondaryColor;
    public final boolean showSupport;
    /**
     * Read only by the wide layout, as the title in the header; titleText sits above it as a
     * label.
     */
    public final String subtitleText;
    public final String titleText;
    public final String userName;

    /**
     * Stores the arguments as given, with no checks; nulls are only dealt with where invoke tests
     * for them.
     */
    public RenewalContent(long primaryColor, long secondaryColor, long accentColor, boolean isExpired, Function0 onRenew, Bitmap qrBitmap, String planName, String userName, String expiryDate, String footerText, String titleText, String subtitleText, FocusRequester onManagePlaylists, boolean showSupport, Function0 onContact, FocusRequester onSwitch, FocusRequester onLogout, Function0 onLearnMore) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
        this.isExpired = isExpired;
        this.onRenew = onRenew;
        this.qrBitmap = qrBitmap;
        this.planName = planName;
        this.userName = userName;
        this.expiryDate = expiryDate;
        this.footerText = footerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.onManagePlaylists = onManagePlaylists;
        this.showSupport = showSupport;
        this.onContact = onContact;
        this.onSwitch = onSwitch;
        this.onLogout = onLogout;
        this.onLearnMore = onLearnMore;
    }

    /**
     * Arguments follow the composable lambda convention: the box scope, the composer, and a bit
     * mask of changed flags. Returns the unit value once the card is emitted, or once the group is
     * skipped.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Alignment center = Alignment.Companion.getCenter();
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Checks.checkParameter(boxScope, "$this$BoxWithConstraints");
        // If the caller has not said whether the scope changed (bits 2 and 4 both clear), the
        // composer is asked. The answer is recorded as 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(boxScope) ? 4 : 2;
        }
        // Equals false only when bits 16 and 2 are set and bit 1 is clear; shouldExecute may then
        // skip the whole body. Bit 1 is passed on separately as forceFlag.
        boolean shouldRun = (changed & 19) != 18;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            BoxConstraintsScope constraints = new BoxConstraintsScope(boxScope);
            // Wide layout when the box is at least 580 wide or wider than it is tall.
            boolean isWide = ConstraintsUtil.compare(constraints.maxWidth(), 580) >= 0 || ConstraintsUtil.compare(constraints.maxWidth(), constraints.maxHeight()) > 0;
            // QR size follows the available space, limited above and below.
            float qrSize;
            // Wide: half the height and 28% of the width go to clampValue with an upper value of
            // 224. Narrow: 28% of the height and 54% of the width go with 192.
            if (isWide) {
                ConstraintsUtil heightPart = new ConstraintsUtil(constraints.maxHeight() * 0.5F);
                float widthPart = constraints.maxWidth() * 0.28F;
                Comparable limited = CinemaUiUtils.clampValue(heightPart, new ConstraintsUtil(widthPart), new ConstraintsUtil(224));
                ConstraintsUtil minimum = new ConstraintsUtil(126);
                // The comparison acts as a maximum: any clamped result below 126 (116 in the
                // narrow branch) is replaced by that floor.
                qrSize = ((ConstraintsUtil) (((ConstraintsUtil) limited).compareTo(minimum) < 0 ? minimum : limited)).value;
            } else {
                ConstraintsUtil heightPart = new ConstraintsUtil(constraints.maxHeight() * 0.28F);
                float widthPart = constraints.maxWidth() * 0.54F;
                Comparable limited = CinemaUiUtils.clampValue(heightPart, new ConstraintsUtil(widthPart), new ConstraintsUtil(192));
                ConstraintsUtil minimum = new ConstraintsUtil(116);
                qrSize = ((ConstraintsUtil) (((ConstraintsUtil) limited).compareTo(minimum) < 0 ? minimum : limited)).value;
            }
            // 28 is reused as the card corner radius, the wide horizontal padding and the wide row
            // spacing.
            float cornerRadius = 28;
            final Shape cardShape = RoundedCornerShapes.roundedCorner(cornerRadius);
            Modifier fillMaxSize = ModifierUtils.fillMaxSizeElement;
            long primary = this.primaryColor;
            boolean colorsChanged = composerImpl.changed(primary);
            long secondary = this.secondaryColor;
            // Bitwise OR rather than || so the composer checks both colours on every pass, even
            // when the first one changed.
            colorsChanged = colorsChanged | composerImpl.changed(secondary);
            Object effect = composerImpl.rememberedValue();
            // The ColorPairEffect is rebuilt only when a colour changed or nothing has been
            // remembered yet; otherwise the cached instance is reused.
            if (colorsChanged || effect == Composer.Companion.getEmpty()) {
                effect = new ColorPairEffect(primary, secondary, 1);
                composerImpl.updateRememberedValue(effect);
            }
            SharedHelpers.runEffect(fillMaxSize, (Function1) effect, composerImpl, 6);
            float horizontalPadding = isWide ? cornerRadius : 16;
            float verticalPadding = 14;
            Modifier modifier = ModifierCompanion.instance;
            // Order matters: the outer padding is applied first, then the width is capped at 880
            // with no minimum (NaN), then the result is clipped to the card shape so the later
            // background and border follow the rounded corners.
            Modifier modifierClip = ComposableLambdaKt.clip(ModifierUtils.widthIn(ComposedKt.paddingSymmetric(modifier, horizontalPadding, verticalPadding), Float.NaN, 880), cardShape);
            long gradientTop = ClearIconTheme.palette().gradientTop;
            Color2 topColor = new Color2(gradientTop);
            long gradientBottom = ClearIconTheme.palette().gradientBottom;
            // Card fill is a two-stop gradient between the theme's top and bottom colours, drawn
            // in the card shape.
            Modifier modifierBackground = ColorUtils.brushBackground(modifierClip, BrushFactory.gradient(ChannelFactory.listOf(new Color2[]{topColor, new Color2(gradientBottom)}), 0L, 0L, 14), cardShape, 4);
            long borderStart = Color2.withAlpha(primary, 0.78f);
            Color2 borderStartColor = new Color2(borderStart);
            long borderMiddle = Color2.withAlpha(secondary, 0.65f);
            Color2 borderMiddleColor = new Color2(borderMiddle);
            long borderEnd = Color2.withAlpha(this.accentColor, 0.5f);
            // Border is 1.6 wide and runs through primary at 78% alpha, secondary at 65% and
            // accent at 50%.
            Modifier modifierBorder = SqlUtilKt.borderBrush(modifierBackground, 1.6f, BrushFactory.gradient(ChannelFactory.listOf(new Color2[]{borderStartColor, borderMiddleColor, new Color2(borderEnd)}), 0L, 0L, 14), cardShape);
            // Inner padding sits inside the border: 30 by 24 when wide, 20 by 18 when narrow.
            Modifier modifierPadded = ComposedKt.paddingSymmetric(modifierBorder, isWide ? (float) 30 : 20, isWide ? (float) 24 : 18);
            MeasurePolicy cardPolicy = BoxAlignment.boxMeasurePolicy(ThemePalettes.topStart, false);
            long cardHash = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XOR of its high and low halves. For
            // example, 0x0000000100000002 becomes 3.
            int cardKey = (int) (cardHash ^ (cardHash >>> 32));
            CompositionLocalMap cardLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ModifierUtil.materialize(composerImpl, modifierPadded);
            Function0 nodeConstructor = ComposeNodeFactories.nodeConstructor;
            // Every node here follows the same order: startNode, then create it on first insertion
            // or reuse it after, then set the measure policy, locals, key hash and modifier. The
            // card node is closed by the endNode after the layout branches.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(cardPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocals = ComposeNodeFactories.setLocals;
            ComposeNodeUpdater.set(cardLocals, composerImpl, setLocals);
            Integer cardKeyValue = cardKey;
            Function2 setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            ComposeNodeUpdater.setKeyHash(composerImpl, cardKeyValue, setKeyHash);
            Function1 applyNode = ComposeNodeFactories.applyOnAttach;
            ComposeNodeUpdater.apply(composerImpl, applyNode);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(cardMaterialized, composerImpl, setModifier);
            if (isWide) {
                // Each layout branch opens its own replace group with a distinct key, so switching
                // between wide and narrow replaces the subtree instead of reusing the other
                // branch's slots.
                composerImpl.startReplaceGroup(795519127);
                Modifier rowModifier = ModifierUtils.fillMaxWidth(modifier, 1.0f);
                // Full-width row: the QR column and the details column, 28 apart and centred
                // vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(cornerRadius), centerVertically, composerImpl, 54);
                long rowHash = composerImpl.getCompositeKeyHashCode();
                int rowKey = (int) (rowHash ^ (rowHash >>> 32));
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierUtil.materialize(composerImpl, rowModifier);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(rowLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(rowKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(rowMaterialized, composerImpl, setModifier);
                // QR column: the framed QR with the support link under it, 8 apart and centred
                // horizontally.
                ColumnMeasurePolicy qrColumnPolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(8), centerHorizontally, composerImpl, 54);
                long qrColumnHash = composerImpl.getCompositeKeyHashCode();
                int qrColumnKey = (int) (qrColumnHash ^ (qrColumnHash >>> 32));
                CompositionLocalMap qrColumnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier qrColumnMaterialized = ModifierUtil.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(qrColumnPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(qrColumnLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(qrColumnKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(qrColumnMaterialized, composerImpl, setModifier);
                Modifier qrBase = ModifierUtils.size(modifier, qrSize);
                float qrCorner = 20;
                // QR frame: a square of qrSize, clipped to 20 corners, filled white, then a 2.5
                // border in the secondary colour. The 10 padding that follows keeps the image
                // inside that frame.
                Modifier qrFramed = SqlUtilKt.border(ColorUtils.background(ComposableLambdaKt.clip(qrBase, RoundedCornerShapes.roundedCorner(qrCorner)), Color2.white, RectangleShapeKt.getRectangleShape()), 2.5f, secondary, RoundedCornerShapes.roundedCorner(qrCorner));
                float innerSpacing = 10;
                Modifier qrPadded = ComposedKt.paddingAll(qrFramed, innerSpacing);
                MeasurePolicy qrPolicy = BoxAlignment.boxMeasurePolicy(center, false);
                long qrHash = composerImpl.getCompositeKeyHashCode();
                int qrKey = (int) (qrHash ^ (qrHash >>> 32));
                CompositionLocalMap qrLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier qrMaterialized = ModifierUtil.materialize(composerImpl, qrPadded);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(qrPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(qrLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(qrKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(qrMaterialized, composerImpl, setModifier);
                // The image fills the padded box, so its drawn size is qrSize minus the padding.
                ComposableLambdaKt.image(AndroidImageBitmap_androidKt.asImageBitmap(this.qrBitmap), "WhatsApp Renewal QR", fillMaxSize, composerImpl, 432);
                composerImpl.endNode();
                ProvidableCompositionLocal localTypography = LogConfig.localTypography;
                TextStyle linkStyle = ((AppStrings) composerImpl.consume(localTypography)).linkStyle;
                FontWeight weightBold = ColorPalette.weightBold;
                // Support link text under the QR, in link style with the secondary colour and bold
                // weight.
                TextKt.text("chat-support.example", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copyWith(linkStyle, secondary, 0L, weightBold, null, null, 0L, null, 0L, null, 16777210), composerImpl, 6, 0, 131070);
                // Closes the QR column; the next node is the row's second child.
                composerImpl.endNode();
                if (!(1.0f > 0.0)) {
                    PreconditionUtil.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill makes the details column take all the row width left after
                // the QR column.
                Modifier weightModifier = new LayoutWeightElement(1.0f, true);
                Arrangement.Vertical detailsSpacing = ArrangementKt.spacedBy(innerSpacing);
                Alignment.Horizontal start = Alignment.Companion.getStart();
                // Details column stacks its children 10 apart, aligned to the start.
                ColumnMeasurePolicy detailsPolicy = TextLayoutKt.columnMeasurePolicy(detailsSpacing, start, composerImpl, 6);
                long detailsHash = composerImpl.getCompositeKeyHashCode();
                int detailsKey = (int) (detailsHash ^ (detailsHash >>> 32));
                CompositionLocalMap detailsLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier detailsMaterialized = ModifierUtil.materialize(composerImpl, weightModifier);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(detailsPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(detailsLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(detailsKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(detailsMaterialized, composerImpl, setModifier);
                // Header row: a circular icon badge beside the title column, 10 apart.
                MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(innerSpacing), centerVertically, composerImpl, 54);
                long headerHash = composerImpl.getCompositeKeyHashCode();
                int headerKey = (int) (headerHash ^ (headerHash >>> 32));
                CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ModifierUtil.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(headerPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(headerLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(headerKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(headerMaterialized, composerImpl, setModifier);
                Modifier iconBase = ModifierUtils.size(modifier, 38);
                long iconFill = Color2.withAlpha(primary, 0.18f);
                Shape circle = RoundedCornerShapes.circle;
                // Badge: a 38 circle filled with primary at 18% alpha and ringed by a 1-wide
                // primary border at 65% alpha.
                Modifier iconFramed = SqlUtilKt.border(ColorUtils.background(iconBase, iconFill, circle), 1, Color2.withAlpha(primary, 0.65f), circle);
                MeasurePolicy iconPolicy = BoxAlignment.boxMeasurePolicy(center, false);
                long iconHash = composerImpl.getCompositeKeyHashCode();
                int iconKey = (int) (iconHash ^ (iconHash >>> 32));
                CompositionLocalMap iconLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier iconMaterialized = ModifierUtil.materialize(composerImpl, iconFramed);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(iconPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(iconLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(iconKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(iconMaterialized, composerImpl, setModifier);
                // The icon inside the badge is 20 across (qrCorner reused) and tinted with the
                // primary colour.
                IconButtonCall.icon(DelayHelper.statusIcon(), null, ModifierUtils.size(modifier, qrCorner), primary, composerImpl, 432, 0);
                composerImpl.endNode();
                ColumnMeasurePolicy titlePolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.top, start, composerImpl, 0);
                long titleHash = composerImpl.getCompositeKeyHashCode();
                int titleKey = (int) (titleHash ^ (titleHash >>> 32));
                CompositionLocalMap titleLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier titleMaterialized = ModifierUtil.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(titlePolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(titleLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(titleKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(titleMaterialized, composerImpl, setModifier);
                // titleText is drawn as a label in the primary colour with the black weight, above
                // the subtitle in title style.
                TextStyle labelStyle = TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).labelStyle, primary, 0L, ColorPalette.weightBlack, null, null, TextUnits.em(1.1), null, 0L, null, 16777082);
                TextKt.text(this.titleText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 131070);
                TextStyle titleStyle = TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).titleStyle, ClearIconTheme.textPrimary, 0L, weightBold, null, null, 0L, null, 0L, null, 16777210);
                TextKt.text(this.subtitleText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 0, 24960, 110590);
                composerImpl.endNode();
                // The first endNode closes the title column and the second closes the header row.
                composerImpl.endNode();
                String plan = this.planName;
                boolean planBlank = StringUtils.isBlank(plan);
                String user = this.userName;
                String expiry = this.expiryDate;
                // Both branches open a replace group with a different key, closed by the one
                // endReplaceGroup below. When all three values are blank the group stays empty and
                // no text is drawn.
                if (planBlank && StringUtils.isBlank(user) && StringUtils.isBlank(expiry)) {
                    composerImpl.startReplaceGroup(109140879);
                } else {
                    composerImpl.startReplaceGroup(136784354);
                    if (StringUtils.isBlank(plan)) {
                        plan = null;
                    }
                    if (StringUtils.isBlank(user)) {
                        user = null;
                    }
                    // Blank parts become null and filterNotNull drops them, so no stray separators
                    // are left. Example: plan "Gold", blank user and expiry "X" gives "Gold  •
                    // Exp: X".
                    String userLabel = user != null ? "User: ".concat(user) : null;
                    if (StringUtils.isBlank(expiry)) {
                        expiry = null;
                    }
                    TextKt.text(String.join("  •  ", ArraysKt.filterNotNull(new String[]{plan, userLabel, expiry != null ? "Exp: ".concat(expiry) : null})), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).infoStyle, secondary, 0L, ColorPalette.weightMedium, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 24960, 110590);
                }
                composerImpl.endReplaceGroup();
                TextStyle bodyStyle = TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).bodyStyle, ClearIconTheme.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214);
                // Footer appears only in the wide layout, in body style and the secondary text
                // colour.
                TextKt.text(this.footerText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 3, 0, bodyStyle, composerImpl, 0, 24960, 110590);
                // 4 of extra space between the footer and the actions, on top of the column's 10
                // spacing.
                SpacerKt.spacer(composerImpl, ModifierUtils.height(modifier, 4));
                boolean showRenewAction = this.isExpired && this.onRenew != null;
                // Actions flow with 12 horizontal and 10 vertical spacing. The remembered lambda
                // key differs from the narrow branch's key, so the two are stored separately.
                LazyKt.flowLayout(null, ArrangementKt.spacedBy(12), ArrangementKt.spacedBy(innerSpacing), null, 0, 0, ComposableLambdaKt.rememberLambda(-1189240242, new PlaylistActions(this.isExpired, this.onManagePlaylists, this.onContact, showRenewAction, this.onRenew, this.onSwitch, this.onLogout, this.onLearnMore), composerImpl), composerImpl, 1573296, 57);
                DividerKt.closeGroups(composerImpl, true, true, false);
            } else {
                // Narrow branch: one full-width column, centred horizontally, with 10 between
                // children.
                composerImpl.startReplaceGroup(803623302);
                boolean showRenewAction = this.isExpired && this.onRenew != null;
                Modifier columnModifier = ModifierUtils.fillMaxWidth(modifier, 1.0f);
                float spacing = 10;
                ColumnMeasurePolicy columnPolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(spacing), centerHorizontally, composerImpl, 54);
                long columnHash = composerImpl.getCompositeKeyHashCode();
                int columnKey = (int) (columnHash ^ (columnHash >>> 32));
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ModifierUtil.materialize(composerImpl, columnModifier);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(columnLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(columnKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(columnMaterialized, composerImpl, setModifier);
                float rowSpacing = 8;
                // Header row: a 22 status icon beside the heading, 8 apart.
                MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(rowSpacing), centerVertically, composerImpl, 54);
                long headerHash = composerImpl.getCompositeKeyHashCode();
                int headerKey = (int) (headerHash ^ (headerHash >>> 32));
                CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ModifierUtil.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(headerPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(headerLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(headerKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(headerMaterialized, composerImpl, setModifier);
                IconButtonCall.icon(DelayHelper.statusIcon(), null, ModifierUtils.size(modifier, 22), primary, composerImpl, 432, 0);
                // Heading text depends only on isExpired; titleText and subtitleText are not shown
                // in this layout.
                String heading = this.isExpired ? "Subscription Expired" : "Account Locked";
                ProvidableCompositionLocal localTypography = LogConfig.localTypography;
                TextKt.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).headlineStyle, ClearIconTheme.textPrimary, 0L, ColorPalette.weightBold, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                composerImpl.endNode();
                Modifier qrBase = ModifierUtils.size(modifier, qrSize);
                float qrCorner = 18;
                Modifier modifierClip2 = ComposableLambdaKt.clip(qrBase, RoundedCornerShapes.roundedCorner(qrCorner));
                // Narrow QR frame: 18 corners, white fill and a 2-wide secondary border, with 8 of
                // padding (rowSpacing reused) inside.
                Modifier qrPadded = ComposedKt.paddingAll(SqlUtilKt.border(ColorUtils.plainBackground(Color2.white, modifierClip2), 2, secondary, RoundedCornerShapes.roundedCorner(qrCorner)), rowSpacing);
                MeasurePolicy qrPolicy = BoxAlignment.boxMeasurePolicy(center, false);
                int qrKey = NodeHelpers.toKeyHash(SharedHelpers.currentKeyHash(composerImpl));
                CompositionLocalMap qrLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier qrMaterialized = ModifierUtil.materialize(composerImpl, qrPadded);
                Function0 qrConstructor = ComposeNodeFactories.getNodeConstructor();
                // The QR node is emitted only when the applier passes the check. Otherwise
                // invalidApplier is called and the throw stops the method either way.
                if (!NodeHelpers.isValidApplier(composerImpl.getApplier())) {
                    SharedHelpers.invalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(qrConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeHelpers.finishNode(composerImpl, NodeHelpers.setupNode(composerImpl, qrPolicy, composerImpl, qrLocals, qrKey), composerImpl, composerImpl, qrMaterialized);
                ComposableLambdaKt.image(AndroidImageBitmap_androidKt.asImageBitmap(this.qrBitmap), "WhatsApp Renewal QR", ModifierUtils.fillMaxSize(modifier), composerImpl, 432);
                composerImpl.endNode();
                // Hint under the QR; its wording follows isExpired, like the heading.
                String hint = this.isExpired ? "Scan QR or tap WhatsApp to renew, or tap Manage Playlists to switch playlists in Settings." : "Scan QR or tap below to contact WhatsApp Support (chat-support.example)";
                TextStyle hintStyle = TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).captionStyle(), ClearIconTheme.textMuted(), 0L, null, null, null, 0L, null, 0L, null, 16777214);
                // Centred text for the hint, which sits in a centred column.
                TextKt.text(hint, null, 0L, 0L, null, 0L, TextKt.textAlign(3), 0L, 0, false, 3, 0, hintStyle, composerImpl, 0, 24576, 113662);
                // Actions are centred horizontally in each flow line, with 10 spacing on both
                // axes.
                Arrangement.Horizontal horizontalSpacing = ArrangementKt.spacedBy(spacing, centerHorizontally);
                Arrangement.Vertical verticalSpacing = ArrangementKt.spacedBy(spacing);
                LazyKt.flowLayout(ModifierUtils.fullWidth(modifier), horizontalSpacing, verticalSpacing, null, 0, 0, ComposableLambdaKt.rememberLambda(145763232, new PlaylistActions(this.isExpired, this.onManagePlaylists, this.onContact, showRenewAction, this.onRenew, this.onSwitch, this.onLogout, this.onLearnMore), composerImpl), composerImpl, 1573302, 56);
                // Closes the narrow column; the replace group is ended next.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            // Closes the card node opened before the layout branches.
            composerImpl.endNode();
        } else {
            // Nothing relevant changed, so the previous output is kept and the group is skipped.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
