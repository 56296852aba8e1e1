/*
 * Persists AppInfo and LoginInfo field by field into the private preference files "AppData" and
 * "LoginData". It also writes loose values into "OtherData" and "TalkListData" and reads a
 * per-user "StickerData" file. Load methods build a fresh object and fill each field from its key,
 * falling back to a default when the key is absent. Save methods write the same keys through one
 * editor and commit synchronously. Enums are stored as name strings and mapped back by explicit
 * comparisons, so key spellings and enum strings must match between load, save and reset, or a
 * value reads back as its default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;

/**
 * Static helpers that map AppInfo, LoginInfo and loose values onto named SharedPreferences files.
 */
public abstract class AppPrefs {

	/**
	 * Every key has a default, so an empty file still yields a fully populated AppInfo: null
	 * coordinates, zero search filters except searchTime at 259200, empty version and update
	 * strings, and true for the three mute and preview flags. These defaults mirror resetAppInfo,
	 * so loading after a reset gives the same values as loading from a never-written file.
	 */
	public static AppInfo loadAppInfo(Context ct)
	{
		AppInfo appInfo = new AppInfo();
		SharedPreferences appData = ct.getSharedPreferences("AppData", Context.MODE_PRIVATE);
		appInfo.searchVirtualLocationLat = appData.getString("searchVirtualLocationLat", null);
		appInfo.searchVirtualLocationLng = appData.getString("searchVirtualLocationLng", null);
		appInfo.searchPreferredLocationLat = appData.getString("searchPreferredLocationLat", null);
		appInfo.searchPreferredLocationLng = appData.getString("searchPreferredLocationLng", null);
		appInfo.searchGender = appData.getInt("searchGender", 0);
		appInfo.searchTime = appData.getInt("searchTime", 259200);
		appInfo.searchDistanceMin = appData.getInt("searchDistanceMin", 0);
		appInfo.searchDistance = appData.getInt("searchDistance", 0);
		appInfo.searchAgeFrom = appData.getInt("searchAgeFrom", 0);
		appInfo.searchAgeTo = appData.getInt("searchAgeTo", 0);
		appInfo.searchIsTalkable = appData.getInt("searchIsTalkable", 0);
		appInfo.serverAppVersion = appData.getString("serverAppVersion", "");
		appInfo.updateUrl = appData.getString("updateUrl", "");
		appInfo.isMessageMute = appData.getBoolean("isMessageMute", true);
		appInfo.isMessageMuteRun = appData.getBoolean("isMessageMuteRun", true);
		appInfo.isPushPreview = appData.getBoolean("isPushPreview", true);
		appInfo.denyWordVersion = appData.getInt("denyWordVersion", 0);
		
		return appInfo;
	}
	
