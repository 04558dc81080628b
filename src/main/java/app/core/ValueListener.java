/*
 * Per-index callbacks for progress with a float, removal and selection.
 */
package app.core;

public interface ValueListener {
    void onProgress(int i, float f);

    void onRemoved(int i);

    void onSelected(int i);
}
