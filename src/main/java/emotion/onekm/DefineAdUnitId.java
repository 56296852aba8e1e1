/*
 * Groups seven public string constants, one for each named ad placement. The class has no behavior
 * of its own, and each value is a compile-time constant.
 */
package emotion.onekm;

public class DefineAdUnitId {
    public static final String PROFILE_PHOTO_NATIVE_AD_UNIT_ID = "YOUR_PROFILE_PHOTO_NATIVE_AD_UNIT_ID";
    public static final String PHOTO_LIST_NATIVE_AD_UNIT_ID = "YOUR_PHOTO_LIST_NATIVE_AD_UNIT_ID";
    public static final String SAY_LIST_NATIVE_AD_UNIT_ID = "YOUR_SAY_LIST_NATIVE_AD_UNIT_ID";
    public static final String CLUB_LIST_NATIVE_AD_UNIT_ID = "YOUR_CLUB_LIST_NATIVE_AD_UNIT_ID";
    public static final String CLOSE_AD_UNIT_ID = "YOUR_CLOSE_AD_UNIT_ID";
    public static final String CLOSE_POPUP_NATIVE_AD_UNIT_ID = "YOUR_CLOSE_POPUP_NATIVE_AD_UNIT_ID";
    public static final String PHOTO_EXIT_INTERSTITIAL_AD_UNIT_ID = "YOUR_PHOTO_EXIT_INTERSTITIAL_AD_UNIT_ID";
}
