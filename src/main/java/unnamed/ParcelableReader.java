/*
 * Reads an optional Bundle from a Parcel. A leading int of 0 means null; any other value means a
 * Bundle follows, and Bundle.CREATOR builds it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableReader {
    public static final int nullMarker;

    static {
        int i = 0;
        nullMarker = i;
        ParcelableReader.class.getClassLoader();
    }

    public static Parcelable readNullableBundle(Parcel parcel) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
