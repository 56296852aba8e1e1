/*
 * Holds integer and string codes shared across the app: negative error codes from -1 to -8,
 * sign-out, sign-up and purchase state codes, a request code for adding a photo, and message type
 * numbers for chat content and room events.
 */
package emotion.onekm.define;

public class DefineCode {
	
	public static final String UNKNOWN_ERROR			= "Unknown Error.";
	public static final String PARSING_ERROR			= "Parsing Error.";

	/**
	 * Every error code is negative and distinct, so no positive code in this class can be mistaken
	 * for one.
	 */
	public static final int PARSE_ERROR 				= -1;
	public static final int STREAM_ERROR				= -2;
	public static final int ID_ERROR					= -3;
	public static final int PASSWORD_ERROR				= -4;
	public static final int SERVER_ERROR				= -5;
	public static final int COMMON_ERROR				= -6;
	public static final int BAN_ERROR					= -7;
	public static final int EXPIRED_SIGN_IN				= -8;
	
	/**
	 * LOG_OUT and SIGN_UP reuse 1 and 2, the same values as PURCHASE_REQUEST and PURCHASE_SUCCESS,
	 * so only context tells the two groups apart.
	 */
	public static final int LOG_OUT						=	1;
	public static final int SIGN_UP						=	2;
	
	public static final int PURCHASE_REQUEST			=	1;
	public static final int PURCHASE_SUCCESS			=	2;
	public static final int PURCHASE_FAIL				=	4;

	// Add photo
	public static final int REQUEST_CODE_LARGE_PHOTO = 1000;
	
	// message type
	public static final int MESSAGE_TYPE_TEXT			=	0;
	public static final int MESSAGE_TYPE_TEXT_STICKER	=	1;
	public static final int MESSAGE_TYPE_TEXT_PREMIUM   = 2;
	public static final int MESSAGE_TYPE_STICKER		=	3;
	public static final int MESSAGE_TYPE_PREMIUM		=	4;
	public static final int MESSAGE_TYPE_IMAGE			=	5;
	public static final int MESSAGE_TYPE_MAP			=	6;
	public static final int MESSAGE_TYPE_TEXT_GIF		=	7;
	public static final int MESSAGE_TYPE_GIF			=	8;

	/**
	 * Event types start at 100, apart from the content types 0 to 8, so a range check can separate
	 * them.
	 */
	public static final int MESSAGE_TYPE_ENTER			=	100;
	public static final int MESSAGE_TYPE_JOIN			=	101;
	public static final int MESSAGE_TYPE_EXIT			=	102;
	public static final int MESSAGE_TYPE_KICK			=	103;
	public static final int MESSAGE_TYPE_NOTICE			=	110;
	public static final int MESSAGE_TYPE_INVITE			=	120;
}
