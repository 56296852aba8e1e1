/*
 * Opens the Facebook SDK app-invite dialog for an app link and preview image, initializing the SDK
 * first if it is not ready. The four-argument form adds a club id to the link before doing the
 * same.
 */
package emotion.onekm.utils;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

public class FacebookSDKUtil {

    public static boolean callAppInvite(Activity activity, String appLinkUrl, String previewImageUrl) {
        boolean result = false;

        // Returns false without touching the SDK if either URL is null.
        if(appLinkUrl == null) {
            return result;
        }

        if(previewImageUrl == null) {
            return result;
        }

        if(!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity);
        }

        // Returns true only when the dialog could be shown; otherwise the result stays false.
        if(AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();
            AppInviteDialog.show(activity, content);
            result = true;
        }

        return result;
    }

    public static boolean callAppInvite(Activity activity, String appLinkUrl, String previewImageUrl, String clubId) {
        // The appended text is a percent-encoded JSON object. For clubId "42" it adds
        // ?al_applink_data=%7B%22clubId%22%3A42%7D, which is {"clubId":42} once decoded; the id
        // goes in unquoted.
        appLinkUrl += "?al_applink_data=%7B%22clubId%22%3A" + clubId + "%7D";
        return callAppInvite(activity, appLinkUrl, previewImageUrl);
    }
}
