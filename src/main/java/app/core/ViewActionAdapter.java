/*
 * Packs many zero-argument callbacks into one FunctionReference, and invoke() picks the action by
 * taskType. Most types call a MainViewModel method on the bound receiver. Types 4 to 9 first read
 * the long-press menu target and atomically replace the ui state with a copy. They then launch a
 * job, open a callback dialog or run a RequestCallback. Types 13, 14, 16 and 17 treat the receiver
 * as some other object, and the name strings the constructors pass never steer invoke().
 */
package app.core;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The bound receiver, owner, name and signature are held by FunctionReference, whose equality
 * compares them; invoke() reads only the receiver and taskType.
 */
public final class ViewActionAdapter extends FunctionReference implements Function0 {
    // Selects which action invoke() performs
    public final int taskType;

    /**
     * Passes arity, receiver, owner class, name, signature and flags straight to
     * FunctionReference; i2 is not stored.
     */
    public ViewActionAdapter(int arity, Object obj, Class cls, String name, String signature, int flags, int i2, int taskType) {
        super(arity, obj, cls, name, signature, flags);
        this.taskType = taskType;
    }

    /**
     * Bound with arity 0 and flags 0. For example i = 24 gives the name loadMoreLiveChannels and
     * the signature loadMoreLiveChannels()V, and invoke() case 24 calls that same method.
     */
    public ViewActionAdapter(MainViewModel coroutineScopeProvider, int i) {
        super(0, coroutineScopeProvider, MainViewModel.class, describeOpen(i)[0], describeOpen(i)[1], 0);
        this.taskType = i;
    }

    /**
     * The declared owner is MainViewModel whatever obj is. Name and signature come from
     * describeTarget.
     */
    public ViewActionAdapter(int i, Object obj) {
        // obj is cast in invoke() according to taskType, so it must match it: a View for 13, a
        // DataSource2 for 14, a FocusInvalidator for 16, a PendingStateSource for 17, and a
        // MainViewModel otherwise; a mismatch throws ClassCastException.
        super(0, obj, MainViewModel.class, describeTarget(i)[0], describeTarget(i)[1], 0);
        this.taskType = i;
    }

