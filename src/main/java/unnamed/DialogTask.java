/*
 * Runnable that shows a dialog built from a DialogInfo on the given Activity, with the constructor
 * used setting the mode. The Activity-first constructor (mode 0) shows a one-button MessageDialog
 * whose confirm action is an ActivityActionListener made with byte 24. The DialogInfo-first
 * constructor (mode 1) chooses by button count. One button gives a MessageDialog, and two or more
 * give a two-button AlertDialogBuilder2, each button getting a DialogButtonListener with its own
 * byte 0, 1 or 2.
 */
package unnamed;

import android.app.Activity;

import emotion.onekm.model.global.DialogInfo;

public final class DialogTask implements Runnable {

    public final Activity activity;
    public final DialogInfo dialogInfo;
    public final byte mode;

    /**
     * Mode 0 constructor, selected by passing the Activity before the DialogInfo.
     */
    public DialogTask(Activity activity, DialogInfo dialogInfo) {
        this.mode = (byte) 0;
        this.activity = activity;
        this.dialogInfo = dialogInfo;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        Activity activity = this.activity;
        DialogInfo dialogInfo = this.dialogInfo;
        switch (b) {
            case 0:
                // Any exception thrown while building or showing, for example from reading
                // buttons.get(0), is printed and the task ends without a dialog.
                try {
                    String str = dialogInfo.title;
                    String str2 = dialogInfo.message;
                    String string2 = dialogInfo.buttons.get(0).text;
                    ActivityActionListener activityActionListener = new ActivityActionListener(activity, (byte) 24);
                    MessageDialog messageDialog = new MessageDialog(activity);
                    messageDialog.title = str;
                    messageDialog.message = str2;
                    messageDialog.negativeText = null;
                    messageDialog.positiveText = string2;
                    messageDialog.onConfirm = activityActionListener;
                    messageDialog.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int size = dialogInfo.buttons.size();
                // With zero buttons neither branch runs, so nothing is shown.
                if (size == 1) {
                    String str3 = dialogInfo.title;
                    String str4 = dialogInfo.message;
                    String string = dialogInfo.buttons.get(0).text;
                    DialogButtonListener dialogButtonListener = new DialogButtonListener(dialogInfo, activity, (byte) 0);
                    MessageDialog messageDialog2 = new MessageDialog(activity);
                    messageDialog2.title = str3;
                    messageDialog2.message = str4;
                    messageDialog2.negativeText = null;
                    messageDialog2.positiveText = string;
                    messageDialog2.onConfirm = dialogButtonListener;
                    messageDialog2.show();
                } else if (size > 1) {
                    String str5 = dialogInfo.title;
                    String str6 = dialogInfo.message;
                    String string3 = dialogInfo.buttons.get(0).text;
                    String string4 = dialogInfo.buttons.get(1).text;
                    DialogButtonListener dialogButtonListener2 = new DialogButtonListener(dialogInfo, activity, (byte) 1);
                    DialogButtonListener dialogButtonListener3 = new DialogButtonListener(dialogInfo, activity, (byte) 2);
                    AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(activity);
                    alertDialogBuilder2.title = str5;
                    alertDialogBuilder2.message = str6;
                    alertDialogBuilder2.negativeText = string4;
                    alertDialogBuilder2.positiveText = string3;
                    alertDialogBuilder2.negativeListener = dialogButtonListener3;
                    alertDialogBuilder2.positiveListener = dialogButtonListener2;
                    alertDialogBuilder2.show();
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 constructor; the DialogInfo-first parameter order is what distinguishes it from the
     * mode 0 constructor.
     */
    public DialogTask(DialogInfo dialogInfo, Activity activity2) {
        this.mode = (byte) 1;
        this.dialogInfo = dialogInfo;
        this.activity = activity2;
    }
}
