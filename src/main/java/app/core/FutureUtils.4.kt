package app.core

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import com.selsara.app.data.model.PlaybackRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Shared empty arrays and caches, plus the composables for the long-press menu,
// the cast device picker, the status chip and the parental PIN prompt.
object FutureUtils {
    val marker = Marker()
    val emptyIntArray = IntArray(0)
    val emptyObjectArray = emptyArray<Any>()
    val emptyStackTrace = emptyArray<StackTraceElement>()
    val smallCache = SharedFlowSlot(25)
    val objectPool = ThreeTenBPDOMPersister()
    val EMPTY_LIST = ProcessCoroutinesByNumberSequential<Any?>(1)
    val intPool = StringInterner()
    val largeCache = Latch(1022)

    fun intValue(source: IntSource): Int = source.intValue()

    fun intValueOf(source: IntSource): Int = source.intValue()

    // ─────────────────────────────────────────────────────────────────────────
    // Long-press options menu
    // ─────────────────────────────────────────────────────────────────────────

    @Composable
    fun LongPressMenuSheet(
        target: LongPressMenuTarget,
        actions: SelsaRaActions,
        options: List<*>
    ) {
        val appCtx = LocalAppContext.current
        val screenH = LocalConfiguration.current.screenHeightDp
        val menuHeight = (screenH - 20).dp
        val compactMenuHeight = 260.dp
        // The menu height is the screen height less 20dp, with a 260dp floor. A 720dp screen gives
        // 700dp, while a 250dp screen gives 230dp, which is raised to 260dp.
        val dialogHeight = if (menuHeight < compactMenuHeight) compactMenuHeight else menuHeight
        val scrollState = rememberScrollState()
        val focusRequester = remember { FocusRequester() }
        val channel = target.channel

        // Move focus into the sheet whenever it opens for a new target.
        LaunchedEffect(target) {
            focusRequester.requestFocus()
        }

        Dialog(
            onDismissRequest = actions::dismissLongPressMenu,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = false
            )
        ) {
            // The full-screen scrim dismisses on any tap that reaches it, without a ripple. Taps
            // inside the menu row are stopped below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = Color.Black.copy(alpha = 0.55f))
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = actions::dismissLongPressMenu
                    )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dialogHeight)
                        .padding(start = 14.dp)
                        .align(Alignment.CenterStart)
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { /* absorb taps so they don't dismiss */ })
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The sheet receives the shared focusRequester, which is focused when the menu
                    // opens.
                    remoteMenuSheet(
                        target = target,
                        channel = channel,
                        options = options,
                        strings = appCtx,
                        actions = actions,
                        focusRequester = focusRequester,
                        scrollState = scrollState,
                        contentVerticalArrangement = Arrangement.Center
                    )
                    // The weighted spacer takes the remaining width, pinning the menu against the
                    // start edge.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Cast-to-device picker
    // ─────────────────────────────────────────────────────────────────────────

    @Composable
    fun CastDevicePicker(
        castManager: UpnpCastClient,
        pendingRequest: PlaybackRequest?,
        onDismiss: () -> Unit
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val appCtx = LocalAppContext.current
        // Each cast flow is collected as state, so the picker recomposes while devices are
        // discovered and the session changes.
        val devices by castManager.devices.collectAsState()
        val isScanning by castManager.isScanning.collectAsState()
        val isCasting by castManager.isCasting.collectAsState()
        val currentName by castManager.currentDeviceName.collectAsState()

        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = false
            )
        ) {

            Column {

                // ── Header ──
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Spacer(Modifier.weight(1f))
                    if (isCasting) {
                        // A generic label is shown while casting if the device name is still
                        // empty.
                        UrlSettingsLabel(currentName.ifEmpty { "Connected" })
                    }
                }

                Spacer(Modifier.height(8.dp))
                HorizontalDivider(color = SelsaRaGreen.copy(alpha = 0.3f))
                Spacer(Modifier.height(4.dp))

                // Cast to TV button
                if (pendingRequest != null) {
                    ListItem(
                        headlineContent = {
                            UrlSettingsLabel(appCtx.cast_to_tv, color = TextWhite)
                        },
                        supportingContent = {
                            UrlSettingsLabel(appCtx.cast_play_on_tv, color = SelsaRaMuted)
                        },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        modifier = Modifier.clickable {
                            // Casting suspends, so it runs in the composition scope and is
                            // cancelled if the picker leaves composition. On success the picker
                            // closes; on failure it stays open and shows the message.
                            scope.launch {
                                when (val result = castManager.cast(pendingRequest)) {
                                    is CastResult.Success -> onDismiss()
                                    is CastResult.Failure ->
                                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    )
                }

                // Stop casting button
                if (isCasting) {
                    ListItem(
                        headlineContent = { UrlSettingsLabel(appCtx.cast_stop, color = TextWhite) },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        modifier = Modifier.clickable {
                            // Stop is called synchronously and the picker closes right away,
                            // without waiting for any result.
                            castManager.stop()
                            onDismiss()
                        }
                    )
                }

                HorizontalDivider(color = SelsaRaColors.BorderDim)

                // Device list
                if (devices.isEmpty()) {
                    // With no devices the area shows only a spinner while scanning, and stays
                    // empty after scanning ends.
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            if (isScanning) {
                                CircularProgressIndicator(color = SelsaRaGreen, modifier = Modifier.size(32.dp))
                                Spacer(Modifier.height(12.dp))
                            }
                        }
                    }
                } else {
                    LazyColumn {
                        // Rows are keyed by udn so they stay stable as the list changes.
                        // LazyColumn rejects duplicate keys, so udn must be unique within devices.
                        items(devices, key = { it.udn }) { device ->
                            ListItem(
                                headlineContent = {
                                    UrlSettingsLabel(device.name, color = TextWhite)
                                },
                                supportingContent = {
                                    if (device.modelName.isNotEmpty()) {
                                        UrlSettingsLabel(device.modelName, color = SelsaRaMuted)
                                    }
                                },
                                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                                modifier = Modifier.clickable {
                                    scope.launch {
                                        // Casting to a chosen device follows the same rule: close
                                        // on success, toast and stay open on failure.
                                        when (val result = castManager.cast(pendingRequest, device)) {
                                            is CastResult.Success -> onDismiss()
                                            is CastResult.Failure ->
                                                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }

                Spacer(Modifier.height(8.dp))
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Status Chip
    // ─────────────────────────────────────────────────────────────────────────

    @Composable
    fun StatusChip(
        icon: ImageVector,
        color: Color,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .focusElement(
                    focusedScale = 1.03f,
                    shape = RoundedCornerShape(14.dp),
                    onClick = onClick
                )
                .background(
                    SelsaRaColors.DialogSurface,
                    RoundedCornerShape(14.dp)
                )
                .border(1.dp, SelsaRaColors.Card, RoundedCornerShape(14.dp))
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .background(color.copy(alpha = 0.16f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier.size(16.dp)
                )
            }
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.ExtraBold,
                    color = TextWhite
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PIN prompt — the parental unlock gate and the three change-PIN steps,
    // entered on a remote-friendly digit pad.
    // ─────────────────────────────────────────────────────────────────────────

    @Composable
    fun ParentalPinPrompt(
        prompt: PinPromptState,
        actions: SelsaRaActions
    ) {
        val mode = prompt.mode
        val appCtx = LocalAppContext.current
        // The entry is keyed on the step and the error, so moving to another step or showing a new
        // error starts the cells empty.
        val pin = remember(mode, prompt.error) { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }

        // Move focus onto the digit pad whenever the prompt step changes.
        LaunchedEffect(mode) {
            focusRequester.requestFocus()
        }

        val title = when (mode) {
            PinState.UNLOCK_ACCESS -> appCtx.change_pin_gate_title
            PinState.CHANGE_VERIFY_OLD,
            PinState.CHANGE_ENTER_NEW,
            PinState.CHANGE_CONFIRM_NEW -> appCtx.change_pin_title
        }
        val stepHint = when (mode) {
            // The unlock gate is a single step, so it shows no step counter.
            PinState.UNLOCK_ACCESS -> null
            PinState.CHANGE_VERIFY_OLD -> "1 / 3"
            PinState.CHANGE_ENTER_NEW -> "2 / 3"
            PinState.CHANGE_CONFIRM_NEW -> "3 / 3"
        }
        val sheetSubtitle = when (mode) {
            PinState.UNLOCK_ACCESS ->
                "Enter 4-digit PIN to unlock all protected lists, categories & media until app closes"
            PinState.CHANGE_VERIFY_OLD -> appCtx.change_pin_step_current_hint
            PinState.CHANGE_ENTER_NEW -> appCtx.change_pin_step_new_hint
            PinState.CHANGE_CONFIRM_NEW -> appCtx.change_pin_step_confirm_hint
        }
        val screenH = LocalConfiguration.current.screenHeightDp
        // Below 480dp of height the sheet content is not centered vertically.
        val shortScreen = screenH < 480
        val sheetOuterHeight = (screenH - 16).dp
        val sheetTargetHeight = 260.dp
        // The sheet height is the screen height less 16dp, but never below 260dp. A 540dp screen
        // gives 524dp, while a 200dp screen gives 184dp, which is raised to 260dp.
        val sheetHeight = if (sheetOuterHeight < sheetTargetHeight) sheetTargetHeight else sheetOuterHeight

        fun pushDigit(d: Char) {
            appendPinDigit(actions, pin, d)
        }

        fun pushBackspace() {
            // Backspace on an empty entry does nothing.
            if (pin.value.isEmpty()) return
            pin.value = pin.value.dropLast(1)
        }

        // These are the 4×3 pad cells, read row by row as row * 3 + col. The empty cell is a
        // disabled spacer, and "⌫" is backspace.
        val pad = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫")

        Dialog(
            onDismissRequest = actions::dismissParentalPinPrompt,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = false
            )
        ) {

            ModalSheet(
                onDismiss = { actions.dismissParentalPinPrompt() },
                fillHeight = false,
                centerContent = !shortScreen,
                closeSide = SheetCloseSide.Right,
                padding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                heightOverride = sheetHeight,
                headerTitle = {
                    UrlSettingsLabel(
                        title,
                        color = TextColorBases.Accent,
                        style = MaterialTheme.typography.titleSmall
                            .copy(fontWeight = FontWeight.Black, letterSpacing = 0.3.sp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth()
                    )
                },
                headerSubtitle = {
                    if (sheetSubtitle != null) {
                        UrlSettingsLabel(
                            sheetSubtitle,
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = TextColorBases.Muted,
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                },
                closeContentDescription = appCtx.cd_close,
            ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {

                        Column(
                            modifier = Modifier.weight(1f).padding(start = 1.dp),
                            verticalArrangement = Arrangement.spacedBy(3.dp)
                        ) {
                            if (stepHint != null) {
                                UrlSettingsLabel(
                                    text = stepHint,
                                    style = MaterialTheme.typography.labelSmall.copy(
                                        color = SelsaRaGreen,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                            val error = prompt.error
                            if (error != null) {
                                UrlSettingsLabel(
                                    text = error,
                                    style = MaterialTheme.typography.labelSmall.copy(
                                        color = MaterialTheme.colorScheme.error,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cells 0 to 3 fill left to right. Cell idx is filled once the entry holds
                        // more than idx characters; for example, 2 typed digits fill cells 0 and
                        // 1.
                        repeat(4) { idx ->
                            val filled = idx < pin.value.length
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(9.dp))
                                    .background(
                                        if (filled) SelsaRaGreen.copy(alpha = 0.16f)
                                        else SelsaRaColors.FieldFill
                                    )
                                    .border(
                                        1.dp,
                                        if (filled) SelsaRaGreen else SelsaRaColors.ControlOutlineSubtle,
                                        RoundedCornerShape(9.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                if (filled) {
                                    Box(
                                        modifier = Modifier
                                            .size(9.dp)
                                            .clip(CircleShape)
                                            .background(SelsaRaGreen)
                                    )
                                }
                            }
                        }
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(2.6f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            repeat(4) { row ->
                                Row(
                                    Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    repeat(3) { col ->
                                        val d = pad[row * 3 + col]
                                        // Backspace gets a spoken label from the strings. Digit
                                        // keys use the digit itself as their description.
                                        val cd = if (d == "⌫") appCtx.pin_pad_backspace else d
                                        // The blank cell gets a no-op handler, and enabled is
                                        // false for it below. Digit keys pass their single
                                        // character.
                                        val onClickFn: () -> Unit = when (d) {
                                            "" -> { -> Unit }
                                            "⌫" -> { -> pushBackspace() }
                                            else -> { -> pushDigit(d.first()) }
                                        }
                                        // Only the "1" key holds the focus requester, so focus
                                        // requests for the prompt land on the top-left key.
                                        val keyModifier = if (row == 0 && col == 0) {
                                            Modifier.weight(1f).focusRequester(focusRequester)
                                        } else {
                                            Modifier.weight(1f)
                                        }
                                        PinKeyButton(
                                            label = d,
                                            onClick = onClickFn,
                                            contentDescription = cd,
                                            modifier = keyModifier,
                                            enabled = d.isNotEmpty()
                                        )
                                    }
                                }
                            }
                        }

                    }
            }
        }
    }

    fun appendPinDigit(
        actions: SelsaRaActions,
        pinState: MutableState<String>,
        digit: Char
    ) {
        // Digits past the fourth are ignored. The check runs only on the keypress that brings the
        // entry to exactly four characters.
        if (pinState.value.length >= 4) return
        pinState.value += digit
        if (pinState.value.length == 4) {
            // actions must be a PairingViewModel; any other SelsaRaActions makes this cast throw
            // ClassCastException once the fourth digit is entered.
            val viewModel = actions as PairingViewModel

            val uiState = viewModel.uiState
            // The pad only pushes digit characters, so typed normally equals the entry. If
            // anything else got in, the length test below fails, nothing is evaluated, and the
            // entry is just cleared.
            val typed = pinState.value.filter { it.isDigit() }
            if (typed.length == 4) {
                val prompt = uiState.value.pinPrompt
                if (prompt != null) {
                    val ordinary = ClearIconTheme.stringsFor(uiState.value.settings.appLanguage)
                    // A blank stored PIN is treated as "0000", so the gate and the current-PIN
                    // step accept 0000 until a PIN is saved.
                    val realPin = uiState.value.settings.parentalPin.ifBlank { "0000" }
                    when (prompt.mode) {
                        PinState.UNLOCK_ACCESS -> {
                            if (typed == realPin) {
                                // The pending action is taken and the field is nulled before
                                // anything runs. A second successful unlock therefore cannot
                                // replay it.
                                val themeContinuation = viewModel.pendingUnlockAction
                                viewModel.pendingUnlockAction = null
                                uiState.update {
                                    it.copy(
                                        pinPrompt = null,
                                        parentalUnlocked = true
                                    )
                                }
                                // The action is invoked only after the prompt is closed and
                                // parentalUnlocked is true, so it sees the unlocked state.
                                themeContinuation?.invoke()
                            } else {
                                // On a wrong PIN the gate stays open with an error. Because the
                                // error is a remember key, the entry field resets.
                                uiState.update { it.copy(pinPrompt = prompt.copy(error = ordinary.pin_incorrect)) }
                            }
                        }
                        PinState.CHANGE_VERIFY_OLD -> {
                            // This is checked against the same stored PIN as the gate. A mismatch
                            // keeps the step at 1 / 3 and shows an error.
                            if (typed == realPin) {
                                uiState.update {
                                    it.copy(
                                        pinPrompt = prompt.copy(
                                            mode = PinState.CHANGE_ENTER_NEW,
                                            pendingPin = "",
                                            error = null
                                        )
                                    )
                                }
                            } else {
                                uiState.update {
                                    it.copy(pinPrompt = prompt.copy(error = ordinary.change_pin_current_incorrect))
                                }
                            }
                        }
                        // The first entry of the new PIN is accepted without any check. It is held
                        // in pendingPin until the confirm step compares against it.
                        PinState.CHANGE_ENTER_NEW -> {
                            uiState.update {
                                it.copy(
                                    pinPrompt = prompt.copy(
                                        mode = PinState.CHANGE_CONFIRM_NEW,
                                        pendingPin = typed,
                                        error = null
                                    )
                                )
                            }
                        }
                        PinState.CHANGE_CONFIRM_NEW -> {
                            // On a match the prompt closes and the saved message shows at once,
                            // without waiting for the save to finish.
                            if (typed == prompt.pendingPin) {
                                // The save runs in viewModelScope, so it keeps going after this
                                // dialog leaves composition.
                                viewModel.viewModelScope.launch {
                                    viewModel.persistOrCommitPin(typed)
                                }
                                uiState.update {
                                    it.copy(
                                        pinPrompt = null,
                                        statusMessage = ordinary.change_pin_saved
                                    )
                                }
                            } else {
                                // On a mismatch the flow goes back to step 2 and drops the pending
                                // PIN. The user then enters the new PIN twice again rather than
                                // just retrying the confirmation.
                                uiState.update {
                                    it.copy(
                                        pinPrompt = prompt.copy(
                                            mode = PinState.CHANGE_ENTER_NEW,
                                            pendingPin = "",
                                            error = ordinary.change_pin_mismatch
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The entry is cleared after every four-digit attempt, whether it was accepted,
            // rejected or advanced to the next step. This leaves the cells empty for a retry even
            // when the error text hasn't changed and so doesn't re-key the remembered pin.
            pinState.value = ""
        }
    }

}
