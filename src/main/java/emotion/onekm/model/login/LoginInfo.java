/*
 * Holds user account state parsed by Gson from a login response: identity, tokens, profile flags,
 * points, ban details and language. Most fields map from a JSON key through @SerializedName, some
 * under a different field name. The fields token, languageName and languageCode carry no
 * annotation. saveInfo hands the whole object to AppPrefs.
 */
package emotion.onekm.model.login;

import android.content.Context;

import emotion.onekm.model.global.BanInfo;
import emotion.onekm.model.profile.LanguageInfo;

import unnamed.AppPrefs;
import com.google.gson.annotations.SerializedName;

public class LoginInfo {

    /**
     * Gson maps method by constant name, so the JSON value must use the same lower case, for
     * example "facebook".
     */
    public enum LOGIN_METHOD {
        onekm,
        facebook,
        twitter,
        kakao,
        google,
    }

    /**
     * Values for talkRejectType, matched by constant name.
     */
    public enum CHAT_REJECT_TYPE {
        NONE,
        NOTRELATION,
        ALL,
    }

    /**
     * Codes for the int gender field; genderType is a separate string.
     */
    public static final int GENDER_NONE = 0;
    public static final int GENDER_FEMALE = 1;
    public static final int GENDER_MALE = 2;

    @SerializedName("method")
    public LOGIN_METHOD method;

    @SerializedName("genderType")
    public String genderType;

    @SerializedName("signupBonusPoint")
    public String signupBonusPoint;

    @SerializedName("returningUserBonusPoint")
    public String returningUserBonusPoint;

    @SerializedName("isEmailVerificationRequired")
    public boolean isEmailVerificationRequired;

    /**
     * Defaults to NONE, which stays in place when the response has no talkRejectType key.
     */
    @SerializedName("talkRejectType")
    public CHAT_REJECT_TYPE talkReject = CHAT_REJECT_TYPE.NONE;

    @SerializedName("totalVisitCount")
    public String totalVisitCount;

    /**
     * Flags such as isStoreDraft, isFirstLogin and hideSayHistory are ints while others are
     * booleans, so compare them as numbers.
     */
    @SerializedName("isStoreDraft")
    public int isStoreDraft;

    @SerializedName("serialId")
    public String serialId;

    @SerializedName("joinDatetime")
    public String joinDatetime;

    @SerializedName("lensItemId")
    public int lensItemId;

    @SerializedName("sayCount")
    public int sayCount = 0;

    @SerializedName("uniqueId")
    public String uniqueId;

    /**
     * The key and field name differ here: pushGiftMessage fills pushGiftMsg.
     */
    @SerializedName("pushGiftMessage")
    public String pushGiftMsg;

    @SerializedName("jiverToken")
    public String jiverToken;

    @SerializedName("isTeleporter")
    public boolean isTeleporter;

    @SerializedName("changeId")
    public boolean changeId;

    @SerializedName("unreadSayComments")
    public int unreadSayComments;

    @SerializedName("opentalkToken")
    public String opentalkToken;

    @SerializedName("emailRegistered")
    public boolean emailRegistered;

    @SerializedName("isFirstLogin")
    public int isFirstLogin;

    @SerializedName("passwordRegistered")
    public boolean passwordRegistered;

    @SerializedName("helpSay")
    public int helpSay;

    @SerializedName("isMember")
    public boolean isMember;

    @SerializedName("userAdd")
    public boolean userAdd;

    @SerializedName("velmerenToken")
    public String velmerenToken;

    @SerializedName("hasProfilePhoto")
    public boolean hasProfilePhoto;

    @SerializedName("extra")
    public String extra;

    @SerializedName("userName")
    public String userName;

    @SerializedName("email")
    public String email;

    @SerializedName("point")
    public int point;

    @SerializedName("phoneNumberVerified")
    public boolean phoneNumberVerified;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("smallImagePath")
    public String smallImagePath;

    @SerializedName("isAttendance")
    public boolean isAttendance;

    @SerializedName("isAdFreeUser")
    public boolean isAdFreeUser;

    @SerializedName("isVipUser")
    public boolean isVipUser;

    @SerializedName("isClubOwner")
    public boolean isClubOwner;

    @SerializedName("iFavoriteCount")
    public int iFavoriteCount;

    @SerializedName("hideSayHistory")
    public int hideSayHistory;

    /**
     * userLogin and userLogout fill isLogin and isLogout, so search by the JSON key, not the field
     * name.
     */
    @SerializedName("userLogin")
    public boolean isLogin;

    @SerializedName("userLogout")
    public boolean isLogout;

    @SerializedName("gender")
    public int gender;

    @SerializedName("totalPointReceived")
    public String totalPointReceived;

    @SerializedName("userId")
    public String userId;

    /**
     * A nested ban record, parsed with BanInfo's own mapping.
     */
    @SerializedName("banInfo")
    public BanInfo banInfo;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("profileUpgraded")
    public int profileUpgraded;

    @SerializedName("session")
    public String session;

    @SerializedName("opentalkId")
    public String opentalkId;

    public String token;

    /**
     * A nested LanguageInfo object; languageName and languageCode below are separate plain strings
     * with no key of their own.
     */
    @SerializedName("language")
    public LanguageInfo language;

    public String languageName;
    public String languageCode;


    /**
     * Passes this object and the context to AppPrefs.saveLoginInfo, which decides what is stored.
     */
    public void saveInfo(Context context) {
        AppPrefs.saveLoginInfo(context, this);
    }
}
