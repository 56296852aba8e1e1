/*
 * Callback that receives one SayListInfo parsed from a say-list response.
 */
package emotion.onekm.model.say;

public interface SayJsonListener {

	public void call(SayListInfo sayListInfo);
}
