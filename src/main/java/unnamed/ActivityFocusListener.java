package unnamed;

import android.view.View;
import android.widget.TextView;

import emotion.onekm.ui.translate.AdditionalPasswordActivity;
import emotion.onekm.utils.ui.CommonUiControl;

/**
 * Focus changes of AdditionalPasswordActivity's fields: kind 0 the password, kind 1 its
 * confirmation. A focused field shows the selected look and an unfocused one the normal look; the
 * title is raised on focus and lowered on blur only while the field is empty.
 */
public final class ActivityFocusListener implements View.OnFocusChangeListener {
    public final AdditionalPasswordActivity activity;
    public final byte kind;

    public ActivityFocusListener(AdditionalPasswordActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int state = hasFocus ? CommonUiControl.EDIT_TEXT_SELECT : CommonUiControl.EDIT_TEXT_NORMAL;
        TextView title = kind == 0 ? activity.passwordTitleTextView : activity.againTitleTextView;
        if (((TextView) view).length() == 0) {
            if (hasFocus) {
                CommonUiControl.showHintAnimation(activity, title);
            } else {
                CommonUiControl.hideHintAnimation(activity, title);
            }
        }
        if (kind == 0) {
            activity.showState(state);
        } else {
            CommonUiControl.updateMaterialEditText(activity, activity.againTitleTextView, activity.againNormalView,
                    activity.againSelectedView, activity.againErrorView, activity.againErrorTextView, state);
        }
    }
}
