/*
 * Routes a click to one of many handlers, picked by a byte set at construction. The two-argument
 * constructor sets typed, so onClick passes the click straight to onTypedClick and its switch on
 * type. The five-argument constructor leaves typed false, and onClick switches on kind, casting up
 * to three stored arguments to what that case needs. Both constructors store the same byte in kind
 * and type, so only the flag decides which switch runs. No case checks its casts, so a listener
 * built with a kind that does not match its objects throws ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.model.uml;
import com.bytedance.sdk.openadsdk.core.rhi.rhi;

import emotion.onekm.R;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;
import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel;
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel;

/**
 * ClickDispatcher's kinds and types that copy library internals (ExoPlayer's player controls and track
 * selection, the offerwall's splash and list, Pangle's and AppLovin's ad screens, a password toggle) and
 * that nothing in the app constructs. Moved unchanged out of ClickDispatcher.java, whose kept switches
 * throw IllegalArgumentException for these; the file stays out of the build (build/excluded.txt), like
 * DispatchRunnableLibraryCopies.java.
 */
public final class ClickDispatcherLibraryCopies implements android.view.View.OnClickListener {
    /**
     * Picks the branch of onClick's switch; any value other than 2 or 3 takes the default branch.
     */
    public final byte kind;
    public final Object target;
    /**
     * Null in the two-argument form; in the five-argument form their types depend on kind.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    // True for the two-argument form, whose branches are in onTypedClick.
    private final boolean typed;
    /**
     * Picks the branch of onTypedClick; values without a case, such as 1 to 5 or 15, take the
     * default branch.
     */
    public final byte type;

    /**
     * The three extra arguments stay null here, and every click goes to onTypedClick.
     */
    public ClickDispatcherLibraryCopies(Object target, byte type) {
        this.kind = type;
        this.type = type;
        this.typed = true;
        this.target = target;
        this.arg1 = null;
        this.arg2 = null;
        this.arg3 = null;
    }

