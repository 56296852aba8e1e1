/*
 * Like result that likeToggle builds from the count, mode and countText values.
 */
package emotion.onekm.model.profile;

public class LikeInfo {
	public int likeCount;
	public String mode;
	public String countText;
}
