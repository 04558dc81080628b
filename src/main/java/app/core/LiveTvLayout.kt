package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import app.core.a82
import app.core.am
import app.core.b90
import app.core.bh2
import app.core.bv0
import app.core.cn
import app.core.dh2
import app.core.dj4
import app.core.dq
import app.core.dr0
import app.core.dv0
import app.core.e21
import app.core.e6
import app.core.e94
import app.core.ed0
import app.core.ek4
import app.core.el4
import app.core.fc2
import app.core.fe1
import app.core.fg1
import app.core.fh3
import app.core.fk0
import app.core.fw
import app.core.gn0
import app.core.hu2
import app.core.jg0
import app.core.js2
import app.core.kr4
import app.core.ku4
import app.core.kv2
import app.core.kx1
import app.core.kx3
import app.core.lm
import app.core.lw
import app.core.lx3
import app.core.m33
import app.core.m50
import app.core.m70
import app.core.mc1
import app.core.mr3
import app.core.mu4
import app.core.mx3
import app.core.my0
import app.core.n44
import app.core.nc0
import app.core.ng0
import app.core.nh0
import app.core.nv0
import app.core.nz
import app.core.od1
import app.core.og0
import app.core.oy0
import app.core.p22
import app.core.pd1
import app.core.pu2
import app.core.q70
import app.core.qc0
import app.core.qd1
import app.core.qj1
import app.core.qj2
import app.core.r82
import app.core.rd
import app.core.rg1
import app.core.rk2
import app.core.rz4
import app.core.s51
import app.core.s9
import app.core.sg1
import app.core.sk2
import app.core.t7
import app.core.tg1
import app.core.u12
import app.core.u64
import app.core.ua
import app.core.ue0
import app.core.v2
import app.core.v6
import app.core.v65
import app.core.vf2
import app.core.vl0
import app.core.w22
import app.core.wc
import app.core.wg0
import app.core.wp2
import app.core.ww1
import app.core.x30
import app.core.x60
import app.core.xk2
import app.core.xn
import app.core.xu
import app.core.xw1
import app.core.y53
import app.core.yf1
import app.core.z7
import app.core.z80
import app.core.z91
import app.core.zf1
import app.core.zf4
import app.core.zl
import app.core.zl4
import app.core.zp2
import app.core.zu0
import app.core.zv3
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import app.core.*
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import com.selsara.app.data.model.PlaybackRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.FloatRef

/**
 * This is the program list used whenever no channel is selected, in both arrangements.
 */
val EMPTY_ITEMS = dv0(1)

/**
 * This lays out the live TV screen in one of two arrangements. The wide one holds the sidebar,
 * ChannelList and ProgramList in one block. The narrow one shows a 16:9 video area, a tab row, and
 * either ChannelList or ProgramList. Both share the remembered player sizes and offsets. Only bits
 * 1, 2, 4 and 16 of changed are read.
 */
