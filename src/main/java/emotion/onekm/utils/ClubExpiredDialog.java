/*
 * Shows a modal notice about a club organizer subscription and sets up its text and buttons from a
 * ClubInfo. A null ClubInfo or an owner gets the subscription message and a store button. Other
 * members get the leader message and no store button. The manage button appears only when the
 * member flag reads "true". A click opens the store or a role-based club settings screen, calls
 * the optional external listener, and then dismisses. Back presses and outside touches do not
 * close it.
 */
package emotion.onekm.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;
import emotion.onekm.ui.club.activity.ClubSettingAdminActivity;
import emotion.onekm.ui.club.activity.ClubSettingStaffActivity;
import emotion.onekm.ui.store.activity.ItemStoreActivity;

public class ClubExpiredDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ClubInfo mClubInfo;
    /**
     * Optional listener set by the caller, invoked after this dialog's own click handling and
     * before dismiss.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * The button constants are the view ids themselves, so an external listener can compare
     * v.getId() against them.
     */
    public static final int BUTTON_STORE = R.id.store_textview;
    public static final int BUTTON_MANAGE = R.id.manage_textview;
    public static final int BUTTON_CANCEL = R.id.cancel_textview;

    public ClubExpiredDialog(Context context, ClubInfo clubInfo) {
        super(context, R.style.Theme_CustomDialog);
        mContext = context;
        mClubInfo = clubInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // Wrap-content on both axes sizes the window to the inflated layout, and the gravity
        // centres it on screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_club_expired);
        setCanceledOnTouchOutside(false);

        TextView textView = (TextView) findViewById(R.id.content_textview);
        findViewById(BUTTON_STORE).setOnClickListener(this);
        findViewById(BUTTON_MANAGE).setOnClickListener(this);
        findViewById(BUTTON_CANCEL).setOnClickListener(this);

        // With no club info the manage button is hidden, so the manage branch of onClick, which
        // reads mClubInfo fields, cannot be reached from it.
        if(mClubInfo == null) {
            textView.setText(R.string.you_need_a_club_organizer_subscription_to_organize_a_club);
            findViewById(BUTTON_STORE).setVisibility(View.VISIBLE);
            findViewById(BUTTON_MANAGE).setVisibility(View.GONE);
        } else {
            if(mClubInfo.isOwner) {
                textView.setText(R.string.you_need_a_club_organizer_subscription_to_organize_a_club);
                findViewById(BUTTON_STORE).setVisibility(View.VISIBLE);
            } else {
                textView.setText(R.string.for_the_club_to_be_active_the_leader_should_be_on_the_organizer_subscription);
                findViewById(BUTTON_STORE).setVisibility(View.GONE);
            }
            // The check is case-insensitive, so "TRUE" shows the manage button while null or
            // "false" hides it.
            if(mClubInfo.member!=null && "true".equalsIgnoreCase(mClubInfo.member)) {
                findViewById(BUTTON_MANAGE).setVisibility(View.VISIBLE);
            } else {
                findViewById(BUTTON_MANAGE).setVisibility(View.GONE);
            }
        }

    }

    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == BUTTON_STORE) {
            mContext.startActivity(new Intent(mContext, ItemStoreActivity.class));
        } else if (id == BUTTON_MANAGE) {
            Intent intent = null;
            // Owners go to the admin screen, memberType "A" goes to the staff screen, and everyone
            // else gets the push-settings screen, which also receives id, name and owner flag as
            // separate extras.
            if (mClubInfo.isOwner) {
                intent = new Intent(mContext, ClubSettingAdminActivity.class);
                intent.putExtra("club_info", mClubInfo);
            } else if (mClubInfo.memberType.equals("A")) {
                intent = new Intent(mContext, ClubSettingStaffActivity.class);
                intent.putExtra("club_info", mClubInfo);
            } else {
                intent = new Intent(mContext, ClubPushSettingActivity.class);
                intent.putExtra("club_info", mClubInfo);
                // The id is passed as a String by concatenation, so id 42 becomes the extra "42".
                intent.putExtra("club_id", "" + mClubInfo.id);
                intent.putExtra("club_name", mClubInfo.name);
                intent.putExtra("club_owner", mClubInfo.isOwner);
            }
            mContext.startActivity(intent);
        }

        // Runs for every button, cancel included, after any activity has been started; the dialog
        // is always dismissed last.
        if(mOnClickListener!=null) mOnClickListener.onClick(v);
        dismiss();
    }

    /**
     * The empty override swallows the back key, so only a button press closes the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
