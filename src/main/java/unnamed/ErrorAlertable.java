package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import emotion.onekm.R;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.ui.store.activity.ItemStoreActivity;

/**
 * Base of the JSON handlers (emotion.onekm.utils.json.JsonParseHandler on ChatMessageData): parse
 * reads the common "error" object of a response, and the handlers read "result" from root.
 */
public class ErrorAlertable {
    /**
     * The listener handed to the constructor; handlers cast it to the type they were built with.
     */
    protected Object callback;

    protected final JsonMapper gson = new JsonMapper();

    protected ChatMessageData root;

    protected ErrorInfo errorInfo;
    /**
     * Last outcome: set by parse and also overwritten by every check* call.
     */
    protected boolean isError;

    /**
     * Set to true when showAlert builds a server dialog; nothing here resets it.
     */
    public boolean isAlert;
    /**
     * false keeps the alerts from showing; the USERBAN redirect ignores it.
     */
    public boolean canAlert = true;

    public ErrorAlertable() {
    }

    public ErrorAlertable(Object callback) {
        this.callback = callback;
    }

    /**
     * Reads the common "error" object.
     *
     * @return true when the response is no JSON object or carries an error whose code does not
     * start with "-"
     */
    public boolean parse(String jsonString) throws JsonParseException {
        isError = true;
        if (jsonString == null) return isError;

        isError = false;
        try {
            root = ChatMessageData.parse(jsonString);
        } catch (JsonSyntaxException e) {
            isError = true;
            e.printStackTrace();
            return isError;
        }

        if (!checkJsonObject(root)) {
            isError = true;
            return isError;
        }

        ChatMessageData error = root.getAsJsonObject().get("error");
        if (!checkJsonObject(error)) {
            isError = false;
            return isError;
        }

        errorInfo = gson.fromJson(error, ErrorInfo.class);
        // A code starting with "-", such as "-1", is not treated as an error.
        if (errorInfo.code != null && errorInfo.code.startsWith("-")) {
            return isError;
        }
        isError = true;
        return isError;
    }

    /**
     * Returns "result" only when it is a JSON object; null input, bad syntax or any other shape
     * gives null. root is replaced as a side effect.
     */
    public ChatMessageData parseObject(String jsonString) throws JsonParseException {
        ChatMessageData result = parseMember(jsonString, "result");
        return result != null && result.isJsonObject() ? result : null;
    }

    /**
     * Same as parseObject, but "result" must be an array.
     */
    public ChatMessageData parseArray(String jsonString) throws JsonParseException {
        ChatMessageData result = parseMember(jsonString, "result");
        return result != null && result.isJsonArray() ? result : null;
    }

    /**
     * Returns the top-level "error" object, or null when it is absent, not an object, or the text
     * does not parse.
     */
    public ChatMessageData parseError(String jsonString) throws JsonParseException {
        ChatMessageData error = parseMember(jsonString, "error");
        return error != null && error.isJsonObject() ? error : null;
    }

    private ChatMessageData parseMember(String jsonString, String name) {
        if (jsonString == null) return null;
        try {
            root = ChatMessageData.parse(jsonString);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        if (root == null || !root.isJsonObject()) return null;
        return root.getAsJsonObject().get(name);
    }

    protected boolean checkJsonPrimitive(ChatMessageData element) {
        isError = element == null || !element.isJsonPrimitive();
        return !isError;
    }

    protected boolean checkJsonObject(ChatMessageData element) {
        isError = element == null || !element.isJsonObject();
        return !isError;
    }

    protected boolean checkJsonArray(ChatMessageData element) {
        isError = element == null || !element.isJsonArray();
        return !isError;
    }

    /**
     * Returns an empty string, never null, when no error code has been parsed.
     */
    public String getErrorCode() {
        if (errorInfo == null || errorInfo.code == null) return "";
        return errorInfo.code;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Shows the parsed error: a ban opens BlockUserActivity, a description a plain alert, else the
     * server's dialog.
     *
     * @return true whenever an error was parsed, even when the alert did not show
     */
    public boolean showErrorAlert(Activity activity) {
        try {
            if (errorInfo == null) return false;

            if ("USERBAN".equals(errorInfo.code)) {
                Intent intent = new Intent(activity, BlockUserActivity.class);
                intent.putExtra("reason", errorInfo.banInfo.message);
                intent.putExtra("Id", errorInfo.banInfo.userId);
                intent.putExtra("BanId", errorInfo.banInfo.banId);
                activity.startActivity(intent);
            } else if (TextUtils.isEmpty(errorInfo.description)) {
                showAlert(errorInfo.dialog, activity);
            } else {
                showErrorAlert(activity, errorInfo.description);
            }
        } catch (WindowManager.BadTokenException e) {
            // The activity is no longer valid.
        }
        return true;
    }

    /**
     * Shows on the calling thread, so callers must be on the UI thread.
     */
    public void showErrorAlert(Activity activity, String message) {
        if (!canAlert) return;
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.common_ok), null)
                .show();
    }

    /**
     * DispatchRunnable2's kind 15 shows it on the UI thread: the first button is the positive
     * action, a second one the negative action; without buttons nothing shows.
     */
    protected void showAlert(DialogInfo dialogInfo, Activity context) {
        if (dialogInfo == null || !canAlert || context == null) return;

        context.runOnUiThread(new DispatchRunnable2(this, dialogInfo, context, (byte) 15));
    }

    /**
     * Runs a server dialog button's method; unknown names do nothing.
     */
    public void startEvent(String method, Activity context) {
        switch (method) {
            case "EXPIREDLOGIN": {
                // ActivityAction 24 logs the user out to the main tabs and reports the user offline.
                new ActivityAction(context, (byte) 24).invoke();
                context.finish();
            }
            break;
            case "LOGIN":
                context.startActivity(new Intent(context, AuthorizeActivity.class));
                break;
            case "POINTCHARGE": {
                Intent intent = new Intent(context, BuyPointsActivity.class);
                intent.putExtra("prefix_name", "popup");
                context.startActivity(intent);
            }
            break;
            case "ITEMSTORE":
                context.startActivity(new Intent(context, ItemStoreActivity.class));
                break;
            case "BACK":
                context.onBackPressed();
                break;
        }
    }

    /**
     * Maps JSON trees onto objects for the handlers. The handlers name the tree's element type in
     * several ways; each is a ChatMessageData.
     */
    public static final class JsonMapper {
        public <T> T fromJson(Object element, Class<T> type) {
            // A handler may also hand over the whole document as text (ProfileDataHandler).
            return type.cast(TextJoiner.fromJson(element instanceof String ? ChatMessageData.parse((String) element) : (ChatMessageData) element, type));
        }
    }
}
