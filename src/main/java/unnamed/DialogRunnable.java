package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import emotion.onekm.R;

/**
 * Hands a request's answer on for a screen. Kind 7: the answer to hiding all chat rooms goes to
 * callback on the main thread. Kind 28: a say's next comment page is parsed by handler, which
 * shows its error on target, the say screen. Kind 8: the answer to sending a club's invitations
 * closes handler, the loading dialog; on success target, the send screen, says so and closes with
 * RESULT_OK, else it shows the server's error.
 */
public final class DialogRunnable implements ChatListener2, ApiCallback {
    public final byte kind;
    public final Object target;
    public final Object handler;
    public final boolean flag;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DialogRunnable(byte kind, Object target, Object handler, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 7) {
            ChatListener2 callback = (ChatListener2) handler;
            mainHandler.post(() -> callback.onSuccess(result));
        }
    }

    @Override
    public void onFailure(int code, Exception e) {
        if (kind == 7) {
            ChatListener2 callback = (ChatListener2) handler;
            mainHandler.post(() -> callback.onFailure(code, e));
        }
    }

    @Override
    public void onResponse(Object response) {
        if (kind == 8) {
            ((Dialog) handler).dismiss();
            Activity activity = (Activity) target;
            ErrorAlertable parser = new ErrorAlertable();
            if (parser.parse((String) response)) {
                parser.showErrorAlert(activity);
                return;
            }
            Toast.makeText(activity, R.string.club_invite_sent, Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            return;
        }
        if (kind == 28) {
            ErrorAlertable parser = (ErrorAlertable) handler;
            if (parser.parse((String) response)) {
                parser.showErrorAlert((Activity) target);
            }
        }
    }

    @Override
    public void onException(int status, Exception e) {
        if (kind == 8) {
            ((Dialog) handler).dismiss();
        }
    }
}
