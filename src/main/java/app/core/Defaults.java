/*
 * Exposes LocalDefaults.INSTANCE as DEFAULT_LOCAL; class loading reads DispatcherHolder.MAIN
 * before doing so.
 */
package app.core;

public abstract class Defaults {

    public static final ProvidedValue DEFAULT_LOCAL;
    
    static {
        var dispatcherMain = DispatcherHolder.MAIN;
        LocalDefaults localDefaults = LocalDefaults.INSTANCE;
        DEFAULT_LOCAL = localDefaults;
    }
}
