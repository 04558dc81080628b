/*
 * One-argument function whose kind picks how the argument is handled. Kinds 0 to 3 pass a lazy
 * list scope, the focused flag of a focus state, or layout coordinates to block and return Unit.
 * Kind 4 creates a snapshot through block and records its id in shared state, and any other kind
 * passes a Long through and returns block's result. Kinds 1 and 2 behave the same.
 */
package app.core;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Function1 block;

    public DispatchFunction(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                Function1 content = this.block;
                LazyListScope scope = (LazyListScope) o;
                ComposeSupport.checkParameterNotNull(scope, "$this$LazyColumn");
                content.invoke(scope);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onFocus = this.block;
                FocusState focusState = (FocusState) o;
                ComposeSupport.checkParameterNotNull(focusState, "it");
                // block receives the boxed focused flag, not the FocusState itself.
                onFocus.invoke(((FocusState) focusState).isFocused());
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onFocus = this.block;
                FocusState focusState = (FocusState) o;
                ComposeSupport.checkParameterNotNull(focusState, "it");
                onFocus.invoke(((FocusState) focusState).isFocused());
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onPositioned = this.block;
                LayoutCoordinates coords = (LayoutCoordinates) o;
                ComposeSupport.checkParameterNotNull(coords, "coords");
                onPositioned.invoke(coords);
                return Unit.INSTANCE;
            }
            case 4: {
                Snapshot snapshot = (Snapshot) this.block.invoke((SnapshotIdSet) o);
                // The shared id set is replaced under CoroutineScopeHolder.lock, so concurrent
                // callers cannot lose an id between reading and writing current; the snapshot is
                // returned to the caller unchanged.
                synchronized (CoroutineScopeHolder.lock) {
                    CoroutineScopeHolder.current = CoroutineScopeHolder.current.plus(snapshot.getId());
                }
                return snapshot;
            }
            default: {
                Function1 onValue = this.block;
                Long l = (Long) o;
                // The unboxing call's result is unused; on a null argument it throws
                // NullPointerException before block runs.
                l.longValue();
                return onValue.invoke(l);
            }
        }
    }
}
