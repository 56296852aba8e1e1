/*
 * Routes one focus change to the screen held in target, picked by kind: each case casts target to
 * its screen class, so a target whose class doesn't match its kind throws ClassCastException on
 * the first focus event. The screen methods get the new state and, for an empty field, the focus
 * flag; the listener keeps no state of its own between events.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import emotion.onekm.ui.login.FindIdActivity;
import emotion.onekm.ui.login.FindPasswordActivity;
import emotion.onekm.ui.login.InputSnsEmailActivity;
import emotion.onekm.ui.translate.AdditionalEmailActivity;
import emotion.onekm.ui.translate.ChangeIdActivity;
import emotion.onekm.ui.translate.PhoneNumberIdActivity;

/**
 * Focus changes of the id and email fields. A focused field shows the selected look (state 1) and
 * an unfocused one the normal look (state 0); the title is highlighted on focus and reset on
 * blur only while the field is empty. Kind 7 (the GIF search) hides the keyboard on blur.
 */
public final class SnsEmailFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final byte kind;

    public SnsEmailFocusListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int state = hasFocus ? 1 : 0;
        // The text is measured at the time of the event, and a view that isn't a TextView counts
        // as not empty, so the title calls are skipped for it. Example: focusing a blank field
        // calls the title method with true and sets state 1, while focusing a field holding "a"
        // only sets state 1.
        boolean empty = view instanceof TextView && ((TextView) view).getText().toString().length() == 0;
        // Cases 4 and 6 change only the state look, and case 5 changes only the title; kind 2 has
        // no case of its own.
        switch (this.kind) {
            case 0: {
                AdditionalEmailActivity activity = (AdditionalEmailActivity) this.target;
                if (empty) {
                    activity.setTitleActive(hasFocus);
                }
                activity.showState(state);
                return;
            }
            case 1: {
                ChangeIdActivity activity = (ChangeIdActivity) this.target;
                if (empty) {
                    activity.setTitleFocused(hasFocus);
                }
                activity.showIdState(state);
                return;
            }
            case 3: {
                FindIdActivity activity = (FindIdActivity) this.target;
                if (empty) {
                    activity.updateTitleStyle(hasFocus);
                }
                activity.updateErrorState(state);
                return;
            }
            case 4: {
                ((FindPasswordActivity) this.target).updateErrorState(state);
                return;
            }
            case 5: {
                InputSnsEmailActivity activity = (InputSnsEmailActivity) this.target;
                if (empty) {
                    activity.setTitleHighlight(hasFocus);
                }
                return;
            }
            case 6: {
                ((PhoneNumberIdActivity) this.target).showIdState(state);
                return;
            }
            default: {
                // Every kind without a case lands here, and gaining focus does nothing.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return;
            }
        }
    }
}
