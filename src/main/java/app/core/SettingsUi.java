/*
 * Builds the settings screen in Jetpack Compose. It has a tab layout, section cards for home
 * order, accent theme, multi-view channel slots, hidden media controls, TV layout and app updates,
 * and reusable rows such as labeled values, radio items, switches, a channel-name size stepper and
 * playlist cards. The composables share one runtime protocol: open a restart group, fold
 * per-argument change bits into a flags word, skip to the group end when the inputs report no
 * change, then register a restart object holding the original arguments. Layout nodes are emitted
 * step by step (create or reuse, set measure policy, locals, key hash and modifier, then endNode),
 * so every start needs its matching end. Derived values are cached in the composer's slot table
 * and rebuilt only when their keys change. The one plain function, selectPlaylistForChannel, picks
 * a playlist id, asks the view model to load its channels and opens the channel dialog through a
 * shared MutableState.
 */
package app.core;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.selsara.app.data.model.AppAccentTheme;
import com.selsara.app.data.model.AppUpdateInfo;
import com.selsara.app.data.model.HomeSectionId;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.PlaylistType;
import com.selsara.app.data.model.UserMediaControlEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class SettingsUi {

    public static final int ZERO = 0;
    /** The Compose compiler's stability marker of this class (its $stable), read by the lowered tab jump. */
    public static final int stability = 0;
    /**
     * Shared colors built from packed longs through ColorUtils.color, so any caller can use them
     * without reading the theme palette.
     */
    public static final long PrimaryColor = ColorUtils.color(4281908728L);
    public static final long SecondaryColor = ColorUtils.color(4286436348L);

    /**
     * Draws one bordered row reading "label: value". A secondary row gets tighter padding; the
     * value text takes the stronger style and the label the muted one.
     */
    public static final void showLabeledValue(String label, String value, boolean secondary, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1683952114);
        // Change bits use three bits per argument: value is slot 1 (16 same, 32 different) and
        // secondary is slot 2 (128 same, 256 different). The label's slot is not checked here, so
        // its bits come only from the caller's changed word.
        int flags = changed | (composerImpl.changed(value) ? 32 : 16) | (composerImpl.changed(secondary) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and the low bit of each of the three slots, and 146 is the pattern
        // where all three report "same". The body runs when any slot differs from that pattern;
        // otherwise the composer decides with bit 0 whether it may skip.
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            long background = ThemePalettes.cardBackground();
            float radius = 9;
            RoundedCornerShape shape = RoundedCornerShapes.roundedShape(radius);
            // Horizontal padding is 12 for a primary row and 9 (the corner radius) for a secondary
            // one; vertical padding is 7 or 4. For example, secondary=true gives a 9 by 4 inset
            // inside the 1-wide border, and both the background and the border use the same
            // 9-radius rounded shape.
            Modifier rowModifier = ModifierUtil.paddingSymmetric(FlowCollector2.border(ColorUtils.background(ModifierCompanion.instance, background, shape), 1, ThemePalettes.borderColor, RoundedCornerShapes.roundedShape(radius)), !secondary ? 12 : radius, secondary ? 4 : 7);
            Alignment.Vertical centerVertically = AlignmentConstants.centerVertically;
            // Row children sit 5 apart and are centered vertically, so the label and value line up
            // even when their text styles differ in height.
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(5), centerVertically, composerImpl, 54);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // The 64-bit composite key hash is folded to an int by XOR-ing its high half into its
            // low half. For example, 0x0000000100000002 becomes 3. The node stores this int to
            // tell it apart from its siblings.
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeFactories.constructor;
            composerImpl.startReusableNode();
            // On first insertion the node is created from the factory; on recomposition the
            // existing node at this slot is reused, so the setters below only update it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The new or reused node gets its measure policy, then the composition locals, then
            // the key hash, then the attach hook, then the materialized modifier. The other
            // emitters in this class keep the same order.
            ComposeNodeUpdater.set(rowPolicy, composerImpl, ComposeNodeFactories.setMeasurePolicy);
            ComposeNodeUpdater.set(localMap, composerImpl, ComposeNodeFactories.setLocalMap);
            ComposeNodeUpdater.updateKeyHash(composerImpl, keyHashInt, ComposeNodeFactories.setKeyHash);
            ComposeNodeUpdater.initNode(composerImpl, ComposeNodeFactories.onAttach);
            ComposeNodeUpdater.set(materialized, composerImpl, ComposeNodeFactories.setModifier);
            // The label always gets a trailing colon, so a label "Codec" shows as "Codec:";
            // callers pass the bare label.
            String labelText = label.concat(":");
            ProvidableCompositionLocal typographyLocal = TypographyLocals.local;
            // The label uses the theme's labelSmall typography, recolored to the muted text color.
            // Typography comes from the composition local, so it follows any theme provided above
            // this row.
            Texts.text(labelText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    TextStyleHolder.copy(((Typography) composerImpl.consume(typographyLocal)).getLabelSmall(), ThemePalettes.textMuted, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 24576,
                    114686);
            // flags >> 3 & 0xe moves the value's slot (bits 4-6) down to bits 1-3, the
            // first-argument slot of the text call. The text can then skip when the value is
            // unchanged.
            Texts.text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    TextStyleHolder.copy(((Typography) composerImpl.consume(typographyLocal)).getLabelLarge(), ThemePalettes.textPrimary, 0L, FontWeight.Companion.getMedium(), null, null, 0L, null, 0L, null, 16777210), composerImpl,
                    flags >> 3 & 0xe, 24576, 114686);
            // Closes the row node opened at startReusableNode. Every emitter in this class pairs
            // each start with exactly one endNode.
            composerImpl.endNode();
        } else {
            // When nothing changed, the existing row and its texts stay as they are and the
            // composer jumps past the whole group.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no observable state. The restart object
        // keeps the caller's original changed word, not the computed flags, so a restart
        // re-evaluates the arguments from scratch.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LabeledValueRestart(secondary, label, changed, value));
        }
    }

    /**
     * Card for choosing the channel-name size as a percentage. It has a title with the current
     * value, a description, Smaller/Larger buttons, a row of preset chips and a live preview row
     * scaled by the chosen percentage. onSelect receives the new percentage; this method never
     * changes value itself.
     */
    public static final void channelFontSizeSelector(int value, Function1 onSelect, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(726119654);
        // value uses slot 0 (2 same, 4 different) and onSelect slot 1 (16 same, 32 different).
        // changedInstance compares the callback by identity.
        int flags = changed | (composerImpl.changed(value) ? 4 : 2) | (composerImpl.changedInstance(onSelect) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the low bits of slots 0 and 1; 18 means both report "same",
        // and only then may the body be skipped.
        if (composerImpl.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            // The presets are fixed at 85, 100, 115, 130 and 145 percent, each paired with its
            // chip label. They are rebuilt on each run of the body and handed to the chip lambda
            // below.
            Integer compactSize = 85;
            Pair compactOption = new Pair(compactSize, "85% Compact");
            Integer normalSize = 100;
            Pair normalOption = new Pair(normalSize, "100% Normal");
            Integer mediumSize = 115;
            Pair mediumOption = new Pair(mediumSize, "115% Medium");
            Integer largeSize = 130;
            Pair largeOption = new Pair(largeSize, "130% Large");
            Integer extraLargeSize = 145;
            List options = ListHelpers.listOf(new Pair[]{compactOption, normalOption, mediumOption, largeOption, new Pair(extraLargeSize, "145% Extra Large")});
            // The preview scale is value/100 clamped to 0.8..1.5. For example, 115 gives 1.15, 160
            // is clamped to 1.5 and 50 is raised to 0.8. So out-of-range values still draw a
            // bounded preview.
            float previewScale = RangeUtil.coerceIn(value / 100.0F, 0.8F, 1.5F);
            Modifier modifierCompanion = ModifierCompanion.instance;
            Modifier fullWidth = ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F);
            long surface = ThemePalettes.palette().surfaceColor;
            float cardRadius = 16;
            Modifier cardBackground = ColorUtils.background(fullWidth, surface, RoundedCornerShapes.roundedShape(cardRadius));
            float borderWidth = 1;
            long borderColor = ThemePalettes.borderColor;
            // The card is full width on the palette's surface color with a 16-radius shape and a
            // 1-wide border, then padded 16 inside. Padding comes last in the chain, so the
            // content stays inside the border.
            Modifier cardModifier = ModifierUtil.paddingAll(FlowCollector2.border(cardBackground, borderWidth, borderColor, RoundedCornerShapes.roundedShape(cardRadius)), cardRadius);
            float sectionSpacing = 10;
            Arrangement.HorizontalOrVertical columnArrangement = ArrangementKt.spacedBy(sectionSpacing);
            Alignment.Horizontal start = AlignmentConstants.start;
            // The outer column stacks header, chips and preview 10 apart, aligned to the start
            // edge.
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, start, composerImpl, 6);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeFactories.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The node setter functions are kept in locals because the six nodes emitted in this
            // method all use the same setters.
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposeNodeUpdater.set(localMap, composerImpl, setLocalMap);
            Integer keyHashBoxed = keyHashInt;
            Function2 setKeyHash = ComposeNodeFactories.setKeyHash;
            ComposeNodeUpdater.updateKeyHash(composerImpl, keyHashBoxed, setKeyHash);
            Function1 onAttach = ComposeNodeFactories.onAttach;
            ComposeNodeUpdater.initNode(composerImpl, onAttach);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(materialized, composerImpl, setModifier);
            Modifier headerModifier = ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F);
            Alignment.Vertical centerVertically = AlignmentConstants.centerVertically;
            // The header row uses spaceBetween. The title column, weighted to fill, takes the free
            // width and the button row sits at the far end.
            MeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spaceBetween, centerVertically, composerImpl, 54);
            long headerKeyHash = composerImpl.getCompositeKeyHashCode();
            int headerKeyHashInt = (int) (headerKeyHash ^ headerKeyHash >>> 32);
            CompositionLocalMap headerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(headerPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(headerLocalMap, composerImpl, setLocalMap);
            // Does the key-hash update and the attach hook in one call, in the same order as the
            // outer node.
            ComposeHelpers.updateKeyHashAndInit(headerKeyHashInt, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.set(headerMaterialized, composerImpl, setModifier);
            // A row weight must be positive. The weight here is the constant 1.0, so this check
            // passes.
            if (!(1.0F > 0.0)) {
                PreconditionUtil.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill=true makes the title column take all width left after the button
            // row is measured, so long titles wrap instead of pushing the buttons off.
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy titlePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementKt.top, start, composerImpl, 0);
            long titleKeyHash = composerImpl.getCompositeKeyHashCode();
            int titleKeyHashInt = (int) (titleKeyHash ^ titleKeyHash >>> 32);
            CompositionLocalMap titleLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize(composerImpl, titleWeight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(titlePolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(titleLocalMap, composerImpl, setLocalMap);
            ComposeHelpers.updateKeyHashAndInit(titleKeyHashInt, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.set(titleMaterialized, composerImpl, setModifier);
            // The title embeds the current percentage, for example "CHANNEL NAME LIST SIZE
            // (115%)", so it changes whenever value changes.
            String title = "CHANNEL NAME LIST SIZE (" + value + "%)";
            ProvidableCompositionLocal typographyLocal = TypographyLocals.local;
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(((Typography) composerImpl.consume(typographyLocal)).getLabelMedium(), ThemePalettes.palette().accentColor, 0L, FontWeight.Companion.getSemiBold(), null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0,
                    131070);
            Texts.text("Increase or decrease channel names, logos & row spacing in Live TV & Guide", null, 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(((Typography) composerImpl.consume(typographyLocal)).getBodySmall(), ThemePalettes.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 6, 0,
                    131070);
            // Closes the title column. The button row below is still inside the header row, as its
            // second child.
            composerImpl.endNode();
            float buttonSpacing = 8;
            // The two buttons sit 8 apart and align to the top of the header row.
            MeasurePolicy buttonsPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(buttonSpacing), AlignmentConstants.top, composerImpl, 6);
            long buttonsKeyHash = composerImpl.getCompositeKeyHashCode();
            int buttonsKeyHashInt = (int) (buttonsKeyHash ^ buttonsKeyHash >>> 32);
            CompositionLocalMap buttonsLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier buttonsMaterialized = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(buttonsPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(buttonsLocalMap, composerImpl, setLocalMap);
            ComposeHelpers.updateKeyHashAndInit(buttonsKeyHashInt, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.set(buttonsMaterialized, composerImpl, setModifier);
            // Isolate the callback slot (bits 4-6) and the value slot (bits 1-3). A slot equal to
            // 32 or 4 means that argument reported "different".
            int callbackBits = flags & 0x70;
            int valueBits = flags & 0xe;
            // The Smaller action captures value and onSelect. It is rebuilt when either was
            // reported different, so it never keeps a stale percentage or an old callback.
            int smallerChanged = (callbackBits == 32 ? 1 : 0) | (valueBits == 4 ? 1 : 0);
            Object smallerAction = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // EMPTY marks a slot that has never been written, which is the first composition of
            // this position.
            if (smallerChanged != 0 || smallerAction == empty) {
                smallerAction = new StepperAction(value, 0, onSelect);
                composerImpl.updateRememberedValue(smallerAction);
            }
            // The button receives the remembered action object as its click handler. Direction 0
            // here and 1 for Larger is the only difference between the two actions.
            SettingsComponents.settingsButton("\u2212 Smaller", false, (Function0) smallerAction, null, null, null, null, false, false, null, 0.0F, composerImpl, 54, 0, 2040);
            // The Larger action has the same keys as Smaller, in the other order, and gets its own
            // remembered slot.
            int largerChanged = (valueBits == 4 ? 1 : 0) | (callbackBits == 32 ? 1 : 0);
            Object largerAction = composerImpl.rememberedValue();
            if (largerChanged != 0 || largerAction == empty) {
                largerAction = new StepperAction(value, 1, onSelect);
                composerImpl.updateRememberedValue(largerAction);
            }
            SettingsComponents.settingsButton("+ Larger", false, (Function0) largerAction, null, null, null, null, false, false, null, 0.0F, composerImpl, 54, 0, 2040);
            composerImpl.endNode();
            // The first endNode closes the button row and the second closes the header row,
            // returning to the outer column.
            composerImpl.endNode();
            // The presets flow into as many lines as the width allows, 8 apart in both directions.
            // The chip content receives the current value, the preset list and onSelect, so it can
            // mark the selected chip and report taps.
            FlowLayouts.flowRow(null, ArrangementKt.spacedBy(buttonSpacing), ArrangementKt.spacedBy(buttonSpacing), null, 0, 0, UiBuilders.lambda(-2088545429, new OptionChipsContent(value, 1, options, onSelect), composerImpl), composerImpl, 1573296, 57);
            Modifier previewFullWidth = ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F);
            long previewBackground = ThemePalettes.cardBackground();
            float previewRadius = 12;
            // The preview row's vertical padding scales with the chosen size: 9 × 1.3 = 11.7 at
            // 130%. Its horizontal padding stays 12, and its border is the accent color at 30%
            // alpha.
            Modifier previewModifier = ModifierUtil.paddingSymmetric(FlowCollector2.border(ColorUtils.background(previewFullWidth, previewBackground, RoundedCornerShapes.roundedShape(previewRadius)), borderWidth, ColorValue.withAlpha(ThemePalettes.palette().accentColor, 0.3F), RoundedCornerShapes.roundedShape(previewRadius)), previewRadius, 9.0F * previewScale);
            // Logo box and sample name sit 10 apart and centered vertically inside the preview.
            MeasurePolicy previewPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(sectionSpacing), centerVertically, composerImpl, 54);
            long previewKeyHash = composerImpl.getCompositeKeyHashCode();
            int previewKeyHashInt = (int) (previewKeyHash ^ previewKeyHash >>> 32);
            CompositionLocalMap previewLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier previewMaterialized = ModifierMaterializer.materialize(composerImpl, previewModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(previewPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(previewLocalMap, composerImpl, setLocalMap);
            ComposeHelpers.updateKeyHashAndInit(previewKeyHashInt, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.set(previewMaterialized, composerImpl, setModifier);
            // The sample logo is a square of 38 × scale, for example 43.7 at 115% or 30.4 at 80%.
            // It is clipped to a 9-radius shape before the background, so the fill follows the
            // rounded corners.
            Modifier logoSize = ModifierUtils.size(modifierCompanion, 38.0F * previewScale);
            float logoRadius = 9;
            Modifier logoModifier = FlowCollector2.border(ColorUtils.background(UiBuilders.clip(logoSize, RoundedCornerShapes.roundedShape(logoRadius)), ThemePalettes.palette().baseColor, SideEffects.rectangleShape), borderWidth, borderColor, RoundedCornerShapes.roundedShape(logoRadius));
            // The logo box centers its single child, the badge text.
            MeasurePolicy logoPolicy = BoxAlignment.boxMeasurePolicy(AlignmentConstants.center, false);
            long logoKeyHash = composerImpl.getCompositeKeyHashCode();
            int logoKeyHashInt = (int) (logoKeyHash ^ logoKeyHash >>> 32);
            CompositionLocalMap logoLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier logoMaterialized = ModifierMaterializer.materialize(composerImpl, logoModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(logoPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(logoLocalMap, composerImpl, setLocalMap);
            ComposeHelpers.updateKeyHashAndInit(logoKeyHashInt, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.set(logoMaterialized, composerImpl, setModifier);
            TextStyle badgeStyle = ((Typography) composerImpl.consume(typographyLocal)).getLabelMedium();
            long accent = ThemePalettes.palette().accentColor;
            FontWeight bold = FontWeight.Companion.getBold();
            // The badge font size is 12 × scale packed into a text unit, so at 145% it renders at
            // 17.4.
            Texts.text("4K", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(badgeStyle, accent, TextUnits.pack(4294967296L, 12.0F * previewScale), bold, null, null, 0L, null, 0L, null, 16777208), composerImpl, 6,
                    0, 131070);
            composerImpl.endNode();
            TextStyle nameStyle = ((Typography) composerImpl.consume(typographyLocal)).getTitleSmall();
            long textPrimary = ThemePalettes.textPrimary;
            FontWeight medium = FontWeight.Companion.getMedium();
            // A sample channel name at 14.5 × scale, for example about 21.0 at 145%. Together with
            // the logo it shows how real rows will look at the chosen size.
            Texts.text("beIN Sports 1 4K UHD \u2022 Premier League Live", null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextStyleHolder.copy(nameStyle, textPrimary, TextUnits.pack(4294967296L, 14.5F * previewScale), medium, null, null, 0L, null, 0L, null, 16777208), composerImpl, 6,
                    24960, 110590);
            // The first endNode closes the preview row and the second closes the outer card
            // column. After them every node this method opened is closed.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Recomposition re-invokes the selector with the same value, changed bits and
            // callback.
            restartScope.updateScope(new IntCallbackRestart(value, changed, onSelect));
        }
    }

    /**
     * Settings card listing home sections in their saved order, together with the set of hidden
     * sections. Reordering and toggling happen inside the card content through actions, and
     * onChanged is passed along with them.
     */
    public static final void homeSectionsSection(SelsaRaUiState state, MainViewModel actions, FocusRequester onChanged, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(848967194);
        // state is compared by identity (slot 0), while actions and onChanged use equality (slots
        // 1 and 2).
        int flags = changed | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changed(actions) ? 32 : 16) | (composerImpl.changed(onChanged) ? 256 : 128);
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            AppContext strings = (AppContext) composerImpl.consume(LocaleProvider.localAppContext);
            // The order and the hidden set are read from state.settings on each run of the body,
            // not remembered. They follow the settings whenever state changes.
            List<HomeSectionId> sections = state.settings.orderedHomeSections();
            Set<HomeSectionId> hiddenSections = state.settings.hiddenHomeSectionSet();
            Modifier cardModifier = ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F);
            float padding = 22;
            // Every section card in this class is full width with 22 of padding on each side; only
            // the content lambda and its key differ.
            SettingsComponents.settingsCard(cardModifier, null, 0L, 0L, new ContentPadding(padding, padding, padding, padding), 0.0F, UiBuilders.lambda(502472849, new SettingsContentLambda(strings, actions, onChanged, sections, hiddenSections), composerImpl), composerImpl,
                    100687878);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // This section passes tag 2 to the shared section restart class. The other sections
            // here use 0, 1, 3, 4 and 5.
            restartScope.updateScope(new SettingsSectionRestart(state, actions, onChanged, changed, 2));
        }
    }

    /**
     * Settings card for picking the app's accent theme. The current choice is read from
     * state.settings and handed to the card content together with state, strings and actions.
     */
    public static final void accentThemeSection(SelsaRaUiState state, MainViewModel actions, FocusRequester onChanged, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(84680355);
        // The OR order differs from the sibling sections, but the bits are the same: state in slot
        // 0, actions in slot 1, onChanged in slot 2.
        int flags = (composerImpl.changedInstance(state) ? 4 : 2) | changed | (composerImpl.changed(actions) ? 32 : 16) | (composerImpl.changed(onChanged) ? 256 : 128);
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            AppContext strings = (AppContext) composerImpl.consume(LocaleProvider.localAppContext);
            AppAccentTheme selectedTheme = state.settings.getAccentTheme();
            Modifier cardModifier = ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F);
            float padding = 22;
            SettingsComponents.settingsCard(cardModifier, null, 0L, 0L, new ContentPadding(padding, padding, padding, padding), 0.0F,
                    UiBuilders.lambda(-2143254196, new SettingsContentLambda(state, actions, strings, selectedTheme, onChanged), composerImpl), composerImpl, 100687878);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SettingsSectionRestart(state, actions, onChanged, changed, 1));
        }
    }

    /**
     * Settings card for the four multi-view channel slots. When a slot is picked (selectedChannel
     * non-null), it also shows a dialog listing the visible channels for that slot.
     * selectPlaylistForChannel sets the slot index that opens this dialog.
     */
    public static final void channelFilterSection(SelsaRaUiState state, MainViewModel actions, FocusRequester onChanged, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-627333080);
        int stateFlags = changed | (composerImpl.changedInstance(state) ? 4 : 2);
        boolean actionsChanged = composerImpl.changed(actions);
        // The playlist-name map is never allocated with fewer than 16 buckets, whatever the
        // playlist count.
        int minCapacity = 16;
        int flags = stateFlags | (actionsChanged ? 32 : 16) | (composerImpl.changed(onChanged) ? 256 : 128);
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            AppContext strings = (AppContext) composerImpl.consume(LocaleProvider.localAppContext);
            Object selectedValue = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The dialog's open slot index starts as null (closed) and is remembered without keys,
            // so it survives recomposition until the dialog or selectPlaylistForChannel changes
            // it.
            if (selectedValue == empty) {
                selectedValue = StateFactory.newMutableState(null);
                composerImpl.updateRememberedValue(selectedValue);
            }
            MutableState selectedChannel = (MutableState) selectedValue;
            List quickChannels = state.multiViewSlots;
            Iterable liveChannels = state.liveChannels;
            List filteredChannels = state.multiViewPickerChannels;
            Iterable playlists = state.playlists;
            boolean quickChanged = composerImpl.changed(quickChannels);
            Object slotsValue = composerImpl.rememberedValue();
            // The slot list always has exactly four entries, with null padding. Two multi-view
            // slots give [a, b, null, null], and six give only the first four.
            if (quickChanged || slotsValue == empty) {
                ArrayList slots = new ArrayList<>(4);
                slotsValue = slots;
                for (int slot = 0; slot < 4; slot++) {
                    slots.add((LiveChannelEntity) CollectionHelpers.getOrNull(slot, state.multiViewSlots));
                }
                composerImpl.updateRememberedValue(slotsValue);
            }
            List channelSlots = (List) slotsValue;
            boolean playlistsChanged = composerImpl.changed(playlists);
            Object namesValue = composerImpl.rememberedValue();
            if (playlistsChanged || namesValue == empty) {
                // Capacity comes from the playlist count (10 if the iterable's size is unknown)
                // through mapCapacity, then is raised to at least 16.
                int capacity = MapHelpers.mapCapacity(IterableHelpers.collectionSizeOrDefault(playlists, 10));
                int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                LinkedHashMap names = new LinkedHashMap<>(initialCapacity);
                namesValue = names;
                // The map keeps playlist order. If two playlists share an id, the later name
                // overwrites the earlier one.
                for (PlaylistEntity entity : (Iterable<PlaylistEntity>) playlists) {
                    names.put(entity.getId(), entity.getName());
                }
                composerImpl.updateRememberedValue(namesValue);
            }
            Map playlistNames = (Map) namesValue;
            Map mediaControls = state.userMediaControls;
            // The single | evaluates every changed() call each time, unlike ||. Each call reads
            // its own slot, so skipping one would misalign the slot table for the rest of this
            // group.
            boolean channelsChanged = composerImpl.changed(filteredChannels) | composerImpl.changed(liveChannels);
            boolean anyChanged = composerImpl.changed(mediaControls) | channelsChanged;
            Object visibleValue = composerImpl.rememberedValue();
            if (anyChanged || visibleValue == empty) {
                // The dialog lists the picker-specific channels when there are any and otherwise
                // falls back to all live channels.
                Iterable source = !filteredChannels.isEmpty() ? filteredChannels : liveChannels;
                ArrayList visible = new ArrayList<>();
                visibleValue = visible;
                for (Object item : source) {
                    LiveChannelEntity entity = (LiveChannelEntity) item;
                    // Channels the user hid as live-channel targets, keyed by stream id, are left
                    // out. If every channel is hidden, the dialog gets an empty list.
                    if (!state.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, entity.getStreamId())) {
                        visible.add(item);
                    }
                }
                composerImpl.updateRememberedValue(visibleValue);
            }
            List visibleChannels = (List) visibleValue;
            Modifier cardModifier = ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F);
            float padding = 22;
            SettingsComponents.settingsCard(cardModifier, null, 0L, 0L, new ContentPadding(padding, padding, padding, padding), 0.0F,
                    UiBuilders.lambda(1516244113, new ChannelScreenContent(strings, onChanged, actions, state, channelSlots, playlistNames, selectedChannel), composerImpl), composerImpl, 100687878);
            // The two replace groups have distinct keys, so opening and closing the dialog swaps
            // whole slot-table subtrees instead of mixing the remembered values of the two
            // branches.
            Number selected = (Integer) selectedChannel.getValue();
            if (selected == null) {
                composerImpl.startReplaceGroup(-1466712596);
            } else {
                composerImpl.startReplaceGroup(-1466712595);
                int slotIndex = selected.intValue();
                // The pick handler is rebuilt when actions was reported different (slot bits 4-6
                // equal 32) or the chosen slot index changed. It always targets the slot the
                // dialog was opened for.
                boolean selectChanged = (flags & 0x70) == 32 | composerImpl.changed(slotIndex);
                Object selectValue = composerImpl.rememberedValue();
                if (selectChanged || selectValue == empty) {
                    selectValue = new ChannelSelectAction(actions, slotIndex, selectedChannel, 1);
                    composerImpl.updateRememberedValue(selectValue);
                }
                Function1 onPick = (Function1) selectValue;
                Object dismissValue = composerImpl.rememberedValue();
                // The dismiss action only captures selectedChannel, so it is created once and
                // reused for the life of this slot.
                if (dismissValue == empty) {
                    dismissValue = new StateAction(selectedChannel, 18);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                // Shifting left by 3 moves state from slot 0 to slot 1 (0x70) and actions from
                // slot 1 to slot 2 (0x380), matching the dialog's argument order. 0x30000 sets
                // both bits of the dialog's sixth slot, the remembered dismiss callback.
                int shifted = flags << 3;
                ChannelDialogs.channelPlaylistDialog(slotIndex, state, actions, visibleChannels, onPick, onDismiss, composerImpl, shifted & 0x70 | 0x30000 | shifted & 0x380);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Tag 0 identifies this section to the shared restart class.
            restartScope.updateScope(new SettingsSectionRestart(state, actions, onChanged, changed, 0));
        }
    }

    /**
     * Picks the playlist whose channels the slot dialog should show, asks the view model to load
     * them, then stores channelIndex in selectedChannel, which makes channelFilterSection open the
     * dialog for that slot. channels is indexed by slot, and an index past its end counts as no
     * channel.
     */
    public static final void selectPlaylistForChannel(List channels, SelsaRaUiState state, MainViewModel actions, MutableState selectedChannel, int channelIndex, long playlistId) {
        Long requested = playlistId;
        long requestedValue = requested.longValue();
        long resolved = 0L;
        Long firstPlaylistId = null;
        // Ids of zero or below count as "no request", so the caller can pass 0 to mean "choose for
        // me".
        if (requestedValue <= 0L) {
            requested = null;
        }
        if (requested != null) {
            resolved = requested;
        } else {
            // Fall back to the channel's playlist, then the active playlist, then the first playlist
            LiveChannelEntity channel = (LiveChannelEntity) CollectionHelpers.getOrNull(channelIndex, channels);
            Long candidate;
            if (channel != null) {
                // Example: with playlistId 0 and slot 1 holding a channel from playlist 7,
                // candidate becomes 7 and the later steps are skipped.
                candidate = channel.getPlaylistId();
            } else {
                candidate = null;
            }
            if (candidate == null) {
                PlaylistEntity activePlaylist = state.activePlaylist;
                if (activePlaylist != null) {
                    candidate = activePlaylist.getId();
                } else {
                    candidate = null;
                }
                // With no channel playlist, no active playlist and an empty playlist list,
                // resolved stays 0L and that 0 is what loadChannels receives.
                if (candidate == null) {
                    // Last fallback is the first playlist in state order, reached only when the
                    // slot is empty or its channel has no playlist and no playlist is active.
                    PlaylistEntity firstPlaylist = (PlaylistEntity) CollectionHelpers.firstOrNull(state.playlists);
                    if (firstPlaylist != null) {
                        firstPlaylistId = firstPlaylist.getId();
                    }
                    if (firstPlaylistId != null) {
                        resolved = firstPlaylistId;
                    }
                } else {
                    resolved = candidate;
                }
            } else {
                resolved = candidate;
            }
        }
        ((MainViewModel) actions).loadChannels(resolved, "ALL", "");
        // The selection is set after the load request, so the dialog opens with the load for the
        // resolved playlist already started.
        selectedChannel.setValue(channelIndex);
    }

    /**
     * Settings card for hidden and locked media. It keeps two saved expansion states for the
     * section and subsection and shows a count of hidden controls. The count is cached and
     * recomputed only when the map of user media controls changes.
     */
    public static final void hiddenMediaControlsSection(SelsaRaUiState state, MainViewModel actions, FocusRequester onChanged, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1252934068);
        int flags = changed | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changed(actions) ? 32 : 16) | (composerImpl.changed(onChanged) ? 256 : 128);
        // The counter starts at zero before each evaluation; it is used only when the cached count
        // must be rebuilt.
        int hiddenCount = 0;
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            AppContext strings = (AppContext) composerImpl.consume(LocaleProvider.localAppContext);
            Object[] sectionInputs = new Object[0];
            Object sectionInit = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (sectionInit == empty) {
                sectionInit = new SwitchProvider(12);
                composerImpl.updateRememberedValue(sectionInit);
            }
            // The expanded-section state goes through rememberSaved with an empty inputs array, so
            // no input ever resets it; its initializer is itself remembered once.
            MutableState expandedSection = (MutableState) Compose_ListStateHolder.rememberSaved(sectionInputs, (Function0) sectionInit, composerImpl, 48);
            Object[] subsectionInputs = new Object[0];
            Object subsectionInit = composerImpl.rememberedValue();
            if (subsectionInit == empty) {
                subsectionInit = new SwitchProvider(13);
                composerImpl.updateRememberedValue(subsectionInit);
            }
            // The subsection state is kept the same way as the section state, with its own
            // initializer.
            MutableState expandedSubsection = (MutableState) Compose_ListStateHolder.rememberSaved(subsectionInputs, (Function0) subsectionInit, composerImpl, 48);
            boolean controlsChanged = composerImpl.changed(state.userMediaControls);
            Object countValue = composerImpl.rememberedValue();
            if (controlsChanged || countValue == empty) {
                Iterable controls = state.userMediaControls.values();
                // An empty collection skips the loop and keeps the count at 0. A non-collection
                // iterable is always walked.
                if (!(controls instanceof Collection) || !((Collection) controls).isEmpty()) {
                    for (UserMediaControlEntity entity : (Iterable<UserMediaControlEntity>) controls) {
                        // Only entries flagged hidden are counted. For example, five controls with
                        // two hidden give 2. An int overflow past Integer.MAX_VALUE throws instead
                        // of wrapping to a negative count.
                        if (entity.isHidden() && ++hiddenCount < 0) {
                            ListHelpers.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                countValue = hiddenCount;
                composerImpl.updateRememberedValue(countValue);
            }
            // The cached count is unboxed and captured by the card content, which reads it on each
            // recomposition of the lambda.
            int changedHiddenCount = ((Number) countValue).intValue();
            Modifier cardModifier = ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F);
            float padding = 22;
            SettingsComponents.settingsCard(cardModifier, null, 0L, 0L, new ContentPadding(padding, padding, padding, padding), 0.0F,
                    UiBuilders.lambda(-353685539, new ParentalSettingsLambda(state, strings, actions, onChanged, expandedSection, expandedSubsection, changedHiddenCount), composerImpl), composerImpl, 100687878);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Tag 3 identifies this section to the shared restart class.
            restartScope.updateScope(new SettingsSectionRestart(state, actions, onChanged, changed, 3));
        }
    }

    /**
     * One playlist row drawn as a flowing card. It is highlighted when selected, and compact mode
     * gives tighter corners and padding. The select, edit and delete callbacks are only handed to
     * the card content.
     */
    public static final void playlistInfoCard(PlaylistEntity playlist, boolean selected, boolean compact, Function0 onSelect, Function0 onEdit, Function0 onDelete, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2113103083);
        // Six arguments fill slots 0 to 5: 4/2, 32/16, 256/128, 2048/1024, 16384/8192 and
        // 131072/65536. The three callbacks are compared by identity.
        int flags = changed | (composerImpl.changed(playlist) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16) | (composerImpl.changed(compact) ? 256 : 128) | (composerImpl.changedInstance(onSelect) ? 2048 : 1024)
                | (composerImpl.changedInstance(onEdit) ? 16384 : 8192) | (composerImpl.changedInstance(onDelete) ? 131072 : 65536);
        // Mask 0x12493 keeps bit 0 and the low bit of all six slots; 74898 is the all-"same"
        // pattern that allows skipping.
        if (composerImpl.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            AppContext strings = (AppContext) composerImpl.consume(LocaleProvider.localAppContext);
            int regularPadding = 14;
            // Corner radius is 12 in compact mode and 14 otherwise; padding below follows the same
            // choice.
            RoundedCornerShape shape = RoundedCornerShapes.roundedShape(compact ? (float) 12 : 14);
            boolean prefixesChanged = composerImpl.changed(playlist.getAllowedPrefixes());
            Object prefixesValue = composerImpl.rememberedValue();
            if (prefixesChanged || prefixesValue == ComposerEmpty.EMPTY) {
                // Parsing of the allowed prefixes is cached and redone only when the raw prefixes
                // value changes, not on every recomposition.
                prefixesValue = playlist.parsedAllowedPrefixes();
                composerImpl.updateRememberedValue(prefixesValue);
            }
            List prefixes = (List) prefixesValue;
            FlowLayouts.flowRow(ModifierUtil.paddingSymmetric(FlowCollector2.border(ColorUtils.background(ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F), selected ? ThemePalettes.selectedBackground() : ThemePalettes.palette().surfaceColor, shape), 1,
                    selected ? ColorValue.withAlpha(ThemePalettes.palette().accentColor, 0.65F) : ThemePalettes.borderColor, shape), compact ? 11 : regularPadding, compact ? 9 : 13), ArrangementKt.spaceBetween, ArrangementKt.spacedBy(8), null, 0, 0,
                    UiBuilders.lambda(227148688, new PlaylistActions(playlist, prefixes, onEdit, compact, strings, selected, onSelect, onDelete), composerImpl), composerImpl, 1573296, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Restart keeps all six arguments and the caller's changed word.
            restartScope.updateScope(new PlaylistCardRestart(playlist, selected, compact, onSelect, onEdit, onDelete, changed));
        }
    }

    /**
     * Settings card for the TV layout and playlist options. It adapts its padding and spacing to
     * short non-TV screens and passes the active playlist and whether layout switching is allowed
     * to the card content.
     */
    public static final void tvLayoutSection(SelsaRaUiState state, MainViewModel actions, FocusRequester onChanged, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-460811555);
        int stateFlags = changed | (composerImpl.changedInstance(state) ? 4 : 2);
        boolean actionsChanged = composerImpl.changed(actions);
        int regularSpacing = 16;
        int flags = stateFlags | (actionsChanged ? 32 : 16) | (composerImpl.changed(onChanged) ? 256 : 128);
        boolean notAllowed = false;
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            AppContext strings = (AppContext) composerImpl.consume(LocaleProvider.localAppContext);
            Configuration configuration = (Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            boolean isTv = state.isTvDevice;
            PlaylistEntity currentPlaylist = state.activePlaylist;
            boolean phoneLandscape;
            // A non-TV screen shorter than 500 dp counts as phone landscape. For example, a phone
            // at 411 dp height qualifies, while a TV device never does, whatever its height.
            if (!isTv && configuration.screenHeightDp < 500) {
                phoneLandscape = true;
            } else {
                phoneLandscape = false;
            }
            // The demo playlist is never offered as a target; target is null for it and when no
            // playlist is active.
            PlaylistEntity target = currentPlaylist != null && currentPlaylist.getType() != PlaylistType.DEMO ? currentPlaylist : null;
            // Switching is allowed only while no sync runs and some playlist is active. A demo
            // playlist still allows it even though target is null.
            boolean canSwitchLayout = !state.isSyncing && currentPlaylist != null ? true : notAllowed;
            // Phone landscape uses 12 of padding and 11 of spacing instead of 22 and 16, keeping
            // the card usable on short screens.
            float padding = phoneLandscape ? 12 : 22;
            float spacing = phoneLandscape ? 11 : regularSpacing;
            SettingsComponents.settingsCard(ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F), null, 0L, 0L, new ContentPadding(padding, padding, padding, padding), 0.0F,
                    UiBuilders.lambda(1436836500, new PlaylistCardContent(phoneLandscape, state, strings, spacing, canSwitchLayout, actions, onChanged, target), composerImpl), composerImpl, 100663302);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Tag 5 identifies this section to the shared restart class.
            restartScope.updateScope(new SettingsSectionRestart(state, actions, onChanged, changed, 5));
        }
    }

    /**
     * Selectable row with a round indicator, a title and an optional subtitle. Focus changes its
     * colors, border width and title weight, with animations. Tapping only calls onClick; the
     * caller owns the selected value.
     */
    public static final void settingsRadioItem(int changed, int defaults, String title, String subtitle, Composer composer, Function0 onClick, Modifier modifier, boolean selected) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-544678804);
        // title is slot 0, subtitle slot 1, selected slot 2 and onClick slot 3 (identity);
        // modifier is slot 4, below.
        int baseFlags = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(subtitle) ? 32 : 16) | (composerImpl.changed(selected) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        // Bit 0x10 of defaults means the caller left modifier at its default.
        int modifierDefault = defaults & 0x10;
        int flags;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // For a defaulted modifier both bits of slot 4 are set (0x6000), so it never blocks
            // skipping and is not compared.
            flags = baseFlags | 0x6000;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            flags = baseFlags | (composerImpl.changed(modifier) ? 16384 : 8192);
        }
        // Mask 0x2493 keeps bit 0 and the low bit of slots 0 to 4; 9362 is the all-"same" pattern.
        if (composerImpl.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            Modifier modifierCompanion = ModifierCompanion.instance;
            // The default modifier is the empty Modifier, substituted only inside the body.
            if (modifierDefault != 0) {
                resolvedModifier = modifierCompanion;
            }
            float radius = 14;
            RoundedCornerShape shape = RoundedCornerShapes.roundedShape(radius);
            Object focusValue = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (focusValue == empty) {
                // Focus is local state starting false; the focus listener below is its only writer
                // in this method.
                focusValue = StateFactory.newMutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(focusValue);
            }
            MutableState focused = (MutableState) focusValue;
            long backgroundTarget;
            // Background priority is focus first (accent at 22%), then selection (selected
            // background), then surface, animated over a 170 ms tween.
            if ((Boolean) focused.getValue()) {
                backgroundTarget = ColorValue.withAlpha(ThemePalettes.palette().accentColor, 0.22F);
            } else {
                backgroundTarget = selected ? ThemePalettes.selectedBackground() : ThemePalettes.palette().surfaceColor;
            }
            State backgroundColor = ColorAnimations.animateColor(backgroundTarget, UiBuilders.tween(170, 6, null), "settingsRadioBg", composerImpl, 432, 8);
            // The border follows the same priority: accent at 80% when focused, full accent when
            // selected, the plain border otherwise.
            State borderColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue() ? ColorValue.withAlpha(ThemePalettes.palette().accentColor, 0.8F) : selected ? ThemePalettes.palette().accentColor : ThemePalettes.borderColor,
                    UiBuilders.tween(170, 6, null), "settingsRadioBorder", composerImpl, 432, 8);
            Modifier fullWidth = ModifierUtils.fillMaxWidth(resolvedModifier, 1.0F);
            Object focusListener = composerImpl.rememberedValue();
            if (focusListener == empty) {
                // The focus listener is remembered once and writes into the focused state, which
                // recolors the row on the next recomposition.
                focusListener = new SwitchProvider2(focused, 29);
                composerImpl.updateRememberedValue(focusListener);
            }
            Modifier focusAware = ModifierUtil.onFocusChange(fullWidth, (Function1) focusListener);
            // The chain runs full width, then focus tracking, then a click that scales to 1.02,
            // then the animated background, then a border 2 wide when focused and 1 otherwise,
            // then inner padding 14. Padding last keeps the content inside the border.
            Modifier rowModifier = ModifierUtil.paddingAll(FlowCollector2.border(ColorUtils.background(ClickableModifiers.focusScaleClickable(focusAware, onClick, 1.02F, shape, null, null, null, 112), ColorValue.unbox(backgroundColor.getValue()), shape),
                    ((Boolean) focused.getValue()).booleanValue() ? (float) 2 : 1, ColorValue.unbox(borderColor.getValue()), shape), radius);
            Alignment.Vertical centerVertically = AlignmentConstants.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(12), centerVertically, composerImpl, 54);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeFactories.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposeNodeUpdater.set(localMap, composerImpl, setLocalMap);
            Integer keyHashBoxed = keyHashInt;
            Function2 setKeyHash = ComposeNodeFactories.setKeyHash;
            ComposeNodeUpdater.updateKeyHash(composerImpl, keyHashBoxed, setKeyHash);
            Function1 onAttach = ComposeNodeFactories.onAttach;
            ComposeNodeUpdater.initNode(composerImpl, onAttach);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(materialized, composerImpl, setModifier);
            Modifier indicatorSize = ModifierUtils.size(modifierCompanion, 18);
            float indicatorBorder = 2;
            long indicatorColor;
            // The indicator ring is muted only when the row is neither selected nor focused;
            // otherwise it takes the accent color.
            if (!selected && !(Boolean) focused.getValue()) {
                indicatorColor = ThemePalettes.textMuted;
            } else {
                indicatorColor = ThemePalettes.palette().accentColor;
            }
            RoundedCornerShape circle = RoundedCornerShapes.defaultShape;
            // The ring is 18 in size with a 2-wide border and 3 of padding inside it, which leaves
            // room for the filled dot.
            Modifier indicatorModifier = ModifierUtil.paddingAll(FlowCollector2.border(indicatorSize, indicatorBorder, indicatorColor, circle), 3);
            MeasurePolicy indicatorPolicy = BoxAlignment.boxMeasurePolicy(AlignmentConstants.center, false);
            long indicatorKeyHash = composerImpl.getCompositeKeyHashCode();
            int indicatorKeyHashInt = (int) (indicatorKeyHash ^ indicatorKeyHash >>> 32);
            CompositionLocalMap indicatorLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier indicatorMaterialized = ModifierMaterializer.materialize(composerImpl, indicatorModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(indicatorPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(indicatorLocalMap, composerImpl, setLocalMap);
            ComposeHelpers.updateKeyHashAndInit(indicatorKeyHashInt, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.set(indicatorMaterialized, composerImpl, setModifier);
            // Only a selected row draws a filled accent circle inside the ring. The other branch
            // opens an empty group with its own key, so the slot table stays consistent when the
            // selection toggles.
            if (selected) {
                composerImpl.startReplaceGroup(2013293500);
                BoxAlignment.box(ColorUtils.background(ModifierUtils.fillMaxSize, ThemePalettes.palette().accentColor, circle), composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(1917804448);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            if (!(1.0F > 0.0)) {
                PreconditionUtil.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the text column take the width left after the indicator.
            LayoutWeightElement textWeight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementKt.top, AlignmentConstants.start, composerImpl, 0);
            long textKeyHash = composerImpl.getCompositeKeyHashCode();
            int textKeyHashInt = (int) (textKeyHash ^ textKeyHash >>> 32);
            CompositionLocalMap textLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ModifierMaterializer.materialize(composerImpl, textWeight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(textPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(textLocalMap, composerImpl, setLocalMap);
            ComposeHelpers.updateKeyHashAndInit(textKeyHashInt, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.set(textMaterialized, composerImpl, setModifier);
            ProvidableCompositionLocal typographyLocal = TypographyLocals.local;
            // A focused row shows its title in accent and bold; otherwise it uses primary text and
            // medium weight. flags & 0xe passes the title's slot on to the text call.
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(((Typography) composerImpl.consume(typographyLocal)).getTitleSmall(), ((Boolean) focused.getValue()).booleanValue() ? ThemePalettes.palette().accentColor : ThemePalettes.textPrimary, 0L,
                    ((Boolean) focused.getValue()).booleanValue() ? FontWeight.Companion.getBold() : FontWeight.Companion.getMedium(), null, null, 0L, null, 0L, null,
                    16777210), composerImpl, flags & 0xe, 0, 131070);
            // A blank subtitle emits nothing. flags >> 3 & 0xe moves the subtitle's slot down to
            // the text's first slot.
            if (!StringUtils.isBlank(subtitle)) {
                composerImpl.startReplaceGroup(-1549389034);
                Texts.text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((Typography) composerImpl.consume(typographyLocal)).getBodySmall(), ThemePalettes.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl,
                        flags >> 3 & 0xe, 0, 131070);
            } else {
                composerImpl.startReplaceGroup(-1645474960);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            // The first endNode closes the text column and the second closes the row.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Restart receives the resolved modifier along with defaults, so on restart the
            // default bit still decides the modifier.
            restartScope.updateScope(new SettingsItemLambda(changed, defaults, title, subtitle, onClick, resolvedModifier, selected));
        }
    }

    /**
     * Settings tab body for media controls. It is a lazy column on the caller's list state whose
     * items are built by a remembered content lambda that captures the tab, state, actions,
     * onChanged and a saved expansion state. onChanged's slot is not checked here, so its bits
     * come only from the caller.
     */
    public static final void mediaControlItem(SettingsTab current, SelsaRaUiState state, MainViewModel actions, LazyListState mediaSelector, FocusRequester onChanged, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-22735036);
        // current is compared through its ordinal (slot 0), state by identity (slot 1), actions
        // and mediaSelector by equality (slots 2 and 3).
        int flags = changed | (composerImpl.changed(current.ordinal()) ? 4 : 2) | (composerImpl.changedInstance(state) ? 32 : 16) | (composerImpl.changed(actions) ? 256 : 128)
                | (composerImpl.changed(mediaSelector) ? 2048 : 1024);
        boolean unchanged = false;
        if (composerImpl.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            Object[] inputs = new Object[0];
            Object expandedInit = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (expandedInit == empty) {
                expandedInit = new SwitchProvider(11);
                composerImpl.updateRememberedValue(expandedInit);
            }
            // Expansion state comes from rememberSaved with no inputs; its initializer is
            // remembered once.
            MutableState expandedState = (MutableState) Compose_ListStateHolder.rememberSaved(inputs, (Function0) expandedInit, composerImpl, 48);
            Modifier fillMaxSize = ModifierUtils.fillMaxSize;
            // The list has 110 of padding on every side and 16 between items.
            ContentPadding listPadding = ModifierUtil.uniformPadding(110);
            Arrangement.HorizontalOrVertical itemSpacing = ArrangementKt.spacedBy(16);
            // The item lambda is rebuilt when the tab slot or the actions slot reports
            // "different", or when state or the expansion state changed.
            boolean itemsChanged = (flags & 0xe) == 4 | composerImpl.changedInstance(state) | ((flags & 0x380) == 256 ? true : unchanged) | composerImpl.changed(expandedState);
            Object itemsValue = composerImpl.rememberedValue();
            if (itemsChanged || itemsValue == empty) {
                ScreenLambda3 itemContent = new ScreenLambda3(current, state, actions, onChanged, expandedState, 7);
                composerImpl.updateRememberedValue(itemContent);
                itemsValue = itemContent;
            }
            // flags >> 6 & 0x70 moves mediaSelector's slot (bits 10-12) to slot 1, where the
            // LazyColumn takes its list state.
            LazyDslKt.LazyColumn(fillMaxSize, mediaSelector, listPadding, false, itemSpacing, null, null, true, null, (Function1) itemsValue, composerImpl, flags >> 6 & 0x70 | 0x6186, 488);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The selector restart class gets tag 7 for this screen.
            restartScope.updateScope(new SelectorRestart(current, state, actions, mediaSelector, onChanged, changed, 7));
        }
    }

    /**
     * Settings root: a sidebar of tabs plus the selected tab's content. It keeps the selected tab
     * as a saved tab name, one focus requester per tab, sidebar and content focus requesters and a
     * list state. It also runs two effects, one to jump to a requested section and one when the
     * selected tab changes.
     */
    public static final void settingsTabContent(SelsaRaUiState state, MainViewModel actions, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1414633160);
        int flags = changed | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changed(actions) ? 32 : 16);
        int requesterIndex = 0;
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            AppContext strings = (AppContext) composerImpl.consume(LocaleProvider.localAppContext);
            Object tabsValue = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (tabsValue == empty) {
                // The tab list is the full SettingsTab entry list, remembered once; the lookups
                // below index into it.
                tabsValue = SettingsTab.entries;
                composerImpl.updateRememberedValue(tabsValue);
            }
            List tabs = (List) tabsValue;
            Object[] inputs = new Object[0];
            boolean stateChanged = composerImpl.changedInstance(state);
            Object selectedInit = composerImpl.rememberedValue();
            if (stateChanged || selectedInit == empty) {
                selectedInit = new SwitchProvider3(state, 1);
                composerImpl.updateRememberedValue(selectedInit);
            }
            // The selected tab is stored as its name string through rememberSaved. Its initializer
            // captures state and is rebuilt when state changes identity.
            MutableState selected = (MutableState) Compose_ListStateHolder.rememberSaved(inputs, (Function0) selectedInit, composerImpl, 0);
            boolean indexChanged = composerImpl.changed((String) selected.getValue()) | composerImpl.changed(tabs);
            Object indexValue = composerImpl.rememberedValue();
            // Linear search for the saved name in the tab list. A name missing from the list (−1)
            // falls back to index 0. For example, a saved name no longer in SettingsTab selects
            // the first tab instead of failing.
            if (indexChanged || indexValue == empty) {
                Iterator iterator = tabs.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (ComposeSupport.areEqual(((SettingsTab) iterator.next()).name(), (String) selected.getValue())) {
                        break;
                    }
                    index++;
                }
                Integer found = index;
                if (index < 0) {
                    found = null;
                }
                indexValue = found != null ? found.intValue() : 0;
                composerImpl.updateRememberedValue(indexValue);
            }
            int selectedIndex = ((Number) indexValue).intValue();
            // The lookup always ends in 0 or a found index, so this get stays in range as long as
            // the tab list is not empty.
            SettingsTab selectedTab = (SettingsTab) tabs.get(selectedIndex);
            // Focus callback, index, back handler and shared focus state come from composition
            // locals provided above this screen and are passed into the sidebar content.
            FocusRequester localCallback = (FocusRequester) composerImpl.consume(SettingsComponents.localFocusCallback);
            int localIndex = ((Number) composerImpl.consume(SettingsComponents.localIndex)).intValue();
            Function0 onBack = (Function0) composerImpl.consume(SettingsComponents.localBackHandler);
            MutableState localFocusState = (MutableState) composerImpl.consume(SettingsComponents.localFocusState);
            FocusManager focusManager = (FocusManager) composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
            // Right-to-left layout is detected once here and passed to the sidebar, which can use
            // it to flip directional focus moves.
            boolean rtl = composerImpl.consume(UiLocals.localLayoutDirection) == LayoutDirection.Rtl;
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                // The coroutine scope is created once and kept for the life of this composition
                // position; the sidebar content launches work from it.
                scopeValue = SideEffects.createScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope launchScope = (CoroutineScope) scopeValue;
            boolean sizeChanged = composerImpl.changed(tabs.size());
            Object requestersValue = composerImpl.rememberedValue();
            // One FocusRequester per tab, rebuilt only when the tab count changes. Eight tabs give
            // eight requesters, index-aligned with the tab list.
            if (sizeChanged || requestersValue == empty) {
                int size = tabs.size();
                ArrayList requesters = new ArrayList<>(size);
                requestersValue = requesters;
                for (; requesterIndex < size; requesterIndex++) {
                    requesters.add(new FocusRequester());
                }
                composerImpl.updateRememberedValue(requestersValue);
            }
            List focusRequesters = (List) requestersValue;
            Object sidebarValue = composerImpl.rememberedValue();
            // When the slot is empty, the helper supplies the requester instead of a value read
            // from the slot. The content requester below works the same way.
            FocusRequester sidebarFocus = (FocusRequester) (sidebarValue == empty ? ComposeHelpers.createCallback(composerImpl) : sidebarValue);
            Object contentValue = composerImpl.rememberedValue();
            FocusRequester contentFocus = (FocusRequester) (contentValue == empty ? ComposeHelpers.createCallback(composerImpl) : contentValue);
            LazyListState listState = ListStates.rememberListState(composerImpl);
            Object activeValue = composerImpl.rememberedValue();
            if (activeValue == empty) {
                activeValue = StateFactory.newMutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(activeValue);
            }
            // Starts false and is shared with the sidebar content.
            MutableState sidebarActive = (MutableState) activeValue;
            Integer pendingIndex = state.settingsJumpTicket;
            String pendingTab = state.settingsJumpSection;
            boolean effectChanged = composerImpl.changedInstance(state) | composerImpl.changedInstance(tabs) | composerImpl.changed(selected) | (flags & 0x70) == 32 | composerImpl.changedInstance(focusRequesters);
            Object effectValue = composerImpl.rememberedValue();
            // The jump effect captures state, tabs, actions, the content focus, the per-tab
            // requesters and the selected state. It is rebuilt when any of these change or when
            // the actions slot reports "different".
            if (effectChanged || effectValue == empty) {
                SettingsJumpEffect effect = new SettingsJumpEffect(state, tabs, actions, contentFocus, focusRequesters, selected);
                composerImpl.updateRememberedValue(effect);
                effectValue = effect;
            }
            // The effect restarts whenever the jump ticket or the jump section changes. Issuing a
            // new ticket for the same section still triggers a new jump.
            SideEffects.launchedEffect2(pendingIndex, pendingTab, (Function2) effectValue, composerImpl);
            boolean listChanged = composerImpl.changed(listState);
            Object scrollValue = composerImpl.rememberedValue();
            if (listChanged || scrollValue == empty) {
                scrollValue = new ActionCallback(listState, null, 2);
                composerImpl.updateRememberedValue(scrollValue);
            }
            // The effect keyed on selectedTab relaunches each time the tab changes, running the
            // remembered callback on the shared list state.
            SideEffects.launchedEffect(selectedTab, composerImpl, (Function2) scrollValue);
            // The whole screen fills its space on the palette's base color; the sidebar and
            // content composable receives every piece of state gathered above.
            ArrangementShim.layout(ColorUtils.background(modifier.then(ModifierUtils.fillMaxSize), ThemePalettes.palette().baseColor, SideEffects.rectangleShape), null,
                    UiBuilders.lambda(496186402,
                    new SidebarContent(state, localIndex, focusRequesters, selectedIndex, sidebarActive, localFocusState, rtl, selected, focusManager, strings, sidebarFocus, onBack, launchScope, actions, contentFocus,
                    tabs, selectedTab, localCallback, listState), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The screen caller class gets tag 10 for this root.
            restartScope.updateScope(new ScreenCaller(state, actions, modifier, changed, 10));
        }
    }

    /** A settings row editing one text value (SettingsTextSettingKt.textSetting). */
    public static final void textSetting(String title, String value, boolean enabled, Function1 onValueChange, Composer composer, int changed) {
        SettingsTextSettingKt.textSetting(title, value, enabled, onValueChange, composer, changed);
    }

    /**
     * Reads a Boolean state. The state must hold a non-null Boolean, because unboxing a null
     * throws NullPointerException.
     */
    public static final boolean isTrue(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Toggle row with a title, a description and a themed switch. The whole row is clickable and
     * flips the value through onCheckedChange, and focus drives animated colors, border width and
     * title weight. The title and description slots are not checked here; their bits come only
     * from the caller.
     */
    public static final void settingsSwitch(String title, String desc, boolean checked, Function1 onCheckedChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1098750696);
        // checked is slot 2 (256/128) and onCheckedChange slot 3 (2048/1024, identity).
        int flags = changed | (composerImpl.changed(checked) ? 256 : 128) | (composerImpl.changedInstance(onCheckedChange) ? 2048 : 1024);
        // Mask 0x493 keeps bit 0 and the low bit of slots 0 to 3; 1170 is the all-"same" pattern.
        if (composerImpl.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            float radius = 14;
            RoundedCornerShape shape = RoundedCornerShapes.roundedShape(radius);
            Object focusValue = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (focusValue == empty) {
                focusValue = StateFactory.newMutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(focusValue);
            }
            MutableState focused = (MutableState) focusValue;
            // A focused row gets the accent color at 16% alpha as background and the accent as
            // title color; unfocused rows use surface and primary text. Both animate over a 160 ms
            // tween.
            State backgroundColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue() ? ColorValue.withAlpha(ThemePalettes.palette().accentColor, 0.16F) : ThemePalettes.palette().surfaceColor,
                    UiBuilders.tween(160, 6, null), "settingsSwitchBg", composerImpl, 432, 8);
            State titleColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue() ? ThemePalettes.palette().accentColor : ThemePalettes.textPrimary, UiBuilders.tween(160, 6, null),
                    "settingsSwitchTitle", composerImpl, 432, 8);
            Modifier modifierCompanion = ModifierCompanion.instance;
            Modifier rowBase = ModifierUtil.paddingSymmetricDefault(ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 4, 1);
            Object focusListener = composerImpl.rememberedValue();
            if (focusListener == empty) {
                focusListener = new SwitchProvider2(focused, 25);
                composerImpl.updateRememberedValue(focusListener);
            }
            Modifier focusAware = ModifierUtil.onFocusChange(rowBase, (Function1) focusListener);
            // The toggle action captures onCheckedChange and the current checked value. It is
            // rebuilt when either slot reports "different", so a tap always acts on the latest
            // value.
            int toggleChanged = ((flags & 0x1c00) == 2048 ? 1 : 0) | ((flags & 0x380) == 256 ? 1 : 0);
            Object toggleValue = composerImpl.rememberedValue();
            if (toggleChanged != 0 || toggleValue == empty) {
                toggleValue = new SwitchProvider4(2, onCheckedChange, checked);
                composerImpl.updateRememberedValue(toggleValue);
            }
            Modifier clickable = ColorUtils.background(ClickableModifiers.focusScaleClickable(focusAware, (Function0) toggleValue, 1.02F, shape, null, null, null, 112), ColorValue.unbox(backgroundColor.getValue()), shape);
            // The border widens to 1.8 and turns to the accent color while focused, otherwise 1
            // with the plain border color.
            float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? (float) 1.8 : 1;
            long borderColor;
            if ((Boolean) focused.getValue()) {
                borderColor = ThemePalettes.palette().accentColor;
            } else {
                borderColor = ThemePalettes.borderColor;
            }
            Modifier bordered = FlowCollector2.border(clickable, borderWidth, borderColor, shape);
            float verticalPadding = 12;
            // The row is padded 14 horizontally and 12 vertically inside its border.
            Modifier rowModifier = ModifierUtil.paddingSymmetric(bordered, radius, verticalPadding);
            Alignment.Vertical centerVertically = AlignmentConstants.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spaceBetween, centerVertically, composerImpl, 54);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeFactories.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposeNodeUpdater.set(localMap, composerImpl, setLocalMap);
            Integer keyHashBoxed = keyHashInt;
            Function2 setKeyHash = ComposeNodeFactories.setKeyHash;
            ComposeNodeUpdater.updateKeyHash(composerImpl, keyHashBoxed, setKeyHash);
            Function1 onAttach = ComposeNodeFactories.onAttach;
            ComposeNodeUpdater.initNode(composerImpl, onAttach);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(materialized, composerImpl, setModifier);
            if (!(1.0F > 0.0)) {
                PreconditionUtil.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill gives the text column the width left after the switch; the extra
            // padding of 12 sits between text and switch.
            Modifier textModifier = ModifierUtil.paddingSidesDefault(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F, verticalPadding, 0.0F, 11);
            MeasurePolicy textPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementKt.top, AlignmentConstants.start, composerImpl, 0);
            long textKeyHash = composerImpl.getCompositeKeyHashCode();
            int textKeyHashInt = (int) (textKeyHash ^ textKeyHash >>> 32);
            CompositionLocalMap textLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ModifierMaterializer.materialize(composerImpl, textModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(textPolicy, composerImpl, setMeasurePolicy);
            ComposeNodeUpdater.set(textLocalMap, composerImpl, setLocalMap);
            ComposeHelpers.updateKeyHashAndInit(textKeyHashInt, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.set(textMaterialized, composerImpl, setModifier);
            ProvidableCompositionLocal typographyLocal = TypographyLocals.local;
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(((Typography) composerImpl.consume(typographyLocal)).getTitleSmall(), ColorValue.unbox(titleColor.getValue()), 0L,
                    ((Boolean) focused.getValue()).booleanValue() ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), null, null, 0L,
                    SettingsComponents.decorationFor((Boolean) focused.getValue()), 0L, null, 16769018), composerImpl, 6, 0, 131070);
            TextStyle descStyle = ((Typography) composerImpl.consume(typographyLocal)).getBodySmall();
            long textSecondary = ThemePalettes.textSecondary;
            Texts.text(desc, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(descStyle, textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 6, 0, 131070);
            composerImpl.endNode();
            Object semanticsValue = composerImpl.rememberedValue();
            if (semanticsValue == empty) {
                semanticsValue = new MappingFunction(10);
                composerImpl.updateRememberedValue(semanticsValue);
            }
            // The switch gets focus properties from a lambda remembered once.
            Modifier switchModifier = FocusModifiers.focusProperties(modifierCompanion, (Function1) semanticsValue);
            // Checked state uses the base color for the thumb and the accent for the track;
            // unchecked uses the palette's off-track and off-border colors and textSecondary for
            // the thumb. The checked border is transparent.
            long checkedThumb = ThemePalettes.palette().baseColor;
            long checkedTrack = ThemePalettes.palette().accentColor;
            long uncheckedTrack = ThemePalettes.switchTrackOff();
            long uncheckedBorder = ThemePalettes.switchBorderOff();
            long transparent = ColorValue.transparent;
            long checkedIcon = WcComposer.colorFor(SwitchTokens.checkedIconColor, composerImpl);
            long uncheckedIcon = WcComposer.colorFor(SwitchTokens.uncheckedIconColor, composerImpl);
            // The disabled colors come from theme switch tokens with their alphas, each composited
            // over the color scheme's surface so they come out opaque.
            long disabledCheckedThumbBase = ColorValue.withAlpha(WcComposer.colorFor(SwitchTokens.disabledCheckedThumbColor, composerImpl), SwitchTokens.disabledCheckedThumbAlpha);
            ProvidableCompositionLocal colorsLocal = WcComposer.localColors;
            long disabledCheckedThumb = ColorUtils.compositeOver(disabledCheckedThumbBase, Color2.surfaceOf((ColorScheme) composerImpl.consume(colorsLocal)));
            long disabledCheckedTrackBase = WcComposer.colorFor(SwitchTokens.disabledCheckedTrackColor, composerImpl);
            float disabledTrackAlpha = SwitchTokens.disabledTrackAlpha;
            long disabledCheckedTrack = ColorUtils.compositeOver(ColorValue.withAlpha(disabledCheckedTrackBase, disabledTrackAlpha), Color2.surfaceOf((ColorScheme) composerImpl.consume(colorsLocal)));
            long disabledCheckedIcon = ColorUtils.compositeOver(ColorValue.withAlpha(WcComposer.colorFor(SwitchTokens.disabledCheckedIconColor, composerImpl), SwitchTokens.disabledCheckedIconAlpha), Color2.surfaceOf((ColorScheme) composerImpl.consume(colorsLocal)));
            long disabledUncheckedThumb = ColorUtils.compositeOver(ColorValue.withAlpha(WcComposer.colorFor(SwitchTokens.disabledUncheckedThumbColor, composerImpl), SwitchTokens.disabledUncheckedThumbAlpha), Color2.surfaceOf((ColorScheme) composerImpl.consume(colorsLocal)));
            long disabledUncheckedTrack = ColorUtils.compositeOver(ColorValue.withAlpha(WcComposer.colorFor(SwitchTokens.disabledUncheckedTrackColor, composerImpl), disabledTrackAlpha), Color2.surfaceOf((ColorScheme) composerImpl.consume(colorsLocal)));
            long disabledUncheckedBorder = ColorUtils.compositeOver(ColorValue.withAlpha(WcComposer.colorFor(SwitchTokens.disabledUncheckedBorderColor, composerImpl), disabledTrackAlpha), Color2.surfaceOf((ColorScheme) composerImpl.consume(colorsLocal)));
            long disabledUncheckedIcon = ColorUtils.compositeOver(ColorValue.withAlpha(WcComposer.colorFor(SwitchTokens.disabledUncheckedIconColor, composerImpl), SwitchTokens.disabledUncheckedIconAlpha), Color2.surfaceOf((ColorScheme) composerImpl.consume(colorsLocal)));
            // flags >> 6 & 0xe moves checked from slot 2 to the switch's slot 0; 0x30 sets both
            // bits of slot 1, the remembered switch modifier.
            SwitchControls.switchControl(checked, switchModifier, false, new SwitchColorSet(checkedThumb, checkedTrack, transparent, checkedIcon, textSecondary, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon), composerImpl,
                    flags >> 6 & 0xe | 0x30);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The switch restart class gets tag 2 for this row.
            restartScope.updateScope(new SwitchRestart(title, desc, checked, onCheckedChange, changed, 2));
        }
    }

    /**
     * Settings card for app updates. It passes the available update info and the download state
     * from state to the card content together with onChanged and actions, read fresh on each run
     * of the body.
     */
    public static final void appUpdateSection(SelsaRaUiState state, MainViewModel actions, FocusRequester onChanged, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1033024754);
        int flags = changed | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changed(actions) ? 32 : 16) | (composerImpl.changed(onChanged) ? 256 : 128);
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            AppUpdateInfo updateInfo = state.availableUpdate;
            UpdateDownloadState downloadState = state.updateDownloadState;
            Modifier cardModifier = ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F);
            float padding = 22;
            SettingsComponents.settingsCard(cardModifier, null, 0L, 0L, new ContentPadding(padding, padding, padding, padding), 0.0F, UiBuilders.lambda(-1194909797, new ComposeBlock(updateInfo, downloadState, onChanged, actions, 11), composerImpl), composerImpl,
                    100687878);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Tag 4 identifies this section to the shared restart class.
            restartScope.updateScope(new SettingsSectionRestart(state, actions, onChanged, changed, 4));
        }
    }

    /**
     * Sidebar label for a tab, chosen by ordinal. Ordinals 2, 3 and 4 always use localized
     * strings. Ordinals 8 and 9 use the compact title when selected and a localized string
     * otherwise. All other tabs use compactTitle or title. The cases match positions in
     * SettingsTab, so reordering that enum changes which tabs get localized labels.
     */
    public static final String labelFor(SettingsTab item, AppContext c, boolean isSelected) {
        return switch (item.ordinal()) {
            case 2 -> c.accentTheme;
            case 3 -> c.homeSectionOrder;
            case 4 -> c.multiViewSources;
            case 8 -> isSelected ? item.compactTitle : c.appLanguage;
            case 9 -> isSelected ? item.compactTitle : c.hiddenAndLocked;
            default -> isSelected ? item.compactTitle : item.title;
        };
    }
}
