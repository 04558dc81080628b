/*
 * Callback interface with one method for start and one for stop.
 */
package app.core;

public interface StartStopListener {
    void onStart();

    void onStop();
}
