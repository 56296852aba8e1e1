/*
 * Callback receiving index-aligned name and code lists from LanguageJsonHandler.parse.
 */
package emotion.onekm.model.profile;

import java.util.ArrayList;

public interface LanguageJsonListener {
	public void onLanguageData(ArrayList<String> languageNames,ArrayList<String> languageCodes);
}
