/*
 * Change operation whose execute calls the SingleArgFunction held in argument slot 0 with the
 * CallbackInput held in slot 1; DEFAULT is a shared instance built with (0, 2, 1).
 */
package app.core;

public final class InvokeCallbackOperation extends ChangeOperation {
    public static final InvokeCallbackOperation DEFAULT = new InvokeCallbackOperation(0, 2, 1);

    public InvokeCallbackOperation(int first, int second, int third) {
        super(first, second, third);
    }

    /**
     * Slots 0 and 1 must hold those types, or the casts throw ClassCastException.
     */
    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotEditor slotEditor, RememberTracker rememberTracker, OperationErrorContext errorContext) {
        ((SingleArgFunction) args.getObject(0)).invoke((CallbackInput) args.getObject(1));
    }
}
