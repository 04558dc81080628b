/*
 * Draws the search results screen and its two kinds of result cards with Jetpack Compose. Each
 * card function keeps its own remembered focus flag, which drives animated background and title
 * colors, bold text, and some icons. renderSearchResults filters the raw channel, movie and series
 * results through the state's hidden-target and restriction checks, builds an EPG-id-to-channel
 * map, and reads the focus and layout-direction values provided by the surrounding composition. It
 * then passes all of these to one SearchResultsContent lambda. Every layout node opened with
 * startReusableNode is closed by a matching endNode, in nested order.
 */
package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.VodMovieEntity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.*;

/**
 * Has only static members and is declared abstract, so it cannot be instantiated directly.
 */
public abstract class SearchResultsKt {
    /**
     * Ten fixed tag labels, built once when the class loads and shared by every caller.
     */
    public static final List filterTags = vl2.E(new String[]{"4K", "Sports", "News", "Action", "Sci-Fi", "HBO", "Cinema",
            "Thriller", "Comedy", "Kids"});

    /**
     * Draws one live-channel card as a row: a logo box, a weighted column with the channel name
     * and category, and a mark icon when isMarked is true. clickHandler and clickHandler2 are both
     * passed to focusScaleClickable, in different argument slots. Clicks and focus changes go only
     * through that modifier chain and the remembered callback. The function returns nothing and,
     * when recomposition asks for it, redraws itself through the registered restart lambda.
     */
    public static final void renderChannelItem(LiveChannelEntity liveChannel, boolean isMarked, Function0 clickHandler,
            Function0 clickHandler2, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-1429112654);
        // Each parameter gets its own pair of bits, set from the composer's change checks: 4 or 2
        // for liveChannel, 32 or 16 for isMarked, 256 or 128 for clickHandler, and 2048 or 1024
        // for clickHandler2. These are merged with the caller's changed flags.
        int dirty = changed | (impl.changed(liveChannel) ? 4 : 2) | (impl.changed(isMarked) ? 32 : 16)
                | (impl.changedInstance(clickHandler) ? 256 : 128) | (impl.changedInstance(clickHandler2) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bit of each parameter slot. The masked value equals 1170
        // (2+16+128+1024) only when every slot carries just that low bit and bit 0 is clear. Only
        // in that case is the body skipped through skipToGroupEnd.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            float largeSize = 16;
            RoundedCornerShape roundedShape = mr3.b(largeSize);
            // remembered focus state of the item
            Object focusedValue = impl.rememberedValue();
            Object empty = ng0.a;
            // On first composition the slot holds ng0.a, so a new false state is created and
            // stored. Later passes get the same instance back, which keeps the focus flag alive
            // across recompositions.
            if (focusedValue == empty) {
                focusedValue = yh3.q(Boolean.FALSE);
                impl.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            // The target color depends on the focus flag. Focused gives nc0.c with 0.05F applied
            // through nc0.c, and unfocused gives the theme's secondary color. The returned State
            // is read later when the background is applied.
            State backgroundColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue() ? nc0.c(nc0.c, 0.05F)
                    : ThemePalettes.getSecondaryColor(), cn.R(160, 6, null), "searchChBg", impl, 432, 8);
            State titleColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue()
                    ? ThemePalettes.getPalette().mutedTextColor : ThemePalettes.mutedTextColor, cn.R(160, 6, null),
                    "searchChTitle", impl, 432, 8);
            Modifier modifierCompanion = wp2.b;
            Modifier widthModifier = u64.l(modifierCompanion, 248);
            Object focusCallback = impl.rememberedValue();
            // The callback wraps the focus state and is stored once, so rk2.M receives the same
            // instance on every pass instead of a new one.
            if (focusCallback == empty) {
                focusCallback = new ActionCallback(focused, 12);
                impl.updateRememberedValue(focusCallback);
            }
            // The chain is built inside out. The width and focus callback come first, then the
            // clickable wrapper with both handlers, and then e6.i with the animated background and
            // the same rounded shape. The padding on the next lines goes on the outside of all of
            // these.
            Modifier itemModifier = e6.i(ClickableModifiers.focusScaleClickable(rk2.M(widthModifier, (Function1) focusCallback), clickHandler,
                    1.04F, roundedShape, null, null, clickHandler2, 48), ColorValue.unbox(backgroundColor.getValue()),
                    roundedShape);
            float spacing = 12;
            Modifier paddedModifier = rk2.O(itemModifier, spacing);
            Alignment.Vertical centerVertically = t7.f0;
            MeasurePolicy rowPolicy = rr3.a(lm.h(spacing), centerVertically, impl, 54);
            long compoundKey = impl.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves. For
            // example, a key of 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = w22.p0(impl, paddedModifier);
            Function0 constructor = jg0.b;
            // A new node is created only while the composer is inserting, as on first composition.
            // Otherwise the existing node is reused, and the setters below update it in place.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = jg0.f;
            // Applies measure policy, composition locals, key hash and modifier to the current
            // node in this order. The same four setters are reused for every nested node below.
            fh3.s(rowPolicy, impl, setMeasurePolicy);
            Function2 setLocalMap = jg0.e;
            fh3.s(localMap, impl, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = jg0.g;
            fh3.j(impl, keyHashValue, setKeyHash);
            Function1 applyNode = jg0.h;
            fh3.q(impl, applyNode);
            Function2 setModifier = jg0.d;
            fh3.s(materialized, impl, setModifier);
            // The logo box is built as a separate node with its own key hash and materialized
            // modifier. It is closed by the endNode after the image or icon branch.
            Modifier logoModifier = rk2.O(e6.i(cn.m(u64.j(modifierCompanion, 44), mr3.b(10)),
                    ThemePalettes.getPalette().baseColor, si0.q), 4);
            MeasurePolicy boxPolicy = fv.d(t7.Z, false);
            long logoCompoundKey = impl.getCompositeKeyHashCode();
            int logoKeyHash = (int) (logoCompoundKey ^ logoCompoundKey >>> 32);
            CompositionLocalMap logoLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier logoMaterialized = w22.p0(impl, logoModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            fh3.s(boxPolicy, impl, setMeasurePolicy);
            fh3.s(logoLocalMap, impl, setLocalMap);
            x60.J(logoKeyHash, impl, setKeyHash, impl, applyNode);
            fh3.s(logoMaterialized, impl, setModifier);
            // The URL and channel name go to ok3.a only when pc4.X returns false for the URL.
            // Otherwise a vector icon tinted with the palette's muted text color is drawn. Each
            // branch has its own replace-group key, so switching between them replaces the group's
            // content instead of reusing it.
            if (!pc4.X(liveChannel.getLogoUrl())) {
                impl.startReplaceGroup(-826099250);
                ok3.a(liveChannel.getLogoUrl(), liveChannel.getName(), u64.c, bk0.b, impl, 1573248);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-825827969);
                ImageVector tvIcon = e63.D();
                long tint = ThemePalettes.getPalette().mutedTextColor;
                Modifier iconModifier = u64.j(modifierCompanion, 20);
                uu1.a(tvIcon, null, iconModifier, tint, impl, 432, 0);
                impl.endReplaceGroup();
            }
            impl.endNode();
            // A weight of 1.0 passes this positive-weight check, so the error path is not reached
            // with this constant.
            if (!(1.0F > 0.0)) {
                a02.a("invalid weight; must be greater than zero");
            }
            // The second argument fills the space given by the weight. The name and category
            // column therefore takes the row width left after the logo box and the mark icon.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ed0.a(lm.c, t7.h0, impl, 0);
            long columnCompoundKey = impl.getCompositeKeyHashCode();
            int columnKeyHash = (int) (columnCompoundKey ^ columnCompoundKey >>> 32);
            CompositionLocalMap columnLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = w22.p0(impl, weightModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            fh3.s(columnPolicy, impl, setMeasurePolicy);
            fh3.s(columnLocalMap, impl, setLocalMap);
            x60.J(columnKeyHash, impl, setKeyHash, impl, applyNode);
            fh3.s(columnMaterialized, impl, setModifier);
            String name = liveChannel.getName();
            ProvidableCompositionLocal localTypography = mu4.a;
            // The title style is titleSmall copied with the animated title color. The font weight
            // is bold while focused and normal otherwise, and qj1.J receives the same focus flag.
            el4.b(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    SearchStyles.copy(((Typography) impl.consume(localTypography)).getTitleSmall(), ColorValue.unbox(titleColor.getValue()), 0L,
                    ((Boolean) focused.getValue()).booleanValue() ? FontWeights.bold : FontWeights.normal, null, null, 0L,
                    qj1.J((Boolean) focused.getValue()), 0L, null, 16769018), impl, 0, 24960, 110590);
            // The category uses labelSmall in the subtle text color. It does not depend on focus.
            el4.b(liveChannel.getCategoryName(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    SearchStyles.copy(((Typography) impl.consume(localTypography)).getLabelSmall(), ThemePalettes.subtleTextColor, 0L, null, null, null, 0L,
                    null, 0L, null, 16777214), impl, 0, 24960, 110590);
            impl.endNode();
            // Both branches open a replace group with a different key and share the single
            // endReplaceGroup below. The unmarked branch emits nothing, so the row has no trailing
            // icon.
            if (isMarked) {
                impl.startReplaceGroup(108617489);
                ImageVector markIcon = n63.E();
                long markColor = ThemePalettes.highlightColor;
                uu1.a(markIcon, null, u64.j(modifierCompanion, largeSize), markColor, impl, 432, 0);
            } else {
                impl.startReplaceGroup(81157844);
            }
            impl.endReplaceGroup();
            // Closes the outer row node opened before the logo box.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can restart this call. Otherwise the scope is
        // given a lambda that calls the function again with the original arguments and the
        // caller's unmodified changed value.
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new UiActionRunner(liveChannel, isMarked, clickHandler, clickHandler2, changed));
        }
    }

