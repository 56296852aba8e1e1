package unnamed;

import com.android.billingclient.api.Purchase;

import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;
import emotion.onekm.utils.json.JsonCommonParseHandler;

/**
 * Checks a Google Play purchase's signature before anything is issued for it. The check needs the
 * app's Play licence key, which is not part of this project, so verify never accepts a purchase:
 * result and eventData stay null and callers issue nothing.
 * An instance holds the subscription screen, the login info and the purchase of one verification
 * request, and takes the server's answer to it: an error answer is shown on the screen, an
 * accepted receipt closes the offer.
 */
public final class PurchaseVerifier implements ApiCallback {
    /** The verified purchase data, or null when the last check did not pass. */
    public static String result;
    /** The signed value sent to the server with a verified purchase, or null. */
    public static String eventData;

    public final BoardingSubsActivity activity;
    public final LoginInfo info;
    public final Purchase purchase;

    public PurchaseVerifier(BoardingSubsActivity activity, LoginInfo info, Purchase purchase) {
        this.activity = activity;
        this.info = info;
        this.purchase = purchase;
    }

    /** Checks signedData against signature; without the licence key the check always fails. */
    public static boolean verify(String signedData, String signature) {
        result = null;
        eventData = null;
        return false;
    }

    @Override
    public void onResponse(Object response) {
        JsonCommonParseHandler handler = new JsonCommonParseHandler(null);
        if (handler.parse((String) response)) {
            handler.showErrorAlert(activity);
            return;
        }
        activity.closeScreen();
    }

    @Override
    public void onException(int code, Exception exception) {
        exception.printStackTrace();
    }
}
