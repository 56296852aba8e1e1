package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel;
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.ui.setting.activity.SettingAccountExitActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.setting.activity.SettingDeveloperActivity;

import java.util.ArrayList;

/**
 * One listener class shared by many views. type selects both how target is cast and the action
 * taken, so a type paired with the wrong target type throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final byte type;
    public final Object target;

    public ClickDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (type) {
            // Toggles password masking on the field and does nothing when there is no field.
            case 0:
                StickyPositionDecoration stickyPositionDecoration = (StickyPositionDecoration) target;
                TextView passwordField = stickyPositionDecoration.passwordField;
                if (passwordField != null) {
                    // The cursor is read before the transformation changes so it can be restored
                    // afterwards. A value of -1 means no selection, and then nothing is restored.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView currentField = stickyPositionDecoration.passwordField;
                    boolean hidden = currentField != null && (currentField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView toggledField = stickyPositionDecoration.passwordField;
                    // A masked field becomes plain text, and any other field becomes masked.
                    if (hidden) {
                        toggledField.setTransformationMethod(null);
                    } else {
                        toggledField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        stickyPositionDecoration.passwordField.setSelection(selectionEnd);
                    }
                    stickyPositionDecoration.updateVisibility();
                    return;
                }
                return;
            case 1:
                ProfileLargeImageActivity profileActivity = (ProfileLargeImageActivity) target;
                profileActivity.getOnBackPressedDispatcher().b();
                return;
            // Toggles video playback. The play button stays visible either way.
            case 2:
                SayMediaAdapter adapter = (SayMediaAdapter) target;
                SayMediaViewHolder holder = adapter.binding;
                ImageView playToggle = holder.playButton;
                playToggle.setVisibility(0);
                VideoView videoView = holder.videoView;
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playToggle.setImageResource(2131231157);
                    return;
                }
                videoView.start();
                playToggle.setImageResource(2131231158);
                // After starting playback, a follow-up runnable is posted with a 100 ms delay.
                playToggle.postDelayed(new VideoPlayRunnable(adapter, (byte) 0), 100L);
                return;
            // Dispatches by the clicked view's id. Ids not listed are ignored.
            case 3:
                SettingAccountActivity accountActivity = (SettingAccountActivity) target;
                int clickedId = view.getId();
                if (clickedId == R.id.backRippleView) {
                    accountActivity.getOnBackPressedDispatcher().b();
                } else if (clickedId == R.id.accountRippleView) {
                    accountActivity.startActivity(new Intent(accountActivity, SettingAccountExitActivity.class));
                    accountActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else if (clickedId == R.id.changePasswordRippleView) {
                    accountActivity.startActivity(new Intent(accountActivity, SettingChangePasswordActivity.class));
                    accountActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else if (clickedId == R.id.changePhoneNumberRippleView) {
                    // The extras identify the calling screen and sign-in type for the SMS
                    // authorization screen.
                    Intent intent = new Intent(accountActivity, AuthorizeSmsActivity.class);
                    intent.putExtra("ExtraSNSType", "Email");
                    intent.putExtra("ParentActivity", "SettingAccountActivity");
                    accountActivity.startActivity(intent);
                    accountActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                return;
            case 4:
                SettingDeveloperActivity developerActivity = (SettingDeveloperActivity) target;
                developerActivity.getOnBackPressedDispatcher().b();
                return;
            // Hides the permission prompt and records that it was shown before checking
            // permissions.
            case 5:
                SplashActivity splashActivity = (SplashActivity) target;
                ((LinearLayout) splashActivity.binding.permissionLayout).setVisibility(8);
                PrefsUtil.putBoolean(splashActivity, "alredy_permissions_check", true);
                try {
                    ArrayList<String> missing = new ArrayList<>();
                    // Location counts as granted if either fine or coarse is granted; only fine is
                    // requested.
                    if (PermissionCompat.checkSelfPermission(splashActivity, "android.permission.ACCESS_FINE_LOCATION") != 0
                            && PermissionCompat.checkSelfPermission(splashActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        missing.add("android.permission.ACCESS_FINE_LOCATION");
                    }
                    if (PermissionCompat.checkSelfPermission(splashActivity, "android.permission.READ_PHONE_STATE") != 0) {
                        missing.add("android.permission.READ_PHONE_STATE");
                    }
                    if (PermissionCompat.checkSelfPermission(splashActivity, "android.permission.CAMERA") != 0) {
                        missing.add("android.permission.CAMERA");
                    }
                    if (PermissionCompat.checkSelfPermission(splashActivity, "android.permission.RECORD_AUDIO") != 0) {
                        missing.add("android.permission.RECORD_AUDIO");
                    }
                    if (!missing.isEmpty()) {
                        // Request code 1009 must match the one the activity checks in its
                        // permission result.
                        PermissionCompat.requestPermissions(splashActivity, (String[]) missing.toArray(new String[0]), 1009);
                    } else {
                        splashActivity.continueLaunch();
                    }
                } catch (Exception e) {
                    // Any failure during the checks still continues the launch, so startup never
                    // stops here.
                    splashActivity.continueLaunch();
                }
                return;
            // Flips the playing flag. Both buttons then show the same icon and description for the
            // new state.
            case 6:
                PlayerSettingsDialog playerSettingsDialog = (PlayerSettingsDialog) target;
                String pauseDescription = playerSettingsDialog.pauseDescription;
                Drawable pauseIcon = playerSettingsDialog.pauseIcon;
                String playDescription = playerSettingsDialog.playDescription;
                Drawable playIcon = playerSettingsDialog.playIcon;
                if (playerSettingsDialog.controls != null) {
                    boolean playing = !playerSettingsDialog.isPlaying;
                    playerSettingsDialog.isPlaying = playing;
                    ImageView playButton = playerSettingsDialog.playButton;
                    // Each button is updated only if present. With no controls, nothing changes.
                    if (playButton != null) {
                        if (playing) {
                            playButton.setImageDrawable(playIcon);
                            playButton.setContentDescription(playDescription);
                        } else {
                            playButton.setImageDrawable(pauseIcon);
                            playButton.setContentDescription(pauseDescription);
                        }
                    }
                    ImageView pauseButton = playerSettingsDialog.pauseButton;
                    boolean nowPlaying = playerSettingsDialog.isPlaying;
                    if (pauseButton != null) {
                        if (nowPlaying) {
                            pauseButton.setImageDrawable(playIcon);
                            pauseButton.setContentDescription(playDescription);
                            return;
                        } else {
                            pauseButton.setImageDrawable(pauseIcon);
                            pauseButton.setContentDescription(pauseDescription);
                            return;
                        }
                    }
                    return;
                }
                return;
            // Resets audio track selection (type 1) to automatic, but only when the player allows
            // changing track selection.
            case 7:
                PlayerSettingsDialog audioDialog = ((SettingsContainer) target).dialog;
                MediaPlayerHandle audioPlayer = audioDialog.player;
                // 29: command that allows changing the track selection
                if (audioPlayer != null && ((MediaPlayerEngine) audioPlayer).supportsCommand(29)) {
                    TrackOptions audioOptions = ((MediaPlayerEngine) audioDialog.player).getTrackOptions();
                    MediaPlayerHandle currentAudioPlayer = audioDialog.player;
                    // getClass() throws NullPointerException if the player returns no track
                    // options.
                    audioOptions.getClass();
                    TrackOptionsBuilder audioBuilder = new TrackOptionsBuilder(audioOptions);
                    audioBuilder.clearTypeOverrides(1);
                    audioBuilder.enableType(1);
                    TrackOptions updatedAudioOptions = new TrackOptions(audioBuilder);
                    ((MediaPlayerEngine) currentAudioPlayer).setTrackOptions(updatedAudioOptions);
                    SettingsAdapter settingsAdapter = audioDialog.settingsAdapter;
                    String autoLabel = audioDialog.getResources().getString(R.string.exo_track_selection_auto);
                    ((String[]) settingsAdapter.subTexts)[1] = autoLabel;
                    audioDialog.bottomSheet.dismiss();
                }
                return;
            // Position 0 opens the track list, position 1 opens the settings container, and any
            // other position closes the sheet.
            case 8:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) target;
                int adapterPosition = settingsViewHolder.getAdapterPosition();
                PlayerSettingsDialog settingsDialog = settingsViewHolder.dialog;
                View anchorView = settingsDialog.anchorView;
                if (adapterPosition != 0) {
                    if (adapterPosition != 1) {
                        settingsDialog.bottomSheet.dismiss();
                        return;
                    } else {
                        SettingsContainer container = settingsDialog.settingsContainer;
                        // getClass() throws NullPointerException when there is no anchor view.
                        anchorView.getClass();
                        settingsDialog.selectItem(container, anchorView);
                        return;
                    }
                }
                OptionListAdapter trackItem = settingsDialog.trackItem;
                anchorView.getClass();
                settingsDialog.selectItem(trackItem, anchorView);
                return;
            // Clears text track overrides (type 3) under the same command check as the audio case.
            // Only the sheet is dismissed; no label is updated.
            case 9:
                PlayerSettingsDialog textDialog = ((SettingsContainer) target).dialog;
                MediaPlayerHandle textPlayer = textDialog.player;
                if (textPlayer != null && ((MediaPlayerEngine) textPlayer).supportsCommand(29)) {
                    TrackOptions textOptions = ((MediaPlayerEngine) textDialog.player).getTrackOptions();
                    MediaPlayerHandle currentTextPlayer = textDialog.player;
                    textOptions.getClass();
                    TrackOptionsBuilder textBuilder = new TrackOptionsBuilder(textOptions);
                    textBuilder.clearTypeOverrides(3);
                    textBuilder.ignoredTextFlags = -3;
                    TrackOptions updatedTextOptions = new TrackOptions(textBuilder);
                    ((MediaPlayerEngine) currentTextPlayer).setTrackOptions(updatedTextOptions);
                    textDialog.bottomSheet.dismiss();
                }
                return;
            // Any click on the controls restarts the hide timer, even for ids not handled below.
            case 10:
                ControlsLayoutManager controlsManager = (ControlsLayoutManager) target;
                controlsManager.resetHideTimer();
                int id = view.getId();
                if (id == R.id.exo_overflow_show) {
                    controlsManager.showAnimator.start();
                    return;
                } else if (id == R.id.exo_overflow_hide) {
                    controlsManager.hideAnimator.start();
                    return;
                } else {
                    return;
                }
            // The remaining cases hand the click to the target's own handler.
            case 11:
                ((AOSplashViewModel) ((CounterHolder) target).viewModelLazy.getValue()).dismiss(0L);
                return;
            case 12:
                TTWebsiteActivity.a((TTWebsiteActivity) target, view);
                return;
            case 13:
                OLContentFragment contentFragment = (OLContentFragment) target;
                ((AOListNormalViewModel) contentFragment.listViewModelLazy.getValue()).onSortClick();
                return;
            case 14:
                com.applovin.impl.e1.g((com.applovin.impl.e1) target, view);
                return;
            case 15:
                ((ItemHolderWithClick) target).callback.invoke();
                return;
            case 16:
                com.bytedance.sdk.openadsdk.common.mq.a((com.bytedance.sdk.openadsdk.common.mq) target, view);
                return;
            case 17:
                com.applovin.impl.o1.a((com.applovin.impl.o1) target, view);
                return;
            // Every type not listed above, 18 or higher included, ends up here.
            default:
                com.applovin.impl.w1.k((com.applovin.impl.w1) target, view);
                return;
        }
    }
}
