/*
 * Base dialog callback for ItemTodayActivity that does nothing on most buttons. On back, it closes
 * the activity with a slide-out animation.
 */
package unnamed;

import android.app.Activity;

import emotion.onekm.R;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.ui.today.ItemTodayActivity;

public abstract class ItemTodayDialogListener implements DialogInfo.DialogButtonListener {
   public final ItemTodayActivity activity;

   public ItemTodayDialogListener(ItemTodayActivity activity) {
      super();
      this.activity = activity;
   }

   public void onCancel() {
   }

   /**
    * Finishes the activity, then replaces the default exit transition with the slide animations.
    */
   public void onBack() {
      int stability = ItemTodayActivity.stability;
      Activity current = this.activity;
      current.finish();
      current.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
   }

   public void onLogin() {
   }

   public void onItemStore() {
   }

   public void onPointCharge() {
   }

   public void onExpiredLogin() {
   }
}
