/*
 * Draws a single-line text input whose layout depends on LocalTvMode and on whether the field is
 * search-styled. On touch screens, a search-style field shows a tappable summary row and swaps in
 * an OutlinedTextField only while `expanded` is true. That editor grabs focus, opens the keyboard,
 * and collapses on back, on the IME action, or on losing focus. Other touch fields are a plain
 * OutlinedTextField that reports focus through the callbacks. On TV, a focusable summary row opens
 * the editor on click, the `expanded` flag is mirrored into LocalTextFieldEditing, and
 * closeTextFieldEditor collapses the editor and returns focus to the row one frame later.
 */
package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Holds whether a TV text field is currently open for editing.
val LocalTextFieldEditing = compositionLocalOf { mutableStateOf(false) }

/**
 * The text is fully controlled by the caller: typing and both kinds of clear button only call
 * onValueChange, so the field shows whatever `value` comes back. A caller's focusRequester is
 * attached to the plain touch field or to the TV summary row, never to an expanded editor, which
 * uses its own requester. The focus callbacks are wired only in the plain touch field and the TV
 * summary row, so a touch search-style field never invokes them.
 */
@Composable
@JvmName("AppTextField")
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    label: String? = null,
    leadingIcon: ImageVector,
    isPassword: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Search,
    focusRequester: FocusRequester? = null,
    onFocusGained: (() -> Unit)? = null,
    onFocusLost: (() -> Unit)? = null,
    isLoading: Boolean = false,
) {
    // Read on every composition, so a change in the provided TV flag switches the branch on the
    // next recomposition.
    val isTvMode = LocalTvMode.current
    // Remembered per call site and starts false, so both collapsible layouts first appear as the
    // summary row; the plain touch branch never reads it.
    val expanded = remember { mutableStateOf(false) }
    val defaultFocusRequester = remember { FocusRequester() }
    // The default requester keeps the focusRequester modifier and closeTextFieldEditor supplied
    // with a target when the caller passes none.
    val outerFocusRequester = focusRequester ?: defaultFocusRequester
    // Attached only inside the expanded editors, so the requestFocus calls in their
    // LaunchedEffects run after the editor holding this requester has been composed.
    val fieldFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Only the TV branch writes this state; the field itself never reads it back.
    val editingState = LocalTextFieldEditing.current
    // The scope belongs to this composition, so a post-frame focus request launched by
    // closeTextFieldEditor is cancelled if the field leaves composition first.
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(14.dp)
    // Passwords, URLs and ASCII input get neither auto-correct nor capitalization.
    val plainInput = isPassword ||
        keyboardType == KeyboardType.Uri ||
        keyboardType == KeyboardType.Password ||
        keyboardType == KeyboardType.Ascii
    // Example: imeAction Done with label "Name" is not search-styled and gets the plain touch
    // field, while imeAction Done with no label is search-styled and gets the collapsible one.
    val searchStyle = imeAction == ImeAction.Search || label == null

    // The return at the end of this block keeps the later touch and TV branches from also emitting
    // a field.
    if (!isTvMode && searchStyle) {
        if (expanded.value) {
            // Remembered inside the expanded branch, so it resets to false on every expansion;
            // this keeps the unfocused event delivered before requestFocus lands from collapsing
            // the editor at once.
            val hadFocus = remember { mutableStateOf(false) }
            // Exists only while the editor is composed, so a back press with the editor closed
            // falls through to other handlers.
            BackHandler(enabled = true) {
                keyboardController?.hide()
                focusManager.clearFocus()
                expanded.value = false
            }
            // Keyed on Unit inside the expanded branch, so it runs once per opening, because
            // collapsing removes the branch from composition.
            LaunchedEffect(Unit) {
                fieldFocusRequester.requestFocus()
                keyboardController?.show()
            }
            val trailingIcon: (@Composable () -> Unit)? =
                if (!isLoading && (value.isEmpty() || isPassword)) {
                    null
                } else {
                    {
                        // The spinner takes precedence, so the Clear icon is hidden while loading,
                        // unlike the summary row, where both can show.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                color = Accent,
                                strokeWidth = 2.dp,
                            )
                        } else if (value.isNotEmpty() && !isPassword) {
                            // Clearing only sends an empty string through onValueChange; focus and
                            // the expanded state are untouched, so the editor stays open.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Clear",
                                modifier = Modifier.size(20.dp).clickable { onValueChange("") },
                                tint = IconMuted,
                            )
                        }
                    }
                }
            // Uses fieldFocusRequester rather than the caller's requester, so outside focus
            // requests never target this transient editor.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier
                    .heightIn(min = 48.dp, max = 56.dp)
                    .focusRequester(fieldFocusRequester)
                    .onFocusChanged { focusState ->
                        // Collapse once the field loses the focus it had gained.
                        if (focusState.isFocused) {
                            hadFocus.value = true
                        } else if (hadFocus.value) {
                            // By the time this runs focus has already left, so the branch only
                            // hides the keyboard and swaps back to the summary row.
                            keyboardController?.hide()
                            expanded.value = false
                        }
                    },
                placeholder = { Text(text = placeholder) },
                leadingIcon = { Icon(imageVector = leadingIcon, contentDescription = null, tint = Accent) },
                trailingIcon = trailingIcon,
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(
                    capitalization = if (plainInput) KeyboardCapitalization.None else KeyboardCapitalization.Sentences,
                    autoCorrect = !plainInput,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        expanded.value = false
                    },
                    onSearch = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        expanded.value = false
                    },
                ),
                singleLine = true,
                maxLines = 1,
                shape = shape,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = TextPrimary,
                    unfocusedTextColor = TextPrimary,
                    focusedContainerColor = SurfaceRaised,
                    unfocusedContainerColor = SurfaceDefault,
                    cursorColor = Accent,
                    focusedBorderColor = Accent,
                    unfocusedBorderColor = BorderDefault,
                ),
            )
        } else {
            // Clicking only flips `expanded`; the editor replaces this row on the next
            // recomposition and then requests focus itself.
            Row(
                modifier = modifier
                    .heightIn(min = 48.dp, max = 56.dp)
                    .clip(shape)
                    .background(SurfaceDefault, shape)
                    .border(1.dp, BorderDefault, shape)
                    .clickable { expanded.value = true }
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Accent,
                )
                // Uses isBlank, so a value of only spaces shows the placeholder in hint colour,
                // while the Clear icon below still appears because it tests isNotEmpty.
                Text(
                    text = if (value.isBlank()) placeholder else value,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (!value.isBlank()) TextPrimary else TextHint,
                    ),
                )
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Accent,
                        strokeWidth = 2.dp,
                    )
                }
                if (value.isNotEmpty() && !isPassword) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Clear",
                        modifier = Modifier.size(20.dp).clickable { onValueChange("") },
                        tint = IconMuted,
                    )
                }
            }
        }
        // Ends the touch search-style path.
        return
    }

    // Non-search touch field with no collapsed state: the OutlinedTextField is always present and
    // takes the caller's requester directly.
    if (!isTvMode) {
        val trailingIcon: (@Composable () -> Unit)? =
            if (!isLoading && (value.isEmpty() || isPassword)) {
                null
            } else {
                {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = Accent,
                            strokeWidth = 2.dp,
                        )
                    } else if (value.isNotEmpty() && !isPassword) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Clear",
                            modifier = Modifier.size(20.dp).clickable { onValueChange("") },
                            tint = IconMuted,
                        )
                    }
                }
            }
        // The height bounds grow with a label (56 to 66 dp instead of 48 to 56 dp) to leave room
        // for the floating label.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .heightIn(
                    min = if (label != null) 56.dp else 48.dp,
                    max = if (label != null) 66.dp else 56.dp,
                )
                .focusRequester(outerFocusRequester)
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) onFocusGained?.invoke() else onFocusLost?.invoke()
                },
            label = if (label == null) null else {
                { Text(text = label) }
            },
            placeholder = { Text(text = placeholder) },
            leadingIcon = { Icon(imageVector = leadingIcon, contentDescription = null, tint = Accent) },
            trailingIcon = trailingIcon,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                capitalization = if (plainInput) KeyboardCapitalization.None else KeyboardCapitalization.Sentences,
                autoCorrect = !plainInput,
                keyboardType = keyboardType,
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
                onSearch = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
            ),
            singleLine = true,
            maxLines = 1,
            shape = shape,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextPrimary,
                unfocusedTextColor = TextPrimary,
                focusedContainerColor = SurfaceRaised,
                unfocusedContainerColor = SurfaceDefault,
                cursorColor = Accent,
                focusedBorderColor = Accent,
                unfocusedBorderColor = BorderDefault,
            ),
        )
        // Ends the touch path; everything below renders only in TV mode.
        return
    }

    // TV: publish the editing state while this field is shown.
    LaunchedEffect(expanded.value) {
        // Keyed on `expanded`, so it reruns on each toggle and publishes true exactly while the
        // editor is open.
        editingState.value = expanded.value
    }
    DisposableEffect(Unit) {
        // Resets the shared flag when the field leaves composition, so removing the field with its
        // editor open does not leave the flag stuck at true.
        onDispose { editingState.value = false }
    }
    if (expanded.value) {
        // Both flags live inside the expanded branch and reset on every opening.
        val hadFocus = remember { mutableStateOf(false) }
        // Set only after requestFocus and show have run, so focus loss collapses the editor only
        // once the opening sequence has finished and the field actually held focus.
        val focusRequested = remember { mutableStateOf(false) }
        // Back goes through closeTextFieldEditor so focus returns to the summary row instead of
        // being cleared.
        BackHandler {
            closeTextFieldEditor(keyboardController, scope, expanded, outerFocusRequester)
        }
        LaunchedEffect(Unit) {
            fieldFocusRequester.requestFocus()
            keyboardController?.show()
            focusRequested.value = true
        }
        val trailingIcon: (@Composable () -> Unit)? =
            if (!isLoading && (value.isEmpty() || isPassword)) {
                null
            } else {
                {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = Accent,
                            strokeWidth = 2.dp,
                        )
                    } else if (value.isNotEmpty() && !isPassword) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Clear",
                            modifier = Modifier.size(20.dp).clickable { onValueChange("") },
                            tint = IconMuted,
                        )
                    }
                }
            }
        // The TV height bounds (56 to 64 dp with a label, 48 to 54 dp without) match the summary
        // row's bounds below, so swapping the two keeps the same height range.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .heightIn(
                    min = if (label != null) 56.dp else 48.dp,
                    max = if (label != null) 64.dp else 54.dp,
                )
                .focusRequester(fieldFocusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        hadFocus.value = true
                    } else if (hadFocus.value && focusRequested.value) {
                        // Collapsing on focus loss neither hides the keyboard nor requests focus
                        // for the row; those happen only through closeTextFieldEditor.
                        expanded.value = false
                    }
                },
            label = if (label == null) null else {
                { Text(text = label) }
            },
            placeholder = { Text(text = placeholder) },
            leadingIcon = { Icon(imageVector = leadingIcon, contentDescription = null, tint = Accent) },
            trailingIcon = trailingIcon,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                capitalization = if (plainInput) KeyboardCapitalization.None else KeyboardCapitalization.Sentences,
                autoCorrect = !plainInput,
                keyboardType = keyboardType,
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onDone = { closeTextFieldEditor(keyboardController, scope, expanded, outerFocusRequester) },
                onSearch = { closeTextFieldEditor(keyboardController, scope, expanded, outerFocusRequester) },
            ),
            singleLine = true,
            maxLines = 1,
            shape = shape,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextPrimary,
                unfocusedTextColor = TextPrimary,
                focusedContainerColor = SurfaceRaised,
                unfocusedContainerColor = SurfaceMuted,
                cursorColor = Accent,
                focusedBorderColor = Accent,
                unfocusedBorderColor = BorderDefault,
            ),
        )
    } else {
        // Example: a 6-character password shows 6 bullets, and a 20-character one shows 14,
        // because the bullet count is capped at 14.
        val displayText = if (value.length == 0) {
            placeholder
        } else if (isPassword) {
            val length = value.length
            "\u2022".repeat(if (length > 14) 14 else length)
        } else {
            value
        }
        // The outer row places the focusable summary and the optional clear button side by side,
        // with the summary taking the remaining width.
        Row(
            modifier = modifier.heightIn(
                min = if (label != null) 56.dp else 48.dp,
                max = if (label != null) 64.dp else 54.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Carries outerFocusRequester, which is where closeTextFieldEditor sends focus after
            // the editor closes; its click handler only sets `expanded`.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(outerFocusRequester)
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) onFocusGained?.invoke() else onFocusLost?.invoke()
                    }
                    .focusClickable({ expanded.value = true }, 1f, shape)
                    .background(SurfaceDefault, shape)
                    .border(1.dp, BorderDefault, shape)
                    .padding(horizontal = 14.dp, vertical = if (label != null) 8.dp else 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Accent,
                )
                Column(modifier = Modifier.weight(1f)) {
                    // An empty or blank label is not drawn here, yet any non-null label still
                    // selects the taller height bounds and the smaller vertical padding.
                    if (label != null && !label.isBlank()) {
                        Text(
                            text = label,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelSmall.copy(color = Accent),
                        )
                    }
                    // An empty value shows the placeholder in hint colour at normal weight; any
                    // non-empty value, including bullets for a password, uses primary colour at
                    // medium weight.
                    Text(
                        text = displayText,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = if (value.length == 0) TextHint else TextPrimary,
                            fontWeight = if (value.length == 0) FontWeight.Normal else FontWeight.Medium,
                        ),
                    )
                }
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Accent,
                        strokeWidth = 2.dp,
                    )
                }
            }
            // A separate 42 dp focus target, since clicking the summary row only opens the editor;
            // it is never shown for passwords or an empty value.
            if (value.length > 0 && !isPassword) {
                val clearShape = RoundedCornerShape(12.dp)
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .focusClickable({ onValueChange("") }, 1f, clearShape)
                        .background(SurfaceRaised, clearShape)
                        .border(1.dp, BorderRaised, clearShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Clear",
                        modifier = Modifier.size(18.dp),
                        tint = IconMuted,
                    )
                }
            }
        }
    }
}

// Closes the TV editor, hides the keyboard and hands focus back to the collapsed row.
fun closeTextFieldEditor(
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    expanded: MutableState<Boolean>,
    focusRequester: FocusRequester,
) {
    // Setting the flag first makes the next recomposition swap the editor for the summary row that
    // holds `focusRequester`.
    expanded.value = false
    if (keyboardController != null) {
        keyboardController.hide()
    }
    // If `scope` is cancelled before the frame arrives, the focus request never runs and focus
    // stays wherever the system placed it.
    scope.launch {
        // The row is attached once the frame that recomposes it has run.
        withFrameNanos { }
        // Targets whichever requester AppTextField passed: the caller's own or its remembered
        // default.
        focusRequester.requestFocus()
    }
}
