package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile dislike sheet (profile_dislike_dialog), as BlockingActivity looks
 * them up: block, cancel, report and the second report button, and the title. kind tells which
 * sheet built it (17 is BlockingActivity's).
 */
public final class ClubMyListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final TextView titleView;
    public final byte kind;

    public ClubMyListBinding(LinearLayout rootView, Button blockButton, Button cancelButton, Button reportButton,
            Button reportExtraButton, TextView titleView, byte kind) {
        this.rootView = rootView;
        this.firstButton = blockButton;
        this.secondButton = cancelButton;
        this.thirdButton = reportButton;
        this.fourthButton = reportExtraButton;
        this.titleView = titleView;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
