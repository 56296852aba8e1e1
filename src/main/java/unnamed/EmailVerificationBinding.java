package unnamed;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The e-mail verification screen, which holds the pages' navigation host.
 */
public final class EmailVerificationBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public EmailVerificationBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
