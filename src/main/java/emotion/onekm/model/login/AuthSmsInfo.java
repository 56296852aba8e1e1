/*
 * Carries the SMS log id from the server and lets it pass between Android components as a
 * Parcelable.
 */
package emotion.onekm.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuthSmsInfo implements Parcelable{
    @SerializedName("smsLogId")
    public String smsLogId;

    /**
     * Reads the fields in the same order writeToParcel writes them, so adding a field means
     * updating both methods together.
     */
    public AuthSmsInfo(Parcel in) {
        smsLogId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smsLogId);
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<AuthSmsInfo> CREATOR = new Creator<AuthSmsInfo>() {
        @Override
        public AuthSmsInfo createFromParcel(Parcel in) {
            return new AuthSmsInfo(in);
        }

        @Override
        public AuthSmsInfo[] newArray(int size) {
            return new AuthSmsInfo[size];
        }
    };
}
