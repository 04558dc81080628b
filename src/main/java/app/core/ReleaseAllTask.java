/*
 * Runs one of three cleanup jobs on a MultiViewController's four player slots as a coroutine body,
 * chosen by lastDraggedKey. Mode 0 marks the controller frozen, releases every slot, publishes the
 * player list and then cancels the controller's scope. Mode 1 only pauses the players that exist.
 * Any other mode releases and publishes without freezing or cancelling. create copies the mode
 * into a new instance, and invoke runs that instance immediately, because no branch suspends.
 */
package app.core;

import androidx.media3.common.Player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ReleaseAllTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiViewController entity;
    /**
     * Selects the job: 0 shuts down, 1 pauses, and any other value releases only.
     */
    public final int lastDraggedKey;

    public ReleaseAllTask(Continuation continuation, MultiViewController holder, int i) {
        super(2, continuation);
        this.lastDraggedKey = i;
        this.entity = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.lastDraggedKey) {
            case 0:
                return new ReleaseAllTask(continuation, this.entity, 0);
            case 1:
                return new ReleaseAllTask(continuation, this.entity, 1);
            default:
                return new ReleaseAllTask(continuation, this.entity, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The three branches do the same thing. The result of invokeSuspend is discarded and Unit
        // is returned, which holds here because no branch suspends.
        switch (this.lastDraggedKey) {
            case 0:
                ReleaseAllTask task = (ReleaseAllTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 1:
                ReleaseAllTask task2 = (ReleaseAllTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                task2.invokeSuspend(unit2);
                return unit2;
            default:
                ReleaseAllTask task3 = (ReleaseAllTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                task3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        int i2 = 0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MultiViewController multiViewController = this.entity;
        switch (this.lastDraggedKey) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // frozen is set before any release, so it is already true while slots are released
                // and published.
                multiViewController.frozen = true;
                // Slots 0 to 3 are released by index, which assumes the controller has at least
                // four slots.
                while (i < 4) {
                    MultiViewController.releasePlayer(multiViewController, i);
                    i++;
                }
                MultiViewController.publishPlayers(multiViewController);
                // The scope is cancelled only after releasing and publishing, so those calls have
                // already run when it ends.
                CoroutineScopeKt.cancel(multiViewController.scope, null);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                while (i2 < 4) {
                    Player player = multiViewController.players[i2];
                    // Empty slots are skipped, so pausing works with any mix of filled and empty
                    // slots.
                    if (player != null) {
                        player.pause();
                    }
                    i2++;
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                while (i2 < 4) {
                    MultiViewController.releasePlayer(multiViewController, i2);
                    i2++;
                }
                MultiViewController.publishPlayers(multiViewController);
                return unit;
        }
    }
}
