/*
 * Wraps each server endpoint the app calls in a static method. The method builds a Gson JsonObject
 * of request fields and hands it to OkHttpUtil, together with a path under
 * DefineUrlPath.BASE_API_URL and a MalangCallback. Most methods pass the caller's callback
 * straight through and leave parsing to it. The rest wrap the reply in an inner callback that
 * parses it with Gson, JsonParseHandler or a model handler, then turns it into listener calls,
 * error alerts or cache writes. State kept across calls is the static Context set by init, which
 * supplies the stored serial id, unique id, app version, event code and login info, plus the
 * GlobalVariable talk-alarm maps used by the two talk-alarm methods; init therefore has to run
 * first. A few methods use OkHttpUtil.get, for the Tenor GIF service and the attendance check, or
 * postMultipart, for the S3 upload.
 */
package com.quavotor.onekm;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.base.OkHttpUtil;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.utility.MaLog;

import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.chat.ChatCdnHandler;
import emotion.onekm.model.chat.ChatCdnListener;
import emotion.onekm.model.chat.ChatNoticeHandler;
import emotion.onekm.model.chat.ChatNoticeListener;
import emotion.onekm.model.chat.ChatProfileDataListener;
import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.model.chat.ChatRejectListener;
import emotion.onekm.model.club.ClubDetailJsonHandler;
import emotion.onekm.model.club.ClubJsonListener;
import emotion.onekm.model.profile.ProfileDataHandler;
import emotion.onekm.model.sticker.StickerListJsonHandler;
import emotion.onekm.model.sticker.StickerListJsonListener;
import emotion.onekm.ui.terms.AppTerms;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.SendBirdUtils;
import unnamed.ChatRoomHelper;
import emotion.onekm.utils.http.HttpFileDownload;
import emotion.onekm.utils.json.GsonManager;
import emotion.onekm.utils.json.JsonParseHandler;
import emotion.onekm.utils.ui.CommonUiControl;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every member is static and every method returns void, so a caller only learns the outcome
 * through the callback or listener it passes in. Each call builds a fresh JsonObject, so requests
 * share no request state with each other. Gson's JsonObject.addProperty stores a null String value
 * as JsonNull rather than dropping the key, which is why many methods below test a value before
 * adding it when the key must be left out.
 */
public class OnekmAPI {
	private static String TAG = "OnekmAPI";
	/**
	 * Assigned only in init and read by the methods that look up the serial id, unique id, app
	 * version, event code or login info; those methods depend on init having run, since the field
	 * starts out null.
	 */
	private static Context mContext;

	/**
	 * Must run before any request method: it stores the Context the device-id and login-info
	 * lookups read, and it initializes OkHttpUtil, through which every request in this class is
	 * sent. A second call replaces the stored Context and initializes OkHttpUtil again.
	 */
	public static void init(Context context) {
		mContext = context;
		OkHttpUtil.init(mContext);
	}

	//===================================================
	// LOGIN
	//===================================================
	//	app실행시 server에 serial, uniqueId 정보를 전송하여 해당 App에 대한 setting 결과를 return 받는다.
	public static void main(MalangCallback<String> callback) {
		// Startup request carrying the fixed storeType value "1" plus the two device identifiers;
		// the reply is handed raw to the caller's callback, which does all parsing.
		JsonObject json = new JsonObject();
		json.addProperty("storeType", "1");		
		// serialId is sent as an empty string when SharedPreferenceManager returns null or empty, so the key is
		// always present. When it is non-empty, the lookup runs twice. Every request here that
		// sends serialId uses this pattern.
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		// uniqueId gets no empty-string fallback, unlike serialId: whatever
		// ChatRoomHelper.getUniqueId returns is added, and a null would be stored as JsonNull.
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/main.do", json, callback);
	}

	/**
	 * 금지어 목록
	 * */
	public static void denyWordList(MalangCallback<String> callback) {
		// Sends an empty body; the whole word list comes back in the raw reply for the callback to
		// parse.
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/system/denyWordList.do", json, callback);
	}



