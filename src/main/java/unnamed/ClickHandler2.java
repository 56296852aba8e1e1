/*
 * Handles clicks for many screens through one View.OnClickListener, where the byte kind picks a
 * branch and target is the screen object that branch acts on. Many branches either close their
 * screen with a slide-out-right animation or build an Intent from the clicked view's tag and start
 * another screen. Other branches toggle a chat room's alarm, clear a login form's focus, check a
 * bid, move to a tab or edit a selection list. Kinds 7 and 8 create further callbacks that hold
 * this handler, and kind 13 attaches one that does.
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
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.pangle.renderer.PangleNativeAd;

import emotion.onekm.R;
import emotion.onekm.ui.chat.ChatDetailMenuDialog;
import emotion.onekm.utils.DialogManager;
import emotion.onekm.define.MoveTabObject;
import emotion.onekm.model.alarm.AlarmInfo;
import emotion.onekm.model.club.ClubCategoryInfo;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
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
 * One listener class serves many screens. kind selects the branch in onClick, and target is cast
 * to the type that branch expects, so a mismatched pair fails with ClassCastException on click.
 * The kinds that copy library internals and that nothing in the app constructs (0, 2: AppCompat's
 * alert buttons, 4: a dialog's outside touch, 15: Pangle's privacy link, 22: the toolbar's collapse
 * button, 26 and the default) are kept in ClickHandler2LibraryCopies.java, out of the build; their
 * cases throw IllegalArgumentException.
 */
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Set once at construction, so a given instance always runs the same branch for every click.
     */
    public final byte kind;
    public final Object target;

    public ClickHandler2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        // i starts at 0 for the tab scan in kind 21.
        int i = 0;
        switch (this.kind) {
            case 0:
                throw new IllegalArgumentException("ClickHandler2 kind " + kind + " is a library copy kept in ClickHandler2LibraryCopies.java, out of the build");
            case 1:
                AlarmCenterActivity alarmCenterActivity = (AlarmCenterActivity) this.target;
                // The clicked row's tag carries the alarm, so an untagged view does nothing.
                AlarmInfo alarmInfo = (AlarmInfo) view.getTag();
                if (alarmInfo != null) {
                    String str = alarmInfo.code;
                    Intent intent;
                    // The alarm code picks the destination. Codes that open a screen leave the
                    // switch with intent set, VISITOR_COUNT and SAY_FAV_WRITE post a tab move and
                    // close the alarm center instead, and an unknown code returns without
                    // confirming the alarm.
                    switch (str) {
                        case "CLUB_DELEGATE":
                        case "CLUB_DELEGATE_ALERT":
                        case "CLUB_MAKE":
                        case "CLUB_MANAGER":
                        case "CLUB_SAY":
                            intent = new Intent(alarmCenterActivity, ClubDetailActivity.class);
                            // Empty-string concatenation passes the target id as a string extra,
                            // while CLUB_NOTICE below passes it boxed as a Long.
                            intent.putExtra("club_id", "" + alarmInfo.targetId);
                            break;
                        case "VISITOR_COUNT":
                            MoveTabObject visitorEvent = new MoveTabObject();
                            // Main tab 0 with sub tab "Visitor" is posted with code 10010, the
                            // same code the SAY_FAV_WRITE branch uses.
                            visitorEvent.mainTab = 0;
                            visitorEvent.subTab = "Visitor";
                            ErrorReporter2.reportError(10010, visitorEvent);
                            // Only an alarm still marked "N" is confirmed, and this happens before
                            // the screen closes.
                            if (alarmInfo.confirm.equals("N")) {
                                alarmCenterActivity.confirmAlarm(String.valueOf(alarmInfo.id));
                            }
                            // The alarm center closes with RESULT_OK and slides out to the right
                            // rather than opening another screen.
                            alarmCenterActivity.setResult(Activity.RESULT_OK);
                            alarmCenterActivity.finish();
                            alarmCenterActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                            return;
                        case "CLUB_SAY_COMMENT_COMMENT":
                        case "CLUB_SAY_COMMENT":
                        case "CLUB_SAY_LIKE":
                            intent = new Intent(alarmCenterActivity, ClubSayReadActivity.class);
                            intent.putExtra("club_say_id", "" + alarmInfo.targetId);
                            break;
                        case "CLUB_JOIN":
                        case "CLUB_REJECT":
                        case "CLUB_COMMENT_COMMENT":
                        case "CLUB_KICKOUT":
                        case "CLUB_COMMENT":
                            intent = new Intent(alarmCenterActivity, ClubDetailActivity.class);
                            intent.putExtra("club_id", "" + alarmInfo.targetId);
                            break;
                        case "CLUB_NOTICE":
                            intent = new Intent(alarmCenterActivity, ChatVelmeRenDetailActivity.class);
                            // This destination reads the id under "ClubID" as a Long, unlike the
                            // string "club_id" extras of the other club branches.
                            intent.putExtra("ClubID", Long.valueOf(alarmInfo.targetId));
                            break;
                        case "SAY_LIKE":
                        case "SAY_COMMENT_COMMENT":
                        case "SAY_COMMENT":
                            intent = new Intent(alarmCenterActivity, SayReadActivity.class);
                            intent.putExtra("say_id", "" + alarmInfo.targetId);
                            break;
                        case "CLUB_APPLY":
                            intent = new Intent(alarmCenterActivity, ClubCommonListActivity.class);
                            // The apply list is opened with list type "C" in addition to the club
                            // id.
                            intent.putExtra("list_type", "C");
                            intent.putExtra("club_id", "" + alarmInfo.targetId);
                            break;
                        case "CLUB_LEAVE":
                            intent = new Intent(alarmCenterActivity, UserProfileActivity.class);
                            intent.putExtra("userID", "" + alarmInfo.targetId);
                            break;
                        case "PROFILE_FAVOR":
                            intent = new Intent(alarmCenterActivity, ProfileFavoriteListActivity.class);
                            break;
                        case "PROFILE_LIKE":
                            intent = new Intent(alarmCenterActivity, ProfileLikeListActivity.class);
                            break;
                        case "SAY_FAV_WRITE":
                            MoveTabObject favoriteEvent = new MoveTabObject();
                            // Only the main tab is set here, so the sub tab keeps its default
                            // value.
                            favoriteEvent.mainTab = 2;
                            ErrorReporter2.reportError(10010, favoriteEvent);
                            if (alarmInfo.confirm.equals("N")) {
                                alarmCenterActivity.confirmAlarm(String.valueOf(alarmInfo.id));
                            }
                            alarmCenterActivity.setResult(Activity.RESULT_OK);
                            alarmCenterActivity.finish();
                            alarmCenterActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                            return;
                        default:
                            return;
                    }
                    // Confirmation runs before navigation and only for alarms still marked "N", so
                    // reopening an already confirmed alarm sends no second confirmation.
                    if (alarmInfo.confirm.equals("N")) {
                        alarmCenterActivity.confirmAlarm(String.valueOf(alarmInfo.id));
                    }
                    // The screen is started from currentActivity, and the alarm center stays open
                    // behind it.
                    alarmCenterActivity.currentActivity.startActivity(intent);
                    return;
                }
                return;
            case 2:
                throw new IllegalArgumentException("ClickHandler2 kind " + kind + " is a library copy kept in ClickHandler2LibraryCopies.java, out of the build");
            case 3:
                AuthorizeActivity authorizeActivity = (AuthorizeActivity) this.target;
                // Hides the keyboard, then clears focus from both the id field and the password
                // field so neither keeps the cursor.
                CommonUiControl.hideKeyboard(authorizeActivity);
                authorizeActivity.binding.idEditText.clearFocus();
                authorizeActivity.binding.passwordEditText.clearFocus();
                return;
            case 4:
                throw new IllegalArgumentException("ClickHandler2 kind " + kind + " is a library copy kept in ClickHandler2LibraryCopies.java, out of the build");
            case 5:
                // The tapped row's tag holds the category. The result carries its id minus one and
                // its name, so a category with id 3 returns category_id 2. The picker then closes
                // with RESULT_OK.
                ClubCategoryInfo clubCategoryInfo = (ClubCategoryInfo) view.getTag();
                int categoryId = clubCategoryInfo.id;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("category_id", clubCategoryInfo.id - 1);
                resultIntent.putExtra("category_name", clubCategoryInfo.name);
                CategoryDialogAct categoryDialogAct = (CategoryDialogAct) this.target;
                categoryDialogAct.setResult(Activity.RESULT_OK, resultIntent);
                categoryDialogAct.finish();
                return;
            case 6:
                // Toggles the alarm of the chat room shown by the menu dialog, requesting the
                // opposite of mIsAlarm. A non-club room hides the go-to-club row and updates by
                // the other user's id. A club room shows that row and updates by the club id as a
                // string, and without club info it returns before touching the icons.
                ChatDetailMenuDialog alarmToggle = (ChatDetailMenuDialog) this.target;
                ClubInfo clubInfo = alarmToggle.mClubInfo;
                emotion.onekm.model.chat.ChatRefreshListener alarmCallback = alarmToggle.mSendBirdInfo;
                if (!alarmToggle.mIsClub) {
                    alarmToggle.ll_goto_club.setVisibility(View.GONE);
                    AppUtil.updateTalkRoomAlarm(alarmToggle.mUserInfo.userId, null, !alarmToggle.mIsAlarm, alarmCallback);
                } else {
                    alarmToggle.ll_goto_club.setVisibility(View.VISIBLE);
                    if (clubInfo != null) {
                        StringBuilder sb = new StringBuilder();
                        AppUtil.updateTalkRoomAlarm(null, ResourceUtils.appendToString(clubInfo.id, "", sb), !alarmToggle.mIsAlarm, alarmCallback);
                    } else {
                        return;
                    }
                }
                // The two icons are chosen from mIsAlarm as read at this point, one image pair for
                // true and another for false.
                boolean muted = alarmToggle.mIsAlarm;
                ImageView imageView = alarmToggle.iv_alarm;
                if (muted) {
                    imageView.setImageResource(2131231592);
                    alarmToggle.iv_alarm_state.setImageResource(2131231143);
                    return;
                }
                imageView.setImageResource(2131231593);
                alarmToggle.iv_alarm_state.setImageResource(2131231142);
                return;
            case 7:
                ChatFilterDialog chatFilterDialog = (ChatFilterDialog) this.target;
                // Shows the loading dialog, then asks for every chat room to be marked read. The
                // outcome goes to a ProgressAnimator of kind 6 that holds the dialog and a
                // ClickResultCallback of kind 8 wrapping this handler.
                chatFilterDialog.loadingDialog.show();
                ClickResultCallback resultCallback = new ClickResultCallback(this, (byte) 8);
                VelmeRen.markAsReadChatRoomAll(new ProgressAnimator(chatFilterDialog, resultCallback, (byte) 6));
                return;
            case 8:
                ClubDetailActivity clubDetailActivity = (ClubDetailActivity) this.target;
                // A logged-out user gets the login dialog whatever was tapped. Otherwise the
                // clicked view's id picks the action, and each branch reads a differently typed
                // tag.
                if (!AppPrefs.loadLoginInfo(clubDetailActivity.getBaseContext()).isLogin) {
                    CommonUiControl.showLoginDialog(clubDetailActivity.currentActivity);
                } else {
                    int id = view.getId();
                    if (id == R.id.ll_say_con) {
                        ClubSayCardInfo clubSayCardInfo = (ClubSayCardInfo) view.getTag();
                        Intent sayIntent = new Intent(clubDetailActivity, ClubSayReadActivity.class);
                        sayIntent.putExtra("club_say_id", clubSayCardInfo.id + "");
                        StringBuilder sb2 = new StringBuilder();
                        sayIntent.putExtra("club_id", ResourceUtils.appendToString(clubDetailActivity.clubId, "", sb2));
                        sayIntent.putExtra("member_type", clubDetailActivity.clubInfo.memberType);
                        // Request code 3 is shared with the comment branch below, and the write
                        // branch uses 2.
                        clubDetailActivity.startActivityForResult(sayIntent, 3);
                        clubDetailActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    } else if (id == R.id.rl_say_write) {
                        Intent writeIntent = new Intent(clubDetailActivity, ClubSayWriteActivity.class);
                        StringBuilder sb3 = new StringBuilder();
                        // The club id is turned into a string through ResourceUtils before it is
                        // passed to the writer.
                        writeIntent.putExtra("club_id", ResourceUtils.appendToString(clubDetailActivity.clubId, "", sb3));
                        clubDetailActivity.startActivityForResult(writeIntent, 2);
                        clubDetailActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    } else if (id == R.id.ll_comment_con) {
                        ClubSayCardInfo clubSayCardInfo2 = (ClubSayCardInfo) view.getTag();
                        Intent commentIntent = new Intent(clubDetailActivity, ClubSayReadActivity.class);
                        commentIntent.putExtra("club_say_id", clubSayCardInfo2.id + "");
                        StringBuilder sb4 = new StringBuilder();
                        commentIntent.putExtra("club_id", ResourceUtils.appendToString(clubDetailActivity.clubId, "", sb4));
                        commentIntent.putExtra("member_type", clubDetailActivity.clubInfo.memberType);
                        // Same as tapping the post body, plus a keyboard extra set to true.
                        commentIntent.putExtra("keyboard", true);
                        clubDetailActivity.startActivityForResult(commentIntent, 3);
                        clubDetailActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    } else if (id == R.id.ll_menu) {
                        ClubSayInfo clubSayInfo = (ClubSayInfo) view.getTag();
                        StringBuilder sb5 = new StringBuilder();
                        String writerId = ResourceUtils.appendToString(clubSayInfo.userInfo.id, "", sb5);
                        // The post writer's id, as a string, is compared with the logged-in user's
                        // id. The writer gets a two-item list for editing or deleting the post,
                        // and anyone else gets the delete dialog for the card id.
                        if (writerId.equals(AppPrefs.loadLoginInfo(clubDetailActivity).userId)) {
                            DialogUtil.showListDialog(clubDetailActivity, null, new String[]{"Say 수정", "Say 삭제"}, new DialogActionListener(this, clubSayInfo, (byte) 1));
                        } else {
                            clubDetailActivity.showDeleteDialog(clubSayInfo.cardInfo.id);
                        }
                    }
                }
                return;
            case 9:
                // Closes the screen, and the stop and exit-right animations make it slide out to
                // the right. Kinds 11, 12, 16, 18 and 20 do the same for their own screens.
                ClubEventListActivity clubEventListActivity = (ClubEventListActivity) this.target;
                clubEventListActivity.finish();
                clubEventListActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            case 10:
                try {
                    // Compares the tapped tab's tag with the tag of the page the pager shows now.
                    // An empty tag or another tab does nothing, and a tap on the current tab posts
                    // event 10032. Any exception, such as a non-String tag or a page index outside
                    // TAGS, is printed and then ignored.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    if (relativeLayout != null) {
                        String tabTag = (String) relativeLayout.getTag();
                        if (tabTag.length() != 0 && tabTag.equals(EmailVerifier.TAGS[((ClubInviteSelectActivity) this.target).viewPager.getCurrentItem()])) {
                            ErrorReporter2.report(10032);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                ClubPushSettingActivity clubPushSettingActivity = (ClubPushSettingActivity) this.target;
                clubPushSettingActivity.finish();
                clubPushSettingActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            case 12:
                ClubSayLikeListActivity clubSayLikeListActivity = (ClubSayLikeListActivity) this.target;
                clubSayLikeListActivity.finish();
                clubSayLikeListActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            case 13:
                ClubSayReadActivity clubSayReadActivity = (ClubSayReadActivity) this.target;
                // The clicked view's id picks the like-user list, the like toggle or the report
                // screen. Any other view starts a reply to the comment in its tag.
                int viewId = view.getId();
                if (viewId == R.id.rl_btn_like_user) {
                    clubSayReadActivity.selectedSay = (ClubSayInfo) view.getTag();
                    Intent likeListIntent = new Intent(clubSayReadActivity, ClubSayLikeListActivity.class);
                    likeListIntent.putExtra("say_id", "" + clubSayReadActivity.selectedSay.cardInfo.id);
                    clubSayReadActivity.startActivity(likeListIntent);
                    clubSayReadActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else if (viewId == R.id.btn_like) {
                    // The action sent is "unlike" when the card is already liked and "like"
                    // otherwise. likeChanged and result 1 are set at once, before the request's
                    // callback runs.
                    clubSayReadActivity.selectedSay = (ClubSayInfo) view.getTag();
                    clubSayReadActivity.likeChanged = true;
                    String likeAction = "like";
                    if (clubSayReadActivity.selectedSay.cardInfo.isLiked) {
                        likeAction = "unlike";
                    }
                    AppUtil.likeClubSay(clubSayReadActivity.selectedSay.cardInfo.id + "", likeAction, AppPrefs.loadLoginInfo(clubSayReadActivity).userId, new CallbackDispatcher2(clubSayReadActivity, (byte) 11));
                    clubSayReadActivity.setResult(1);
                } else if (viewId == R.id.iv_clubsay_police) {
                    Intent policeIntent = new Intent(clubSayReadActivity, ClubPoliceActivity.class);
                    // The report screen gets the club id and the name of this screen as its
                    // parent.
                    policeIntent.putExtra("club_id", "" + clubSayReadActivity.clubId);
                    policeIntent.putExtra("parent_activity", "ClubSayReadActivity");
                    clubSayReadActivity.startActivity(policeIntent);
                    clubSayReadActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else {
                    // The typed text is taken out, the field is emptied and then rebuilt as the
                    // reply target's name in a colored span, a space, and the old text. For
                    // example, "hi" typed while replying to a user named N becomes "N hi" with N
                    // colored.
                    String commentText = clubSayReadActivity.extractCommentText();
                    ((EditText) clubSayReadActivity.binding.etInput).setText("");
                    ClubSayInfo clubSayInfo2 = (ClubSayInfo) view.getTag();
                    // replyTarget is replaced even when the tag is null, which clears any earlier
                    // reply target.
                    clubSayReadActivity.replyTarget = clubSayInfo2;
                    // A missing target, user or name only restores the typed text, and no key
                    // listener is attached on that path.
                    if (clubSayInfo2 == null || clubSayInfo2.userInfo == null || TextUtils.isEmpty(clubSayInfo2.userInfo.name)) {
                        ((EditText) clubSayReadActivity.binding.etInput).append(commentText);
                        return;
                    }
                    SpannableString spannableString = new SpannableString(clubSayReadActivity.replyTarget.userInfo.name);
                    spannableString.setSpan(new ForegroundColorSpan(-13879898), 0, spannableString.length(), 33);
                    ((EditText) clubSayReadActivity.binding.etInput).append(spannableString);
                    ((EditText) clubSayReadActivity.binding.etInput).append(" ");
                    ((EditText) clubSayReadActivity.binding.etInput).append(commentText);
                    ((EditText) clubSayReadActivity.binding.etInput).setOnKeyListener(new MentionKeyListener(this, (byte) 0));
                }
                return;
            case 14:
                ItemClubTodayActivity itemClubTodayActivity = (ItemClubTodayActivity) this.target;
                // Without bidding info the click is ignored.
                if (itemClubTodayActivity.biddingInfo != null) {
                    CommonUiControl.hideKeyboard(itemClubTodayActivity);
                    String obj = itemClubTodayActivity.nowPriceEditText.getText().toString();
                    // Blank text counts as 0. A price of 0 or below shows a notice with a title, a
                    // message and only a close button, and no bid is placed.
                    if (Integer.parseInt(obj.trim().equals("") ? "0" : obj) <= 0) {
                        String string = itemClubTodayActivity.getString(R.string.app_name);
                        String string2 = itemClubTodayActivity.getString(R.string.club_today_bidding_empty);
                        String string3 = itemClubTodayActivity.getString(R.string.common_close);
                        MessageDialog messageDialog = new MessageDialog(itemClubTodayActivity);
                        messageDialog.title = string;
                        messageDialog.message = string2;
                        messageDialog.positiveText = null;
                        messageDialog.negativeText = string3;
                        messageDialog.onConfirm = null;
                        messageDialog.show();
                        return;
                    } else {
                        // biddingCount 1 asks for confirmation in a last-bid dialog. Counts 2 and
                        // 3 run a visibility update on the UI thread, call the listener's onOk
                        // directly and reload the bidding info. Any other count does nothing.
                        int biddingCount = itemClubTodayActivity.biddingInfo.biddingCount;
                        if (biddingCount != 1) {
                            if (biddingCount == 2 || biddingCount == 3) {
                                itemClubTodayActivity.runOnUiThread(new ClubTodayVisibilityAction(itemClubTodayActivity, (byte) 0));
                                itemClubTodayActivity.lastBiddingListener.onOk();
                                itemClubTodayActivity.loadBiddingInfo();
                                return;
                            }
                            return;
                        }
                        DialogInfo dialogInfo = new DialogInfo();
                        dialogInfo.message = itemClubTodayActivity.getString(R.string.club_today_last_bidding_message);
                        DialogInfo.ButtonInfo buttonInfo = new DialogInfo.ButtonInfo();
                        buttonInfo.text = itemClubTodayActivity.getString(R.string.common_cancel);
                        buttonInfo.method = DialogInfo.BUTTON_METHOD.CANCEL;
                        DialogInfo.ButtonInfo buttonInfo2 = new DialogInfo.ButtonInfo();
                        buttonInfo2.text = itemClubTodayActivity.getString(R.string.common_yes);
                        buttonInfo2.method = DialogInfo.BUTTON_METHOD.LASTBIDDING;
                        // Yes is added before Cancel, so the dialog's button list holds yes first,
                        // and its LASTBIDDING method is reported to lastBiddingListener.
                        dialogInfo.buttons.add(buttonInfo2);
                        dialogInfo.buttons.add(buttonInfo);
                        dialogInfo.setOnDialogButtonListener(itemClubTodayActivity.lastBiddingListener);
                        itemClubTodayActivity.showDialog(dialogInfo);
                        return;
                    }
                } else {
                    return;
                }
            case 15:
                throw new IllegalArgumentException("ClickHandler2 kind " + kind + " is a library copy kept in ClickHandler2LibraryCopies.java, out of the build");
            case 16:
                SayLikeListActivity sayLikeListActivity = (SayLikeListActivity) this.target;
                sayLikeListActivity.finish();
                sayLikeListActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            case 17:
                ((SettingAlarmActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 18:
                SettingBanListActivity settingBanListActivity = (SettingBanListActivity) this.target;
                settingBanListActivity.finish();
                settingBanListActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            case 19:
                SettingMainListActivity settingMainListActivity = (SettingMainListActivity) this.target;
                // Opens the invitation screen and leaves the settings list open.
                settingMainListActivity.startActivity(new Intent(settingMainListActivity, InvitationActivity.class));
                return;
            case 20:
                SettingSearchListActivity settingSearchListActivity = (SettingSearchListActivity) this.target;
                settingSearchListActivity.finish();
                settingSearchListActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            case 21:
                SlidingTabLayout slidingTabLayout = (SlidingTabLayout) this.target;
                while (true) {
                    // Scans the tab strip's children for the clicked view. On a match the optional
                    // tapClickListener runs first and then the pager moves to that index, and a
                    // view not in the strip does nothing. For example, a click on the third child
                    // notifies the listener and selects page 2.
                    if (i >= slidingTabLayout.tabStrip.getChildCount()) {
                        return;
                    }
                    if (view != slidingTabLayout.tabStrip.getChildAt(i)) {
                        i++;
                    } else {
                        View.OnClickListener onClickListener = slidingTabLayout.tapClickListener;
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                        slidingTabLayout.viewPager.setCurrentItem(i);
                        return;
                    }
                }
            case 22:
                throw new IllegalArgumentException("ClickHandler2 kind " + kind + " is a library copy kept in ClickHandler2LibraryCopies.java, out of the build");
            case 23:
                ((TwitterDialog) this.target).finish();
                return;
            case 24:
                UserSayListActivity userSayListActivity = (UserSayListActivity) this.target;
                int writeState = ChatRoomHelper.getState(userSayListActivity.getBaseContext());
                // Write state 0 opens the editor with request code 3, and 2 (a starter's profile)
                // shows the upgrade dialog. Any other value does nothing.
                if (writeState == 0) {
                    userSayListActivity.startActivityForResult(new Intent(userSayListActivity, SayWriteActivity.class), 3);
                    return;
                } else if (writeState == 2) {
                    DialogManager.showDialog_upgrade(userSayListActivity).show();
                    return;
                } else {
                    return;
                }
            case 25:
                UserSayListEditActivity userSayListEditActivity = (UserSayListEditActivity) this.target;
                ArrayList<String> arrayList = userSayListEditActivity.items;
                // The tag holds an item id, and each tap toggles that id in the screen's shared
                // items list, so a second tap on the same row removes it. A null or empty id is
                // ignored. After a toggle the adapter redraws and the counts are recomputed.
                String itemId = (String) view.getTag();
                if (itemId != null && itemId.length() != 0) {
                    if (arrayList.contains(itemId)) {
                        arrayList.remove(itemId);
                    } else {
                        arrayList.add(itemId);
                    }
                    userSayListEditActivity.adapter.notifyDataSetChanged();
                    userSayListEditActivity.updateCounts();
                    return;
                }
                return;
            case 26:
                throw new IllegalArgumentException("ClickHandler2 kind " + kind + " is a library copy kept in ClickHandler2LibraryCopies.java, out of the build");
            default:
                throw new IllegalArgumentException("ClickHandler2 kind " + kind + " is a library copy kept in ClickHandler2LibraryCopies.java, out of the build");
        }
    }
}
