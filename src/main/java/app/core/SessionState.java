/*
 * Eight session lifecycle states, declared in order from RELEASED to CONFIGURED.
 */
package app.core;

public enum SessionState {
    RELEASED,
    RELEASING,
    CLOSED,
    PENDING_OPEN,
    CLOSING,
    OPENING,
    OPEN,
    CONFIGURED;

    SessionState() {
    }
}
