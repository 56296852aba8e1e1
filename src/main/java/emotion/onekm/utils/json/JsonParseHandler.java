/*
 * Base handler for server JSON responses. parse reads the text into root and decides from the
 * "error" object whether the response failed, storing that object in errorInfo. The check helpers
 * and parse all write the shared isError flag, so a subclass that extends parse must read it right
 * after the check it cares about. After a failed parse, showErrorAlert turns errorInfo into a ban
 * screen, a server-described dialog whose buttons run startEvent actions, or a plain message box.
 * parseObject, parseArray and parseError are separate extractors that only replace root.
 */
package emotion.onekm.utils.json;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.global.BanInfo;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.ui.store.activity.ItemStoreActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import uk.me.lewisdeane.ldialogs.CustomDialog;

/**
 * 파싱 핸들러 : 공통 기능
 */
public class JsonParseHandler {
    /**
     * Kept for subclasses; it is null when the no-arg constructor is used.
     */
    protected JsonParserListener callback;

    // Gson
    protected Gson gson;

    // JSON Parser
    protected JsonParser parser;

    // Elements
    protected JsonElement root;


    // Result
    protected ErrorInfo errorInfo;
    /**
     * Written by parse and by every check helper below, so it holds the outcome of whichever of
     * these ran last.
     */
    protected boolean isError;

    /**
     * Set to true only inside showAlert when a server dialog is posted; nothing in this class
     * resets it.
     */
    public boolean isAlert;
    /**
     * Suppresses both dialog methods, but not the ban screen that showErrorAlert starts.
     */
    public boolean canAlert; // false 이면 알림을 띄우지 않음

    public JsonParseHandler() {
        gson = GsonManager.getInstance().getGson();
        parser = new JsonParser();

        isAlert = false;
        canAlert = true;
    }

    public JsonParseHandler(JsonParserListener _callback) {
        callback = _callback;
        gson = GsonManager.getInstance().getGson();
        parser = new JsonParser();

        isAlert = false;
        canAlert = true;
    }


    // json을 파싱하여 에러인지 검사한다

    /**
     * 공통 API의 Result와 Error를 처리한다
     *
     * @param _jsonString JSON 문자열
     * @return isErorr
     * @throws JsonParseException
     */
    public boolean parse(String _jsonString) throws JsonParseException {

        // Null input counts as an error. root is cleared first, so a handler never reads an
        // earlier parse's answer after a failed one; errorInfo stays untouched.
        isError = true;
        root = null;
        if (_jsonString == null) return isError;

        isError = false;
        try {
            // A malformed string throws JsonSyntaxException and counts as an error; well-formed
            // non-objects such as [1] fail the next check instead.
            root = parser.parse(_jsonString);
        } catch (JsonSyntaxException e) {
            isError = true;
            e.printStackTrace();
            return isError;
        }

        if (checkJsonObject(root) == false) {
            isError = true;
            return isError;
        }

        JsonObject jsonRoot = root.getAsJsonObject();
        JsonElement error = jsonRoot.get("error");
        // ERROR
        if (checkJsonObject(error) == false) {
            // With no "error" object the response counts as a success even without "result"; for
            // example {"result":"OK"} returns false here, and subclasses judge "result".
            isError = false;
            return isError;
        }

        // Gson maps the error object's keys onto ErrorInfo. errorInfo is assigned only here, so it
        // keeps the last error seen until another error response replaces it.
        errorInfo = gson.fromJson(error, ErrorInfo.class);
        // A code starting with "-", such as "-1", is not treated as an error.
        // isError is still false from checkJsonObject(error), so this branch returns false.
        if (errorInfo.code != null && errorInfo.code.startsWith("-")) {
            return isError;
        } else {
            // Any other code, including a missing one, marks an error; for example
            // {"error":{"code":"USERBAN"}} returns true.
            isError = true;
            return isError;
        }

    }

