/*
 * Content lambda for a BoxWithConstraints that arranges the app shell around the main content. It
 * produces either a compact layout with a top bar and a bottom bar, or a layout with a side rail
 * that widens over a scrim when expanded. The choice depends on the UI form factor mode, whether
 * the device is a TV, and the available constraints. The constructor captures the UI state,
 * navigator, state holders and callbacks. On each run, invoke reads them and emits nested boxes,
 * keeping callbacks in composer slots so they are rebuilt only when their inputs change.
 * Fullscreen removes both bars, the rail and the matching insets.
 */
package app.core;

import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.UiFormFactorMode;

import java.util.Map;

public final class PlayerLayoutContent implements fg1 {
    public final AppUiState uiState;
    /**
     * When true, the top bar, bottom bar and rail are omitted, and the top offset and rail inset
     * become 0.
     */
    public final boolean fullscreen;
    /**
     * Boolean state read through getValue. It sets the rail's target width, the scrim alpha and
     * the TV label rule, and it is handed to the rail's collapse, expand and toggle callbacks.
     */
    public final gv2 sideRailExpanded;
    public final AppNavigator navigator;
    /**
     * Affects only TV devices, where it hides rail labels even while the rail is expanded.
     */
    public final boolean labelsDisabled;
    public final Map navigationItems;
    public final mc1 railHandler;
    public final gv2 railBoundsState;
    /**
     * Checked only on the home tab, to decide whether the top bar is drawn there.
     */
    public final gv2 homeTopBarHidden;
    public final gv2 layoutState;
    public final pf0 content;
    public final g63 railOffset;
    public final gv2 railFocusState;
    public final g63 railScrollOffset;

