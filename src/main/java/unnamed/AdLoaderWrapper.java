/*
 * Builds a remote object from the parent (field c) of the given component, the context and a
 * string, then forwards calls to it. It keeps a timestamp and a callback alongside, and any
 * RemoteException from a forwarded call is logged with a "#007" message instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class AdLoaderWrapper implements iab {
    public final pob loader;
    public final long timestamp;
    public final ud6 callback;

    public AdLoaderWrapper(long timestamp, Context context, ud6 callback, msa component, String str) {
        this.timestamp = timestamp;
        this.callback = callback;
        msa parent = component.c;
        // The remote object is created once here and reused by every later call.
        this.loader = (pob) ((evc) new eo7(parent, context, str).c).zzb();
    }

    @Override // unnamed.iab
    public final void a(zzm zzmVar) {
        try {
            // The request is forwarded together with a nab holding this wrapper, so its callback
            // and timestamp are reachable from it.
            this.loader.zzc(zzmVar, new nab(this));
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override // unnamed.iab
    public final void zzb() {
        try {
            // An oab bound to this wrapper is registered before zzb is called with a tf5 holding
            // null; if the first call throws, the second is skipped.
            this.loader.zze(new oab(this));
            this.loader.zzb(new tf5(null));
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override // unnamed.iab
    public final void zzc() {
    }
}
