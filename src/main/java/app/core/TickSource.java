/*
 * Declares a timeout and a timer-factory hook. Its fields defaultConfig and ready are implicitly
 * static final, built once when the interface initializes, and checkReady always yields true.
 */
package app.core;

public interface TickSource {
    long getTimeoutMillis();

    Timer createTimer(TimerFactory factory);

    TickConfig defaultConfig = createDefaultConfig();

    static TickConfig createDefaultConfig() {
        int size = DefaultValues.DEFAULT_FLAGS;
        return new TickConfig(6000L, 0);
    }

    public static boolean checkReady() {
        TimedSource source = new TimedSource(6000L);
        TimeoutPolicy policy = new TimeoutPolicy(6000L, source);
        return true;
    }

    boolean ready = checkReady();
}
