/*
 * Forwards each event to action, which must be set before accept runs.
 */
package app.core;

public final class InvokingListener extends NodeChain implements EventListenerNode {

    public ComposeFunction1 action;

    @Override
    public final void accept(NodeEvent event) {
        action.invoke(event);
    }
}
