/*
 * Two-argument composable callback. Given a composer and an int of flags, it draws a full-size
 * area with a three-stop gradient background of translucent white, gold and translucent white from
 * the current palette. Inside that area it places a PlayerLayoutContent built from all fourteen
 * stored values. The class only stores those values, and invoke forwards them in the constructor's
 * argument order, not the field declaration order.
 */
package app.core;

import java.util.Map;

public final class ThemedContentFunction implements cg1 {
    public final StateHolder navigator;
    public final boolean enabled;
    public final ObservableLong listState;
    public final CoroutineScopeProvider player;
    public final ComposeContentWrapper theme;
    public final boolean isLive;
    public final Map extras;
    public final Callback repository;
    public final ObservableLong pagerState;
    public final StateHolder onRefresh;
    public final AppUiState state;
    public final StateHolder onClick;
    public final StateHolder onSelect;
    public final StateHolder onSearch;

    public ThemedContentFunction(AppUiState appUiState, boolean z, StateHolder stateHolder, CoroutineScopeProvider coroutineScopeProvider, boolean z2, Map map, Callback callback, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, ComposeContentWrapper composeContentWrapper, ObservableLong observableLong, StateHolder stateHolder5, ObservableLong observableLong2) {
        super();
        this.state = appUiState;
        this.enabled = z;
        this.navigator = stateHolder;
        this.player = coroutineScopeProvider;
        this.isLive = z2;
        this.extras = map;
        this.repository = callback;
        this.onClick = stateHolder2;
        this.onRefresh = stateHolder3;
        this.onSearch = stateHolder4;
        this.theme = composeContentWrapper;
        this.listState = observableLong;
        this.onSelect = stateHolder5;
        this.pagerState = observableLong2;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        og0 composer = (og0)object;
        int i3 = (Integer)object1;
        // Flags 2 give changed false and skipBit 0; flags 3 give changed true and skipBit 1; flags
        // 0 give changed true and skipBit 0.
        boolean changed = (i3 & 3) != 2;
        int skipBit = i3 & 1;
        wg0 c2 = (wg0)composer;
        // When c2.T returns true the layout is built; otherwise c2.W() is the only call made on
        // this pass.
        if (c2.T(skipBit, changed)) {
            LayoutModifier modifier = ModifierUtils.fillSize;
            Color2[] colors = new Color2[]{new Color2(ThemePalettes.getPalette().translucentWhite), new Color2(ThemePalettes.getPalette().goldColor), new Color2(ThemePalettes.getPalette().translucentWhite)};
            // The content is wrapped with cn.K under the fixed key 352098695 and c2, and
            // AspectRatioModifiers.layout receives c2 with the constants 3072 and 6.
            AspectRatioModifiers.layout(ColorUtils.withBackground(modifier, ComposerEmpty2.gradient(ListUtils.listOf(colors), 0.0F, 14), null, 6), null, cn.K(352098695, new PlayerLayoutContent(state, enabled, navigator, player, isLive, extras, repository, onClick, onRefresh, onSearch, theme, listState, onSelect, pagerState), c2), c2, 3072, 6);
        } else {
            c2.W();
        }
        return wv4.a;
    }
}
