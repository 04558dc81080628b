/*
 * Reacts to a closed surface by finding, among a collection of StreamNode sessions, the first node
 * whose primary or secondary session config holds that surface. It then launches a SessionTask
 * with that node's primary config on the main dispatcher's immediate variant. isPrimary, fixed at
 * construction, picks which config of each node is searched. The constructor also creates five
 * lazy values from TrackerLazyInitializer with indices 0 to 4.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

public final class SessionConfigTracker {

    public final boolean isPrimary;
    /**
     * Cast to Iterable when searched; every element must be a StreamNode.
     */
    public final Collection sessions;
    public final SynchronizedLazy lazy0;
    public final SynchronizedLazy lazy1;
    public final SynchronizedLazy lazy2;
    public final SynchronizedLazy lazy3;
    public final SynchronizedLazy lazy4;

    public SessionConfigTracker(Collection sessions, boolean isPrimary) {
        this.sessions = sessions;
        this.isPrimary = isPrimary;
        this.lazy0 = LazyFactory.create(new TrackerLazyInitializer(this, 0));
        this.lazy1 = LazyFactory.create(new TrackerLazyInitializer(this, 1));
        this.lazy2 = LazyFactory.create(new TrackerLazyInitializer(this, 2));
        this.lazy3 = LazyFactory.create(new TrackerLazyInitializer(this, 3));
        this.lazy4 = LazyFactory.create(new TrackerLazyInitializer(this, 4));
    }

    public final void onSurfaceClosed(ParcelableSource deferrableSurface) {
        ComposeSupport.checkParameterNotNull(deferrableSurface, "deferrableSurface");

        if (CinemaUiUtils.logDebug("CXCP")) {
            deferrableSurface.toString();
        }
        // match stays null if the iterator runs out; the loop stops at the first node whose
        // flattened config contains the surface, so later matches are never reached.
        Iterator it = ((Iterable) this.sessions).iterator();
        Object match;
        // Find the stream whose session config holds this surface
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            StreamNode node = (StreamNode) match;
            ComposeSupport.checkParameterNotNull(node, "<this>");
            FrameSession sessionConfig;
            // When isPrimary is true the search reads each node's primaryConfig, otherwise its
            // secondaryConfig. Either config must be non-null.
            if (this.isPrimary) {
                sessionConfig = node.primaryConfig;
                ComposeSupport.checkNotNullNamed(sessionConfig, "getSessionConfig(...)");
            } else {
                sessionConfig = node.secondaryConfig;
                ComposeSupport.checkNotNullNamed(sessionConfig, "getSecondarySessionConfig(...)");
            }
            if (sessionConfig.flatten().contains(deferrableSurface)) {
                break;
            }
        }
        StreamNode found = (StreamNode) match;
        // Even when the search read secondary configs, the task gets the matched node's
        // primaryConfig; with no match it gets null.
        FrameSession primaryConfig = found != null ? found.primaryConfig : null;

        DispatcherBase defaultDispatcher = DispatcherRegistry.DEFAULT;
        // The task is launched even when no node matched.
        CoroutineLauncher.launch(ComposeSupport.createCoroutineScope(MainDispatcherHolder.dispatcher.immediate), null, null, new SessionTask(primaryConfig, null, 6), 3);
    }
}
