/*
 * Marks a job as completed at construction when any job up its parent chain already reports
 * completion. That answer is then fixed for the job's life.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class CompletedJob extends BaseJob {
    /**
     * Computed once in the constructor; isCompleted returns this stored value and never checks the
     * parents again.
     */
    public final boolean completed;

    public CompletedJob(Task task) {
        super(true);
        boolean z = true;
        initParent(task);
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = BaseJob.stateUpdater;
        // The walk starts from the state initParent left on this job. A state that is not a
        // DisposableHandle2 means there is no parent link, so the flag ends false.
        JobStateValue state = (JobStateValue) atomicReferenceFieldUpdater.get(this);
        ChildNode childNode;
        if (state instanceof DisposableHandle2) {
            childNode = (DisposableHandle2) state;
        } else {
            childNode = null;
        }
        // Walk up the parent chain; the flag is set if any ancestor has it set
        if (childNode != null) {
            BaseJob job = childNode.getJob();
            while (true) {
                if (job.isCompleted()) {
                    this.completed = z;
                    return;
                }
                JobStateValue parentState = (JobStateValue) atomicReferenceFieldUpdater.get(job);
                ChildNode parentNode;
                if (parentState instanceof DisposableHandle2) {
                    parentNode = (DisposableHandle2) parentState;
                } else {
                    parentNode = null;
                }
                if (parentNode == null) {
                    break;
                }
                job = parentNode.getJob();
            }
        }
        z = false;
        this.completed = z;
    }

    @Override
    public final boolean isCompleted() {
        return this.completed;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