	 /**
	 * 사용자 정보 업데이트 
	 * **/
	public static void userProfileUpdate(String userName, String userMessage, String userIntro, String language, String birthday, String relationship, String hometown, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		// Two rules apply to the optional fields. userName, language, birthday and relationship
		// are left out when null or empty. userMessage, userIntro and hometown are left out only
		// when null, so an empty string for them is still sent. For example, userMessage "" and
		// userName "" produce a body with userMessage and without userName.
		if (!TextUtils.isEmpty(userName)) {
			json.addProperty("userName", userName);
		}
		if ( userMessage != null ) {
			json.addProperty("userMessage", userMessage);
		}
		if ( userIntro != null ) {
			json.addProperty("userIntro", userIntro);
		}
		if ( !TextUtils.isEmpty(language)) {
			json.addProperty("language", language);
		}
		if ( !TextUtils.isEmpty(birthday)) {
			json.addProperty("birthday", birthday);
		}
		if ( !TextUtils.isEmpty(relationship)) {
			json.addProperty("relationship", relationship);
		}
		if ( hometown != null ) {
			json.addProperty("hometown", hometown);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/update/profile.do", json, callback);
	}

	/**
	 * 사진 순서바꾸기 및 사진 삭제, 사진 추가
	 * */
	public static void userProfileImageUpdate(String userId, String imageUrls, MalangCallback<String> callback) {
		// One endpoint covers reordering, deleting and adding photos, so the caller passes the
		// complete result as one imageUrls string instead of individual changes.
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("imageUrls", imageUrls);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/update/profileImage.do", json, callback);
	}

	/**
	 * 게스트에서 멤버 전환
	 * */
	public static void userUpgrade(String userId, String name, String gender, String birthday, String language, String imageUrl, MalangCallback<String> callback) {
		// No field is optional here: all six values are added as given, and any null argument
		// becomes a JsonNull entry rather than a missing key.
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("name", name);
		json.addProperty("gender", gender);
		json.addProperty("birthday", birthday);
		json.addProperty("language", language);
		json.addProperty("imageUrl", imageUrl);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/update/upgrade.do", json, callback);
	}

	//===================================================
	// User - Profile
	//===================================================
	public static void profileInfo(String userId, MalangCallback<String> callback) {
		// Same endpoint as get1kmIDtoProfileData_NotErrorChk, but this variant passes the raw
		// reply to the caller instead of parsing it into a ProfileDataHandler.
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/profile.do", json, callback);
	}

	public static void profilePhotoList(String userId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/image/list.do", json, callback);
	}

	/**
	 * mode is omitted only when null; an empty string is still sent. userId and targetId are
	 * always added.
	 */
	public static void profileLikeScore(String userId, String targetId, String mode, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("targetId", targetId);
		if ( mode != null ) {
			json.addProperty("mode", mode);
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/relation/like.do", json, callback);
	}

	/**
	 * Only the target user is sent; the reply passes straight through to the callback.
	 */
	public static void favoriteToggle(String targetId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("targetId", targetId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/relation/favorite.do", json, callback);
	}
	
	/**
	 * Coordinates are added as JSON numbers. untilId is the paging cursor and is left out when
	 * until is null or empty, so the first request for a list carries no cursor and later ones
	 * pass the last id seen.
	 */
	public static void userSayList(double lng, double lat, String userId, String until, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		json.addProperty("userId", userId);
		if ( !TextUtils.isEmpty(until)) {
			json.addProperty("untilId", until);
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/userSayList.do", json, callback);
	}

	/**
	 * The category argument is sent under the key type; untilId paging follows the same
	 * empty-means-absent rule as userSayList.
	 */
	public static void userFavorList(String category, String until, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("type", category);
		if ( !TextUtils.isEmpty(until)) {
			json.addProperty("untilId", until);
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/relation/favorList.do", json, callback);
	}

	/**
	 * Same fields as userLikedList; only the endpoint differs. The cursor here goes under the key
	 * before, not untilId.
	 */
	public static void userLikeList(String userId, String targetId, String before, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("targetId", targetId);
		if ( !TextUtils.isEmpty(before)) {
			json.addProperty("before", before);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/relation/likeList.do", json, callback);
	}

	/**
	 * Mirror of userLikeList against likedList.do, with the same optional before cursor.
	 */
	public static void userLikedList(String userId, String targetId, String before, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("targetId", targetId);
		if ( !TextUtils.isEmpty(before)) {
			json.addProperty("before", before);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/relation/likedList.do", json, callback);
	}

	/**
	 * DEVICE_TYPE_ANDROID is declared further down the class, but as a static final String
	 * constant it is inlined at compile time, so using it here is fine. The push id is sent next
	 * to both device identifiers.
	 */
	public static void userFindId(String pushId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("pushId", pushId);
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/findIdList.do", json, callback);
	}

	/**
	 * 블럭/해제
	 * **/
	public static void userBlock(String userId, String code, MalangCallback<String> callback ) {
		// The userId argument is sent as targetId and code as mode; the code passes mode through
		// unchanged, so the caller chooses the block or unblock value.
		JsonObject json = new JsonObject();
		json.addProperty("targetId", userId);
		json.addProperty("mode", code);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/relation/block.do", json, callback);
	}

	public static void userPolice(String chatMsgId, String userId, String chat, String comment, String photoUrls, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();

		// The report target depends on whether a chat message id is present. With a non-empty
		// chatMsgId, code "22" is sent and targetId is the message id. Otherwise code "11" is sent
		// and targetId is userId. For example, ("m1", "u9", ...) reports message m1 and ignores
		// u9.
		if(!TextUtils.isEmpty(chatMsgId)) {
			json.addProperty("code", "22");
			json.addProperty("targetId", chatMsgId);
		} else {
			json.addProperty("code", "11");
			json.addProperty("targetId", userId);
		}

		// chat is optional and dropped when empty, while comment and photoUrl are added even when
		// null.
		if ( !TextUtils.isEmpty(chat)) {
			json.addProperty("chat", chat );
		}
		json.addProperty("comment", comment);
		json.addProperty("photoUrl", photoUrls);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/police.do", json, callback);
	}

	/**
	 * 차단 목록
	 * */
	public static void userBlockList(String userId, String before, MalangCallback<String> callback ) {
		// The before argument is sent under the key untilId, unlike userLikeList and
		// userSearchList, which send it as before.
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		if ( !TextUtils.isEmpty(before)) {
			json.addProperty("untilId", before);
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/relation/blockList.do", json, callback);
	}

	/**
	 * 아이디 검색
	 * */
	public static void userSearchList(String userId, String searchKeyword, String before, MalangCallback<String> callback ) {
		// searchKeyword is added as given, even when empty; only the before cursor is optional.
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("searchKeyword", searchKeyword);
		if ( !TextUtils.isEmpty(before)) {
			json.addProperty("before", before);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/searchList.do", json, callback);
	}

	//===================================================
	// User -> Setting
	//===================================================


	/**
	 * 언어 목록
	 * */
	public static void userLanguageList(MalangCallback<String> callback ) {
		// Empty body; the list comes back raw to the callback.
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/language/info.do", json, callback);
	}


	//===================================================
	// Alarm
	//===================================================
	public static void alarmConfirm(String category, MalangCallback<String> callback) {
		// Marks alarms confirmed by category (sent as type); alarmConfirmById hits the same
		// endpoint keyed by a single alarm id instead.
		JsonObject json = new JsonObject();
		json.addProperty("type", category);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/alarm/confirm.do", json, callback);
	}

	/**
	 * Shares confirm.do with alarmConfirm; the server receives id in place of type.
	 */
	public static void alarmConfirmById(String id, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/alarm/confirm.do", json, callback);
	}


	/**
	 * Empty body against listWithAd.do; the caller parses the combined list from the raw reply.
	 */
	public static void alarmList(MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/alarm/listWithAd.do", json, callback);
	}

	/**
	 * Empty body; count and review data come back together in one raw reply.
	 */
	public static void alarmCountAndReview(MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/alarm/meta.do", json, callback);
	}

	/**
	 * code is added as a JSON number because it is an int, while the click type is sent as the
	 * string under reviewed.
	 */
	public static void reviewClick(int code, String clickType, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("code", code);
		json.addProperty("reviewed", clickType);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/reviewTrigger/click.do", json, callback);
	}

	//===================================================
	// Referrer
	//===================================================
	public static void referrerEvent(String referrer, MalangCallback<String> callback) {
		// Sends the install referrer string as given; the reply passes through unchanged.
		JsonObject json = new JsonObject();
		json.addProperty("referrer", referrer);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/referrerEvent/install.do", json, callback);
	}

	//===================================================
	// Photo List
	//===================================================
	public static void photoList(String userId, String feedType, int page, double longitude, double latitude, double telescopeLng, double telescopeLat, String minDistnace, String distance, String time, String gender, String minAge, String maxAge, String isTalkable, String count, String beforeUserId, MalangCallback<String> callback) {
		// Builds the photo feed filter. userId is optional and dropped when empty. feedType, the
		// paging index and all filter values are always added, with page and the four coordinates
		// as numbers and the rest as strings. The minDistnace argument is sent under the correctly
		// spelled key minDistance.
		JsonObject json = new JsonObject();

		if (!TextUtils.isEmpty(userId)) {
			json.addProperty("userId", userId);
		}
		json.addProperty("feedType", feedType);
		json.addProperty("page", page);
		json.addProperty("longitude", longitude);
		json.addProperty("latitude", latitude);

		json.addProperty("telescopeLng", telescopeLng);
		json.addProperty("telescopeLat", telescopeLat);

		json.addProperty("minDistance", minDistnace);	// 최소거리
		json.addProperty("distance", distance);
		json.addProperty("time", time);
		json.addProperty("gender", gender);

		json.addProperty("minAge", minAge);
		json.addProperty("maxAge", maxAge);
		json.addProperty("isTalkable", isTalkable);
		json.addProperty("count", count);

		// feedType must be non-null because equals is called on it. beforeUserId is sent only for
		// the CATEGORY_NEW feed and only when non-empty, so other feed types never carry it even
		// if the caller passes one.
		if( feedType.equals(ConstantDefine.CATEGORY_NEW) && beforeUserId != null && beforeUserId.length() > 0 ) {
			json.addProperty("beforeUserId", beforeUserId);
		}

		// The same three feed types turn on previewEnabled in sayList as well; any other feedType
		// sends no previewEnabled key.
		if (feedType.equals(ConstantDefine.CATEGORY_FAV180) || feedType.equals(ConstantDefine.CATEGORY_VISITOR) || feedType.equals(ConstantDefine.CATEGORY_CHAT)) {
			json.addProperty("previewEnabled", "Y");
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/photo/list.do", json, callback);
	}

	//===================================================
	// 로그인
	//===================================================
    private static final String DEVICE_TYPE_ANDROID = "2";
    /**
     * Each login method shares this header: device type, model, OS release, app version and the
     * two device identifiers. They then differ only in credential fields and the method value.
     * This one sends identifier, passwd and phoneNumber with method "onekm".
     */
    public static void loginWithId(String id, String passwd, String phoneNum, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));
		json.addProperty("phoneNumber", phoneNum);

		json.addProperty("identifier", id);
		json.addProperty("passwd", passwd);

		json.addProperty("method", "onekm");

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/login.do", json, callback);
	}
	/**
	 * Same header as loginWithId; the credential is the access token under token, and method
	 * selects the facebook path on the shared login.do endpoint.
	 */
	public static void loginWithFacebook(String accessToken, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		json.addProperty("method", "facebook");
		json.addProperty("token", accessToken);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/login.do", json, callback);
	}

	/**
	 * The single argument is sent as token with method "twitter"; no other credential field is
	 * added.
	 */
	public static void loginWithTwitter(String lineId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		json.addProperty("method", "twitter");
		json.addProperty("token", lineId);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/login.do", json, callback);
	}

	/**
	 * Kakao token goes under token with method "kakao" to the same login.do endpoint.
	 */
	public static void loginWithKakao(String kakaoAccessToken, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		json.addProperty("method", "kakao");
		json.addProperty("token", kakaoAccessToken);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/login.do", json, callback);
	}

	/**
	 * Google Login API
	 * @param jsonWebToken Google Login 후 파싱된 JSON WEB TOKEN 값
	 */
	public static void loginWithGoogle(String jsonWebToken, MalangCallback<String> callback) {
		// method is "googlev2", and signUpWithGoogle uses the same value so both flows match on
		// the server.
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		json.addProperty("method", "googlev2");
		json.addProperty("token", jsonWebToken);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/login.do", json, callback);
	}

	/**
	 * Goes to a separate phone-number endpoint with no method key. The phone number is sent under
	 * the key email, and smsLogId and code carry the SMS verification pair.
	 */
	public static void loginWithPhoneNumber(String phoneNumber, String smsId, String smsCode, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

        json.addProperty("email", phoneNumber);
		json.addProperty("smsLogId", smsId);
		json.addProperty("code", smsCode);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/login/phoneNumber.do", json, callback);
	}
	
	/**
	 * Uses its own FirebaseAuth endpoint: the phone number is sent as id and the Firebase ID token
	 * as accessToken.
	 */
	public static void loginWithFirebaseAuth(String phoneNumber, String idToken, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

        json.addProperty("id", phoneNumber);
		json.addProperty("accessToken", idToken);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/FirebaseAuth/login.do", json, callback);
	}

	/**
	 * Automatic re-login with a stored user id and token; it posts to login.do without any method
	 * key, which is what separates it from the SNS logins on the same endpoint.
	 */
	public static void loginWithToken(String userId, String autoToken, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));

		json.addProperty("token", autoToken);
		json.addProperty("userId", userId);
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/login.do", json, callback);
	}

	//===================================================
	// 회원가입
	//===================================================
	public static void signUpWithFacebook(String accessToken, String email, MalangCallback<String> callback) {
		// Sign-up counterpart of loginWithFacebook: same header and token, plus the email the user
		// supplied and the eventCode, posted to signin/sns.do instead of login.do.
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		json.addProperty("method", "facebook");
		json.addProperty("token", accessToken);
		json.addProperty("email", email);
		// getEventCode is called first with false, only to test for null. The value sent
		// comes from a second call with true, and what that flag changes is decided in ChatRoomHelper.getEventCode (with true the code is consumed). With
		// no code, an empty string is sent, so eventCode is always present. The other SNS and
		// phone sign-ups below follow the same pattern.
		json.addProperty("eventCode", ChatRoomHelper.getEventCode(mContext, false) != null ? ChatRoomHelper.getEventCode(mContext, true) : "");

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/signin/sns.do", json, callback);
	}

	/**
	 * Same shape as signUpWithFacebook with method "twitter"; the first argument is sent as token.
	 */
	public static void signUpWithTwitter(String lineId, String email, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		json.addProperty("method", "twitter");
		json.addProperty("token", lineId);
		json.addProperty("email", email);
		json.addProperty("eventCode", ChatRoomHelper.getEventCode(mContext, false) != null ? ChatRoomHelper.getEventCode(mContext, true) : "");

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/signin/sns.do", json, callback);
	}

	/**
	 * Same shape as signUpWithFacebook with method "kakao".
	 */
	public static void signUpWithKakao(String kakaoAccessToken, String email, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		json.addProperty("method", "kakao");
		json.addProperty("token", kakaoAccessToken);
		json.addProperty("email", email);
		json.addProperty("eventCode", ChatRoomHelper.getEventCode(mContext, false) != null ? ChatRoomHelper.getEventCode(mContext, true) : "");

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/signin/sns.do", json, callback);
	}

	/**
	 * Google SignUp API
	 * @param jsonWebToken Google Login 후 파싱된 JSON WEB TOKEN 값
	 * @param email 이메일
	 * @param callback
	 */
	public static void signUpWithGoogle(String jsonWebToken, String email, MalangCallback<String> callback) {
		// Same shape as signUpWithFacebook with method "googlev2", matching loginWithGoogle.
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", DEVICE_TYPE_ANDROID);
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("appVersion", ChatRoomHelper.getAppVersion(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));

		json.addProperty("method", "googlev2");
		json.addProperty("token", jsonWebToken);
		json.addProperty("email", email);
		json.addProperty("eventCode", ChatRoomHelper.getEventCode(mContext, false) != null ? ChatRoomHelper.getEventCode(mContext, true) : "");

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/signin/sns.do", json, callback);
	}

	public static void signUpWithPhoneNumber(String phoneNumber, String smsId, String smsCode, String email, String id, String password, String confirmPassword, MalangCallback<String> callback) {
		// Unlike the SNS sign-ups, this body has no deviceType or appVersion. It carries the SMS
		// pair (smsLogId, code) with the new account's email, id and both password fields. The
		// server receives confirmPassword separately, so any match check is not done here.
		JsonObject json = new JsonObject();
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));
		json.addProperty("phoneNumber", phoneNumber);
		json.addProperty("smsLogId", smsId);
		json.addProperty("code", smsCode);

		json.addProperty("email", email);
		json.addProperty("id", id);
		json.addProperty("password", password);
		json.addProperty("confirmPassword", confirmPassword);
		json.addProperty("eventCode", ChatRoomHelper.getEventCode(mContext, false) != null ? ChatRoomHelper.getEventCode(mContext, true) : "");

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/signup/phone.do", json, callback);
	}

	public static void signUpFirebaseAuth(String idToken, String email, String id, String password, String confirmPassword, MalangCallback<String> callback) {
		// Firebase variant of signUpWithPhoneNumber: the ID token under accessToken replaces the
		// phone number and SMS pair. The same account fields go to the FirebaseAuth signup
		// endpoint.
		JsonObject json = new JsonObject();
		json.addProperty("deviceModel", Build.MODEL);
		json.addProperty("osVersion", Build.VERSION.RELEASE);
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));
		json.addProperty("accessToken", idToken);
		json.addProperty("email", email);
		json.addProperty("id", id);
		json.addProperty("password", password);
		json.addProperty("confirmPassword", confirmPassword);
		json.addProperty("eventCode", ChatRoomHelper.getEventCode(mContext, false) != null ? ChatRoomHelper.getEventCode(mContext, false) : "");

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/FirebaseAuth/signup.do", json, callback);
	}

	//===================================================
	// signInCheckId
	//===================================================
	public static void signInCheckId(String id, String type, MalangCallback<String> callback) {
		// The id to check is sent under the key email; type is passed through unchanged for the
		// server to interpret.
		JsonObject json = new JsonObject();
		json.addProperty("email", id);			// 사용자 아이디
		json.addProperty("type", type);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/check/id.do", json, callback);

	}

	public static void changeId(String id, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);			// 변경할 아이디
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/change/id.do", json, callback);
	}

	/**
	 * newPhoneNumber and smsLogId are each left out when null, while code is always added, so a
	 * null smsCode becomes JsonNull.
	 */
	public static void changePhoneNumber(String phoneNumber, String smsId, String smsCode, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		if (phoneNumber != null) {
			json.addProperty("newPhoneNumber", phoneNumber);
		}
		if (smsId != null) {
			json.addProperty("smsLogId", smsId);
		}
		json.addProperty("code", smsCode);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/change/phoneNumber.do", json, callback);
	}

	/**
	 * Firebase path for changing the phone number: only the ID token and serialId are sent.
	 */
	public static void changeFirebaseAuth(String idToken, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("accessToken", idToken);
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/FirebaseAuth/changePhoneNumber.do", json, callback);
	}

	/**
	 * First SMS step: sends the number with both device identifiers. verifySmsCode,
	 * changePhoneNumber, loginWithPhoneNumber and signUpWithPhoneNumber later send an smsLogId and
	 * code.
	 */
	public static void requestSmsCode(String phoneNumber, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("phoneNumber", phoneNumber);
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/send/smsAuthCode.do", json, callback);
	}

	/**
	 * Same null rules as changePhoneNumber for phoneNumber and smsLogId; code and serialId are
	 * always added.
	 */
	public static void verifySmsCode(String phoneNumber, String smsId, String smsCode, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		if (phoneNumber != null) {
			json.addProperty("phoneNumber", phoneNumber);
		}
		if (smsId != null) {
			json.addProperty("smsLogId", smsId);
		}
		json.addProperty("code", smsCode);
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/verify/smsAuthCode.do", json, callback);
	}

	/**
	 * Sends only the device identifiers, so the reply depends solely on this install's serial and
	 * unique ids.
	 */
	public static void hintAccount(MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("uniqueId", ChatRoomHelper.getUniqueId(mContext));
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/hint/account.do", json, callback);
	}

	/**
	 * Looks up an id by email; findPhoneNumberId sends the same single field to a different
	 * endpoint.
	 */
	public static void findIdByEmail(String email, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("email", email);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/find/id.do", json, callback);
	}

	/**
	 * Same one-field body as findIdByEmail, posted to check/phoneNumberId.do.
	 */
	public static void findPhoneNumberId(String email, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("email", email);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/check/phoneNumberId.do", json, callback);
	}

	/**
	 * Only the id is sent; the reply is passed through raw.
	 */
	public static void resetPassword(String id, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/reset/password.do", json, callback);
	}

	/**
	 * All three password values are sent as given; comparing newPassword with confirmPassword is
	 * left to the server.
	 */
	public static void changePassword(String oldPassword, String newPassword, String confirmPassword, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("currentPassword", oldPassword);
		json.addProperty("newPassword", newPassword);
		json.addProperty("confirmPassword", confirmPassword);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/change/password.do", json, callback);
	}

	/**
	 * The id argument is sent under the key email.
	 */
	public static void registerEmail(String id, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("email", id);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/register/email.do", json, callback);
	}

	/**
	 * Same two-field pattern as changePassword but without the current password.
	 */
	public static void registerPassword(String newPassword, String confirmPassword, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("password", newPassword);
		json.addProperty("confirmPassword", confirmPassword);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/register/password.do", json, callback);
	}

	//===================================================
	// HELP
	//===================================================
	public static void helpSignOut(String userId, String typeCode, String etc, MalangCallback<String> callback) {
		// The reason code goes under reasonType and free text under reason; both are added even
		// when null.
		JsonObject json = new JsonObject();

		json.addProperty("userId", userId);
		json.addProperty("reasonType", typeCode);
		json.addProperty("reason", etc);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/signout.do", json, callback);
	}


	/**
	 * The suggestion body is sent as suggestContent with the user id.
	 */
	public static void helpSuggest(String userId, String body, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("suggestContent", body);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/suggest.do", json, callback);
	}

	/**
	 * Empty body; the current push settings come back raw.
	 */
	public static void helpPushInfo( MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/alarm/user/pushInfo.do", json, callback);
	}

	/**
	 * Four push flags are passed through unchanged under their Yn keys; no value check is done
	 * here.
	 */
	public static void helpPushUpdate( String sayPreview, String push, String advAlarm, String night, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("pushPreviewYn", sayPreview);
		json.addProperty("pushAlarmYn", push);
		json.addProperty("pushAdYn", advAlarm);
		json.addProperty("eveningPushAdYn", night);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/alarm/user/pushUpdate.do", json, callback);
	}

	/**
	 * The boolean is turned into a string flag before sending, together with the user id.
	 */
	public static void helpSetHide( String userId, boolean hide, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("hideSayHistory", hide?"0":"1");
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/update/hideSayHistory.do", json, callback);
	}

	//===================================================
	// SAY
	//===================================================
	public static void sayList(String userId, String feedType, String until, double lng, double lat, double telescopeLng, double telescopeLat, String minDistance, String distance, String time, String gender, String minAge, String maxAge, String isTalkable, MalangCallback<String> callback) {
		// Same filter set as photoList, but paging is by untilId cursor (dropped when empty)
		// rather than page and count. feedType must be non-null, and previewEnabled follows the
		// same three-feed rule.
		JsonObject json = new JsonObject();

		if (!TextUtils.isEmpty(userId)) {
			json.addProperty("userId", userId);
		}
		json.addProperty("feedType", feedType);
		if ( !TextUtils.isEmpty(until)) {
			json.addProperty("untilId", until);
		}
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		json.addProperty("distance", distance);
		json.addProperty("telescopeLng", telescopeLng);
		json.addProperty("telescopeLat", telescopeLat);
		json.addProperty("minDistance", minDistance);	// 최소거리

		json.addProperty("time", time);
		json.addProperty("gender", gender);
		json.addProperty("minAge", minAge);
		json.addProperty("maxAge", maxAge);

		if(feedType.equals(ConstantDefine.CATEGORY_FAV180) || feedType.equals(ConstantDefine.CATEGORY_VISITOR) || feedType.equals(ConstantDefine.CATEGORY_CHAT)) {
			json.addProperty("previewEnabled", "Y");
		}
		json.addProperty("isTalkable", isTalkable);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/list.do", json, callback);
	}

	/**
	 * mediaType picks which one of the three media keys carries path; the other two are sent as
	 * empty strings, so all three keys are always present. For example, mediaType "photo" gives
	 * photoUrlList = path, shortformVoice = "" and shortformVideo = "". An unrecognised or null
	 * mediaType leaves all three empty.
	 */
	public static void sayWrite(String path, String mediaType, String msg, String immediate, String userId, double lng, double lat, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("shortformVoice", "shortformVoice".equals(mediaType) ? path : "");
		json.addProperty("shortformVideo", "shortformVideo".equals(mediaType) ? path : "");
		json.addProperty("photoUrlList", "photo".equals(mediaType) ? path : "");
		json.addProperty("message", msg);
		json.addProperty("isSharable", immediate);
		json.addProperty("userId", userId);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/write.do", json, callback);

	}

	/**
	 * Same media routing as sayWrite. The say is identified by sayId, and the user id and location
	 * are not sent.
	 */
	public static void sayModify(String path, String mediaType, String et_say_content, String share, String say_id, MalangCallback<String> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("shortformVoice", "shortformVoice".equals(mediaType)?path:"");
        json.addProperty("shortformVideo", "shortformVideo".equals(mediaType)?path:"");
        json.addProperty("photoUrlList", "photo".equals(mediaType)?path:"");
        json.addProperty("message", et_say_content);
        json.addProperty("isSharable", share);
        json.addProperty("sayId", say_id);
        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/edit.do", json, callback);
	}

	// Say - Like Toggle API
	public static void sayLike(String userId, String sayId, MalangCallback<String> callback) {
		// One endpoint for both liking and unliking; the body carries no direction, only the user
		// and the say.
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("sayId", sayId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/like.do", json, callback);
	}

    // Say - Detail (상세)
    public static void sayDetail(String sayId, MalangCallback<String> callback) {
        // Only the say id is sent; the caller parses the detail from the raw reply.
        JsonObject json = new JsonObject();
        json.addProperty("sayId", sayId);
        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/detail.do", json, callback);
    }

    // Say - Delete
    public static void sayDelete(String sayId, MalangCallback<String> callback) {
        // Single delete by id; sayMultiDelete handles several ids in one request.
        JsonObject json = new JsonObject();
        json.addProperty("sayId", sayId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/delete.do", json, callback);
    }

	/**
	 * All ids travel as one sayIdList string in whatever separator format the caller built.
	 */
	public static void sayMultiDelete(String sayIdList, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("sayIdList", sayIdList);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/multiple/delete.do", json, callback);
	}

	// Say-Comment write
	public static void sayCommentWrite(String message, String sayId, String imgUrl, String parentId, MalangCallback<String> callback) {
		// sayId is always sent. message, the sticker image URL and parentId are each added only
		// when non-empty, so a sticker-only comment or a top-level comment without parentId is
		// possible.
		JsonObject json = new JsonObject();
		json.addProperty("sayId", sayId);
        if ( !TextUtils.isEmpty(message) ) {
            json.addProperty("message", message);
        }
        if ( !TextUtils.isEmpty(imgUrl) ) {
			json.addProperty("stickerUrl", imgUrl);
		}
		if ( !TextUtils.isEmpty(parentId) ) {
			json.addProperty("parentId", parentId);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/comment/write.do", json, callback);
	}

	// Say-Comment delete
	public static void sayCommentDelete(String commentId, MalangCallback<String> callback) {
		// Only the comment id is sent; the reply passes through raw.
		JsonObject json = new JsonObject();
		json.addProperty("commentId", commentId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/comment/delete.do", json, callback);

	}

	// Say-Like user list
	public static void sayLikeList(String strMyUserId, String sayId, String before, MalangCallback<String> callback) {
		// Paging cursor goes under before and is dropped when empty.
		JsonObject json = new JsonObject();
		json.addProperty("userId", strMyUserId);
		json.addProperty("sayId", sayId);
		if ( !TextUtils.isEmpty(before)) {
			json.addProperty("before", before);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/likeList.do", json, callback);
	}

	// Say-Comment list
	public static void sayCommentList(String sayId, String untilId, String page, MalangCallback<String> callback) {
		// untilId and page are independent and each is dropped when empty, so a call may send
		// either, both or neither.
		JsonObject json = new JsonObject();
		json.addProperty("sayId", sayId);
        if ( !TextUtils.isEmpty(untilId) ) {
            json.addProperty("untilId", untilId);
        }
        if ( !TextUtils.isEmpty(page) ) {
			json.addProperty("page", page);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/comment/list.do", json, callback);
	}

	// Share url 
	public static void sayShareUrl(String strsayID , MalangCallback<String> callback) {
		// Sends only the say id to addSayPermLog.do; the callback receives whatever the server
		// returns.
		JsonObject json = new JsonObject();
		json.addProperty("sayId", strsayID);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/say/addSayPermLog.do", json, callback);
    }    
    
	//===================================================
	// Club
	//===================================================
	public static void clubJoin(String typeCode, String etc, MalangCallback<String> callback) {
		// The typeCode argument is the club id and etc is the answer to the club's apply question.
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("applyAnswer", etc);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/apply.do", json, callback);
	}

	/**
	 * Cancels a pending application by club id only.
	 */
	public static void clubJoinCancel(String typeCode, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/cancelApply.do", json, callback);
	}

	/**
	 * Shared location and paging fields are filled first, then category chooses the endpoint.
	 * "New", "Hot", "Today", "MeetUp" and "Near" each map to their own list path, and any other
	 * value keeps the hot.do default. category must be non-null because equals is called on it.
	 */
	public static void clubList(String category, String minDistance, String distance, double lng, double lat, double telescopeLng, double telescopeLat, String until, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("distance", distance);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);

		json.addProperty("minDistance", minDistance);
		json.addProperty("telescopeLng", telescopeLng);
		json.addProperty("telescopeLat", telescopeLat);

		if ( !TextUtils.isEmpty(until)) {
			json.addProperty("untilId", until);
		}

		String url = DefineUrlPath.BASE_API_URL + "/club/list/hot.do";

		if(category.equals("New")) {
			url = DefineUrlPath.BASE_API_URL + "/club/list/new.do";

		} else if(category.equals("Hot")) {
			url = DefineUrlPath.BASE_API_URL + "/club/list/hot.do";

		} else if(category.equals("Today")) {
			// Only the Today list carries showTrigger, and it is always "N".
			json.addProperty("showTrigger", "N");
			url = DefineUrlPath.BASE_API_URL + "/club/list/today.do";

		} else if(category.equals("MeetUp")) {
			url = DefineUrlPath.BASE_API_URL + "/club/list/meetup.do";

		} else if(category.equals("Near")) {
			url = DefineUrlPath.BASE_API_URL + "/club/list/near.do";
		}

		OkHttpUtil.postForm(url, json, callback);
	}

	// 모임 멤버
	public static void clubMemberList(String code, String typeCode, double lng, double lat,MalangCallback<String> callback) {
		// code must be non-null because of the equals call below.
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		// In the body "MM" is reduced to "M"; every other code is sent as given.
		if ( code.equals("MM") ) {
			json.addProperty("type", "M");
		} else {
			json.addProperty("type", code);
		}

		// The URL query type is chosen separately from the body. "C" and "B" map to their own
		// query, "M" and "MM" both map to type=M, and any other code keeps type=C. For example,
		// code "X" sends body type "X" with URL type=C.
		String url = DefineUrlPath.BASE_API_URL + "/club/member/list.do?type=C";
		if ( "C".equals(code) ) {
			url = DefineUrlPath.BASE_API_URL + "/club/member/list.do?type=C";
		} else if ( "B".equals(code) ) {
			url = DefineUrlPath.BASE_API_URL + "/club/member/list.do?type=B";
		} else if ( "M".equals(code) || "MM".equals(code) ) {
			url = DefineUrlPath.BASE_API_URL + "/club/member/list.do?type=M";
		}

		OkHttpUtil.postForm(url, json, callback);
	}

	/**
	 * Fixed to type "A" in both the body and the URL query; only the club and location vary.
	 */
	public static void clubHelperMemberList(String typeCode, double lng, double lat, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);

		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);

		json.addProperty("type", "A");

		String url = DefineUrlPath.BASE_API_URL + "/club/member/list.do?type=A";

		OkHttpUtil.postForm(url, json, callback);
	}

	/**
	 * The single userId argument goes under userIdList, so a caller can pass several ids in one
	 * string in the server's list format.
	 */
	public static void clubInsertHelper(String typeCode, String userId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("userIdList", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/insertAdmin.do", json, callback);
	}

	/**
	 * Unlike clubInsertHelper, this removes one user sent under userId.
	 */
	public static void clubReleaseHelper(String typeCode, String userId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("userId", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/deleteAdmin.do", json, callback);
	}

	/**
	 * Sends type "MM" in both body and query. clubMemberList would send "MM" as "M", so this
	 * method is the way to request type MM.
	 */
	public static void clubHelperMemberCandidateList(String typeCode,  double lng, double lat, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);

		json.addProperty("type", "MM"); // mm 는 운영자가 될수 있는 후보를 의미

		String url = DefineUrlPath.BASE_API_URL + "/club/member/list.do?type=MM";

		OkHttpUtil.postForm(url, json, callback);
	}

	/**
	 * Only the club id is sent, with no location, unlike the helper candidate list.
	 */
	public static void clubLeaderMemberCandidateList(String typeCode,  MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/candidateList.do", json, callback);
	}

	//===============================================
	// 모임 검색
	//===============================================
	public static void clubSearch(String searchName, String until,  MalangCallback<String> callback) {
		// Name search; an overload further down searches by category and location. untilId is
		// dropped when empty.
		JsonObject json = new JsonObject();
		json.addProperty("searchName", searchName);
		if ( !TextUtils.isEmpty(until)) {
			json.addProperty("untilId", until);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/list/search.do", json, callback);
	}

	/**
	 * Only the featured id is sent; the reply passes through raw.
	 */
	public static void clubFeaturedList(String featuredId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("featuredId", featuredId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/list/featured.do", json, callback);
	}

	/**
	 * Location only; the list of the user's clubs comes back raw.
	 */
	public static void clubMy(double lng, double lat, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/list/my.do", json, callback);
	}

	/**
	 * Report fields are added as given, so a missing image becomes JsonNull rather than an absent
	 * key.
	 */
	public static void clubReport(String clubId, String message, String imgUrl, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", clubId);
		json.addProperty("message", message);
		json.addProperty("imageUrl", imgUrl);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/report.do", json, callback);
	}

	/**
	 * Overload of clubSearch by categoryId and location, posted to list/category.do; the
	 * three-argument version searches by name instead.
	 */
	public static void clubSearch(String category, double lng, double lat, String until,  MalangCallback<String> callback) {

		JsonObject json = new JsonObject();
		json.addProperty("categoryId", category);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);

		if ( !TextUtils.isEmpty(until)) {
			json.addProperty("untilId", until);
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/list/category.do", json, callback);
	}

	/**
	 * Same view.do endpoint the two chat-to-club lookups use, but keyed by club id alone and with
	 * the reply left to the caller.
	 */
	public static void clubDetail(String typeCode, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/view.do", json, callback);
	}

	//===================================================
	// 모임 - 클럽 게시글 목록
	//===================================================
    public static void clubSayList(String typeCode, String strMyUserId, String until, MalangCallback<String> callback) {
        // untilId paging follows the usual empty-means-absent rule; the viewer's user id is always
        // sent.
        JsonObject json = new JsonObject();
        json.addProperty("clubId", typeCode);
		json.addProperty("userId", strMyUserId);
        if ( !TextUtils.isEmpty(until)) {
            json.addProperty("untilId", until);
        }
        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/list.do", json, callback);
    }

	// 모임 > Say 작성 - Write new say to Club
	public static void clubSayWrite(String path, String msg, String share,String strMyUserId,String typeCode, MalangCallback<String> callback) {
		// path goes straight into photoUrlList and share into shareType, with no media-type
		// routing as in sayWrite.
		JsonObject json = new JsonObject();
		json.addProperty("photoUrlList", path);
		json.addProperty("message", msg);
		json.addProperty("shareType", share);
		json.addProperty("userId", strMyUserId);
		json.addProperty("clubId", typeCode);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/write.do", json, callback);
	}

	/**
	 * 모임 say 수정
	 * */
	public static void clubSayModify(String path, String msg, String share,String say_id, MalangCallback<String> callback ) {
		// Same fields as clubSayWrite, except the say is identified by sayId in place of user and
		// club.
		JsonObject json = new JsonObject();
		json.addProperty("photoUrlList", path);
		json.addProperty("message", msg);
		json.addProperty("shareType", share);
		json.addProperty("sayId", say_id);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/edit.do", json, callback);
	}

    // 모임 - say 상세 정보
	public static void clubSayDetail(String sayId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("sayId", sayId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/detail.do", json, callback);
	}

	// 모임 - Like add/remove
	public static void clubSayLike(String sayId, String mode, String strMyUserId, MalangCallback<String> callback) {
		// Unlike sayLike, the direction is explicit: mode tells the server whether to add or
		// remove.
		JsonObject json = new JsonObject();
		json.addProperty("sayId", sayId);
		json.addProperty("mode", mode);
		json.addProperty("userId", strMyUserId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/like.do", json, callback);
	}

	// 모임 - like list
	public static void clubSayLikeList(String strMyUserId, String sayId, String before, MalangCallback<String> callback) {
		// The before argument is sent as untilId here, unlike sayLikeList, which sends it as
		// before.
		JsonObject json = new JsonObject();
		json.addProperty("userId", strMyUserId);
		json.addProperty("sayId", sayId);
		if ( !TextUtils.isEmpty(before)) {
			json.addProperty("untilId", before);
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/likeList.do", json, callback);
	}

	// 모임 - 클럽 사진 삭제하기
	public static void clubSayDelete(String typeCode, String strMyUserId, MalangCallback<String> callback) {
		// The typeCode argument is the say id to delete; the acting user id is sent with it.
		JsonObject json = new JsonObject();
		json.addProperty("sayId", typeCode);
		json.addProperty("userId", strMyUserId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/delete.do", json, callback);
	}

	// 모임 - 클럽 사진 댓글 목록
	public static void clubSayCommentList(String typeCode, String before, MalangCallback<String> callback) {
		// Comment paging for a club say; before becomes untilId and is dropped when empty.
		JsonObject json = new JsonObject();
		json.addProperty("sayId", typeCode);
		if ( !TextUtils.isEmpty(before)) {
			json.addProperty("untilId", before);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/comment/list.do", json, callback);
	}

	// 모임 -  클럽 사진 댓글 삭제
	public static void clubSayCommentDelete(String strCommentId, String strMyUserId, MalangCallback<String> callback) {
		// The comment id travels under sayCommentId together with the acting user id.
		JsonObject json = new JsonObject();
		json.addProperty("sayCommentId", strCommentId);
		json.addProperty("userId", strMyUserId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/comment/delete.do", json, callback);
	}

	// 모임 - 모임원 강제 탈퇴
	public static void clubMemberBan(String clubId, String userId, MalangCallback<String> callback) {
		// Ban, releaseBan and delete below all send the same clubId and userId pair and differ
		// only in endpoint.
		JsonObject json = new JsonObject();
		json.addProperty("clubId", clubId);
		json.addProperty("userId", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/banUser.do", json, callback);
	}

	public static void clubMemberReleaseBan(String clubId, String userId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", clubId);
		json.addProperty("userId", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/releaseBan.do", json, callback);
	}

	public static void clubMemberDelete(String clubId, String userId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", clubId);
		json.addProperty("userId", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/delete.do", json, callback);
	}

	// 모임 탈퇴
	public static void clubLeave(String clubId, MalangCallback<String> callback) {
		// Only the club id is sent for leaving a club.
		JsonObject json = new JsonObject();
		json.addProperty("clubId", clubId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/leave.do", json, callback);
	}

	// 모임 - 클럽 사진 댓글 작성
	public static void clubSayCommentWrite(String message, String sayId, String userId, String imgUrl, String parentId, MalangCallback<String> callback) {
		// Club version of sayCommentWrite: the same optional message, sticker and parentId rules,
		// plus the user id, which is always sent.
		JsonObject json = new JsonObject();
		json.addProperty("sayId", sayId);
		json.addProperty("userId", userId);
		if ( !TextUtils.isEmpty(message) ) {
			json.addProperty("message", message);
		}
		if ( !TextUtils.isEmpty(imgUrl) ) {
			json.addProperty("stickerUrl", imgUrl);
		}
		if ( !TextUtils.isEmpty(parentId) ) {
			json.addProperty("parentId", parentId);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/say/comment/write.do", json, callback);
	}

	// 모임 - 신청자 선택
	public static void clubMemberInsert(String typeCode, String applyUserId, double lng, double lat, MalangCallback<String> callback) {
		// Approving and rejecting an applicant both send the club, the applicant and the current
		// location; only the endpoint differs.
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("userId", applyUserId);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/insert.do", json, callback);
	}

	// 모임 - 신청자 거절
	public static void clubMemberReject(String typeCode, String applyUserId, double lng, double lat, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("userId", applyUserId);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/member/rejectApply.do", json, callback);
	}

	// 모임 카테고리 목록
	public static void clubCategoryList( double lng, double lat, MalangCallback<String> callback) {
		// Location only; categories come back raw.
		JsonObject json = new JsonObject();
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/category/list.do", json, callback);
	}

	// 모임 > 모임개설 >
	public static void clubCreate(String name, String desc, String imageUrl, String limit, String addr, String categoryId, String lng, String lat, String memberQ, String ua, MalangCallback<String> callback) {
		// Every field is sent as a string, coordinates included. isMeetup is fixed to "N", and the
		// caller supplies the user-agent text under USER_AGENT.
		JsonObject json = new JsonObject();
		json.addProperty("name", name);
		json.addProperty("description", desc);
		json.addProperty("imageUrl", imageUrl);
		json.addProperty("memberLimit", limit);
		json.addProperty("address", addr);
		json.addProperty("categoryId", categoryId);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		json.addProperty("applyQuestion", memberQ);
		json.addProperty("USER_AGENT", ua);
		json.addProperty("isMeetup", "N");
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/create.do", json, callback);
	}

	/**
	 * Empty body; the reply tells the caller whether creating a club is allowed.
	 */
	public static void clubCreateCheck(MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/create/check.do", json, callback);
	}

	// 모임 > 모임수정 >
	public static void clubModify(String id, String name, String desc, String imageUrl, String limit, String addr, String categoryId, String lng, String lat, String memberQ, String ua, MalangCallback<String> callback) {

		// Same fields as clubCreate plus clubId, posted to edit.do; isMeetup is again fixed to
		// "N".
		JsonObject json = new JsonObject();
		json.addProperty("clubId", id);
		json.addProperty("name", name);
		json.addProperty("description", desc);
		json.addProperty("imageUrl", imageUrl);
		json.addProperty("memberLimit", limit);
		json.addProperty("address", addr);
		json.addProperty("categoryId", categoryId);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		json.addProperty("applyQuestion", memberQ);
		json.addProperty("USER_AGENT", ua);
		json.addProperty("isMeetup", "N");

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/edit.do", json, callback);
	}

	// 모임 > 모임 삭제
	public static void clubDelete(String typeCode, MalangCallback<String> callback) {
		// Deletes by club id only.
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/delete.do", json, callback);
	}

	/**
	 * Hands club ownership to userId through changeOwner.do.
	 */
	public static void clubSetLeader(String clubId, String userId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", clubId);
		json.addProperty("userId", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/changeOwner.do", json, callback);
	}

	/**
	 * Reads the club's push settings by club id.
	 */
	public static void clubPushInfo(String typeCode, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/push/info.do", json, callback);
	}

	/**
	 * The three alarm flags are passed through unchanged under talkAlarm, commentAlarm and
	 * applyAlarm.
	 */
	public static void clubPushUpdate(String typeCode, String talk, String comment, String signin, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("talkAlarm", talk);
		json.addProperty("commentAlarm", comment);
		json.addProperty("applyAlarm", signin);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/push/update.do", json, callback);
	}

	// beforeUserId is accepted but not sent
	public static void clubInviteList(String typeCode, String feedType, int page, double lng, double lat, double telescopeLng, double telescopeLat, String minDistance, String distance, String time, String gender, String minAge, String maxAge, String count, String beforeUserId, MalangCallback<String> callback ) {
		// Same filter fields as photoList minus userId, isTalkable and the preview rule, with
		// clubId added.
		JsonObject json = new JsonObject();
		json.addProperty("clubId", typeCode);
		json.addProperty("feedType", feedType);
		json.addProperty("page", page);
		json.addProperty("longitude", lng);
		json.addProperty("latitude", lat);
		json.addProperty("telescopeLng", telescopeLng);
		json.addProperty("telescopeLat", telescopeLat);
		json.addProperty("minDistance", minDistance);
		json.addProperty("distance", distance);
		json.addProperty("time",time);
		json.addProperty("gender", gender);
		json.addProperty("minAge", minAge);
		json.addProperty("maxAge", maxAge);
		json.addProperty("count", count);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/invite/list.do", json, callback);
	}

	/**
	 * Only the club id is sent; the remaining free invite count comes back raw.
	 */
	public static void clubInviteFreeRemain(String clubId, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("clubId", clubId);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/invite/freeRemaining.do", json, callback);
	}

	/**
	 * All invitees go in one userIdList string next to the invite message.
	 */
	public static void clubInviteSend(String typeCode, String userList, String message, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();

		json.addProperty("clubId", typeCode);
		json.addProperty("userIdList", userList);
		json.addProperty("message", message);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/invite/send.do", json, callback);
	}

	/**
	 * yn is passed through as blockYN to set or clear the invite block for one user.
	 */
	public static void clubInviteBlock(String target, String yn, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("targetUserId", target);
		json.addProperty("blockYN", yn);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/invite/block.do", json, callback);
	}

	/**
	 * Reads the invite block state for one target user.
	 */
	public static void clubCheckInviteBlock(String target, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("targetUserId", target);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/invite/blockCheck.do", json, callback);
	}

	//user/isAdFree.do: 광고 제거 여부 조회
	public static void isAdFreeUser( MalangCallback<String> callback ) {
		// Empty body; the reply says whether the user has the ad-free status.
		JsonObject json = new JsonObject();

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/isAdFree.do", json, callback);
	}

	//event/retention20180808/userlist.do
	public static void requestNewUserEeventList(String userId, MalangCallback<String> callback ) {
		// Only the user id is sent; the reply passes through raw.
		JsonObject json = new JsonObject();

		json.addProperty("userId", userId);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/event/retention20180808/userlist.do", json, callback);
	}

	//event/retention20180808/claim.do
	public static void requestNewUserEventGift(String userId, MalangCallback<String> callback ) {
		// Same body as the event list request, posted to the claim endpoint.
		JsonObject json = new JsonObject();

		json.addProperty("userId", userId);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/event/retention20180808/claim.do", json, callback);
	}

    /**
     * count is fixed to 1, so each call asks for upload data for a single file. The overload below
     * adds a category field.
     */
    public static void getS3UploadInformation(String type, String userId, MalangCallback<String> callback) {
		JsonObject json = new JsonObject();

		json.addProperty("count", 1);
		json.addProperty("type", type);
        json.addProperty("userId", userId);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/image/s3/upload.do", json, callback);
	}

    /**
     * Same as the three-argument overload except that category is also sent.
     */
    public static void getS3UploadInformation(String type, String category, String userId, MalangCallback<String> callback) {
        JsonObject json = new JsonObject();

        json.addProperty("count", 1);
        json.addProperty("type", type);
        json.addProperty("category", category);
        json.addProperty("userId", userId);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/image/s3/upload.do", json, callback);
    }

	/**
	 * Builds the multipart fields of an S3 browser-based POST upload from the caller's values and
	 * attaches the image under the form field file. The request goes to the url argument, not to
	 * BASE_API_URL.
	 */
	public static void uploadImageToS3(String url, String xAmzMetaUuid, String acl, String xAmzAlgorithm,
                                       String contentType, String xAmzDate, String policy, String xAmzSignature,
                                       String xAmzCredential, String key, File imagePath, MalangCallback<String> callback) {
		Map<String, String> params = new HashMap<>();
		params.put("x-amz-meta-uuid", xAmzMetaUuid);
		params.put("acl", acl);
		params.put("X-Amz-Algorithm", xAmzAlgorithm);
		params.put("Content-Type", contentType);
		params.put("X-Amz-Date", xAmzDate);
		params.put("Policy", policy);
		params.put("X-Amz-Signature", xAmzSignature);
		params.put("X-Amz-Credential", xAmzCredential);
		params.put("key", key);

		Map<String, File> files = new HashMap<>();
		files.put("file", imagePath);

		OkHttpUtil.postMultipart(url, params, files, callback);
	}

    /**
     * 내부광고 전체 목록
     * @param userId
     * @param callbackListener
     */
    public static void adFullList(String userId, MalangCallback<String> callbackListener){
        // Both ad list requests send only the user id and differ by endpoint.
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/ad/fullList.do", json, callbackListener);
    }

    /**
     * 내부 광고 목록
     * @param userId
     * @param callbackListener
     */
    public static void adList(String userId, MalangCallback<String> callbackListener){
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/ad/list.do", json, callbackListener);
    }

    /**
     * 내부 광고 로그
     * @param adid
     * @param type
     * @param callbackListener
     */
    public static void adLog(String adid, String type, MalangCallback<String> callbackListener){
        // Logs an ad event with the ad id and event type.
        JsonObject json = new JsonObject();
        json.addProperty("adId", adid);
        json.addProperty("type", type);
        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/ad/log.do", json, callbackListener);
    }

	//===================================================
	// Store
	//===================================================
	public static void storeItemList(String userId, MalangCallback<String> callback ) {
		// Only the user id is sent; the store list comes back raw.
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/list.do", json, callback);
	}

	/**
	 * The id argument is sent as userId to the point status endpoint.
	 */
	public static void getPoint(String id, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("userId", id);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/point/status.do", json, callback);
	}

	/**
	 * 유저 정보 받아오기
	 * @param strJiverList 
	 * @param jiverUrlList
	 * */
    @Deprecated
	public static void userInfoList(StringBuilder strJiverList,StringBuilder jiverUrlList, MalangCallback<String> callback ) {
		// Both builders are read through toString, so they must be non-null; their current text is
		// sent as is.
		JsonObject json = new JsonObject();
		json.addProperty("userIdList", strJiverList.toString());
		json.addProperty("jiverChatUrlList", jiverUrlList.toString());
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/talk/list.do", json, callback);
	}

	/**
	 *
	 * 토킹용 유저정보 받아오기
	 * */
	public static void velmerenUserInfoList(StringBuilder strJiverList, StringBuilder velmeRenRoomIdUrlList, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		// The two lists are sent as the builders' current text, under velmerenRoomIdList rather
		// than jiverChatUrlList.
		json.addProperty("userIdList", strJiverList.toString());
		json.addProperty("velmerenRoomIdList", velmeRenRoomIdUrlList.toString());
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/talk/velmeren/list.do", json, callback);
	}


	/**
	 * deviceType is the literal "2", matching DEVICE_TYPE_ANDROID. The user id comes from the
	 * stored login info. item and price are turned into strings by concatenation, so item 7
	 * becomes "7" and a null price becomes the text "null".
	 */
	public static void storeItemBuy(int item, String price, MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", "2");
		json.addProperty("userId", SharedPreferenceManager.loadLoginInfo(mContext).userId);
		json.addProperty("itemId", ""+item);
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("point", ""+price);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/payment.do", json, callback);
	}

	// 모임 대상 아이템 구입
	public static void storeItemBuy(int item, String clubType, String price, MalangCallback<String> callback ) {
		// Same as the two-argument storeItemBuy, with clubType sent as clubId so the purchase
		// applies to a club.
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", "2");
		json.addProperty("userId", SharedPreferenceManager.loadLoginInfo(mContext).userId);
		json.addProperty("itemId", ""+item);
		json.addProperty("clubId", clubType);
		json.addProperty("serialId", !TextUtils.isEmpty(SharedPreferenceManager.getSerialId(mContext)) ? SharedPreferenceManager.getSerialId(mContext) : "");
		json.addProperty("point", ""+price);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/payment.do", json, callback);
	}

	//	해당 제품에 대한 중복구매 확인 요청
	public static void storeItemInfo(int item, MalangCallback<String> callback ) {
		// Sends device type, the stored user id and the item id, but no price or serialId.
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", "2");
		json.addProperty("userId", SharedPreferenceManager.loadLoginInfo(mContext).userId);
		json.addProperty("itemId", ""+item);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/checkItem.do", json, callback);
	}



	/**
	 * Only device type and the stored user id are sent.
	 */
	public static void storeCheckTodayItem( MalangCallback<String> callback ) {
		JsonObject json = new JsonObject();
		json.addProperty("deviceType", "2");
		json.addProperty("userId", SharedPreferenceManager.loadLoginInfo(mContext).userId);

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/checkTodayBidStatus.do", json, callback);
	}

	//==================================================
	//	IAP Billing
	//==================================================
	//	구글 구매 결과에 대한 검증 요청
	public static void payEvent(HashMap<String, String> payData, MalangCallback<String> callback ) {
		// The purchase fields are moved out of payData into the body, so the caller's map is empty
		// once this returns.
		JsonObject json = getJsonObjectFromHashMap(payData);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/point/verifypurchase.do", json, callback);
	}

	//	Google 구매 결과에 대한 검증 요청(광고 제거)
	public static void inAppPayEvent(HashMap<String, String> payData, MalangCallback<String> callback ) {
		// Same map-to-body conversion as payEvent, so payData is emptied; only the endpoint
		// differs.
		JsonObject json = getJsonObjectFromHashMap(payData);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/inAppPurchaseAds/purchase.do", json, callback);
	}
    /**
     * 정지유저 포인트 충전 결과에 대한 검증 요청
     * @param payData
     * @param callback
     */
	public static void reactivationPayEvent(HashMap<String, String> payData, MalangCallback<String> callback ) {
		// Same emptying conversion of payData as payEvent, posted to the reactivation endpoint.
		JsonObject json = getJsonObjectFromHashMap(payData);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/bannedUser/reactivationPurchase.do", json, callback);
	}

	//	채팅소진 아이템 구매
	public static void buyChatItemOne( MalangCallback<String> callback ) {
		// Empty body; the purchase is tied to the session rather than to request fields.
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/purchase/chat.do", json, callback);
	}

	//	구매 아이템 정보 for google billing
	public static void getItemInfo( MalangCallback<String> callback ) {
		// Empty body; the item list for billing comes back raw.
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/itemList.do", json, callback);
	}

    /**
     * 구매 목록 요청
     * @param payData
     * @param callback
     */
    public static void getPayInfo(HashMap<String, String> payData, MalangCallback<String> callback ) {
        // Same conversion as payEvent, so payData is emptied by the call.
        JsonObject json = getJsonObjectFromHashMap(payData);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/point/purchaseList.do", json, callback);
    }


	// 맵의 항목을 JsonObject로 옮기면서 맵에서는 제거한다
	static private JsonObject getJsonObjectFromHashMap(HashMap<String, String> payData) {
		// Copies each entry as a string property and removes it through the iterator. The iterator
		// removal is what lets the map shrink during the loop without a
		// ConcurrentModificationException. For example, {"a":"1","b":"2"} becomes
		// {"a":"1","b":"2"} in the JSON and leaves the map empty.
		JsonObject json = new JsonObject();

		Iterator<Map.Entry<String, String>> iterator = payData.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			json.addProperty(entry.getKey(), entry.getValue());
			iterator.remove();
		}
		return json;
	}

	/**
	 * Fire-and-forget logout: the callback ignores both the reply and any failure.
	 */
	public static void runLogout_NotErrorChk(Context context) {
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/logout.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	//===================================================
	//Call
	//===================================================
    public static void callRequestAdVideo(MalangCallback<String> listener) {
        // count is the string "1" here, not a number.
        JsonObject json = new JsonObject();
        json.addProperty("count", "1");

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/talk/addFreeTalkCount.do",
                json,
                new MalangCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply counts as success only when its text contains "result". Any
                        // other reply, including null, is turned into onException with code 0 and
                        // an empty Exception, so the listener sees a single failure path.
                        if (listener != null && response != null && response.contains("result")) {
                            listener.onResponse(response);
                        } else if (listener != null) {
                            listener.onException(0, new Exception());
                        }
                    }
                    @Override
                    public void onException(int errorCode, Exception ex) {
                        if (listener != null) {
                            listener.onException(errorCode, ex);
                        }
                    }
                }
        );
    }

	//===================================================
	//alarm Setting
	//===================================================
	public static void getTalkAlarmUpdate(Context context, String jiverId , String clubid, boolean onoff, final ChatRefreshListener listener) {
		// jiverId wins over clubid: when jiverId is non-empty only targetUserId is sent, otherwise
		// clubId if present. With both empty the body holds only alarmYn.
		JsonObject json = new JsonObject();
		if(!TextUtils.isEmpty(jiverId)){
			json.addProperty("targetUserId",jiverId);
		}else if(!TextUtils.isEmpty(clubid)){
			json.addProperty("clubId", clubid);
		}

		// The boolean becomes "Y" or "N".
		json.addProperty("alarmYn", onoff?"Y":"N" );
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/alarm/talkRoom/update.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				// The check is a substring match on the whole reply text, not a parsed field.
				// Without "result" the listener gets no call at all, and network failures are
				// ignored as well.
				if(response.contains("result")){
					listener.Result(SendBirdUtils.getResponseValue(response));
					// The new value is also written into the same GlobalVariable map
					// getTalkAlarmInfo reads, so a later info call for this user or club is
					// answered from memory with the updated value.
					try {
						if (!TextUtils.isEmpty(jiverId)) {
							GlobalVariable.gUserTalkAlarmInfo.put(jiverId, SendBirdUtils.getResponseValue(response));
						} else if (!TextUtils.isEmpty(clubid)) {
							GlobalVariable.gClubTalkAlarmInfo.put(clubid, SendBirdUtils.getResponseValue(response));
						}
					}catch(Exception e){
						e.printStackTrace();
					}

				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	/**
	 * Cache first: if the GlobalVariable map already holds a non-empty value for the user (or,
	 * without a user, the club), the listener is called at once and no request is sent. Otherwise
	 * the server is asked and the answer is stored for next time. jiverId takes precedence over
	 * clubid, as in getTalkAlarmUpdate.
	 */
	public static void getTalkAlarmInfo(Context context, String jiverId, String clubid, final ChatRefreshListener listener) {
		JsonObject json = new JsonObject();
		if(!TextUtils.isEmpty(jiverId)){
			if (!TextUtils.isEmpty(GlobalVariable.gUserTalkAlarmInfo.get(jiverId))) {
				listener.Result(GlobalVariable.gUserTalkAlarmInfo.get(jiverId));
				return;
			}
			json.addProperty("targetUserId",jiverId);
		}else if(!TextUtils.isEmpty(clubid)){
			if (!TextUtils.isEmpty(GlobalVariable.gClubTalkAlarmInfo.get(clubid))) {
				listener.Result(GlobalVariable.gClubTalkAlarmInfo.get(clubid));
				return;
			}
			json.addProperty("clubId", clubid);
		}
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/alarm/talkRoom/info.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				// As in getTalkAlarmUpdate, a reply without "result" or a failed request leaves
				// the listener uncalled and the cache unchanged.
				if(response.contains("result")){
					listener.Result(SendBirdUtils.getResponseValue(response));
					if (!TextUtils.isEmpty(jiverId)) {
						GlobalVariable.gUserTalkAlarmInfo.put(jiverId, SendBirdUtils.getResponseValue(response));
					} else if (!TextUtils.isEmpty(clubid)) {
						GlobalVariable.gClubTalkAlarmInfo.put(clubid, SendBirdUtils.getResponseValue(response));
					}
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	/**
	 * 파라미터 ID를 클럽 정보 json을 파싱하는 핸들러로 넘김.
	 * **/
	public static void getChatUrlToClubData_NotErrorCheck(String strChannelId, String typeCode, final ClubJsonListener listener , final Context context, boolean wating){
		// The handler is created before the request so the response callback can parse straight
		// into it and notify the ClubJsonListener. A null channel or club id is sent as an empty
		// string, so both keys are always present.
		final ClubDetailJsonHandler clubDetailJsonHandler = new ClubDetailJsonHandler(listener);

		JsonObject json = new JsonObject();
		json.addProperty("jiverChatUrl", strChannelId == null ? "" : strChannelId );
		json.addProperty("clubId", typeCode == null ? "" : typeCode );
		// fromChatYN "Y" is added only when wating is true; otherwise the key is absent.
		if ( wating ) {
			json.addProperty("fromChatYN", "Y");
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/view.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				boolean error = clubDetailJsonHandler.parse(response);
				// An alert is shown only when parsing reports an error and the reply contains
				// CLUB_NOTEXISTCLUBINFO; other parse errors stay silent. context is cast to
				// Activity, so callers must pass an Activity.
				if (error && response.contains("CLUB_NOTEXISTCLUBINFO")) {
					clubDetailJsonHandler.showErrorAlert((Activity) context);
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});

	}

	/**
	 * 파라미터 ID를 클럽 정보 json을 파싱하는 핸들러로 넘김.
	 * **/
	public static void getChatRoomIdToClubData_NotErrorCheck(String strVelmeRenRoomId, String typeCode, final ClubJsonListener listener, final Context context, boolean wating){
		// Same flow as getChatUrlToClubData_NotErrorCheck, keyed by the velmeren room id instead
		// of the chat URL.
		final ClubDetailJsonHandler clubDetailJsonHandler = new ClubDetailJsonHandler(listener);

		JsonObject json = new JsonObject();
		json.addProperty("velmerenRoomId", strVelmeRenRoomId == null ? "" : strVelmeRenRoomId );
		json.addProperty("clubId", typeCode == null ? "" : typeCode );
		if ( wating ) {
			json.addProperty("fromChatYN", "Y");
		}

		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/view.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				boolean error = clubDetailJsonHandler.parse(response);
				// Same alert rule and Activity cast as the chat-URL variant.
				if (error && response.contains("CLUB_NOTEXISTCLUBINFO")) {
					clubDetailJsonHandler.showErrorAlert((Activity) context);
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});

	}

	/**
	 * 토킹 refresh token을 갱신
	 */
	public static void refreshVelmeRenToken(String userId, final ChatRefreshListener listener){
		// On success the listener receives the token pulled out by SendBirdUtils.getRefreshToken.
		// When the request fails it receives null. When a reply arrives but lacks "result" it is
		// not called, so callers waiting on it must allow for no answer.
		JsonObject json = new JsonObject();
        json.addProperty("userId", userId);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/refreshVelmerenToken.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                MaLog.d("VelmeRen", "[VelmeRen] refreshVelmeRenToken.onResponse");
                if(response.contains("result")){
                    listener.Result(SendBirdUtils.getRefreshToken(response));
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                MaLog.d("VelmeRen", "[VelmeRen] refreshVelmeRenToken.onException errorCode > " + errorCode);
                // A null result marks a network or HTTP failure, so listeners must treat null as
                // "no token".
                listener.Result(null);
            }
        });
	}

    /**
     * Registers the velmeren account for userId; the response handling matches
     * refreshVelmeRenToken.
     */
    public static void registerVelmeRenAccount(String userId, final ChatRefreshListener listener){
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/registerVelmerenAccount.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                MaLog.d("VelmeRen", "[VelmeRen] registerVelmeRenAccount.onResponse");
                if (response.contains("result")) {
                    // Same callback rules as refreshVelmeRenToken: nothing on a body without
                    // result, null on a network failure.
                    listener.Result(SendBirdUtils.getRefreshToken(response));
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                MaLog.d("VelmeRen", "[VelmeRen] registerVelmeRenAccount.onException > " + errorCode);
                listener.Result(null);
            }
        });
    }

	/**
	 * 채팅 전송 가능 체크
	 */
	public static void checkChatReject(final Context context, String tagetjiverId, String type, final ChatRejectListener listener){
		// The reply is sorted into four listener outcomes. With no parsable object,
		// CommonUiControl shows the server's error instead of a listener call. A parsed object
		// without send gives error(). send "OK" gives sendOk().
		JsonObject json = new JsonObject();
        json.addProperty("targetUserId", tagetjiverId);
        json.addProperty("autoChatPointUse", type);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/checkTalkReject.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                MaLog.d(TAG, "checkChatReject response = ", response);
                JsonParseHandler parseHandler = new JsonParseHandler();
                JsonElement element = parseHandler.parseObject(response);
                if (element != null) {
                    JsonObject resultObject = element.getAsJsonObject();
                    JsonElement element1 = resultObject.get("send");
                    if (element1 != null) {
                        if (element1.getAsString().equals("OK")) {
                            listener.sendOk();
                        } else if (response.contains("LIMIT")) {
                            JsonElement element2 = resultObject.get("showPointRefill");
                            JsonElement element3 = resultObject.get("showChatRefill");
                            JsonElement element4 = resultObject.get("showAdView");
                            listener.sendLimit(element2.getAsBoolean(), element3.getAsBoolean(), element4.getAsBoolean());
                        } else {
                            listener.sendBlock();
                        }
                    } else {
                        listener.error();
                    }
                } else {
                    CommonUiControl.processErrorMessage(context, response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                // A failed request is reported the same way as a reply missing send.
                listener.error();
            }
        });

	}

    /**
     * invisible 업데이트
     */
	public static void updateUserOnOff_NotErrorChk(Context context, String strOnOff){
		// Only a case-insensitive "Y" is sent as "Y"; every other value, such as "yes" or "n",
		// becomes "N". strOnOff must be non-null because equalsIgnoreCase is called on it.
		JsonObject json = new JsonObject();
		json.addProperty("onlineYn", strOnOff.equalsIgnoreCase("Y")?"Y":"N");
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/update/onoff.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	/**
	 * Skipped silently when the stored session is empty, so nothing is sent before login. On a
	 * reply, ChatCdnHandler parses it and notifies the listener; failures are dropped.
	 */
	public static void getCdnImage(final Context context, String url, final ChatCdnListener listener){
		if(SharedPreferenceManager.loadLoginInfo(context).session.length() == 0){
			return;
		}

		final ChatCdnHandler handler = new ChatCdnHandler(listener);
		JsonObject json = new JsonObject();
		json.addProperty("imageUrls",url);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/image/cdnUrlInfo.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				handler.parse(response);
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	/**
	 * Same empty-session guard as getCdnImage; the new reject type is sent and the reply ignored.
	 */
	public static void setChatReceiveType(final Context context, final String type){
		if(SharedPreferenceManager.loadLoginInfo(context).session.length() == 0){
			return;
		}

		JsonObject json = new JsonObject();
		json.addProperty("talkRejectType", type);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/update/talkRejectType.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	/**
	 * 푸시토큰 업데이트 되면서 업데이트하기 위해 추가
	 * **/
	public static void updatePushToken(final Context context, final String pushToken){
		// Same empty-session guard. The token is concatenated onto "", so a null token would be
		// sent as the text "null".
		if(SharedPreferenceManager.loadLoginInfo(context).session.length() == 0){
			return;
		}
		JsonObject json = new JsonObject();
		json.addProperty("pushId", ""+pushToken);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/update/pushToken.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}


	//===========================
	//	Club notice
	//===========================
	public static void setClubNoticeDelete(final Context context, final long noticeId){
		// The long id is sent as a string. On a reply JsonParseHandler checks it, and any error is
		// shown as an alert on context, which must be an Activity.
		JsonObject json = new JsonObject();
		json.addProperty("clubNoticeId", "" + noticeId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/notice/delete.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				JsonParseHandler jsonParseHandler = new JsonParseHandler();
				boolean error = jsonParseHandler.parse(response);
				if (error)
					jsonParseHandler.showErrorAlert((Activity) context);
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	/**
	 * clubId and userId are sent as strings, with error handling as in setClubNoticeDelete.
	 */
	public static void setClubNoticeInsert(final Context context, final long clubId, final String message, final String userId){
		JsonObject json = new JsonObject();
		json.addProperty("clubId", "" + clubId);
		json.addProperty("message", message);
		json.addProperty("userId", "" + userId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/notice/insert.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				JsonParseHandler jsonParseHandler = new JsonParseHandler();
				boolean error = jsonParseHandler.parse(response);
				if (error)
					jsonParseHandler.showErrorAlert((Activity) context);
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}
        
	/**
	 * On a parse error the listener is first called with null, so the caller can clear its notice
	 * view, and then the alert is shown on context, which must be an Activity. Failed requests
	 * reach neither.
	 */
	public static void getClubNoticeInfo(final Context context, final long clubId, final ChatNoticeListener listener){
		final ChatNoticeHandler handler = new ChatNoticeHandler(listener);
		JsonObject json = new JsonObject();
		json.addProperty("clubId", "" + clubId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/club/notice/info.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				boolean error = handler.parse(response);
				if (error) {
					listener.call(null);
					handler.showErrorAlert((Activity) context);
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	//==================================================================================
	//	프로필 팝업 정보 얻기용
	//==================================================================================
	public static void get1kmIDtoProfileData_NotErrorChk(String id, final ChatProfileDataListener listener, final Context context) {
		// ProfileDataHandler parses the reply and notifies the listener. When parsing reports an
		// error, the raw reply goes to onError. Network failures are dropped.
		final ProfileDataHandler profileDataHandler = new ProfileDataHandler(listener);

		JsonObject json = new JsonObject();
		json.addProperty("userId", ""+id);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/profile.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				boolean error = profileDataHandler.parse(response);
				if (error) {
					listener.onError(response);
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}


	//==================================================================================
	//	내 스티커 보유정보 확인
	//==================================================================================
	public static void getMySticker_NotErrorChk(final Activity context, final StickerListJsonListener listener) {
		// StickerListJsonHandler parses the reply and notifies the listener itself; the parse
		// result is not checked here, and failed requests are ignored.
		final StickerListJsonHandler stickerListJsonHandler = new StickerListJsonHandler(listener);

		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/sticker/my/stickerList.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				stickerListJsonHandler.parse(response);
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}


	//==================================================================================
	//  스티커 다운로드(압축파일)
	//==================================================================================
	public static void doownLoadFile(final Context context, String stickerId, final String filePath, final Handler hander) {
		// Two steps: the reply names the zip URL, and HttpFileDownload then fetches it on its own
		// and reports through the given Handler.
		JsonObject json = new JsonObject();
		json.addProperty("stickerId", stickerId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/sticker/download.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JsonParser parser = new JsonParser();
					JsonObject object = parser.parse(response).getAsJsonObject();
					JsonObject result = object.get("result").getAsJsonObject();
					JsonElement element = result.get("zipUrl");
					String serverUrl = GsonManager.getInstance().getGson().fromJson(element, String.class);
					// The extension is the URL's last segment including its leading slash. For
					// example, "a/b/c.zip" gives "/c.zip", so the file is saved at filePath +
					// "/c.zip" and filePath acts as a folder.
					String extension = serverUrl.substring(serverUrl.lastIndexOf("/"));
					HttpFileDownload download = new HttpFileDownload(serverUrl, filePath + extension, hander);
					download.start();
				} catch (NullPointerException e) {
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
			}
		});
	}

	//===================================================
	//Tenor Api
	//===================================================

	//Tenor Gif 아이디 생성
	public static void getTenorGifAnonId(MalangCallback<String> listener) {
		// The format arguments are positional: %2$s is the Tenor base URL and %1$s is the key. The
		// reply passes to the listener unchanged, and a null listener is allowed.
		StringBuilder requestUrl = new StringBuilder();
		requestUrl.append(String.format("%2$s/v1/anonid?key=%1$s", "YOUR_TENOR_API_KEY", DefineUrlPath.TENOR_API_URL));

		OkHttpUtil.get(requestUrl.toString(),
				new MalangCallback<String>() {
					@Override
					public void onResponse(String response) {
						if (listener != null) {
							listener.onResponse(response);
						}
					}
					@Override
					public void onException(int errorCode, Exception ex) {
						if (listener != null) {
							listener.onException(errorCode, ex);
						}
					}
				}
		);
	}

	//Tenor Gif 검색
	public static void getTenorGifSearchResults(Context context, String searchText, MalangCallback<String> listener) {
		StringBuilder requestUrl = new StringBuilder();
		// The anon id saved under the TenorGifAnonId preference is sent when present; when it is
		// missing or empty, a fixed fallback value is sent instead.
		String anonId = SharedPreferenceManager.loadPreference(context, "TenorGifAnonId");

		// Positional format: %4$s is the base URL, %1$s the search text, %2$s the key and %3$s the
		// anon id, with results capped at 50.
		requestUrl.append(String.format("%4$s/v1/search?q=%1$s&key=%2$s&anon_id=%3$s&limit=50", searchText, "YOUR_TENOR_API_KEY", TextUtils.isEmpty(anonId) ? "YOUR_TENOR_ANON_ID" : anonId, DefineUrlPath.TENOR_API_URL));

		OkHttpUtil.get(requestUrl.toString(),
				new MalangCallback<String>() {
					@Override
					public void onResponse(String response) {
						if (listener != null) {
							listener.onResponse(response);
						}
					}
					@Override
					public void onException(int errorCode, Exception ex) {
						if (listener != null) {
							listener.onException(errorCode, ex);
						}
					}
				}
		);
	}

	//Tenor 실시간 검색어
	public static void getTenorGifTrendResults(Context context, MalangCallback<String> listener) {
		StringBuilder requestUrl = new StringBuilder();
		// Same anon id lookup and fallback as the search request.
		String anonId = SharedPreferenceManager.loadPreference(context, "TenorGifAnonId");

		requestUrl.append(String.format(" %3$s/v1/trending?key=%1$s&anon_id=%2$s", "YOUR_TENOR_API_KEY", TextUtils.isEmpty(anonId) ? "YOUR_TENOR_ANON_ID" : anonId, DefineUrlPath.TENOR_API_URL));

		OkHttpUtil.get(requestUrl.toString(),
				new MalangCallback<String>() {
					@Override
					public void onResponse(String response) {
						if (listener != null) {
							listener.onResponse(response);
						}
					}

					@Override
					public void onException(int errorCode, Exception ex) {
						if (listener != null) {
							listener.onException(errorCode, ex);
						}
					}
				}
		);
	}

    /**
     * Get Invitation link
     *
     * @param userId
     * @param listener
     */
    public static void getInvitaionLink(Context context, String userId, MalangCallback<String> listener){
        // Sends only the user id; the listener gets the raw reply, and a null listener is allowed.
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/link.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    //=========================================================================================
    // 화상통화(페이스톡 등) 관련 API
    //=========================================================================================
    public static void faceTalkPartner(String gender, MalangCallback<String> listener){
        // Without a gender only an empty body is sent. With one, the filter travels as a purchase
        // pair: purchaseType "gender" and purchaseValue set to the gender.
        JsonObject json = new JsonObject();
        if (!TextUtils.isEmpty(gender)) {
            json.addProperty("purchaseType", "gender");
            json.addProperty("purchaseValue", gender);
        }

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/facetalk/partner.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    /**
     * Closes the given channel with the caller's type value. As in every face-talk wrapper below,
     * the reply and failures pass through unchanged, and a null listener is allowed.
     */
    public static void faceTalkPartnerClose(String channel, String type, MalangCallback<String> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("channel", channel);
        json.addProperty("type", type);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/facetalk/partner/close.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    /**
     * cmd and data are forwarded as given for the channel; the server does the relaying.
     */
    public static void faceTalkSignaling(String channel, String cmd, String data, MalangCallback<String> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("channel", channel);
        json.addProperty("cmd", cmd);
        json.addProperty("data", data);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/facetalk/signaling.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    /**
     * Reads channel info; the raw reply goes to the listener.
     */
    public static void faceTalkInfo(String channel, MalangCallback<String> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("channel", channel);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/facetalk/info.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    /**
     * Empty body; the caller decides how often to ping.
     */
    public static void faceTalkPing(MalangCallback<String> listener) {
        JsonObject json = new JsonObject();

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/facetalk/ping.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    /**
     * 사용자 신고하기
     * @param targetId
     * @param comment
     * @param photoUrl
     * @param listener
     */
    public static void faceTalkUserPolice(String targetId, String comment, String photoUrl, MalangCallback<String> listener) {
        // Uses the same police.do endpoint and user-report code "11" as userPolice, with the
        // comment prefixed by a fixed tag so these reports stand apart on the server.
        JsonObject json = new JsonObject();
        json.addProperty("code", "11");
        json.addProperty("targetId", targetId);

        json.addProperty("comment", "[영상통화] " +comment);
        json.addProperty("photoUrl", photoUrl);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/police.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    //==================================================================================
    // App terms
    //==================================================================================
    /**
     * 약관 체크 함수
     */
    public static void getAppTermsInfo(String userId, MalangCallback<AppTerms> listener) {
        // The listener must be non-null because it is called without a check. It gets an AppTerms
        // built from tos only when result is true and tos exists. A false result, a missing tos,
        // or any parse exception ends in onException(0, null).
        String url = DefineUrlPath.BASE_API_URL + "/tos/get.do";

        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);

        OkHttpUtil.postForm(url, json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JsonObject tosResult = new Gson().fromJson(response, JsonObject.class);
                    // A missing result key makes get return null and the getAsBoolean call throw,
                    // which the catch turns into the onException(0, null) fallthrough below.
                    if (tosResult.get("result").getAsBoolean() && tosResult.has("tos")) {
                        listener.onResponse(new AppTerms(tosResult.get("tos").getAsJsonObject()));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.onException(0, null);
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                listener.onException(errorCode, ex);
            }
        });
    }

    /**
     * The listener must be non-null. It receives the OFFERWALL status when result is true and tos
     * holds OFFERWALL, and false when it does not. Only a parse or access exception becomes
     * onException(0, null).
     */
    public static void getThirdPartAppTermsInfo(String userId, MalangCallback<Boolean> listener) {
        String url = DefineUrlPath.BASE_API_URL + "/tos/get.do";

        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);

        OkHttpUtil.postForm(url, json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JsonObject tosResult = new Gson().fromJson(response, JsonObject.class);
                    // A present OFFERWALL entry is assumed to be an object with a boolean status;
                    // any other shape throws and is reported through the catch.
                    if (tosResult.get("result").getAsBoolean() && tosResult.has("tos") && tosResult.get("tos").getAsJsonObject().has("OFFERWALL")) {
                        listener.onResponse(tosResult.get("tos").getAsJsonObject().get("OFFERWALL").getAsJsonObject().get("status").getAsBoolean());
                        return;
                    }
                    listener.onResponse(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onException(0, null);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                listener.onException(errorCode, ex);
            }
        });
    }

    /**
     * Each of the six consents is sent as a JSON boolean under its upper-case key. The reply
     * handling matches getAppTermsInfo, except that a null listener is allowed.
     */
    public static void setAppTermsInfo(String userId, boolean tos, boolean privacy, boolean location, boolean marketing, boolean night, boolean age, MalangCallback<AppTerms> listener) {
        String url = DefineUrlPath.BASE_API_URL + "/tos/put.do";

        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("TOS", tos);
        json.addProperty("PRIVACY", privacy);
        json.addProperty("LOCATION", location);
        json.addProperty("MARKETING", marketing);
        json.addProperty("NIGHT", night);
        json.addProperty("AGE", age);

        OkHttpUtil.postForm(url, json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JsonObject tosResult = new Gson().fromJson(response, JsonObject.class);
                    if (tosResult.get("result").getAsBoolean() && tosResult.has("tos")) {
                        if (listener != null) {
                            listener.onResponse(new AppTerms(tosResult.get("tos").getAsJsonObject()));
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onException(0, null);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    /**
     * Only OFFERWALL true is sent, so this records that one consent. The reply handling matches
     * getThirdPartAppTermsInfo, with a null listener allowed.
     */
    public static void setThirdPartAppTermsInfo(String userId, MalangCallback<Boolean> listener) {
        String url = DefineUrlPath.BASE_API_URL + "/tos/put.do";

        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("OFFERWALL", true);

        OkHttpUtil.postForm(url, json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JsonObject tosResult = new Gson().fromJson(response, JsonObject.class);
                    if (tosResult.get("result").getAsBoolean() && tosResult.has("tos") && tosResult.get("tos").getAsJsonObject().has("OFFERWALL")) {
                        if (listener != null) {
                            listener.onResponse(tosResult.get("tos").getAsJsonObject().get("OFFERWALL").getAsJsonObject().get("status").getAsBoolean());
                        }
                        return;
                    }

                    if (listener != null) {
                        listener.onResponse(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onException(0, null);
                    }
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }


    //==================================================================================
    //	스토어 - 프로모션 관련 API
    //==================================================================================
    /**
     * 프로모션 상태 체크
     * @param itemId
     * @param listener
     */
    public static void storePromotionCheck(int itemId, MalangCallback<String> listener) {
        // itemId is sent as a JSON number; the reply passes to the listener unchanged, and a null
        // listener is allowed.
        JsonObject json = new JsonObject();
        json.addProperty("itemId", itemId);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/promotion/check.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    /**
     * 프로모션 설정
     * @param itemId
     * @param listener
     */
    public static void storePromotionSet(int itemId, MalangCallback<String> listener) {
        // Same body and pass-through as storePromotionCheck, posted to set.do.
        JsonObject json = new JsonObject();
        json.addProperty("itemId", itemId);

        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/promotion/set.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    //==================================================================================
    //	스토어 - 출석 관련 API
    //==================================================================================

    /**
     * 출석 상태
     * @param listener
     */
    public static void storeAttendanceCheck(MalangCallback<String> listener) {
        // Uses a plain GET with no body, unlike almost every other request here; the reply is
        // passed through.
        String url = DefineUrlPath.BASE_API_URL + "/store/attendance/check.do";
        OkHttpUtil.get(url, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }

    /**
     * 출석 체크하기
     * @param listener - boolean : true if the response parsed without error
     */
    public static void storeAttendanceSet(MalangCallback<Boolean> listener) {
        // The listener receives true when JsonParseHandler yields an object and false when it
        // yields null; failed requests go to onException.
        JsonObject json = new JsonObject();
        OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/store/attendance/set.do", json, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonElement resultObject = new JsonParseHandler().parseObject(response);
                if (listener != null) {
                    listener.onResponse(resultObject != null);
                }
            }

            @Override
            public void onException(int errorCode, Exception ex) {
                if (listener != null) {
                    listener.onException(errorCode, ex);
                }
            }
        });
    }



	//	=================================================================
	//	Footage report
	//	=================================================================
	public static void footageReport(String category, String name, String phone, String email, String msg, String userId, String targetId, MalangCallback<Boolean> listener) {
		// Every report field is added as given, so null values become JsonNull.
		JsonObject json = new JsonObject();
		json.addProperty("category", category);
		json.addProperty("name", name);
		json.addProperty("phone", phone);
		json.addProperty("email", email);
		json.addProperty("msg", msg);
		json.addProperty("userId", userId);
		json.addProperty("targetId", targetId);
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/footage/report.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				// The listener receives true whenever any reply arrives, whatever parseObject
				// finds in it; only a failed request reaches onException.
				new JsonParseHandler().parseObject(response);
				if (listener != null) {
					listener.onResponse(true);
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
				if (listener != null) {
					listener.onException(errorCode, ex);
				}
			}
		});
	}

	/**
	 * 	패스워드 업데이트 필요 여부 확인
	 */
	public static void userCheckPasswordUpdate(MalangCallback<Boolean> listener) {
		// The raw reply is logged to Crashlytics before parsing. If parseObject returns null or
		// isRequired is missing, the exception is recorded and the listener gets no call.
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/check/passwordUpdate.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				try {
					FirebaseCrashlytics.getInstance().log("response" + response);

					JsonObject resultObject = new JsonParseHandler().parseObject(response).getAsJsonObject();
					boolean isRequired = resultObject.get("isRequired").getAsBoolean();
					if (listener != null) {
						listener.onResponse(isRequired);
					}
				} catch (Exception err) {
					FirebaseCrashlytics.getInstance().recordException(err);
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
				if (listener != null) {
					listener.onException(errorCode, ex);
				}
			}
		});
	}

	/**
	 * 패스워드 업데이트 미루기
	 */
	public static void userDelayPasswordUpdate(MalangCallback<Boolean> listener) {
		// The listener receives true whenever a reply arrives, without reading its body.
		JsonObject json = new JsonObject();
		OkHttpUtil.postForm(DefineUrlPath.BASE_API_URL + "/user/delay/passwordUpdate.do", json, new MalangCallback<String>() {
			@Override
			public void onResponse(String response) {
				if (listener != null) {
					listener.onResponse(true);
				}
			}

			@Override
			public void onException(int errorCode, Exception ex) {
				if (listener != null) {
					listener.onException(errorCode, ex);
				}
			}
		});
	}

}
