/*
 * Shows the signed-in user's profile for editing: a round main photo and rows for nickname,
 * status, relationship, intro, age with gender, and hometown. onCreate finds the views and routes
 * all eight tappable rows through one RippleClickListener. It reads the profile and two photo
 * lists from the intent, then creates a PhotoPicker tagged "profile" that reports through
 * photoListener. On each onResume the profile is fetched again through ProfileApiManager with a
 * CommentWriteCallback, and updateProfileViews fills the rows from profileInfo. Activity results
 * go to the PhotoPicker, and permission results open the camera or the picker only when every
 * permission was granted.
 */
package emotion.onekm.ui.profile.activity;

import com.bumptech.glide.RequestManager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.model.profile.ProfileInfo;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.CommentWriteCallback;
import unnamed.DateFormatter;
import unnamed.NotificationParams;
import unnamed.PhotoPicker;
import unnamed.RippleClickListener;

public class ProfileEditActivity extends BaseBillingActivity {
    /**
     * Created together with the activity, before onCreate runs, and handed to the PhotoPicker
     * built at the end of onCreate.
     */
    public final NotificationParams photoListener = new NotificationParams(this, (byte) 29);

    public CircleImageView mainImageView = null;

    public TextView nicknameView = null;
    public TextView statusView = null;
    public TextView nowView = null;
    public TextView introView = null;
    public View genderView = null;
    public TextView ageView = null;
    public TextView locationView = null;

    /**
     * Starts as null and is set from the "profile_info" parcelable extra; updateProfileViews reads
     * every row from it.
     */
    public ProfileInfo profileInfo = null;

    public RequestManager requestManager = null;

    public PhotoPicker photoPicker = null;
    /**
     * Photo lists taken from string array extras; updateProfileViews loads only entry 0 of
     * photoSmallInfo, into mainImageView.
     */
    public ArrayList photoLargeInfo;
    public ArrayList photoSmallInfo;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is created at the end of onCreate, so a result that arrives before then is
        // dropped by this null check.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        // Back presses go to a BackPressCallback that is tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 0));

        // Glide request manager bound to this activity; updateProfileViews skips the photo while
        // it is null.
        requestManager = Glide.with(this);

        mainImageView = (CircleImageView) findViewById(R.id.mainCircleImageView);

        nicknameView = (TextView) findViewById(R.id.nicknameTextView);
        statusView = (TextView) findViewById(R.id.statusTextView);
        nowView = (TextView) findViewById(R.id.nowTextView);
        introView = (TextView) findViewById(R.id.introTextView);
        genderView = (View) findViewById(R.id.genderView);
        ageView = (TextView) findViewById(R.id.ageTextView);
        locationView = (TextView) findViewById(R.id.locationTextView);

        RelativeLayout backRippleView = (RelativeLayout) findViewById(R.id.backRippleView);
        RelativeLayout editPhotoRippleView = (RelativeLayout) findViewById(R.id.editPhotoRippleView);

        RelativeLayout nicknameRippleView = (RelativeLayout) findViewById(R.id.nicknameRippleView);
        RelativeLayout statusRippleView = (RelativeLayout) findViewById(R.id.statusRippleView);
        RelativeLayout nowRippleView = (RelativeLayout) findViewById(R.id.nowRippleView);
        RelativeLayout introRippleView = (RelativeLayout) findViewById(R.id.introRippleView);
        RelativeLayout ageRippleView = (RelativeLayout) findViewById(R.id.ageRippleView);
        RelativeLayout locationRippleView = (RelativeLayout) findViewById(R.id.locationRippleView);

        // One shared listener receives every row in its constructor and is attached to each of
        // them below.
        RippleClickListener rippleClickListener = new RippleClickListener(this, backRippleView, editPhotoRippleView, nicknameRippleView, statusRippleView, nowRippleView, introRippleView, ageRippleView, locationRippleView);
        backRippleView.setOnClickListener(rippleClickListener);
        editPhotoRippleView.setOnClickListener(rippleClickListener);
        nicknameRippleView.setOnClickListener(rippleClickListener);
        statusRippleView.setOnClickListener(rippleClickListener);
        nowRippleView.setOnClickListener(rippleClickListener);
        introRippleView.setOnClickListener(rippleClickListener);
        ageRippleView.setOnClickListener(rippleClickListener);
        locationRippleView.setOnClickListener(rippleClickListener);

        Intent intent = getIntent();
        if(intent != null) {
            profileInfo = intent.getParcelableExtra("profile_info");
            photoLargeInfo = intent.getStringArrayListExtra("photo_large_info");
            photoSmallInfo = intent.getStringArrayListExtra("photo_small_info");
        }

