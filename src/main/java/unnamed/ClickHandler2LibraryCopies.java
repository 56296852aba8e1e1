/*
 * Routes a view click by the kind byte to one of several targets, casting the target to the type
 * that kind expects. Kind 2 matches the clicked view against a dialog's three buttons, sends a
 * copy of that button's stored message, then posts message 1 with the dialog to the controller's
 * handler. Kind 4 cancels a showing, cancelable dialog on an outside touch, reading the theme's
 * windowCloseOnTouchOutside flag once and caching it. Kind 22 collapses the toolbar's expanded
 * action view, and every kind not listed is relayed to the target's delegate.
 */
package unnamed;

import com.velmeren.VelmeRen;
import emotion.onekm.utils.ui.CommonUiControl;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import com.google.ads.mediation.pangle.renderer.PangleNativeAd;
import emotion.onekm.R;
import emotion.onekm.model.alarm.AlarmInfo;
import emotion.onekm.model.club.ClubCategoryInfo;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.club.activity.CategoryDialogAct;
import emotion.onekm.ui.club.activity.ClubCommonListActivity;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubEventListActivity;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;
import emotion.onekm.ui.club.activity.ClubPoliceActivity;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;
import emotion.onekm.ui.club.activity.ClubSayLikeListActivity;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.club.activity.ClubSayWriteActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.TwitterDialog;
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity;
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.reward.InvitationActivity;
import emotion.onekm.ui.say.activity.SayLikeListActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.say.activity.SayWriteActivity;
import emotion.onekm.ui.say.activity.UserSayListActivity;
import emotion.onekm.ui.say.activity.UserSayListEditActivity;
import emotion.onekm.ui.setting.activity.SettingAlarmActivity;
import emotion.onekm.ui.setting.activity.SettingBanListActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.ui.setting.activity.SettingSearchListActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.utils.AlarmCenterActivity;
import emotion.onekm.utils.ui.SlidingTabLayout;
import java.util.ArrayList;
import java.util.Objects;

/**
 * ClickHandler2's kinds that copy library internals and that nothing in the app constructs: a
 * click callback (0), AppCompat's alert dialog buttons (2), a dialog's cancel on outside touch
 * (4), Pangle's privacy link (15), the toolbar's collapse button (22), a view toggler (26, with its
 * constructor) and the click relay of the default. Moved unchanged out of ClickHandler2.java,
 * whose switch throws IllegalArgumentException for them; the file stays out of the build
 * (build/excluded.txt).
 */
public final class ClickHandler2LibraryCopies implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    /**
     * The kind picks the branch in onClick, and the target must have the type that branch casts
     * to, or the click throws ClassCastException.
     */
    public ClickHandler2LibraryCopies(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 26; requireNonNull makes a null toggler fail here, at construction, not at the
     * first click.
     */
    public ClickHandler2LibraryCopies(ViewToggler toggler) {
        this.kind = (byte) 26;
        Objects.requireNonNull(toggler);
        this.target = toggler;
    }

    @Override
    public final void onClick(View view) {
        // Both stay null unless a branch fills them: errorCode only when kind 22 finds a
        // presenter, obtain only when kind 2 matches a button whose message is set.
        ErrorCode errorCode = null;
        Message obtain = null;
        switch (this.kind) {
            case 0:
                ((ClickCallback) this.target).onClicked();
                return;
            case 2:
                DialogController dialogController = (DialogController) this.target;
                if (view == dialogController.positiveButton) {
                    Message message = dialogController.positiveMessage;
                    if (message != null) {
                        // Message.obtain(message) sends a copy, so the stored message stays on the
                        // controller for later clicks.
                        obtain = Message.obtain(message);
                    }
                } else if (view == dialogController.negativeButton) {
                    Message message2 = dialogController.negativeMessage;
                    if (message2 != null) {
                        obtain = Message.obtain(message2);
                    }
                } else if (view == dialogController.neutralButton) {
                    Message message3 = dialogController.neutralMessage;
                    if (message3 != null) {
                        obtain = Message.obtain(message3);
                    }
                }
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // Sent on every kind 2 click, even when the view matched no button or the button
                // had no message, and after that button's own message.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            case 4:
                BaseDialog baseDialog = (BaseDialog) this.target;
                // A dialog that is not cancelable or not showing ignores the click.
                if (baseDialog.cancelable && baseDialog.isShowing()) {
                    // The flag is read from the theme only on the first such click; the set flag
                    // keeps later clicks from reading it again.
                    if (!baseDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = baseDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // Defaults to true when the theme does not set the attribute, so the
                        // dialog then cancels.
                        baseDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // The TypedArray goes back to the system once its one value is read.
                        obtainStyledAttributes.recycle();
                        baseDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (baseDialog.canceledOnTouchOutside) {
                        baseDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ((PangleNativeAd) this.target).f.showPrivacyActivity();
                return;
            case 22:
                // With no presenter in M, errorCode stays null and the click does nothing.
                ToolbarMenuPresenter toolbarMenuPresenter = ((Toolbar) this.target).M;
                if (toolbarMenuPresenter != null) {
                    errorCode = toolbarMenuPresenter.expandedItem;
                }
                // Only an expanded item is collapsed; with none, the click is ignored.
                if (errorCode != null) {
                    errorCode.collapseActionView();
                    return;
                }
                return;
            case 26:
                ((ViewToggler) this.target).toggle(true);
                return;
            default:
                ((ClickRelay) this.target).delegate.handle();
                return;
        }
    }
}
