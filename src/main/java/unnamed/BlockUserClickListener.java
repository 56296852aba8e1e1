package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;
import emotion.onekm.ui.terms.AppTermsDetailActivity;
import emotion.onekm.utils.ui.CommonUiControl;

/**
 * The rows of BlockUserActivity, told apart by the view clicked: back goes through the screen's
 * back handling (BackPressCallback kind 9), the policy row opens the terms, the two question rows
 * write to the service by e-mail, and the drop row opens the account drop.
 */
public final class BlockUserClickListener implements View.OnClickListener {
    public final BlockUserActivity activity;
    public final View backView;
    public final View agreeView;
    public final View questionView;
    public final View question1View;
    public final View signDropView;

    public BlockUserClickListener(BlockUserActivity activity, View backView, View agreeView, View questionView,
                                  View question1View, View signDropView) {
        this.activity = activity;
        this.backView = backView;
        this.agreeView = agreeView;
        this.questionView = questionView;
        this.question1View = question1View;
        this.signDropView = signDropView;
    }

    @Override
    public final void onClick(View view) {
        if (view == backView) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (view == agreeView) {
            Intent intent = new Intent(activity, AppTermsDetailActivity.class);
            intent.putExtra("titleResId", R.string.app_terms_of_service);
            activity.startActivity(intent);
        } else if (view == questionView || view == question1View) {
            CommonUiControl.sendEmail(activity, activity.getString(R.string.common_contact_us),
                    activity.getString(R.string.common_contact_message, "Android", Build.VERSION.RELEASE));
        } else if (view == signDropView) {
            activity.startActivity(new Intent(activity, DropReasonActivity.class));
        }
    }
}
