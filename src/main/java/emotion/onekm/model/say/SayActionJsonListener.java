/*
 * Callback interface whose single method, call, takes one SayInfo.
 */
package emotion.onekm.model.say;

public interface SayActionJsonListener {
	public void call(SayInfo sayInfo);
}
