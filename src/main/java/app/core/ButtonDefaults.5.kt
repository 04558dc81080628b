package app.core

import com.selsara.app.R
import com.selsara.app.data.model.PlaylistEntity
import app.core.a02
import app.core.a82
import app.core.aj1
import app.core.bp0
import app.core.cg1
import app.core.cn
import app.core.e6
import app.core.e63
import app.core.ed0
import app.core.el4
import app.core.fc2
import app.core.fh3
import app.core.fv
import app.core.gi3
import app.core.gv2
import app.core.hu2
import app.core.i92
import app.core.jg0
import app.core.ku4
import app.core.lm
import app.core.mc1
import app.core.mg1
import app.core.mr3
import app.core.mu4
import app.core.n63
import app.core.nc0
import app.core.ng0
import app.core.nh0
import app.core.og0
import app.core.pc4
import app.core.ph0
import app.core.qf3
import app.core.ql2
import app.core.rk2
import app.core.rr3
import app.core.si0
import app.core.sk2
import app.core.t7
import app.core.u64
import app.core.v65
import app.core.vl2
import app.core.w22
import app.core.wg0
import app.core.wp2
import app.core.x60
import app.core.xu
import app.core.y62
import app.core.yf1
import app.core.yh3
import app.core.zf1
import app.core.zl4
import app.core.zp2
import app.core.zv

/**
 * Holds the shared sidebar content, colours and item lists, plus the two composable entry points,
 * as static members so callers need no instance.
 */
