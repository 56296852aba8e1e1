/*
 * Handles taps on the items of a list dialog shown over ClubSayReadActivity, picking the action
 * from both the mode given at construction and the tapped index. In mode 0 the list has four
 * entries: write a new post for the club, open the write screen on the current card for a result,
 * copy the card's message, and hand off to the activity's last-item handler. Any other mode has no
 * edit entry, so copy and the last-item action each sit one index earlier. Both write-screen
 * launches slide in from the right over a stationary old screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.ClipboardManager;
import android.content.Context;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.club.activity.ClubSayWriteActivity;

public final class ClubSayReadDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the item layout: 0 is the list with the edit entry, and any other value is the
     * shorter list.
     */
    public final byte mode;
    public final ClubSayReadActivity activity;

    public ClubSayReadDialogListener(final ClubSayReadActivity activity, final byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0: {
                final int i = ClubSayReadActivity.REQUEST_CODE;

                switch (which) {
                    case 0: {
                        final Intent intent = new Intent(activity, ClubSayWriteActivity.class);
                        // Passes on the club id the activity was itself started with, so the new
                        // post goes to the same club; getStringExtra yields null if that extra was
                        // never set.
                        intent.putExtra("club_id", activity.getIntent().getStringExtra("club_id"));
                        activity.startActivity(intent);

                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    } break;

                    case 1: {
                        final Intent intent = new Intent(activity, ClubSayWriteActivity.class);
                        // Hands the current card to the write screen, and its result comes back to
                        // the activity under request code 3.
                        intent.putExtra("card_info", activity.sayItem.cardInfo);
                        activity.startActivityForResult(intent, 3);

                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    } break;

                    case 2: {
                        // Uses the older android.text ClipboardManager, whose setText puts plain
                        // text on the clipboard; if the service is null nothing is copied, yet the
                        // confirmation below still shows.
                        final ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setText(activity.sayItem.cardInfo.message);
                        }

                        final String message = activity.getString(R.string.alert_say_copy);
                        final String positiveText = activity.getString(R.string.common_ok);
                        // The confirmation has only a message and an OK button, with no title, no
                        // cancel button and no confirm callback.
                        final MessageDialog messageDialog = new MessageDialog(activity);
                        messageDialog.title = null;
                        messageDialog.message = message;
                        messageDialog.negativeText = null;
                        messageDialog.positiveText = positiveText;
                        messageDialog.onConfirm = null;
                        messageDialog.show();
                    } break;

                    case 3: {
                        // The action for the last entry is delegated to the activity.
                        activity.onLastMenuItemSelected();
                    } break;
                }
            } break;

            default: {
                final int i = ClubSayReadActivity.REQUEST_CODE;

                // Without the edit entry, index 1 copies and index 2 runs the last-item action;
                // indices past these do nothing.
                switch (which) {
                    case 0: {
                        final Intent intent = new Intent(activity, ClubSayWriteActivity.class);
                        intent.putExtra("club_id", activity.getIntent().getStringExtra("club_id"));
                        activity.startActivity(intent);

                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    } break;

                    case 1: {
                        final ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setText(activity.sayItem.cardInfo.message);
                        }

                        final String message = activity.getString(R.string.alert_say_copy);
                        final String positiveText = activity.getString(R.string.common_ok);
                        final MessageDialog messageDialog = new MessageDialog(activity);
                        messageDialog.title = null;
                        messageDialog.message = message;
                        messageDialog.negativeText = null;
                        messageDialog.positiveText = positiveText;
                        messageDialog.onConfirm = null;
                        messageDialog.show();
                    } break;

                    case 2: {
                        activity.onLastMenuItemSelected();
                    } break;
                }
            } break;
        }
    }
}
