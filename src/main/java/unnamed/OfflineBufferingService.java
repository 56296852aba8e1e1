/*
 * Binder interface for an offline buffering service. Callers bind a callback, prefetch, start a
 * buffered upload with a parcel, pass permission results or hand over an Intent. Every call may
 * throw RemoteException.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface OfflineBufferingService extends IInterface {
    void bindCallback(ObjectWrapperHandle callback) throws RemoteException;
    void prefetch() throws RemoteException;
    void startBufferedUpload(ObjectWrapperHandle callback, com.google.android.gms.ads.internal.offline.buffering.zza parcel) throws RemoteException;
    void onPermissionResult(String[] permissions, int[] grantResults, ObjectWrapperHandle callback) throws RemoteException;
    void handleIntent(Intent intent) throws RemoteException;
}
