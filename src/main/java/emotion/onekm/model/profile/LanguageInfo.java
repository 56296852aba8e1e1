/*
 * Gson target for language data; LanguageJsonHandler reads its language member, and
 * ProfileInfo.clone copies its code into languageCode.
 */
package emotion.onekm.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * 프로파일 언어 정보를 담는 클래스
 */
@SuppressWarnings("unused")
public class LanguageInfo {
	
	public static final int LANGUAGE_LIST = 0;
	public static final int CHECK_LANGUAGE = 1;
	
	@SerializedName("code")
	public String code;
	
	@SerializedName("name")
	public String name;
	
	@SerializedName("language")
	public String language;
	
	public LanguageInfo() {
		
	}
}
