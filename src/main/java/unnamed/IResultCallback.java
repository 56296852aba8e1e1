/*
 * Binder interface with one callback that receives a CallbackResult and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback extends IInterface {
    void onResult(CallbackResult status) throws RemoteException;
}
