/*
 * Holds a results array and a task-slot array, both sized by the constructor's count, under one
 * context, along with a mutable pending counter.
 */
package app.core;

public final class PendingTaskState {
    public int pendingCount;
    public final TaskContext scope;
    public final Object[] results;
    public final TaskSlot[] tasks;

    public PendingTaskState(int i, TaskContext context) {
        this.scope = context;
        this.results = new Object[i];
        this.tasks = new TaskSlot[i];
    }
}
