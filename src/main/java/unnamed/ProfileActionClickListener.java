/*
 * Click handler for MyProfileFragment whose byte mode picks one of five actions, most of them
 * reading data from the clicked view's tag. Mode 0 starts ClubDetailActivity, mode 1 starts
 * SayWriteActivity, and mode 2 starts SayReadActivity with a say id. Mode 3 shows the add-photo or
 * edit-photo option list, and any other mode shows the photo-set option list. Modes 1 and 2 start
 * their activities for a result with request code 10005, so the result comes back to the fragment.
 */
package unnamed;

import emotion.onekm.utils.AnalyticsManager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.say.activity.SayWriteActivity;

public final class ProfileActionClickListener implements View.OnClickListener {

    public final MyProfileFragment owner;
    public final byte mode;

    public ProfileActionClickListener(MyProfileFragment myProfileFragment, byte mode) {
        this.mode = mode;
        this.owner = myProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        MyProfileFragment myProfileFragment = this.owner;
        switch (b) {
            case 0:
                Object tag = view.getTag();
                // getClass() acts as a null check, so a view without a tag throws
                // NullPointerException; the tag must also be a Long, or the cast throws.
                tag.getClass();
                long longValue = ((Long) tag).longValue();
                // A club id of 0 is ignored, so no screen opens and nothing is logged.
                if (longValue != 0) {
                    Intent intent = new Intent(myProfileFragment.getActivity(), ClubDetailActivity.class);
                    // The id is passed as a string extra; for example, tag 42L becomes "42".
                    intent.putExtra("club_id",
                            String.valueOf(longValue));
                    myProfileFragment.startActivity(intent);
                    Activity activity = myProfileFragment.getActivity();
                    // getActivity() can return null when the fragment is detached, so the
                    // transition is applied only if an activity exists.
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                    AnalyticsManager.logEvent(myProfileFragment.getContext(), "Myprofile",
                            "Inevent", "Club", null);
                    return;
                }
                return;
            case 1:
                myProfileFragment.startActivityForResult(
                        new Intent(myProfileFragment.getActivity(), SayWriteActivity.class), 10005);
                return;
            case 2:
                Intent intent2 = new Intent(myProfileFragment.getActivity(), SayReadActivity.class);
                Object tag2 = view.getTag();
                tag2.getClass();
                // In this mode the tag must be a String, unlike the numeric tags of the other
                // modes.
                intent2.putExtra("say_id", (String) tag2);
                myProfileFragment.startActivityForResult(intent2, 10005);
                Activity activity2 = myProfileFragment.getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                AnalyticsManager.logEvent(myProfileFragment.getContext(), "Myprofile",
                        "Inevent", "Say", "SayFeed");
                return;
            case 3:
                Object tag3 = view.getTag();
                tag3.getClass();
                // A tag of 0 selects the add-photo options, and any other value, such as 2,
                // selects the edit options.
                int intValue = ((Integer) tag3).intValue();
                String[] stringArray = myProfileFragment.getResources().getStringArray(
                        intValue == 0 ? R.array.profile_photo_add : R.array.profile_photo_edit);
                stringArray.getClass();
                DialogHelper.showListDialog(myProfileFragment.requireActivity(), null, stringArray,
                        new PhotoOptionClickListener(myProfileFragment, intValue));
                // pointCount is set after the dialog is shown, while the listener receives the
                // index directly as an argument.
                myProfileFragment.pointCount = intValue;
                return;
            default:
                Object tag4 = view.getTag();
                tag4.getClass();
                // Unlike mode 3, pointCount is set before the dialog is shown, and the listener
                // receives only the fragment and byte 5.
                myProfileFragment.pointCount = ((Integer) tag4).intValue();
                String[] stringArray2 = myProfileFragment.getResources().getStringArray(
                        R.array.profile_photo_set);
                stringArray2.getClass();
                DialogHelper.showListDialog(myProfileFragment.requireActivity(),
                        null, stringArray2, new MenuClickListenerOtherVersion(myProfileFragment, (byte) 5));
                return;
        }
    }
}
