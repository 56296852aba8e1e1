/*
 * Maps the result object of a say-list response onto SayListInfo and passes it to a
 * SayJsonListener. Nothing is delivered when root or result is not an object or super.parse
 * flagged an error; parse returns isError in all cases.
 */
package emotion.onekm.model.say;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

public class SayJsonHandler extends ErrorAlertable {
	SayJsonListener sayJsonListener;

	public SayJsonHandler(SayJsonListener sayActionJsonListener) {
		super();

		this.sayJsonListener = sayActionJsonListener;
	}

	@Override
	public boolean parse(String data) throws JsonSyntaxException, JsonIOException, JsonParseException {
		super.parse(data);
		
		if (checkJsonObject(root) && !isError) {
			ChatMessageData result = root.getAsJsonObject().get("result");
			if (!checkJsonObject(result))
				return isError;

			SayListInfo sayListInfo = gson.fromJson(result, SayListInfo.class);
			sayJsonListener.call(sayListInfo);

		}
		
		return isError;
	}
}
