package emotion.onekm.model.login;

import android.content.Context;

import emotion.onekm.model.global.BanInfo;
import emotion.onekm.model.profile.LanguageInfo;

import unnamed.AppPrefs;
import unnamed.qz6;

/**
 * Login response fields; token, languageName and languageCode carry no annotation.
 */
public class LoginInfo {

    public enum LOGIN_METHOD {
        onekm,
        facebook,
        twitter,
        kakao,
        google,
    }

    public enum CHAT_REJECT_TYPE {
        NONE,
        NOTRELATION,
        ALL,
    }

    /**
     * Int codes 0 to 2; genderType is a separate String field.
     */
    public static final int GENDER_NONE = 0;
    public static final int GENDER_FEMALE = 1;
    public static final int GENDER_MALE = 2;

    @qz6("method")
    public LOGIN_METHOD method;

    @qz6("genderType")
    public String genderType;

    @qz6("signupBonusPoint")
    public String signupBonusPoint;

    @qz6("returningUserBonusPoint")
    public String returningUserBonusPoint;

    @qz6("isEmailVerificationRequired")
    public boolean isEmailVerificationRequired;

    /**
     * Defaults to NONE, so an instance built in code starts with NONE rather than null.
     */
    @qz6("talkRejectType")
    public CHAT_REJECT_TYPE talkReject = CHAT_REJECT_TYPE.NONE;

    /**
     * Counts and bonus points such as totalVisitCount and totalPointReceived are strings; parse
     * them before arithmetic.
     */
    @qz6("totalVisitCount")
    public String totalVisitCount;

    /**
     * Several flags are ints rather than booleans (isStoreDraft, isFirstLogin, helpSay,
     * hideSayHistory, profileUpgraded); compare their values explicitly.
     */
    @qz6("isStoreDraft")
    public int isStoreDraft;

    @qz6("serialId")
    public String serialId;

    @qz6("joinDatetime")
    public String joinDatetime;

    @qz6("lensItemId")
    public int lensItemId;

    @qz6("sayCount")
    public int sayCount = 0;

    @qz6("uniqueId")
    public String uniqueId;

    @qz6("pushGiftMessage")
    public String pushGiftMsg;

    @qz6("jiverToken")
    public String jiverToken;

    @qz6("isTeleporter")
    public boolean isTeleporter;

    @qz6("changeId")
    public boolean changeId;

    @qz6("unreadSayComments")
    public int unreadSayComments;

    @qz6("opentalkToken")
    public String opentalkToken;

    @qz6("emailRegistered")
    public boolean emailRegistered;

    @qz6("isFirstLogin")
    public int isFirstLogin;

    @qz6("passwordRegistered")
    public boolean passwordRegistered;

    @qz6("helpSay")
    public int helpSay;

    @qz6("isMember")
    public boolean isMember;

    @qz6("userAdd")
    public boolean userAdd;

    @qz6("velmerenToken")
    public String velmerenToken;

    @qz6("hasProfilePhoto")
    public boolean hasProfilePhoto;

    @qz6("extra")
    public String extra;

    @qz6("userName")
    public String userName;

    @qz6("email")
    public String email;

    @qz6("point")
    public int point;

    @qz6("phoneNumberVerified")
    public boolean phoneNumberVerified;

    @qz6("birthday")
    public String birthday;

    @qz6("smallImagePath")
    public String smallImagePath;

    @qz6("isAttendance")
    public boolean isAttendance;

    @qz6("isAdFreeUser")
    public boolean isAdFreeUser;

    @qz6("isVipUser")
    public boolean isVipUser;

    @qz6("isClubOwner")
    public boolean isClubOwner;

    @qz6("iFavoriteCount")
    public int iFavoriteCount;

    @qz6("hideSayHistory")
    public int hideSayHistory;

    /**
     * Field names differ from their annotated strings here (userLogin, userLogout); renaming the
     * field leaves the string unchanged.
     */
    @qz6("userLogin")
    public boolean isLogin;

    @qz6("userLogout")
    public boolean isLogout;

    @qz6("gender")
    public int gender;

    @qz6("totalPointReceived")
    public String totalPointReceived;

    @qz6("userId")
    public String userId;

    @qz6("banInfo")
    public BanInfo banInfo;

    @qz6("phoneNumber")
    public String phoneNumber;

    @qz6("refreshToken")
    public String refreshToken;

    @qz6("profileUpgraded")
    public int profileUpgraded;

    @qz6("session")
    public String session;

    @qz6("opentalkId")
    public String opentalkId;

    public String token;

    @qz6("language")
    public LanguageInfo language;

    public String languageName;
    public String languageCode;


    /**
     * Passes the whole object, unannotated fields included, to AppPrefs.saveLoginInfo.
     */
    public void saveInfo(Context context) {
        AppPrefs.saveLoginInfo(context, this);
    }
}
