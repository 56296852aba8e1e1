/*
 * Parses a language response and hands the listener two parallel lists built from the members of
 * the result object. The base parse runs first. If root is not an object or isError is set, it
 * returns isError without calling the listener. It does the same if result is not an object.
 */
package emotion.onekm.model.profile;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import unnamed.ErrorAlertable;
import unnamed.ChatMessageData;

public class LanguageJsonHandler extends ErrorAlertable {
	
	LanguageJsonListener languageJsonListener;

	public LanguageJsonHandler(LanguageJsonListener languageJsonListener) {
		this.languageJsonListener = languageJsonListener;
	}
	
	@Override
	public boolean parse(String json) throws JsonParseException, JsonSyntaxException, JsonIOException {
		super.parse(json);
		
		if(!checkJsonObject(root) || isError) {
			return isError;
		}

		ChatMessageData resultData = root.getAsJsonObject().get("result");
		if(!checkJsonObject(resultData))
			return isError;
		LanguageInfo result = gson.fromJson(resultData, LanguageInfo.class);
		String jsonType = result.language;
		
		ArrayList<String> infoCode = new ArrayList<String>();
		ArrayList<String> infoName = new ArrayList<String>();
		
		// every key of the result object and its raw JSON value
		Set<Map.Entry<String, ChatMessageData>> lists = resultData.getAsJsonObject().members.entrySet();
		// No key is skipped, so a language member read above also lands in the lists. Key and
		// value share an index, so infoName.get(i) belongs to infoCode.get(i). An empty result
		// object gives the listener two empty lists.
		for (Map.Entry<String, ChatMessageData> entry : lists) {
			String key = entry.getKey();
			String value = entry.getValue().toString();
			infoCode.add(key);
			infoName.add(value);
		}
		
		// Names go first and codes second, matching the parameter order of onLanguageData.
		languageJsonListener.onLanguageData(infoName, infoCode);
		
		return isError;
	}
}
