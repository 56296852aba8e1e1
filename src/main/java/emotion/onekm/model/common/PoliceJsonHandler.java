/*
 * Parses a reply whose "result" is expected to be a single value. It stops on a failed root check
 * and otherwise checks result, and it passes no data on in either case.
 */
package emotion.onekm.model.common;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class PoliceJsonHandler extends ErrorAlertable {
	
	public PoliceJsonHandler() {
		super();
	}
	
	@Override
	public boolean parse(String result) throws JsonParseException, JsonIOException, JsonSyntaxException {
		super.parse(result);
		if (!checkJsonObject(root) || isError) {
			return isError;
		}
		
		ChatMessageData r = root.getAsObject().get("result");
		
		// The boolean from this check is discarded, so the method returns isError whichever way
		// the check goes.
		checkJsonPrimitive(r);
		
		return isError;
	}
}
