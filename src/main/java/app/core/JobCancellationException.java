/*
 * A cancellation exception that carries the job it refers to and an optional cause, with value
 * equality over message, job and cause. A null job is treated as PlaceholderTask.INSTANCE in
 * equals, hashCode and toString, so an exception built without a job still compares and prints
 * consistently. The stack trace is left empty.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * transient, so the job is left out when the exception is serialized.
     */
    public final transient Task job;

    public JobCancellationException(String str, Throwable th, Job job) {
        super(str);
        this.job = job;
        // A null cause leaves the cause unset, and getCause then returns null.
        if (th != null) {
            initCause(th);
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException jobCancellationException = (JobCancellationException) obj;
        if (!ComposeSupport.areEqual(jobCancellationException.getMessage(), getMessage())) {
            return false;
        }
        Task task = jobCancellationException.job;
        if (task == null) {
            task = PlaceholderTask.INSTANCE;
        }
        Task task2 = this.job;
        if (task2 == null) {
            task2 = PlaceholderTask.INSTANCE;
        }
        return ComposeSupport.areEqual(task, task2) && ComposeSupport.areEqual(jobCancellationException.getCause(), getCause());
    }

    /**
     * Replaces stack capture with an empty trace, so constructing one records no frames and
     * printing it shows none.
     */
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public final int hashCode() {
        String message = getMessage();
        // The message must be non-null here, and the constructor's str is its only source.
        ComposeSupport.checkNotNull(message);
        int hashCode = message.hashCode() * 31;
        Task task = this.job;
        if (task == null) {
            task = PlaceholderTask.INSTANCE;
        }
        int hashCode2 = (hashCode + (task != null ? task.hashCode() : 0)) * 31;
        Throwable cause = getCause();
        return hashCode2 + (cause != null ? cause.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("; job=");
        sb.append(this.job == null ? PlaceholderTask.INSTANCE : this.job);
        return sb.toString();
    }
}
