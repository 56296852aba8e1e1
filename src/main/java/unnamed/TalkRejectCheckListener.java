package unnamed;

import android.view.WindowManager;
import android.widget.Toast;

import emotion.onekm.R;
import emotion.onekm.model.chat.ChatRejectListener;
import emotion.onekm.ui.chat.ChatDetailActivity;

import kotlin.Unit;

/**
 * Outcome of the talk reject check for one pending message (type, url and coordinates as
 * sendMessage takes them). OK sends it and skips the check for later sends; a block shows a dialog
 * whose confirm closes the screen; a limit offers the point option dialog and the refill screen;
 * an error closes the screen with a toast.
 */
public final class TalkRejectCheckListener implements ChatRejectListener {
    public final ChatDetailActivity activity;
    public final int type;
    public final String gifUrl;
    public final String latitude;
    public final String longitude;

    public TalkRejectCheckListener(ChatDetailActivity activity, int type, String gifUrl, String latitude, String longitude) {
        this.activity = activity;
        this.type = type;
        this.gifUrl = gifUrl;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void sendOk() {
        activity.setCheckRejectFirst(false);
        activity.sendMessage(type, gifUrl, latitude, longitude);
    }

    @Override
    public void sendBlock() {
        try {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.title = "1km";
            dialog.message = activity.getBaseContext().getResources().getString(R.string.talk_reject_notice);
            dialog.negativeText = null;
            dialog.positiveText = "ok";
            dialog.onConfirm = () -> {
                activity.hideKeyboard();
                activity.finish();
                return Unit.INSTANCE;
            };
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendLimit(boolean showPointRefill, boolean showChatRefill, boolean showAdView) {
        if (showPointRefill) {
            activity.showChatPointDialog();
        }
        if (showChatRefill) {
            activity.showRefillDialog(showAdView);
        }
    }

    @Override
    public void error() {
        Toast.makeText(activity, activity.getResources().getString(R.string.common_error_connection), Toast.LENGTH_SHORT).show();
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }
}
