package unnamed;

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
                ClipboardHelper.setInputState(a.currentActivity, a.idTitleView, a.idNormalView, a.idSelectedView,
                        a.idErrorView, a.idErrorTextView, state);
                break;
            case 1:
                highlight(a.passwordEditText, a.passwordTitleView, hasFocus);
                ClipboardHelper.setInputState(a.currentActivity, a.passwordTitleView, a.passwordNormalView,
                        a.passwordSelectedView, a.passwordErrorView, a.passwordErrorTextView, state);
                break;
            default:
                highlight(a.againEditText, a.againTitleView, hasFocus);
                ClipboardHelper.setInputState(a.currentActivity, a.againTitleView, a.againNormalView,
                        a.againSelectedView, a.againErrorView, a.againErrorTextView, state);
                break;
        }
    }

    private void highlight(EditText field, TextView title, boolean hasFocus) {
        if (field.getText().length() != 0) return;
        if (hasFocus) {
            ClipboardHelper.highlightTitle(activity.currentActivity, title);
        } else {
            ClipboardHelper.unhighlightTitle(activity.currentActivity, title);
        }
    }
}
