/*
 * Gives each thread its own LoopDispatcher, creating a ThreadLoopDispatcher bound to the calling
 * thread on its first request and caching it in a ThreadLocal.
 */
package app.core;

public abstract class MainExecutors {
  public static final ThreadLocal threadLocalInstance = new ThreadLocal();

  public static LoopDispatcher getInstance() {
    ThreadLocal shadowThreadLocals = threadLocalInstance;
    LoopDispatcher mainExecutors = (LoopDispatcher) shadowThreadLocals.get();
    if (mainExecutors == null) {
      mainExecutors = new ThreadLoopDispatcher(Thread.currentThread());
      shadowThreadLocals.set(mainExecutors);
    }
    return mainExecutors;
  }
}
