/*
 * Creates the shared CONFIG once, during class initialization, from a ServiceFactory built with
 * 17.
 */
package app.core;

import app.core.ph0;

public abstract class ConfigHolder {
    
    public static final ph0 CONFIG;
    
    static {
        final ServiceFactory client = new ServiceFactory(17);
        CONFIG = new ph0(client);
    }
}
