/*
 * Binder stub that answers transaction code 1 by passing a CodedThrowable with a
 * flags-accessed-before-initialized message to d on zzt.zzh(), then writing a no-exception reply.
 * Any other code returns false, leaving the transaction unhandled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.zzt;

public final class FlagsTransactStub extends BinderStub {
    public FlagsTransactStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcelIn, Parcel parcelOut, int transactFlags) {
        if (code == 1) {
            zzt.zzh().d("FlagsAccessedBeforeInitialized", new CodedThrowable("Flags were accessed before initialized.", (byte)8));
            // Writing no exception lets the caller read a normal reply.
            parcelOut.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
