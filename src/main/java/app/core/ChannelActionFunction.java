/*
 * Adapts several two-argument callbacks to Kotlin's Function2 through one class, with caseId
 * choosing what invoke does on the bound receiver. Cases 0, 5 and 6 pass a channel and a program
 * to the view model's alarm toggle. Cases 1 and 2 react to focus changes on node receivers. Case 3
 * picks one change from a list, applies it to a controller and may suspend. Case 4 computes a flag
 * for a serialization element. Case 7 and any other value run a function in a scope and return its
 * result.
 */
package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.focus.FocusState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ChannelActionFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Selects the branch in invoke; set once by either constructor and never changed.
     */
    public final int caseId;

    /**
     * Arity, bound receiver, owner class, name, signature and flags go to FunctionReferenceImpl;
     * i4 becomes caseId.
     */
    public ChannelActionFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2);
        this.caseId = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                LiveChannelEntity p0 = (LiveChannelEntity) obj;
                EpgProgramEntity p1 = (EpgProgramEntity) obj2;
                ComposeSupport.checkParameterNotNull(p0, "p0");
                ComposeSupport.checkParameterNotNull(p1, "p1");
                ((MainViewModel) this.receiver).toggleProgramAlarm(p0, p1);
                return UnitValue.INSTANCE;
            case 1:
                FocusState previous = (FocusState) obj;
                FocusState newFocus = (FocusState) obj2;
                FocusPinNode focusController = (FocusPinNode) this.receiver;
                // Nothing happens while the node is disabled or when the old and new states agree
                // on isFocused, so focus events with no real change leave handle as it is.
                if (focusController.enabled) {
                    boolean isFocused = newFocus.isFocused();
                    if (isFocused != previous.isFocused()) {
                        Releasable releasable = null;
                        if (isFocused) {
                            // valueRef is read right after observeReads returns; a non-null
                            // Releasable found there is attached and kept in handle, otherwise
                            // handle is set to null.
                            Ref.ObjectRef valueRef = new Ref.ObjectRef();
                            NodeReads.observeReads(focusController, new FocusEventLambda(valueRef, focusController, 4));
                            Releasable registered = (Releasable) valueRef.element;
                            if (registered != null) {
                                registered.attach();
                                releasable = registered;
                            }
                            focusController.handle = releasable;
                        } else {
                            // Losing focus detaches the stored Releasable, if any, and clears
                            // handle, so a later gain starts fresh.
                            Releasable releasable2 = focusController.handle;
                            if (releasable2 != null) {
                                releasable2.detach();
                            }
                            focusController.handle = null;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                FocusState previous2 = (FocusState) obj;
                FocusState newFocus2 = (FocusState) obj2;
                FocusableInteractionNode legalScreenContent = (FocusableInteractionNode) this.receiver;
                if (legalScreenContent.enabled) {
                    boolean isFocused2 = newFocus2.isFocused();
                    if (isFocused2 != previous2.isFocused()) {
                        // The listener, if set, hears the new focus value before any other work in
                        // this branch.
                        OneArgFunction function1 = legalScreenContent.onStateChanged;
                        if (function1 != null) {
                            function1.invoke(Boolean.valueOf(isFocused2));
                        }
                        if (isFocused2) {
                            // On gain the node starts a BringIntoViewJob in its own coroutine
                            // scope, then takes a Releasable the way case 1 does but stores it in
                            // lifecycle.
                            CoroutineLauncher.launch(legalScreenContent.getScope(), null, null, new BringIntoViewJob(legalScreenContent), 3);
                            Ref.ObjectRef valueRef2 = new Ref.ObjectRef();
                            NodeReads.observeReads(legalScreenContent, new FocusEventLambda(valueRef2, legalScreenContent, 17));
                            Releasable releasable3 = (Releasable) valueRef2.element;
                            if (releasable3 != null) {
                                releasable3.attach();
                            }
                            legalScreenContent.lifecycle = (Releasable) valueRef2.element;
                            Router router = legalScreenContent.router;
                            // On gain, updateState runs only when a router exists and its applier
                            // is enabled; on loss it runs every time, after lifecycle is cleared.
                            if (router != null && router.getApplier().enabled) {
                                legalScreenContent.updateState();
                            }
                        } else {
                            Releasable releasable4 = legalScreenContent.lifecycle;
                            if (releasable4 != null) {
                                releasable4.detach();
                            }
                            legalScreenContent.lifecycle = null;
                            legalScreenContent.updateState();
                        }
                        // The refresh runs for every real focus change, gain or loss.
                        ViewRefresher.refresh(legalScreenContent);
                        MutableInteractionSource viewTarget = legalScreenContent.target;
                        if (viewTarget != null) {
                            if (isFocused2) {
                                // A Focus sent earlier is closed with a matching Unfocus before a
                                // new Focus is sent, so at most one Focus from this node is open
                                // on the interaction source; pendingStep remembers it.
                                FocusInteraction.Focus step = legalScreenContent.pendingStep;
                                if (step != null) {
                                    legalScreenContent.schedule(viewTarget, new FocusInteraction.Unfocus(step));
                                    legalScreenContent.pendingStep = null;
                                }
                                FocusInteraction.Focus step2 = new FocusInteraction.Focus();
                                legalScreenContent.schedule(viewTarget, step2);
                                legalScreenContent.pendingStep = step2;
                            } else {
                                // Losing focus closes the open Focus, if any, and forgets it.
                                FocusInteraction.Focus step3 = legalScreenContent.pendingStep;
                                if (step3 != null) {
                                    legalScreenContent.schedule(viewTarget, new FocusInteraction.Unfocus(step3));
                                    legalScreenContent.pendingStep = null;
                                }
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 3:
                // The receiver must be an ActionController and obj a mutable list of changes; obj2
                // is the continuation used if the chosen change has to suspend.
                List<? extends Change> changes = (List) obj;
                ActionController controller = (ActionController) this.receiver;
                controller.getClass();
                ActionKind actionKind = ActionKind.CANCEL;
                ActionKind actionKind2 = ActionKind.SKIP;
                // obj3 stays Unit unless a suspending helper returns the COROUTINE_SUSPENDED
                // marker, which is then handed back so the caller suspends.
                Object obj3 = UnitValue.INSTANCE;
                ActionKind actionKind3 = ActionKind.AWAIT;
                ActionKind actionKind4 = ActionKind.RELEASE;
                int targetIndex;
                selection:
                {
                    // A single change is handled directly. An empty list falls through every
                    // search to index 0, so get(0) below throws; callers must pass at least one
                    // change.
                    if (changes.size() != 1) {
                        // The newest control change wins; otherwise the newest suspend change
                        int suspendIndex = -1;
                        for (targetIndex = changes.size() - 1; targetIndex >= 0; targetIndex--) {
                            Change change = changes.get(targetIndex);
                            if (ComposeSupport.areEqual(change, actionKind) || ComposeSupport.areEqual(change, actionKind2) || ComposeSupport.areEqual(change, actionKind4) || ComposeSupport.areEqual(change, actionKind3)) {
                                break selection;
                            }
                            // Because the scan runs from the end, the first SuspendChange seen is
                            // the newest, and later matches no longer overwrite suspendIndex.
                            if ((change instanceof SuspendChange) && suspendIndex < 0) {
                                suspendIndex = targetIndex;
                            }
                        }
                        targetIndex = suspendIndex;
                        if (targetIndex < 0) {
                            // Scan the leading run of map, list and load changes
                            int size2 = changes.size();
                            // Example: [Load, Map, Load, List, Add] stops at Add with mapIndex 1
                            // and listIndex 3, so the map change at index 1 is chosen ahead of the
                            // list.
                            int mapIndex = -1;
                            int listIndex = -1;
                            for (int i4 = 0; i4 < size2; i4++) {
                                Change change2 = changes.get(i4);
                                if (change2 instanceof MapChange) {
                                    mapIndex = i4;
                                } else if (change2 instanceof ListChange) {
                                    listIndex = i4;
                                } else if (!(change2 instanceof LoadChange)) {
                                    break;
                                }
                            }
                            if (mapIndex >= 0) {
                                targetIndex = mapIndex;
                                break selection;
                            }
                            if (listIndex >= 0) {
                                targetIndex = listIndex;
                                break selection;
                            }
                            // Add and Remove changes are only picked while a pending action exists
                            // and the policy allows it; the earliest such change wins.
                            if (controller.pending != null && controller.policy.isAllowed()) {
                                int size3 = changes.size();
                                for (targetIndex = 0; targetIndex < size3; targetIndex++) {
                                    Change candidate = changes.get(targetIndex);
                                    if (candidate instanceof AddChange || candidate instanceof RemoveChange) {
                                        break selection;
                                    }
                                }
                            }
                            // The last choice is the end of the leading run of LoadChanges, so
                            // [Load, Load, Add] gives 1, or index 0 when the list does not start
                            // with a load.
                            targetIndex = -1;
                            int size4 = changes.size();
                            for (int i5 = 0; i5 < size4 && changes.get(i5) instanceof LoadChange; i5++) {
                                targetIndex = i5;
                            }
                            if (targetIndex < 0) {
                                targetIndex = 0;
                            }
                        }
                    } else {
                        targetIndex = 0;
                    }
                }
                Change change3 = changes.get(targetIndex);
                // SKIP is simply dropped from the list with no other effect.
                if (ComposeSupport.areEqual(change3, actionKind2)) {
                    changes.remove(targetIndex);
                } else if (ComposeSupport.areEqual(change3, actionKind3)) {
                    // AWAIT leaves the list to awaitAction, which gets the continuation and may
                    // suspend.
                    Object awaited = controller.awaitAction(changes, (Continuation) obj2);
                    if (awaited == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        obj3 = awaited;
                    }
                } else if (ComposeSupport.areEqual(change3, actionKind)) {
                    // CANCEL cancels any running work, clears pending and removes itself, then
                    // purges the older entries it overrides.
                    Cancellable cancellable = controller.cancellable;
                    if (cancellable != null) {
                        cancellable.cancel();
                    }
                    controller.pending = null;
                    changes.remove(targetIndex);
                    int i5 = 0;
                    // Each removal before targetIndex shifts later entries left, so targetIndex
                    // drops by one to keep bounding the older part. Example: [Load, Add, Map,
                    // CANCEL] leaves [Map], with clearCurrent(null) called once for the Add.
                    while (i5 < targetIndex) {
                        Change change4 = changes.get(i5);
                        if (ComposeSupport.areEqual(change4, actionKind4) || ComposeSupport.areEqual(change4, actionKind) || (change4 instanceof LoadChange) || (change4 instanceof RemoveChange)) {
                            changes.remove(i5);
                            targetIndex--;
                        } else if (change4 instanceof AddChange) {
                            controller.clearCurrent(null);
                            changes.remove(i5);
                            targetIndex--;
                        } else {
                            i5++;
                        }
                    }
                } else if (ComposeSupport.areEqual(change3, actionKind4)) {
                    Cancellable cancellable2 = controller.cancellable;
                    if (cancellable2 != null) {
                        // RELEASE drains the holder's delegate while holding its lock instead of
                        // cancelling; the cancellable's holder must be a SyncHolder or the cast
                        // fails.
                        SyncHolder syncHolder = (SyncHolder) cancellable2.holder;
                        synchronized (syncHolder.lock) {
                            syncHolder.toString();
                            syncHolder.delegate.drain();
                        }
                    }
                    controller.pending = null;
                    changes.remove(targetIndex);
                    int i6 = 0;
                    while (i6 < targetIndex) {
                        Change change5 = changes.get(i6);
                        // Only older RELEASE and Load entries are purged here; older CANCEL, Add
                        // and Remove entries stay, unlike in the CANCEL branch.
                        if (ComposeSupport.areEqual(change5, actionKind4) || (change5 instanceof LoadChange)) {
                            changes.remove(i6);
                            targetIndex--;
                        } else {
                            i6++;
                        }
                    }
                } else if (change3 instanceof SuspendChange) {
                    // The SuspendChange and its index go to handleSuspend together with the list,
                    // and the call may suspend.
                    Object handled = controller.handleSuspend(changes, targetIndex, (SuspendChange) change3, (Continuation) obj2);
                    if (handled == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        obj3 = handled;
                    }
                } else if (change3 instanceof AddChange) {
                    // Unlike the map and list branches, nothing is removed here for Add, Remove
                    // and Load; the list and index go to the helper.
                    controller.applyAdd(changes, targetIndex, (AddChange) change3, true);
                } else if (change3 instanceof RemoveChange) {
                    controller.applyRemove(changes, targetIndex, (RemoveChange) change3);
                } else if (change3 instanceof MapChange) {
                    MapChange mapChange = (MapChange) change3;
                    // The change's key and entries are stored as given. mergedMap collects the
                    // entries and then the existing mapState into one map, or is mapState itself
                    // when the change brings no entries.
                    Map map = controller.mapState;
                    controller.mapKey = mapChange.key;
                    Map map2 = mapChange.entries;
                    controller.mapEntries = map2;
                    if (!map2.isEmpty()) {
                        MapCollector mapCollector = new MapCollector();
                        mapCollector.putAll(map2);
                        mapCollector.putAll(map);
                        map = mapCollector.build();
                    }
                    controller.mergedMap = map;
                    changes.remove(targetIndex);
                    // Older MapChanges are superseded by this one and removed, with the same index
                    // adjustment as in the CANCEL branch.
                    int i7 = 0;
                    while (i7 < targetIndex) {
                        if (changes.get(i7) instanceof MapChange) {
                            changes.remove(i7);
                            targetIndex--;
                            continue;
                        }
                        i7++;
                    }
                    controller.notifyChanged();
                } else if (change3 instanceof ListChange) {
                    // The list state is rebuilt from listSource whatever the change holds, then
                    // wrapped read-only; older ListChanges are removed as redundant.
                    controller.listState = ListUtil.unmodifiable(ListUtil.combine(null, controller.listSource));
                    changes.remove(targetIndex);
                    int i8 = 0;
                    while (i8 < targetIndex) {
                        if (changes.get(i8) instanceof ListChange) {
                            changes.remove(i8);
                            targetIndex--;
                            continue;
                        }
                        i8++;
                    }
                    controller.notifyChanged();
                } else {
                    // Anything not matched above must be a LoadChange; any other change type
                    // throws IllegalStateFactory.
                    if (!(change3 instanceof LoadChange)) {
                        throw new IllegalStateFactory(0);
                    }
                    controller.applyLoad(changes, targetIndex, true);
                }
                return obj3;
            case 4:
                SerialDescriptor p02 = (SerialDescriptor) obj;
                int intValue = ((Number) obj2).intValue();
                ComposeSupport.checkParameterNotNull(p02, "p0");
                EncodeFlag encodeFlag = (EncodeFlag) this.receiver;
                encodeFlag.getClass();
                boolean z = false;
                // The result is true only for an element that is required yet has a nullable
                // descriptor, so a required nullable element at index 2 gives true. The value is
                // both stored in the receiver and returned.
                if (!p02.isElementOptional(intValue) && p02.getElementDescriptor(intValue).isNullable()) {
                    z = true;
                }
                encodeFlag.value = z;
                return Boolean.valueOf(z);
            case 5:
                LiveChannelEntity p03 = (LiveChannelEntity) obj;
                EpgProgramEntity p12 = (EpgProgramEntity) obj2;
                ComposeSupport.checkParameterNotNull(p03, "p0");
                ComposeSupport.checkParameterNotNull(p12, "p1");
                ((MainViewModel) this.receiver).toggleProgramAlarm(p03, p12);
                return UnitValue.INSTANCE;
            case 6:
                LiveChannelEntity p04 = (LiveChannelEntity) obj;
                EpgProgramEntity p13 = (EpgProgramEntity) obj2;
                ComposeSupport.checkParameterNotNull(p04, "p0");
                ComposeSupport.checkParameterNotNull(p13, "p1");
                ((MainViewModel) this.receiver).toggleProgramAlarm(p04, p13);
                return UnitValue.INSTANCE;
            case 7:
                // Case 7 and every unlisted caseId behave the same: they pass the continuation,
                // the function and the ScopeHolder receiver to runInScope and return its result.
                return ScopeRunner.runInScope((Continuation) obj2, (Function1) obj, (ScopeHolder) this.receiver);
            default:
                return ScopeRunner.runInScope((Continuation) obj2, (Function1) obj, (ScopeHolder) this.receiver);
        }
    }

    /**
     * Builds a bound reference of arity 2 on the given view model, with its reported name and JVM
     * signature; i becomes caseId.
     */
    public ChannelActionFunction(MainViewModel coroutineScopeProvider, int i) {
        super(2, coroutineScopeProvider, (Class<?>) MainViewModel.class, "toggleEpgProgramReminder", "toggleEpgProgramReminder(Lcom/selsara/app/data/model/LiveChannelEntity;Lcom/selsara/app/data/model/EpgProgramEntity;)V", 0);
        this.caseId = i;
    }
}
