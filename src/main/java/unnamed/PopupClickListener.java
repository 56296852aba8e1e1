package unnamed;

import emotion.onekm.R;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The OK button of a done popup. Kind 2 is the password change's (its dispatcher's target is the
 * SettingChangePasswordActivity): OK closes the screen with the slide-out animation.
 */
public final class PopupClickListener implements Function0<Unit> {
    public final CallbackDispatcher dispatcher;
    public final byte kind;

    public PopupClickListener(CallbackDispatcher dispatcher, byte kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        SettingChangePasswordActivity activity = (SettingChangePasswordActivity) dispatcher.target;
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        return Unit.INSTANCE;
    }
}
