package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import emotion.onekm.ui.login.InputAccountActivity;

/**
 * Styles one of InputAccountActivity's fields as it gains or loses focus: kind 0 the id, 1 the
 * password, 2 the repeated password. An empty field's title is highlighted while it has focus.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final InputAccountActivity activity;
    public final byte kind;

    public FocusChangeListener(InputAccountActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputAccountActivity a = this.activity;
        // 1 is the selected state of an input field, 0 the normal one.
        int state = hasFocus ? 1 : 0;
        switch (kind) {
            case 0:
                if (a.idEditText.getText().length() == 0) {
                    a.setTitleHighlight(hasFocus);
                }
                CommonUiControl.updateMaterialEditText(a.currentActivity, a.idTitleView, a.idNormalView, a.idSelectedView,
                        a.idErrorView, a.idErrorTextView, state);
                break;
            case 1:
                highlight(a.passwordEditText, a.passwordTitleView, hasFocus);
                CommonUiControl.updateMaterialEditText(a.currentActivity, a.passwordTitleView, a.passwordNormalView,
                        a.passwordSelectedView, a.passwordErrorView, a.passwordErrorTextView, state);
                break;
            default:
                highlight(a.againEditText, a.againTitleView, hasFocus);
                CommonUiControl.updateMaterialEditText(a.currentActivity, a.againTitleView, a.againNormalView,
                        a.againSelectedView, a.againErrorView, a.againErrorTextView, state);
                // The last field in focus: MultiTaskRunnable kind 9 scrolls the form to its end.
                if (hasFocus) {
                    a.scrollView.post(new MultiTaskRunnable(a, (byte) 9));
                }
                break;
        }
    }

    private void highlight(EditText field, TextView title, boolean hasFocus) {
        if (field.getText().length() != 0) return;
        if (hasFocus) {
            CommonUiControl.showHintAnimation(activity.currentActivity, title);
        } else {
            CommonUiControl.hideHintAnimation(activity.currentActivity, title);
        }
    }
}
