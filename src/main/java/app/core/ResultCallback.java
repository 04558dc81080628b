/*
 * Binder interface whose single call sends an integer code and a Bundle to a receiver; DESCRIPTOR
 * names it.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    /**
     * The replace runs once, when the interface loads, and turns each '$' into '.'.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void deliverResult(int code, Bundle data) throws RemoteException;
}
