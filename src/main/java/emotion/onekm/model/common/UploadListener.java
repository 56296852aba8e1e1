/*
 * Callback that receives the URL of an uploaded image as its only argument.
 */
package emotion.onekm.model.common;

public interface UploadListener {
	public void Call(String imageUrl);
}
