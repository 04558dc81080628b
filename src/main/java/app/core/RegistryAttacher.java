/*
 * Links a saved-state provider to a registry for as long as a lifecycle lives. attach marks the
 * instance attached, observes the lifecycle and registers the provider under key. ON_DESTROY
 * clears the flag and stops observing, after which attach may run again.
 */
package app.core;

public final class RegistryAttacher implements LifecycleStateListener, AutoCloseable {
    public final SavedStateRecord savedState;

    public final String key;
    public boolean attached;

    public RegistryAttacher(String key, SavedStateRecord savedState) {
        this.key = key;
        this.savedState = savedState;
    }

    @Override
    public final void close() {
        
    }

    public final void attach(TaggedHolder registry, LifecycleOwnerState lifecycle) {
        Checks.checkParameterNotNull(registry, "registry");
        Checks.checkParameterNotNull(lifecycle, "lifecycle");

        // A second attach before ON_DESTROY throws, so one instance never observes two lifecycles
        // at once.
        if (attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        attached = true;
        lifecycle.addObserver(this);
        StateProvider provider = (StateProvider) savedState.handle.provider;
        registry.registerProvider(key, provider);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
         if (event == LifecycleEvent.ON_DESTROY) {
            attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
