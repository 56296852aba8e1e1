package unnamed;

import android.app.Activity;

import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.ui.today.ItemClubTodayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button of a dialog the server described. On ItemClubTodayActivity the button's method goes to
 * handleButton with the dialog's listener; on a JSON handler's alert, kinds 0 and 1 run the first
 * button's method and kind 2 the second's, as JsonParseHandler's dialogs do. A cancel button
 * (kind 10) only closes its dialog.
 */
public final class DialogButtonAction implements Function0<Unit> {
    public final byte kind;
    public ItemClubTodayActivity todayActivity;
    public DialogInfo.ButtonInfo buttonInfo;
    public DialogInfo.DialogButtonListener buttonListener;
    public ErrorAlertable handler;
    public DialogInfo dialogInfo;
    public Activity activity;

    public DialogButtonAction(byte kind) {
        this.kind = kind;
    }

    public DialogButtonAction(ItemClubTodayActivity activity, DialogInfo.ButtonInfo buttonInfo,
                              DialogInfo.DialogButtonListener buttonListener, byte kind) {
        this.kind = kind;
        this.todayActivity = activity;
        this.buttonInfo = buttonInfo;
        this.buttonListener = buttonListener;
    }

    public DialogButtonAction(ErrorAlertable handler, DialogInfo dialogInfo, Activity activity, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.dialogInfo = dialogInfo;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (todayActivity != null) {
            todayActivity.handleButton(buttonInfo.method, buttonListener);
        } else if (handler != null) {
            DialogInfo.ButtonInfo button = dialogInfo.buttons.get(kind == 2 ? 1 : 0);
            // "" + turns a null method into "null", which startEvent ignores.
            handler.startEvent("" + button.method, activity);
        }
        return Unit.INSTANCE;
    }
}
