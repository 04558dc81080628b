package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.BackgroundKt;
import java.util.Map;

/**
 * Draws a full-size box with a three-stop gradient behind PlayerLayoutContent and forwards every
 * constructor argument to it unchanged.
 */
public final class ThemedContentFunction implements Function2 {
    public final MutableState navigator;
    public final boolean enabled;
    public final MutableIntState listState;
    public final MainViewModel player;
    public final ComposableLambdaImpl theme;
    public final boolean isLive;
    public final Map extras;
    public final FocusRequester repository;
    public final MutableIntState pagerState;
    public final MutableState onRefresh;
    public final SelsaRaUiState state;
    public final MutableState onClick;
    public final MutableState onSelect;
    public final MutableState onSearch;

    public ThemedContentFunction(SelsaRaUiState appUiState, boolean z, MutableState stateHolder, MainViewModel coroutineScopeProvider, boolean z2, Map map, FocusRequester callback, MutableState stateHolder2, MutableState stateHolder3, MutableState stateHolder4, ComposableLambdaImpl composeContentWrapper, MutableIntState observableLong, MutableState stateHolder5, MutableIntState observableLong2) {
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
        Composer composer = (Composer)object;
        int i3 = (Integer)object1;
        // changed is false only when the low two bits of the flags are exactly 2. When
        // c2.T(skipBit, changed) returns false, nothing is drawn and c2.W() is called instead.
        boolean changed = (i3 & 3) != 2;
        int skipBit = i3 & 1;
        Composer c2 = composer;
        if (c2.shouldExecute(changed, skipBit)) {
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The first and last stops share the translucent white, so gold sits only in the
            // middle of the gradient.
            Color[] colors = new Color[]{Color2.of(ThemePalettes.translucentWhite), Color2.of(ThemePalettes.goldColor), Color2.of(ThemePalettes.translucentWhite)};
            // The argument order must match the PlayerLayoutContent constructor. Several
            // neighbouring arguments share a type, so a swap still compiles.
            BoxKt.Box(BackgroundKt.background(modifier, ComposerEmpty2.verticalGradient(ListUtils.listOf(colors), Float.POSITIVE_INFINITY, 14), RectangleShapeKt.getRectangleShape(), 1.0F), null, false, (Function3) UiBuilders.lambda(352098695, new PlayerLayoutContent(state, enabled, navigator, player, isLive, extras, repository, onClick, onRefresh, onSearch, theme, listState, onSelect, pagerState), c2), c2, 3072, 6);
        } else {
            c2.skipToGroupEnd();
        }
        return wv4.a;
    }
}
