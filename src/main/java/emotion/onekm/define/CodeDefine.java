/*
 * Integer and string constants used as codes: negative values for failure kinds, small positive
 * values for account actions, numbered message types and purchase states. Values repeat across
 * groups (LOG_OUT and PURCHASE_REQUEST are both 1), so a number only has meaning within its group.
 */
package emotion.onekm.define;

public class CodeDefine {
    public static final String PARSING_ERROR = "Parsing Error.";
    public static final String UNKNOWN_ERROR = "Unknown Error.";

    /**
     * Failure codes are all negative, running from -1 to -8, so no failure code can collide with a
     * positive code in this class.
     */
    public static final int PARSE_ERROR = -1;
    public static final int STREAM_ERROR = -2;

    public static final int ID_ERROR = -3;
    public static final int PASSWORD_ERROR = -4;
    public static final int SERVER_ERROR = -5;
    public static final int COMMON_ERROR = -6;
    public static final int BAN_ERROR = -7;
    public static final int EXPIRED_SIGN_IN  = -8;

    public static final int LOG_OUT = 1;
    public static final int SIGN_UP = 2;

    /**
     * Content message types run 0 to 8 without gaps, while the event types below start at 100, so
     * a value of 100 or more separates room events from user content.
     */
    public static final int MESSAGE_TYPE_TEXT = 0;
    public static final int MESSAGE_TYPE_TEXT_STICKER = 1;
    public static final int MESSAGE_TYPE_TEXT_PREMIUM = 2;
    public static final int MESSAGE_TYPE_STICKER = 3;
    public static final int MESSAGE_TYPE_PREMIUM = 4;
    public static final int MESSAGE_TYPE_IMAGE = 5;
    public static final int MESSAGE_TYPE_MAP = 6;
    public static final int MESSAGE_TYPE_TEXT_GIF = 7;
    public static final int MESSAGE_TYPE_GIF = 8;

    public static final int MESSAGE_TYPE_ENTER = 100;
    public static final int MESSAGE_TYPE_JOIN = 101;
    public static final int MESSAGE_TYPE_EXIT = 102;
    public static final int MESSAGE_TYPE_KICK = 103;
    public static final int MESSAGE_TYPE_NOTICE = 110;
    public static final int MESSAGE_TYPE_INVITE = 120;

    /**
     * Purchase states are 1, 2 and 4, which are distinct powers of two; 3 is not defined.
     */
    public static final int PURCHASE_REQUEST = 1;
    public static final int PURCHASE_SUCCESS = 2;
    public static final int PURCHASE_FAIL = 4;

    public static final int REQUEST_CODE_LARGE_PHOTO = 1000;
}
