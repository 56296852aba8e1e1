/*
 * String keys, most named EXTRA_*, plus a few account type labels. Each constant is a literal key,
 * so the code that writes a value and the code that reads it must use the same constant. Changing
 * a value means anything written under the old string is no longer found. Key styles differ: some
 * values are CamelCase and others are snake_case, so the string cannot be inferred from the
 * constant name.
 */
package emotion.onekm.define;

public class ExtraDefine {
    public static final String EXTRA_CLUB_ID = "ClubId";
    public static final String EXTRA_CLUB_BIDDING_INFO = "ClubBiddingInfo";
    public static final String EXTRA_CLUB_NAME = "ClubName";
    public static final String EXTRA_SNS_TYPE = "ExtraSNSType";
    public static final String EXTRA_EVENT_PAGE = "extra_event_page";
    public static final String EXTRA_SNS_EMAIL = "ExtraSNSEmail";

    public static final String EXTRA_SMS_LOG_ID = "SmsLogId";
    public static final String EXTRA_PARENT_ACTIVITY = "ParentActivity";

    public static final String EXTRA_ACCESS_TOKEN = "AccessToken";

    public static final String EXTRA_SMS_CODE = "SmsCode";
    public static final String EXTRA_PHONE_NUMBER = "PhoneNumber";
    public static final String EXTRA_ID = "Id";
    public static final String EXTRA_PASSWORD = "Password";
    public static final String EXTRA_CONFIRM_PASSWORD = "ConfirmPassword";
    public static final String EXTRA_BAN_ID = "BanId";
    /**
     * The ACCOUNT_TYPE_* values are plain labels rather than keys and are mixed in among the keys;
     * "Google+" contains a symbol, so it should not be treated as an identifier-like string.
     */
    public static final String ACCOUNT_TYPE_EMAIL = "Email";
    public static final String ACCOUNT_TYPE_FACEBOOK = "Facebook";
    public static final String EXTRA_BACK_SIGN_OUT = "back_sign_out";
    public static final String EXTRA_IS_FIREBASE_AUTH = "isFirebaseAuth";

    public static final String ACCOUNT_TYPE_GOOGLE_PLUS = "Google+";
    public static final String ACCOUNT_TYPE_TWITTER = "Twitter";
    public static final String ACCOUNT_TYPE_KAKAO = "Kakao";
    public static final String EXTRA_SUB_TAB = "sub_tab";
    public static final String EXTRA_IS_ACCOUNT_KIT = "is_account_kit";
    /**
     * Several values begin with "reactivate_" even where the constant name does not, such as
     * EXTRA_PUBLIC_KEY and EXTRA_BAN_COUNT, so lookups must go through the constant and not a
     * string built from its name.
     */
    public static final String EXTRA_PUBLIC_KEY = "reactivate_public_key";
    public static final String EXTRA_REACTIVATE_PRODUCT_ID = "reactivate_product_id";
    public static final String EXTRA_REACTIVATE_PRICE = "reactivate_price";
    public static final String EXTRA_REACTIVATE_TITLE = "reactivate_title";
    public static final String EXTRA_EVALUATE_CODE = "evaluate_code";
    public static final String EXTRA_BAN_COUNT = "reactivate_ban_count";
    public static final String EXTRA_BAN_COUNT_MESSAGE = "reactivate_ban_count_message";
    public static final String EXTRA_REASON = "reason";
    public static final String EXTRA_SHOW_POINT = "show_point";
    public static final String EXTRA_FILTER_TYPE = "filter_type" ;
    public static final String EXTRA_PREFIX_NAME = "prefix_name";
    /**
     * USER_ID has no EXTRA_ prefix, and its value "userID" differs from EXTRA_ID's "Id", so the
     * two are separate keys.
     */
    public static final String USER_ID = "userID";
}
