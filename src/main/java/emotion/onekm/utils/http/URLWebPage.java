/*
 * Holds three public string constants, each one an absolute web address. The class has no
 * behaviour of its own.
 */
package emotion.onekm.utils.http;

public class URLWebPage {
    public static final String FACEBOOK_LIKE_1KM_PAGE = "https://m.facebook.com/examplepage";
    public static final String GOOGLEPLUS_PLUS_PAGE = "https://play.google.com/store/apps/details?id=emotion.onekm";
    public static final String FACEBOOK_APPINVITE_IMAGEURL = "http://imgcdn.example/?w=1200&h=628&mode=crop&url=http%3A%2F%2Fproxy.storage.kinxcdn.com/v1/KEY_PLACEHOLDER/say/20150916/3201509161523400";
}
