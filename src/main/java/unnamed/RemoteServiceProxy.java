/*
 * Client side of a Binder interface that wraps a remote IBinder, sends it blocking calls, and
 * hands back the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteInterface, IInterface {

    public final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel transact(int operation, Parcel requestParcel) throws RemoteException {

        Parcel replyParcel = Parcel.obtain();

        try {

            // Flags 0 make a blocking call that waits for the reply. readException rethrows any
            // exception the remote side wrote into the reply.
            remote.transact(operation, requestParcel, replyParcel, 0);

            replyParcel.readException();
        } catch (RuntimeException e) {

            replyParcel.recycle();

            throw e;
        } finally {

            // The request parcel is always recycled, so callers must not reuse it; the returned
            // reply belongs to the caller to recycle.
            requestParcel.recycle();
        }

        return replyParcel;
    }
}
