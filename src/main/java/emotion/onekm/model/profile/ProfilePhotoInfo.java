/*
 * Holder for two lists of photo URL strings, large and small, both created empty on construction.
 */
package emotion.onekm.model.profile;

import java.util.ArrayList;

public class ProfilePhotoInfo {
	public ArrayList<String> mArrayLargePhotoUrl;
	public ArrayList<String> mArraySmallPhotoUrl;
	
	public ProfilePhotoInfo() {
		mArrayLargePhotoUrl = new ArrayList<String>();
		mArraySmallPhotoUrl = new ArrayList<String>();
	}
}
