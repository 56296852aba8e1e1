package emotion.onekm.ui.club.activity;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.base.callback.MalangCallback;

import emotion.onekm.R;
import emotion.onekm.utils.ui.CommonUiControl;

import uk.me.lewisdeane.ldialogs.CustomDialog;

/**
 * What the club settings screens share: asking before a step that cannot be undone and reading
 * whether the server accepted a request.
 */
final class ClubSettingActions {

    private ClubSettingActions() {
    }

    /** Shows the question with OK and cancel; OK runs the action. */
    static void confirm(Activity activity, String message, Runnable action) {
        CommonUiControl.showCustomDialog(activity, activity.getString(R.string.app_name), message,
                activity.getString(R.string.common_ok), activity.getString(R.string.common_cancel),
                new CustomDialog.ClickListener() {
                    @Override
                    public void onConfirmClick() {
                        action.run();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /** A callback that closes the screen with RESULT_OK when the server accepts the request. */
    static MalangCallback<String> closingCallback(Activity activity) {
        return closingCallback(activity, () -> { });
    }

    /** The same, running done first when the server accepts the request. */
    static MalangCallback<String> closingCallback(Activity activity, Runnable done) {
        return new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (isSuccess(response)) {
                    done.run();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else {
                    CommonUiControl.processErrorMessage(activity, response);
                }
            }

            @Override
            public void onException(int code, Exception e) {
            }
        };
    }

    /** True when the answer is a JSON object whose "result" is present and not false. */
    static boolean isSuccess(String response) {
        try {
            JsonElement result = ((JsonObject) JsonParser.parseString(response)).get("result");
            return result != null && !result.isJsonNull()
                    && !(result.isJsonPrimitive() && result.getAsJsonPrimitive().isBoolean() && !result.getAsBoolean());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
