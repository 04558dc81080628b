/*
 * Receives result callbacks over Binder and hands them to a ResultReceiverBase, posting through
 * the receiver's handler when it has one and calling it directly on the current thread otherwise.
 * Transaction code 1 is unpacked into a result code and an optional Bundle before it reaches
 * deliverResult.
 */
package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverBinder extends Binder implements ResultCallback {
    public static final int defaultFlags = 0;
    public final ResultReceiverBase resultReceiver;

    public ResultReceiverBinder(ResultReceiverBase receiver) {
        super();
        this.resultReceiver = receiver;
        // Registering this object under the descriptor lets callers in the same process get it
        // back directly instead of going through a proxy.
        attachInterface(this, ResultCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void deliverResult(int resultCode, Bundle bundle) {
        ResultReceiverBase receiver = this.resultReceiver;
        Handler handler = receiver.mHandler;
        if (handler != null) {
            handler.post(new DispatchRunnable(resultCode, 2, receiver, bundle));
        } else {
            receiver.onReceiveResult(resultCode, bundle);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultCallback.DESCRIPTOR;
        // Codes from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION must carry the matching
        // interface token, or enforceInterface throws.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // interface descriptor query
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code == 1) {
            int resultCode = data.readInt();
            // A nonzero int marks that a Bundle follows in the parcel; zero delivers null.
            deliverResult(resultCode, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }
        // Any other code gets the default Binder handling.
        return super.onTransact(code, data, reply, flags);
    }
}