    public ClickDispatcherLibraryCopies(Object target, Object arg1, Object arg2, Object arg3, byte kind) {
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
        // target and the three arguments are cast separately in each case, since their types
        // change from kind to kind.
        switch (kind) {
            case 2: {
                SettingsContainer settingsContainer = (SettingsContainer) target;
                Player player = (Player) arg1;
                MemberId member = (MemberId) arg2;
                SelectionHolder selectionHolder = (SelectionHolder) arg3;
                PlayerImpl playerImpl = (PlayerImpl) player;
                // Without this command the player's tracks stay unchanged and the popup stays
                // open.
                if (playerImpl.isCommandAvailable(29)) {
                    TrackSelectionParameters trackParams = playerImpl.getTrackSelectionParameters();
                    trackParams.getClass();
                    // The new parameters start from the player's current ones. Overrides of the
                    // member's type are cleared before the new one is put in, so the chosen index
                    // becomes the only override of that type. The selected group's type is then
                    // enabled.
                    TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(trackParams);
                    MemberEntry memberEntry = new MemberEntry(member, ClockProvider.listOf(selectionHolder.index));
                    MemberId memberId = memberEntry.member;
                    builder.clearOverridesOfType(memberId.type);
                    builder.overrides.put(memberId, memberEntry);
                    MemberId memberId2 = selectionHolder.group.member;
                    builder.enableTrackType(memberId2.type);
                    playerImpl.setTrackSelectionParameters(new TrackSelectionParameters(builder));
                    String selected = selectionHolder.label;
                    // Only container kind 0 writes the chosen label into the second sub-text of
                    // the settings list; every kind still closes the popup below.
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
                // The click and all three arguments go to the website screen's own static handler.
                TTWebsiteActivity.b((TTWebsiteActivity) target, (rhi) arg1, (String) arg2, (uml) arg3, view);
                return;
            }
            default: {
                // Every kind other than 2 and 3 ends here, so these arguments must fit this ad
                // screen's handler.
                com.applovin.impl.z1.V((com.applovin.impl.z1) target, (com.applovin.impl.sdk.ad.b) arg1, (com.applovin.impl.sdk.k) arg2, (Activity) arg3, view);
                return;
            }
        }
    }

    private void onTypedClick(View view) {
        switch (type) {
            case 0:
                StickyPositionDecoration stickyPositionDecoration = (StickyPositionDecoration) target;
                TextView passwordField = stickyPositionDecoration.passwordField;
                // With no password field the click does nothing.
                if (passwordField != null) {
                    // The cursor position is kept so it can be put back after the toggle.
                    // getSelectionEnd gives -1 when there is no selection, and that is why the
                    // restore below checks for a non-negative value.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView currentField = stickyPositionDecoration.passwordField;
                    // Hidden means the field masks its text right now; the toggle then shows plain
                    // text, and otherwise it masks the text again.
                    boolean hidden = currentField != null && (currentField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView toggledField = stickyPositionDecoration.passwordField;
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
            case 6:
                PlayerSettingsDialog playerSettingsDialog = (PlayerSettingsDialog) target;
                String pauseDescription = playerSettingsDialog.pauseDescription;
                Drawable pauseIcon = playerSettingsDialog.pauseIcon;
                String playDescription = playerSettingsDialog.playDescription;
                Drawable playIcon = playerSettingsDialog.playIcon;
                // Without controls the click changes neither the state nor the icons.
                if (playerSettingsDialog.controls != null) {
                    // The state flips first, and both buttons are then set from the new state. The
                    // same icon and description go to both, for example the play icon and play
                    // description once playing becomes true.
                    boolean playing = !playerSettingsDialog.isPlaying;
                    playerSettingsDialog.isPlaying = playing;
                    ImageView playButton = playerSettingsDialog.playButton;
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
            case 7:
                PlayerSettingsDialog audioDialog = ((SettingsContainer) target).dialog;
                MediaPlayerHandle audioPlayer = audioDialog.player;
                // 29: command that allows changing the track selection
                if (audioPlayer != null && ((MediaPlayerEngine) audioPlayer).supportsCommand(29)) {
                    // The audio path works like the track path in onClick, but it only clears the
                    // overrides of type 1 and enables type 1, with no override added. The second
                    // sub-text then shows the auto label.
                    TrackOptions audioOptions = ((MediaPlayerEngine) audioDialog.player).getTrackOptions();
                    MediaPlayerHandle currentAudioPlayer = audioDialog.player;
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
            case 8:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) target;
                int adapterPosition = settingsViewHolder.getAdapterPosition();
                PlayerSettingsDialog settingsDialog = settingsViewHolder.dialog;
                View anchorView = settingsDialog.anchorView;
                // Position 0 opens the track item list, position 1 opens the settings container,
                // and any other position only closes the sheet.
                if (adapterPosition != 0) {
                    if (adapterPosition != 1) {
                        settingsDialog.bottomSheet.dismiss();
                        return;
                    } else {
                        SettingsContainer container = settingsDialog.settingsContainer;
                        // Calling getClass on a null anchor throws NullPointerException here,
                        // before selectItem runs.
                        anchorView.getClass();
                        settingsDialog.selectItem(container, anchorView);
                        return;
                    }
                }
                OptionListAdapter trackItem = settingsDialog.trackItem;
                anchorView.getClass();
                settingsDialog.selectItem(trackItem, anchorView);
                return;
            case 9:
                PlayerSettingsDialog textDialog = ((SettingsContainer) target).dialog;
                MediaPlayerHandle textPlayer = textDialog.player;
                if (textPlayer != null && ((MediaPlayerEngine) textPlayer).supportsCommand(29)) {
                    TrackOptions textOptions = ((MediaPlayerEngine) textDialog.player).getTrackOptions();
                    MediaPlayerHandle currentTextPlayer = textDialog.player;
                    textOptions.getClass();
                    TrackOptionsBuilder textBuilder = new TrackOptionsBuilder(textOptions);
                    // Like the audio case, but for type 3: ignoredTextFlags is set in place of
                    // enabling the type, and no sub-text label is written.
                    textBuilder.clearTypeOverrides(3);
                    textBuilder.ignoredTextFlags = -3;
                    TrackOptions updatedTextOptions = new TrackOptions(textBuilder);
                    ((MediaPlayerEngine) currentTextPlayer).setTrackOptions(updatedTextOptions);
                    textDialog.bottomSheet.dismiss();
                }
                return;
            case 10:
                ControlsLayoutManager controlsManager = (ControlsLayoutManager) target;
                // The hide timer restarts on every click, even when the view is neither of the two
                // overflow buttons.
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
            case 16:
                com.bytedance.sdk.openadsdk.common.mq.a((com.bytedance.sdk.openadsdk.common.mq) target, view);
                return;
            case 17:
                com.applovin.impl.o1.a((com.applovin.impl.o1) target, view);
                return;
            default:
                // Every type without its own case, not only this ad screen's, reaches this cast
                // and call.
                com.applovin.impl.w1.k((com.applovin.impl.w1) target, view);
                return;
        }
    }
}
