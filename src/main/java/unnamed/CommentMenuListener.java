/*
 * Handles a tap in a comment's option dialog by turning the chosen label into an action on the
 * host screen. The constructor captures the host activity, the labels shown in the dialog, the
 * tapped comment and its text, plus a kind byte. onClick takes the club branch for kind 0 and the
 * general comment branch for every other value. Each branch matches the tapped label against
 * localized strings. It then opens a confirmation dialog, copies the text, opens a translation web
 * view, or starts the report screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.ClipboardManager;
import android.content.Context;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.common.CommonWebViewActivity;
import emotion.onekm.ui.common.activity.PoliceActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;

import java.util.Arrays;
import java.util.Locale;

public final class CommentMenuListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. With 0, the host must be a ClubSayReadActivity and the
     * payload a ClubSayInfo. With any other value they must be a SayReadActivity and a
     * CommentInfo, because both are cast without a check.
     */
    public final byte kind;
    public final BaseBillingActivity host;
    /**
     * Must hold the dialog's labels in the dialog's order, because onClick indexes it with the
     * tapped position.
     */
    public final String[] options;
    public final Parcelable payload;
    /**
     * Comment text used by the copy and translate actions. The general branch calls length on it
     * when translating, so a null value would throw there.
     */
    public final String text;

    public CommentMenuListener(BaseBillingActivity host, String[] options, Parcelable payload, String text, byte kind) {
        this.kind = kind;
        this.host = host;
        this.options = options;
        this.payload = payload;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte b = kind;
        String str = text;
        Parcelable payload = this.payload;
        String[] strArr = options;
        BaseBillingActivity baseBillingActivity = this.host;
        switch (b) {
            case 0: {
                ClubSayReadActivity clubSayReadActivity = (ClubSayReadActivity) baseBillingActivity;
                ClubSayInfo clubSayInfo = (ClubSayInfo) payload;
                // The tapped position indexes the labels, and a position outside the array throws
                // IndexOutOfBoundsException. Labels are matched by text against getString results,
                // so a label that equals none of them makes the tap do nothing.
                String option = (String) Arrays.asList(strArr).get(which);
                if (option.equals(clubSayReadActivity.getString(R.string.say_comment_delete_title))) {
                    AlertDialogBuilder2 deleteDialog = new AlertDialogBuilder2(clubSayReadActivity);
                    deleteDialog.title = clubSayReadActivity.getString(R.string.say_comment_delete_title);
                    deleteDialog.message = clubSayReadActivity.getString(R.string.say_comment_delete_content);
                    deleteDialog.negativeText = clubSayReadActivity.getString(R.string.say_comment_delete_negativeText);
                    deleteDialog.positiveText = clubSayReadActivity.getString(R.string.say_comment_delete_positiveText);
                    deleteDialog.negativeListener = null;
                    // Deletion runs only when the user confirms. The club listener gets the
                    // comment with mode 0 here, and the ban dialog below passes mode 1 to the same
                    // listener class.
                    deleteDialog.positiveListener = new ClubCommentActionListener(clubSayReadActivity, clubSayInfo, (byte) 0);
                    deleteDialog.show();
                } else if (option.equals(clubSayReadActivity.getString(R.string.club_ban))) {
                    AlertDialogBuilder2 banDialog = new AlertDialogBuilder2(clubSayReadActivity);
                    banDialog.title = clubSayReadActivity.getString(R.string.club_ban);
                    banDialog.message = clubSayReadActivity.getString(R.string.say_comment_ban);
                    banDialog.negativeText = clubSayReadActivity.getString(R.string.say_comment_delete_negativeText);
                    banDialog.positiveText = clubSayReadActivity.getString(R.string.club_ban);
                    banDialog.negativeListener = null;
                    banDialog.positiveListener = new ClubCommentActionListener(clubSayReadActivity, clubSayInfo, (byte) 1);
                    banDialog.show();
                } else if (option.equals(clubSayReadActivity.getString(R.string.talk_popup_copy))) {
                    ClipboardManager clipboardManager = (ClipboardManager) clubSayReadActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copying happens only when the clipboard service is available; otherwise the
                    // tap does nothing and no notice appears.
                    if (clipboardManager != null) {
                        clipboardManager.setText(str);
                        String copiedText = clubSayReadActivity.getString(R.string.alert_say_copy);
                        String okText = clubSayReadActivity.getString(R.string.common_ok);
                        MessageDialog answerDialog = new MessageDialog(clubSayReadActivity);
                        answerDialog.title = null;
                        answerDialog.message = copiedText;
                        answerDialog.negativeText = null;
                        answerDialog.positiveText = okText;
                        answerDialog.onConfirm = null;
                        answerDialog.show();
                    }
                } else if (option.equals(clubSayReadActivity.getString(R.string.common_translation))) {
                    Locale locale = Locale.getDefault();
                    Intent intent = new Intent(clubSayReadActivity, CommonWebViewActivity.class);
                    intent.putExtra("class_name", "");
                    intent.putExtra("title_name", clubSayReadActivity.getString(R.string.common_translation));
                    // The target language is the default locale's language code, so a Korean
                    // default locale gives tl=ko. The source language is auto-detected, and the
                    // whole text is URL-encoded into q, with no length cap on this club path.
                    intent.putExtra("web_address", "translate.google.com/m/translate?sl=auto&tl=" + locale.getLanguage() + "&q=" + Uri.encode(str));
                    clubSayReadActivity.startActivity(intent);
                    // The slide-in transition is applied only on this club path; the general
                    // translation below starts the web view without it.
                    clubSayReadActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    // break and return both end onClick here, since nothing follows the switch.
                    break;
                }
                return;
            }
            default: {
                SayReadActivity sayReadActivity = (SayReadActivity) baseBillingActivity;
                CommentInfo commentInfo = (CommentInfo) payload;
                String option = (String) Arrays.asList(strArr).get(which);
                if (option.equals(sayReadActivity.getString(R.string.say_comment_delete_title))) {
                    AlertDialogBuilder2 deleteDialog = new AlertDialogBuilder2(sayReadActivity);
                    deleteDialog.title = sayReadActivity.getResources().getString(R.string.say_comment_delete_title);
                    deleteDialog.message = sayReadActivity.getResources().getString(R.string.say_comment_delete_content);
                    deleteDialog.negativeText = sayReadActivity.getResources().getString(R.string.say_comment_delete_negativeText);
                    deleteDialog.positiveText = sayReadActivity.getResources().getString(R.string.say_comment_delete_positiveText);
                    deleteDialog.negativeListener = null;
                    // Confirmed deletion goes to CommentActionListener with mode 0; the block
                    // dialog below gives the same comment to it with mode 1.
                    deleteDialog.positiveListener = new CommentActionListener(sayReadActivity, commentInfo, (byte) 0);
                    deleteDialog.show();
                } else if (option.equals(sayReadActivity.getString(R.string.talk_popup_copy))) {
                    ClipboardManager clipboardManager = (ClipboardManager) sayReadActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboardManager != null) {
                        clipboardManager.setText(str);
                        String copiedText = sayReadActivity.getString(R.string.alert_say_copy);
                        String okText = sayReadActivity.getString(R.string.common_ok);
                        MessageDialog answerDialog = new MessageDialog(sayReadActivity);
                        answerDialog.title = null;
                        answerDialog.message = copiedText;
                        answerDialog.negativeText = null;
                        answerDialog.positiveText = okText;
                        answerDialog.onConfirm = null;
                        answerDialog.show();
                    }
                } else if (option.equals(sayReadActivity.getString(R.string.common_translation))) {
                    // Only the first 280 characters are sent. A 300-character comment is cut to
                    // characters 0 through 279 before encoding, while shorter text passes through
                    // whole.
                    if (str.length() > 280) {
                        str = str.substring(0, 280);
                    }
                    Locale locale = Locale.getDefault();
                    Intent translateIntent = new Intent(sayReadActivity, CommonWebViewActivity.class);
                    translateIntent.putExtra("class_name", "");
                    translateIntent.putExtra("title_name", sayReadActivity.getString(R.string.common_translation));
                    translateIntent.putExtra("web_address", "translate.google.com/m/translate?sl=auto&tl=" + locale.getLanguage() + "&q=" + Uri.encode(str));
                    sayReadActivity.startActivity(translateIntent);
                } else if (option.equals(sayReadActivity.getString(R.string.block_request_ok))) {
                    AlertDialogBuilder2 blockDialog = new AlertDialogBuilder2(sayReadActivity);
                    // The block confirmation title is formatted with the commenter's user name as
                    // its argument.
                    blockDialog.title = sayReadActivity.getResources().getString(R.string.profile_blocking_alert_title, commentInfo.userName);
                    blockDialog.message = sayReadActivity.getResources().getString(R.string.profile_blocking_alert_guide);
                    blockDialog.negativeText = sayReadActivity.getResources().getString(R.string.common_cancel);
                    blockDialog.positiveText = sayReadActivity.getResources().getString(R.string.block_request_ok);
                    blockDialog.negativeListener = null;
                    blockDialog.positiveListener = new CommentActionListener(sayReadActivity, commentInfo, (byte) 1);
                    blockDialog.show();
                } else if (option.equals(sayReadActivity.getString(R.string.id_20210303022))) {
                    Intent policeIntent = new Intent(sayReadActivity, PoliceActivity.class);
                    // The report screen receives only the commenter's user id, under the user_id
                    // extra.
                    policeIntent.putExtra("user_id", commentInfo.userId);
                    sayReadActivity.startActivity(policeIntent);
                    break;
                }
                return;
            }
        }
    }
}