    /**
     * Draws one EPG program card as a column. The column holds a header row (channel icon and
     * name, then either a live marker or a time range), the program title, and the description.
     * The time classification uses nowEpochSec and the program's start and end, all in seconds.
     * liveChannelEntity may be null; the name then falls back to the program's EPG channel id, and
     * no catch-up or mark icon can appear.
     */
    public static final void renderEpgItem(EpgProgramEntity program, LiveChannelEntity liveChannelEntity,
            long nowEpochSec, boolean isMarked, Function0 clickHandler, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(329353944);
        // Five parameter slots, in the same layout as the channel card. The fifth slot uses 16384
        // or 8192 for clickHandler.
        int dirty = changed | (impl.changed(program) ? 4 : 2) | (impl.changed(liveChannelEntity) ? 32 : 16)
                | (impl.changed(nowEpochSec) ? 256 : 128) | (impl.changed(isMarked) ? 2048 : 1024)
                | (impl.changedInstance(clickHandler) ? 16384 : 8192);
        // Skips the body only when all five slots carry just their low bit (2+16+128+1024+8192 =
        // 9362) and bit 0 is clear.
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            RoundedCornerShape roundedShape = mr3.b(16);
            long startEpochSec = program.getStartEpochSec();
            // Both ends are inclusive for live. With start 1000, end 2000 and now 2000, the
            // program is live and not past. At now 2001 it is past, and at now 999 it is upcoming.
            // When start is not after end, exactly one of the three flags is true.
            boolean isLive = nowEpochSec <= program.getEndEpochSec() && startEpochSec <= nowEpochSec;
            boolean isPast = program.getEndEpochSec() < nowEpochSec;
            boolean isUpcoming = program.getStartEpochSec() > nowEpochSec;
            // remembered focus state of the item
            Object focusedValue = impl.rememberedValue();
            Object empty = ng0.a;
            if (focusedValue == empty) {
                focusedValue = yh3.q(Boolean.FALSE);
                impl.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            State backgroundColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue() ? nc0.c(nc0.c, 0.05F)
                    : ThemePalettes.getSecondaryColor(), cn.R(160, 6, null), "searchEpgBg", impl, 432, 8);
            State titleColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue()
                    ? ThemePalettes.getPalette().mutedTextColor : ThemePalettes.mutedTextColor, cn.R(160, 6, null),
                    "searchEpgTitle", impl, 432, 8);
            Modifier modifierCompanion = wp2.b;
            Modifier widthModifier = u64.l(modifierCompanion, 280);
            Object focusCallback = impl.rememberedValue();
            if (focusCallback == empty) {
                // Remembered once, like the channel card's callback, so the same instance is
                // attached on every pass.
                focusCallback = new ActionCallback(focused, 13);
                impl.updateRememberedValue(focusCallback);
            }
            Modifier focusModifier = rk2.M(widthModifier, (Function1) focusCallback);
            // Only clickHandler is wired here. The slot that takes the channel card's second
            // handler gets null.
            Modifier itemModifier = e6.i(ClickableModifiers.focusScaleClickable(focusModifier, clickHandler, 1.04F, roundedShape, null,
                    null, null, 112), ColorValue.unbox(backgroundColor.getValue()), roundedShape);
            float padding = 14;
            Modifier paddedModifier = rk2.O(itemModifier, padding);
            // The outer column spaces its children 8 apart and holds the header row, title and
            // description.
            MeasurePolicy columnPolicy = ed0.a(lm.h(8), t7.h0, impl, 6);
            long compoundKey = impl.getCompositeKeyHashCode();
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = w22.p0(impl, paddedModifier);
            Function0 constructor = jg0.b;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = jg0.f;
            fh3.s(columnPolicy, impl, setMeasurePolicy);
            Function2 setLocalMap = jg0.e;
            fh3.s(localMap, impl, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = jg0.g;
            fh3.j(impl, keyHashValue, setKeyHash);
            Function1 applyNode = jg0.h;
            fh3.q(impl, applyNode);
            Function2 setModifier = jg0.d;
            fh3.s(materialized, impl, setModifier);
            // The header row puts its two groups at opposite ends through lm.f and centers them
            // vertically.
            Modifier headerModifier = u64.d(modifierCompanion, 1.0F);
            Arrangement.HorizontalOrVertical spaceBetween = lm.f;
            Alignment.Vertical centerVertically = t7.f0;
            MeasurePolicy headerPolicy = rr3.a(spaceBetween, centerVertically, impl, 54);
            long headerCompoundKey = impl.getCompositeKeyHashCode();
            int headerKeyHash = (int) (headerCompoundKey ^ headerCompoundKey >>> 32);
            CompositionLocalMap headerLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = w22.p0(impl, headerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            fh3.s(headerPolicy, impl, setMeasurePolicy);
            fh3.s(headerLocalMap, impl, setLocalMap);
            x60.J(headerKeyHash, impl, setKeyHash, impl, applyNode);
            fh3.s(headerMaterialized, impl, setModifier);
            Arrangement.HorizontalOrVertical channelSpacing = lm.h(6);
            if (!(1.0F > 0.0)) {
                a02.a("invalid weight; must be greater than zero");
            }
            // The weighted channel group takes the header's free width, so the live marker or time
            // range stays at its natural size.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
            MeasurePolicy channelPolicy = rr3.a(channelSpacing, centerVertically, impl, 54);
            long channelCompoundKey = impl.getCompositeKeyHashCode();
            int channelKeyHash = (int) (channelCompoundKey ^ channelCompoundKey >>> 32);
            CompositionLocalMap channelLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier channelMaterialized = w22.p0(impl, weightModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            fh3.s(channelPolicy, impl, setMeasurePolicy);
            fh3.s(channelLocalMap, impl, setLocalMap);
            x60.J(channelKeyHash, impl, setKeyHash, impl, applyNode);
            fh3.s(channelMaterialized, impl, setModifier);
            // past programs on catch-up channels get a replay icon
            ImageVector channelIcon = isPast && liveChannelEntity != null && liveChannelEntity.getHasCatchup() ? bh3.g()
                    : ar3.N();
            // Uses the same condition as the icon choice, so the accent color is used only
            // together with the catch-up icon.
            long channelIconColor = isPast && liveChannelEntity != null && liveChannelEntity.getHasCatchup()
                    ? ThemePalettes.getPalette().accentColor : ThemePalettes.getPalette().mutedTextColor;
            uu1.a(channelIcon, null, u64.j(modifierCompanion, 15), channelIconColor, impl, 432, 0);
            String name;
            // Uses the program's EPG channel id when there is no channel entity or the entity has
            // a null name.
            if (liveChannelEntity == null || (name = liveChannelEntity.getName()) == null) {
                name = program.getChannelEpgId();
            }
            ProvidableCompositionLocal localTypography = mu4.a;
            TextStyle channelNameStyle = ((Typography) impl.consume(localTypography)).getLabelMedium();
            long channelNameColor = ThemePalettes.getPalette().mutedTextColor;
            FontWeight mediumWeight = FontWeights.medium;
            el4.b(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    SearchStyles.copy(channelNameStyle, channelNameColor, 0L, mediumWeight, null, null, 0L, null, 0L, null,
                    16777210), impl, 0, 24960, 110590);
            // Closes the channel icon and name row.
            impl.endNode();
            // A live program shows qj1.m instead of the time range, so no mark icon or times
            // appear while it is live.
            if (isLive) {
                impl.startReplaceGroup(-254338751);
                qj1.m(null, 0L, null, impl, 0, 7);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-254234963);
                MeasurePolicy timePolicy = rr3.a(lm.h(5), centerVertically, impl, 54);
                long timeCompoundKey = impl.getCompositeKeyHashCode();
                int timeKeyHash = (int) (timeCompoundKey ^ timeCompoundKey >>> 32);
                CompositionLocalMap timeLocalMap = impl.getCurrentCompositionLocalMap();
                Modifier timeMaterialized = w22.p0(impl, modifierCompanion);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                fh3.s(timePolicy, impl, setMeasurePolicy);
                fh3.s(timeLocalMap, impl, setLocalMap);
                x60.J(timeKeyHash, impl, setKeyHash, impl, applyNode);
                fh3.s(timeMaterialized, impl, setModifier);
                // The mark icon appears only for upcoming programs with a known channel, and only
                // when the program is marked or the card is focused. Past programs never show it.
                if (isUpcoming && liveChannelEntity != null && (isMarked || (Boolean) focused.getValue())) {
                    impl.startReplaceGroup(1278129121);
                    // The icon and its color both depend on isMarked. A focused but unmarked card
                    // shows the other icon in the muted color.
                    ImageVector markIcon = isMarked ? e63.G() : n63.F();
                    long markColor = isMarked ? ThemePalettes.highlightColor
                            : ThemePalettes.getPalette().mutedTextColor;
                    uu1.a(markIcon, null, u64.j(modifierCompanion, padding), markColor, impl, 432, 0);
                } else {
                    impl.startReplaceGroup(1247611016);
                }
                impl.endReplaceGroup();
                // Formats start and end separately with qj1.E and joins them with an en dash.
                // Marked programs use the highlight color and medium weight; other programs use
                // the secondary text color and normal weight.
                el4.b(x60.A(qj1.E(program.getStartEpochSec()), " \u2013 ", qj1.E(program.getEndEpochSec())), null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        SearchStyles.copy(((Typography) impl.consume(localTypography)).getLabelSmall(),
                        isMarked ? ThemePalettes.highlightColor : ThemePalettes.secondaryTextColor, 0L,
                        !isMarked ? FontWeights.normal : mediumWeight, null, null, 0L, null, 0L, null, 16777210), impl, 0, 0,
                        131070);
                impl.endNode();
                impl.endReplaceGroup();
            }
            // Closes the header row. The title and description that follow are children of the
            // outer column.
            impl.endNode();
            // Styled the same way as the channel card title: animated color, and bold while
            // focused.
            el4.b(program.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    SearchStyles.copy(((Typography) impl.consume(localTypography)).getTitleSmall(), ColorValue.unbox(titleColor.getValue()), 0L,
                    ((Boolean) focused.getValue()).booleanValue() ? FontWeights.bold : FontWeights.normal, null, null, 0L,
                    qj1.J((Boolean) focused.getValue()), 0L, null, 16769018), impl, 0, 24960, 110590);
            String description = program.getDescription();
            // When pc4.X returns true for the description, a fixed placeholder text is shown
            // instead. The description uses bodySmall in the subtle color.
            el4.b(pc4.X(description) ? "Broadcast schedule entry" : description, null, 0L, 0L, null, 0L, null, 0L, 2,
                    false, 2, 0, SearchStyles.copy(((Typography) impl.consume(localTypography)).getBodySmall(), ThemePalettes.subtleTextColor, 0L, null,
                    null, null, 0L, null, 0L, null, 16777214), impl, 0, 24960, 110590);
            // Closes the outer column node.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda carries all five arguments, including nowEpochSec, so a restarted
            // call redraws with the same time it was given.
            recomposeScope.updateScope(new EpgItemUpdate(program, liveChannelEntity, nowEpochSec, isMarked, clickHandler,
                    changed));
        }
    }

