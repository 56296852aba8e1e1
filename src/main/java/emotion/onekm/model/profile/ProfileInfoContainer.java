/*
 * Gson wrapper whose result object maps to ProfileInfo; error is inherited from JsonResult.
 */
package emotion.onekm.model.profile;

import emotion.onekm.model.common.JsonResult;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProfileInfoContainer extends JsonResult {

	@SerializedName("result")
	public ProfileInfo result;
}
