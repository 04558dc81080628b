// Names the navigation sidebar and the list-scroll navigation of ButtonDefaults (moved in from
// ButtonDefaults.5.kt) call: the home state and actions under the names it reads them by, the nav
// entries, the strings local, and the lowered blocks it remembers, written from their call sites.
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

typealias ph0 = androidx.compose.runtime.ProvidableCompositionLocal<Any?>

/** The sidebar's shared style (unidentified minified zv, a text style by its field name). */
typealias zv = androidx.compose.ui.text.TextStyle

typealias AppIcon = GlyphType

typealias ScrollMode = ListMode

typealias NavItem = NavEntry

typealias HomeState = SelsaRaUiState

typealias HomeActions = MainViewModel

val NavEntry.destination: HomeScreenTab get() = tab

val NavEntry.icon: GlyphType get() = glyph

/** The sidebar's reading of the UI state: condensed off a TV, the status while a sync runs. */
val SelsaRaUiState.condensed: Boolean get() = !isTvDevice

val SelsaRaUiState.onHome: Boolean get() = currentDestination == HomeScreenTab.HOME

val SelsaRaUiState.currentPlaylist: PlaylistEntity? get() = activePlaylist

val SelsaRaUiState.selectedDestination: HomeScreenTab get() = currentDestination

val SelsaRaUiState.statusVisible: Boolean get() = isSyncing

object AppStringsLocals {
    @JvmField
    val LocalAppStrings = LogConfig.CONFIG
}

fun destinationLabel(destination: HomeScreenTab, strings: AppStrings): String =
    ButtonDefaults.tabLabel(destination, strings as AppContext)

fun labelShadow(focused: Boolean): Shadow? = ButtonDefaults.glowShadow(focused)

/** The playlist's expiry line as text (a) and boxed colour (b). */
class PlaylistStatus(private val text: String, private val color: Color) {
    fun a(): Any? = text
    fun b(): Any? = color
}

fun playlistStatus(entity: PlaylistEntity?): PlaylistStatus =
    ButtonDefaults.playlistExpiry(entity).let { PlaylistStatus(it.first, it.second) }

/** Color.value as a packed long (the boxed colour the status line unboxes). */
fun Color.k(): Long = value.toLong()

fun androidx.compose.material3.Typography.h(): androidx.compose.ui.text.TextStyle = titleMedium

fun sidebarVerticalScroll(modifier: Modifier, state: androidx.compose.foundation.ScrollState): Modifier = modifier.verticalScroll(state)

fun rememberSidebarScroll(composer: Composer): androidx.compose.foundation.ScrollState =
    composer.call { androidx.compose.foundation.rememberScrollState() }

/** SpacerKt: a is Spacer(modifier). */
object gi3 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}

/** ColumnScope.weight(weight) filling its share. */
fun x60.R(weight: Float): Modifier = LayoutScopes.weight(weight, true)

/** MapsKt.getValue(map, key). */
fun ql2.U(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)

/** AnimatedVisibility(visible, content) with the mask's default transitions. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun rk2.d(
    visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: Any?,
    composer: Composer, changed: Int, mask: Int,
) = composer.call { AnimatedVisibility(visible, modifier ?: Modifier, content = content as @Composable AnimatedVisibilityScope.() -> Unit) }

object AuroraModifiers {
    /** focusClickable at [scale]; the long click runs from the Menu key. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun auroraClickable(
        modifier: Modifier, onClick: yf1, scale: Float, shape: Shape, indication: Any?, onLongClick: yf1?, role: Any?,
        mask: Int,
    ): Modifier = modifier.focusClickable({ onClick() }, scale, shape, ListMode.ITEM, onLongClick?.let { { it() } })
}

object NavIcons {
    /** A nav entry's glyph in its box; lit while selected or focused. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun NavIcon(
        icon: GlyphType, modifier: Modifier, selected: Boolean, focused: Boolean, boxSize: Float, iconSize: Float,
        corner: Float, composer: Composer, changed: Int, mask: Int,
    ) = AppIconKt.AppIconImage(icon, modifier.padding(((boxSize - iconSize) / 2).dp), iconSize, !(selected || focused), composer, 0, 0)

    @JvmStatic
    fun StaticNavIcon(icon: GlyphType, modifier: Modifier?, size: Int, active: Boolean, composer: Composer, changed: Int, mask: Int) =
        AppIconKt.AppIconImage(icon, modifier, size.toFloat(), !active, composer, 0, mask and 2)
}

/** The pulsing outline around the sidebar's update button. */
fun PulsingAuroraElement(color: Long): Modifier = Modifier.composed {
    val alpha by rememberInfiniteTransition().animateFloat(0.35f, 1f, infiniteRepeatable(tween(1200), RepeatMode.Reverse))
    Modifier.border(1.dp, Color(color.toULong()).copy(alpha = alpha), androidx.compose.foundation.shape.CircleShape)
}

/** The focus properties of a sidebar target: focusable only while the sidebar can take focus. */
class FocusPropertiesBlock(private val canFocus: Boolean, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(properties: Any?): Any? {
        (properties as FocusProperties).canFocus = canFocus
        return Unit
    }
}

/** Records whether a nav item holds focus. */
class FocusChangeBlock(private val focused: MutableState<Any?>, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        focused.value = (state as FocusState).isFocused
        return Unit
    }
}