    /**
     * Builds the search screen from one UI state and the view model. Each filtered list is
     * remembered with its own inputs, so a change to one result type does not refilter the others.
     * The remembered lists, the channel map, the selected tag, the ticking time and the focus
     * values are all captured into a single content lambda. The caller's modifier is extended with
     * a background, a focus callback and a key handler.
     */
    public static final void renderSearchResults(SelsaRaUiState state, MainViewModel actions, Modifier modifier,
            Composer composer, int changed) {
        // These fields are read before the restart group opens and are used both as remember keys
        // and as filter input.
        Iterable liveChannels = state.liveChannels;
        List allLiveChannels = state.allLiveChannels;
        boolean isParentalSessionUnlocked = state.isParentalSessionUnlocked;
        Map userMediaControls = state.userMediaControls;
        Composer impl = composer;
        impl.startRestartGroup(-303084904);
        // Only state and actions get change checks. The modifier's slot comes only from the
        // caller's changed value.
        int dirty = changed | (impl.changedInstance(state) ? 4 : 2) | (impl.changed(actions) ? 32 : 16);
        // Skips when state, actions and modifier each report just the unchanged bit (2+16+128 =
        // 146) and bit 0 is clear.
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            AppContext store = (AppContext) impl.consume(LocaleProvider.store);
            SearchState searchState = state.searchState;
            Iterable liveResults = searchState.getChannels();
            Object[] saveableInputs = new Object[0];
            Object tabStateFactory = impl.rememberedValue();
            Object empty = ng0.a;
            if (tabStateFactory == empty) {
                tabStateFactory = new SwitchProvider(2);
                impl.updateRememberedValue(tabStateFactory);
            }
            // With no saveable inputs, the int comes from the remembered SwitchProvider factory
            // and is held by lg3.n.
            MutableIntState selectedIndex = (MutableIntState) lg3.n(saveableInputs, (Function0) tabStateFactory, impl, 48);
            // The index must stay within TagCatalog.entries for this lookup to succeed.
            TagCatalog selectedTag = (TagCatalog) TagCatalog.entries.get(selectedIndex.getIntValue());
            // Integer division truncates to whole seconds. For example, 12_345_678 ms gives
            // 12_345.
            Long nowEpochSec = System.currentTimeMillis() / 1000L;
            Object tickerProducer = impl.rememberedValue();
            if (tickerProducer == empty) {
                tickerProducer = new TimeTicker(2, 6, null);
                impl.updateRememberedValue(tickerProducer);
            }
            // The current seconds value is the initial value, and the remembered TimeTicker is the
            // producer. The resulting State goes to the content so time-based labels can follow
            // it.
            State currentTime = yh3.s(nowEpochSec, impl, (Function2) tickerProducer);
            // Bitwise OR runs every changed call. Each call records its value in the slot table,
            // so short-circuiting would leave later checks reading out-of-step slots on the next
            // pass.
            boolean channelsChanged = impl.changed(allLiveChannels) | impl.changed(liveChannels) | impl.changed(userMediaControls)
                    | impl.changed(isParentalSessionUnlocked);
            Object rememberedChannelMap = impl.rememberedValue();
            if (channelsChanged || rememberedChannelMap == empty) {
                // Falls back to the current liveChannels when allLiveChannels is empty. Channels
                // hidden for LIVE_CHANNEL or restricted by the state are dropped in both cases.
                Iterable sourceChannels = !allLiveChannels.isEmpty() ? allLiveChannels : liveChannels;
                ArrayList visibleChannels = new ArrayList<>();
                for (Object item : sourceChannels) {
                    LiveChannelEntity liveChannel = (LiveChannelEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, liveChannel.getStreamId())
                            && !state.isChannelRestricted(liveChannel)) {
                        visibleChannels.add(item);
                    }
                }
                // channels with an EPG id, keyed by that id
                ArrayList epgChannels = new ArrayList<>();
                int visibleCount = visibleChannels.size();
                int visibleIndex = 0;
                // Only visible channels with an EPG channel id that pc4.X returns false for are
                // kept for the map.
                while (visibleIndex < visibleCount) {
                    Object item = visibleChannels.get(visibleIndex);
                    visibleIndex++;
                    if (!pc4.X(((LiveChannelEntity) item).getEpgChannelId())) {
                        epgChannels.add(item);
                    }
                }
                int capacity = ql2.V(gc0.U(epgChannels, 10));
                // The initial capacity comes from ql2.V and gc0.U applied to epgChannels, raised
                // to 16 when smaller.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap channelsByEpgId = new LinkedHashMap<>(initialCapacity);
                rememberedChannelMap = channelsByEpgId;
                int epgCount = epgChannels.size();
                int epgIndex = 0;
                while (epgIndex < epgCount) {
                    Object item = epgChannels.get(epgIndex);
                    epgIndex++;
                    // LinkedHashMap keeps first-insertion order of keys. When two channels share
                    // an EPG id, the later one replaces the earlier value under that key.
                    channelsByEpgId.put(((LiveChannelEntity) item).getEpgChannelId(), item);
                }
                impl.updateRememberedValue(rememberedChannelMap);
            }
            Map channelMap = (Map) rememberedChannelMap;
            Iterable seriesResults = searchState.getSeries();
            Iterable movieResults = searchState.getMovies();
            // Live search results are refiltered only when they change or when media controls or
            // the parental unlock change. The result is stored as a List for the content.
            boolean liveResultsChanged = impl.changed(liveResults) | impl.changed(userMediaControls)
                    | impl.changed(isParentalSessionUnlocked);
            Object rememberedLive = impl.rememberedValue();
            if (liveResultsChanged || rememberedLive == empty) {
                ArrayList visibleLive = new ArrayList<>();
                rememberedLive = visibleLive;
                for (Object item : liveResults) {
                    LiveChannelEntity liveChannel = (LiveChannelEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, liveChannel.getStreamId())
                            && !state.isChannelRestricted(liveChannel)) {
                        visibleLive.add(item);
                    }
                }
                impl.updateRememberedValue(rememberedLive);
            }
            List liveList = (List) rememberedLive;
            // Movies are filtered by MOVIE hidden targets using the stream id, plus the movie
            // restriction check.
            boolean movieResultsChanged = impl.changed(movieResults) | impl.changed(userMediaControls)
                    | impl.changed(isParentalSessionUnlocked);
            Object rememberedMovies = impl.rememberedValue();
            if (movieResultsChanged || rememberedMovies == empty) {
                ArrayList visibleMovies = new ArrayList<>();
                rememberedMovies = visibleMovies;
                for (Object item : movieResults) {
                    VodMovieEntity movie = (VodMovieEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.MOVIE, movie.getStreamId())
                            && !state.isMovieRestricted(movie)) {
                        visibleMovies.add(item);
                    }
                }
                impl.updateRememberedValue(rememberedMovies);
            }
            List movieList = (List) rememberedMovies;
            // Series are filtered by SERIES hidden targets using the series id rather than a
            // stream id, plus the series restriction check.
            boolean seriesResultsChanged = impl.changed(seriesResults) | impl.changed(userMediaControls)
                    | impl.changed(isParentalSessionUnlocked);
            Object rememberedSeries = impl.rememberedValue();
            if (seriesResultsChanged || rememberedSeries == empty) {
                ArrayList visibleSeries = new ArrayList<>();
                rememberedSeries = visibleSeries;
                for (Object item : seriesResults) {
                    SeriesEntity series = (SeriesEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.SERIES, series.getSeriesId())
                            && !state.isSeriesRestricted(series)) {
                        visibleSeries.add(item);
                    }
                }
                impl.updateRememberedValue(rememberedSeries);
            }
            List seriesList = (List) rememberedSeries;
            // Reads the content focus requester, an int effect key, the rail focus request, a busy
            // MutableState and the focus manager from composition locals. Each is forwarded to the
            // effect, the key handler or the content.
            FocusRequester localScope = (FocusRequester) impl.consume(ButtonDefaults.INSTANCE.getLocalContentFocusRequester());
            int effectKey = ((Number) impl.consume(ButtonDefaults.INSTANCE.getLocalContentFocusRequest())).intValue();
            Function0 keyHandler = (Function0) impl.consume(ButtonDefaults.INSTANCE.getLocalRequestRailFocus());
            MutableState keyFocusState = (MutableState) impl.consume(ButtonDefaults.INSTANCE.getLocalContentBusy());
            FocusManager density = (FocusManager) impl.consume(CompositionLocalsKt.getLocalFocusManager());
            boolean isRtl;
            // True only when the provided layout direction is right-to-left. The key handler
            // receives this flag.
            if (impl.consume(nh0.n) == LayoutDirection.Rtl) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            Object rememberedScope = impl.rememberedValue();
            // Reuses the remembered value when there is one; otherwise it takes the one from
            // x60.F.
            FocusRequester coroutineScope = (FocusRequester) (rememberedScope == empty ? x60.F(impl) : rememberedScope);
            Object screenFocusedValue = impl.rememberedValue();
            if (screenFocusedValue == empty) {
                screenFocusedValue = yh3.q(Boolean.FALSE);
                impl.updateRememberedValue(screenFocusedValue);
            }
            MutableState screenFocused = (MutableState) screenFocusedValue;
            Boolean isTvDevice = state.isTvDevice;
            Integer effectKeyValue = effectKey;
            boolean effectChanged = impl.changedInstance(state) | impl.changed(localScope);
            Object effect = impl.rememberedValue();
            // Rebuilt whenever the state instance or the focus requester changes, so the callback
            // always sees the current pair.
            if (effectChanged || effect == empty) {
                effect = new SearchStateCallback(state, localScope, null, 1);
                impl.updateRememberedValue(effect);
            }
            // isTvDevice and the effect key are passed with the callback to si0.g.
            si0.g(isTvDevice, effectKeyValue, (Function2) effect, impl);
            // The background is added after the caller's modifier is combined with u64.c.
            Modifier backgroundModifier = e6.i(modifier.then(u64.c), ThemePalettes.getPalette().translucentWhite, si0.q);
            Object focusCallback = impl.rememberedValue();
            if (focusCallback == empty) {
                focusCallback = new ActionCallback(screenFocused, 14);
                impl.updateRememberedValue(focusCallback);
            }
            Modifier focusModifier = rk2.M(backgroundModifier, (Function1) focusCallback);
            // The key handler is rebuilt when the busy state, direction, focus manager or rail
            // request changes. The screen focus flag it also receives is a remembered instance
            // that never changes.
            boolean keyHandlerChanged = impl.changed(keyFocusState) | impl.changed(isRtl) | impl.changedInstance(density) | impl.changed(keyHandler);
            Object keyEventHandler = impl.rememberedValue();
            if (keyHandlerChanged || keyEventHandler == empty) {
                keyEventHandler = new KeyEventHandler4(keyFocusState, isRtl, density, keyHandler, screenFocused);
                impl.updateRememberedValue(keyEventHandler);
            }
            // Everything filtered or remembered above is captured into SearchResultsContent, which
            // runs inside an2.a on the fully built modifier.
            an2.a(bp0.I(focusModifier, (Function1) keyEventHandler), null,
                    cn.K(1056053890, new SearchResultsContent(state, searchState, actions, store, localScope, density,
                    liveList, movieList, seriesList, selectedTag, selectedIndex, channelMap, currentTime,
                    coroutineScope), impl),
                    impl, 3072, 6);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            // Restarts with the same state, actions, modifier and the caller's original changed
            // value.
            recomposeScope.updateScope(new ComposableRestartLambda(state, actions, modifier, changed, 6));
        }
    }
}