    //########## 파싱
    public JsonElement parseObject(String _jsonString) throws JsonParseException {
        // Unlike parse, the three extractors replace root but leave isError and errorInfo alone;
        // each returns null for null input, bad syntax or a non-object root.
        if (_jsonString == null) return null;

        try {
            root = parser.parse(_jsonString);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        //Root
        if (root != null && root.isJsonObject()) {
            // Only an object under "result" is returned; {"result":[1]} gives null here but gives
            // the array from parseArray.
            JsonElement elementData = root.getAsJsonObject().get("result");
            if (elementData != null && elementData.isJsonObject()) {
                return elementData;
            }
        }

        return null;
    }

    public JsonElement parseArray(String _jsonString) throws JsonParseException {
        if (_jsonString == null) return null;

        try {
            root = parser.parse(_jsonString);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        if (root == null || !root.isJsonObject()) return null;
        JsonElement elementData = root.getAsJsonObject().get("result");
        if (elementData != null && elementData.isJsonArray() == true) {
            return elementData;
        }

        return null;
    }

    public JsonElement parseError(String _jsonString) throws JsonParseException {
        if (_jsonString == null) return null;

        try {
            root = parser.parse(_jsonString);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        //ERROR
        if (root != null && root.isJsonObject()) {
            // Returns the raw error object without filling errorInfo, so getErrorCode and
            // showErrorAlert do not see it.
            JsonElement error = root.getAsJsonObject().get("error");
            if (error != null && error.isJsonObject()) {
                return error;
            }
        }


        return null;
    }


    //########## 체크

    protected boolean checkJsonPrimitive(JsonElement _element) {
        // Each check helper overwrites isError as a side effect and returns its opposite, so
        // calling one after parse replaces parse's answer.
        isError = false;

        if (_element == null || _element.isJsonPrimitive() == false) {
            isError = true;
        }

        return !isError;
    }

    public String getErrorCode() {
        // Returns "" when no error object has been parsed yet or the stored one has no code.
        if (errorInfo == null || errorInfo.code == null) return "";
        return errorInfo.code;
    }

    protected boolean checkJsonObject(JsonElement _element) {
        isError = false;

        if (_element == null || _element.isJsonObject() == false) {
            isError = true;
        }

        return !isError;
    }

    protected boolean checkJsonArray(JsonElement _element) {
        isError = false;

        if (_element == null || _element.isJsonArray() == false) {
            isError = true;
        }

        return !isError;

    }

    //########## 에러메시지

    /**
     * 핸들러에서 파싱된 내용중 에러가 있으면 보여준다
     *
     * @param _activity 어떤 엑티비티인지 넘어온다.
     * @return 에러를 보여줬으면 true 아니면 false;
     */
    public boolean showErrorAlert(Activity _activity) {
        // Returns true whenever errorInfo is set, even if canAlert suppresses the dialog or the
        // activity's window is gone; only a missing errorInfo gives false.
        try {

            if (errorInfo == null)
                return false;

            // USERBAN opens the block screen with the ban message, user id and ban id from
            // banInfo, regardless of canAlert.
            if (errorInfo.code != null && errorInfo.code.equals("USERBAN")) {
                Intent intent = new Intent(_activity, BlockUserActivity.class);
                intent.putExtra("reason", errorInfo.banInfo.message);
                intent.putExtra("Id", errorInfo.banInfo.userId);
                intent.putExtra("BanId", errorInfo.banInfo.banId);
                _activity.startActivity(intent);
            } else if (TextUtils.isEmpty(errorInfo.description) == true) {
                showAlert(errorInfo.dialog, _activity);
            } else {
                showErrorAlert(_activity, errorInfo.description);
            }
        } catch (WindowManager.BadTokenException e) {
            // 액티비티가 유효하지 않으면 무시
        }

        return true;
    }

    public ErrorInfo getErrorInfo() {
        if (errorInfo == null) return null;
        return errorInfo;
    }

    /**
     * Titled with the app name and one OK button, and its click handlers do nothing. Unlike
     * showAlert it runs on the calling thread and does not set isAlert.
     */
    public void showErrorAlert(Activity activity, String message) {
        if (canAlert == false) return;

        CustomDialog.Builder builder = new CustomDialog.Builder(activity, activity.getResources().getString(R.string.app_name), activity.getString(R.string.common_ok));
        builder.content(message);
        builder.contentTextSize(15);

        CustomDialog dialog = builder.build();
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {

            }

            @Override
            public void onCancelClick() {

            }
        });

        dialog.show();
    }

    protected void showAlert(DialogInfo dialogInfo, Activity context) {
        if (dialogInfo == null) return;
        if (canAlert == false) return;
        if (context == null) return;

        // Posted to the UI thread so callers may be on any thread; the guards above still run on
        // the caller's thread.
        context.runOnUiThread(() -> {
            isAlert = true;
            // The first button supplies the confirm text and action; a second one, if present,
            // becomes the negative button.
            CustomDialog.Builder builder = new CustomDialog.Builder(context, dialogInfo.title, dialogInfo.buttons.get(0).text);
            builder.content(dialogInfo.message);
            builder.contentTextSize(15);

            if (dialogInfo.buttons.size() > 1) {
                builder.negativeText(dialogInfo.buttons.get(1).text);
            }

            CustomDialog dialog = builder.build();
            dialog.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                    // Prefixing "" turns a null method into the text "null", which matches no case
                    // in startEvent, so the click does nothing instead of failing in the switch.
                    startEvent("" + dialogInfo.buttons.get(0).method, context);
                }

                @Override
                public void onCancelClick() {
                    startEvent("" + dialogInfo.buttons.get(1).method, context);
                }
            });

            dialog.show();
        });
    }

    /**
     * Maps a server action name to navigation; any name not listed is ignored.
     */
    public void startEvent(String method, Activity context) {
        switch (method) {
            case "EXPIREDLOGIN": {
                // An expired login is cleared by saving an empty LoginInfo; then the main tab
                // screen starts, the user is reported offline with "N", and the current activity
                // finishes.
                SharedPreferenceManager.saveLoginInfo(context, new LoginInfo());
                Intent intent = new Intent(context, MainTabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(intent);

                //소켓 오프라인 처리 : 로그인 만료시
                OnekmAPI.updateUserOnOff_NotErrorChk(context, "N");
                context.finish();
            }
            break;
            case "LOGIN": {
                Intent intent = new Intent(context, AuthorizeActivity.class);
                context.startActivity(intent);
            }
            break;
            case "POINTCHARGE": {
                Intent intent = new Intent(context, BuyPointsActivity.class);
                intent.putExtra("prefix_name", "popup");
                context.startActivity(intent);
            }
            break;
            case "ITEMSTORE": {
                Intent intent = new Intent(context, ItemStoreActivity.class);
                context.startActivity(intent);
            }
            break;
            case "BACK": {
                // BACK behaves like the system back button on the current activity.
                context.onBackPressed();
            }
            break;
        }
    }

    /**
     * Filled by Gson from the response's "error" object in parse; any field stays null when its
     * key is absent.
     */
    public class ErrorInfo {
        @SerializedName("banInfo")
        public BanInfo banInfo;

        @SerializedName("code")
        public String code;

        @SerializedName("description")
        public String description;

        @SerializedName("dialog")
        public DialogInfo dialog;

        @SerializedName("extra")
        public String extra;
    }
}
