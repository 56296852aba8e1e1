/*
 * Holds ad unit id strings for native, interstitial and rewarded video ads in particular screens,
 * plus an app id and two integer position settings.
 */
package emotion.onekm.define;

public class DefineAdUnitId {
    public static final String ADX_APP_ID = "YOUR_ADX_APP_ID";
    public static final String PHOTO_LIST_NATIVE_AD_UNIT_ID = "YOUR_PHOTO_LIST_NATIVE_AD_UNIT_ID";
    public static final String SAY_LIST_NATIVE_AD_UNIT_ID = "YOUR_SAY_LIST_NATIVE_AD_UNIT_ID";
    public static final String PHOTO_EXIT_INTERSTITIAL_AD_UNIT_ID = "YOUR_PHOTO_EXIT_INTERSTITIAL_AD_UNIT_ID";
    public static final String CLUB_LIST_NATIVE_AD_UNIT_ID = "YOUR_CLUB_LIST_NATIVE_AD_UNIT_ID";
    public static final String CLOSE_POPUP_NATIVE_AD_UNIT_ID = "YOUR_CLOSE_POPUP_NATIVE_AD_UNIT_ID";
    public static final String PROFILE_PHOTO_NATIVE_AD_UNIT_ID = "YOUR_PROFILE_PHOTO_NATIVE_AD_UNIT_ID";

    /**
     * UNIT ID for Chatting Free Refill through Rewarded Video Ads
     */
    public static final String CHAT_REFILL_REWARDED_VIDEO_AD_UNIT_ID = "YOUR_CHAT_REFILL_REWARDED_VIDEO_AD_UNIT_ID";

    /**
     * These two are ints rather than ids: 7 and 4, with no unit stated here.
     */
    public static final int ENABLE_REPEATING_POSITIONS = 7;
    public static final int FIXED_POSITION = 4;
}
