package app.core;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * Content for an AnimatedContent slot keyed by spot key. It draws a column holding a header row
 * (badge, optional rating, subtitle, caption), then the title and an optional description.
 */
public final class SpotCardContent implements QuadFunction {
    public final Map spotsByKey;
    public final RankedEntry defaultSpot;
    public final boolean isCompact;
    public final boolean isExpanded;
    public final boolean isHighlighted;

    public SpotCardContent(Map map, RankedEntry fallbackSpot, boolean compact, boolean expanded, boolean highlighted) {
        this.spotsByKey = map;
        this.defaultSpot = fallbackSpot;
        this.isCompact = compact;
        this.isExpanded = expanded;
        this.isHighlighted = highlighted;
    }

    @Override
    public final Object invoke(Object scopeArg, Object keyArg, Object composerArg, Object changedArg) {
        ComposeScope composeScope = (ComposeScope) scopeArg;
        String spotKey = (String) keyArg;
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        Checks.checkParameterNotNull(composeScope, "$this$AnimatedContent");
        Checks.checkParameterNotNull(spotKey, "spotKey");
        // A key that is absent or mapped to null falls back to defaultSpot. If that is also null,
        // reading spot.label below throws.
        RankedEntry spot = (RankedEntry) this.spotsByKey.get(spotKey);
        if (spot == null) {
            spot = this.defaultSpot;
        }
        ComposerEmpty2 gap = Arrangements.start;
        boolean compact = this.isCompact;
        // Spacing is 6 when compact or expanded, and 10 only when neither flag is set.
        int spacing = 6;
        if (!compact && !this.isExpanded) {
            spacing = 10;
        }
        ColumnPolicy column = ColumnLayout.measurePolicy(Arrangements.spacedBy((float) spacing), ContextHolder.alignStart, composer, 0);
        UiComposer composer2 = composer;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        long columnHash = composerImpl.compoundKeyHash;
        // Folds the 64-bit compound key into an int by XOR-ing its high and low halves. For
        // example, 0x00000001_00000002 becomes 1 ^ 2 = 3.
        int columnKeyHash = (int) ((columnHash >>> 32) ^ columnHash);
        LocalsMap columnLocals = composerImpl.currentLocals();
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        UiModifier columnModifier = ErrorReporter.materialize(composer2, modifierCompanion);
        AnimationDefaults.instance.getClass();
        NodeFactory nodeFactory = ComposeNodeFactories.constructor;
        // Recomposition reuses the existing node, and a new one is created only while inserting.
        // Every node in this method follows this pattern.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        // Setters run in the same order for every node here: measure policy, locals, key hash,
        // attach, then modifier.
        ComposeNodeUpdater.set(column, composer2, ComposeNodeFactories.setMeasurePolicy);
        ComposeNodeUpdater.set(columnLocals, composer2, ComposeNodeFactories.setLocals);
        ComposeNodeUpdater.setKey(composer2, columnKeyHash, ComposeNodeFactories.setKeyHash);
        ComposeNodeUpdater.run(composer2, ComposeNodeFactories.onAttach);
        ComposeNodeUpdater.set(columnModifier, composer2, ComposeNodeFactories.setModifier);
        RowPolicy rowMeasurePolicy = StyleHelper.measurePolicy(Arrangements.spacedBy(8), ContextHolder.alignCenterVertically, composer, 54);
        long rowHash = composerImpl.compoundKeyHash;
        int rowKeyHash = (int) ((rowHash >>> 32) ^ rowHash);
        LocalsMap rowLocals = composerImpl.currentLocals();
        UiModifier rowModifier = ErrorReporter.materialize(composer2, modifierCompanion);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeUpdater.set(rowMeasurePolicy, composer2, ComposeNodeFactories.setMeasurePolicy);
        ComposeNodeUpdater.set(rowLocals, composer2, ComposeNodeFactories.setLocals);
        ComposeNodeUpdater.setKey(composer2, rowKeyHash, ComposeNodeFactories.setKeyHash);
        ComposeNodeUpdater.run(composer2, ComposeNodeFactories.onAttach);
        ComposeNodeUpdater.set(rowModifier, composer2, ComposeNodeFactories.setModifier);
        // The badge is an accent fill at 22% alpha with a 1-unit accent border at 65% alpha. Both
        // use 8-unit rounded corners and 10/4 padding.
        UiModifier background = Backgrounds.background(modifierCompanion, DismissIconTheme.withAlpha(ClearIconTheme.getPalette().accent, 0.22f), CornerShapes.rounded(8));
        UiModifier bordered = FlowCollector2.border(background, (float) 1, DismissIconTheme.withAlpha(ClearIconTheme.getPalette().accent, 0.65f), CornerShapes.rounded(8));
        UiModifier padded = ModifierUtil.padding(bordered, 10, 4);
        BoxPolicy boxMeasurePolicy = BoxAlignment.measurePolicy(ContextHolder.alignCenter, false);
        long boxHash = composerImpl.compoundKeyHash;
        int boxKeyHash = (int) ((boxHash >>> 32) ^ boxHash);
        LocalsMap boxLocals = composerImpl.currentLocals();
        UiModifier boxModifier = ErrorReporter.materialize(composer2, padded);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeUpdater.set(boxMeasurePolicy, composer2, ComposeNodeFactories.setMeasurePolicy);
        ComposeNodeUpdater.set(boxLocals, composer2, ComposeNodeFactories.setLocals);
        ComposeNodeUpdater.setKey(composer2, boxKeyHash, ComposeNodeFactories.setKeyHash);
        ComposeNodeUpdater.run(composer2, ComposeNodeFactories.onAttach);
        ComposeNodeUpdater.set(boxModifier, composer2, ComposeNodeFactories.setModifier);
        String label = spot.label;
        String caption = spot.caption;
        double rating = spot.rating;
        TextStyleHolder labelBase = Checks.getAppTheme(composer2).labelMedium;
        long accent = ClearIconTheme.getPalette().accent;
        TextWeight bold = TextWeight.bold;
        TextStyleHolder labelStyle = TextStyleHolder.copy(labelBase, accent, 0L, bold, null, null, 0L, null, 0L, null, 16777210);
        StyledText.render(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131070);
        // Closes the badge box opened above, before the rating is emitted as a sibling in the same
        // row.
        composerImpl.end(true);
        // Ratings of 0.1 or below are hidden, and so is NaN because it fails the comparison.
        if (rating > 0.1d) {
            // Both branches open a replace group so that the end(false) after them always has a
            // group to close.
            composerImpl.startReplaceGroup(175941646);
            UiModifier ratingBackground = Backgrounds.background(modifierCompanion, ClearIconTheme.ratingBackground(), CornerShapes.rounded(8));
            long ratingColor = ClearIconTheme.ratingColor;
            UiModifier ratingBordered = FlowCollector2.border(ratingBackground, (float) 1, DismissIconTheme.withAlpha(ratingColor, 0.55f), CornerShapes.rounded(8));
            UiModifier ratingPadded = ModifierUtil.padding(ratingBordered, 9, 4);
            RowPolicy ratingRowPolicy = StyleHelper.measurePolicy(Arrangements.spacedBy(4), ContextHolder.alignCenterVertically, composer, 54);
            long ratingHash = composerImpl.compoundKeyHash;
            int ratingKeyHash = (int) ((ratingHash >>> 32) ^ ratingHash);
            LocalsMap ratingLocals = composerImpl.currentLocals();
            UiModifier ratingModifier = ErrorReporter.materialize(composer2, ratingPadded);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(ratingRowPolicy, composer2, ComposeNodeFactories.setMeasurePolicy);
            ComposeNodeUpdater.set(ratingLocals, composer2, ComposeNodeFactories.setLocals);
            ComposeNodeUpdater.setKey(composer2, ratingKeyHash, ComposeNodeFactories.setKeyHash);
            ComposeNodeUpdater.run(composer2, ComposeNodeFactories.onAttach);
            ComposeNodeUpdater.set(ratingModifier, composer2, ComposeNodeFactories.setModifier);
            GlyphIconsKt.drawGlyphLayer(GlyphType.STAR_GOLD, null, 14, false, composer, 390, 10);
            // Locale.US keeps the decimal point fixed whatever the device locale. For example,
            // 7.84 renders as "7.8".
            String ratingText = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rating)}, 1));
            TextStyleHolder ratingStyle = TextStyleHolder.copy(Checks.getAppTheme(composer2).labelMedium, ratingColor, 0L, bold, null, null, 0L, null, 0L, null, 16777210);
            StyledText.render(ratingText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ratingStyle, composer, 0, 0, 131070);
            // Closes the rating row node.
            composerImpl.end(true);
        } else {
            composerImpl.startReplaceGroup(80094141);
        }
        composerImpl.end(false);
        // A blank subtitle emits nothing but the empty replace group.
        if (!TextUtils2.isBlank(spot.subtitle)) {
            composerImpl.startReplaceGroup(177255333);
            TextStyleHolder subtitleStyle = TextStyleHolder.copy(
                    Checks.getAppTheme(composer2).titleSmall,
                    ClearIconTheme.secondaryText,
                    0L,
                    TextWeight.semiBold,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    16777210
            );
            StyledText.render(spot.subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131070);
        } else {
            composerImpl.startReplaceGroup(80094141);
        }
        composerImpl.end(false);
        if (!TextUtils2.isBlank(caption)) {
            composerImpl.startReplaceGroup(177750930);
            TextStyleHolder captionStyle = TextStyleHolder.copy(
                    Checks.getAppTheme(composer2).titleSmall,
                    ClearIconTheme.mutedText,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    16777214
            );
            // The caption is shown after a bullet and two spaces.
            StyledText.render("•  ".concat(caption), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer, 0, 24960, 110590);
        } else {
            composerImpl.startReplaceGroup(80094141);
        }
        composerImpl.end(false);
        // Closes the header row, so the title and description below become children of the column.
        composerImpl.end(true);
        String logoUrl = spot.logoUrl;
        String name = spot.name;
        boolean titleCompact = this.isCompact;
        // Precedence is compact, then expanded, then highlighted, then default, giving sizes 46,
        // 62, 84 and 56. The style branches below must keep this same order.
        float titleSize = titleCompact ? 46.0f : this.isExpanded ? 62.0f : this.isHighlighted ? 84.0f : 56.0f;
        TextStyleHolder titleStyle = null;
        // Each style branch opens its own replace group, so a change in flags swaps groups instead
        // of mismatching them.
        if (titleCompact) {
            composerImpl.startReplaceGroup(-1387952626);
            titleStyle = Checks.getAppTheme(composer2).headlineSmall;
            composerImpl.end(false);
        } else if (this.isExpanded) {
            composerImpl.startReplaceGroup(-1387949682);
            titleStyle = Checks.getAppTheme(composer2).headlineLarge;
            composerImpl.end(false);
        } else if (this.isHighlighted) {
            composerImpl.startReplaceGroup(-1387947090);
            titleStyle = Checks.getAppTheme(composer2).displayMedium;
            composerImpl.end(false);
        } else {
            composerImpl.startReplaceGroup(-1387944561);
            titleStyle = Checks.getAppTheme(composer2).headlineMedium;
            composerImpl.end(false);
        }
        LazyUtils.render(logoUrl, name, null, titleSize, titleStyle, composer, 0);
        // The description is skipped when blank. Its body style follows the title precedence, and
        // expanded and default both use bodyMedium.
        if (!TextUtils2.isBlank(spot.description)) {
            composerImpl.startReplaceGroup(-76431512);
            String description = spot.description;
            TextStyleHolder descriptionBase = null;
            if (titleCompact) {
                composerImpl.startReplaceGroup(-1387933846);
                descriptionBase = Checks.getAppTheme(composer2).bodySmall;
                composerImpl.end(false);
            } else if (this.isExpanded) {
                composerImpl.startReplaceGroup(-1387930901);
                descriptionBase = Checks.getAppTheme(composer2).bodyMedium;
                composerImpl.end(false);
            } else if (this.isHighlighted) {
                composerImpl.startReplaceGroup(-1387928278);
                descriptionBase = Checks.getAppTheme(composer2).bodyLarge;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1387925749);
                descriptionBase = Checks.getAppTheme(composer2).bodyMedium;
                composerImpl.end(false);
            }
            TextStyleHolder descriptionStyle = TextStyleHolder.copy(descriptionBase, ClearIconTheme.mutedText, 0L, null, null, null, 0L, null, 0L, null, 16711678);
            StyledText.render(description, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, descriptionStyle, composer, 0, 24960, 110590);
        } else {
            composerImpl.startReplaceGroup(-175447775);
        }
        composerImpl.end(false);
        // Closes the outer column opened at the start.
        composerImpl.end(true);
        return UnitValue.INSTANCE;
    }
}
