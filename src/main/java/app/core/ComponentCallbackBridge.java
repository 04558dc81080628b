/*
 * Adapts Android configuration and memory callbacks to one of two owners, chosen by kind. Kind 0
 * does no work of its own. Any other kind treats owner as an ObserverRegistry that holds its host
 * weakly. It shuts the registry down once that host has been collected, and otherwise trims the
 * host's memory cache by trim level. Every registry access runs while synchronized on the
 * registry, so a shutdown and a trim never interleave with other code that locks it.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class ComponentCallbackBridge implements ComponentCallbacks2 {
    /**
     * Set once by the constructor: 0 for the CallbackOwner behaviour, any other value for the
     * ObserverRegistry behaviour.
     */
    public final /* synthetic */ int kind;
    /**
     * A CallbackOwner when kind is 0, an ObserverRegistry for any other kind; each branch casts it
     * back accordingly.
     */
    public final Object owner;

    public ComponentCallbackBridge(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void ignoreConfiguration(Configuration configuration) {
    }

    private final void ignoreLowMemory() {
    }

    @Override  // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        switch(this.kind) {
            case 0: {
                return;
            }
            default: {
                ObserverRegistry registry = (ObserverRegistry)this.owner;
                synchronized(registry) {
                    // A configuration change is only used as a moment to check whether the weakly
                    // held host is gone.
                    if(((PlayerHost)((WeakReference)registry.hostRef).get()) == null) {
                        registry.shutdown();
                    }
                }
            }
        }
    }

    @Override  // android.content.ComponentCallbacks
    public final void onLowMemory() {
        switch(this.kind) {
            case 0: {
                return;
            }
            default: {
                // 80 is TRIM_MEMORY_COMPLETE, so low memory takes the harshest trim path and
                // clears the whole cache.
                this.onTrimMemory(80);
            }
        }
    }

    @Override  // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        switch(this.kind) {
            case 0: {
                if(level >= 40) {
                    ((CallbackOwner)this.owner).getClass();
                }
                return;
            }
            default: {
                ObserverRegistry registry = (ObserverRegistry)this.owner;
                synchronized(registry) {
                    PlayerHost playerHost = (PlayerHost)((WeakReference)registry.hostRef).get();
                    if(playerHost == null) {
                        registry.shutdown();
                    }
                    else {
                        HostOptions options = playerHost.options;
                        // Levels are tested from highest down. 40 and up clears the cache. 20 to
                        // 39 asks the trimmer to trim to options.target. 10 to 19 halves the
                        // cache, e.g. size 100 trims to 50. Below 10 nothing happens.
                        if(level >= 40) {
                            MemoryCache memoryCache = playerHost.getMemoryCache();
                            if(memoryCache != null) {
                                memoryCache.clear();
                            }
                        }
                        else if(level >= 20) {
                            ((CacheTrimmer)registry.trimmer).trim(options.target);
                        }
                        else if(level >= 10) {
                            MemoryCache memoryCache = playerHost.getMemoryCache();
                            if(memoryCache != null) {
                                memoryCache.trimToSize(memoryCache.getSize() / 2);
                            }
                        }
                    }
                }
            }
        }
    }
}
