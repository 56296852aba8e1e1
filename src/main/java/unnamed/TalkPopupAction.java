package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import emotion.onekm.R;
import emotion.onekm.ui.common.CommonWebViewActivity;

import java.util.Locale;

/**
 * The copy/translate menu of a say's text in ItemWrapper's say page (TalkLongClickListener), as
 * ClubSayReadRecyclerViewAdapter.showMenu does it for the club page: item 0 copies the message and
 * says so, item 1 opens the message in the web translator in the device's language.
 */
public final class TalkPopupAction implements DialogInterface.OnClickListener {
    public final ItemWrapper host;
    public final String[] items;
    public final String message;

    public TalkPopupAction(ItemWrapper host, String[] items, String message) {
        this.host = host;
        this.items = items;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // In the say page the wrapper's info is its Activity.
        Activity activity = (Activity) host.info;
        if (which == 0) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
            clipboard.setText(message);
            MessageDialog copied = new MessageDialog(activity);
            copied.message = activity.getString(R.string.alert_say_copy);
            copied.positiveText = activity.getString(R.string.common_ok);
            copied.show();
        } else if (which == 1) {
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtra("class_name", "");
            intent.putExtra("title_name", activity.getString(R.string.common_translation));
            intent.putExtra("web_address", "translate.google.com/m/translate?sl=auto&tl=" + Locale.getDefault().getLanguage() + "&q=" + Uri.encode(message));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        }
    }
}
