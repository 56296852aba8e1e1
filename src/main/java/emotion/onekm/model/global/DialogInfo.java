package emotion.onekm.model.global;

import java.util.ArrayList;
import java.util.List;

import unnamed.qz6;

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

    public static class ButtonInfo {
        @qz6("method")
        public BUTTON_METHOD method;
        @qz6("text")
        public String text;
    }

    @qz6("title")
    public String title;
    @qz6("message")
    public String message;
    /**
     * Starts as an empty list, so a DialogInfo built in code has no buttons rather than null.
     */
    @qz6("buttons")
    public List<ButtonInfo> buttons = new ArrayList<ButtonInfo>();

    public DialogButtonListener buttonListener;

    /**
     * Implementers must provide all seven callbacks; onOk takes varargs and may receive none.
     */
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
