package unnamed;

import com.google.gson.Gson;

import emotion.onekm.model.say.SayWriteJsonHandler;
import emotion.onekm.model.store.Item;
import emotion.onekm.ui.say.activity.SayWriteActivity;
import emotion.onekm.ui.say.activity.UserSayListEditActivity;
import emotion.onekm.ui.shop.ShopBuyItemActivity;
import emotion.onekm.ui.tenor.TenorGifActivity;

/**
 * A screen and the kind of work done for it, handed to the helpers that act for that screen: the
 * splash's connection error dialog (kind 7, DispatchRunnable), the buy item screen (2), the GIF
 * search (5, CallbackAdapter3), a new say's answer (1) and trending (6, ResultDispatcher), the say edit list's delete of
 * the chosen says (8, ActionInvoker), and the face talk signaling requests (3), whose answers the
 * screen does not read.
 */
public final class ViewModelFactory implements ApiCallback, ResponseListener, ResponseDelegate {
    public final Object activity;
    public final byte kind;

    public ViewModelFactory(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The buy item screen's sheets (kind 2) hand it the item picked in their rows; it becomes the
     * screen's selected item, which the screen observes.
     */
    public void selectItem(Item item) {
        ShopBuyItemActivity screen = (ShopBuyItemActivity) activity;
        ((ShopBuyItemViewModel) screen.viewModelLazy.getValue()).selectedItem.setValue(item);
    }

    @Override
    public void onResponse(Object response) {
        if (kind == 5 || kind == 6) {
            onResponse((String) response);
        } else if (kind == 1) {
            // A new say (SayWriteClickListener's send): a saved say closes the screen (MultiCallback),
            // an error answer shows its alert.
            SayWriteActivity screen = (SayWriteActivity) activity;
            screen.dismissProgressDialog();
            SayWriteJsonHandler handler = new SayWriteJsonHandler(new MultiCallback(new WriteResultHolder(screen), (byte) 0));
            if (handler.parse((String) response)) {
                handler.showErrorAlert(screen);
            }
        } else if (kind == 8) {
            // The chosen says are deleted: the selection clears and the list loads again.
            UserSayListEditActivity screen = (UserSayListEditActivity) activity;
            screen.items.clear();
            screen.loadSays(true);
        }
    }

    /**
     * The GIF search (5) and trending (6) answers: the GIFs of the answer's "results" replace the
     * grid's, and the progress dialog closes.
     */
    @Override
    public void onResponse(String response) {
        TenorGifActivity screen = (TenorGifActivity) activity;
        screen.progressDialog.dismiss();
        try {
            JsonArray results = new Gson().fromJson(response, RequestParams.class).get("results").getAsJsonArray();
            screen.pendingRequests.elements.clear();
            screen.pendingRequests.elements.addAll(results.elements);
        } catch (Exception e) {
            e.printStackTrace();
        }
        screen.gifAdapter.notifyDataSetChanged();
    }

    @Override
    public void onException(int code, Exception exception) {
        if (kind == 5 || kind == 6) {
            ((TenorGifActivity) activity).progressDialog.dismiss();
        } else if (kind == 1) {
            ((SayWriteActivity) activity).dismissProgressDialog();
        }
    }
}