abstract class ButtonDefaults {
    companion object {
        @JvmField
        val rootContent: ph0
        @JvmField
        val highlightColor: Long
        @JvmField
        val surfaceColor: Long
        @JvmField
        val sharedStyle: zv
        @JvmField
        val panelContent: ph0
        @JvmField
        val rowContent: ph0
        @JvmField
        val itemContent: ph0
        @JvmField
        val headerContent: ph0
        @JvmField
        val footerContent: ph0
        @JvmField
        val overlayContent: ph0

        // Entries of the navigation sidebar.
        @JvmField
        val navItems: List<*>
        @JvmField
        val footerItems: List<*>

        /**
         * Wires scroll-driven navigation to a list. onNavigate always runs; onReachEnd is optional
         * and defaults to null, and scrollMode defaults to ScrollMode.ITEM. Omitted arguments are
         * marked in `defaults` (bit 4 for onReachEnd, bit 8 for scrollMode).
         */
        @JvmStatic
        fun ListScrollNavigation(
            listState: fc2,
            onNavigate: yf1,
            onReachEnd: yf1?,
            scrollMode: ScrollMode?,
            parentComposer: og0,
            changed: Int,
            defaults: Int,
        ) {
            val composer = parentComposer as wg0
            composer.d0(442298826)
            var dirty: Int
            // Each parameter has its own bit slot in `dirty`. A zero slot in `changed` means the
            // caller made no claim, so the argument is compared here: 4 (or 32 in the next slot)
            // records a change and 2 (or 16) records no change.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(listState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.h(onNavigate)) 32 else 16
            }
            val endDefault = defaults and 4
            var endCallback: yf1?
            if (endDefault != 0) {
                dirty = dirty or 0x180
                endCallback = onReachEnd
            } else if ((changed and 0x180) == 0) {
                endCallback = onReachEnd
                dirty = dirty or if (composer.h(onReachEnd)) 256 else 128
            } else {
                endCallback = onReachEnd
            }
            val modeDefault = defaults and 8
            if (modeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                // The enum is compared by ordinal, with null mapped to -1 so that null never
                // matches a real entry.
                dirty = dirty or if (composer.d(scrollMode?.ordinal ?: -1)) 2048 else 1024
            }
            val mode: ScrollMode?
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                if (endDefault != 0) {
                    endCallback = null
                }
                if (modeDefault != 0) {
                    mode = ScrollMode.ITEM
                } else {
                    mode = scrollMode
                }
                // Both callbacks are held as state, so running effects call the latest lambda
                // without being relaunched when only the lambda changes.
                val navigateState = yh3.t(onNavigate, composer)
                val reachEndState = yh3.t(endCallback, composer)
                val listStateBits = dirty and 0xe
                // The navigation effect is rebuilt only when the scrollMode slot reads 2048
                // (changed), the listState slot reads 4 (changed), or the navigate state object
                // itself differs.
                val navigationInvalid =
                    ((dirty and 0x1c00) == 2048) or (listStateBits == 4) or composer.f(navigateState)
                var navigationEffect = composer.Q()
                val empty = ng0.a
                // ng0.a is the marker for "nothing remembered yet", so the first composition
                // always stores a block.
                if (navigationInvalid || navigationEffect === empty) {
                    val block = LaunchedBlock(listState, mode, navigateState, null, 21)
                    composer.m0(block)
                    navigationEffect = block
                }
                si0.g(listState, mode, navigationEffect as cg1, composer)
                if (endCallback != null) {
                    // Each branch uses a different group key. This keeps the remembered end effect
                    // from lining up with the wrong slot when onReachEnd switches between null and
                    // non-null.
                    composer.c0(-434267927)
                    val listStateChanged = listStateBits == 4
                    val endInvalid = composer.f(reachEndState) or listStateChanged
                    var endEffect = composer.Q()
                    if (endInvalid || endEffect === empty) {
                        endEffect = CollectBlock(listState, reachEndState, null, 26)
                        composer.m0(endEffect)
                    }
                    si0.h(listState, composer, endEffect as cg1)
                } else {
                    composer.c0(-454319688)
                }
                composer.p(false)
            } else {
                // Skipped pass: no effects are touched, and the raw scrollMode is kept for the
                // restart.
                composer.W()
                mode = scrollMode
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart re-enters with the original changed and defaults bits, so omitted
                // arguments get their defaults again rather than the values resolved here.
                scope.d = ListScrollNavigationRestart(listState, onNavigate, endCallback, mode, changed, defaults)
            }
        }

        /**
         * Builds the navigation sidebar: logo header, optional title and playlist status, one row
         * per navItems entry, status area, optional update button, and a trailing divider. Its
         * layout sizes come from state.condensed and compact.
         */
        @JvmStatic
        fun NavigationSidebar(
            state: HomeState,
            actions: HomeActions,
            showLabels: Boolean,
            canFocus: Boolean,
            compact: Boolean,
            focusRequesters: Map<*, *>,
            updateFocusRequester: mc1,
            onItemAction: zf1,
            onLogoClick: yf1,
            onItemClick: yf1,
            onExitSidebar: yf1,
            modifier: zp2,
            parentComposer: og0,
            changed: Int,
        ) {
            val centerVertically = t7.f0
            val composer = parentComposer as wg0
            composer.d0(1694683880)
            // Slots: state 4/2, actions 32/16, showLabels 256/128, canFocus 2048/1024, compact
            // 16384/8192, focusRequesters 131072/65536, onLogoClick at bit 25/26. The higher value
            // of each pair means "changed".
            val dirty = changed or (if (composer.h(state)) 4 else 2) or (if (composer.f(actions)) 32 else 16) or
                (if (composer.g(showLabels)) 256 else 128) or (if (composer.g(canFocus)) 2048 else 1024) or
                (if (composer.g(compact)) 16384 else 8192) or (if (composer.h(focusRequesters)) 131072 else 65536) or
                (if (composer.h(onLogoClick)) 67108864 else 33554432)
            // The modifier gets a slot in a second word, dirty1. The constant 6 fills its low
            // slot.
            val dirty1 = (if (composer.f(modifier)) 32 else 16) or 6
            // 306783378 is 0x12492492, meaning every slot in `dirty` is "no change" and bit 0 is
            // clear. In dirty1, 18 means the same for the modifier. The body is skipped only when
            // both hold.
            if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                val strings = composer.j(AppStringsLocals.LocalAppStrings) as AppStrings
                val isRtl = composer.j(nh0.n) == a82.Rtl
                val condensed = state.condensed
                val emblemSize: Float
                var iconBox: Int
                // Sizes by layout. Full: emblem 42, icon box 44, icon 25. Condensed: emblem 36,
                // box 36, icon 19. Condensed and compact: emblem 34, box 34, icon 18. The 36 set
                // for the full layout here is overwritten to 44 just below.
                if (!condensed) {
                    emblemSize = 42f
                    iconBox = 36
                } else if (!compact) {
                    iconBox = 36
                    emblemSize = 36f
                } else {
                    emblemSize = 34f
                    iconBox = 36
                }
                if (!condensed) {
                    iconBox = 44
                } else if (compact) {
                    iconBox = 34
                }
                val iconBoxSize = iconBox.toFloat()
                val iconSize = if (!condensed) 25f else if (compact) 18f else 19f
                val itemVerticalPadding: Float
                if (compact) {
                    itemVerticalPadding = 4f
                } else {
                    itemVerticalPadding = 5f
                }
                val itemSpacing: Float
                if (compact) {
                    itemSpacing = 4f
                } else {
                    itemSpacing = 5f
                }
                val headerPadding = if (!condensed) 13f else if (compact) 14f else 15f
                val itemHorizontalPadding: Float
                if (!condensed) {
                    itemHorizontalPadding = 6f
                } else if (compact) {
                    itemHorizontalPadding = 8f
                } else {
                    itemHorizontalPadding = 9f
                }
                val sidebarModifier = cn.n(modifier)
                val canFocusBits = dirty and 0x1c00
                // A canFocus slot of 2048 means it changed. Only then are the stored
                // focus-property blocks for the sidebar, the items and the update button rebuilt.
                val canFocusChanged = canFocusBits == 2048
                var sidebarFocusProperties = composer.Q()
                val empty = ng0.a
                if (canFocusChanged || sidebarFocusProperties === empty) {
                    sidebarFocusProperties = FocusPropertiesBlock(canFocus, 0)
                    composer.m0(sidebarFocusProperties)
                }
                val rootModifier = e6.i(
                    sk2.K(sidebarModifier, sidebarFocusProperties as zf1),
                    AppColors.sidebarBackground(),
                    si0.q
                )
                val start = lm.a
                val rootPolicy = rr3.a(start, t7.e0, composer, 0)
                val keyHash = composer.T
                val rootLocals = composer.l()
                val rootMaterialized = w22.p0(composer, rootModifier)
                val rootFactory = jg0.b
                composer.f0()
                // Folds the 64-bit key hash into an Int by XOR-ing its high and low halves.
                val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
                // A node is created through the factory only while inserting. Otherwise the
                // existing node is reused, and the setters below update its policy, locals, hash
                // and modifier.
                if (composer.S) {
                    composer.k(rootFactory)
                } else {
                    composer.p0()
                }
                fh3.s(rootPolicy, composer, jg0.f)
                fh3.s(rootLocals, composer, jg0.e)
                fh3.j(composer, keyHashInt, jg0.g)
                fh3.q(composer, jg0.h)
                fh3.s(rootMaterialized, composer, jg0.d)
                // The weight given to i92 below must be above zero. A weight of 1.0 always passes
                // this check.
                if (!(1.0f > 0.0)) {
                    a02.a("invalid weight; must be greater than zero")
                }
                val headerModifier = rk2.P(
                    cn.n(i92(1.0f, true).j(u64.b)),
                    headerPadding,
                    if (compact) 6f else 10f
                )
                val centerHorizontally = t7.h0
                val top = lm.c
                val headerPolicy = ed0.a(top, centerHorizontally, composer, 48)
                val headerHash = aj1.s(xu.w(composer))
                val headerLocals = composer.l()
                val headerMaterialized = w22.p0(composer, headerModifier)
                val headerFactory = jg0.b()
                if (!aj1.K(composer.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composer.f0()
                if (composer.E()) {
                    composer.k(headerFactory)
                } else {
                    composer.p0()
                }
                aj1.H(composer, x60.x(composer, headerPolicy, composer, headerLocals, headerHash), composer, composer, headerMaterialized)
                val base = wp2.b
                val logoFill = u64.e(base)
                val standardSize = 10f
                val logoModifier = rk2.P(
                    cn.m(logoFill, mr3.b(standardSize)).j(
                        if (!state.onHome) v65.F(base, false, null, onLogoClick, 15) else base
                    ),
                    itemHorizontalPadding,
                    if (compact) 2f else 4f
                )
                val logoPolicy = rr3.a(start, centerVertically, composer, 54)
                val logoHash = aj1.s(xu.w(composer))
                val logoLocals = composer.A()
                val logoMaterialized = w22.p0(composer, logoModifier)
                val logoFactory = jg0.b()
                if (!aj1.K(composer.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composer.f0()
                if (composer.E()) {
                    composer.k(logoFactory)
                } else {
                    composer.p0()
                }
                aj1.H(composer, aj1.u(composer, logoPolicy, composer, logoLocals, logoHash), composer, composer, logoMaterialized)
                cn.c(
                    n63.M(composer, R.drawable.brand_emblem), "StreamNest",
                    cn.m(u64.j(base, emblemSize), mr3.b(if (compact) 8f else standardSize)), null, null,
                    0.0f, composer, 56, 120
                )
                if (showLabels) {
                    composer.c0(2039931118)
                    gi3.a(composer, u64.l(base, 12f))
                    val titlePolicy = ed0.a(top, centerHorizontally, composer, 0)
                    val titleHash = aj1.s(xu.w(composer))
                    val titleLocals = composer.A()
                    val titleMaterialized = w22.p0(composer, base)
                    val titleFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(titleFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, x60.x(composer, titlePolicy, composer, titleLocals, titleHash), composer, composer, titleMaterialized)
                    val typographyLocal = mu4.a
                    val titleStyle = (composer.j(typographyLocal) as ku4).h()
                    val titleWeight = y62.r()
                    el4.b(
                        "STREAMNEST", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        zl4.b(titleStyle, AppColors.accent(), 0L, titleWeight, null, null, qf3.n(1.2), null, 0L, null, 16777082),
                        composer, 6, 27648, 106494
                    )
                    val statusRowPolicy = rr3.a(lm.h(6f), centerVertically, composer, 54)
                    val statusRowHash = aj1.s(xu.w(composer))
                    val statusRowLocals = composer.A()
                    val statusRowMaterialized = w22.p0(composer, base)
                    val statusRowFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(statusRowFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, aj1.u(composer, statusRowPolicy, composer, statusRowLocals, statusRowHash), composer, composer, statusRowMaterialized)
                    val entity: PlaylistEntity? = state.currentPlaylist
                    // With no current playlist, the brand name stands in as the second line.
                    val playlistName = entity?.name ?: "StreamNest"
                    el4.b(
                        playlistName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        zl4.b((composer.j(typographyLocal) as ku4).f(), AppColors.highlight(), 0L, null, null, null, 0L, null, 0L, null, 16777214),
                        composer, 0, 28032, 102398
                    )
                    val status = playlistStatus(state.currentPlaylist)
                    val statusText = status.a() as String
                    val statusColor = (status.b() as nc0).k()
                    // The status line shows only when pc4.X rejects statusText. The two group keys
                    // keep the present and absent cases in separate slots.
                    if (!pc4.X(statusText)) {
                        composer.c0(-1658759049)
                        el4.b(
                            statusText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                            zl4.b((composer.j(typographyLocal) as ku4).f(), statusColor, qf3.n(9.5), null, null, null, 0L, null, 0L, null, 16777212),
                            composer, 0, 27648, 106494
                        )
                    } else {
                        composer.c0(-1729902809)
                    }
                    composer.s()
                    composer.r()
                    composer.r()
                } else {
                    composer.c0(1970104796)
                }
                // Closes the groups opened for the header column and the showLabels branch.
                composer.s()
                composer.r()
                // The gap under the header is 4 in compact layouts and 8 otherwise.
                gi3.a(composer, u64.f(base, if (compact) 4f else 8f))
                val navModifier = vl2.T(u64.e(x60.R(1.0f)), vl2.M(composer))
                val navPolicy = ed0.a(lm.h(itemSpacing), centerHorizontally, composer, 0)
                val navHash = aj1.s(xu.w(composer))
                val navLocals = composer.A()
                val navMaterialized = w22.p0(composer, navModifier)
                val navFactory = jg0.b()
                if (!aj1.K(composer.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composer.f0()
                if (composer.E()) {
                    composer.k(navFactory)
                } else {
                    composer.p0()
                }
                aj1.H(composer, x60.x(composer, navPolicy, composer, navLocals, navHash), composer, composer, navMaterialized)
                composer.c0(788219772)
                val iterator = navItems.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val nextIndex = index + 1
                    // The index can only go negative after Int overflow of the counter, and that
                    // case throws instead of continuing with a wrong position.
                    if (index < 0) {
                        vl2.S()
                        throw NullPointerException()
                    }
                    val item = next as NavItem
                    val selectedDestination = state.selectedDestination
                    val itemDestination = item.destination
                    val destination = item.destination
                    val selected: Boolean
                    // An item counts as selected when its destination equals
                    // state.selectedDestination. If two items share a destination, both show as
                    // selected.
                    if (selectedDestination == itemDestination) {
                        selected = true
                    } else {
                        selected = false
                    }
                    val itemShape = mr3.b(if (compact) 11f else 13f)
                    // focusRequesters must map each destination to a mc1. A missing entry is
                    // handled by ql2.U.
                    val itemFocusRequester = ql2.U(destination, focusRequesters) as mc1
                    val label = destinationLabel(destination, strings)
                    var focusedHolder = composer.Q()
                    // These holders are remembered once per item position with no keys. Focus
                    // flags stay with the position, not the item, if navItems changes order.
                    if (focusedHolder === empty) {
                        focusedHolder = yh3.q(false)
                        composer.m0(focusedHolder)
                    }
                    val focusedState = focusedHolder as gv2
                    var sourceHolder = composer.Q()
                    if (sourceHolder === empty) {
                        sourceHolder = hu2()
                        composer.m0(sourceHolder)
                    }
                    val interactionSource = sourceHolder as hu2
                    val sourceFocused = e63.m(interactionSource, composer)
                    val focused: Boolean
                    // An item counts as focused if either the focus-change listener or the
                    // interaction source reports focus. The bar is shown for a focused or a
                    // selected item.
                    if (!(focusedState.value as Boolean) && !(sourceFocused.value as Boolean)) {
                        focused = false
                    } else {
                        focused = true
                    }
                    val showIndicator = selected || focused
                    val itemBase = vl2.u(u64.e(base), itemFocusRequester)
                    val itemCanFocusChanged = canFocusBits == 2048
                    var itemFocusProperties = composer.Q()
                    if (itemCanFocusChanged || itemFocusProperties === empty) {
                        itemFocusProperties = FocusPropertiesBlock(canFocus, 2)
                        composer.m0(itemFocusProperties)
                    }
                    val focusableModifier = e63.K(sk2.K(itemBase, itemFocusProperties as zf1), interactionSource)
                    var focusListener = composer.Q()
                    if (focusListener === empty) {
                        focusListener = FocusChangeBlock(focusedState, 13)
                        composer.m0(focusListener)
                    }
                    val trackedModifier = rk2.M(focusableModifier, focusListener as zf1)
                    // The key handler captures index, state, isRtl, item, focusRequesters and
                    // actions, and is rebuilt when any of these differs. An actions slot of 32
                    // means "changed".
                    val keyChanged = composer.d(index) or composer.h(focusRequesters) or composer.h(state) or
                        composer.g(isRtl) or composer.f(item)
                    val actionsBits = dirty and 0x70
                    val keyInvalid = keyChanged or (actionsBits == 32)
                    var keyHandler = composer.Q()
                    if (keyInvalid || keyHandler === empty) {
                        keyHandler = NavItemKeyHandler(
                            index, onItemAction, state, isRtl, item, actions, onItemClick, onExitSidebar,
                            focusRequesters, updateFocusRequester
                        )
                        composer.m0(keyHandler)
                    }
                    val keyModifier = bp0.I(trackedModifier, keyHandler as zf1)
                    val actionsChanged = actionsBits == 32
                    val clickInvalid = composer.f(item) or actionsChanged
                    var clickHandler = composer.Q()
                    if (clickInvalid || clickHandler === empty) {
                        // Clicks are rebuilt only when the item or actions change. Long-clicks
                        // depend on the item alone.
                        clickHandler = ActionClickBlock(actions, item, onItemClick, 7)
                        composer.m0(clickHandler)
                    }
                    val onClick = clickHandler as yf1
                    val itemChanged = composer.f(item)
                    var longClickHandler = composer.Q()
                    if (itemChanged || longClickHandler === empty) {
                        longClickHandler = NavItemLongClick(onItemAction, item, 0)
                        composer.m0(longClickHandler)
                    }
                    val itemModifier = rk2.P(
                        AuroraModifiers.auroraClickable(keyModifier, onClick, 1.0f, itemShape, null, longClickHandler as yf1, null, 80),
                        itemHorizontalPadding,
                        itemVerticalPadding
                    )
                    val itemRowPolicy = rr3.a(lm.a, centerVertically, composer, 54)
                    val itemRowHash = aj1.s(xu.w(composer))
                    val itemRowLocals = composer.A()
                    val itemRowMaterialized = w22.p0(composer, itemModifier)
                    val itemRowFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(itemRowFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, aj1.u(composer, itemRowPolicy, composer, itemRowLocals, itemRowHash), composer, composer, itemRowMaterialized)
                    val boxPolicy = fv.d(t7.Y, false)
                    val boxHash = aj1.s(xu.w(composer))
                    val boxLocals = composer.A()
                    val boxMaterialized = w22.p0(composer, base)
                    val boxFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(boxFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, aj1.t(composer, boxPolicy, composer, boxLocals, boxHash), composer, composer, boxMaterialized)
                    if (showIndicator) {
                        composer.c0(-1686296650)
                        // Selection / focus bar at the item's leading edge.
                        val indicatorModifier = cn.m(u64.f(u64.l(base, 3f), if (compact) 15f else 18f), mr3.a())
                        fv.a(e6.j(AppColors.highlight(), indicatorModifier), composer, 0)
                    } else {
                        composer.c0(-1763097786)
                    }
                    composer.s()
                    val icon = item.icon
                    val iconCorner = if (compact) 9f else standardSize
                    NavIcons.NavIcon(
                        icon, rk2.S(base, if (compact) 5f else 6f, 0.0f, 0.0f, 0.0f, 14), selected, focused,
                        iconBoxSize, iconSize, iconCorner, composer, 0, 0
                    )
                    composer.r()
                    if (showLabels) {
                        composer.c0(1998223878)
                        gi3.a(composer, u64.l(base, 12f))
                        val labelStyle = (composer.j(mu4.a) as ku4).i()
                        // Focus wins over selection for both weight and colour: focused uses
                        // highlight, selected uses accent, and the rest use muted text.
                        val labelWeight = if (focused) y62.r() else if (selected) y62.s() else y62.z()
                        val shadow = labelShadow(focused)
                        el4.b(
                            label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            zl4.b(
                                labelStyle,
                                if (focused) AppColors.highlight() else if (selected) AppColors.accent() else AppColors.mutedText(),
                                0L, labelWeight, null, null, 0L, shadow, 0L, null, 16769018
                            ),
                            composer, 0, 28032, 102398
                        )
                    } else {
                        composer.c0(1920369548)
                    }
                    composer.s()
                    composer.r()
                    index = nextIndex
                }
                composer.s()
                composer.r()
                // The status area is driven by state.statusVisible. Its content lambda is held
                // under a fixed key, so it keeps its identity across recompositions.
                rk2.d(
                    state.statusVisible, null, null, null, null,
                    cn.K(1500836250, SidebarStatusContent(itemHorizontalPadding, showLabels, state), composer),
                    composer, 1572870, 30
                )
                // The update button exists only while state.availableUpdate is non-null. The
                // sidebar then has one more focus target, reached through updateFocusRequester.
                if (state.availableUpdate != null) {
                    composer.c0(-254896031)
                    val updateShape = mr3.a()
                    val updateBase = vl2.u(cn.m(u64.e(base), updateShape), updateFocusRequester)
                    val updateCanFocusChanged = canFocusBits == 2048
                    var updateFocusProperties = composer.Q()
                    if (updateCanFocusChanged || updateFocusProperties === empty) {
                        updateFocusProperties = FocusPropertiesBlock(canFocus, 1)
                        composer.m0(updateFocusProperties)
                    }
                    val updateFocusModifier = sk2.K(updateBase, updateFocusProperties as zf1)
                    val auroraColor = AppColors.highlight()
                    // Pulsing aurora outline around the update button.
                    val outlinedModifier = w22.R(updateFocusModifier, PulsingAuroraElement(auroraColor))
                    // The update key handler captures focusRequesters and isRtl, so it is rebuilt
                    // when either changes. A direction change alters which arrow key leaves the
                    // sidebar.
                    val updateKeyInvalid = composer.h(focusRequesters) or composer.g(isRtl)
                    var updateKeyHandler = composer.Q()
                    if (updateKeyInvalid || updateKeyHandler === empty) {
                        updateKeyHandler = UpdateKeyHandler(onItemAction, isRtl, onExitSidebar, focusRequesters)
                        composer.m0(updateKeyHandler)
                    }
                    val updateKeyModifier = bp0.I(outlinedModifier, updateKeyHandler as zf1)
                    val updateActionsChanged = (dirty and 0x70) == 32
                    var updateClick = composer.Q()
                    if (updateActionsChanged || updateClick === empty) {
                        updateClick = ActionBlock(actions, 20)
                        composer.m0(updateClick)
                    }
                    // The update button uses a factor of 1.05 where nav items use 1.0, and a fixed
                    // vertical padding of 7.
                    val updateModifier = rk2.P(
                        AuroraModifiers.auroraClickable(updateKeyModifier, updateClick as mg1 as yf1, 1.05f, updateShape, null, null, null, 120),
                        itemHorizontalPadding,
                        7f
                    )
                    val updateRowPolicy = rr3.a(lm.a, centerVertically, composer, 54)
                    val updateRowHash = aj1.s(xu.w(composer))
                    val updateRowLocals = composer.A()
                    val updateRowMaterialized = w22.p0(composer, updateModifier)
                    val updateRowFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(updateRowFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, aj1.u(composer, updateRowPolicy, composer, updateRowLocals, updateRowHash), composer, composer, updateRowMaterialized)
                    NavIcons.StaticNavIcon(AppIcon.UPDATE, null, 17, true, composer, 3462, 2)
                    if (showLabels) {
                        composer.c0(1273737705)
                        gi3.a(composer, u64.l(base, standardSize))
                        val updateStyle = (composer.j(mu4.a) as ku4).e()
                        val updateColor = AppColors.highlight()
                        el4.b(
                            "Update", null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            zl4.b(updateStyle, updateColor, 0L, y62.w(), null, null, 0L, null, 0L, null, 16777210),
                            composer, 6, 28032, 102398
                        )
                    } else {
                        composer.c0(1190875201)
                    }
                    composer.s()
                    composer.r()
                } else {
                    composer.c0(-335384896)
                }
                composer.s()
                composer.r()
                // A 1-unit-wide divider stretched to full height closes the sidebar row at its
                // trailing edge.
                val dividerModifier = u64.b(u64.l(base, 1f))
                fv.a(e6.j(AppColors.divider(), dividerModifier), composer, 0)
                composer.r()
            } else {
                composer.W()
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart passes the caller's original `changed`, not `dirty`, so argument
                // comparison runs again on the next pass.
                scope.f(
                    NavigationSidebarRestart(
                        state, actions, showLabels, canFocus, compact, focusRequesters, updateFocusRequester,
                        onItemAction, onLogoClick, onItemClick, onExitSidebar, modifier, changed
                    )
                )
            }
        }
    }
}
