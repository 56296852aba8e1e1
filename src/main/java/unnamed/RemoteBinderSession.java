/*
 * Binds the RemoteSessionApi interface onto BaseStub, passing the binder, package name and
 * signature byte through unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderSession extends BaseStub implements RemoteSessionApi {
    public RemoteBinderSession(IBinder binder, String packageName, byte signature) {
        super(binder, packageName, signature);
    }
}
