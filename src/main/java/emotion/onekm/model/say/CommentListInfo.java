/*
 * One page of comments that Gson maps from a list response, with cursor ids, a total count and a
 * more-to-read flag; it can also pass through a Parcel. Only untilCommentId, sinceCommentId,
 * total, itemList and isLoaded are parceled.
 */
package emotion.onekm.model.say;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CommentListInfo implements Parcelable {

    @SerializedName("untilId")
    public String untilCommentId;

    @SerializedName("sinceId")
    public String sinceCommentId;

    @SerializedName("total")
    public int total;

    @SerializedName("items")
    public ArrayList<CommentInfo> itemList;

    @SerializedName("hasReadMore")
    public boolean hasReadMore;

    public String orderId;

    /**
     * The public constructor sets page to 1, but page is not parceled, so a copy rebuilt from a
     * Parcel has page 0. hasReadMore and orderId likewise come back as false and null.
     */
    public int page;
    public boolean isLoaded;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(untilCommentId);
        dest.writeString(sinceCommentId);
        dest.writeInt(total);
        dest.writeTypedList(itemList);
        // isLoaded goes out as a one-element boolean array, so the reader must read it back with
        // an array of length one.
        dest.writeBooleanArray(new boolean[]{
                isLoaded
        });
    }

    private CommentListInfo(Parcel in) {
        // The list must exist before readTypedList, which fills a list it is given rather than
        // creating one.
        itemList = new ArrayList<CommentInfo>();
        this.untilCommentId = in.readString();
        this.sinceCommentId = in.readString();
        this.total = in.readInt();
        in.readTypedList(itemList, CommentInfo.CREATOR);
        boolean[] isLoadedList = new boolean[1];
        in.readBooleanArray(isLoadedList);
        this.isLoaded = isLoadedList[0];
    }

    /**
     * Gson calls this no-argument constructor, so parsed lists start with page 1 and an empty
     * itemList that "items" replaces when present.
     */
    public CommentListInfo() {
        super();
        itemList = new ArrayList<CommentInfo>();
        page = 1;
    }

    public final static Parcelable.Creator<CommentListInfo> CREATOR = new Parcelable.Creator<CommentListInfo>() {
        public CommentListInfo createFromParcel(Parcel in) {
            return new CommentListInfo(in);
        }

        public CommentListInfo[] newArray(int size) {
            return new CommentListInfo[size];
        }
    };
}