	/**
	 * Writes every field loadAppInfo reads, under the same key names, through one editor so all
	 * values land together on commit. A null coordinate passed to putString removes that key, so
	 * the next load returns null through the default.
	 */
	public static void saveAppInfo(Context ct, AppInfo appInfo)
	{
		SharedPreferences appData = ct.getSharedPreferences("AppData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = appData.edit();
		edit.putString("searchVirtualLocationLat", appInfo.searchVirtualLocationLat);
		edit.putString("searchVirtualLocationLng", appInfo.searchVirtualLocationLng);
		edit.putString("searchPreferredLocationLat", appInfo.searchPreferredLocationLat);
		edit.putString("searchPreferredLocationLng", appInfo.searchPreferredLocationLng);
		edit.putInt("searchGender", appInfo.searchGender);
		edit.putInt("searchTime", appInfo.searchTime);
		edit.putInt("searchDistanceMin", appInfo.searchDistanceMin);
		edit.putInt("searchDistance", appInfo.searchDistance);
		edit.putInt("searchAgeFrom", appInfo.searchAgeFrom);
		edit.putInt("searchAgeTo", appInfo.searchAgeTo);
		edit.putInt("searchIsTalkable", appInfo.searchIsTalkable);
		edit.putString("serverAppVersion", appInfo.serverAppVersion);
		edit.putString("updateUrl", appInfo.updateUrl);
		edit.putBoolean("isMessageMute", appInfo.isMessageMute);
		edit.putBoolean("isMessageMuteRun", appInfo.isMessageMuteRun);
		edit.putBoolean("isPushPreview", appInfo.isPushPreview);
		edit.putInt("denyWordVersion", appInfo.denyWordVersion);
		// commit writes synchronously and blocks the calling thread until the file is stored.
		edit.commit();
	}
	
	/**
	 * Writes the load defaults explicitly rather than clearing the file, so these values must stay
	 * in step with the defaults in loadAppInfo for a reset state to read like a never-written one.
	 */
	public static void resetAppInfo(Context ct)
	{
		SharedPreferences appData = ct.getSharedPreferences("AppData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = appData.edit();
		edit.putString("searchVirtualLocationLat", null);
		edit.putString("searchVirtualLocationLng", null);
		edit.putString("searchPreferredLocationLat", null);
		edit.putString("searchPreferredLocationLng", null);
		edit.putInt("searchGender", 0);
		edit.putInt("searchTime", 259200);
		edit.putInt("searchDistanceMin", 0);
		edit.putInt("searchDistance", 0);
		edit.putInt("searchAgeFrom", 0);
		edit.putInt("searchAgeTo", 0);
		edit.putInt("searchIsTalkable", 0);
		edit.putString("serverAppVersion", "");
		edit.putString("updateUrl", "");
		edit.putBoolean("isMessageMute", true);
		edit.putBoolean("isMessageMuteRun", true);
		edit.putBoolean("isPushPreview", true);
		edit.putInt("denyWordVersion", 0);
		edit.commit();
	}
	
	/**
	 * A null context returns an all-default LoginInfo instead of throwing, so callers always get a
	 * non-null object. Most strings default to empty, pushGiftMsg defaults to null and genderType
	 * to "0", and phoneNumberVerified, emailRegistered and passwordRegistered default to true.
	 */
	public static LoginInfo loadLoginInfo(Context c)
	{
		LoginInfo loginInfo = new LoginInfo();

		if(c == null) return loginInfo;
		
		SharedPreferences loginData = c.getSharedPreferences("LoginData", Context.MODE_PRIVATE);
		loginInfo.hideSayHistory = loginData.getInt("hideSayHistory", 0);
		loginInfo.iFavoriteCount = loginData.getInt("iFavoriteCount", 0);
		loginInfo.isFirstLogin = loginData.getInt("isFirstLogin", 0);
		loginInfo.extra = loginData.getString("extra", "");
		// Matching is case-sensitive against the strings saveLoginInfo writes; an absent key reads
		// as "" and, like any unrecognised value, leaves talkReject null. Example: "ALL" maps to
		// CHAT_REJECT_TYPE.ALL, while "all" yields null.
		String tmp = loginData.getString("talkRejectType", "");
		if (tmp.equals("NONE")) loginInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.NONE;
		else if (tmp.equals("ALL")) loginInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.ALL;
		else if (tmp.equals("NOTRELATION")) loginInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.NOTRELATION;
		else loginInfo.talkReject = null;
		
		loginInfo.unreadSayComments = loginData.getInt("unreadSayComments", 0);
		loginInfo.profileUpgraded = loginData.getInt("profileUpgraded", 0);
		loginInfo.refreshToken = loginData.getString("refreshToken", "");
		// The flag is stored under the key "userLogin", not under the field's own name.
		loginInfo.isLogin = loginData.getBoolean("userLogin", false);
		loginInfo.point = loginData.getInt("point", 0);
		loginInfo.session = loginData.getString("session", "");
		loginInfo.lensItemId = loginData.getInt("lensItemId", 0);
		loginInfo.userId = loginData.getString("userId", "");
		loginInfo.hasProfilePhoto = loginData.getBoolean("hasProfilePhoto", false);
		loginInfo.userName = loginData.getString("userName", "");
		
		// Login methods are stored as lower-case strings; an empty or unknown value such as
		// "email" leaves method null.
		tmp = loginData.getString("method", "");
		if (tmp.equals("onekm"))  loginInfo.method = LoginInfo.LOGIN_METHOD.onekm;
		else if (tmp.equals("facebook"))  loginInfo.method = LoginInfo.LOGIN_METHOD.facebook;
		else if (tmp.equals("kakao"))  loginInfo.method = LoginInfo.LOGIN_METHOD.kakao;
		else if (tmp.equals("twitter")) loginInfo.method = LoginInfo.LOGIN_METHOD.twitter;
		else if (tmp.equals("google"))  loginInfo.method = LoginInfo.LOGIN_METHOD.google;
		else loginInfo.method = null;
		
		loginInfo.opentalkId = loginData.getString("opentalkId", "");
		loginInfo.opentalkToken = loginData.getString("opentalkToken", "");
		// Name and code load into flat fields, whereas saveLoginInfo takes them from the nested
		// language object.
		loginInfo.languageName = loginData.getString("languageName", "");
		loginInfo.languageCode = loginData.getString("languageCode", "");
		loginInfo.smallImagePath = loginData.getString("smallImagePath", "");
		loginInfo.pushGiftMsg = loginData.getString("pushGiftMsg", null);
		loginInfo.genderType = loginData.getString("genderType", "0");
		loginInfo.gender = loginData.getInt("gender", 0);
		loginInfo.jiverToken = loginData.getString("jiverToken", "");
		loginInfo.velmerenToken = loginData.getString("velmerenToken", "");
		loginInfo.birthday = loginData.getString("birthday", "");
		loginInfo.sayCount = loginData.getInt("sayCount", 0);
		loginInfo.email = loginData.getString("email", "");
		loginInfo.phoneNumber = loginData.getString("phoneNumber", "");
		loginInfo.signupBonusPoint = loginData.getString("signupBonusPoint", "");
		loginInfo.totalPointReceived = loginData.getString("totalPointReceived", "");
		loginInfo.joinDatetime = loginData.getString("joinDatetime", "");
		loginInfo.totalVisitCount = loginData.getString("totalVisitCount", "");
		loginInfo.phoneNumberVerified = loginData.getBoolean("phoneNumberVerified", true);
		loginInfo.emailRegistered = loginData.getBoolean("emailRegistered", true);
		loginInfo.passwordRegistered = loginData.getBoolean("passwordRegistered", true);
		loginInfo.changeId = loginData.getBoolean("changeId", false);
		loginInfo.isClubOwner = loginData.getBoolean("isClubOwner", false);
		loginInfo.isAdFreeUser = loginData.getBoolean("isAdFreeUser", false);
		loginInfo.isTeleporter = loginData.getBoolean("isTeleporter", false);
		loginInfo.isVipUser = loginData.getBoolean("isVipUser", false);
		loginInfo.isAttendance = loginData.getBoolean("isAttendance", false);
		loginInfo.isEmailVerificationRequired = loginData.getBoolean("isEmailVerificationRequired", false);
		
		return loginInfo;
	}
	
	/**
	 * ct must be non-null, since getSharedPreferences is called on it directly. Enum fields are
	 * converted to strings before writing, and all puts take effect together on commit.
	 */
	public static void saveLoginInfo(Context ct, LoginInfo loginInfo)
	{
		SharedPreferences loginData = ct.getSharedPreferences("LoginData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = loginData.edit();
		edit.putInt("hideSayHistory", loginInfo.hideSayHistory);
		edit.putInt("iFavoriteCount", loginInfo.iFavoriteCount);
		edit.putInt("isFirstLogin", loginInfo.isFirstLogin);
		edit.putString("extra", loginInfo.extra);
		// A null or unlisted talkReject is stored as "", which loadLoginInfo reads back as null,
		// so null survives the round trip.
		edit.putString("talkRejectType", (loginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.NONE) ? "NONE" :
			(loginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.ALL) ? "ALL" :
			(loginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.NOTRELATION) ? "NOTRELATION":"");
		edit.putInt("unreadSayComments", loginInfo.unreadSayComments);
		edit.putInt("profileUpgraded", loginInfo.profileUpgraded);
		edit.putString("refreshToken", loginInfo.refreshToken);
		edit.putBoolean("userLogin", loginInfo.isLogin);
		edit.putInt("point", loginInfo.point);
		edit.putString("session", loginInfo.session);
		edit.putInt("lensItemId", loginInfo.lensItemId);
		edit.putString("userId", loginInfo.userId);
		edit.putBoolean("hasProfilePhoto", loginInfo.hasProfilePhoto);
		edit.putString("userName", loginInfo.userName);
		
		// tmp starts empty so a null method is saved as "" and loads back as null.
		String tmp = "";
		if (loginInfo.method == LoginInfo.LOGIN_METHOD.onekm)   tmp = "onekm";
		else if (loginInfo.method == LoginInfo.LOGIN_METHOD.facebook) tmp = "facebook";
		else if (loginInfo.method == LoginInfo.LOGIN_METHOD.kakao)  tmp = "kakao";
		else if (loginInfo.method == LoginInfo.LOGIN_METHOD.twitter) tmp = "twitter";
		else if (loginInfo.method == LoginInfo.LOGIN_METHOD.google) tmp = "google";
		edit.putString("method", tmp);
		
		edit.putString("opentalkId", loginInfo.opentalkId);
		edit.putString("opentalkToken", loginInfo.opentalkToken);
		edit.putString("smallImagePath", loginInfo.smallImagePath);
		edit.putString("pushGiftMsg", loginInfo.pushGiftMsg);
		edit.putString("email", loginInfo.email);
		edit.putString("phoneNumber", loginInfo.phoneNumber);
		edit.putString("signupBonusPoint", loginInfo.signupBonusPoint);
		edit.putString("totalPointReceived", loginInfo.totalPointReceived);
		edit.putString("joinDatetime", loginInfo.joinDatetime);
		edit.putString("totalVisitCount", loginInfo.totalVisitCount);
		edit.putBoolean("phoneNumberVerified", loginInfo.phoneNumberVerified);
		edit.putBoolean("emailRegistered", loginInfo.emailRegistered);
		edit.putBoolean("passwordRegistered", loginInfo.passwordRegistered);
		edit.putBoolean("changeId", loginInfo.changeId);
		edit.putBoolean("isClubOwner", loginInfo.isClubOwner);
		edit.putBoolean("isAdFreeUser", loginInfo.isAdFreeUser);
		
		// Language keys are written only when a language object is present; with null, the
		// previously stored languageName and languageCode stay in the file unchanged.
		if (loginInfo.language != null)
		{
			edit.putString("languageName", loginInfo.language.name);
			edit.putString("languageCode", loginInfo.language.code);
		}
		
		edit.putString("genderType", loginInfo.genderType);
		edit.putInt("gender", loginInfo.gender);
		edit.putString("birthday", loginInfo.birthday);
		edit.putString("jiverToken", loginInfo.jiverToken);
		edit.putString("velmerenToken", loginInfo.velmerenToken);
		edit.putInt("sayCount", loginInfo.sayCount);
		edit.putBoolean("isTeleporter", loginInfo.isTeleporter);
		edit.putBoolean("isVipUser", loginInfo.isVipUser);
		edit.putBoolean("isAttendance", loginInfo.isAttendance);
		edit.putBoolean("isEmailVerificationRequired", loginInfo.isEmailVerificationRequired);
		
		edit.commit();
	}
	
	/**
	 * ct must be non-null here, unlike putOtherString and putOtherBoolean, which return early on
	 * null.
	 */
	public static void putOtherInt(Context ct, int val, String key)
	{
		SharedPreferences otherData = ct.getSharedPreferences("OtherData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = otherData.edit();
		edit.putInt(key, val);
		edit.commit();
	}
	
	/**
	 * Stores the value in "TalkListData" under "clubtalknotice_" plus the key, e.g. key "42"
	 * becomes "clubtalknotice_42". A null key makes concat throw NullPointerException, which the
	 * catch prints, so nothing is written and the caller sees no exception.
	 */
	public static void putClubTalkNotice(Context ct, long val, String key)
	{
		SharedPreferences otherData = ct.getSharedPreferences("TalkListData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = otherData.edit();
		try
		{
			edit.putLong("clubtalknotice_".concat(key), val);
			edit.commit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Stored as a long, so the key must be read back with getLong; getInt on it throws
	 * ClassCastException.
	 */
	public static void putOtherLong(Context ct, long val, String key)
	{
		SharedPreferences otherData = ct.getSharedPreferences("OtherData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = otherData.edit();
		edit.putLong(key, val);
		edit.commit();
	}
	
	/**
	 * Returns "" both for a null context and for a missing key, so callers cannot tell the two
	 * apart.
	 */
	public static String getOtherString(Context c, String key)
	{
		if(c == null) return "";
		SharedPreferences otherData = c.getSharedPreferences("OtherData", Context.MODE_PRIVATE);
		return otherData.getString(key, "");
		
	}
	/**
	 * A null context skips the write; a null value removes the key, after which getOtherString
	 * returns "".
	 */
	public static void putOtherString(Context c, String key, String value)
	{
		if(c == null) return;
		
		SharedPreferences otherData = c.getSharedPreferences("OtherData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = otherData.edit();
		edit.putString(key, value);
		edit.commit();
	}
	
	public static void putOtherBoolean(Context c, String key, boolean value)
	{
		if(c == null) return;
		
		SharedPreferences otherData = c.getSharedPreferences("OtherData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = otherData.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}
	
	/**
	 * The file name is "StickerData" followed by the stored userId, giving each user a separate
	 * file; with no stored userId, loadLoginInfo supplies "" and the name is just "StickerData".
	 */
	public static String[] getStickerIds(Context c)
	{
		SharedPreferences otherData = c.getSharedPreferences("StickerData" + (loadLoginInfo(c).userId == null ? "" : loadLoginInfo(c).userId), 0);

		// Returns null when nothing is stored; otherwise splits on the literal separator "_-_", so
		// "12_-_7" gives {"12", "7"}.
		String value = otherData.getString("value", null);
		if (value == null) return null;
		return value.split("_-_");
	}
}
