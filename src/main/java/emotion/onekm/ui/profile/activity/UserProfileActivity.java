/*
 * Loads another user's profile and photos in two independent requests, and each answer fills only
 * its own views, so they may arrive in either order. Chat, like, favourite and blocking first
 * check the stored login and otherwise show the login dialog. A like or favourite change reloads
 * both requests, so the buttons show the server's new state. The blocking sheet is opened for a
 * result, and result 1 closes this profile.
 */
package emotion.onekm.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityUserProfileBinding;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.profile.ProfilePhotoInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.say.activity.UserSayListActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;

/**
 * Another user's profile, for the user id in the "userID" extra: name, age, distance, hometown,
 * status and introduction, the main photo and up to eight photos (a tap opens them large); chat,
 * like, favourite, the user's says, and blocking or reporting the user.
 */
public class UserProfileActivity extends BaseBillingActivity {
    /**
     * Matched in onActivityResult to tell the blocking sheet's answer from others.
     */
    private static final int BLOCK_REQUEST_CODE = 1;

    public ActivityUserProfileBinding binding;
    public String userId;
    /**
     * Null until the profile request succeeds. The button handlers below check for this.
     */
    public ProfileInfo profileInfo;
    /**
     * Null until the photo request succeeds, and stays null if that request fails.
     */
    public ProfilePhotoInfo photoInfo;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        // Read from the "userID" extra. The chat screen is later given the same id under "UserID".
        userId = getIntent().getStringExtra("userID");

        binding.backRippleView.setOnRippleCompleteListener(rippleView -> onBackPressed());
        RippleView[] photoRipples = photoRipples();
        for (int i = 0; i < photoRipples.length; i++) {
            // A final copy of the loop index is taken so each lambda opens its own photo. Photo
            // ripple i opens index i, and the main photo also opens index 0.
            final int index = i;
            photoRipples[i].setOnRippleCompleteListener(rippleView -> showPhoto(index));
        }
        binding.mainPhotoLayout.setOnClickListener(v -> showPhoto(0));
        binding.chatRippleView.setOnRippleCompleteListener(rippleView -> openChat());
        binding.likeRippleView.setOnRippleCompleteListener(rippleView -> toggleLike());
        binding.favoriteRippleView.setOnRippleCompleteListener(rippleView -> toggleFavorite());
        binding.sayListRippleView.setOnRippleCompleteListener(rippleView -> openSayList());
        binding.introRippleView.setOnRippleCompleteListener(rippleView -> openIntro());
        binding.sirenRippleView.setOnRippleCompleteListener(rippleView -> openBlocking());

