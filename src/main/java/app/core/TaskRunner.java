/*
 * Runnable that performs one of several small deferred jobs chosen by taskType, with target and
 * payload reinterpreted per job. The jobs deliver a finished future to a callback, store a value
 * in a view holder, invoke an activity stop method by reflection, forward a listenable future to a
 * task's listener, start queued item change animations, drain a serial task queue, or cancel a
 * continuation. payload is mutable because the queue-draining job replaces it with each next task.
 */
package app.core;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunner implements Runnable {
    public final int taskType;
    public final Object target;
    public Object payload;

    /**
     * The boolean is not stored and has no effect.
     */
    public TaskRunner(int type, Object target, Object arg, boolean generated) {
        this.taskType = type;
        this.target = target;
        this.payload = arg;
    }

    public TaskRunner(Object arg1, Object t, int type) {
        this.taskType = type;
        this.payload = arg1;
        this.target = t;
    }

    @Override
    public void run() {
        // i2 serves as the item index in the animation job and as the run count in the queue job.
        int i = this.taskType;
        int i2 = 0;
        switch (i) {
            case 0:
                FutureCallback fCall = (FutureCallback) this.target;
                Future future = (Future) this.payload;
                Object value;
                try {
                    // The future must already be done. An ExecutionException reports its cause, or
                    // itself when it has none; runtime exceptions and errors are reported as they
                    // are. onSuccess runs outside the try, so an exception it throws is not turned
                    // into onFailure.
                    value = FutureUtils.getDone(future);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        fCall.onFailure(e);
                        return;
                    } else {
                        fCall.onFailure(cause);
                        return;
                    }
                } catch (RuntimeException | Error e2) {
                    fCall.onFailure(e2);
                    return;
                }
                fCall.onSuccess(value);
                return;
            case 1:
                ((ViewHolderData) this.payload).value = this.target;
                return;
            case 2:
                Object obj = this.target;
                Object obj2 = this.payload;
                try {
                    // Uses the stop method that takes a reason string when it exists, and
                    // otherwise the legacy one.
                    Method method = ActivityRecreator.performStopWithReason;
                    if (method != null) {
                        method.invoke(obj2, obj, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        ActivityRecreator.performStopLegacy.invoke(obj2, obj, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e3) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other runtime exceptions are dropped. Anything else, such as the
                    // InvocationTargetException that Method.invoke wraps around a failure, is
                    // logged.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 3:
                try {
                    ListenableTask listenableTask = (ListenableTask) this.target;
                    ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                    // Blocks until the future completes, ignoring interrupts. Cancellation cancels
                    // the task without interrupting it, and a failure passes its cause to the
                    // listener; the listener may be null. The finally block clears pendingCallback
                    // on every exit, including exceptions that escape.
                    Object c = FutureUtils.getUninterruptibly(listenableFuture);
                    FutureListener futureListener = listenableTask.listener;
                    if (futureListener != null) {
                        futureListener.onSuccess(c);
                    }
                    return;
                } catch (CancellationException unused) {
                    ((ListenableTask) this.target).cancel(false);
                    return;
                } catch (ExecutionException e4) {
                    ListenableTask failedTask = (ListenableTask) this.target;
                    Throwable cause = e4.getCause();
                    FutureListener failureListener = failedTask.listener;
                    if (failureListener != null) {
                        failureListener.onFailure(cause);
                    }
                    return;
                } finally {
                    ((ListenableTask) this.target).pendingCallback = null;
                }
            case 4:
                ItemAnimator simpleItemAnimator = (ItemAnimator) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                int size = arrayList.size();
                while (i2 < size) {
                    // Each change moves the old view toward the new position while fading it out,
                    // and brings the new view back to its resting place at full opacity. E.g.
                    // oldLeft 10 and newLeft 40 give the old view translationX 30. Both holders
                    // are recorded in pendingAdds, and the listeners are created with 0 for the
                    // old view and 1 for the new one.
                    ItemChangeInfo changeInfo = (ItemChangeInfo) arrayList.get(i2);
                    long duration = simpleItemAnimator.duration;
                    RecyclerView.ViewHolder viewHolder = changeInfo.oldHolder;
                    final View view = viewHolder == null ? null : viewHolder.itemView;
                    RecyclerView.ViewHolder viewHolder2 = changeInfo.newHolder;
                    final View view2 = viewHolder2 != null ? viewHolder2.itemView : null;
                    if (view != null) {
                        final ViewPropertyAnimator duration2 = view.animate().setDuration(duration);
                        simpleItemAnimator.pendingAdds.add(changeInfo.oldHolder);
                        duration2.translationX(changeInfo.newLeft - changeInfo.oldLeft);
                        duration2.translationY(changeInfo.newTop - changeInfo.oldTop);
                        duration2.alpha(0.0f).setListener(new ItemAnimatorListener(simpleItemAnimator, changeInfo, duration2, view, 0)).start();
                    }
                    if (view2 != null) {
                        final ViewPropertyAnimator animate = view2.animate();
                        simpleItemAnimator.pendingAdds.add(changeInfo.newHolder);
                        animate.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ItemAnimatorListener(simpleItemAnimator, changeInfo, animate, view2, 1)).start();
                    }
                    i2++;
                }
                // Once all animations have started, the batch list is emptied and removed from
                // adds.
                arrayList.clear();
                simpleItemAnimator.adds.remove(arrayList);
                return;
            case 5:
                try {
                    // Runs queued tasks one after another on this thread. A throwing task is
                    // reported and the loop moves on, and a null from takeNext ends the run.
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable t) {
                            ErrorReporter.report(t, EmptyContext.INSTANCE);
                        }
                        Runnable runnable = ((TaskQueue) this.target).takeNext();
                        if (runnable == null) {
                            return;
                        }
                        this.payload = runnable;
                        i2++;
                        // After 16 tasks in a row, hand this runner back to the executor.
                        if (i2 >= 16) {
                            TaskQueue serialDispatchingExecutor = (TaskQueue) this.target;
                            if (DispatchUtils.tryBeginRun(serialDispatchingExecutor.executor, serialDispatchingExecutor)) {
                                TaskQueue serialDispatchingExecutor2 = (TaskQueue) this.target;
                                DispatchUtils.scheduleRun(serialDispatchingExecutor2.executor, serialDispatchingExecutor2, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Anything that escapes the loop, for example from takeNext or from
                    // scheduling, first decrements the running count under queueLock and then
                    // propagates.
                    TaskQueue serialDispatchingExecutor3 = (TaskQueue) this.target;
                    synchronized (serialDispatchingExecutor3.queueLock) {
                        TaskQueue.runningUpdater.decrementAndGet(serialDispatchingExecutor3);
                    }
                    throw e;
                }
            // Any other type cancels the continuation, with the payload as the reason.
            default:
                ((CancellableContinuation) this.target).cancelWith((CancelReason) this.payload);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.taskType) {
            case 0:
                // Only the callback job includes its callback in the string; other types use the
                // default Object string.
                return TaskRunner.class.getSimpleName() + "," + ((FutureCallback) this.target);
            default:
                return super.toString();
        }
    }
}