        photoPicker = new PhotoPicker(this, photoListener, "profile");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera or gallery opens only once every asked permission is granted.
        if(grantResults.length == 0) return;
        // After the empty-array check, a single denied entry stops the loop and returns, so
        // nothing is launched.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }

        // Request code 1106 opens the camera and 1107 opens the picker; any other code is ignored.
        if (requestCode == 1106) {
            photoPicker.launchCamera(this);
        } else if (requestCode == 1107) {
            photoPicker.launchPicker();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is fetched again each time the user comes back to
        // this screen; the user id comes from the login info saved in AppPrefs.
        ProfileApiManager.loadProfileInfo(this, AppPrefs.loadLoginInfo(currentActivity).userId, new CommentWriteCallback(this, (byte) 27));
    }

    public final void updateProfileViews() {
        // Everything runs inside one try block, so an exception, for example a null profileInfo or
        // gender, stops at the failing row and prints the stack trace, and the rows after it stay
        // as they were.
        try {
            // The photo loads only when the small list has at least one entry and Glide is ready.
            if(photoSmallInfo != null && photoSmallInfo.size() > 0 && requestManager != null) {
                requestManager.load( (String) photoSmallInfo .get(0)).into(mainImageView);
            }

            // A null nickname keeps the view's current text and only switches it to
            // color_60000000.
            if(profileInfo.userName != null) {
                nicknameView.setText(profileInfo.userName);
                nicknameView.setTextColor(currentActivity.getColor(R.color.color_B2000000));
            } else
                nicknameView.setTextColor(currentActivity.getColor(R.color.color_60000000));

            // A null or empty status falls back to the profile_status_message string in
            // color_60000000.
            if(profileInfo.userStatusMsg != null && profileInfo.userStatusMsg.length() > 0) {
                statusView.setText(profileInfo.userStatusMsg);
                statusView.setTextColor(currentActivity.getColor(R.color.color_B2000000));
            } else {
                statusView.setText(getString(R.string.profile_status_message));
                statusView.setTextColor(currentActivity.getColor(R.color.color_60000000));
            }

            // Relationship 0 is looked up as it is; any other stored value is shifted down by 12
            // first, so a stored 13 is looked up as index 1. ProfileEditRelationshipActivity
            // applies the same offset to its extra.
            if(profileInfo.relationshipType == 0) {
                String relationshipString = ProfileInfo.getRelationStr(currentActivity.getResources(), profileInfo.relationshipType);
                nowView.setText(relationshipString);
                nowView.setTextColor(currentActivity.getColor(R.color.color_60000000));
            } else {
                String relationshipString = ProfileInfo.getRelationStr(currentActivity.getResources(), profileInfo.relationshipType-12);
                nowView.setText(relationshipString);
                nowView.setTextColor(currentActivity.getColor(R.color.color_B2000000));
            }

            if(profileInfo.userIntro != null && profileInfo.userIntro.length() > 0) {
                introView.setText(profileInfo.userIntro);
                introView.setTextColor(currentActivity.getColor(R.color.color_B2000000));
            } else {
                introView.setTextColor(currentActivity.getColor(R.color.color_60000000));
                introView.setText(getString(R.string.common_input_hint));
            }

            String ageString = Integer.toString(profileInfo.age);

            // An 8-character birthday string is passed to DateFormatter.daysSince and that result
            // is shown; any other birthday shows the stored age instead.
            if(profileInfo.birthday != null && profileInfo.birthday.length() == 8)
                ageString = String.format("%d", DateFormatter.daysSince(profileInfo.birthday));
            else
                ageString = String.format("%d", profileInfo.age);
            ageView.setText(ageString);

            // Gender "1" picks color_ff8686 and one background drawable; any other value,
            // including an empty string, picks color_6accff and the other drawable.
            if(profileInfo.gender.equals("1")) {
                ageView.setTextColor(currentActivity.getColor(R.color.color_ff8686));
                genderView.setBackgroundResource(2131231575);
            } else {
                ageView.setTextColor(currentActivity.getColor(R.color.color_6accff));
                genderView.setBackgroundResource(2131231571);
            }

            // A null or empty hometown falls back to profile_location_default in color_60000000.
            if(profileInfo.hometown != null && profileInfo.hometown.length() > 0) {
                locationView.setText(profileInfo.hometown);
                locationView.setTextColor(currentActivity.getColor(R.color.color_B2000000));
            } else {
                locationView.setText(getString(R.string.profile_location_default));
                locationView.setTextColor(currentActivity.getColor(R.color.color_60000000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
