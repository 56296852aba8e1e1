/*
 * Requests store item data through AppUtil and turns each response into a model object.
 * loadStoreItem fetches an item's bidding info. buyStoreItem buys the item at the price held in
 * the given ItemBiddingInfo. Both parse the response with TextJoiner, and a failed parse goes to
 * CommonUiControl.processErrorMessage. getItemName maps Item id constants to fixed name strings.
 */
package emotion.onekm.model.store;

import emotion.onekm.utils.ui.CommonUiControl;

import android.content.Context;

import unnamed.AppUtil;
import unnamed.ChatMessageData;
import unnamed.RequestCallback;
import unnamed.TextJoiner;
import com.quavotor.onekm.OnekmApiListener;

/**
 * Static helpers for store item requests; results arrive on the given OnekmApiListener.
 */
public class ItemApiManager {

    private static String TAG = ItemApiManager.class.getSimpleName();

    /**
     * Asks AppUtil.checkItem about itemId; a parsed response is cast to ItemBiddingInfo and handed
     * to callback.onSuccess.
     */
    public static void loadStoreItem(Context context,
                                     final int itemId,
                                     final OnekmApiListener callback) {
        // When TextJoiner.parse gives no root, the raw response goes to
        // CommonUiControl.processErrorMessage and callback is not called.
        AppUtil.checkItem(itemId, new RequestCallback<String>() {
            @Override
            public void onResponse(String response) {
                ChatMessageData root = TextJoiner.parse(response);
                if (root != null) {
                    ItemBiddingInfo itemInfo = (ItemBiddingInfo) TextJoiner.fromJson(root, ItemBiddingInfo.class);

                    callback.onSuccess(itemInfo);
                } else {
                    CommonUiControl.processErrorMessage(context, response);
                }
            }

            @Override
            public void onException(int statusCode, Exception e) {
                // A request exception reaches onFailure with its statusCode and an empty message.
                callback.onFailure(statusCode, "");
            }
        });
    }

    /**
     * Sends itemInfo.itemInfo.price as a decimal string; a price of 300, for example, is sent as
     * "300". itemInfo and its nested itemInfo must be non-null, because the price is read before
     * the request starts.
     */
    public static void buyStoreItem(Context context,
                                    final int itemId,
                                    final ItemBiddingInfo itemInfo,
                                    final OnekmApiListener callback) {

        AppUtil.purchaseItem(itemId, String.valueOf(itemInfo.itemInfo.price), new RequestCallback<String>() {
            @Override
            public void onResponse(String response) {
                ChatMessageData root = TextJoiner.parse(response);
                if (root != null) {
                    // A parsed response is passed to callback as a PaymentInfo; a null root goes
                    // to CommonUiControl.processErrorMessage instead.
                    PaymentInfo payment = (PaymentInfo) TextJoiner.fromJson(root, PaymentInfo.class);
                    callback.onSuccess(payment);
                } else {
                    CommonUiControl.processErrorMessage(context, response);
                }
            }

            @Override
            public void onException(int statusCode, Exception e) {

            }

        });
    }


    public static String getItemName(int itemId) {
        switch (itemId) {
            // default is listed together with POINT_VIEW, so any id without a case, such as
            // TODAY_PHOTO, also returns Unknown.
            default:
            case Item.POINT_VIEW:
                return "Unknown";

            case Item.FAV_VIEW:
                return "Fav180";
            case Item.VISIT_VIEW:
                return "Visitor";
            case Item.CHAT_GOOD_RESPONSE:
                return "ChatGoodResponse";
            case Item.CHAT_GOOD_RESPONSE_7:
                return "ChatGoodResponse7";
            case Item.CLUB_ADD_ONE:
                return "AddClub";
            case Item.CHAT_REFILL_HUNDRED:
                return "Chat100";
            case Item.CHAT_REFILL_TEN:
                return "Chat10";
            case Item.CLUB_SUBSCRIPTION_MONTH:
                return "SubsClub30";
            case Item.CLUB_SUBSCRIPTION_YEAR:
                return "SubsClub365";
            case Item.VISIT_VIEW_30:
                return "Visitor30";
            case Item.VISIT_VIEW_SUBS_30DAY:
                return "SubsVisitor30";
        }
    }

}