        loadProfile();
    }

    /**
     * Returns a new array on each call, in the same order as photoImages, so index i pairs a
     * ripple with its image.
     */
    private RippleView[] photoRipples() {
        return new RippleView[]{binding.photo1RippleView, binding.photo2RippleView, binding.photo3RippleView,
                binding.photo4RippleView, binding.photo5RippleView, binding.photo6RippleView,
                binding.photo7RippleView, binding.photo8RippleView};
    }

    private ImageView[] photoImages() {
        return new ImageView[]{binding.photo1ImageView, binding.photo2ImageView, binding.photo3ImageView,
                binding.photo4ImageView, binding.photo5ImageView, binding.photo6ImageView,
                binding.photo7ImageView, binding.photo8ImageView};
    }

    private void loadProfile() {
        // Both requests are sent at once. Only a profile failure is shown, as a toast of the
        // server's message.
        ProfileApiManager.loadProfileInfo(this, userId, new OnekmApiListener<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo info) {
                profileInfo = info;
                refreshProfileView();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(UserProfileActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        ProfileApiManager.loadPhotoInfo(this, userId, new OnekmApiListener<ProfilePhotoInfo>() {
            @Override
            public void onSuccess(ProfilePhotoInfo info) {
                photoInfo = info;
                refreshPhotoView();
            }

            // A failed photo load is ignored, and the small photos stay as the layout shows them.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void refreshProfileView() {
        // Answers can arrive after the screen has begun to close, so they are ignored then.
        if (isFinishing() || profileInfo == null) {
            return;
        }
        binding.nicknameTextView.setText(profileInfo.userName);
        binding.titleNicknameTextView.setText(profileInfo.userName);
        // Passed as text, since setText with an int would look the number up as a string resource.
        binding.ageTextView.setText(String.valueOf(profileInfo.age));
        binding.nearTextView.setText(profileInfo.distance);
        binding.locationTextView.setText(profileInfo.hometown);
        binding.statusTextView.setText(profileInfo.userStatusMsg);
        // The status line and intro block are hidden when their text is null or empty.
        binding.statusTextView.setVisibility(TextUtils.isEmpty(profileInfo.userStatusMsg) ? View.GONE : View.VISIBLE);
        binding.introTextView.setText(profileInfo.userIntro);
        binding.introLayout.setVisibility(TextUtils.isEmpty(profileInfo.userIntro) ? View.GONE : View.VISIBLE);
        binding.onlineImageView.setVisibility(profileInfo.isOnline ? View.VISIBLE : View.GONE);
        // The like and favourite buttons show whether the viewer likes or favours this user.
        binding.likeImageView.setSelected(profileInfo.isLiked == 1);
        // The like count is converted to text for the same reason as the age.
        binding.likeTextView.setText(String.valueOf(profileInfo.likeScore));
        binding.favoriteView.setSelected(profileInfo.isFavorite == 1);
        // The main photo is replaced only when a small image path is present, and otherwise keeps
        // the layout's image.
        if (!TextUtils.isEmpty(profileInfo.smallImagePath)) {
            Glide.with(this).load(profileInfo.smallImagePath).into(binding.mainCircleImageView);
        }
    }

    private void refreshPhotoView() {
        // Slots up to the list size are shown and the rest hidden. Example: 3 URLs show ripples 0
        // to 2 and hide 3 to 7, and URLs past the eighth are not shown.
        if (isFinishing() || photoInfo == null || photoInfo.mArraySmallPhotoUrl == null) {
            return;
        }
        RippleView[] ripples = photoRipples();
        ImageView[] images = photoImages();
        for (int i = 0; i < images.length; i++) {
            boolean shown = i < photoInfo.mArraySmallPhotoUrl.size();
            ripples[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                Glide.with(this).load(photoInfo.mArraySmallPhotoUrl.get(i)).into(images[i]);
            }
        }
    }

    /**
     * When not logged in, shows the login dialog and returns false, so callers just return.
     */
    private boolean loggedIn() {
        if (!SharedPreferenceManager.loadLoginInfo(this).isLogin) {
            CommonUiControl.showLoginDialog(this);
            return false;
        }
        return true;
    }

    /** A user who takes no chats (or an unknown profile) gets a notice instead. */
    private void openChat() {
        if (!loggedIn()) {
            return;
        }
        // A profile not yet loaded is treated the same as one with the chat button hidden.
        if (profileInfo == null || profileInfo.hideChatBtn == 1) {
            Toast.makeText(this, R.string.talk_reject_notice, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, ChatVelmeRenDetailActivity.class);
        intent.putExtra("UserID", userId);
        open(intent);
    }

    private void toggleLike() {
        if (!loggedIn() || profileInfo == null) {
            return;
        }
        // "unlike" is sent when the viewer already likes the user, else null. A click before the
        // profile loads does nothing.
        String mode = profileInfo.isLiked == 1 ? "unlike" : null;
        ProfileApiManager.likeToggle(getApplicationContext(), SharedPreferenceManager.loadLoginInfo(this).userId, userId, mode, reloadingListener());
    }

    private void toggleFavorite() {
        if (!loggedIn()) {
            return;
        }
        // Unlike toggleLike, this sends the request even before the profile has loaded.
        ProfileApiManager.favoriteToggle(getApplicationContext(), userId, reloadingListener());
    }

    /** After a like or favourite change the profile is loaded again. */
    private OnekmApiListener<Object> reloadingListener() {
        // Failures are silent, and the buttons keep their old state.
        return new OnekmApiListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                loadProfile();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        };
    }

    private void openSayList() {
        Intent intent = new Intent(this, UserSayListActivity.class);
        // Before the profile loads, the say list opens with no user extras.
        if (profileInfo != null) {
            intent.putExtra("user_id", profileInfo.userId);
            // The title is the my_say_title string formatted with the user's name.
            intent.putExtra("user_name", getString(R.string.my_say_title, profileInfo.userName));
        }
        open(intent);
    }

    private void openIntro() {
        Intent intent = new Intent(this, ProfileEditIntroActivity.class);
        if (profileInfo != null && profileInfo.userIntro != null) {
            intent.putExtra("user_intro", profileInfo.userIntro);
        }
        // Passed as the string "false": the intro is shown, not edited.
        intent.putExtra("is_myprofile", "false");
        // Opened without the slide animation that open() adds.
        startActivity(intent);
    }

    private void openBlocking() {
        if (!loggedIn()) {
            return;
        }
        Intent intent = new Intent(this, BlockingActivity.class);
        intent.putExtra("user_id", userId);
        if (profileInfo != null && profileInfo.userName != null) {
            intent.putExtra("user_name", profileInfo.userName);
        }
        // Opened for a result so that onActivityResult can act on the sheet's answer.
        startActivityForResult(intent, BLOCK_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sheet answers 1 after a footage report, and the reported user is left; a block
        // closes the sheet with RESULT_CANCELED.
        if (requestCode == BLOCK_REQUEST_CODE && resultCode == 1) {
            finish();
        }
    }

    /**
     * Slides the new screen in from the right while this one stays still.
     */
    private void open(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }

    /** Opens the user's large photos at the index, once they are loaded. */
    /** The request code of the blocking screen, whose result 1 (blocked) leaves this profile. */
    public int getBlockRequestCode() {
        return BLOCK_REQUEST_CODE;
    }

    public void showPhoto(int index) {
        // Needs the large photo list. The index is not checked against its size. Example: tapping
        // the third small photo passes index 2.
        if (photoInfo == null || photoInfo.mArrayLargePhotoUrl == null || photoInfo.mArrayLargePhotoUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, ProfileLargeImageActivity.class);
        // An empty name is sent when the profile is not loaded yet.
        intent.putExtra("user_name", profileInfo != null && profileInfo.userName != null ? profileInfo.userName : "");
        intent.putExtra("selected_index", index);
        intent.putStringArrayListExtra("large_image_path", photoInfo.mArrayLargePhotoUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }
}
