/*
 * Passes text edits in an AuthorizeActivity input field on to that activity. After each change,
 * afterTextChanged calls activity.onInputChanged(). The before and during callbacks do no work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import emotion.onekm.ui.login.AuthorizeActivity;

public final class AuthorizeInputWatcher implements TextWatcher {
    public final byte mode;
    public final AuthorizeActivity activity;

    /**
     * The mode byte selects the switch branch in afterTextChanged. Each watcher is bound to a
     * single activity for its whole life.
     */
    public AuthorizeInputWatcher(AuthorizeActivity activity, byte mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    private final void beforeTextHook(int start, int before, int count, CharSequence text) {

    }

    private final void textChangedHook(int start, int before, int count, CharSequence text) {

    }

    private final void textChangedAltHook(int start, int before, int count, CharSequence text) {

    }

    private final void textChangedTailHook(int start, int before, int count, CharSequence text) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Mode 0 and every other mode end in the same onInputChanged call, so the mode value does
        // not change what happens after an edit.
        switch (mode) {
            case 0:
                {
                    int state = AuthorizeActivity.state;
                    activity.onInputChanged();
                    break;
                }
            default:
                {
                    int state = AuthorizeActivity.state;
                    activity.onInputChanged();
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        byte mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        byte mode = this.mode;
    }
}
