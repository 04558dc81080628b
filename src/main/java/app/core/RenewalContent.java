package app.core;

import android.graphics.Bitmap;

/**
 * Body lambda for a BoxWithConstraints scope that draws the renewal card. It takes the scope, the
 * composer and the changed flags, and picks a wide or a compact layout from the box constraints.
 */
public final class RenewalContent implements Function3 {
    public final long accentColor;
    public final String expiryDate;
    public final String footerText;
    public final boolean isExpired;
    public final ClickHandler onContact;
    public final ClickHandler onLearnMore;
    public final Callback onLogout;
    public final Callback onManagePlaylists;
    public final ClickHandler onRenew;
    public final Callback onSwitch;
    public final String planName;
    public final long primaryColor;
    public final Bitmap qrBitmap;
    public final long secondaryColor;
    public final boolean showSupport;
    public final String subtitleText;
    public final String titleText;
    public final String userName;

    /**
     * Stores every input as given. Only onRenew is tested for null here; the other handlers go to
     * the button lambdas unchanged.
     */
    public RenewalContent(long primaryColor, long secondaryColor, long accentColor, boolean isExpired, ClickHandler onRenew, Bitmap qrBitmap, String planName, String userName, String expiryDate, String footerText, String titleText, String subtitleText, Callback onManagePlaylists, boolean showSupport, ClickHandler onContact, Callback onSwitch, Callback onLogout, ClickHandler onLearnMore) {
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

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        BoxAlignmentSpec center = ThemePalettes.center;
        HorizontalAlignment centerHorizontally = ThemePalettes.centerHorizontally;
        VerticalAlignment centerVertically = ThemePalettes.centerVertically;
        Checks.checkParameter(boxScope, "$this$BoxWithConstraints");
        // Bits 2 and 4 hold what is known about the scope. When neither is set, the composer is
        // asked, and the result is recorded as 4 (changed) or 2 (same).
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(boxScope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18: scope reported the same (2),
        // bit 16 set, and force bit 1 clear.
        boolean shouldRun = (changed & 19) != 18;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When this returns false, skipToGroupEnd below keeps the previous output and no nodes are
        // touched.
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            BoxConstraintsScope constraints = (BoxConstraintsScope) boxScope;
            // Wide layout when the box is at least 580 wide or wider than it is tall.
            boolean isWide = ConstraintsUtil.compare(constraints.maxWidth(), 580) >= 0 || ConstraintsUtil.compare(constraints.maxWidth(), constraints.maxHeight()) > 0;
            // QR size follows the available space, limited above and below.
            float qrSize;
            // For a 1000x400 box, clampValue receives 200 from the height, 280 from the width and
            // 224 as the third argument. Any result below 126 is raised to 126.
            if (isWide) {
                ConstraintsUtil heightPart = new ConstraintsUtil(constraints.maxHeight() * 0.5F);
                float widthPart = constraints.maxWidth() * 0.28F;
                Comparable limited = CinemaUiUtils.clampValue(heightPart, new ConstraintsUtil(widthPart), new ConstraintsUtil(224));
                ConstraintsUtil minimum = new ConstraintsUtil(126);
                qrSize = ((ConstraintsUtil) (((ConstraintsUtil) limited).compareTo(minimum) < 0 ? minimum : limited)).value;
            } else {
                // For a 360x640 box, clampValue receives 179.2 from the height, 194.4 from the
                // width and 192 as the third argument. Any result below 116 is raised to 116.
                ConstraintsUtil heightPart = new ConstraintsUtil(constraints.maxHeight() * 0.28F);
                float widthPart = constraints.maxWidth() * 0.54F;
                Comparable limited = CinemaUiUtils.clampValue(heightPart, new ConstraintsUtil(widthPart), new ConstraintsUtil(192));
                ConstraintsUtil minimum = new ConstraintsUtil(116);
                qrSize = ((ConstraintsUtil) (((ConstraintsUtil) limited).compareTo(minimum) < 0 ? minimum : limited)).value;
            }
            // Serves as the card corner radius, the wide horizontal padding and the wide row
            // spacing, so changing it changes all three.
            float cornerRadius = 28;
            final CornerShapes cardShape = ShapeDefaults.roundedCorner(cornerRadius);
            FillModifier fillMaxSize = ModifierUtils.fillMaxSizeElement;
            long primary = this.primaryColor;
            // The `|` on the next steps ensures changedLong is called for both colours on every
            // pass. A short-circuit would skip a composer check and shift the remembered slots.
            boolean colorsChanged = composerImpl.changedLong(primary);
            long secondary = this.secondaryColor;
            colorsChanged = colorsChanged | composerImpl.changedLong(secondary);
            Object effect = composerImpl.rememberedValue();
            // The effect is rebuilt only on first composition, when the slot holds the empty
            // sentinel, or when either colour differs from the last pass.
            if (colorsChanged || effect == ComposerDefaults.empty) {
                effect = new ColorPairEffect(primary, secondary, 1);
                composerImpl.updateRememberedValue(effect);
            }
            SharedHelpers.runEffect(fillMaxSize, (Function1) effect, composerImpl, 6);
            float horizontalPadding = isWide ? cornerRadius : 16;
            float verticalPadding = 14;
            ModifierCompanion modifier = ModifierCompanion.instance;
            // Outer padding is applied first and width is capped at 880 with no minimum (NaN).
            // Clipping comes before the background so the gradient follows the rounded corners.
            Modifier modifierClip = ComposableLambdaKt.clip(ModifierUtils.widthIn(ComposedKt.paddingSymmetric(modifier, horizontalPadding, verticalPadding), Float.NaN, 880), cardShape);
            long gradientTop = ClearIconTheme.palette().gradientTop;
            Color2 topColor = new Color2(gradientTop);
            long gradientBottom = ClearIconTheme.palette().gradientBottom;
            Modifier modifierBackground = ColorUtils.brushBackground(modifierClip, BrushFactory.gradient(ChannelFactory.listOf(new Color2[]{topColor, new Color2(gradientBottom)}), 0L, 0L, 14), cardShape, 4);
            // The 1.6-wide border fades from primary at 78% through secondary at 65% to accent at
            // 50% alpha.
            long borderStart = Color2.withAlpha(primary, 0.78f);
            Color2 borderStartColor = new Color2(borderStart);
            long borderMiddle = Color2.withAlpha(secondary, 0.65f);
            Color2 borderMiddleColor = new Color2(borderMiddle);
            long borderEnd = Color2.withAlpha(this.accentColor, 0.5f);
            Modifier modifierBorder = SqlUtilKt.borderBrush(modifierBackground, 1.6f, BrushFactory.gradient(ChannelFactory.listOf(new Color2[]{borderStartColor, borderMiddleColor, new Color2(borderEnd)}), 0L, 0L, 14), cardShape);
            // Inner padding is 30x24 in the wide layout and 20x18 in the compact one. It sits
            // inside the border because it is applied after it.
            Modifier modifierPadded = ComposedKt.paddingSymmetric(modifierBorder, isWide ? (float) 30 : 20, isWide ? (float) 24 : 18);
            MeasurePolicy cardPolicy = BoxAlignment.boxMeasurePolicy(ThemePalettes.topStart, false);
            long cardHash = composerImpl.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XOR of its halves. For example,
            // 0x0000000100000002 gives 3.
            int cardKey = (int) (cardHash ^ (cardHash >>> 32));
            Composition cardLocals = composerImpl.currentLocals();
            Modifier cardMaterialized = ModifierUtil.materialize(composerImpl, modifierPadded);
            ComposeNodeInit nodeConstructor = ComposeNodeFactories.nodeConstructor;
            // Every startNode must be closed by a matching end call later. When inserting, a new
            // node is created; otherwise the existing node is reused.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, locals and key hash are set before the modifier, and the modifier is
            // set last. The same order repeats for every node below.
            ComposeNodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(cardPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeSetter setLocals = ComposeNodeFactories.setLocals;
            ComposeNodeUpdater.set(cardLocals, composerImpl, setLocals);
            Integer cardKeyValue = cardKey;
            ComposeNodeSetter setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            ComposeNodeUpdater.setKeyHash(composerImpl, cardKeyValue, setKeyHash);
            NodeAction applyNode = ComposeNodeFactories.applyOnAttach;
            ComposeNodeUpdater.apply(composerImpl, applyNode);
            ComposeNodeSetter setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(cardMaterialized, composerImpl, setModifier);
            if (isWide) {
                // Each branch uses its own group key, so switching between wide and compact
                // replaces the card content instead of reusing slots of the other shape.
                composerImpl.startReplaceGroup(795519127);
                Modifier rowModifier = ModifierUtils.fillMaxWidth(modifier, 1.0f);
                RowMeasurePolicy rowPolicy = StyleHelper.rowMeasurePolicy(ArrangementKt.spacedBy(cornerRadius), centerVertically, composerImpl, 54);
                long rowHash = composerImpl.compoundKeyHash;
                int rowKey = (int) (rowHash ^ (rowHash >>> 32));
                Composition rowLocals = composerImpl.currentLocals();
                Modifier rowMaterialized = ModifierUtil.materialize(composerImpl, rowModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(rowLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(rowKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(rowMaterialized, composerImpl, setModifier);
                ColumnMeasurePolicy qrColumnPolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(8), centerHorizontally, composerImpl, 54);
                long qrColumnHash = composerImpl.compoundKeyHash;
                int qrColumnKey = (int) (qrColumnHash ^ (qrColumnHash >>> 32));
                Composition qrColumnLocals = composerImpl.currentLocals();
                Modifier qrColumnMaterialized = ModifierUtil.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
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
                // The QR is clipped to corner 20, filled white and framed with a 2.5-wide border
                // in the secondary colour.
                Modifier qrFramed = SqlUtilKt.border(ColorUtils.background(ComposableLambdaKt.clip(qrBase, ShapeDefaults.roundedCorner(qrCorner)), Color2.white, SettingsItem.rectangleShape), 2.5f, secondary, ShapeDefaults.roundedCorner(qrCorner));
                float innerSpacing = 10;
                // Padding is added after the size, so it eats into the QR box. With qrSize 200 the
                // bitmap gets 180.
                Modifier qrPadded = ComposedKt.paddingAll(qrFramed, innerSpacing);
                MeasurePolicy qrPolicy = BoxAlignment.boxMeasurePolicy(center, false);
                long qrHash = composerImpl.compoundKeyHash;
                int qrKey = (int) (qrHash ^ (qrHash >>> 32));
                Composition qrLocals = composerImpl.currentLocals();
                Modifier qrMaterialized = ModifierUtil.materialize(composerImpl, qrPadded);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(qrPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(qrLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(qrKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(qrMaterialized, composerImpl, setModifier);
                ComposableLambdaKt.image(new BitmapImage(this.qrBitmap), "WhatsApp Renewal QR", fillMaxSize, composerImpl, 432);
                // Closes the QR box; the next endGroup closes the QR column.
                composerImpl.endGroup(true);
                CompositionLocalKey localTypography = LogConfig.localTypography;
                TextStyleHolder linkStyle = ((AppStrings) composerImpl.consume(localTypography)).linkStyle;
                ColorPalette weightBold = ColorPalette.weightBold;
                TextKt.text("chat-support.example", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copyWith(linkStyle, secondary, 0L, weightBold, null, null, 0L, null, 0L, null, 16777210), composerImpl, 6, 0, 131070);
                composerImpl.endGroup(true);
                if (!(1.0f > 0.0)) {
                    PreconditionUtil.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill lets the details column take all row width the QR column
                // leaves.
                FontWeightSpec weightModifier = new FontWeightSpec(1.0f, true);
                VerticalArrangement detailsSpacing = ArrangementKt.spacedBy(innerSpacing);
                HorizontalAlignment start = ThemePalettes.start;
                ColumnMeasurePolicy detailsPolicy = TextLayoutKt.columnMeasurePolicy(detailsSpacing, start, composerImpl, 6);
                long detailsHash = composerImpl.compoundKeyHash;
                int detailsKey = (int) (detailsHash ^ (detailsHash >>> 32));
                Composition detailsLocals = composerImpl.currentLocals();
                Modifier detailsMaterialized = ModifierUtil.materialize(composerImpl, weightModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(detailsPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(detailsLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(detailsKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(detailsMaterialized, composerImpl, setModifier);
                RowMeasurePolicy headerPolicy = StyleHelper.rowMeasurePolicy(ArrangementKt.spacedBy(innerSpacing), centerVertically, composerImpl, 54);
                long headerHash = composerImpl.compoundKeyHash;
                int headerKey = (int) (headerHash ^ (headerHash >>> 32));
                Composition headerLocals = composerImpl.currentLocals();
                Modifier headerMaterialized = ModifierUtil.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(headerPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(headerLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(headerKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(headerMaterialized, composerImpl, setModifier);
                // A 38 circle badge: primary at 18% as fill and a 1-wide border at 65%.
                Modifier iconBase = ModifierUtils.size(modifier, 38);
                long iconFill = Color2.withAlpha(primary, 0.18f);
                CornerShapes circle = ShapeDefaults.circle;
                Modifier iconFramed = SqlUtilKt.border(ColorUtils.background(iconBase, iconFill, circle), 1, Color2.withAlpha(primary, 0.65f), circle);
                MeasurePolicy iconPolicy = BoxAlignment.boxMeasurePolicy(center, false);
                long iconHash = composerImpl.compoundKeyHash;
                int iconKey = (int) (iconHash ^ (iconHash >>> 32));
                Composition iconLocals = composerImpl.currentLocals();
                Modifier iconMaterialized = ModifierUtil.materialize(composerImpl, iconFramed);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(iconPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(iconLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(iconKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(iconMaterialized, composerImpl, setModifier);
                // The icon size reuses qrCorner, so it is 20.
                IconButtonCall.icon(DelayHelper.statusIcon(), null, ModifierUtils.size(modifier, qrCorner), primary, composerImpl, 432, 0);
                composerImpl.endGroup(true);
                ColumnMeasurePolicy titlePolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.top, start, composerImpl, 0);
                long titleHash = composerImpl.compoundKeyHash;
                int titleKey = (int) (titleHash ^ (titleHash >>> 32));
                Composition titleLocals = composerImpl.currentLocals();
                Modifier titleMaterialized = ModifierUtil.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(titlePolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(titleLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(titleKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(titleMaterialized, composerImpl, setModifier);
                // The label uses the primary colour, black weight and 1.1em letter spacing.
                TextStyleHolder labelStyle = TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).labelStyle, primary, 0L, ColorPalette.weightBlack, null, null, TextUnits.em(1.1), null, 0L, null, 16777082);
                TextKt.text(this.titleText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 131070);
                TextStyleHolder titleStyle = TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).titleStyle, ClearIconTheme.textPrimary, 0L, weightBold, null, null, 0L, null, 0L, null, 16777210);
                TextKt.text(this.subtitleText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 0, 24960, 110590);
                composerImpl.endGroup(true);
                composerImpl.endGroup(true);
                String plan = this.planName;
                boolean planBlank = StringUtils.isBlank(plan);
                String user = this.userName;
                String expiry = this.expiryDate;
                // When plan, user and expiry are all blank, an empty group is still opened so the
                // endGroup below always has a match.
                if (planBlank && StringUtils.isBlank(user) && StringUtils.isBlank(expiry)) {
                    composerImpl.startReplaceGroup(109140879);
                } else {
                    composerImpl.startReplaceGroup(136784354);
                    // Blank fields become null and are filtered out before joining. Plan "Basic",
                    // a blank user and expiry "soon" give "Basic  •  Exp: soon".
                    if (StringUtils.isBlank(plan)) {
                        plan = null;
                    }
                    if (StringUtils.isBlank(user)) {
                        user = null;
                    }
                    String userLabel = user != null ? "User: ".concat(user) : null;
                    if (StringUtils.isBlank(expiry)) {
                        expiry = null;
                    }
                    TextKt.text(CollectionsKt.joinToString(ArrayOps.filterNotNull(new String[]{plan, userLabel, expiry != null ? "Exp: ".concat(expiry) : null}), "  •  ", null, null, null, 62), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).infoStyle, secondary, 0L, ColorPalette.weightMedium, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 24960, 110590);
                }
                composerImpl.endGroup(false);
                TextStyleHolder bodyStyle = TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).bodyStyle, ClearIconTheme.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214);
                // Footer text is allowed up to 3 lines.
                TextKt.text(this.footerText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 3, 0, bodyStyle, composerImpl, 0, 24960, 110590);
                SpacerKt.spacer(composerImpl, ModifierUtils.height(modifier, 4));
                // The renew action appears only when the account is expired and a renew handler
                // exists.
                boolean showRenewAction = this.isExpired && this.onRenew != null;
                LazyKt.flowLayout(null, ArrangementKt.spacedBy(12), ArrangementKt.spacedBy(innerSpacing), null, 0, 0, ComposableLambdaKt.rememberLambda(-1189240242, new WideActionButtons(this.isExpired, this.onManagePlaylists, showRenewAction, this.showSupport, this.onContact, this.onRenew, this.onSwitch, this.onLogout, this.onLearnMore), composerImpl), composerImpl, 1573296, 57);
                // Closes the details column and the row, and ends the wide group.
                DividerKt.closeGroups(composerImpl, true, true, false);
            } else {
                composerImpl.startReplaceGroup(803623302);
                // Same rule as the wide layout: the account must be expired and onRenew must not
                // be null.
                boolean showRenewAction = this.isExpired && this.onRenew != null;
                Modifier columnModifier = ModifierUtils.fillMaxWidth(modifier, 1.0f);
                float spacing = 10;
                ColumnMeasurePolicy columnPolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(spacing), centerHorizontally, composerImpl, 54);
                long columnHash = composerImpl.compoundKeyHash;
                int columnKey = (int) (columnHash ^ (columnHash >>> 32));
                Composition columnLocals = composerImpl.currentLocals();
                Modifier columnMaterialized = ModifierUtil.materialize(composerImpl, columnModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(columnLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(columnKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(columnMaterialized, composerImpl, setModifier);
                float rowSpacing = 8;
                RowMeasurePolicy headerPolicy = StyleHelper.rowMeasurePolicy(ArrangementKt.spacedBy(rowSpacing), centerVertically, composerImpl, 54);
                long headerHash = composerImpl.compoundKeyHash;
                int headerKey = (int) (headerHash ^ (headerHash >>> 32));
                Composition headerLocals = composerImpl.currentLocals();
                Modifier headerMaterialized = ModifierUtil.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(headerPolicy, composerImpl, setMeasurePolicy);
                ComposeNodeUpdater.set(headerLocals, composerImpl, setLocals);
                NodeKeyHelper.updateKeyAndApply(headerKey, composerImpl, setKeyHash, composerImpl, applyNode);
                ComposeNodeUpdater.set(headerMaterialized, composerImpl, setModifier);
                IconButtonCall.icon(DelayHelper.statusIcon(), null, ModifierUtils.size(modifier, 22), primary, composerImpl, 432, 0);
                // The heading is chosen from isExpired only; the titleText and subtitleText fields
                // are not used in the compact layout.
                String heading = this.isExpired ? "Subscription Expired" : "Account Locked";
                CompositionLocalKey localTypography = LogConfig.localTypography;
                TextKt.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).headlineStyle, ClearIconTheme.textPrimary, 0L, ColorPalette.weightBold, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                // Closes the header row started above.
                composerImpl.endCurrentNode();
                Modifier qrBase = ModifierUtils.size(modifier, qrSize);
                float qrCorner = 18;
                Modifier modifierClip2 = ComposableLambdaKt.clip(qrBase, ShapeDefaults.roundedCorner(qrCorner));
                // The compact frame uses corner 18, a 2-wide border and padding of 8. With qrSize
                // 150 the bitmap gets 134.
                Modifier qrPadded = ComposedKt.paddingAll(SqlUtilKt.border(ColorUtils.plainBackground(Color2.white, modifierClip2), 2, secondary, ShapeDefaults.roundedCorner(qrCorner)), rowSpacing);
                MeasurePolicy qrPolicy = BoxAlignment.boxMeasurePolicy(center, false);
                int qrKey = NodeHelpers.toKeyHash(SharedHelpers.currentKeyHash(composerImpl));
                Composition qrLocals = composerImpl.localsSnapshot();
                Modifier qrMaterialized = ModifierUtil.materialize(composerImpl, qrPadded);
                ComposeNodeInit qrConstructor = ComposeNodeFactories.getNodeConstructor();
                // The applier is checked before the node is created. If the check fails, the
                // helper is expected to throw, and the throw null only marks that point as
                // unreachable.
                if (!NodeHelpers.isValidApplier(composerImpl.getApplier())) {
                    SharedHelpers.invalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.isInserting()) {
                    composerImpl.createNode(qrConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeHelpers.finishNode(composerImpl, NodeHelpers.setupNode(composerImpl, qrPolicy, composerImpl, qrLocals, qrKey), composerImpl, composerImpl, qrMaterialized);
                ComposableLambdaKt.image(new BitmapImage(this.qrBitmap), "WhatsApp Renewal QR", ModifierUtils.fillMaxSize(modifier), composerImpl, 432);
                composerImpl.endCurrentNode();
                // The hint text differs by state: renewal wording when expired, support wording
                // otherwise.
                String hint = this.isExpired ? "Scan QR or tap WhatsApp to renew, or tap Manage Playlists to switch playlists in Settings." : "Scan QR or tap below to contact WhatsApp Support (chat-support.example)";
                TextStyleHolder hintStyle = TextStyleHolder.copyWith(((AppStrings) composerImpl.consume(localTypography)).captionStyle(), ClearIconTheme.textMuted(), 0L, null, null, null, 0L, null, 0L, null, 16777214);
                TextKt.text(hint, null, 0L, 0L, null, 0L, BackgroundStateRunnable.alignCenter(), 0L, 0, false, 3, 0, hintStyle, composerImpl, 0, 24576, 113662);
                VerticalArrangement horizontalSpacing = new VerticalArrangement(spacing, new DispatchFunction2(4));
                VerticalArrangement verticalSpacing = ArrangementKt.spacedBy(spacing);
                LazyKt.flowLayout(ModifierUtils.fullWidth(modifier), horizontalSpacing, verticalSpacing, null, 0, 0, ComposableLambdaKt.rememberLambda(145763232, new CompactActionButtons(this.isExpired, this.onManagePlaylists, this.onContact, showRenewAction, this.onRenew, this.onSwitch, this.onLogout, this.onLearnMore), composerImpl), composerImpl, 1573302, 56);
                // Closes the column node; the next call ends the compact replace group.
                composerImpl.endCurrentNode();
                composerImpl.endCurrentGroup();
            }
            // Closes the card node opened before the branch.
            composerImpl.endCurrentNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
