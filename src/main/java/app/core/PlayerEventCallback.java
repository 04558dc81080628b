/*
 * Marks an EventSource as a player event callback, adding no members.
 */
package app.core;

public interface PlayerEventCallback extends EventSource {
}
