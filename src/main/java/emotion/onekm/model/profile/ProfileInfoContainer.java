package emotion.onekm.model.profile;

import emotion.onekm.model.common.JsonResult;

import unnamed.JsonField;

/**
 * Whole profile response; ProfileDataHandler checks the inherited error field before result.
 */
@SuppressWarnings("unused")
public class ProfileInfoContainer extends JsonResult {

	@JsonField("result")
	public ProfileInfo result;
}
