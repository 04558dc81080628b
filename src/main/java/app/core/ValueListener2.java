/*
 * Contract for registering a no-argument callback as a listener.
 */
package app.core;

public interface ValueListener2 extends ListenerBase {
    void register(Function0 listener);
}
