/*
 * Handles long clicks on a talk item. Modes 0 and 1 run the same code: they take the SayInfo
 * message and show a two-entry list dialog, "copy" and "translation", whose choice is handled by a
 * TalkPopupAction. Any other mode passes the click to host.longClickListener and returns that
 * listener's result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;

public final class TalkLongClickListener implements View.OnLongClickListener {
  public final byte menuMode;
  public final ItemWrapper host;

  @Override
  public final boolean onLongClick(View v) {
    switch (menuMode) {
      case 0: {
        // host.data must be a SayInfo and host.info an Activity, or the casts throw.
        String message = ((SayInfo) host.data).message;
        String[] items = new String[2];
        Activity activity = (Activity) host.info;
        items[0] = activity.getString(R.string.talk_popup_copy);
        items[1] = activity.getString(R.string.common_translation);
        TalkPopupAction action = new TalkPopupAction(host, items, message);
        // The dialog is given a null title.
        DialogUtil.showListDialog(activity, null, items, action);
        break;
      }
      case 1: {
        String message = ((SayInfo) host.data).message;
        String[] items = new String[2];
        Activity activity = (Activity) host.info;
        items[0] = activity.getString(R.string.talk_popup_copy);
        items[1] = activity.getString(R.string.common_translation);
        TalkPopupAction action = new TalkPopupAction(host, items, message);
        DialogUtil.showListDialog(activity, null, items, action);
        break;
      }
      default: {
        // host.longClickListener must be non-null for any mode other than 0 or 1.
        return host.longClickListener.onLongClick(v);
      }
    }
    // Modes 0 and 1 consume the long click once the menu is shown.
    return true;
  }

  public TalkLongClickListener(ItemWrapper host, byte menuMode) {
    this.menuMode = menuMode;
    this.host = host;
  }
}
