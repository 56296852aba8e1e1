package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.profile.activity.ProfileEditBirthdayActivity;

/**
 * ProfileEditBirthdayActivity's buttons: kind 0 the birthday opens a date picker at the shown date
 * (MultiCallback's onDateSet shows and sends the picked one), kind 1 back closes the screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final ProfileEditBirthdayActivity activity;
    public final byte kind;

    public ActivityClickListener(ProfileEditBirthdayActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            DialogListener listener = new MultiCallback(activity, kind);
            // The activity keeps the month as 1 to 12; the picker counts it from 0.
            new DatePickerDialog(activity, (picker, year, month, day) -> listener.onDateSet(year, month, day),
                    activity.year, activity.month - 1, activity.day).show();
        } else {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        }
    }
}
