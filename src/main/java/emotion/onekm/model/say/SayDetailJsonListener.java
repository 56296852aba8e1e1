/*
 * Callback that receives a SayInfo with likeUserList filled in.
 */
package emotion.onekm.model.say;

public interface SayDetailJsonListener {

	public void call(SayInfo sayInfo);
}