    @Override
    public final Object invoke() {
        // Returns Unit for every type except 13, 14 and 17, which return what the receiver
        // produced. Values with no case, negatives included, fall to default.
        switch (this.taskType) {
            // Types 0 and 1 run the same action.
            case 0:
                ((MainViewModel) ((MainViewModel) this.receiver)).resetPlaylistState();
                return Unit.INSTANCE;
            case 1:
                ((MainViewModel) ((MainViewModel) this.receiver)).resetPlaylistState();
                return Unit.INSTANCE;
            // Types 2, 3 and 10 all dismiss the long-press menu.
            case 2:
                ((MainViewModel) ((MainViewModel) this.receiver)).dismissLongPressMenu();
                return Unit.INSTANCE;
            case 3:
                ((MainViewModel) ((MainViewModel) this.receiver)).dismissLongPressMenu();
                return Unit.INSTANCE;
            // The menu target is read once, before the state update, so the launched job works on
            // that snapshot even though the state is replaced first.
            case 4: {
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.receiver);
                MutableStateFlow stateFlow = viewModel.uiState;
                LongPressMenuTarget target = ((SelsaRaUiState) stateFlow.getValue()).longPressMenuTarget;
                // With no target the state is left untouched and the call does nothing but return
                // Unit.
                if (target != null) {
                    Object value;
                    // compareAndSet loop: the new state is a copy of the value just read. If
                    // another writer changed the flow in between, the copy is rebuilt from the
                    // fresh value instead of overwriting that change.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, SelsaRaUiState.copy((SelsaRaUiState) value, false, null, null, null, false, null, null, null, null, 0, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0,
                            null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                            false, null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, false, null, null, null, null, null, false, null, false,
                            null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null,
                            null, null, -1, -1, -33, 2047)));
                    // Launched in the view model's scope. Types 4 and 6 differ only in the last
                    // MediaActionJob argument (1 here, 0 there); type 7 passes the view model
                    // first and 4.
                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null, new MediaActionJob(target, viewModel, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            // Unlike types 8 and 9, this one always opens the dialog, passing the target's
            // isLocked flag as it is, with RequestCallback variant 2.
            case 5: {
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.receiver);
                MutableStateFlow stateFlow = viewModel.uiState;
                LongPressMenuTarget target = ((SelsaRaUiState) stateFlow.getValue()).longPressMenuTarget;
                if (target != null) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, SelsaRaUiState.copy((SelsaRaUiState) value, false, null, null, null, false, null, null, null, null, 0, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0,
                            null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                            false, null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, false, null, null, null, null, null, false, null, false,
                            null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null,
                            null, null, -1, -1, -33, 2047)));
                    viewModel.showCallbackDialog(target.isLocked, target.title, new RequestCallback(viewModel, target, 2));
                }
                return Unit.INSTANCE;
            }
            // Same update as type 4, then launches MediaActionJob variant 0.
            case 6: {
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.receiver);
                MutableStateFlow stateFlow = viewModel.uiState;
                LongPressMenuTarget target = ((SelsaRaUiState) stateFlow.getValue()).longPressMenuTarget;
                if (target != null) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, SelsaRaUiState.copy((SelsaRaUiState) value, false, null, null, null, false, null, null, null, null, 0, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0,
                            null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                            false, null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, false, null, null, null, null, null, false, null, false,
                            null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null,
                            null, null, -1, -1, -33, 2047)));
                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null, new MediaActionJob(target, viewModel, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
            // Same update, but MediaActionJob takes the view model before the target here, with
            // variant 4.
            case 7: {
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.receiver);
                MutableStateFlow stateFlow = viewModel.uiState;
                LongPressMenuTarget target = ((SelsaRaUiState) stateFlow.getValue()).longPressMenuTarget;
                if (target != null) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, SelsaRaUiState.copy((SelsaRaUiState) value, false, null, null, null, false, null, null, null, null, 0, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0,
                            null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                            false, null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, false, null, null, null, null, null, false, null, false,
                            null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null,
                            null, null, -1, -1, -33, 2047)));
                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null, new MediaActionJob(viewModel, target, null, 4), 3);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.receiver);
                MutableStateFlow stateFlow = viewModel.uiState;
                LongPressMenuTarget target = ((SelsaRaUiState) stateFlow.getValue()).longPressMenuTarget;
                if (target != null) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, SelsaRaUiState.copy((SelsaRaUiState) value, false, null, null, null, false, null, null, null, null, 0, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0,
                            null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                            false, null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, false, null, null, null, null, null, false, null, false,
                            null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null,
                            null, null, -1, -1, -33, 2047)));
                    RequestCallback requestCallback = new RequestCallback(viewModel, target, 0);
                    // Locked targets go through the dialog, opened with true, before the callback
                    // can run; unlocked ones execute RequestCallback variant 0 at once.
                    if (target.isLocked) {
                        viewModel.showCallbackDialog(true, target.title, requestCallback);
                    } else {
                        requestCallback.execute();
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.receiver);
                MutableStateFlow stateFlow = viewModel.uiState;
                LongPressMenuTarget target = ((SelsaRaUiState) stateFlow.getValue()).longPressMenuTarget;
                if (target != null) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, SelsaRaUiState.copy((SelsaRaUiState) value, false, null, null, null, false, null, null, null, null, 0, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0,
                            null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                            false, null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null,
                            false, null, null, null, null, false, null, null, null, null, null, false, null, false,
                            null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null,
                            null, null, -1, -1, -33, 2047)));
                    RequestCallback requestCallback = new RequestCallback(viewModel, target, 1);
                    // Same lock gate as type 8, with RequestCallback variant 1.
                    if (target.isLocked) {
                        viewModel.showCallbackDialog(true, target.title, requestCallback);
                    } else {
                        requestCallback.execute();
                    }
                }
                return Unit.INSTANCE;
            }
            case 10:
                ((MainViewModel) ((MainViewModel) this.receiver)).dismissLongPressMenu();
                return Unit.INSTANCE;
            // Types 11 and 12 both clear the pending dialog.
            case 11:
                ((MainViewModel) ((MainViewModel) this.receiver)).clearPendingDialog();
                return Unit.INSTANCE;
            case 12:
                ((MainViewModel) ((MainViewModel) this.receiver)).clearPendingDialog();
                return Unit.INSTANCE;
            case 13: {
                final View targetView = (View) this.receiver;
                // setImportantForContentCapture exists from API 30, so older devices skip marking
                // the view.
                if (Build.VERSION.SDK_INT >= 30) {
                    targetView.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                }
                ContentCaptureSessionCompat captureWrapper;
                // Below API 29 there is no content capture session to read, so null is returned.
                // On API 29 the session is read without the importance flag having been set.
                if (Build.VERSION.SDK_INT < 29) {
                    captureWrapper = null;
                } else {
                    ContentCaptureSession session = targetView.getContentCaptureSession();
                    // A null session also yields null, so callers must handle a null result on
                    // every API level.
                    captureWrapper = session != null ? ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, targetView) : null;
                }
                return captureWrapper;
            }
            // Returns the receiver's fetch() result directly rather than Unit.
            case 14:
                return ((DataSource2) this.receiver).fetch();
            // Types 15, 24 and 25 all load more live channels.
            case 15:
                ((MainViewModel) ((MainViewModel) this.receiver)).loadMoreLiveChannels();
                return Unit.INSTANCE;
            // One focus invalidation pass: refresh of the active target, ancestor notifications,
            // an inactive sweep, then a reset of both node sets and the scheduled flag. When the
            // active target exists but is detached, no listener is notified, yet both sets are
            // still cleared.
            case 16: {
                FocusInvalidator invalidator = (FocusInvalidator) this.receiver;
                NodeSet targetNodes = invalidator.targetNodes;
                NodeSet eventNodes = invalidator.eventNodes;
                FocusController focusController = invalidator.focusController;
                FocusTarget activeTarget = focusController.getActiveTarget();
                if (activeTarget == null) {
                    // Without an active target every pending event node becomes inactive
                    Object[] elements = eventNodes.elements;
                    // eventNodes is scanned in groups of eight slots, where each metadata long
                    // holds one control byte per slot, lowest byte first.
                    long[] metadata = eventNodes.metadata;
                    // metadata.length - 2 is the last group scanned; a metadata array of length 1
                    // gives -1 and the whole scan is skipped.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Groups that match the mask test are passed over without reading
                            // their slots; any other group is read byte by byte.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Each group before the last checks 8 slots and the last checks 7.
                                // With lastGroup = 2, group 0 gives ~(-2) >>> 31 = 0, so 8; group
                                // 2 gives ~0 >>> 31 = 1, so 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 marks an occupied slot, whose
                                    // element sits at index group * 8 + slot; for example group 1,
                                    // slot 3 is index 11.
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(FocusStateImpl.Inactive);
                                    }
                                    // Brings the next slot's control byte into the low eight bits.
                                    slots >>= 8;
                                }
                                // Fewer than 8 slots happens only on the last group, so the scan
                                // ends there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // Also ends the scan when the last group was passed over by the mask
                            // test.
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.attached) {
                    // The active target is refreshed only if it was itself queued in targetNodes.
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    // State is read after the refresh, so listeners receive the updated value.
                    FocusState state = activeTarget.getFocusState();
                    // Precondition for the ancestor walk: the target's node must be attached, or
                    // the pass throws before any listener is notified.
                    if (!activeTarget.node.attached) {
                        throw new IllegalStateException("visitAncestors called on an unattached node");
                    }
                    UiNode current = activeTarget.node;
                    LayoutElement layout = activeTarget.requireLayoutElement();
                    // Starts at zero for each pass and only grows during the walk.
                    int focusTargetCount = 0;
                    // Walk up the ancestors, notifying event nodes of the new state
                    while (layout != null) {
                        // A layout whose head's childKindSet has neither the 0x1000 nor the 0x400
                        // bit (0x1400 = 0x1000 | 0x400) is passed without walking its nodes.
                        if ((((UiNode) layout.nodes.head).childKindSet & 0x1400) != 0) {
                            // Follows parent links from current: the target's own node on the
                            // first layout, then the tail of each parent layout's node list.
                            for (; current != null; current = current.parent) {
                                int kindSet = current.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        focusTargetCount++;
                                    }
                                    if (current instanceof FocusEventListener && eventNodes.contains(current)) {
                                        // With a count of 0 or 1 the listener gets the target's
                                        // state; from 2 on it gets ActiveParent. The count is
                                        // raised before this check, so a listener carrying bit
                                        // 0x400 is judged with itself counted.
                                        if (focusTargetCount <= 1) {
                                            ((FocusEventListener) current).onFocusEvent(state);
                                        } else {
                                            ((FocusEventListener) current).onFocusEvent(FocusStateImpl.ActiveParent);
                                        }
                                        // Removing the listener stops a second notification and
                                        // keeps it out of the inactive sweep that follows.
                                        eventNodes.remove(current);
                                    }
                                }
                            }
                        }
                        // Moves up one layout; when there is none, the outer loop ends.
                        layout = layout.getParent();
                        if (layout != null) {
                            NodeList nodes = layout.nodes;
                            if (nodes != null) {
                                current = (TailNode) nodes.tail;
                                continue;
                            }
                        }
                        // Reached when there is no parent layout or its node list is null, so the
                        // inner walk has no node to start from.
                        current = null;
                    }
                    // Event nodes not reached above become inactive
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    // Same group scan as above, now covering only listeners the ancestor walk did
                    // not reach and remove.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(FocusStateImpl.Inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Checked after all notifications: focus is cleared when no target is active or
                // the root target reports Inactive.
                if (focusController.getActiveTarget() == null || focusController.rootTarget.getFocusState() == FocusStateImpl.Inactive) {
                    focusController.clearFocus();
                }
                // Both sets are emptied and scheduled is reset on every path through this case, so
                // the next pass starts from empty sets.
                targetNodes.clear();
                eventNodes.clear();
                invalidator.scheduled = false;
                return Unit.INSTANCE;
            }
            case 17:
                // Returns the receiver's wrapPending() result rather than Unit.
                return ((PendingStateSource) this.receiver).wrapPending();
            case 18:
                ((MainViewModel) ((MainViewModel) this.receiver)).clearErrorState();
                return Unit.INSTANCE;
            // Types 18 and 20 clear the error state; types 19 and 21 clear the session unlock.
            case 19:
                ((MainViewModel) ((MainViewModel) this.receiver)).clearSessionUnlock();
                return Unit.INSTANCE;
            case 20:
                ((MainViewModel) ((MainViewModel) this.receiver)).clearErrorState();
                return Unit.INSTANCE;
            case 21:
                ((MainViewModel) ((MainViewModel) this.receiver)).clearSessionUnlock();
                return Unit.INSTANCE;
            case 22:
                ((MainViewModel) ((MainViewModel) this.receiver)).refreshHomeLiveHub();
                return Unit.INSTANCE;
            case 23:
                ((MainViewModel) ((MainViewModel) this.receiver)).reloadEpg();
                return Unit.INSTANCE;
            case 24:
                ((MainViewModel) ((MainViewModel) this.receiver)).loadMoreLiveChannels();
                return Unit.INSTANCE;
            case 25:
                ((MainViewModel) ((MainViewModel) this.receiver)).loadMoreLiveChannels();
                return Unit.INSTANCE;
            case 26:
                ((MainViewModel) ((MainViewModel) this.receiver)).openMobileCastModal();
                return Unit.INSTANCE;
            case 27:
                ((MainViewModel) this.receiver).openUpdateDialog();
                return Unit.INSTANCE;
            // Types 26, 28 and any unlisted value open the mobile cast modal.
            case 28:
                ((MainViewModel) this.receiver).openMobileCastModal();
                return Unit.INSTANCE;
            default:
                ((MainViewModel) this.receiver).openMobileCastModal();
                return Unit.INSTANCE;
        }
    }

    // Name and signature of the referenced function for the (provider, type) constructor
    private static String[] describeOpen(int i) {
        // Supplies only the name and signature; the owner class comes from the constructor. Values
        // other than 24, 25 and 26 all get openUpdateDialog, for example 27.
        switch (i) {
            case 24:
                return new String[]{"loadMoreLiveChannels", "loadMoreLiveChannels()V"};
            case 25:
                return new String[]{"loadMoreLiveChannels", "loadMoreLiveChannels()V"};
            case 26:
                return new String[]{"openMobileCastModal", "openMobileCastModal()V"};
            default:
                return new String[]{"openUpdateDialog", "openUpdateDialog()V"};
        }
    }

    // Name and signature of the referenced function for the (type, receiver) constructor
    private static String[] describeTarget(int i) {
        // Values 5 to 10 each get their own name; every other value, for example 4, gets
        // toggleTargetFavorite.
        switch (i) {
            case 5:
                return new String[]{"downloadTargetMedia", "downloadTargetMedia()V"};
            case 6:
                return new String[]{"removeTargetFromContinueWatching", "removeTargetFromContinueWatching()V"};
            case 7:
                return new String[]{"toggleTargetPinToHome", "toggleTargetPinToHome()V"};
            case 8:
                return new String[]{"toggleTargetLock", "toggleTargetLock()V"};
            case 9:
                return new String[]{"toggleTargetHide", "toggleTargetHide()V"};
            case 10:
                return new String[]{"dismissLongPressMenu", "dismissLongPressMenu()V"};
            default:
                return new String[]{"toggleTargetFavorite", "toggleTargetFavorite()V"};
        }
    }
}
