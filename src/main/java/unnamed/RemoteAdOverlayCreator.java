/*
 * Turns a binder into an overlay creator. Binders in the same process are returned directly, and
 * others are wrapped in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteAdOverlayCreator extends RemoteCreatorBase {
    public RemoteAdOverlayCreator(String str) {
        super(str);
    }

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        // queryLocalInterface returns an object only for a binder living in this process, so no
        // proxy is needed then.
        if (queryLocalInterface instanceof OverlayCreator) {
            return (OverlayCreator) queryLocalInterface;
        }
        return new OverlayCreatorProxy(iBinder);
    }
}
