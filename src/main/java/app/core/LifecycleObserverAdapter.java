/*
 * Bridges lifecycle events to three kinds of receivers, chosen by the constructor that built the
 * adapter. Kind 0 calls the matching typed method of a LifecycleObserver2 and then passes the same
 * event on to an optional delegate listener. Kind 1 waits for ON_START, unregisters itself from
 * its LifecycleOwnerState and then calls enableAutoRecreate on its TaggedHolder. Kind 2 runs the
 * handlers stored per observer class in CallbackInfo: first those for the event itself, then those
 * registered for ON_ANY.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleStateListener {
    public final int kind;
    
    /**
     * target and delegate are typed Object because what each holds depends on kind.
     */
    public final Object target;
    
    public final Object delegate;
    
    public LifecycleObserverAdapter(
        LifecycleObserver2 defaultLifecycleObserver,
        LifecycleStateListener delegateLifecycleObserver
    ) {
        this.kind = 0;
        
        Checks.checkParameterNotNull(defaultLifecycleObserver, "defaultLifecycleObserver");
        this.target = defaultLifecycleObserver;
        this.delegate = delegateLifecycleObserver;
    }
    
    /**
     * This constructor sets kind 2, even though it is declared second, and onStateChanged handles
     * kind 2 in its default branch.
     */
    public LifecycleObserverAdapter(LifecycleObserver observer) {
        this.kind = 2;
        
        this.target = observer;
        CallbackInfoCache cache = CallbackInfoCache.instance;
        Class observerClass = observer.getClass();
        CallbackInfo cached = (CallbackInfo) cache.callbackMap.get(observerClass);
        // Looks up the observer's class in the shared callbackMap and calls createInfo only when
        // nothing is stored for that class.
        this.delegate = cached == null ? cache.createInfo(observerClass, null) : cached;
    }
    
    public LifecycleObserverAdapter(TaggedHolder utils, LifecycleOwnerState component) {
        this.kind = 1;
        this.target = component;
        this.delegate = utils;
    }
    
    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        switch (kind) {
            case 0:
                LifecycleObserver2 defaultLifecycleObserver = (LifecycleObserver2) target;
                switch (event) {
                    case ON_CREATE:
                        defaultLifecycleObserver.onCreate(owner);
                        break;
                    case ON_START:
                        defaultLifecycleObserver.onStart(owner);
                        break;
                    case ON_RESUME:
                        defaultLifecycleObserver.onResume(owner);
                        break;
                    case ON_PAUSE:
                        defaultLifecycleObserver.onPause(owner);
                        break;
                    case ON_STOP:
                        defaultLifecycleObserver.onStop(owner);
                        break;
                    case ON_DESTROY:
                        defaultLifecycleObserver.onDestroy(owner);
                        break;
                    case ON_ANY:
                        // ON_ANY is refused for typed observers, so only concrete events may be
                        // dispatched here.
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new UnmatchedBranchException(0);
                }
                // The delegate runs after the typed callback; when it is null, this step is
                // skipped.
                LifecycleStateListener delegateLifecycleObserver = (LifecycleStateListener) delegate;
                if (delegateLifecycleObserver != null) {
                    delegateLifecycleObserver.onStateChanged(owner, event);
                }
                return;
            case 1:
                // All events other than ON_START are ignored. On ON_START the adapter unregisters
                // itself from the owner state before calling enableAutoRecreate.
                if (event == LifecycleEvent.ON_START) {
                    ((LifecycleOwnerState) target).removeObserver(this);
                    TaggedHolder retentionUtils = (TaggedHolder) delegate;
                    retentionUtils.enableAutoRecreate();
                }
                return;
            default:
                HashMap callbacks = ((CallbackInfo) delegate).eventToHandlers;
                List methodCalls = (List) callbacks.get(event);
                Object reflectiveObject = target;
                CallbackInfo.invokeCallbacks(methodCalls, owner, event, reflectiveObject);
                // ON_ANY handlers run after the event's own handlers, and they receive the actual
                // event rather than ON_ANY.
                CallbackInfo.invokeCallbacks((List) callbacks.get(LifecycleEvent.ON_ANY), owner, event, reflectiveObject);
                return;
        }
    }
}
