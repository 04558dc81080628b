/*
 * Abstract Android Binder base that implements RemoteInterface, with a zero flags constant.
 */
package app.core;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int NO_FLAGS = 0;
}
