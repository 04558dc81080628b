/*
 * Interface for a playable item that exposes its target, index, count, items, title and readiness.
 */
package app.core;

public interface Playable {
    PlaybackTarget getTarget();
    int getIndex();
    int getCount();
    int getItemAt(int relativeIndex);
    String getTitle();
    boolean isReady();
}
