/*
 * Ties the RemoteService interface to a binder stub, passing the binder, descriptor and flags
 * unchanged to the base class.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends BaseStub implements RemoteService {
    public RemoteServiceProxy2(IBinder binder, String descriptor, byte flags) {
    super(binder, descriptor, flags);
  }
}
