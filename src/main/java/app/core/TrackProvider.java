/*
 * Gives callers a TrackSource through a single getter.
 */
package app.core;

public interface TrackProvider {
    TrackSource getSource();
}
