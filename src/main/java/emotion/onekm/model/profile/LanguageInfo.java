package emotion.onekm.model.profile;

import unnamed.JsonField;

/**
 * 프로파일 언어 정보를 담는 클래스
 */
@SuppressWarnings("unused")
public class LanguageInfo {
	
	public static final int LANGUAGE_LIST = 0;
	public static final int CHECK_LANGUAGE = 1;
	
	@JsonField("code")
	public String code;
	
	@JsonField("name")
	public String name;
	
	/**
	 * LanguageJsonHandler reads this from the result object before listing its keys.
	 */
	@JsonField("language")
	public String language;
	
	public LanguageInfo() {
		
	}
}