    public PlayerLayoutContent(AppUiState uiState, boolean fullscreen, gv2 sideRailExpanded, AppNavigator navigator,
            boolean labelsDisabled, Map navigationItems, mc1 railHandler, gv2 railBoundsState, gv2 homeTopBarHidden,
            gv2 layoutState, pf0 content, g63 railOffset, gv2 railFocusState, g63 railScrollOffset) {
        this.uiState = uiState;
        this.fullscreen = fullscreen;
        this.sideRailExpanded = sideRailExpanded;
        this.navigator = navigator;
        this.labelsDisabled = labelsDisabled;
        this.navigationItems = navigationItems;
        this.railHandler = railHandler;
        this.railBoundsState = railBoundsState;
        this.homeTopBarHidden = homeTopBarHidden;
        this.layoutState = layoutState;
        this.content = content;
        this.railOffset = railOffset;
        this.railFocusState = railFocusState;
        this.railScrollOffset = railScrollOffset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        lv boxWithConstraintsScope = (lv) obj;
        og0 composer = (og0) obj2;
        int intValue = (Integer) obj3;
        nt topBarAlignment = t7.W;
        t7 boxScope = t7.n0;
        nt topStart = t7.V;
        x22.Z(boxWithConstraintsScope, "$this$BoxWithConstraints");
        if ((intValue & 6) == 0) {
            // Fills the scope's change bits when the caller left them empty: 4 when f reports the
            // scope changed, 2 when it did not.
            intValue |= ((wg0) composer).f(boxWithConstraintsScope) ? 4 : 2;
        }
        // The mask 0x13 keeps bits 0, 1 and 4, and a value of 18 means the scope is unchanged with
        // no other flagged input. For example, with intValue 0x12 the result is 18, so changed is
        // false and T is given that flag.
        boolean changed = (intValue & 0x13) != 18;
        wg0 composerImpl = (wg0) composer;
        if (composerImpl.T(intValue & 1, changed)) {
            AppUiState uiState = this.uiState;
            PlayerSettings playerSettings = uiState.playerSettings;
            AppTab currentTab = uiState.currentTab;
            boolean tvDevice = uiState.isTvDevice;
            UiFormFactorMode uiMode = playerSettings.getUiMode();
            // Turns the UI mode into a case index from 1 to 5 through pj1's ordinal table, so the
            // cases do not depend on the enum's declaration order.
            int modeIndex = pj1.$SwitchMap$o$ul[uiMode.ordinal()];
            boolean fullscreen = this.fullscreen;
            AppNavigator navigator = this.navigator;
            ta4 homeTopBarHidden = this.homeTopBarHidden;
            gv2 layoutState = this.layoutState;
            pf0 content = this.content;
            wp2 modifier = wp2.b;
            wc empty = ng0.a;
            // Breaking out of this block selects the side rail layout; falling through lays out the bottom bar.
            bottomBarLayout: {
                // Cases 1 and 2 always take the rail. Case 3 takes the rail only when sw0.b(b(),
                // a()) is positive. Cases 4 and 5 fall through to the bottom bar only on non-TV
                // devices where sw0.b(b(), 500) is negative and sw0.b(b(), a()) is not positive.
                // TVs and every other case take the rail, and an unknown index throws ue0.
                switch (modeIndex) {
                    case 1:
                    case 2:
                        break bottomBarLayout;
                    case 3: {
                        mv constraints = (mv) boxWithConstraintsScope;
                        if (sw0.b(constraints.b(), constraints.a()) > 0) {
                            break bottomBarLayout;
                        }
                        break;
                    }
                    case 4:
                    case 5:
                        if (!tvDevice) {
                            mv constraints = (mv) boxWithConstraintsScope;
                            if (sw0.b(constraints.b(), 500) < 0 && sw0.b(constraints.b(), constraints.a()) <= 0) {
                                break;
                            }
                        }
                        break bottomBarLayout;
                    default:
                        throw new ue0(0);
                }
                // Bottom-bar layout: a full-size root box holds a content box, and the bottom bar
                // is placed after it. The content box in turn holds a padded box with the main
                // content and then the optional compact top bar.
                composerImpl.c0(1068840753);
                r81 fillMaxSize = u64.c;
                zp2 rootModifier = cn.n(fillMaxSize);
                em2 rootPolicy = fv.d(topStart, false);
                long rootKey = composerImpl.T;
                f83 rootLocals = composerImpl.l();
                zp2 rootMaterialized = w22.p0(composerImpl, rootModifier);
                kg0.h.getClass();
                mh0 nodeFactory = jg0.b;
                // Every box here follows the same sequence: read the key and locals, materialize
                // the modifier, call f0, then call k with the node factory when S is true or p0
                // otherwise. The measure policy, locals, key hash and modifier are then written
                // through the fh3 setters. Keep this order when adding or moving a box.
                composerImpl.f0();
                // Folds the 64-bit key into an int by XOR of its high and low halves. For example,
                // 0x0000000100000002 gives 3.
                int rootKeyHash = (int) (rootKey ^ rootKey >>> 32);
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                cg setMeasurePolicy = jg0.f;
                fh3.s(rootPolicy, composerImpl, setMeasurePolicy);
                cg setLocals = jg0.e;
                fh3.s(rootLocals, composerImpl, setLocals);
                Integer rootKeyHashValue = rootKeyHash;
                cg setKeyHash = jg0.g;
                fh3.j(composerImpl, rootKeyHashValue, setKeyHash);
                n9 keyHashUpdater = jg0.h;
                fh3.q(composerImpl, keyHashUpdater);
                cg setModifier = jg0.d;
                fh3.s(rootMaterialized, composerImpl, setModifier);
                boolean isHome = currentTab == AppTab.HOME;
                em2 contentPolicy = fv.d(topStart, false);
                long contentKey = composerImpl.T;
                int contentKeyHash = (int) (contentKey ^ contentKey >>> 32);
                f83 contentLocals = composerImpl.l();
                zp2 contentMaterialized = w22.p0(composerImpl, fillMaxSize);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                fh3.s(contentPolicy, composerImpl, setMeasurePolicy);
                fh3.s(contentLocals, composerImpl, setLocals);
                x60.J(contentKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
                fh3.s(contentMaterialized, composerImpl, setModifier);
                zp2 paddedModifier = bh3.m(
                        cn.n(rk2.S(fillMaxSize, 0.0F, !fullscreen && !isHome ? (float) 56 : 0, 0.0F, 0.0F, 13)), 0.0F);
                em2 paddedPolicy = fv.d(topStart, false);
                long paddedKey = composerImpl.T;
                int paddedKeyHash = (int) (paddedKey ^ paddedKey >>> 32);
                f83 paddedLocals = composerImpl.l();
                zp2 paddedMaterialized = w22.p0(composerImpl, paddedModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                fh3.s(paddedPolicy, composerImpl, setMeasurePolicy);
                fh3.s(paddedLocals, composerImpl, setLocals);
                x60.J(paddedKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
                fh3.s(paddedMaterialized, composerImpl, setModifier);
                // Emits the captured content, wrapped through cn.K with bb1 variant 1, inside the
                // padded box together with a value derived from layoutState.
                y62.c(uq2.a.a(layoutState), cn.K(1719264765, new bb1(content, 1, (byte) 0), composerImpl), composerImpl, 56);
                composerImpl.p(true);
                // The top bar is drawn unless in fullscreen, and on the home tab only while
                // homeTopBarHidden is false.
                if (!fullscreen && (!isHome || !(Boolean) homeTopBarHidden.getValue())) {
                    composerImpl.c0(983342825);
                    NavigationChrome.compactTopBar(uiState, navigator,
                            bh3.m(cn.n(boxScope.g(modifier, topBarAlignment)), 3.0F), composerImpl, 0);
                } else {
                    composerImpl.c0(917477931);
                }
                composerImpl.p(false);
                composerImpl.p(true);
                if (!fullscreen) {
                    composerImpl.c0(-1368993434);
                    boolean navigatorChanged = composerImpl.h(navigator);
                    Object navigateTo = composerImpl.Q();
                    // A new navigateTo reference is built only when h reports the navigator
                    // changed or Q returns the empty marker, and it is then stored with m0.
                    // Otherwise the stored reference is reused, so the bottom bar keeps the same
                    // callback instance.
                    if (navigatorChanged || navigateTo == empty) {
                        r reference = new r(1, navigator, AppNavigator.class, "navigateTo",
                                "navigateTo(Lcom/selsara/app/ui/AppDestination;)V", 0, 0, 1);
                        composerImpl.m0(reference);
                        navigateTo = reference;
                    }
                    // The bottom bar is placed in the root box, after the content box, aligned
                    // with t7.c0 and padded through rk2.P with 12 and 6.
                    NavigationChrome.bottomBar(currentTab, (zf1) (mg1) navigateTo,
                            rk2.P(ia.A(bh3.m(boxScope.g(modifier, t7.c0), 2.0F)), 12, 6), composerImpl, 0);
                } else {
                    composerImpl.c0(-1435342703);
                }
                composerImpl.p(false);
                composerImpl.p(true);
                composerImpl.p(false);
                return wv4.a;
            }
            composerImpl.c0(1062835743);
            // A short screen applies only off TV, when sw0.b(a(), 480) is negative. It narrows the
            // expanded rail from 242 to 226.
            boolean shortScreen = !tvDevice && sw0.b(((mv) boxWithConstraintsScope).a(), 480) < 0;
            float collapsedWidth = !tvDevice ? 88 : 84;
            float expandedWidth = shortScreen ? 226 : 242;
            gv2 expandedState = this.sideRailExpanded;
            // The width animates toward collapsedWidth or expandedWidth with the spec from
            // cn.P(1.0F, 400.0F). For example, a non-TV device with a short screen goes from 88 to
            // 226 when expanded.
            ta4 railWidth = mg.a(!((Boolean) expandedState.getValue()).booleanValue() ? collapsedWidth : expandedWidth,
                    cn.P(1.0F, 400.0F, null, 4), "sideRailWidth", composerImpl, 432, 8);
            // The scrim alpha animates toward 0.44 while the rail is expanded and back to 0 when
            // it collapses.
            ta4 scrimAlpha = mg.b(((Boolean) expandedState.getValue()).booleanValue() ? 0.44F : 0.0F,
                    cn.R(180, 6, null), "sideRailScrimAlpha", composerImpl, 3120);
            zp2 fillMaxSize = u64.c;
            // Outside TV and fullscreen, the root box also gets the modifier built from ia.Y with
            // ez4(9). On a TV or in fullscreen the plain modifier is used.
            zp2 rootModifier = cn.n(fillMaxSize.j(!tvDevice && !fullscreen ? ia.A(ia.Y(modifier, new ez4(9))) : modifier));
            em2 rootPolicy = fv.d(topStart, false);
            long rootKey = composerImpl.T;
            f83 rootLocals = composerImpl.l();
            zp2 rootMaterialized = w22.p0(composerImpl, rootModifier);
            kg0.h.getClass();
            mh0 nodeFactory = jg0.b;
            composerImpl.f0();
            int rootKeyHash = (int) (rootKey ^ rootKey >>> 32);
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            cg setMeasurePolicy = jg0.f;
            fh3.s(rootPolicy, composerImpl, setMeasurePolicy);
            cg setLocals = jg0.e;
            fh3.s(rootLocals, composerImpl, setLocals);
            Integer rootKeyHashValue = rootKeyHash;
            cg setKeyHash = jg0.g;
            fh3.j(composerImpl, rootKeyHashValue, setKeyHash);
            n9 keyHashUpdater = jg0.h;
            fh3.q(composerImpl, keyHashUpdater);
            cg setModifier = jg0.d;
            fh3.s(rootMaterialized, composerImpl, setModifier);
            boolean isHome = currentTab == AppTab.HOME;
            // Content is inset by collapsedWidth rather than the animated width, so it stays put
            // while the rail widens over it. Fullscreen sets the inset to 0.
            zp2 railInsetModifier = cn.n(rk2.S(fillMaxSize, fullscreen ? 0 : collapsedWidth, 0.0F, 0.0F, 0.0F, 14));
            // The non-short-circuit | makes both g and h run on every pass, so the composer sees
            // the same sequence of calls. The handler is rebuilt when either fullscreen or uiState
            // changes.
            boolean insetHandlerChanged = composerImpl.g(fullscreen) | composerImpl.h(uiState);
            Object railInsetHandler = composerImpl.Q();
            gv2 railBoundsState = this.railBoundsState;
            if (insetHandlerChanged || railInsetHandler == empty) {
                railInsetHandler = new ge(fullscreen, uiState, expandedState, railBoundsState);
                composerImpl.m0(railInsetHandler);
            }
            zp2 contentModifier = bh3.m(sk2.K(railInsetModifier, (zf1) railInsetHandler), 0.0F);
            em2 contentPolicy = fv.d(topStart, false);
            long contentKey = composerImpl.T;
            int contentKeyHash = (int) (contentKey ^ contentKey >>> 32);
            f83 contentLocals = composerImpl.l();
            zp2 contentMaterialized = w22.p0(composerImpl, contentModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            fh3.s(contentPolicy, composerImpl, setMeasurePolicy);
            fh3.s(contentLocals, composerImpl, setLocals);
            x60.J(contentKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            fh3.s(contentMaterialized, composerImpl, setModifier);
            // The rail layout uses a top offset of 38 instead of 56, again only outside fullscreen
            // and away from home.
            zp2 paddedModifier = cn.n(rk2.S(fillMaxSize, 0.0F, !fullscreen && !isHome ? (float) 38 : 0, 0.0F, 0.0F, 13));
            em2 paddedPolicy = fv.d(topStart, false);
            long paddedKey = composerImpl.T;
            int paddedKeyHash = (int) (paddedKey ^ paddedKey >>> 32);
            f83 paddedLocals = composerImpl.l();
            zp2 paddedMaterialized = w22.p0(composerImpl, paddedModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            fh3.s(paddedPolicy, composerImpl, setMeasurePolicy);
            fh3.s(paddedLocals, composerImpl, setLocals);
            x60.J(paddedKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            fh3.s(paddedMaterialized, composerImpl, setModifier);
            y62.c(uq2.a.a(layoutState), cn.K(-773939084, new bb1(content, 2, (byte) 0), composerImpl), composerImpl, 56);
            composerImpl.p(true);
            // Same visibility rule as the compact top bar, but railTopBar also receives
            // layoutState.
            if (!fullscreen && (!isHome || !(Boolean) homeTopBarHidden.getValue())) {
                composerImpl.c0(1791825454);
                NavigationChrome.railTopBar(uiState, navigator, layoutState, bh3.m(boxScope.g(modifier, topBarAlignment), 4.0F),
                        composerImpl, 384);
            } else {
                composerImpl.c0(1730515700);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            if (!fullscreen) {
                composerImpl.c0(-262584974);
                boolean expanded = (Boolean) expandedState.getValue();
                // This callback is created once, when the slot is empty, and is never rebuilt. The
                // toggle callback below is different: it is rebuilt whenever uiState changes.
                Object collapseOnBack = composerImpl.Q();
                g63 railOffset = this.railOffset;
                if (collapseOnBack == empty) {
                    collapseOnBack = new li1(1, expandedState, railOffset);
                    composerImpl.m0(collapseOnBack);
                }
                ia.a(expanded, (yf1) collapseOnBack, composerImpl, 48, 0);
                // The scrim is emitted only while its animated alpha is above 0.01. Once it has
                // almost faded, its click handler is removed with it.
                if (((Number) scrimAlpha.getValue()).floatValue() > 0.01F) {
                    composerImpl.c0(-262181385);
                    // The scrim starts at collapsedWidth, leaving the collapsed rail strip
                    // uncovered, and is tinted with nc0.b at the current alpha.
                    zp2 scrimModifier = e6.i(bh3.m(rk2.S(fillMaxSize, collapsedWidth, 0.0F, 0.0F, 0.0F, 14), 8.0F),
                            nc0.c(nc0.b, ((Number) scrimAlpha.getValue()).floatValue()), si0.q);
                    Object onScrimClick = composerImpl.Q();
                    if (onScrimClick == empty) {
                        onScrimClick = new li1(2, expandedState, railOffset);
                        composerImpl.m0(onScrimClick);
                    }
                    fv.a(v65.F(scrimModifier, false, null, (yf1) onScrimClick, 15), composerImpl, 0);
                } else {
                    composerImpl.c0(-324487014);
                }
                composerImpl.p(false);
                boolean railExpanded = (Boolean) expandedState.getValue();
                // Off TV, labels always show. On TV they show only when the rail is expanded and
                // labelsDisabled is false; for example, a TV with the rail expanded and
                // labelsDisabled true shows no labels.
                boolean showLabels = !tvDevice || (Boolean) expandedState.getValue() && !this.labelsDisabled;
                Object onFocusChanged = composerImpl.Q();
                if (onFocusChanged == empty) {
                    onFocusChanged = new bf(this.railFocusState, 12);
                    composerImpl.m0(onFocusChanged);
                }
                zf1 focusHandler = (zf1) onFocusChanged;
                boolean stateChanged = composerImpl.h(uiState);
                Object onToggle = composerImpl.Q();
                // The toggle handler captures uiState, so it is rebuilt whenever h reports a
                // uiState change.
                if (stateChanged || onToggle == empty) {
                    onToggle = new v4(uiState, expandedState, 18);
                    composerImpl.m0(onToggle);
                }
                yf1 toggleHandler = (yf1) onToggle;
                Object onExpand = composerImpl.Q();
                if (onExpand == empty) {
                    onExpand = new mi1(layoutState, expandedState, this.railScrollOffset);
                    composerImpl.m0(onExpand);
                }
                yf1 expandHandler = (yf1) onExpand;
                Object onCollapse = composerImpl.Q();
                if (onCollapse == empty) {
                    onCollapse = new li1(0, expandedState, railOffset);
                    composerImpl.m0(onCollapse);
                }
                yf1 collapseHandler = (yf1) onCollapse;
                // The rail's width is the animated value read from railWidth, and it is aligned
                // within the root box by t7.Y.
                zp2 railModifier = bh3.m(cn.n(u64.l(boxScope.g(modifier, t7.Y), ((sw0) railWidth.getValue()).U).j(u64.b)), 10.0F);
                Object onRailPlaced = composerImpl.Q();
                if (onRailPlaced == empty) {
                    onRailPlaced = new bf(railBoundsState, 11);
                    composerImpl.m0(onRailPlaced);
                }
                // Attaches the callback that writes the rail's placement into railBoundsState, the
                // same holder the content inset handler captured.
                zp2 placedRailModifier = rk2.M(railModifier, (zf1) onRailPlaced);
                NavigationChrome.sideRail(uiState, navigator, railExpanded, showLabels, shortScreen, this.navigationItems,
                        this.railHandler, focusHandler, toggleHandler, expandHandler, collapseHandler, placedRailModifier,
                        composerImpl, 819462144);
            } else {
                composerImpl.c0(-324487014);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(false);
        } else {
            composerImpl.W();
        }
        return wv4.a;
    }
}
