/*
 * Routes one incoming value to one of seventeen actions chosen by the integer kind, so one
 * function object can stand in for many bound callbacks. Kinds 0 to 15 each cast the argument and
 * the bound receiver V to the types their branch expects, and each returns from inside the when.
 * Any other kind falls through to the VOD search at the end. Most branches forward to
 * MainViewModel methods or pass a MainViewModel action to n63.K. Kind 3 reorders and prunes a list
 * of camera requests in place, and kind 13 turns a key event into text input or an editing command
 * and returns whether it was handled.
 */
package app.core

import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.core.PipeRequestCloseAll as RequestCloseAll
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import app.core.PipeCompletionForward as a0
import androidx.compose.ui.text.input.CommitTextCommand as ae0
import app.core.KeyHandledRef as bm3
import app.core.fc0
import app.core.PipeRequestOpen as fo3
import app.core.PipeSupersededClose as ih3
import app.core.TextTapOffset as j03
import app.core.KeyCommandAction as j5
import app.core.PipeRequest as k50
import app.core.mg1
import app.core.n63
import app.core.PipeDeferred as qe0
import app.core.TextContextMenuCallback as qi4
import app.core.KeyInputRange as rl4
import app.core.TextContextMenuTask as s
import app.core.KeyInputValue as uk4
import app.core.vl2
import app.core.PipeCameraId as w30
import app.core.TextContextMenuAncestor as wi4
import app.core.PipeFrontRequest as wn3
import app.core.x22
import app.core.PipeDeviceManager as xh3
import app.core.TextContextMenuKey as xi4
import app.core.y62
import app.core.PipeRequestClose as yn3
import app.core.KeyInputSelection as zj4
import app.core.TextContextMenuNode as StateHolderScreen
import app.core.CallbackBinding as ActionBinding
import app.core.KeyInputEvent as KeyWrapper
import app.core.TextKeyInput as KeyRouter

/**
 * Every constructor argument except kindValue goes unchanged to mg1, which supplies the receiver V
 * that each branch casts. A branch throws ClassCastException when the receiver or argument type
 * does not fit the kind.
 */
