/*
 * Holds app-wide constants: social sign-in method strings, main tab indexes, list category names
 * and the arrays that order them for each screen, paging and timing values, in-app product ids and
 * a public key string. Several fields are public static but not final, so any code can reassign
 * them at runtime.
 */
package emotion.onekm.define;

public class ConstantDefine {
	/*
	 * SNS	
	 */
	public static int FLAG_SNS_LOGIN_IN_TWITTET_CODE 	= 1005;
	
	public static final String METHOD_FACEBOOK                  = "facebook";
	public static final String METHOD_KAKAO_TALK                = "kakao";
	public static final String METHOD_TWITTER                   = "twitter";
	public static final String METHOD_GOOGLE                    = "googlev2";
	
    public static final String TWITTER_CONSUMER_KEY             = "YOUR_TWITTER_CONSUMER_KEY";
    public static final String TWITTER_CONSUMER_SECRET          = "YOUR_TWITTER_CONSUMER_SECRET";
    
    /**
     * These are consecutive indexes from 0 to 4, one for each main tab.
     */
    public static final int FRAGMENT_PHOTO                      = 0;
    public static final int FRAGMENT_SAY                        = 1;
    public static final int FRAGMENT_CLUB                       = 2;
    public static final int FRAGMENT_CHAT                       = 3;
    public static final int FRAGMENT_MY                         = 4;
	
	public static final String EXPIRED_LOGIN 	= "EXPIREDLOGIN";
	
	/**
	 * Both counts are 12, the same as CHAT_LIST_PAGING_COUNT below.
	 */
	public static final int	MESSAGE_COUNT			=	12;
	public static final int	PREVIOUS_MSG_COUNT		=	12;
	
	public static String MAIN_TAB_INDEX 		=	"main_tab_index";
	public static String	SUB_TAB_TITLE		=	"sub_tab_title";
	public static String CATEGORY_NEAR	=	"Near";
	public static String	CATEGORY_NEW	=	"New";
	public static String	CATEGORY_HOT		=	"Hot";
	public static String CATEGORY_TODAY	=	"Today";
	public static String	CATEGORY_FAVORITE	=	"Favorite";
	public static String CATEGORY_FAV180 	=	"Fav180";
	public static String CATEGORY_VISITOR =	"Visitor";
	public static String CATEGORY_CHAT	=	"Chat";
	public static String CATEGORY_MEET_UP	=	"MeetUp";

	/**
	 * Array order sets category order. The photo array holds all eight categories, the club array
	 * the first four and the invite array the first three. The arrays hold the strings captured at
	 * class initialisation, so reassigning a CATEGORY_ field later does not change them.
	 */
	public static String[] sPhotoCategoryNames = {CATEGORY_NEAR, CATEGORY_NEW, CATEGORY_HOT, CATEGORY_TODAY, CATEGORY_FAVORITE, CATEGORY_FAV180, CATEGORY_VISITOR, CATEGORY_CHAT};
	public static String[] sClubCategoryNames = {CATEGORY_NEAR, CATEGORY_NEW, CATEGORY_HOT, CATEGORY_TODAY};
	public static String[] sClubInviteCategoryNames = {CATEGORY_NEAR, CATEGORY_NEW, CATEGORY_HOT};
	public static final int CHAT_LIST_PAGING_COUNT = 12;
	public static final int CLUB_JOIN_APPROVAL_DDAY = 3;
	public static final String HUNDRED_CM = "100cm";

	public static String LOGIN_NOTMATCHEDSNSID = "LOGIN_NOTMATCHEDSNSID";
	
	public static final int DELAY_TIME = 300;

	// 이벤트
	public static final String TRANSLATE_EVENT_DATE = "2016.04.04 ~ 2016.04.30";

	public static final String BASE64_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAroNia3bQ8Xp/EWQ8MILJo166eiAWoG55i14IwxSjaCH4ZHRlUaPMjWW+6T0IePOhDs9u0HaHgjtdBZY4AyZxI49syEbu6GgFS6IvF/2kwrOut3etbP9bSbN4PSKl1ArraW4HNA6pSRvK/y1/Fmlm/Crn9CL42n0QnQ2VS1l+159Lo0fqQPd1PEEVBMbXV/eOx4ViMIvALxV0TXyQixVO4cWyXcFtzYcUai7al6y4mRdm8CqjMKIWjaYFXNzPifhULo/bA/2zhR8UPbFeZ8ScJKXzr9fn/Va8Cl/sHVNcE8Ib9clg4m1UJeny2oYki9DU4SE4PL/J0NWT83KyDrezIQIDAQAB";
	public static final String PRODUCT_ID_ACCOUNT_UNLOCK_1000 = "kr.co.emotion.onekm.product.unblock.1000";
	public static final String PRODUCT_ID_ACCOUNT_UNLOCK_3000 = "kr.co.emotion.onekm.product.unblock.3000";

	public static final int CHAT_CONNECT_TIMEOUT = 30;

}
