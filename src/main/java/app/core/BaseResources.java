/*
 * Abstract Resources base that calls the platform constructor with a single null argument.
 */
package app.core;

import android.content.res.Resources;

public abstract class BaseResources extends Resources {
    protected BaseResources() {
        super(null);
    }
}