class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>,
    methodName: String,
    methodSignature: String,
    flagA: Int,
    flagB: Int,
    kindValue: Int
) : mg1(
    arity,
    boundReceiver,
    ownerClass,
    methodName,
    methodSignature,
    flagA,
    flagB
), Function1<Any?, Any?>, ValueHandler {

    /**
     * Set once at construction and never reassigned, so an instance always takes the same branch
     * of invoke.
     */
    val kind: Int = kindValue

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val profile = argument as BufferProfile
                (V as MainViewModel).setBufferProfile(profile)
                return Unit
            }
            1 -> {
                val mode = argument as AspectRatioMode
                (V as MainViewModel).setAspectRatio(mode)
                return Unit
            }
            2 -> {
                val enabled = argument as Boolean
                (V as MainViewModel).setSubtitlesEnabled(enabled)
                return Unit
            }
            3 -> {
                // The list is edited in place, so it must be mutable and the caller sees the
                // reordered, pruned queue afterwards.
                val requests = argument as MutableList<k50>
                V as xh3
                val shutdownRequests = ArrayList<k50>()
                // Requests of type wn3 are pulled out first so they can be reinserted ahead of
                // every other request.
                for (request in requests) {
                    if (request is wn3) {
                        shutdownRequests.add(request)
                    }
                }
                requests.removeAll(shutdownRequests)
                // Move these requests to the front, keeping their relative order
                val reversedShutdowns: List<*>
                if (shutdownRequests.size <= 1) {
                    reversedShutdowns = fc0.D0(shutdownRequests)
                } else {
                    val copy = fc0.F0(shutdownRequests)
                    Collections.reverse(copy)
                    reversedShutdowns = copy
                }
                var position = 0
                // Inserting each element at index 0 reverses the order again, so reversing first
                // restores it: shutdowns [A, B] become [B, A], B goes to index 0, then A goes to
                // index 0, giving [A, B, ...].
                for (request in reversedShutdowns) {
                    requests.add(0, request as k50)
                }
                var lastCloseAll = -1
                // Scans from the tail, so the index found belongs to the last RequestCloseAll;
                // after previous(), nextIndex() is the index of the element just returned. The
                // value stays -1 when none is queued.
                val backwards = requests.listIterator(requests.size)
                while (backwards.hasPrevious()) {
                    if (backwards.previous() is RequestCloseAll) {
                        lastCloseAll = backwards.nextIndex()
                        break
                    }
                }
                // Everything queued before the last close-all request is dropped
                if (lastCloseAll > 0) {
                    val closeAll = requests[lastCloseAll] as RequestCloseAll
                    // An index of 0 has nothing before it and -1 means no close-all, so neither
                    // drops anything. Removing at 0 exactly lastCloseAll times leaves the
                    // close-all at the head: with it at index 2, two removals move it to 0.
                    for (dropIndex in 0 until lastCloseAll) {
                        val dropped = requests.removeAt(0)
                        // A deferred taken from a dropped yn3 (its b) or from an earlier close-all
                        // (its a) is wrapped in a0 and handed to the surviving close-all's a.M.
                        val deferred: qe0? = if (dropped is yn3) {
                            dropped.b
                        } else if (dropped is RequestCloseAll) {
                            dropped.a
                        } else {
                            null
                        }
                        if (deferred != null) {
                            closeAll.a.M(a0(29, deferred))
                        }
                        // A dropped fo3 has its a.a invoked with null.
                        if (dropped is fo3) {
                            dropped.a.a(null)
                        }
                    }
                }
                // Collect requests that a later request in the queue supersedes
                val duplicateIndices = LinkedHashSet<Int>()
                var index = 0
                // The loop walks elements, so index tracks the current element's position by hand
                // and is advanced to next at the bottom.
                for (request in requests) {
                    val next = index + 1
                    var conflict: Int? = null
                    if (request is fo3) {
                        // An fo3 covers its own camera id plus its ids in b, and a later yn3 for
                        // any of those ids marks this request as superseded.
                        val cameraId = request.a.a
                        val sharedIds = request.b
                        val cameraIds = fc0.H0(fc0.u0(w30(cameraId), sharedIds))
                        for (later in next until requests.size) {
                            val laterRequest = requests[later]
                            val contains: Boolean
                            if (laterRequest is yn3) {
                                contains = cameraIds.contains(w30(laterRequest.a))
                            } else if (laterRequest is fo3) {
                                val laterId = laterRequest.a.a
                                val laterIds = fc0.H0(fc0.u0(w30(laterId), laterRequest.b))
                                contains = cameraId == laterId || cameraIds != laterIds
                            } else {
                                contains = false
                            }
                            if (contains) {
                                conflict = later
                                break
                            }
                        }
                    } else if (request is yn3) {
                        // A yn3 is superseded only by a later yn3 with the same camera id a.
                        for (later in next until requests.size) {
                            val laterRequest = requests[later]
                            if (laterRequest is yn3 && laterRequest.a == request.a) {
                                conflict = later
                                break
                            }
                        }
                    }
                    // The inner loops stop at the first conflicting later request, and only the
                    // earlier request's index is recorded for removal.
                    if (conflict != null) {
                        val laterRequest = requests[conflict]
                        Objects.toString(request)
                        Objects.toString(laterRequest)
                        duplicateIndices.add(index)
                        // When one yn3 supersedes another, the earlier request is wrapped in ih3
                        // and passed to the later request's b.M.
                        if (request is yn3 && laterRequest is yn3) {
                            laterRequest.b.M(ih3(0, request))
                        }
                    }
                    index = next
                }
                val removed = ArrayList<k50>()
                for (number in fc0.x0(duplicateIndices) as List<Number>) {
                    // Indices were added in ascending order, and each removal shifts later
                    // elements left by one. Subtracting removed.size corrects for that: for
                    // duplicates {1, 3}, index 1 is removed first, then index 3 - 1 = 2, which is
                    // the old element 3.
                    removed.add(requests.removeAt(number.toInt() - removed.size))
                }
                val size = removed.size
                // position was declared earlier but is first advanced here, so it starts at 0.
                // Every request pruned this way is removed from the list before any fo3 among them
                // has a.a invoked with null.
                while (position < size) {
                    val request = removed[position]
                    position++
                    if (request is fo3) {
                        request.a.a(null)
                    }
                }
                return Unit
            }
            4 -> {
                val query = argument as String
                (V as MainViewModel).searchAll(query)
                return Unit
            }
            5 -> {
                val query = argument as String
                val viewModel = V as MainViewModel
                val state = viewModel.uiState
                val playlist: PlaylistEntity? = state.value.activePlaylist
                // Without an active playlist nothing happens, and the query is not stored either.
                if (playlist != null) {
                    val id = playlist.id
                    viewModel.refreshTimeoutSec = 240
                    var current: SelsaRaUiState
                    var updated: SelsaRaUiState
                    // Retries copy and compareAndSet until no other writer changed uiState in
                    // between, so concurrent changes to other fields are not overwritten.
                    do {
                        current = state.value
                        updated = current.copy(seriesSearchQuery = query)
                    } while (!state.compareAndSet(current, updated))
                    // Reads state.value again after the update, so it uses the series category
                    // selected at that moment.
                    viewModel.resolveFallbackStreamUrl(id, state.value.selectedSeriesCategoryId, query)
                }
                return Unit
            }
            6 -> {
                val amount = (argument as Number).toInt()
                val viewModel = V as MainViewModel
                // Passes a PreferenceUpdateAction built with variant 2 to n63.K. Kind 10 builds
                // the identical action.
                n63.K(
                    n63.H(viewModel),
                    null,
                    null,
                    PreferenceUpdateAction(
                        viewModel,
                        amount,
                        null,
                        2
                    ),
                    3
                )
                return Unit
            }
            7 -> {
                val enabled = argument as Boolean
                val viewModel = V as MainViewModel
                // Kinds 7, 8 and 9 differ only in the MediaToggleAction variant they pass: 0, 3
                // and 1.
                n63.K(
                    n63.H(viewModel),
                    null,
                    null,
                    MediaToggleAction(
                        viewModel,
                        enabled,
                        null,
                        0
                    ),
                    3
                )
                return Unit
            }
            8 -> {
                val enabled = argument as Boolean
                val viewModel = V as MainViewModel
                n63.K(
                    n63.H(viewModel),
                    null,
                    null,
                    MediaToggleAction(
                        viewModel,
                        enabled,
                        null,
                        3
                    ),
                    3
                )
                return Unit
            }
            9 -> {
                val enabled = argument as Boolean
                val viewModel = V as MainViewModel
                n63.K(
                    n63.H(viewModel),
                    null,
                    null,
                    MediaToggleAction(
                        viewModel,
                        enabled,
                        null,
                        1
                    ),
                    3
                )
                return Unit
            }
            10 -> {
                val amount = (argument as Number).toInt()
                val viewModel = V as MainViewModel
                n63.K(
                    n63.H(viewModel),
                    null,
                    null,
                    PreferenceUpdateAction(
                        viewModel,
                        amount,
                        null,
                        2
                    ),
                    3
                )
                return Unit
            }
            11 -> {
                val offset = (argument as j03).a
                val screen = V as StateHolderScreen
                // The result of x22.h0 for the screen and xi4.a is cast to wi4. When it is null,
                // the tap offset is ignored.
                val handler = x22.h0(screen, xi4.a) as wi4?
                if (handler != null) {
                    val callback = qi4(screen, offset)
                    // The task s gets the screen, the offset, the handler and a qi4 callback built
                    // from the same offset, and is passed to n63.K together with the screen's
                    // t0().
                    n63.K(screen.t0(), null, null, s(screen, offset, handler, callback, null), 3)
                }
                return Unit
            }
            12 -> {
                val callback = argument as Function1<*, *>
                (V as ActionBinding).b.a(callback)
                return Unit
            }
            13 -> {
                // Unlike the other branches, this one returns a Boolean: true when the key became
                // committed text, or ran a command that left its consumed flag set.
                val keyEvent: KeyEvent = (argument as KeyWrapper).a
                val router = V as KeyRouter
                val selectionState = router.f
                val editable = router.d
                val action = keyEvent.action
                var handled = true
                val textCommand: ae0?
                if (action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyState = router.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Remember the accent and combine it with the next key
                        deadKeyState.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        // A dead key types nothing yet, so no text command is built.
                        codePoint = null
                    } else {
                        // A pending accent is cleared on the next key either way. getDeadChar
                        // returns 0 when the pair has no combined form, and then the plain key is
                        // typed and the accent is dropped.
                        val pendingAccent = deadKeyState.a
                        if (pendingAccent != null) {
                            deadKeyState.a = null
                            val deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            val combined: Int? = if (deadChar == 0) null else deadChar
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for code points above U+FFFF, so
                        // the text may hold two chars.
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        // A new cursor position of 1 places the cursor just after the committed
                        // text.
                        textCommand = ae0(text, 1)
                    } else {
                        textCommand = null
                    }
                } else {
                    textCommand = null
                }
                if (textCommand != null) {
                    // In a non-editable field, printable keys are reported as unhandled instead of
                    // being committed.
                    if (editable) {
                        router.a(vl2.D(textCommand))
                        selectionState.a = null
                    } else {
                        handled = false
                    }
                } else if (y62.C(keyEvent) == 2) {
                    val command = router.j.i(keyEvent)
                    // A command whose U is set runs only when the field is editable; other
                    // commands also run on read-only text.
                    if (command != null && (!command.U || editable)) {
                        // consumed starts true and the command action may clear it, so its final U
                        // becomes the return value.
                        val consumed = bm3(0)
                        consumed.U = true
                        val commandAction = j5(command, router, consumed, 23)
                        val currentValue = router.c
                        val context = zj4(currentValue, router.g, router.a.d(), selectionState)
                        commandAction.invoke(context)
                        // router.k gets a rebuilt value only when rl4.b finds context.f different
                        // from currentValue.b, or context.g differs from currentValue.a. A command
                        // that changes neither emits nothing.
                        if (!rl4.b(context.f, currentValue.b) || context.g != currentValue.a) {
                            router.k.invoke(uk4.a(currentValue, context.g, context.f, 4))
                        }
                        val tracker = router.h
                        // router.h may be null; when present, its e flag is set after every
                        // command that ran.
                        if (tracker != null) {
                            tracker.e = true
                        }
                        handled = consumed.U
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            14 -> {
                val query = argument as String
                (V as MainViewModel).installDownloadedUpdate(query)
                return Unit
            }
            15 -> {
                val entity = argument as MediaCategoryEntity
                (V as MainViewModel).openCategoryLongPressMenu(entity)
                return Unit
            }
        }
        // Reached for any kind outside 0 to 15. It mirrors kind 5 but sets movieLimit, writes
        // vodSearchQuery and calls loadStream with the selected VOD category.
        val query = argument as String
        val viewModel = V as MainViewModel
        val state = viewModel.uiState
        val playlist: PlaylistEntity? = state.value.activePlaylist
        if (playlist != null) {
            val id = playlist.id
            viewModel.movieLimit = 240
            var current: SelsaRaUiState
            var updated: SelsaRaUiState
            do {
                current = state.value
                updated = current.copy(vodSearchQuery = query)
            } while (!state.compareAndSet(current, updated))
            viewModel.loadStream(id, state.value.selectedVodCategoryId, query)
        }
        return Unit
    }

}
