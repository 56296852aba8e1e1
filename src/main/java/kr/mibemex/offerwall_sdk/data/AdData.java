package kr.mibemex.offerwall_sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One offerwall ad as the detail screen gets it in its intent. The offerwall's ad network is an
 * outside service that is not part of this app: no ads are fetched, so only the title is kept.
 */
public class AdData implements Parcelable {
    private final String title;

    public AdData(String title) {
        this.title = title;
    }

    protected AdData(Parcel in) {
        title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdData> CREATOR = new Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel in) {
            return new AdData(in);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };
}
