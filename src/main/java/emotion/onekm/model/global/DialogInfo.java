/*
 * Describes a dialog built from JSON: a title, a message and an ordered list of buttons, each
 * naming a BUTTON_METHOD. Button callbacks are attached separately through
 * setOnDialogButtonListener.
 */
package emotion.onekm.model.global;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DialogInfo {
    public enum BUTTON_METHOD {
        OK,
        BACK,
        CANCEL,
        POINTCHARGE,
        LOGIN,
        ITEMSTORE,
        LASTBIDDING
    }

    /**
     * Gson matches method by constant name, so a JSON value such as "OK" must equal an enum name
     * exactly.
     */
    public static class ButtonInfo {
        @SerializedName("method")
        public BUTTON_METHOD method;
        @SerializedName("text")
        public String text;
    }

    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    /**
     * Starts empty, so a response without buttons leaves an empty list rather than null.
     */
    @SerializedName("buttons")
    public List<ButtonInfo> buttons = new ArrayList<ButtonInfo>();

    public DialogButtonListener buttonListener;

    public interface DialogButtonListener {
        void onOk(Object... args);
        void onBack();
        void onCancel();
        void onPointCharge();
        void onLogin();
        void onItemStore();
        void onExpiredLogin();
    }

    public void setOnDialogButtonListener(DialogButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }
}
