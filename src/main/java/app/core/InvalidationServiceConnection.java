/*
 * Binds an InvalidationClient to the invalidation service when the connection comes up, and clears
 * that link when it drops. On connect, the binder is turned into an InvalidationService and stored
 * in the client's service field. The client's callback is then registered under the client's name,
 * and the returned id is stored as clientId.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class InvalidationServiceConnection implements ServiceConnection {
    public final InvalidationClient client;

    public InvalidationServiceConnection(InvalidationClient invalidationClient) {
        this.client = invalidationClient;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Checks.checkParameterNotNull(componentName, "name");
        Checks.checkParameterNotNull(iBinder, "service");
        int stubId = InvalidationServiceStub.ID;
        // queryLocalInterface returns the service object itself when it lives in this process, so
        // no proxy is needed in that case.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(InvalidationService.DESCRIPTOR);
        InvalidationService service;
        if (iInterfaceQueryLocalInterface != null && iInterfaceQueryLocalInterface instanceof InvalidationService) {
            service = (InvalidationService) iInterfaceQueryLocalInterface;
        } else {
            // Not in the same process: talk to the binder through a proxy.
            InvalidationServiceProxy proxy = new InvalidationServiceProxy();
            service = proxy;
            proxy.remote = iBinder;
        }
        InvalidationClient invalidationClient = this.client;
        // service is assigned before registration, so it stays set even if registerCallback then
        // fails.
        invalidationClient.service = service;
        try {
            invalidationClient.clientId = service.registerCallback(invalidationClient.callback,
                    invalidationClient.name);
        } catch (RemoteException e) {
            // On RemoteException, clientId keeps its earlier value and only a warning is logged.
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Checks.checkParameterNotNull(componentName, "name");
        this.client.service = null;
    }
}
