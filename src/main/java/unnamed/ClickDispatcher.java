package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.model.uml;
import com.bytedance.sdk.openadsdk.core.rhi.rhi;
import com.velmeren.chat.ChatRoom;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;
import emotion.onekm.ui.setting.activity.SettingAccountExitActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel;
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.setting.activity.SettingDeveloperActivity;
import java.util.ArrayList;

/**
 * Routes clicks for several screens through one listener; kind picks the branch and fixes what
 * target and arg1..arg3 must be cast to. The two-argument form (target and type) has branches of
 * its own, where type picks how target is cast and the action taken.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    // True for the two-argument form, whose branches are in onTypedClick.
    private final boolean typed;
    public final byte type;

    public ClickDispatcher(Object target, byte type) {
        this.kind = type;
        this.type = type;
        this.typed = true;
        this.target = target;
        this.arg1 = null;
        this.arg2 = null;
        this.arg3 = null;
    }

    public ClickDispatcher(Object target, Object arg1, Object arg2, Object arg3, byte kind) {
        this.typed = false;
        this.type = kind;
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(View view) {
        if (typed) {
            onTypedClick(view);
            return;
        }
        byte kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        // A kind that does not match the stored objects fails with ClassCastException at the first
        // cast. Any kind other than 0 to 3 takes the default branch.
        switch (kind) {
            case 0: {
                ChatRoomListAdapter adapter = (ChatRoomListAdapter) target;
                ChatRoom room = (ChatRoom) arg1;
                String lastMessage = (String) arg2;
                ChatRowHolder holder = (ChatRowHolder) arg3;
                Activity host = adapter.fragmentHost;
                Intent intent = new Intent(host, ChatDetailActivity.class);
                // The detail screen reads these three extras by these exact keys.
                intent.putExtra("UserID", ChatRoomHelper.partnerId(room));
                intent.putExtra("channelUrl", room.getRoomId());
                intent.putExtra("lastMessage", lastMessage);
                host.startActivity(intent);
                // Records which row was opened, read from the holder at click time so the current
                // position is used.
                adapter.pageState = holder.getAdapterPosition();
                // This must follow startActivity directly so the slide applies to the chat screen
                // just opened.
                host.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            case 1: {
                SettingAccountExitActivity activity = (SettingAccountExitActivity) target;
                RelativeLayout closeLayout = (RelativeLayout) arg1;
                RelativeLayout signOutLayout = (RelativeLayout) arg2;
                RelativeLayout dropLayout = (RelativeLayout) arg3;
                int defaultExit = SettingAccountExitActivity.DEFAULT_EXIT;
                // Views are matched by identity against the three rows; a click from any other
                // view does nothing.
                if (view == closeLayout) {
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (view == signOutLayout) {
                    final Context context = activity.getBaseContext();
                    // Signs out before the splash screen starts, so the splash screen does not see
                    // the old session.
                    AuthorizeApiManager.signOut(context);
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    activity.startActivity(intent);
                    // Finishes only after the splash screen has started, and the exit slide is set
                    // right after finish.
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (view == dropLayout) {
                    Intent intent = new Intent(activity, DropReasonActivity.class);
                    activity.startActivity(intent);
                }
                return;
            }
            case 2: {
                SettingsContainer settingsContainer = (SettingsContainer) target;
                Player player = (Player) arg1;
                MemberId member = (MemberId) arg2;
                SelectionHolder selectionHolder = (SelectionHolder) arg3;
                PlayerImpl playerImpl = (PlayerImpl) player;
                // Acts only when the player reports command 29 as available. Otherwise the click
                // is ignored and the popup stays open.
                if (playerImpl.isCommandAvailable(29)) {
                    TrackSelectionParameters trackParams = playerImpl.getTrackSelectionParameters();
                    // Throws NullPointerException here if the player returned no parameters,
                    // before the builder copies them.
                    trackParams.getClass();
                    TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(trackParams);
                    MemberEntry memberEntry = new MemberEntry(member, ClockProvider.listOf(selectionHolder.index));
                    MemberId memberId = memberEntry.member;
                    // Overrides of this member's type are cleared first, so the new entry is the
                    // only one of its type.
                    builder.clearOverridesOfType(memberId.type);
                    builder.overrides.put(memberId, memberEntry);
                    MemberId memberId2 = selectionHolder.group.member;
                    builder.enableTrackType(memberId2.type);
                    // Parameters are rebuilt from the builder and handed back; the old parameters
                    // object is not changed.
                    playerImpl.setTrackSelectionParameters(new TrackSelectionParameters(builder));
                    String selected = selectionHolder.label;
                    // Only a container of kind 0 writes the chosen label into slot 1 of the
                    // subtitle array.
                    switch (settingsContainer.kind) {
                        case 0:
                            ((String[]) settingsContainer.parentView.settingsAdapter.subTexts)[1] = selected;
                            break;
                        default:
                            break;
                    }
                    settingsContainer.controlView.popupWindow.dismiss();
                }
                return;
            }
            case 3: {
                TTWebsiteActivity.b((TTWebsiteActivity) target, (rhi) arg1, (String) arg2, (uml) arg3, view);
                return;
            }
            default: {
                com.applovin.impl.z1.V((com.applovin.impl.z1) target, (com.applovin.impl.sdk.ad.b) arg1, (com.applovin.impl.sdk.k) arg2, (Activity) arg3, view);
                return;
            }
        }
    }

    private void onTypedClick(View view) {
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
                profileActivity.getOnBackPressedDispatcher().onBackPressed();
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
                    accountActivity.getOnBackPressedDispatcher().onBackPressed();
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
                developerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Hides the permission prompt and records that it was shown before checking
            // permissions.
            case 5:
                SplashActivity splashActivity = (SplashActivity) target;
                ((LinearLayout) splashActivity.binding.permissionLayout).setVisibility(8);
                SharedPreferenceManager.savePreference(splashActivity, "alredy_permissions_check", true);
                try {
                    ArrayList<String> missing = new ArrayList<>();
                    // Location counts as granted if either fine or coarse is granted; only fine is
                    // requested.
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.ACCESS_FINE_LOCATION") != 0
                            && ContextCompat.checkSelfPermission(splashActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        missing.add("android.permission.ACCESS_FINE_LOCATION");
                    }
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.READ_PHONE_STATE") != 0) {
                        missing.add("android.permission.READ_PHONE_STATE");
                    }
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.CAMERA") != 0) {
                        missing.add("android.permission.CAMERA");
                    }
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.RECORD_AUDIO") != 0) {
                        missing.add("android.permission.RECORD_AUDIO");
                    }
                    if (!missing.isEmpty()) {
                        // Request code 1009 must match the one the activity checks in its
                        // permission result.
                        ActivityCompat.requestPermissions(splashActivity, (String[]) missing.toArray(new String[0]), 1009);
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
