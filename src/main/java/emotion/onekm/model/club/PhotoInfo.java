/*
 * A photo count with arrays of thumbnail and original URLs, filled by Gson and sent through a
 * Parcel. The arrays are written only when count is positive, and the parcel constructor reads
 * them only under the same condition, into buffers sized by count.
 */
package emotion.onekm.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoInfo implements Parcelable
{
	@SerializedName("count")
	public int count;
	@SerializedName("thumbnailUrlList")
	public String[] thumbnailUrlList;
	@SerializedName("originalUrlList")
	public String[] originalUrlList;
	
	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(count);
		// With count 0 nothing follows the int, so both arrays stay null after unparceling. With
		// count 3, each array is read into a buffer of three entries.
		if (count > 0) {
			parcel.writeStringArray(thumbnailUrlList);
			parcel.writeStringArray(originalUrlList);
		}
	}
	
	private PhotoInfo(Parcel parcel)
	{
		count = parcel.readInt();
		try { 
			if (count > 0)
			{
				String[] tmp1 = new String[count];
				parcel.readStringArray(tmp1);
				thumbnailUrlList = tmp1;
				String[] tmp2 = new String[count];
				parcel.readStringArray(tmp2);
				originalUrlList = tmp2;
			}
		}
		catch (RuntimeException e){}
	}
	
	public static final Parcelable.Creator<PhotoInfo> CREATOR = new Parcelable.Creator<PhotoInfo>() {
		
		@Override
		public PhotoInfo[] newArray(int size) { return new PhotoInfo[size]; }
		
		@Override
		public PhotoInfo createFromParcel(Parcel parcel) { return new PhotoInfo(parcel); }
	};
}
