/*
 * Composes one hero banner inside a BoxWithConstraints from the values captured in its fields. It
 * stacks a keyed backdrop, a palette gradient, the caller's gradient stops and a fixed scrim over
 * the full box. It then emits a padded row holding a weighted column (keyed text plus a button row
 * with one labeled button) and, on wide tablets with images enabled, a keyed poster. When pageList
 * has more than one entry it adds an aligned row of page dots whose widths animate toward the
 * selected index, and each lambda handed to a child is cached with rememberedValue and rebuilt
 * only when what it captures reports a change.
 */
package app.core;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class HeroBannerContent implements Function3 {
    /**
     * Together with the measured max width this decides whether the poster may appear, and it
     * selects the larger start, top, end and bottom insets.
     */
    public final boolean isTablet;
    /**
     * The banner's current entry: its id keys the backdrop, text and poster content and is
     * compared with each dot's entry to decide the highlight.
     */
    public final RankedEntry item;
    /**
     * Extra gradient stops drawn as a full-size layer between the palette gradient and the fixed
     * scrim.
     */
    public final Pair[] gradientStops;
    /**
     * Compact wins over medium when the bottom inset is chosen; either flag shrinks the column
     * spacing from 12 to 8.
     */
    public final boolean isCompact;
    public final boolean isMedium;
    /**
     * Entries behind the page dots: one dot per element in list order, and no dots at all when the
     * list has fewer than two elements.
     */
    public final List pageList;
    public final Map extras;
    public final Function1 onItemClick;
    public final Context context;
    public final State contentModifier;
    public final State titleModifier;
    public final AppContext metadata;
    public final float horizontalPadding;
    /**
     * Both requesters are attached to the watch button, this one first and endPadding's second.
     */
    public final FocusRequester startPadding;
    public final FocusRequester endPadding;
    public final boolean isFavorite;
    public final Function1 onPlayClick;
    public final State posterModifier;
    public final float posterAspect;
    /**
     * Position in pageList whose dot is drawn wide; it need not match the item's position, which
     * matters only for the highlight.
     */
    public final int selectedIndex;
    /**
     * When true the dots are drawn with no click handling.
     */
    public final boolean isSingleItem;
    /**
     * State captured by each dot's click lambda together with that dot's index.
     */
    public final MutableIntState imageLoader;
    /**
     * Animation state captured by the selected dot's highlight drawing lambda and also passed to
     * the backdrop content.
     */
    public final Animatable dotColors;

    public HeroBannerContent(boolean isTablet, RankedEntry item, Pair[] gradientStops, boolean isCompact, boolean isMedium, List pageList, Map extras, Function1 onItemClick, Context context, State contentModifier, State titleModifier, AppContext metadata, float horizontalPadding, FocusRequester startPadding, FocusRequester endPadding, boolean isFavorite, Function1 onPlayClick, State posterModifier, float posterAspect, int selectedIndex, boolean isSingleItem, MutableIntState imageLoader, Animatable dotColors) {
        this.isTablet = isTablet;
        this.item = item;
        this.gradientStops = gradientStops;
        this.isCompact = isCompact;
        this.isMedium = isMedium;
        this.pageList = pageList;
        this.extras = extras;
        this.onItemClick = onItemClick;
        this.context = context;
        this.contentModifier = contentModifier;
        this.titleModifier = titleModifier;
        this.metadata = metadata;
        this.horizontalPadding = horizontalPadding;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.isFavorite = isFavorite;
        this.onPlayClick = onPlayClick;
        this.posterModifier = posterModifier;
        this.posterAspect = posterAspect;
        this.selectedIndex = selectedIndex;
        this.isSingleItem = isSingleItem;
        this.imageLoader = imageLoader;
        this.dotColors = dotColors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        Checks.Z(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller left the scope bits (mask 6) unset they are filled in here: 4 if the
        // scope instance changed, 2 if it is the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // Skipping is possible only when bits 0, 1 and 4 read exactly 18. Example: changedArg 16
        // with an unchanged scope becomes 18, 18 & 19 is 18, so shouldCompose is false and the
        // composer may skip; changedArg 0 becomes 2, which always executes.
        boolean shouldCompose = (intValue & 19) != 18;
        Composer composerImpl = composer;
        if (!composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // the poster is only shown on tablets that are at least 560 wide
        boolean isWide = this.isTablet && HeroBannerCalls.maxWidth(boxWithConstraintsScope) >= 560;
        RankedEntry rankedEntry = this.item;
        String str = rankedEntry.id;
        Modifier contentScope = ModifierUtils.fillMaxSize;
        Modifier backdropModifier = ComposableLambdaKt.n(contentScope);
        Object remembered = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // KeyedContentLambda(28) captures only a constant, so it is created on first composition
        // and reused afterwards with no change check.
        if (remembered == empty) {
            remembered = new KeyedContentLambda(28);
            composerImpl.updateRememberedValue(remembered);
        }
        Function1 function1 = (Function1) remembered;
        // The backdrop is passed under the item's id as key with the tag heroBackdropKeyed; a
        // fresh HeroBannerCalls.backdrop lambda goes to ComposableLambdaKt.K on each run.
        KeyedContentKt.a(str, backdropModifier, function1, null, "heroBackdropKeyed", null, ComposableLambdaKt.K(1645705649, HeroBannerCalls.backdrop(this.extras, rankedEntry, this.onItemClick, this.context, this.dotColors, this.contentModifier), composerImpl), composerImpl, 1597872, 40);
        long startColor = ThemePalettes.getPalette().primaryColor;
        long endColor = ThemePalettes.getPalette().accentColor;
        // The non-short-circuit | makes both changed calls run on every pass, which Compose needs
        // so each call reads its own slot; the gradient lambda is rebuilt when either palette
        // color differs.
        boolean colorsChanged = composerImpl.changed(startColor) | composerImpl.changed(endColor);
        Object rememberedGradient = composerImpl.rememberedValue();
        if (colorsChanged || rememberedGradient == empty) {
            rememberedGradient = new GradientDrawLambda(startColor, endColor, 0);
            composerImpl.updateRememberedValue(rememberedGradient);
        }
        BoxAlignment.a(DrawModifiers.q(contentScope, (Function1) rememberedGradient), composerImpl, 0);
        Pair[] colorStops = this.gradientStops;
        // The stops are copied into a new array before being spread into ComposerEmpty2.r, so the
        // callee never receives the field's own array.
        BoxAlignment.a(ColorUtils.h(contentScope, ComposerEmpty2.r((Pair[]) Arrays.copyOf(colorStops, colorStops.length)), null, 6), composerImpl, 0);
        // Fixed four-stop scrim from position 0 to 1, ending in the palette base color and drawn
        // above the other full-size layers.
        Modifier scrim = ColorUtils.h(contentScope, ComposerEmpty2.y(new Pair[]{HeroBannerCalls.stop(0.0f, ColorUtils.colorInt(604375817)), HeroBannerCalls.stop(0.52f, Color2.TRANSPARENT), HeroBannerCalls.stop(0.84f, ColorUtils.colorLong(3171289865L)), HeroBannerCalls.stop(1.0f, ThemePalettes.getPalette().baseColor)}), null, 6);
        BoxAlignment.a(scrim, composerImpl, 0);
        // Read once per run; together with isWide it gates the poster.
        boolean booleanValue = ((Boolean) composerImpl.consume(CommonComposables.LocalImagesEnabled)).booleanValue();
        float startInset = this.isTablet ? 32 : 20;
        float endInset = this.isTablet ? 32 : 20;
        float topInset = this.isTablet ? 42 : 36;
        boolean compact = this.isCompact;
        float bottomInset = (float) 20;
        // The bottom inset takes the first matching case: compact 16, else medium 22, else tablet
        // 28, else 20. A tablet that is neither compact nor medium gets start 32, top 42, end 32,
        // bottom 28.
        if (compact) {
            bottomInset = (float) 16;
        } else if (this.isMedium) {
            bottomInset = (float) 22;
        } else if (this.isTablet) {
            bottomInset = (float) 28;
        }
        Modifier contentPadding = ModifierUtil.R(contentScope, startInset, topInset, endInset, bottomInset);
        // Outer row spacing its children 24 apart; it holds the text column and the optional
        // poster.
        MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.h((float) 24), AlignmentConstants.g0, composerImpl, 54);
        // compound key hash folded into an int
        long hash = composerImpl.getCompositeKeyHashCode();
        int keyHash = (int) (hash ^ hash >>> 32);
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedKt.p0(composerImpl, contentPadding);
        UiNodeCompanion.h.getClass();
        Function0 nodeConstructor = ComposeNodeFactories.constructor;
        // Each node follows the same steps: start a reusable node, create it while inserting or
        // reuse the existing one otherwise, then push its measure policy, locals, key hash and
        // modifier. The matching endNode calls close the nodes in reverse order.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeUpdater.s(rowPolicy, composerImpl, ComposeNodeFactories.f);
        ComposeNodeUpdater.s(localMap, composerImpl, ComposeNodeFactories.e);
        ComposeNodeUpdater.j(composerImpl, Integer.valueOf(keyHash), ComposeNodeFactories.g);
        ComposeNodeUpdater.q(composerImpl, ComposeNodeFactories.h);
        ComposeNodeUpdater.s(materialized, composerImpl, ComposeNodeFactories.d);
        if (!(1.0f > 0.0d)) {
            PreconditionUtil.a("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill true lets the text column take all the width the poster leaves over.
        Modifier weightModifier = new LayoutWeightElement(1.0f, true);
        // Spacing is 12 only when neither compact nor medium, and 8 otherwise.
        float columnSpacing = !compact && !this.isMedium ? (float) 12 : 8;
        MeasurePolicy columnPolicy = ColumnPolicies.a(ArrangementKt.h(columnSpacing), AlignmentConstants.h0, composerImpl, 0);
        long hash2 = composerImpl.getCompositeKeyHashCode();
        int keyHash2 = (int) (hash2 ^ hash2 >>> 32);
        CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
        Modifier materialized2 = ComposedKt.p0(composerImpl, weightModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeUpdater.s(columnPolicy, composerImpl, ComposeNodeFactories.f);
        ComposeNodeUpdater.s(localMap2, composerImpl, ComposeNodeFactories.e);
        CompositeKeyHelper.J(keyHash2, composerImpl, ComposeNodeFactories.g, composerImpl, ComposeNodeFactories.h);
        ComposeNodeUpdater.s(materialized2, composerImpl, ComposeNodeFactories.d);
        String str2 = rankedEntry.id;
        Object rememberedText = composerImpl.rememberedValue();
        if (rememberedText == empty) {
            rememberedText = new ConfigLambda(1);
            composerImpl.updateRememberedValue(rememberedText);
        }
        // The title content sits under the heroTextKeyed tag, keyed by the item id, and receives
        // the compact, medium and tablet flags.
        KeyedContentKt.a(str2, null, (Function1) rememberedText, null, "heroTextKeyed", null, ComposableLambdaKt.K(-170433141, new SpotCardContent(this.extras, rankedEntry, compact, this.isMedium, this.isTablet), composerImpl), composerImpl, 1597824, 42);
        MeasurePolicy buttonRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.h(14), AlignmentConstants.f0, composerImpl, 54);
        long hash3 = composerImpl.getCompositeKeyHashCode();
        int keyHash3 = (int) (hash3 ^ hash3 >>> 32);
        CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier materialized3 = ComposedKt.p0(composerImpl, modifierCompanion);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeUpdater.s(buttonRowPolicy, composerImpl, ComposeNodeFactories.f);
        ComposeNodeUpdater.s(localMap3, composerImpl, ComposeNodeFactories.e);
        CompositeKeyHelper.J(keyHash3, composerImpl, ComposeNodeFactories.g, composerImpl, ComposeNodeFactories.h);
        ComposeNodeUpdater.s(materialized3, composerImpl, ComposeNodeFactories.d);
        String label = this.metadata.watchNow;
        ImageVector icon = ComposedKt.e0();
        Brush brush = ThemePalettes.getPalette().shape;
        Modifier sizedButton = ModifierUtils.f(modifierCompanion, this.horizontalPadding);
        FocusRequester callback = this.startPadding;
        FocusRequester callback2 = this.endPadding;
        // The start requester's modifier is applied first and the end requester's on top of it,
        // both over the size set from horizontalPadding.
        Modifier paddedButton = ChannelFactory.u(ChannelFactory.u(sizedButton, callback), callback2);
        boolean favorite = this.isFavorite;
        // The favorite modifier lambda is rebuilt only when isFavorite changes between runs.
        boolean favoriteChanged = composerImpl.changed(favorite);
        Object rememberedFavorite = composerImpl.rememberedValue();
        if (favoriteChanged || rememberedFavorite == empty) {
            rememberedFavorite = new FlagModifierLambda(favorite, 3);
            composerImpl.updateRememberedValue(rememberedFavorite);
        }
        Modifier buttonModifier = FlowCollector2.K(paddedButton, (Function1) rememberedFavorite);
        Function1 function12 = this.onPlayClick;
        // Both changed checks run on every pass; the click lambda is recreated when onPlayClick or
        // the item differs, so it never holds an older entry.
        boolean clickChanged = composerImpl.changed(function12) | composerImpl.changed(rankedEntry);
        Object rememberedClick = composerImpl.rememberedValue();
        if (clickChanged || rememberedClick == empty) {
            rememberedClick = new ClickCallbackLambda(function12, rankedEntry, 21);
            composerImpl.updateRememberedValue(rememberedClick);
        }
        LabelStyle.e(label, (Function0) rememberedClick, buttonModifier, icon, false, brush, 0L, composerImpl, 0, 176);
        // These two calls close the button row and then the text column, leaving the outer row
        // open for the poster.
        composerImpl.endNode();
        composerImpl.endNode();
        // Each branch opens a replace group with its own key; the empty group in the else branch
        // keeps the structure balanced, so the shared endReplaceGroup below closes whichever one
        // was opened.
        if (booleanValue && isWide) {
            composerImpl.startReplaceGroup(504099687);
            String str3 = rankedEntry.id;
            Modifier posterPadding = ModifierUtil.S(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 14, 7);
            Object rememberedPoster = composerImpl.rememberedValue();
            if (rememberedPoster == empty) {
                rememberedPoster = new KeyedContentLambda(29);
                composerImpl.updateRememberedValue(rememberedPoster);
            }
            KeyedContentKt.a(str3, posterPadding, (Function1) rememberedPoster, null, "heroPosterKeyed", null, ComposableLambdaKt.K(1590418480, HeroBannerCalls.poster(this.extras, rankedEntry, this.context, this.posterModifier, this.posterAspect), composerImpl), composerImpl, 1597824, 40);
        } else {
            composerImpl.startReplaceGroup(403190967);
        }
        composerImpl.endReplaceGroup();
        // Closes the outer row opened before the column.
        composerImpl.endNode();
        List list = this.pageList;
        // A single page or an empty list emits only an empty replace group, so no dots are drawn.
        if (list.size() > 1) {
            composerImpl.startReplaceGroup(-596893412);
            Brush dotBrush = ThemePalettes.getPalette().shape;
            Modifier aligned = boxWithConstraintsScope.align(modifierCompanion, AlignmentConstants.d0);
            Modifier dotsPadding = ModifierUtil.S(aligned, 0.0f, 0.0f, 34.0f, 10, 3);
            Object rememberedDots = composerImpl.rememberedValue();
            if (rememberedDots == empty) {
                rememberedDots = new ConfigLambda(0);
                composerImpl.updateRememberedValue(rememberedDots);
            }
            Modifier dotsModifier = FlowCollector2.K(dotsPadding, (Function1) rememberedDots);
            MeasurePolicy dotsPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.h(7), AlignmentConstants.f0, composerImpl, 54);
            long hash4 = composerImpl.getCompositeKeyHashCode();
            int keyHash4 = (int) (hash4 ^ hash4 >>> 32);
            CompositionLocalMap localMap4 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedKt.p0(composerImpl, dotsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.s(dotsPolicy, composerImpl, ComposeNodeFactories.f);
            ComposeNodeUpdater.s(localMap4, composerImpl, ComposeNodeFactories.e);
            CompositeKeyHelper.J(keyHash4, composerImpl, ComposeNodeFactories.g, composerImpl, ComposeNodeFactories.h);
            ComposeNodeUpdater.s(materialized4, composerImpl, ComposeNodeFactories.d);
            composerImpl.startReplaceGroup(462288339);
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ChannelFactory.S();
                    throw null;
                }
                RankedEntry entry = (RankedEntry) element;
                // With selectedIndex 2 and four pages, index 2 animates toward 34 wide while
                // indices 0, 1 and 3 move toward 8; every dot is 7 high.
                boolean selected = index == this.selectedIndex;
                // the selected dot animates to a wider pill
                float dotWidth = HeroBannerCalls.animateDotWidth(selected ? 34.0f : 8.0f, composerImpl, 0);
                Modifier dot = ComposableLambdaKt.m(ModifierUtils.f(ModifierUtils.l(modifierCompanion, dotWidth), 7.0f), RoundShapes.a());
                Modifier clickModifier;
                if (!this.isSingleItem) {
                    composerImpl.startReplaceGroup(335812626);
                    MutableIntState observableLong = this.imageLoader;
                    // Each dot gets its own remembered slot because the loop emits them in order;
                    // its click lambda is rebuilt when the state object or that dot's index
                    // differs.
                    boolean indexChanged = composerImpl.changed(observableLong) | composerImpl.changed(index);
                    Object rememberedDotClick = composerImpl.rememberedValue();
                    if (indexChanged || rememberedDotClick == empty) {
                        rememberedDotClick = new DotClickLambda(index, observableLong);
                        composerImpl.updateRememberedValue(rememberedDotClick);
                    }
                    clickModifier = HeroBannerCalls.clickable(modifierCompanion, (Function0) rememberedDotClick);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(335928690);
                    composerImpl.endReplaceGroup();
                    clickModifier = modifierCompanion;
                }
                // Every dot gets a rounded white background at 24 percent alpha beneath any
                // highlight.
                Modifier dotBackground = ColorUtils.i(dot.then(clickModifier), Color2.withAlpha(Color2.WHITE, 0.24f), RoundShapes.a());
                Modifier highlight;
                // The highlight needs both the selected position and a matching id, so when
                // selectedIndex points at an entry other than the item, no dot is highlighted.
                if (selected && Checks.R(entry.id, rankedEntry.id)) {
                    composerImpl.startReplaceGroup(336267737);
                    Animatable animationState2 = this.dotColors;
                    // changedInstance compares the Animatable by identity, while changed compares
                    // the brush value.
                    boolean highlightChanged = composerImpl.changedInstance(animationState2) | composerImpl.changed(dotBrush);
                    Object rememberedHighlight = composerImpl.rememberedValue();
                    if (highlightChanged || rememberedHighlight == empty) {
                        rememberedHighlight = new DotIndicatorLambda(animationState2, dotBrush, 14);
                        composerImpl.updateRememberedValue(rememberedHighlight);
                    }
                    highlight = DrawModifiers.s(modifierCompanion, (Function1) rememberedHighlight);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(336930610);
                    composerImpl.endReplaceGroup();
                    highlight = modifierCompanion;
                }
                // Each dot is an empty box sized and styled entirely by its modifier chain.
                BoxAlignment.a(dotBackground.then(highlight), composerImpl, 0);
                index = nextIndex;
            }
            ComposerGroups.z(composerImpl, false, true, false);
        } else {
            composerImpl.startReplaceGroup(-700956165);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

}
