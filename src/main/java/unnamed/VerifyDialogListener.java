package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The e-mail verification pages' own small functions. Kind 0 of the first page and kind 2 of the
 * second give the navigation controller for their lazy; every other kind is a dialog button that
 * ends the verification and closes the screen: the first page's cancel confirmation (2) and, on
 * both pages, the OK of an "already verified" (1) or "daily limit reached" (3) notice.
 */
public final class VerifyDialogListener implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public VerifyDialogListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean first = fragment instanceof EmailVerificationFirstFragment;
        if (kind == (first ? 0 : 2)) {
            return NavLookup.find(fragment).getController();
        }
        // getActivity is null once the page is detached; there is then nothing left to close.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
