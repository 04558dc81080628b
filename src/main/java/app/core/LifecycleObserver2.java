/*
 * Extends LifecycleWatcher with one callback per lifecycle stage, each given the LifecycleHost
 * involved.
 */
package app.core;

public interface LifecycleObserver2 extends LifecycleWatcher {
    void onCreate(LifecycleHost owner);

    void onDestroy(LifecycleHost owner);

    void onPause(LifecycleHost owner);

    void onResume(LifecycleHost owner);

    void onStart(LifecycleHost owner);

    void onStop(LifecycleHost owner);
}
