/*
 * Holds one user entry for the new-user event: id, first profile image, gender, name, distance,
 * last login, and optionally the first entry of recentSayList as a nested Say. It is built from a
 * server JsonObject and then passed between screens as a Parcelable. For that reason each Parcel
 * constructor must read its fields in exactly the order its writeToParcel writes them.
 */
package emotion.onekm.ui.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class NewUserRetentionData implements Parcelable {

    /**
     * -1 marks an entry whose JSON was null or failed to parse.
     */
    public int userId = -1;
    public String userImage;
    public int gender;
    public String name;
    public String distance;
    public String lastLoginDate;

    public Say recentSay;

    public NewUserRetentionData(Parcel in) {
        userId = in.readInt();
        userImage = in.readString();
        gender = in.readInt();
        name = in.readString();
        distance = in.readString();
        lastLoginDate = in.readString();

        // Read with Say's class loader to match writeParcelable below; a null recentSay comes back
        // as null.
        recentSay = in.readParcelable(Say.class.getClassLoader());
    }

    public NewUserRetentionData(JsonObject object) {
        if(object != null) {
            // Any missing key or empty image list throws into the catch, which resets userId to
            // -1. Fields read before the failure keep their values. For example, a missing
            // "gender" key leaves userImage set but userId -1.
            try {
                userId = object.get("userId").getAsInt();
                userImage = object.getAsJsonArray("userProfileImageList").get(0).getAsString();
                gender = object.get("gender").getAsInt();
                name = object.get("name").getAsString();
                distance = object.get("distance").getAsString();
                lastLoginDate = object.get("lastLoginDate").getAsString();

                // A missing or empty recentSayList leaves recentSay null; only its first post is
                // kept.
                if (object.has("recentSayList") && object.getAsJsonArray("recentSayList").size() > 0) {
                    JsonObject sayObject = object.getAsJsonArray("recentSayList").get(0).getAsJsonObject();
                    recentSay = new Say(sayObject);
                }
            } catch (Exception e) {
                userId = -1;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must mirror the Parcel constructor field for field.
        parcel.writeInt(userId);
        parcel.writeString(userImage);
        parcel.writeInt(gender);
        parcel.writeString(name);
        parcel.writeString(distance);
        parcel.writeString(lastLoginDate);
        parcel.writeParcelable(recentSay, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances, such as the list read by getParcelableArrayListExtra
     * on the event screen.
     */
    public static final Parcelable.Creator<NewUserRetentionData> CREATOR = new Parcelable.Creator<NewUserRetentionData>() {
        public NewUserRetentionData createFromParcel(Parcel pc) {
            return new NewUserRetentionData(pc);
        }

        public NewUserRetentionData[] newArray(int size) {
            return new NewUserRetentionData[size];
        }
    };


    /**
     * Several JSON keys differ from the field names: message, like and registDate fill contents,
     * likeCount and regDate.
     */
    static class Say implements Parcelable {
        int sayId;
        String contents;
        int likeCount;
        int commentCount;
        String regDate;

        String photo;

        public Say(Parcel in) {
            sayId = in.readInt();
            contents = in.readString();
            likeCount = in.readInt();
            commentCount = in.readInt();
            regDate = in.readString();
            photo = in.readString();
        }

        /**
         * Missing keys throw out of this constructor; the outer JSON constructor catches that and
         * marks its entry with userId -1.
         */
        public Say(JsonObject object) {
            sayId = object.get("sayId").getAsInt();
            contents = object.get("message").getAsString();
            likeCount = object.get("like").getAsInt();
            commentCount = object.get("commentCount").getAsInt();
            regDate = object.get("registDate").getAsString();

            // photo stays null when photoSmall is absent, and the event screen then clears the
            // post image.
            if (object.has("photoSmall"))
                photo = object.get("photoSmall").getAsString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(sayId);
            parcel.writeString(contents);
            parcel.writeInt(likeCount);
            parcel.writeInt(commentCount);
            parcel.writeString(regDate);
            parcel.writeString(photo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Say> CREATOR = new Creator<Say>() {
            public Say createFromParcel(Parcel pc) {
                return new Say(pc);
            }

            public Say[] newArray(int size) {
                return new Say[size];
            }
        };
    }
}
