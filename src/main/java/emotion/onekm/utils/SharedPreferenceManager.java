/*
 * Stores and reads the app's settings in Android SharedPreferences files, each named by one of the
 * constants below, and converts model objects (push, app, login info) to and from flat keys. Every
 * save method builds its own editor. Most write with synchronous commit(); the deny-word list uses
 * apply(). Each load method returns the same defaults a reset or a first run would give. The
 * sticker history is kept in a file per user, so it depends on loadLoginInfo to find the current
 * user id. setServer reads developer overrides from the general file and writes them into the
 * static URL fields of DefineUrlPath.
 */
package emotion.onekm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.setting.PushInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SharedPreferenceManager {

	/**
	 * The names of the preference files. The generic savePreference/loadPreference overloads, the
	 * deny-word set and the developer server overrides all use the otherData file. Keys saved in
	 * one file are not visible when read from another.
	 */
	public static final String otherData = "OtherData";
	public static final String LoginData = "LoginData";
	public static final String AppData = "AppData";
	public static final String StickerData = "StickerData";
	public static final String TalkListData = "TalkListData";
	public static final String ApiData = "ApiData";
	public static final String PushData = "PushData";

	/**
	 * Changes the DefineUrlPath fields only when the string preference "developer" is exactly
	 * "true". Otherwise the fields keep whatever values they already hold. loadPreference returns
	 * "" for a missing key, so an empty string is how an unset override is detected.
	 */
	public static void setServer(Context context) {
		// For example, with developer "true" and base_api_url set to X, BASE_API_URL becomes X and
		// the GIF URL becomes X + "/tenor". With base_api_url unset, both fields fall back to the
		// fixed defaults.
		if(loadPreference(context,"developer").equals("true")) {
			if(!loadPreference(context,"base_api_url").equals("")) { DefineUrlPath.BASE_API_URL = SharedPreferenceManager.loadPreference(context,"base_api_url"); }
			else { DefineUrlPath.BASE_API_URL = "https://www.app-server.example:443"; }
			// The GIF service goes with a set server, under its "/tenor".
			if(!loadPreference(context,"base_api_url").equals("")) { DefineUrlPath.TENOR_API_URL = DefineUrlPath.BASE_API_URL + "/tenor"; }
			else { DefineUrlPath.TENOR_API_URL = "https://api.tenor.com"; }
			// The chat URL override is independent of the API override, so it can be set, or left
			// unset, on its own.
			if(!loadPreference(context,"base_chat_url").equals("")) { DefineUrlPath.BASE_CHAT_URL = SharedPreferenceManager.loadPreference(context,"base_chat_url"); }
			else { DefineUrlPath.BASE_CHAT_URL = "https://api.chat-cloud.example"; }
		}
	}
	
	/**
	 * Writes both push flags in one commit, so they change together. The two methods below each
	 * change one of these flags and leave the other as it is.
	 */
	public static void savePushSettingPreference(Context context, PushInfo pushInfo){
		SharedPreferences pref = context.getSharedPreferences(PushData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("pushPreviewYn", pushInfo.pushPreviewYn);
		edit.putString("pushAlarmYn", pushInfo.pushAlarmYn);
		edit.commit();
	}
	
	public static void savePushSettingPushPreviewYn(Context context, String value){
		SharedPreferences pref = context.getSharedPreferences(PushData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("pushPreviewYn", value);
		edit.commit();
	}
	
	public static void savePushSettingPushAlarmYn(Context context, String value){
		SharedPreferences pref = context.getSharedPreferences(PushData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("pushAlarmYn", value);
		edit.commit();
	}
	
	/**
	 * Returns null, not "", when no serial id has ever been stored.
	 */
	public static String getSerialId(Context context){
		SharedPreferences pref = context.getSharedPreferences(ApiData, Activity.MODE_PRIVATE);
		return pref.getString("serialId", null);
	}
	
	public static void setSerialId(Context context, String serialId) {
		SharedPreferences pref = context.getSharedPreferences(ApiData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("serialId", serialId);
		edit.commit();
	}
	
	/**
	 * Unlike getSerialId, a missing push id comes back as "".
	 */
	public static String getLoadPushId(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PushData, Activity.MODE_PRIVATE);
		return pref.getString("pushID","");
	}
	
	public static void savePushIdPreference(Context context, String id) {
		SharedPreferences pref = context.getSharedPreferences(PushData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("pushID", id);
		edit.commit();
	}
	
	/**
	 * Keeps a most-recent-first list of sticker group names, joined by "_-_" into one string under
	 * the key "value". Example: the stored value "a_-_b_-_c" and a save of "b" give the list [b,
	 * a, c], stored as "b_-_a_-_c".
	 */
	public static void saveStickerPreference(final Context context, String stickerGroupName) {
		LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(context);
		String loginID = loginInfo.userId != null ? loginInfo.userId : "";
		// The file name ends with the user id, so each logged-in user has a separate history. With
		// no user id, the plain StickerData file is used.
		SharedPreferences pref = context.getSharedPreferences(StickerData+loginID, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		
		String mKey = "value";
		String mValue = "";
		// The current list comes back as null when nothing has been saved yet. The list then
		// starts empty and the result is just the new name.
		String[] strArray = loadStickerPreference(context, false);
		ArrayList<String> arr = new ArrayList<String>();
		if (strArray != null) {
			arr.addAll(Arrays.asList(strArray));
		}
		
		// Removing an existing entry before inserting it at index 0 moves it to the front, so the
		// same name is not stored twice.
		if (arr.indexOf(stickerGroupName) != -1) {
			arr.remove(stickerGroupName);
		}
		
		arr.add(0, stickerGroupName);
		
		// Puts the separator only between names, never before the first or after the last. A name
		// that itself contains "_-_" would come back from loadStickerPreference as two entries.
		for(int i=0; i<arr.size(); i++) {
			if (mValue.length() != 0) {
				mValue += "_-_";
			}

			mValue += arr.get(i);
		}
		
		edit.putString(mKey, mValue);
		edit.commit();
	}
	
	// 금지어 저장
	public static void saveDenyWordPreference(Context context, ArrayList<String> list) {
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// A HashSet drops duplicate words and does not keep the order of the list.
		Set<String> set = new HashSet<>();
		set.addAll(list);
		edit.putStringSet("denyWordSet", set);
		// apply() writes in the background, unlike the commit() used elsewhere in this class, so a
		// read straight after this call still sees the new set through the same preferences
		// object.
		edit.apply();
	}
	
	public static ArrayList<String> loadDenyWordPreference(Context context) {
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		
		Set<String> set = pref.getStringSet("denyWordSet", new HashSet<String>());
		// Copies the stored set into a new list, so callers can change the list without touching
		// the set held by the preferences. An empty list is returned when nothing was saved.
		ArrayList<String> list = new ArrayList<>(set);
		return list;
	}
	
	/**
	 * Reads the per-user history written by saveStickerPreference, most recent first. It returns
	 * null when the key has never been written.
	 */
	public static String[] loadStickerPreference(Context context, boolean convertToArray) {
		LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(context);
		String loginID = loginInfo.userId != null ? loginInfo.userId : "";
		SharedPreferences pref = context.getSharedPreferences(StickerData+loginID, Activity.MODE_PRIVATE);
		
		String mKey = "value";
		String value = "";
		String[] strArray;
		
		value = pref.getString(mKey, null);
		if(value == null) {
			return null;
		}
		// The text is split on the same "_-_" separator used when saving. A stored empty string
		// gives an array with one empty element.
		strArray = value.split("_-_");
		
		return strArray;
	}
	
	/**
	 * Opens any named file in private mode, for callers that need keys outside the typed helpers
	 * here.
	 */
	public static SharedPreferences getPreferences(Context context, String name) {
		return context.getSharedPreferences(name, Activity.MODE_PRIVATE);
	}
	
	/**
	 * All four savePreference overloads write one key to the otherData file and do nothing when
	 * the context is null. Saving a key with a different type than the one it is later read with
	 * will make the typed load fail.
	 */
	public static void savePreference (Context context, String key, String value) { 
		if(context==null) { 
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, value);
		edit.commit();
	}
		
	public static void savePreference (Context context, String key, boolean value) { 
		if(context==null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}
	
	public static void savePreference (Context context, String key, int value) { 
		if(context==null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(key, value);
		edit.commit();
	}
	
	public static void savePreference (Context context, String key, long value) { 
		if(context==null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putLong(key, value);
		edit.commit();
	}
	
	/**
	 * Gives "" both for a null context and for a missing key, so callers cannot tell the two
	 * apart.
	 */
	public static String loadPreference (Context context, String key) {
		if(context==null) {
			return "";
		}
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		return pref.getString(key, "");
	}
	
	/**
	 * Unlike the String overload, these typed loaders have no null check, so the context must not
	 * be null. initValue is returned when the key is absent.
	 */
	public static int loadPreference(Context context, String key, int initValue) {
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		return pref.getInt(key, initValue);
	}

	public static long loadPreference(Context context, String key, long initValue) {
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		return pref.getLong(key, initValue);
	}

	public static boolean loadPreference(Context context, String key, boolean initValue) {
		SharedPreferences pref = context.getSharedPreferences(otherData, Activity.MODE_PRIVATE);
		return pref.getBoolean(key, initValue);
	}
	
	/**
	 * Blanks the three ad landing keys by storing empty strings rather than removing them, so
	 * loadPreference returns "" for each.
	 */
	public static void clearAdWebLandingInfo(Context context) {
		savePreference(context, "ad_tab", "");
		savePreference(context, "ad_subtab", "");
		savePreference(context, "ad_id", "");	
	}
	
	/**
	 * Resets the AppData file to the same defaults that loadAppInfo uses for missing keys, so a
	 * cleared state and a first run read back the same way.
	 */
	public static void clearAppInfo (Context context) {
		SharedPreferences pref = context.getSharedPreferences(AppData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// Putting a null string removes the key in SharedPreferences. loadAppInfo then falls back
		// to its null default for these coordinates.
		edit.putString("searchVirtualLocationLat", null);
		edit.putString("searchVirtualLocationLng", null);
		edit.putString("searchPreferredLocationLat", null);
		edit.putString("searchPreferredLocationLng", null);
		edit.putInt("searchGender", 0);
		// 60 * 60 * 72 = 259200, the same value that loadAppInfo uses when the key is missing.
		edit.putInt("searchTime", 60 * 60 * 72);
		edit.putInt("searchDistanceMin", 0);
		edit.putInt("searchDistance", 0);
		edit.putInt("searchAgeFrom", 0);
		edit.putInt("searchAgeTo", 0);
		edit.putInt("searchIsTalkable", 0);

		edit.putString("serverAppVersion", "");
		edit.putString("updateUrl", "");

		// The mute and preview flags reset to true, not false, matching their defaults in
		// loadAppInfo.
		edit.putBoolean("isMessageMute", true);
		edit.putBoolean("isMessageMuteRun", true);
		edit.putBoolean("isPushPreview", true);

		edit.putInt("denyWordVersion", 0);

		edit.commit();
	}
	
	/**
	 * Writes every AppInfo field under a key of the same name. A null coordinate string removes
	 * its key rather than storing null.
	 */
	public static void saveAppInfo(Context context, AppInfo appInfo) {
		SharedPreferences pref = context.getSharedPreferences(AppData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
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
		
		edit.commit();
	}
	
	/**
	 * Rebuilds an AppInfo from AppData, using for each field the default that clearAppInfo also
	 * writes.
	 */
	public static AppInfo loadAppInfo(Context context) {
		AppInfo appInfo = new AppInfo();
		SharedPreferences pref = context.getSharedPreferences(AppData, Activity.MODE_PRIVATE);
		appInfo.searchVirtualLocationLat = pref.getString("searchVirtualLocationLat", null);
		appInfo.searchVirtualLocationLng = pref.getString("searchVirtualLocationLng", null);
		appInfo.searchPreferredLocationLat = pref.getString("searchPreferredLocationLat", null);
		appInfo.searchPreferredLocationLng = pref.getString("searchPreferredLocationLng", null);
		appInfo.searchGender = pref.getInt("searchGender", 0);
		appInfo.searchTime = pref.getInt("searchTime", 60 * 60 * 72);
		appInfo.searchDistanceMin = pref.getInt("searchDistanceMin", 0);
		appInfo.searchDistance = pref.getInt("searchDistance", 0);
		appInfo.searchAgeFrom = pref.getInt("searchAgeFrom", 0);
		appInfo.searchAgeTo = pref.getInt("searchAgeTo", 0);
		appInfo.searchIsTalkable = pref.getInt("searchIsTalkable", 0);
		appInfo.serverAppVersion = pref.getString("serverAppVersion", "");
		appInfo.updateUrl = pref.getString("updateUrl", "");
		appInfo.isMessageMute = pref.getBoolean("isMessageMute", true);
		appInfo.isMessageMuteRun = pref.getBoolean("isMessageMuteRun", true);
		appInfo.isPushPreview = pref.getBoolean("isPushPreview", true);
		appInfo.denyWordVersion = pref.getInt("denyWordVersion", 0);
		
		return appInfo;
	}
	
	/**
	 * Stores the login state field by field in the LoginData file. The two enum fields are stored
	 * as text through the converters at the end of this class.
	 */
	public static void saveLoginInfo (Context context, LoginInfo loginInfo) {
		SharedPreferences pref = context.getSharedPreferences(LoginData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt("hideSayHistory", loginInfo.hideSayHistory);
		edit.putInt("iFavoriteCount", loginInfo.iFavoriteCount);
		edit.putInt("isFirstLogin", loginInfo.isFirstLogin);
		edit.putString("extra", loginInfo.extra);
		// A null or unrecognised reject type is stored as "", which getStringToTalkRejeckType
		// reads back as null.
		edit.putString("talkRejectType", getTalkRejeckTypeToString(loginInfo.talkReject));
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
		edit.putString("method", getLoginMethodToString(loginInfo.method));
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

		// When language is null, the earlier languageName and languageCode values are left in
		// place, not cleared.
		if (loginInfo.language != null) {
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
		
		edit.commit();		
	}

	/**
	 * A null context returns a freshly constructed LoginInfo without touching storage. Sticker
	 * history calls this to pick the per-user file name.
	 */
	public static LoginInfo loadLoginInfo(Context context) {
		LoginInfo loginInfo = new LoginInfo();

		if (context == null) {
			return loginInfo;
		}

		SharedPreferences pref = context.getSharedPreferences(LoginData, Activity.MODE_PRIVATE);
		loginInfo.hideSayHistory = pref.getInt("hideSayHistory", 0);
		loginInfo.iFavoriteCount = pref.getInt("iFavoriteCount", 0);
		loginInfo.isFirstLogin = pref.getInt("isFirstLogin", 0);
		loginInfo.extra = pref.getString("extra", "");
		// A missing key gives "", which maps to a null enum. The same happens for the login method
		// below.
		loginInfo.talkReject = getStringToTalkRejeckType(pref.getString("talkRejectType", ""));
		loginInfo.unreadSayComments = pref.getInt("unreadSayComments", 0);
		loginInfo.profileUpgraded = pref.getInt("profileUpgraded", 0);
		loginInfo.refreshToken = pref.getString("refreshToken", "");
		loginInfo.isLogin = pref.getBoolean("userLogin", false);
		loginInfo.point = pref.getInt("point", 0);
		loginInfo.session = pref.getString("session", "");
		loginInfo.lensItemId = pref.getInt("lensItemId", 0);
		loginInfo.userId = pref.getString("userId", "");
		loginInfo.hasProfilePhoto = pref.getBoolean("hasProfilePhoto", false);
		loginInfo.userName = pref.getString("userName", "");
		loginInfo.method = getStringToLoginMethod(pref.getString("method", ""));
		loginInfo.opentalkId = pref.getString("opentalkId", "");
		loginInfo.opentalkToken = pref.getString("opentalkToken", "");
		// The language saved from language.name and language.code is read back into the flat
		// languageName and languageCode fields, not into a language object.
		loginInfo.languageName = pref.getString("languageName", "");
		loginInfo.languageCode = pref.getString("languageCode", "");
		loginInfo.smallImagePath = pref.getString("smallImagePath", "");
		loginInfo.pushGiftMsg = pref.getString("pushGiftMsg", null);
		loginInfo.genderType = pref.getString("genderType", "0");
		loginInfo.gender = pref.getInt("gender", 0);
		loginInfo.jiverToken = pref.getString("jiverToken", "");
		loginInfo.velmerenToken = pref.getString("velmerenToken", "");
		loginInfo.birthday = pref.getString("birthday", "");
		loginInfo.sayCount = pref.getInt("sayCount", 0);
		loginInfo.email = pref.getString("email", "");
		loginInfo.phoneNumber = pref.getString("phoneNumber", "");
		loginInfo.signupBonusPoint = pref.getString("signupBonusPoint", "");
		loginInfo.totalPointReceived = pref.getString("totalPointReceived", "");
		loginInfo.joinDatetime = pref.getString("joinDatetime", "");
		loginInfo.totalVisitCount = pref.getString("totalVisitCount", "");
		// These three verification flags default to true when never saved, unlike the other
		// booleans, which default to false.
		loginInfo.phoneNumberVerified = pref.getBoolean("phoneNumberVerified", true);
		loginInfo.emailRegistered = pref.getBoolean("emailRegistered", true);
		loginInfo.passwordRegistered = pref.getBoolean("passwordRegistered", true);
		loginInfo.changeId = pref.getBoolean("changeId", false);
		loginInfo.isClubOwner = pref.getBoolean("isClubOwner", false);
		loginInfo.isAdFreeUser = pref.getBoolean("isAdFreeUser", false);
		loginInfo.isTeleporter = pref.getBoolean("isTeleporter", false);
		loginInfo.isVipUser = pref.getBoolean("isVipUser", false);
		loginInfo.isAttendance = pref.getBoolean("isAttendance", false);

		return loginInfo;
	}

	/**
	 * Remembers, per club, the id of the last collapsed notice under the key "clubtalknotice_"
	 * plus the club id.
	 */
	public static void setClubNoticeCollapse(Context context, String clubId, long noticeId) {
		SharedPreferences pref = context.getSharedPreferences(TalkListData, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();

		try {
			edit.putLong("clubtalknotice_" + clubId, noticeId);
			edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns -1 when no notice has been collapsed for this club.
	 */
	public static long getClubNoticeCollapseId(Context context, String clubId) {
		SharedPreferences pref = context.getSharedPreferences(TalkListData, Activity.MODE_PRIVATE);
		return pref.getLong("clubtalknotice_" + clubId, -1);
	}
	
	/**
	 * Maps the reject type to its constant's name. Null or any other value gives "".
	 */
	static String getTalkRejeckTypeToString(LoginInfo.CHAT_REJECT_TYPE type) {
		if (type == LoginInfo.CHAT_REJECT_TYPE.NONE) {
			return "NONE";
		} else if (type == LoginInfo.CHAT_REJECT_TYPE.ALL) {
			return "ALL";
		} else if (type == LoginInfo.CHAT_REJECT_TYPE.NOTRELATION) {
			return "NOTRELATION";
		}
		
		return "";
	}
	
	/**
	 * The reverse of the method above. An empty or unknown string gives null, and a null argument
	 * throws, so callers pass the "" default instead.
	 */
	static LoginInfo.CHAT_REJECT_TYPE getStringToTalkRejeckType(String typeString) {
		if (typeString.equals("NONE")) {
			return LoginInfo.CHAT_REJECT_TYPE.NONE;
		} else if (typeString.equals("ALL")) {
			return LoginInfo.CHAT_REJECT_TYPE.ALL;
		} else if (typeString.equals("NOTRELATION")) {
			return LoginInfo.CHAT_REJECT_TYPE.NOTRELATION;
		}
		
		return null;
	}
	
	/**
	 * Each known login method is written as its constant's name, and null maps to "".
	 */
	static String getLoginMethodToString(LoginInfo.LOGIN_METHOD method) {
		if (method == LoginInfo.LOGIN_METHOD.onekm){
			return "onekm";
		} else if (method == LoginInfo.LOGIN_METHOD.facebook) {
			return "facebook";
		} else if (method == LoginInfo.LOGIN_METHOD.kakao) {
			return "kakao";
		} else if (method == LoginInfo.LOGIN_METHOD.twitter) {
			return "twitter";
		} else if (method == LoginInfo.LOGIN_METHOD.google) {
			return "google";
		}
		
		return "";
	}
	
	/**
	 * Strings other than the five names, including "", give null.
	 */
	static LoginInfo.LOGIN_METHOD getStringToLoginMethod(String methodString) {
		if (methodString.equals("onekm")) {
			return LoginInfo.LOGIN_METHOD.onekm;
		} else if (methodString.equals("facebook")) {
			return LoginInfo.LOGIN_METHOD.facebook;
		} else if (methodString.equals("kakao")) {
			return LoginInfo.LOGIN_METHOD.kakao;
		} else if (methodString.equals("twitter")) {
			return LoginInfo.LOGIN_METHOD.twitter;
		} else if (methodString.equals("google")) {
			return LoginInfo.LOGIN_METHOD.google;
		}
		
		return null;
	}
}
