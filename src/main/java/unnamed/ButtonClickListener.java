package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.FootageReportActivity;
import emotion.onekm.ui.common.activity.PoliceActivity;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.profile.activity.BlockingActivity;

/**
 * Buttons of two screens.
 * <ul>
 * <li>The SMS sign-in screen: back closes it, contact us puts the help message (platform and OS
 * version) on the clipboard, and next asks for a code for the number typed.</li>
 * <li>The profile dislike sheet, by kind: 0 reports the user, 1 asks to confirm blocking them, 2
 * closes the sheet, 3 opens the footage report. A report that ends with result 1 closes the
 * sheet with the same result.</li>
 * </ul>
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object activity;
    public final View backView;
    public final View contactView;
    public final byte kind;

    /** The SMS sign-in screen's back and contact-us buttons; any other view is next. */
    public ButtonClickListener(AuthorizeSmsActivity activity, View backView, View contactView) {
        this.activity = activity;
        this.backView = backView;
        this.contactView = contactView;
        this.kind = -1;
    }

    public ButtonClickListener(BlockingActivity activity, byte kind) {
        this.activity = activity;
        this.backView = null;
        this.contactView = null;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof AuthorizeSmsActivity) {
            AuthorizeSmsActivity screen = (AuthorizeSmsActivity) activity;
            if (v == backView) {
                screen.finish();
                screen.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (v == contactView) {
                ClipboardHelper.copy(screen, screen.getString(R.string.common_contact_message, "Android", Build.VERSION.RELEASE));
            } else {
                screen.sendSmsCode(screen.phoneNumberEditText.getText().toString());
            }
            return;
        }
        BlockingActivity sheet = (BlockingActivity) activity;
        String userId = sheet.getIntent().getStringExtra("user_id");
        switch (kind) {
            case 0: {
                Intent intent = new Intent(sheet, PoliceActivity.class);
                intent.putExtra("user_id", userId);
                sheet.startActivityForResult(intent, 1);
                return;
            }
            case 1: {
                AlertDialogBuilder2 dialog = new AlertDialogBuilder2(sheet);
                dialog.title = sheet.getString(R.string.profile_blocking_alert_title, sheet.userName);
                dialog.message = sheet.getString(R.string.profile_blocking_alert_guide);
                dialog.negativeText = sheet.getString(R.string.common_cancel);
                dialog.positiveText = sheet.getString(R.string.block_request_ok);
                dialog.negativeListener = null;
                dialog.positiveListener = new ActivityAction(sheet, (byte) 9);
                dialog.show();
                return;
            }
            case 2:
                sheet.finish();
                return;
            default: {
                Intent intent = new Intent(sheet, FootageReportActivity.class);
                intent.putExtra("user_id", userId);
                sheet.startActivityForResult(intent, 1);
            }
        }
    }
}
