/*
 * Single-method callback that is handed a MediaSource2 in onUpdate.
 */
package app.core;

public interface UpdateListener {
    void onUpdate(MediaSource2 source);
}
