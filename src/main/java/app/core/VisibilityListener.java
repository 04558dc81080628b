/*
 * Callback interface that receives a boolean whenever visibility changes.
 */
package app.core;

public interface VisibilityListener {
    void onVisibilityChanged(boolean z);
}
