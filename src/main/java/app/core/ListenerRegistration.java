/*
 * Serves as a one-argument callback whose kind selects between two roles around a ValueHost. Kind
 * 0 takes a HostedValue, stores it in the host's currentValue, then forwards it to the callback.
 * Any other kind adds the callback to the host's listeners and returns a RemovalAction built from
 * the same host and callback.
 */
package app.core;

public final class ListenerRegistration implements Function1 {
    public final int kind;
    public final ValueHost holder;
    public final Function1 callback;

    public ListenerRegistration(ValueHost valueHost, Function1 callback, int kind) {
        this.kind = kind;
        this.holder = valueHost;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                HostedValue value = (HostedValue) obj;
                ValueHost valueHost = this.holder;
                // For kind 0 the holder and callback may each be null; the state is set before the
                // callback runs.
                if (valueHost != null) {
                    valueHost.currentValue.setValue(value);
                }
                Function1 listener = this.callback;
                if (listener != null) {
                    listener.invoke(value);
                }
                return Unit.a;
            default:
                DisposableScope scope = (DisposableScope) obj;
                ValueHost valueHost2 = this.holder;
                // This branch dereferences the holder without a null check, so the holder must be
                // set.
                valueHost2.listeners.add(this.callback);
                return new RemovalAction(valueHost2, this.callback, 6);
        }
    }
}
