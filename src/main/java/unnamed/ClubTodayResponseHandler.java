/*
 * Handles the server reply for the club-today screen. On an exception it posts a visibility action
 * to the UI thread. On a response it hides the loading view, parses the body with a payment JSON
 * handler and, when parse returns true, posts the same visibility action and shows that handler's
 * error alert.
 */
package unnamed;

import emotion.onekm.R;
import emotion.onekm.model.store.PaymentJsonHandler;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import android.view.View;

public final class ClubTodayResponseHandler implements RequestCallback {
   public final LastBiddingListener loader;

   public ClubTodayResponseHandler(LastBiddingListener loader) {
      this.loader = loader;
   }

   @Override
   public final void onException(int code, Exception e) {
      this.loader.activity.runOnUiThread(new ClubTodayVisibilityAction(this.loader.activity, (byte) 1));
   }

   @Override
   public final void onResponse(Object response) {
      // Expects a String body; any other response type throws ClassCastException here.
      String body = (String) response;
      // Only this path needs the club-today type; onException works with the loader's activity as
      // given.
      ItemClubTodayActivity activity = (ItemClubTodayActivity) this.loader.activity;
      // The loading view is hidden before parsing, so it goes away whatever the
      // result.
      activity.findViewById(R.id.loading_start).setVisibility(View.GONE);
      PaymentJsonHandler handler = new PaymentJsonHandler(new MultiCallback(this, (byte) 12));
      // A true result takes the alert path: the visibility action is posted and the handler's
      // alert is shown on the activity.
      if (handler.parse(body)) {
         activity.runOnUiThread(new ClubTodayVisibilityAction(activity, (byte) 1));
         handler.showErrorAlert(activity);
      }
   }
}
