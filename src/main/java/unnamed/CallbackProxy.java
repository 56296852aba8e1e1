/*
 * Sends a CallbackResult across a binder: onResult writes it into a parcel from createParcel and
 * transacts it with code 1, which the receiving side must use to dispatch it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy extends RemoteProxy implements IResultCallback {
    @Override
    public final void onResult(CallbackResult callbackResult) throws RemoteException {
        Parcel parcel = createParcel();
        ParcelWriter.writeTo(parcel, callbackResult);
        transact(1, parcel);
    }

    public CallbackProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