/** A nav item's click: go to its destination, then tell the caller. */
class ActionClickBlock(
    private val actions: MainViewModel, private val item: NavEntry, private val onItemClick: yf1,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        actions.navigateTo(item.tab)
        return onItemClick()
    }
}

/** A nav item's long click hands the item to the caller. */
class NavItemLongClick(private val onItemAction: zf1, private val item: NavEntry, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = onItemAction(item)
}

/** The update button's click: MainViewModel.openUpdateDialog as a function reference. */
class ActionBlock(actions: MainViewModel, kind: Int) :
    mg1(0, actions, MainViewModel::class.java, "openUpdateDialog", "openUpdateDialog()V", 0, kind), () -> Any? {
    override fun invoke(): Any? = (V as MainViewModel).openUpdateDialog()
}

/**
 * A nav item's keys: up and down move along the entries (down from the last one to the update
 * button), the key toward the content leaves the sidebar.
 */
class NavItemKeyHandler(
    private val index: Int, @Suppress("unused") private val onItemAction: zf1, private val state: SelsaRaUiState,
    private val isRtl: Boolean, @Suppress("unused") private val item: NavEntry,
    @Suppress("unused") private val actions: MainViewModel, @Suppress("unused") private val onItemClick: yf1,
    private val onExitSidebar: yf1, private val focusRequesters: Map<*, *>, private val updateFocusRequester: FocusRequester,
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val keyEvent = event as KeyEvent
        if (keyEvent.type != KeyEventType.KeyDown) return false
        val items = ButtonDefaults.navItems
        val target = when (keyEvent.key) {
            Key.DirectionDown -> if (index + 1 < items.size) focusRequesters[(items[index + 1] as NavEntry).tab]
                else if (state.availableUpdate != null) updateFocusRequester else null
            Key.DirectionUp -> if (index > 0) focusRequesters[(items[index - 1] as NavEntry).tab] else null
            else -> if (ButtonDefaults.isKeyTowardEnd(keyEvent.key, isRtl)) {
                onExitSidebar()
                return true
            } else return false
        }
        (target as FocusRequester?)?.requestFocus()
        return true
    }
}

/** The update button's keys: up goes back to the last entry, the key toward the content leaves the sidebar. */
class UpdateKeyHandler(
    @Suppress("unused") private val onItemAction: zf1, private val isRtl: Boolean, private val onExitSidebar: yf1,
    private val focusRequesters: Map<*, *>,
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val keyEvent = event as KeyEvent
        if (keyEvent.type != KeyEventType.KeyDown) return false
        if (keyEvent.key == Key.DirectionUp) {
            (focusRequesters[(ButtonDefaults.navItems.last() as NavEntry).tab] as FocusRequester?)?.requestFocus()
            return true
        }
        if (!ButtonDefaults.isKeyTowardEnd(keyEvent.key, isRtl)) return false
        onExitSidebar()
        return true
    }
}

/** The sidebar's status area: the sync message while a sync runs. */
class SidebarStatusContent(private val padding: Float, private val showLabels: Boolean, private val state: SelsaRaUiState) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.call {
        if (showLabels) {
            Text(
                state.syncStatusMessage, Modifier.padding(horizontal = padding.dp), color = Color(AppColors.accent().toULong()),
                fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** ListScrollNavigation's effect: keeps the focused item in view and runs onNavigate as the list scrolls. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun LaunchedBlock(listState: LazyListState, mode: ListMode?, onNavigate: State<Any?>, completion: Any?, kind: Int): cg1 {
    val block: suspend CoroutineScope.() -> Unit = {
        snapshotFlow { listState.firstVisibleItemIndex }.drop(1).collect {
            keepFocusedItemVisible(listState, mode ?: ListMode.ITEM)
            (onNavigate.value as () -> Any?)()
        }
    }
    return (block as Any) as cg1
}

/** ListScrollNavigation's load-more effect: runs onReachEnd when the last item comes into view. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CollectBlock(listState: LazyListState, onReachEnd: State<Any?>, completion: Any?, kind: Int): cg1 {
    val block: suspend CoroutineScope.() -> Unit = {
        snapshotFlow {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
        }.filter { it }.collect { (onReachEnd.value as (() -> Any?)?)?.invoke() }
    }
    return (block as Any) as cg1
}

class ListScrollNavigationRestart(
    private val listState: LazyListState, private val onNavigate: yf1, private val onReachEnd: yf1?,
    private val mode: ListMode?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonDefaults.ListScrollNavigation(listState, onNavigate, onReachEnd, mode, composer, changed or 1, defaults)
}

class NavigationSidebarRestart(
    private val state: SelsaRaUiState, private val actions: MainViewModel, private val showLabels: Boolean,
    private val canFocus: Boolean, private val compact: Boolean, private val focusRequesters: Map<*, *>,
    private val updateFocusRequester: FocusRequester, private val onItemAction: zf1, private val onLogoClick: yf1,
    private val onItemClick: yf1, private val onExitSidebar: yf1, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ButtonDefaults.NavigationSidebar(
        state, actions, showLabels, canFocus, compact, focusRequesters, updateFocusRequester, onItemAction,
        onLogoClick, onItemClick, onExitSidebar, modifier, composer, changed or 1,
    )
}