fun LiveTvLayout(
    state: kr4, onExit: yf1, sidebarVisible: gv2, coroutineScope: cm0, channelListState: fc2, categories: List<*>,
    categoryListState: fc2, selectedIndex: Int, compactSidebar: Boolean, viewModel: oq4,
    playerFocus: mc1, channelListFocus: mc1, categoryFocus: mc1, fullscreenFocus: mc1, sidebarFocus: mc1,
    playerContent: pf0, selectedChannel: LiveChannelEntity?, isTvDevice: Boolean, channelCount: Int,
    categoryCounts: Map<String, Int>, allChannels: List<*>, searchState: gv2, onToggleFullscreen: yf1,
    onKeyEvent: bc1, miniPlayerFocus: mc1, searchFocus: mc1, currentTime: ta4, channelListFocused: gv2,
    programListFocused: gv2, strings: am, overlayContent: pf0, boxScope: lv, composer: og0, changed: Int
) {
    val center = t7.Z
    val centerVertically = t7.e0
    val boxScopeInstance = t7.n0
    val topStart = t7.V
    val miniPlayerAlignment = cn.a
    val stopEnd: Float = 1.0f
    val stopStart: Float = 0.0f
    val defaultFlags: Int = 0
    var changedFlags = changed
    // When neither bit 2 nor bit 4 is set, one of them is filled in from comp.f(boxScope): 4 when
    // it returns true, 2 otherwise. This step never sets both.
    if ((changedFlags and 6) == 0) {
        changedFlags = changedFlags or (if ((composer as wg0).f(boxScope)) 4 else 2)
    }
    // The masked value equals 18 only when bits 16 and 2 are set and bit 1 is clear. Example:
    // changed = 18 gives 18 and 0x13 = 18, so shouldRender is false; changed = 0 with comp.f
    // returning false becomes 2, which gives true.
    val shouldRender = (changedFlags and 0x13) != 18
    val forceBit = changedFlags and 1
    val comp = composer as wg0
    // When comp.T returns false nothing below runs except comp.W(). Both arrangements return
    // before reaching that call.
    if (comp.T(forceBit, shouldRender)) {
        val forceWide = state.t()
        val listTitle = state.m
        val recents = state.q
        val favorites = state.p
        val selectedCategory = state.l
        val isWideLayout: Boolean
        // The wide arrangement is used when state.t() forces it, or when sw0.b does not give a
        // negative result for boxScope's first value against 560. A negative result with state.t()
        // false selects the narrow arrangement.
        if (!forceWide && sw0.b((boxScope as mv).b(), 560f) < 0) {
            isWideLayout = false
        } else {
            isWideLayout = true
        }
        val boxConstraints = boxScope as mv
        // This uses the same comparison against 780: a non-negative result gives 224, anything
        // else gives 192. The value is only passed to the wide sidebar.
        val sidebarWidth = if (sw0.b(boxConstraints.b(), 780f) >= 0) 224f else 192f
        // Every remembered value below follows one rule. It is rebuilt when any input compared on
        // the lines before it reports a change, or when the stored value is still emptyMarker.
        // Otherwise the earlier instance is reused, and any captured input left out of that
        // comparison keeps the value from the last build.
        val playChannelChanged = comp.f(onExit) or comp.f(sidebarVisible) or comp.g(isWideLayout) or
                comp.h(coroutineScope) or comp.f(channelListState) or comp.h(state)
        var cachedPlayChannel = comp.Q()
        val emptyMarker = ng0.a
        if (playChannelChanged || cachedPlayChannel === emptyMarker) {
            cachedPlayChannel = og2(onExit, isWideLayout, coroutineScope, sidebarVisible, playerFocus, state,
                channelListFocus, categoryFocus, fullscreenFocus, channelListState)
            comp.m0(cachedPlayChannel)
        }
        val playChannel = cachedPlayChannel as zf1
        val backChanged = comp.f(sidebarVisible) or comp.g(isWideLayout) or comp.h(coroutineScope) or
                comp.h(state) or comp.h(categories) or comp.f(categoryListState)
        var cachedBack = comp.Q()
        if (backChanged || cachedBack === emptyMarker) {
            val backAction = ug2(isWideLayout, coroutineScope, sidebarVisible, sidebarFocus, state, categories,
                categoryListState, 0)
            comp.m0(backAction)
            cachedBack = backAction
        }
        val handleBack = cachedBack as yf1
        val wideKey: Boolean = isWideLayout
        val fullscreenKey: Boolean = state.m()
        val indexKey: Int = selectedIndex
        val effectChanged = comp.g(isWideLayout) or comp.h(state) or comp.f(sidebarVisible) or
                comp.f(handleBack) or comp.f(playChannel)
        var cachedEffect = comp.Q()
        if (effectChanged || cachedEffect === emptyMarker) {
            cachedEffect = xm0(isWideLayout, state, handleBack, playChannel, sidebarVisible, null)
            comp.m0(cachedEffect)
        }
        si0.f(wideKey, fullscreenKey, indexKey, cachedEffect as cg1, comp)
        // This is enabled only outside state.m(), and then only when the sidebar is hidden or a
        // compact sidebar sits in the wide arrangement. Example: the narrow arrangement with the
        // sidebar visible gives false whatever compactSidebar is.
        val backEnabled = !state.m() && (!isVisible(sidebarVisible) || isWideLayout && compactSidebar)
        val handleBackChanged = comp.f(handleBack)
        var cachedBackHandler = comp.Q()
        if (handleBackChanged || cachedBackHandler === emptyMarker) {
            cachedBackHandler = xh1(2, handleBack)
            comp.m0(cachedBackHandler)
        }
        ia.a(backEnabled, cachedBackHandler as yf1, comp, 0, 0)
        val channelClickChanged = comp.h(viewModel) or comp.h(state) or comp.f(playChannel)
        var cachedChannelClick = comp.Q()
        if (channelClickChanged || cachedChannelClick === emptyMarker) {
            cachedChannelClick = yg2(viewModel, state, playChannel, 0)
            comp.m0(cachedChannelClick)
        }
        val onChannelClick = cachedChannelClick as fg1
        val density = comp.j(nh0.h) as zt0
        // The two coordinate holders and the four integers below are built once, with nothing
        // compared. They start at null and 0 and stay the same objects for as long as this call
        // site lives.
        var cachedRootCoordinates = comp.Q()
        if (cachedRootCoordinates === emptyMarker) {
            cachedRootCoordinates = yh3.q(null)
            comp.m0(cachedRootCoordinates)
        }
        val rootCoordinates = cachedRootCoordinates as gv2
        var cachedVideoCoordinates = comp.Q()
        if (cachedVideoCoordinates === emptyMarker) {
            cachedVideoCoordinates = yh3.q(null)
            comp.m0(cachedVideoCoordinates)
        }
        val videoCoordinates = cachedVideoCoordinates as gv2
        var cachedOffsetX = comp.Q()
        if (cachedOffsetX === emptyMarker) {
            cachedOffsetX = fh3.k(0)
            comp.m0(cachedOffsetX)
        }
        val offsetX = cachedOffsetX as g63
        var cachedOffsetY = comp.Q()
        if (cachedOffsetY === emptyMarker) {
            cachedOffsetY = fh3.k(0)
            comp.m0(cachedOffsetY)
        }
        val offsetY = cachedOffsetY as g63
        var cachedPlayerWidth = comp.Q()
        if (cachedPlayerWidth === emptyMarker) {
            cachedPlayerWidth = fh3.k(0)
            comp.m0(cachedPlayerWidth)
        }
        val playerWidth = cachedPlayerWidth as g63
        var cachedPlayerHeight = comp.Q()
        if (cachedPlayerHeight === emptyMarker) {
            cachedPlayerHeight = fh3.k(0)
            comp.m0(cachedPlayerHeight)
        }
        val playerHeight = cachedPlayerHeight as g63
        // This is built once from the six holders above. It needs no inputs compared because those
        // holders are never replaced.
        var cachedBoundsUpdate = comp.Q()
        if (cachedBoundsUpdate === emptyMarker) {
            cachedBoundsUpdate = th1(rootCoordinates, videoCoordinates, offsetX, offsetY, playerWidth, playerHeight)
            comp.m0(cachedBoundsUpdate)
        }
        val updatePlayerBounds = cachedBoundsUpdate as yf1
        // The sidebar visibility, the arrangement and both values of boxConstraints go to si0.i as
        // an array alongside the bounds effect. The effect itself is built once, since
        // updatePlayerBounds is never rebuilt.
        val boundsKeys = arrayOf<Any?>(isVisible(sidebarVisible), isWideLayout, sw0.a(boxConstraints.b()),
            sw0.a(boxConstraints.a()))
        var cachedBoundsEffect = comp.Q()
        if (cachedBoundsEffect === emptyMarker) {
            cachedBoundsEffect = qn1(updatePlayerBounds, null)
            comp.m0(cachedBoundsEffect)
        }
        si0.i(boundsKeys, cachedBoundsEffect as cg1, comp)
        val cachedMiniFocus = comp.Q()
        val miniPlayerToggleFocus = (if (cachedMiniFocus === emptyMarker) x60.F(comp) else cachedMiniFocus) as mc1
        // A channel counts as active only when state.e0 and state.g() are both non-null. Either
        // one alone still takes the no-channel paths.
        val hasActiveChannel = state.e0 != null && state.g() != null
        val layoutDefaults = h21.U
        val modifier = wp2.b
        // This is the wide arrangement. It returns at its end, so the code after this block runs
        // only when isWideLayout is false.
        if (isWideLayout) {
            comp.c0(-1746220878)
            val rootFill = cn.n(u64.c(modifier))
            val rootBackground = e6.j(qc0.p(), rootFill)
            var cachedRootPosition = comp.Q()
            if (cachedRootPosition === emptyMarker) {
                cachedRootPosition = sg2(updatePlayerBounds, rootCoordinates, 3)
                comp.m0(cachedRootPosition)
            }
            val rootPositioned = bp0.G(rootBackground, cachedRootPosition as zf1)
            val rootPolicy = fv.d(topStart, false)
            val rootHash = aj1.s(xu.w(comp))
            val rootLocals = comp.A()
            val rootModifier = w22.p0(comp, rootPositioned)
            val rootFactory = jg0.b()
            // When aj1.K returns false for comp.y(), xu.A() runs and a NullPointerException is
            // thrown, so no block starts without passing this check. The same check comes before
            // every block below.
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            // Each block started with f0 is ended by a later comp.r(). This root block ends at the
            // r() just before the final s() and return.
            comp.f0()
            if (comp.E()) {
                comp.k(rootFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, rootPolicy, comp, rootLocals, rootHash), comp, comp, rootModifier)
            // The value is 0.0f while state.m() is true and 1.0f otherwise. The narrow column uses
            // the same rule.
            val contentArea = xu.e(u64.c(modifier), if (state.m()) 0.0f else 1.0f)
            val stateChanged = comp.h(state)
            var cachedContentLayer = comp.Q()
            if (stateChanged || cachedContentLayer === emptyMarker) {
                cachedContentLayer = a0(24, state)
                comp.m0(cachedContentLayer)
            }
            val panelPadding = 16f
            // This is a three-stop gradient at 0, 0.6 and 1, starting and ending on qc0.p().
            val contentBackground = e6.h(sk2.K(contentArea, cachedContentLayer as zf1),
                wc.r(arrayOf(li3.n(stopStart, nc0.a(qc0.p())), li3.n(0.6f, nc0.a(qc0.n())),
                    li3.n(stopEnd, nc0.a(qc0.p())))),
                null, 6)
            val contentPadded = bh3.m(rk2.O(contentBackground, panelPadding), 0.0f)
            val contentPolicy = fv.d(topStart, false)
            val contentHash = aj1.s(xu.w(comp))
            val contentLocals = comp.A()
            val contentModifier = w22.p0(comp, contentPadded)
            val contentFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(contentFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, contentPolicy, comp, contentLocals, contentHash), comp, comp, contentModifier)
            val rowFill = u64.c(modifier)
            val rowSpacing = 14f
            val rowPolicy = rr3.a(lm.h(rowSpacing), centerVertically, comp, 6)
            val rowHash = aj1.s(xu.w(comp))
            val rowLocals = comp.A()
            val rowModifier = w22.p0(comp, rowFill)
            val rowFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(rowFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.u(comp, rowPolicy, comp, rowLocals, rowHash), comp, comp, rowModifier)
            rk2.b(isVisible(sidebarVisible), null, e31.d(cn.R(180, 6, null), 2).a(e31.a(cn.R(200, 6, null), 14)),
                e31.e(cn.R(150, 6, null), 2).a(e31.f(cn.R(180, 6, null), 14)), null,
                cn.K(566835446, pg2(state, categories, categoryListState, channelCount, categoryCounts, onChannelClick,
                    playChannel, viewModel, onToggleFullscreen, onKeyEvent, isTvDevice, sidebarFocus, searchFocus,
                    onExit, sidebarWidth, sidebarVisible),
                    comp), comp, 1600518)
            // This picks the count for the current category: the favourites and recents sizes for
            // those two keys, channelCount for ALL, and otherwise the per-category count. A key
            // missing from categoryCounts falls back to allChannels.size; for example, an unknown
            // key with 350 channels loaded shows 350. The narrow arrangement repeats this rule, so
            // keep the two in step.
            val shownCount = when (selectedCategory) {
                "FAVORITES" -> favorites.size
                "RECENT" -> recents.size
                "ALL" -> channelCount
                else -> categoryCounts[selectedCategory] ?: allChannels.size
            }
            val listCollapsed = !isVisible(sidebarVisible)
            val favoriteChanged = comp.h(viewModel)
            var cachedFavorite = comp.Q()
            if (favoriteChanged || cachedFavorite === emptyMarker) {
                cachedFavorite = r(viewModel, 10)
                comp.m0(cachedFavorite)
            }
            val toggleFavorite = cachedFavorite as zf1
            // This is null whenever no channel is active, even if state.g() alone holds a channel.
            val playingUid = if (hasActiveChannel) state.g()?.uid else null
            val epg = state.t
            // currentTime holds a Number, which is truncated to Long here. A value that is not a
            // Number throws ClassCastException.
            val nowMillis = (currentTime.value as Number).toLong()
            val menuChanged = comp.h(viewModel)
            var cachedMenu = comp.Q()
            if (menuChanged || cachedMenu === emptyMarker) {
                cachedMenu = l5(viewModel, 24)
                comp.m0(cachedMenu)
            }
            val focusChanged = comp.h(viewModel)
            var cachedFocus = comp.Q()
            if (focusChanged || cachedFocus === emptyMarker) {
                cachedFocus = r(viewModel, 11)
                comp.m0(cachedFocus)
            }
            val longClickChanged = comp.h(viewModel)
            var cachedLongClick = comp.Q()
            if (longClickChanged || cachedLongClick === emptyMarker) {
                cachedLongClick = r(viewModel, 12)
                comp.m0(cachedLongClick)
            }
            val listScaled = u64.b(gj3.b0(1.12f))
            // This is built once with no inputs compared, so a different channelListFocused passed
            // on a later call is not picked up.
            var cachedListFocus = comp.Q()
            if (cachedListFocus === emptyMarker) {
                cachedListFocus = gt1(channelListFocused, 3)
                comp.m0(cachedListFocus)
            }
            val listModifier = rk2.M(listScaled, cachedListFocus as zf1)
            val openChannelMenu = cachedMenu as yf1
            val searchChanged = comp.f(searchState)
            var cachedSearch = comp.Q()
            if (searchChanged || cachedSearch === emptyMarker) {
                cachedSearch = gt1(searchState, 4)
                comp.m0(cachedSearch)
            }
            val onSearchFocus = cachedSearch as zf1
            val playChanged = comp.g(hasActiveChannel) or comp.h(state) or comp.h(viewModel) or comp.f(searchState)
            var cachedPlay = comp.Q()
            if (playChanged || cachedPlay === emptyMarker) {
                val playAction = qg2(hasActiveChannel, state, viewModel, searchState, 0)
                comp.m0(playAction)
                cachedPlay = playAction
            }
            val onPlay = cachedPlay as zf1
            val onChannelFocus = cachedFocus as zf1
            val onChannelLongClick = cachedLongClick as zf1
            val sidebarBackChanged = comp.f(sidebarVisible) or comp.f(handleBack) or comp.f(onToggleFullscreen)
            var cachedSidebarBack = comp.Q()
            if (sidebarBackChanged || cachedSidebarBack === emptyMarker) {
                cachedSidebarBack = w4(handleBack, onToggleFullscreen, sidebarVisible, 13)
                comp.m0(cachedSidebarBack)
            }
            val onSidebarBack = cachedSidebarBack as yf1
            // Only onKeyEvent and isTvDevice are compared. The three focus objects come from the
            // build in which this value was first created.
            val keyChanged = comp.h(onKeyEvent) or comp.g(isTvDevice)
            var cachedKey = comp.Q()
            if (keyChanged || cachedKey === emptyMarker) {
                val keyAction = rg2(miniPlayerToggleFocus, miniPlayerFocus, fullscreenFocus, onKeyEvent, isTvDevice)
                comp.m0(keyAction)
                cachedKey = keyAction
            }
            ChannelList(state, allChannels, channelListState, shownCount, listCollapsed, handleBack, listTitle,
                toggleFavorite, playingUid, epg, nowMillis, onExit, openChannelMenu, onSearchFocus, onPlay,
                onChannelFocus, onChannelLongClick, listModifier, playerFocus, channelListFocus, categoryFocus,
                onSidebarBack, cachedKey as yf1, comp, 0, 905969664, 6, 0)
            // With no selected channel, EMPTY_ITEMS is used and state.u is not called.
            val programs: List<*> = selectedChannel?.let { state.u(it) } ?: EMPTY_ITEMS
            val programNowMillis = (currentTime.value as Number).toLong()
            val showDetails = !state.t()
            var cachedVideoPosition = comp.Q()
            if (cachedVideoPosition === emptyMarker) {
                cachedVideoPosition = sg2(updatePlayerBounds, videoCoordinates, 0)
                comp.m0(cachedVideoPosition)
            }
            val onVideoPositioned = cachedVideoPosition as zf1
            val programClickChanged = comp.h(viewModel)
            var cachedProgramClick = comp.Q()
            if (programClickChanged || cachedProgramClick === emptyMarker) {
                cachedProgramClick = r(viewModel, 9)
                comp.m0(cachedProgramClick)
            }
            val onProgramClick = cachedProgramClick as zf1
            val catchupChanged = comp.h(state) or comp.f(selectedChannel) or comp.g(hasActiveChannel) or
                    comp.h(viewModel)
            var cachedCatchup = comp.Q()
            if (catchupChanged || cachedCatchup === emptyMarker) {
                cachedCatchup = tg2(state, selectedChannel, hasActiveChannel, viewModel)
                comp.m0(cachedCatchup)
            }
            val onCatchup = cachedCatchup as yf1
            val liveChanged = comp.h(viewModel)
            var cachedLive = comp.Q()
            if (liveChanged || cachedLive === emptyMarker) {
                cachedLive = ui1(viewModel, 19)
                comp.m0(cachedLive)
            }
            val onBackToLive = cachedLive as yf1
            val programFocusChanged = comp.h(viewModel)
            var cachedProgramFocus = comp.Q()
            if (programFocusChanged || cachedProgramFocus === emptyMarker) {
                cachedProgramFocus = c41(viewModel, 4)
                comp.m0(cachedProgramFocus)
            }
            val onProgramFocus = cachedProgramFocus as zf1
            val seekChanged = comp.h(viewModel)
            var cachedSeek = comp.Q()
            if (seekChanged || cachedSeek === emptyMarker) {
                cachedSeek = d41(viewModel, 1)
                comp.m0(cachedSeek)
            }
            val onSeek = cachedSeek as cg1
            val programPlayChanged = comp.g(hasActiveChannel) or comp.h(state) or comp.h(viewModel)
            var cachedProgramPlay = comp.Q()
            if (programPlayChanged || cachedProgramPlay === emptyMarker) {
                cachedProgramPlay = vg2(hasActiveChannel, state, viewModel, 0)
                comp.m0(cachedProgramPlay)
            }
            val onProgramPlay = cachedProgramPlay as zf1
            val reminderChanged = comp.h(viewModel)
            var cachedReminder = comp.Q()
            if (reminderChanged || cachedReminder === emptyMarker) {
                cachedReminder = n41(viewModel, 5)
                comp.m0(cachedReminder)
            }
            val onReminder = cachedReminder as cg1
            val programBackChanged = comp.h(state)
            var cachedProgramBack = comp.Q()
            if (programBackChanged || cachedProgramBack === emptyMarker) {
                cachedProgramBack = g30(playerFocus, state, channelListFocus, categoryFocus, 5)
                comp.m0(cachedProgramBack)
            }
            val onProgramBack = cachedProgramBack as yf1
            val programScaled = u64.b(gj3.b0(1.05f))
            var cachedProgramListFocus = comp.Q()
            if (cachedProgramListFocus === emptyMarker) {
                cachedProgramListFocus = gt1(programListFocused, 5)
                comp.m0(cachedProgramListFocus)
            }
            val programModifier = rk2.M(programScaled, cachedProgramListFocus as zf1)
            // This starts as the selected channel and is replaced by the playing channel inside
            // the card block when one exists. Both the hint title and the favourite button read
            // it.
            var shownChannel: LiveChannelEntity? = selectedChannel
            ProgramList(state, selectedChannel, programs, programNowMillis, showDetails, true, onVideoPositioned,
                onProgramClick, onCatchup, onBackToLive, onProgramFocus, onSeek, onProgramPlay, onReminder,
                miniPlayerToggleFocus, fullscreenFocus, miniPlayerFocus, onProgramBack, programModifier, comp,
                1769472, 1794048, 0)
            // These two calls end the row block and then the content block, in the reverse of the
            // order they were started.
            comp.r()
            comp.r()
            // The player is drawn only while a channel is active, and then either in state.m() or
            // once both measured sizes are positive. The sizes start at 0, so before the first
            // bounds update the player is not drawn unless state.m() is true.
            if (hasActiveChannel && (state.m() || widthOf(playerWidth) > 0 && heightOf(playerHeight) > 0)) {
                comp.c0(1149416128)
                val playerWidthDp = density.L(widthOf(playerWidth))
                val playerHeightDp = density.L(heightOf(playerHeight))
                val playerModifier: zp2
                // In state.m() the player takes the full-size modifier. Otherwise it is aligned,
                // shifted through the offset holders, and sized to the measured width and height.
                if (state.m()) {
                    comp.c0(1149608142)
                    comp.s()
                    playerModifier = bh3.m(u64.c(modifier), 10.0f)
                } else {
                    comp.c0(1149777154)
                    val aligned = boxScopeInstance.g(modifier, miniPlayerAlignment)
                    var cachedOffset = comp.Q()
                    if (cachedOffset === emptyMarker) {
                        cachedOffset = wg2(offsetX, offsetY, 0)
                        comp.m0(cachedOffset)
                    }
                    playerModifier = bh3.m(cn.n(cn.m(u64.k(si0.m(aligned, cachedOffset as zf1), playerWidthDp,
                        playerHeightDp), mr3.b(panelPadding))), 2.0f)
                    comp.s()
                }
                playerContent.invoke(playerModifier, comp, defaultFlags)
            } else {
                comp.c0(1117319658)
            }
            comp.s()
            // The card needs only that state.m() is false and the sizes are known. It is drawn
            // even with no active channel, and that is when it holds the hint.
            if (!state.m() && widthOf(playerWidth) > 0 && heightOf(playerHeight) > 0) {
                comp.c0(1150805207)
                val playerWidthDp = density.L(widthOf(playerWidth))
                val playerHeightDp = density.L(heightOf(playerHeight))
                val cardShape = mr3.b(panelPadding)
                // This focus flag is built once and starts false. It chooses the border: width 2
                // and qc0.e() when true, width 1.2 and qc0.j() otherwise.
                var cachedCardFocused = comp.Q()
                if (cachedCardFocused === emptyMarker) {
                    cachedCardFocused = yh3.q(false)
                    comp.m0(cachedCardFocused)
                }
                val cardFocused = cachedCardFocused as gv2
                val currentChannel = state.g()
                if (currentChannel != null) {
                    shownChannel = currentChannel
                }
                val cardAligned = boxScopeInstance.g(modifier, miniPlayerAlignment)
                var cachedCardOffset = comp.Q()
                if (cachedCardOffset === emptyMarker) {
                    cachedCardOffset = wg2(offsetX, offsetY, 1)
                    comp.m0(cachedCardOffset)
                }
                val cardClipped = cn.n(cn.m(bh3.m(u64.k(si0.m(cardAligned, cachedCardOffset as zf1), playerWidthDp,
                    playerHeightDp), 3.0f), cardShape))
                var cachedCardFocus = comp.Q()
                if (cachedCardFocus === emptyMarker) {
                    cachedCardFocus = xg2(cardFocused, programListFocused, 0)
                    comp.m0(cachedCardFocus)
                }
                val cardFocusTracked = rk2.M(cardClipped, cachedCardFocus as zf1)
                val tvChanged = comp.g(isTvDevice)
                var cachedCardKeys = comp.Q()
                if (tvChanged || cachedCardKeys === emptyMarker) {
                    // This is rebuilt only when isTvDevice changes. The four focus objects come
                    // from the first build.
                    cachedCardKeys = ut2(2, playerFocus, categoryFocus, miniPlayerFocus, fullscreenFocus, isTvDevice)
                    comp.m0(cachedCardKeys)
                }
                val cardWithKeys = vl2.u(bp0.I(cardFocusTracked, cachedCardKeys as zf1), miniPlayerToggleFocus)
                val cardClickChanged = comp.g(hasActiveChannel) or comp.f(selectedChannel) or comp.f(currentChannel) or
                        comp.h(viewModel) or comp.f(shownChannel)
                var cachedCardClick = comp.Q()
                if (cardClickChanged || cachedCardClick === emptyMarker) {
                    cachedCardClick = rg2(hasActiveChannel, selectedChannel, currentChannel, viewModel, shownChannel)
                    comp.m0(cachedCardClick)
                }
                val cardBordered = sk2.i(uq2.c(cardWithKeys, cachedCardClick as yf1, 1.0f, cardShape, null, null, null,
                    112),
                    if (cardFocused.value as Boolean) 2f else 1.2f,
                    if (cardFocused.value as Boolean) qc0.e() else qc0.j(), cardShape)
                val cardPolicy = fv.d(topStart, false)
                val cardHash = aj1.s(xu.w(comp))
                val cardLocals = comp.A()
                val cardModifier = w22.p0(comp, cardBordered)
                val cardFactory = jg0.b()
                if (!aj1.K(comp.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                comp.f0()
                if (comp.E()) {
                    comp.k(cardFactory)
                } else {
                    comp.p0()
                }
                aj1.H(comp, aj1.t(comp, cardPolicy, comp, cardLocals, cardHash), comp, comp, cardModifier)
                // With no active channel the card shows a hint. The title is shownChannel's name,
                // or strings.c when neither a selected nor a playing channel exists.
                if (!hasActiveChannel) {
                    comp.c0(-1429016200)
                    val hintBackground = rk2.O(e6.h(u64.c(modifier),
                        wc.x(vl2.E(arrayOf(nc0.a(qc0.o()), nc0.a(nc0.c(qc0.e(), 0.1f)), nc0.a(qc0.p()))),
                            0.0f, 14), null, 6), rowSpacing)
                    val hintPolicy = fv.d(center, false)
                    val hintHash = aj1.s(xu.w(comp))
                    val hintLocals = comp.A()
                    val hintModifier = w22.p0(comp, hintBackground)
                    val hintFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(hintFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, aj1.t(comp, hintPolicy, comp, hintLocals, hintHash), comp, comp, hintModifier)
                    val centerHorizontally = t7.i0
                    val columnPolicy = ed0.a(lm.h(8f), centerHorizontally, comp, 54)
                    val columnHash = aj1.s(xu.w(comp))
                    val columnLocals = comp.A()
                    val columnModifier = w22.p0(comp, modifier)
                    val columnFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(columnFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, x60.x(comp, columnPolicy, comp, columnLocals, columnHash), comp, comp, columnModifier)
                    val iconClipped = cn.m(u64.j(modifier, 44f), mr3.c())
                    val iconBordered = sk2.i(e6.j(nc0.c(qc0.e(), 0.16f), iconClipped), 1f, nc0.c(qc0.e(), 0.55f),
                        mr3.c())
                    val iconPolicy = fv.d(center, false)
                    val iconHash = aj1.s(xu.w(comp))
                    val iconLocals = comp.A()
                    val iconModifier = w22.p0(comp, iconBordered)
                    val iconFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(iconFactory)
                    } else {
                        comp.p0()
                    }
                    fh3.j(comp, aj1.t(comp, iconPolicy, comp, iconLocals, iconHash), jg0.c())
                    fh3.q(comp, jg0.a())
                    fh3.s(iconModifier, comp, jg0.d())
                    val playIcon = w22.e0()
                    val iconTint = qc0.e()
                    uu1.a(playIcon, null, u64.j(modifier, 26f), iconTint, comp, 432, 0)
                    comp.r()
                    val channelName = shownChannel?.name ?: strings.c
                    val typographyLocal = mu4.a
                    val titleStyle = (comp.j(typographyLocal) as ku4).i()
                    val titleColor = qc0.r()
                    val fontWeights = fe1.V
                    el4.b(channelName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        zl4.b(titleStyle, titleColor, 0L, y62.w(), null, null, 0L, null, 0L, null, 16777210), comp, 0,
                        24960, 110590)
                    val hintStyle = zl4.b((comp.j(typographyLocal) as ku4).f(), qc0.e(), 0L, null, null, null, 0L, null,
                        0L, null, 16777214)
                    el4.b("1x OK = Mini Player \u2022 2x OK = Fullscreen", null, 0L, 0L, null, 0L, bi4.a(), 0L, 0,
                        false, 1, 0, hintStyle, comp, 6, 24576, 113662)
                    comp.r()
                    comp.r()
                    comp.s()
                } else {
                    // With an active channel the overlay is a four-stop gradient at 0, 0.3, 0.72
                    // and 1. The two inner stops use scrimColor().
                    comp.c0(-1425648329)
                    val overlayBackground = rk2.O(e6.h(u64.c(modifier),
                        wc.y(arrayOf(li3.n(stopStart, nc0.a(nc0.c(qc0.p(), 0.62f))), li3.n(0.3f, nc0.a(scrimColor())),
                            li3.n(0.72f, nc0.a(scrimColor())), li3.n(stopEnd, nc0.a(nc0.c(qc0.p(), 0.72f))))), null,
                        6), 10f)
                    val overlayPolicy = fv.d(topStart, false)
                    val overlayHash = aj1.s(xu.w(comp))
                    val overlayLocals = comp.A()
                    val overlayModifier = w22.p0(comp, overlayBackground)
                    val overlayFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(overlayFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, aj1.t(comp, overlayPolicy, comp, overlayLocals, overlayHash), comp, comp,
                        overlayModifier)
                    val infoAligned = boxScopeInstance.g(modifier, topStart)
                    val rowAlignment = t7.f0
                    val infoSpacing = 6f
                    val infoPolicy = rr3.a(lm.h(infoSpacing), rowAlignment, comp, 54)
                    val infoHash = aj1.s(xu.w(comp))
                    val infoLocals = comp.A()
                    val infoModifier = w22.p0(comp, infoAligned)
                    val infoFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(infoFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, aj1.u(comp, infoPolicy, comp, infoLocals, infoHash), comp, comp, infoModifier)
                    qj1.m("MINI", 0L, null, comp, 6, 6)
                    val currentName: String?
                    if (currentChannel != null) {
                        currentName = currentChannel.name
                    } else {
                        currentName = null
                    }
                    // The title is empty when no channel is playing.
                    val titleText = currentName ?: ""
                    val titleStyle = (comp.j(mu4.a) as ku4).d()
                    val titleColor = qc0.r()
                    val fontWeights = fe1.V
                    el4.b(titleText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        zl4.b(titleStyle, titleColor, 0L, y62.w(), null, null, 0L, null, 0L, null, 16777210), comp, 0,
                        24960, 110590)
                    comp.r()
                    val actionsAligned = boxScopeInstance.g(modifier, t7.d0)
                    val actionsPolicy = rr3.a(lm.h(infoSpacing), rowAlignment, comp, 54)
                    val actionsHash = aj1.s(xu.w(comp))
                    val actionsLocals = comp.A()
                    val actionsModifier = w22.p0(comp, actionsAligned)
                    val actionsFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(actionsFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, aj1.u(comp, actionsPolicy, comp, actionsLocals, actionsHash), comp, comp,
                        actionsModifier)
                    // The favourite button needs a channel, so it is left out when shownChannel is
                    // null. The two arms pass c0 numbers that differ by one, and both are followed
                    // by the same s().
                    if (shownChannel == null) {
                        comp.c0(818415568)
                    } else {
                        comp.c0(818415569)
                        val favoriteIcon = if (shownChannel.isFavorite) vg3.f() else lg3.i()
                        val favoriteTint = if (shownChannel.isFavorite) qc0.d() else qc0.r()
                        val favoriteChanged2 = comp.h(viewModel) or comp.f(shownChannel)
                        var cachedFavoriteClick = comp.Q()
                        if (favoriteChanged2 || cachedFavoriteClick === emptyMarker) {
                            cachedFavoriteClick = z4(viewModel, shownChannel, 1)
                            comp.m0(cachedFavoriteClick)
                        }
                        PlayerActionButton(48, 16, favoriteTint, "Favorite", comp, cachedFavoriteClick as yf1,
                            favoriteIcon, null)
                    }
                    comp.s()
                    val catchupIcon = ar3.N()
                    val catchupLabel = strings.d
                    val catchupTint = qc0.r()
                    val catchupChanged2 = comp.h(viewModel)
                    var cachedCatchupClick = comp.Q()
                    if (catchupChanged2 || cachedCatchupClick === emptyMarker) {
                        cachedCatchupClick = ui1(viewModel, 20)
                        comp.m0(cachedCatchupClick)
                    }
                    PlayerActionButton(0, 16, catchupTint, catchupLabel, comp, cachedCatchupClick as yf1, catchupIcon,
                        null)
                    val expandIcon = fullscreenIcon()
                    val expandTint = qc0.e()
                    val fullscreenChanged = comp.h(viewModel)
                    var cachedFullscreenClick = comp.Q()
                    if (fullscreenChanged || cachedFullscreenClick === emptyMarker) {
                        cachedFullscreenClick = ui1(viewModel, 21)
                        comp.m0(cachedFullscreenClick)
                    }
                    PlayerActionButton(48, 0, expandTint, "Fullscreen", comp, cachedFullscreenClick as yf1, expandIcon,
                        vl2.u(modifier, fullscreenFocus))
                    comp.r()
                    comp.r()
                    comp.s()
                }
                comp.r()
            } else {
                comp.c0(1117319658)
            }
            comp.s()
            // The full-screen overlay appears only in state.m() with an active channel.
            // overlayContent receives defaultFlags, which is 0.
            if (state.m() && hasActiveChannel) {
                comp.c0(1161757662)
                val overlayPadded = bh3.m(u64.c(modifier), 20.0f)
                val overlayPolicy = fv.d(topStart, false)
                val overlayHash = aj1.s(xu.w(comp))
                val overlayLocals = comp.A()
                val overlayModifier = w22.p0(comp, overlayPadded)
                val overlayFactory = jg0.b()
                if (!aj1.K(comp.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                comp.f0()
                if (comp.E()) {
                    comp.k(overlayFactory)
                } else {
                    comp.p0()
                }
                aj1.H(comp, aj1.t(comp, overlayPolicy, comp, overlayLocals, overlayHash), comp, comp, overlayModifier)
                overlayContent.invoke(comp, defaultFlags)
                comp.r()
            } else {
                comp.c0(1117319658)
            }
            comp.s()
            comp.r()
            comp.s()
            return
        }
        // This is the narrow arrangement: a video area, a tab row, and one list below them.
        comp.c0(-1721911546)
        val noInputs = arrayOf<Any>()
        var cachedTabInit = comp.Q()
        if (cachedTabInit === emptyMarker) {
            cachedTabInit = mo1(20)
            comp.m0(cachedTabInit)
        }
        // The tab index is stored through lg3.n with no inputs and starts from mo1(20). A value of
        // 0 marks the live tab and shows ChannelList. Any other value shows ProgramList, and only
        // 1 marks the catchup tab as selected.
        val selectedTab = lg3.n(noInputs, cachedTabInit as yf1, comp, 48) as g63
        val rootFill = cn.n(u64.c(modifier))
        val rootBackground = e6.j(qc0.p(), rootFill)
        var cachedRootPosition = comp.Q()
        if (cachedRootPosition === emptyMarker) {
            cachedRootPosition = sg2(updatePlayerBounds, rootCoordinates, 1)
            comp.m0(cachedRootPosition)
        }
        val rootPositioned = bp0.G(rootBackground, cachedRootPosition as zf1)
        val rootPolicy = fv.d(topStart, false)
        val rootHash = aj1.s(xu.w(comp))
        val rootLocals = comp.A()
        val rootModifier = w22.p0(comp, rootPositioned)
        val rootFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(rootFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, aj1.t(comp, rootPolicy, comp, rootLocals, rootHash), comp, comp, rootModifier)
        val columnArea = bh3.m(xu.e(u64.c(modifier), if (state.m()) 0.0f else 1.0f), 0.0f)
        val columnPolicy = ed0.a(lm.c, t7.h0, comp, 0)
        val columnHash = aj1.s(xu.w(comp))
        val columnLocals = comp.A()
        val columnModifier = w22.p0(comp, columnArea)
        val columnFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(columnFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, x60.x(comp, columnPolicy, comp, columnLocals, columnHash), comp, comp, columnModifier)
        // 1.7777778 equals 16 / 9.
        val videoClipped = cn.n(an2.j(u64.e(modifier), 1.7777778f))
        val videoBackground = e6.j(nc0.b, videoClipped)
        var cachedVideoPosition = comp.Q()
        if (cachedVideoPosition === emptyMarker) {
            cachedVideoPosition = sg2(updatePlayerBounds, videoCoordinates, 2)
            comp.m0(cachedVideoPosition)
        }
        val videoPositioned = bp0.G(videoBackground, cachedVideoPosition as zf1)
        val videoPolicy = fv.d(topStart, false)
        val videoHash = aj1.s(xu.w(comp))
        val videoLocals = comp.A()
        val videoModifier = w22.p0(comp, videoPositioned)
        val videoFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(videoFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, aj1.t(comp, videoPolicy, comp, videoLocals, videoHash), comp, comp, videoModifier)
        // The hint stays in the video area until a channel is active.
        if (!hasActiveChannel) {
            comp.c0(1317049192)
            val hintFill = u64.c(modifier)
            val hintPolicy = fv.d(center, false)
            val hintHash = aj1.s(xu.w(comp))
            val hintLocals = comp.A()
            val hintModifier = w22.p0(comp, hintFill)
            val hintFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(hintFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, hintPolicy, comp, hintLocals, hintHash), comp, comp, hintModifier)
            el4.b("Tap once to play in Mini Player \u2022 Tap again for Fullscreen", null, 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0,
                zl4.b((comp.j(mu4.a) as ku4).e(), qc0.s(), 0L, null, null, null, 0L, null, 0L, null, 16777214), comp,
                6, 0, 131070)
            comp.r()
            comp.s()
        } else {
            comp.c0(1270786063)
            comp.s()
        }
        comp.r()
        rk2.d(isVisible(sidebarVisible), null, e31.d(cn.R(160, 6, null), 2).a(e31.c(cn.R(180, 6, null), 14)),
            e31.e(cn.R(140, 6, null), 2).a(e31.h(cn.R(160, 6, null), 14)), null,
            cn.K(-57759551, zg2(onExit, strings, state, onChannelClick, channelCount, categories, categoryCounts,
                viewModel), comp), comp, 1600518, 18)
        val shownCount = when (selectedCategory) {
            "FAVORITES" -> favorites.size
            "RECENT" -> recents.size
            "ALL" -> channelCount
            else -> categoryCounts[selectedCategory] ?: allChannels.size
        }
        val tabRowFill = u64.e(modifier)
        val horizontalPadding = 12f
        val verticalPadding = 6f
        val tabRowPadded = rk2.P(tabRowFill, horizontalPadding, verticalPadding)
        val tabSpacing = 8f
        val tabRowPolicy = rr3.a(lm.h(tabSpacing), centerVertically, comp, 6)
        val tabRowHash = aj1.s(xu.w(comp))
        val tabRowLocals = comp.A()
        val tabRowModifier = w22.p0(comp, tabRowPadded)
        val tabRowFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(tabRowFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, aj1.u(comp, tabRowPolicy, comp, tabRowLocals, tabRowHash), comp, comp, tabRowModifier)
        // The categories button appears only while the sidebar is hidden.
        if (!isVisible(sidebarVisible)) {
            comp.c0(1655016200)
            val categoriesLabel = strings.y
            val categoriesIcon = sk2.M()
            val sidebarChanged = comp.f(sidebarVisible)
            var cachedOpenSidebar = comp.Q()
            if (sidebarChanged || cachedOpenSidebar === emptyMarker) {
                cachedOpenSidebar = af(sidebarVisible, 11)
                comp.m0(cachedOpenSidebar)
            }
            qj1.h(categoriesLabel, false, cachedOpenSidebar as yf1, null, null, categoriesIcon, null, false, false,
                null, 0.0f, comp, 48, 0, 2008)
        } else {
            comp.c0(1603942925)
        }
        comp.s()
        // The label is strings.c followed by the count; for example, a count of 42 appends "
        // (42)".
        val liveTabLabel = strings.c + " (" + shownCount + ")"
        val liveTab = lk3.LIVE_TV
        val liveSelected = selectedTab.h() == 0
        val liveWeight = gj3.b0(1.0f)
        val liveTabChanged = comp.f(selectedTab)
        var cachedLiveTab = comp.Q()
        if (liveTabChanged || cachedLiveTab === emptyMarker) {
            cachedLiveTab = ah2(0, selectedTab)
            comp.m0(cachedLiveTab)
        }
        qj1.h(liveTabLabel, liveSelected, cachedLiveTab as yf1, liveWeight, null, null, liveTab, false, false, null,
            0.0f, comp, 1572864, 0, 1968)
        val catchupLabel = strings.d
        val catchupTab = lk3.CATCHUP_REWIND
        val catchupSelected = selectedTab.h() == 1
        val catchupWeight = gj3.b0(1.0f)
        val catchupTabChanged = comp.f(selectedTab)
        var cachedCatchupTab = comp.Q()
        if (catchupTabChanged || cachedCatchupTab === emptyMarker) {
            cachedCatchupTab = ah2(1, selectedTab)
            comp.m0(cachedCatchupTab)
        }
        qj1.h(catchupLabel, catchupSelected, cachedCatchupTab as yf1, catchupWeight, null, null, catchupTab, false,
            false, null, 0.0f, comp, 1572864, 0, 1968)
        comp.r()
        val listArea = rk2.R(u64.e(x60.R(1.0f)), horizontalPadding, 4f, horizontalPadding, 94f)
        val listPolicy = fv.d(topStart, false)
        val listHash = aj1.s(xu.w(comp))
        val listLocals = comp.A()
        val listModifier = w22.p0(comp, listArea)
        val listFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(listFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, aj1.t(comp, listPolicy, comp, listLocals, listHash), comp, comp, listModifier)
        if (selectedTab.h() == 0) {
            comp.c0(572049549)
            val sidebarChanged = comp.f(sidebarVisible)
            var cachedListBack = comp.Q()
            if (sidebarChanged || cachedListBack === emptyMarker) {
                cachedListBack = af(sidebarVisible, 12)
                comp.m0(cachedListBack)
            }
            val onListBack = cachedListBack as yf1
            val favoriteChanged = comp.h(viewModel)
            var cachedFavorite = comp.Q()
            if (favoriteChanged || cachedFavorite === emptyMarker) {
                cachedFavorite = r(viewModel, 14)
                comp.m0(cachedFavorite)
            }
            val toggleFavorite = cachedFavorite as zf1
            val playingUid = if (hasActiveChannel) state.g()?.uid else null
            val epg = state.t
            val nowMillis = (currentTime.value as Number).toLong()
            val menuChanged = comp.h(viewModel)
            var cachedMenu = comp.Q()
            if (menuChanged || cachedMenu === emptyMarker) {
                cachedMenu = l5(viewModel, 25)
                comp.m0(cachedMenu)
            }
            val openChannelMenu = cachedMenu as yf1
            val searchChanged = comp.f(searchState)
            var cachedSearch = comp.Q()
            if (searchChanged || cachedSearch === emptyMarker) {
                cachedSearch = gt1(searchState, 6)
                comp.m0(cachedSearch)
            }
            val onSearchFocus = cachedSearch as zf1
            val playChanged = comp.g(hasActiveChannel) or comp.h(state) or comp.h(viewModel) or comp.f(searchState)
            var cachedPlay = comp.Q()
            if (playChanged || cachedPlay === emptyMarker) {
                cachedPlay = qg2(hasActiveChannel, state, viewModel, searchState, 1)
                comp.m0(cachedPlay)
            }
            val onPlay = cachedPlay as zf1
            val focusChanged = comp.h(viewModel)
            var cachedFocus = comp.Q()
            if (focusChanged || cachedFocus === emptyMarker) {
                cachedFocus = r(viewModel, 15)
                comp.m0(cachedFocus)
            }
            val onChannelFocus = cachedFocus as zf1
            val longClickChanged = comp.h(viewModel)
            var cachedLongClick = comp.Q()
            if (longClickChanged || cachedLongClick === emptyMarker) {
                cachedLongClick = r(viewModel, 16)
                comp.m0(cachedLongClick)
            }
            // Unlike the wide call, no focus objects are passed and the list is never collapsed.
            // The back handler only acts on sidebarVisible.
            ChannelList(state, allChannels, channelListState, shownCount, false, onListBack, listTitle,
                toggleFavorite, playingUid, epg, nowMillis, onExit, openChannelMenu, onSearchFocus, onPlay,
                onChannelFocus, cachedLongClick as zf1, u64.c(modifier), null, null, null, null, null, comp, 24576,
                12582912, 0, 8126464)
            comp.s()
        } else {
            comp.c0(574412431)
            // No selected channel gives EMPTY_ITEMS, the same as in the wide arrangement.
            val channelPrograms: List<*>? = if (selectedChannel != null) state.u(selectedChannel) else null
            val programs: List<*> = channelPrograms ?: EMPTY_ITEMS
            val nowMillis = (currentTime.value as Number).toLong()
            val catchupChanged = comp.g(hasActiveChannel) or comp.h(viewModel) or comp.f(selectedChannel)
            var cachedCatchup = comp.Q()
            if (catchupChanged || cachedCatchup === emptyMarker) {
                cachedCatchup = ch2(hasActiveChannel, viewModel, selectedChannel)
                comp.m0(cachedCatchup)
            }
            val onCatchup = cachedCatchup as yf1
            val liveChanged = comp.h(viewModel)
            var cachedLive = comp.Q()
            if (liveChanged || cachedLive === emptyMarker) {
                cachedLive = ui1(viewModel, 22)
                comp.m0(cachedLive)
            }
            val onBackToLive = cachedLive as yf1
            val programFocusChanged = comp.h(viewModel)
            var cachedProgramFocus = comp.Q()
            if (programFocusChanged || cachedProgramFocus === emptyMarker) {
                cachedProgramFocus = r(viewModel, 13)
                comp.m0(cachedProgramFocus)
            }
            val onProgramFocus = cachedProgramFocus as zf1
            val seekChanged = comp.h(viewModel)
            var cachedSeek = comp.Q()
            if (seekChanged || cachedSeek === emptyMarker) {
                cachedSeek = d41(viewModel, 2)
                comp.m0(cachedSeek)
            }
            val onSeek = cachedSeek as cg1
            val programPlayChanged = comp.g(hasActiveChannel) or comp.h(state) or comp.h(viewModel)
            var cachedProgramPlay = comp.Q()
            if (programPlayChanged || cachedProgramPlay === emptyMarker) {
                cachedProgramPlay = vg2(hasActiveChannel, state, viewModel, 1)
                comp.m0(cachedProgramPlay)
            }
            val onProgramPlay = cachedProgramPlay as zf1
            val reminderChanged = comp.h(viewModel)
            var cachedReminder = comp.Q()
            if (reminderChanged || cachedReminder === emptyMarker) {
                cachedReminder = n41(viewModel, 6)
                comp.m0(cachedReminder)
            }
            ProgramList(state, selectedChannel, programs, nowMillis, true, false, null, null, onCatchup, onBackToLive,
                onProgramFocus, onSeek, onProgramPlay, cachedReminder as cg1, null, null, null, null, u64.c(modifier),
                comp, 24576, 100663296, 245984)
            comp.s()
        }
        comp.r()
        comp.r()
        if (hasActiveChannel && (state.m() || widthOf(playerWidth) > 0 && heightOf(playerHeight) > 0)) {
            comp.c0(1661942656)
            val playerWidthDp = density.L(widthOf(playerWidth))
            val playerHeightDp = density.L(heightOf(playerHeight))
            val playerModifier: zp2
            if (state.m()) {
                comp.c0(1662142265)
                comp.s()
                playerModifier = bh3.m(u64.c(modifier), 10.0f)
            } else {
                comp.c0(1662245836)
                val aligned = boxScopeInstance.g(modifier, miniPlayerAlignment)
                var cachedOffset = comp.Q()
                if (cachedOffset === emptyMarker) {
                    cachedOffset = wg2(offsetX, offsetY, 2)
                    comp.m0(cachedOffset)
                }
                playerModifier = bh3.m(cn.n(u64.k(si0.m(aligned, cachedOffset as zf1), playerWidthDp,
                    playerHeightDp)), 2.0f)
                comp.s()
            }
            playerContent.invoke(playerModifier, comp, defaultFlags)
        } else {
            comp.c0(1604929843)
        }
        comp.s()
        // Unlike the wide card, this one also needs an active channel, so the narrow arrangement
        // never shows a hint card.
        if (!state.m() && hasActiveChannel && widthOf(playerWidth) > 0 && heightOf(playerHeight) > 0) {
            comp.c0(1662879941)
            val playerWidthDp = density.L(widthOf(playerWidth))
            val playerHeightDp = density.L(heightOf(playerHeight))
            val cardAligned = boxScopeInstance.g(modifier, miniPlayerAlignment)
            var cachedCardOffset = comp.Q()
            if (cachedCardOffset === emptyMarker) {
                cachedCardOffset = wg2(offsetX, offsetY, 3)
                comp.m0(cachedCardOffset)
            }
            val cardClipped = bh3.m(cn.n(u64.k(si0.m(cardAligned, cachedCardOffset as zf1), playerWidthDp,
                playerHeightDp)), 3.0f)
            val cardClickChanged = comp.h(viewModel)
            var cachedCardClick = comp.Q()
            if (cardClickChanged || cachedCardClick === emptyMarker) {
                cachedCardClick = ui1(viewModel, 23)
                comp.m0(cachedCardClick)
            }
            val cardPadded = rk2.O(v65.F(cardClipped, false, null, cachedCardClick as yf1, 15), 10f)
            val cardPolicy = fv.d(topStart, false)
            val cardHash = aj1.s(xu.w(comp))
            val cardLocals = comp.A()
            val cardModifier = w22.p0(comp, cardPadded)
            val cardFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(cardFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, cardPolicy, comp, cardLocals, cardHash), comp, comp, cardModifier)
            val currentChannel = state.g()
            // The info and action rows need the playing channel. When state.g() is null the card
            // stays empty.
            if (currentChannel == null) {
                comp.c0(-694184729)
            } else {
                comp.c0(-694184728)
                val infoAligned = boxScopeInstance.g(modifier, topStart)
                val rowAlignment = t7.f0
                val infoPolicy = rr3.a(lm.h(verticalPadding), rowAlignment, comp, 54)
                val infoHash = aj1.s(xu.w(comp))
                val infoLocals = comp.A()
                val infoModifier = w22.p0(comp, infoAligned)
                val infoFactory = jg0.b()
                if (!aj1.K(comp.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                comp.f0()
                if (comp.E()) {
                    comp.k(infoFactory)
                } else {
                    comp.p0()
                }
                aj1.H(comp, aj1.u(comp, infoPolicy, comp, infoLocals, infoHash), comp, comp, infoModifier)
                qj1.m(null, 0L, null, comp, 0, 7)
                val channelName = currentChannel.name
                val titleStyle = (comp.j(mu4.a) as ku4).i()
                val titleColor = qc0.r()
                val fontWeights = fe1.V
                el4.b(channelName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    zl4.b(titleStyle, titleColor, 0L, y62.s(), null, null, 0L, null, 0L, null, 16777210), comp, 0,
                    24960, 110590)
                comp.r()
                val actionsAligned = boxScopeInstance.g(modifier, t7.d0)
                val actionsPolicy = rr3.a(lm.h(tabSpacing), centerVertically, comp, 6)
                val actionsHash = aj1.s(xu.w(comp))
                val actionsLocals = comp.A()
                val actionsModifier = w22.p0(comp, actionsAligned)
                val actionsFactory = jg0.b()
                if (!aj1.K(comp.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                comp.f0()
                if (comp.E()) {
                    comp.k(actionsFactory)
                } else {
                    comp.p0()
                }
                fh3.j(comp, aj1.u(comp, actionsPolicy, comp, actionsLocals, actionsHash), jg0.c())
                fh3.q(comp, jg0.a())
                fh3.s(actionsModifier, comp, jg0.d())
                val stopIcon = w22.W()
                val stopLabel = strings.X
                val stopTint = qc0.e()
                val stopChanged = comp.h(viewModel)
                var cachedStop = comp.Q()
                if (stopChanged || cachedStop === emptyMarker) {
                    cachedStop = l5(viewModel, 26)
                    comp.m0(cachedStop)
                }
                PlayerActionButton(0, 16, stopTint, stopLabel, comp, cachedStop as yf1, stopIcon, null)
                val expandIcon = fullscreenIcon()
                val expandTint = qc0.e()
                val fullscreenChanged = comp.h(viewModel)
                var cachedFullscreen = comp.Q()
                if (fullscreenChanged || cachedFullscreen === emptyMarker) {
                    cachedFullscreen = ui1(viewModel, 24)
                    comp.m0(cachedFullscreen)
                }
                PlayerActionButton(48, 16, expandTint, "Fullscreen", comp, cachedFullscreen as yf1, expandIcon, null)
                comp.r()
            }
            comp.s()
            comp.r()
        } else {
            comp.c0(1604929843)
        }
        comp.s()
        if (state.m() && hasActiveChannel) {
            comp.c0(1665693191)
            val overlayPadded = bh3.m(u64.c(modifier), 20.0f)
            val overlayPolicy = fv.d(topStart, false)
            val overlayHash = aj1.s(xu.w(comp))
            val overlayLocals = comp.A()
            val overlayModifier = w22.p0(comp, overlayPadded)
            val overlayFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(overlayFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, overlayPolicy, comp, overlayLocals, overlayHash), comp, comp, overlayModifier)
            overlayContent.invoke(comp, defaultFlags)
            comp.r()
        } else {
            comp.c0(1604929843)
        }
        comp.s()
        comp.r()
        comp.s()
        return
    }
    // This is reached only when comp.T returned false.
    comp.W()
}
    /** Section with an upper-cased title and item count above a list of [items]. */
    fun ListSection(
        state: kr4,
        items: List<*>,
        listState: fc2,
        index: Int,
        selection: Map<*, *>,
        onItemSelected: fg1,
        onPrimaryAction: yf1,
        onItemToggled: zf1,
        onSecondaryAction: yf1,
        itemContent: mc1,
        trailingContent: mc1,
        onListChanged: yf1,
        modifier: zp2,
        composer: og0,
        changed: Int
    ) {
        val wg = composer as wg0
        wg.d0(-1772893149)
        // Change flags for each parameter: the first group covers the leading arguments
        val dirty = changed or (if (wg.h(state)) 4 else 2) or (if (wg.h(items)) 32 else 16) or
            (if (wg.f(listState)) 256 else 128) or (if (wg.d(index)) 2048 else 1024) or
            (if (wg.h(selection)) 16384 else 8192) or (if (wg.h(onItemSelected)) 131072 else 65536) or
            (if (wg.h(onPrimaryAction)) 1048576 else 524288) or
            (if (wg.h(onItemToggled)) 8388608 else 4194304) or
            (if (wg.h(onSecondaryAction)) 67108864 else 33554432)
        val dirty1 = (if (wg.f(trailingContent)) 4 else 2) or (if (wg.h(onListChanged)) 32 else 16) or
            (if (wg.f(modifier)) 256 else 128)
        // The body is skipped only when the force bit (bit 0) is clear and every parameter reads
        // as unchanged. 0x12492492 (306783378) is the "same" bit of each 3-bit slot in the first
        // group, and 0x92 (146) is the same for the second group.
        if (wg.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
            val strings = wg.j(zl.a) as am
            val isRtl = wg.j(nh0.n) == a82.Rtl
            val shape = mr3.b(20f)
            // Moves listState's slot (bits 7-9) down to slot 0, so that qj1.s sees it as its first
            // parameter. For example, 256 shr 6 = 4.
            val listStateBits = (dirty shr 6) and 0xe
            // dirty1 and 0x70 is onListChanged's slot, which already sits at slot 1 and matches
            // its position here.
            qj1.s(listState, onListChanged, null, null, wg, listStateBits or (dirty1 and 0x70), 12)
            val bordered = sk2.i(e6.i(cn.n(cn.m(modifier, shape)), qc0.g(), shape), 1f, qc0.b, shape)
            val spacing = 4f
            val padded = rk2.P(bordered, spacing, 12f)
            val measurePolicy = ed0.a(lm.h(6f), t7.h0, wg, 6)
            val key = wg.T
            // Folds the 64-bit key into an Int by xoring its high and low halves.
            val compositeKeyHash = (key xor (key ushr 32)).toInt()
            val locals = wg.l()
            val materialized = w22.p0(wg, padded)
            val factory = jg0.b
            wg.f0()
            if (wg.S) {
                wg.k(factory)
            } else {
                wg.p0()
            }
            fh3.s(measurePolicy, wg, jg0.f)
            fh3.s(locals, wg, jg0.e)
            fh3.j(wg, compositeKeyHash, jg0.g)
            fh3.q(wg, jg0.h)
            fh3.s(materialized, wg, jg0.d)
            // Locale.ROOT keeps the result the same on every device locale; a Turkish locale, for
            // example, would otherwise map 'i' to a dotted capital. The title for three items
            // looks like "LABEL (3)".
            val label = strings.x.uppercase(Locale.ROOT)
            val title = label + " (" + items.size + ")"
            val textStyle = zl4.b(
                (wg.j(mu4.a) as ku4).n, qc0.b().g, 0L, fe1.d0, null, null, 0L, null, 0L, null, 16777210
            )
            el4.b(
                title, rk2.P(wp2.b, 14f, spacing), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                textStyle, wg, 48, 0, 131068
            )
            val expanded = state.b
            val transition = u64.c
            // Non-short-circuit so every changed() call runs
            val invalid = ((dirty1 and 0xe) == 4) or
                (((dirty and 0x380) == 256) or (wg.h(state) or wg.f(strings)) or wg.g(isRtl)) or
                ((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072) or
                ((0xe000000 and dirty) == 67108864) or wg.h(items) or wg.h(selection) or
                ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x380000) == 1048576) or wg.f(itemContent)
            var content = wg.Q()
            // The lambda is also built when nothing has been cached yet and the slot still holds
            // ng0.a.
            if (invalid || content == ng0.a) {
                val created = bh2(
                    items, state, strings, listState, isRtl, itemContent, trailingContent, index,
                    onItemSelected, onSecondaryAction, selection, onItemToggled, onPrimaryAction
                )
                wg.m0(created)
                content = created
            }
            qj1.i(listState, expanded, transition, 0.0f, null, content as zf1, wg, listStateBits or 0x180, 24)
            wg.p(true)
        } else {
            wg.W()
        }
        val scope = wg.t()
        if (scope != null) {
            // The restart lambda passes the original changed value, not dirty, so that a
            // recomposition recomputes the flags itself.
            scope.d = dh2(
                state, items, listState, index, selection, onItemSelected, onPrimaryAction, onItemToggled,
                onSecondaryAction, itemContent, trailingContent, onListChanged, modifier, changed
            )
        }
    }
