/*
 * Binder stub that receives table-change notifications through IPC. Each call hands the table
 * names to a new task launched on the owning activity's coroutine scope.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TableObserverStub
extends Binder
implements InvalidationCallback {
    public final MobileServicesActivity owner;

    public TableObserverStub(MobileServicesActivity mobileServicesActivity) {
        this.owner = mobileServicesActivity;
        // Registering under the descriptor lets queryLocalInterface return this object to callers
        // in the same process.
        this.attachInterface(this, InvalidationCallback.DESCRIPTOR);
    }

    @Override
    public final void onTablesChanged(String[] stringArray) {
        Checks.checkParameterNotNull(stringArray, "tables");
        MobileServicesActivity mobileServicesActivity = this.owner;
        CoroutineLauncher.launch(mobileServicesActivity.coroutineScope, null, null, new LiveTvTask(stringArray, mobileServicesActivity, null, 0), 3);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        String string = InvalidationCallback.DESCRIPTOR;
        // Codes in Binder's user range 1..16777215 must carry the interface token, and
        // enforceInterface checks it before any dispatch.
        if (1 <= n && 16777215 >= n) {
            parcel.enforceInterface(string);
        }
        // This is Binder's interface-query code, and the reply carries the descriptor string.
        if (n == 1598968902) {
            parcel2.writeString(string);
            return true;
        }
        // Only code 1 is handled here, and every other code goes to Binder's default handling.
        if (n != 1) {
            return super.onTransact(n, parcel, parcel2, n2);
        }
        // The string array is read from the parcel and passed to onTablesChanged, which rejects a
        // null array.
        this.onTablesChanged(parcel.createStringArray());
        return true;
    }
}
