/*
 * Keeps the suspended state of ReminderController.resumeReminder; on resume it stores the result,
 * sets label's sign bit to mark a resumed call, and re-enters that method.
 */
package app.core;

public final class ResumableReminderState extends Continuation2 {
    public ReminderController savedController;
    public int label;
    public Object result;

    public final ReminderController controller;

    public ResumableReminderState(ReminderController reminderController, Continuation2 continuation) {
        super(continuation);
        this.controller = reminderController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.resumeReminder(this);
    }
}
