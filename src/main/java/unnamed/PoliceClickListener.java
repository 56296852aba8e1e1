package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.PoliceActivity;
import emotion.onekm.utils.DialogManager;

/**
 * Buttons of the report screen: 0 sends the report, 1 adds a photo (camera or gallery), 2 turns
 * attaching the chat on or off, 3 goes back.
 */
public final class PoliceClickListener implements View.OnClickListener {
    /** The shortest message that may be sent is one character longer than this. */
    private static final int MIN_MESSAGE_LENGTH = 5;

    public final PoliceActivity activity;
    public final byte kind;

    public PoliceClickListener(PoliceActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                EditText message = (EditText) activity.reportAdapter.commentInput;
                if (message != null && message.getText().toString().length() > MIN_MESSAGE_LENGTH) {
                    activity.progressDialog3.show();
                    activity.submitReport();
                } else {
                    DialogManager.showDialog_textLimit(activity, MIN_MESSAGE_LENGTH + 1).show();
                }
                return;
            }
            case 1: {
                // Item 0 is the camera and 1 the gallery, in the order of R.array.profile_photo_set.
                String[] items = activity.getResources().getStringArray(R.array.profile_photo_set);
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.app_name)
                        .setItems(items, (dialog, index) -> {
                            if (index == 0) {
                                activity.photoPicker.launchCamera(activity);
                            } else {
                                activity.photoPicker.launchPicker();
                            }
                        })
                        .show();
                return;
            }
            case 2: {
                activity.shareToggleButton.setBackgroundResource(activity.includeChat
                        ? R.drawable.btn_say_sns_share_off : R.drawable.btn_say_sns_share_on);
                activity.includeChat = !activity.includeChat;
                return;
            }
            default:
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        }
    }
}
