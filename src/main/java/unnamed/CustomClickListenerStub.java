/*
 * Binder stub for the IOnCustomClickListener interface that unpacks incoming transactions and
 * calls the abstract c0, which subclasses implement. Only transaction code 1 is handled: it reads
 * a binder for the custom template ad and a string, calls c0 and writes a no-exception reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomClickListenerStub extends e2a implements qaa {
    public CustomClickListenerStub() {
        // The descriptor passed to e2a names the interface this stub answers for.
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override // unnamed.e2a
    public final boolean zzdd(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Any other transaction code returns false, marking it as not handled here.
        if (i != 1) {
            return false;
        }
        IBinder strongBinder = parcel.readStrongBinder();
        iaa customTemplateAd;
        // A null binder reaches c0 as a null ad.
        if (strongBinder == null) {
            customTemplateAd = null;
        } else {
            // prefer the in-process implementation, otherwise wrap the remote binder
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            customTemplateAd = localInterface instanceof iaa ? (iaa) localInterface : new haa(strongBinder);
        }
        // The string is read after the binder, which must match the order in which the caller
        // wrote the parcel.
        String string = parcel.readString();
        f2a.f(parcel);
        c0(customTemplateAd, string);
        // The reply is written only after c0 returns normally.
        parcel2.writeNoException();
        return true;
    }
}
