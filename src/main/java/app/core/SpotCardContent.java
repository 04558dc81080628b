/*
 * Renders one spot card as the content lambda of an AnimatedContent keyed by a spot key string. It
 * looks the key up in a map, falling back to a default entry, then emits a column whose first
 * child is a row of badges (label, optional rating, subtitle, caption), followed by the logo and
 * title and an optional description. Three layout flags, checked compact first, then expanded,
 * then highlighted, pick the spacing, title size and text styles. Each layout node opens with
 * startReusableNode and closes with endNode, and each optional piece sits in its own replace
 * group.
 */
package app.core;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.animation.AnimatedContentScope;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class SpotCardContent implements Function4 {
    /**
     * Spot entries looked up by the key that AnimatedContent passes in; a key that is absent falls
     * back to defaultSpot.
     */
    public final Map spotsByKey;
    /**
     * Used whenever the key is missing, and it must be non-null in that case because its fields
     * are read without a check.
     */
    public final RankedEntry defaultSpot;
    /**
     * Compact takes precedence over expanded, and expanded over highlighted, in every size and
     * style choice below.
     */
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

    /**
     * Receives the AnimatedContent scope, the target spot key, the composer and a changed mask,
     * and returns Unit after emitting the whole card.
     */
    @Override
    public final Object invoke(Object scopeArg, Object keyArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composeScope = (AnimatedContentScope) scopeArg;
        String spotKey = (String) keyArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Checks.checkParameterNotNull(composeScope, "$this$AnimatedContent");
        Checks.checkParameterNotNull(spotKey, "spotKey");
        RankedEntry spot = (RankedEntry) this.spotsByKey.get(spotKey);
        // Map.get returns null for an absent key, so an unknown key renders the default entry
        // instead of failing.
        if (spot == null) {
            spot = this.defaultSpot;
        }
        Arrangement.Horizontal gap = ArrangementKt.start;
        boolean compact = this.isCompact;
        int spacing = 6;
        // Spacing between column children is 6 when compact or expanded and 10 otherwise; for
        // example, compact false and expanded false gives 10.
        if (!compact && !this.isExpanded) {
            spacing = 10;
        }
        MeasurePolicy column = ColumnPolicies.columnMeasurePolicy(ArrangementKt.spacedBy((float) spacing), Alignment.Companion.getStart(), composer, 0);
        // composer2 and composerImpl both refer to the same object as composer, so every node call
        // below goes to one composer instance.
        Composer composer2 = composer;
        Composer composerImpl = composer;
        long columnHash = composerImpl.getCompositeKeyHashCode();
        // Folds the 64-bit composite key hash into an int by XORing its high and low halves,
        // because setKey takes an int.
        int columnKeyHash = (int) ((columnHash >>> 32) ^ columnHash);
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierCompanion = ModifierCompanion.instance;
        Modifier columnModifier = ModifierMaterializer.materialize(composer2, modifierCompanion);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeNodeFactories.constructor;
        // Opens the column node. While inserting, a new node is created; otherwise the existing
        // node is reused, and the setters that follow update its measure policy, locals, key hash
        // and modifier.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeUpdater.set(column, composer2, ComposeNodeFactories.setMeasurePolicy);
        ComposeNodeUpdater.set(columnLocals, composer2, ComposeNodeFactories.setLocals);
        ComposeNodeUpdater.setKey(composer2, columnKeyHash, ComposeNodeFactories.setKeyHash);
        ComposeNodeUpdater.run(composer2, ComposeNodeFactories.onAttach);
        ComposeNodeUpdater.set(columnModifier, composer2, ComposeNodeFactories.setModifier);
        // The badge row is spaced 8 apart and vertically centred, and it stays open until the
        // second endNode below, so the rating, subtitle and caption are its children too.
        MeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(8), Alignments.CenterVertically, composer, 54);
        long rowHash = composerImpl.getCompositeKeyHashCode();
        int rowKeyHash = (int) ((rowHash >>> 32) ^ rowHash);
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier rowModifier = ModifierMaterializer.materialize(composer2, modifierCompanion);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeUpdater.set(rowMeasurePolicy, composer2, ComposeNodeFactories.setMeasurePolicy);
        ComposeNodeUpdater.set(rowLocals, composer2, ComposeNodeFactories.setLocals);
        ComposeNodeUpdater.setKey(composer2, rowKeyHash, ComposeNodeFactories.setKeyHash);
        ComposeNodeUpdater.run(composer2, ComposeNodeFactories.onAttach);
        ComposeNodeUpdater.set(rowModifier, composer2, ComposeNodeFactories.setModifier);
        // The label badge's background and border both derive from the scheme accent, at alpha
        // 0.22 and 0.65 respectively.
        Modifier background = BackgroundModifiers.background(modifierCompanion, Color2.withAlpha(AppColors.scheme().accent, 0.22f), mr3.b(8));
        Modifier bordered = FlowCollector2.border(background, (float) 1, Color2.withAlpha(AppColors.scheme().accent, 0.65f), mr3.b(8));
        Modifier padded = ModifierUtil.padding(bordered, 10, 4);
        // Box that centres the label text inside the padded, bordered badge.
        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.center, false);
        long boxHash = composerImpl.getCompositeKeyHashCode();
        int boxKeyHash = (int) ((boxHash >>> 32) ^ boxHash);
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier boxModifier = ModifierMaterializer.materialize(composer2, padded);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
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
        TextStyle labelBase = Checks.getAppTheme(composer2).getLabelMedium();
        long accent = AppColors.scheme().accent;
        FontWeight bold = ColorPalette.BOLD;
        // The label text uses the theme's labelMedium style, recoloured to the accent and made
        // bold.
        TextStyle labelStyle = TextStyleHolder.copy(labelBase, accent, 0L, bold, null, null, 0L, null, 0L, null, 16777210);
        TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131070);
        // Closes the label box only; the badge row is still open.
        composerImpl.endNode();
        // The rating badge appears only for ratings strictly above 0.1, so 0.0 and exactly 0.1
        // both take the empty-group branch.
        if (rating > 0.1d) {
            // Each optional block opens a replace group with its own key, and the empty branch
            // opens a group too. As a result, endReplaceGroup after the if always has a group to
            // close, and the group structure stays the same shape across recompositions.
            composerImpl.startReplaceGroup(175941646);
            Modifier ratingBackground = BackgroundModifiers.background(modifierCompanion, ColorUtils.colorInt(0x26FFC107), mr3.b(8));
            long ratingColor = ThemePalettes.goldColor;
            Modifier ratingBordered = FlowCollector2.border(ratingBackground, (float) 1, Color2.withAlpha(ratingColor, 0.55f), mr3.b(8));
            Modifier ratingPadded = ModifierUtil.padding(ratingBordered, 9, 4);
            MeasurePolicy ratingRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(4), Alignments.CenterVertically, composer, 54);
            long ratingHash = composerImpl.getCompositeKeyHashCode();
            int ratingKeyHash = (int) ((ratingHash >>> 32) ^ ratingHash);
            CompositionLocalMap ratingLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier ratingModifier = ModifierMaterializer.materialize(composer2, ratingPadded);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(ratingRowPolicy, composer2, ComposeNodeFactories.setMeasurePolicy);
            ComposeNodeUpdater.set(ratingLocals, composer2, ComposeNodeFactories.setLocals);
            ComposeNodeUpdater.setKey(composer2, ratingKeyHash, ComposeNodeFactories.setKeyHash);
            ComposeNodeUpdater.run(composer2, ComposeNodeFactories.onAttach);
            ComposeNodeUpdater.set(ratingModifier, composer2, ComposeNodeFactories.setModifier);
            // The star glyph comes before the numeric rating inside this inner row.
            GlyphIconsKt.drawGlyphLayer(GlyphType.STAR_GOLD, null, 14, false, composer, 390, 10);
            // Locale.US keeps a dot as the decimal separator whatever the device locale, and the
            // format shows one decimal place, so 3.84 shows as 3.8.
            String ratingText = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rating)}, 1));
            TextStyle ratingStyle = TextStyleHolder.copy(Checks.getAppTheme(composer2).getLabelMedium(), ratingColor, 0L, bold, null, null, 0L, null, 0L, null, 16777210);
            TextKt.Text(ratingText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ratingStyle, composer, 0, 0, 131070);
            // Closes the rating row; the badge row is still open.
            composerImpl.endNode();
        } else {
            composerImpl.startReplaceGroup(80094141);
        }
        composerImpl.endReplaceGroup();
        // The subtitle is shown only when it is not blank, in semi-bold titleSmall with the
        // secondary text colour.
        if (!TextUtils2.isBlank(spot.subtitle)) {
            composerImpl.startReplaceGroup(177255333);
            TextStyle subtitleStyle = TextStyleHolder.copy(
                    Checks.getAppTheme(composer2).getTitleSmall(),
                    AppColors.textSecondary,
                    0L,
                    ColorPalette.SEMI_BOLD,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    16777210
            );
            TextKt.Text(spot.subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131070);
        } else {
            composerImpl.startReplaceGroup(80094141);
        }
        composerImpl.endReplaceGroup();
        if (!TextUtils2.isBlank(caption)) {
            composerImpl.startReplaceGroup(177750930);
            TextStyle captionStyle = TextStyleHolder.copy(
                    Checks.getAppTheme(composer2).getTitleSmall(),
                    AppColors.textMuted,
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
            // The caption is prefixed with a bullet and two spaces, which sets it apart from the
            // subtitle before it in the same row.
            TextKt.Text("•  ".concat(caption), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer, 0, 24960, 110590);
        } else {
            composerImpl.startReplaceGroup(80094141);
        }
        composerImpl.endReplaceGroup();
        // Closes the badge row, so the logo and title that follow are direct children of the
        // column.
        composerImpl.endNode();
        String logoUrl = spot.logoUrl;
        String name = spot.title;
        boolean titleCompact = this.isCompact;
        // Title size by flags: 46 if compact, else 62 if expanded, else 84 if highlighted, else
        // 56; compact and highlighted both true gives 46.
        float titleSize = titleCompact ? 46.0f : this.isExpanded ? 62.0f : this.isHighlighted ? 84.0f : 56.0f;
        TextStyle titleStyle = null;
        // The title style follows the same precedence (headlineSmall, headlineLarge, displayMedium
        // or headlineMedium), and each theme read is wrapped in its own replace group with a
        // distinct key.
        if (titleCompact) {
            composerImpl.startReplaceGroup(-1387952626);
            titleStyle = Checks.getAppTheme(composer2).getHeadlineSmall();
            composerImpl.endReplaceGroup();
        } else if (this.isExpanded) {
            composerImpl.startReplaceGroup(-1387949682);
            titleStyle = Checks.getAppTheme(composer2).getHeadlineLarge();
            composerImpl.endReplaceGroup();
        } else if (this.isHighlighted) {
            composerImpl.startReplaceGroup(-1387947090);
            titleStyle = Checks.getAppTheme(composer2).getDisplayMedium();
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-1387944561);
            titleStyle = Checks.getAppTheme(composer2).getHeadlineMedium();
            composerImpl.endReplaceGroup();
        }
        // Passes the logo URL, the title text and the chosen size and style to LazyUtils.render
        // while the column node is still open.
        LazyUtils.render(logoUrl, name, null, titleSize, titleStyle, composer, 0);
        // The description appears only when it is not blank. Its body style is small when compact,
        // medium when expanded or in the default case, and large only when highlighted.
        if (!TextUtils2.isBlank(spot.description)) {
            composerImpl.startReplaceGroup(-76431512);
            String description = spot.description;
            TextStyle descriptionBase = null;
            if (titleCompact) {
                composerImpl.startReplaceGroup(-1387933846);
                descriptionBase = Checks.getAppTheme(composer2).getBodySmall();
                composerImpl.endReplaceGroup();
            } else if (this.isExpanded) {
                composerImpl.startReplaceGroup(-1387930901);
                descriptionBase = Checks.getAppTheme(composer2).getBodyMedium();
                composerImpl.endReplaceGroup();
            } else if (this.isHighlighted) {
                composerImpl.startReplaceGroup(-1387928278);
                descriptionBase = Checks.getAppTheme(composer2).getBodyLarge();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1387925749);
                descriptionBase = Checks.getAppTheme(composer2).getBodyMedium();
                composerImpl.endReplaceGroup();
            }
            // The description keeps the chosen body style but takes the muted text colour.
            TextStyle descriptionStyle = TextStyleHolder.copy(descriptionBase, AppColors.textMuted, 0L, null, null, null, 0L, null, 0L, null, 16711678);
            TextKt.Text(description, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, descriptionStyle, composer, 0, 24960, 110590);
        } else {
            composerImpl.startReplaceGroup(-175447775);
        }
        composerImpl.endReplaceGroup();
        // Closes the column opened first, so every startReusableNode above now has its matching
        // endNode.
        composerImpl.endNode();
        return Unit.INSTANCE;
    }
}
