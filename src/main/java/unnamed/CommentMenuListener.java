package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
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
    public final byte kind;
    public final BaseBillingActivity host;
    public final String[] options;
    public final Parcelable payload;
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
                String str2 = (String) Arrays.asList(strArr).get(which);
                if (str2.equals(clubSayReadActivity.getString(R.string.say_comment_delete_title))) {
                    AlertDialogBuilder2 materialAlertDialogBuilder = new AlertDialogBuilder2(clubSayReadActivity);
                    materialAlertDialogBuilder.title = clubSayReadActivity.getString(R.string.say_comment_delete_title);
                    materialAlertDialogBuilder.message = clubSayReadActivity.getString(R.string.say_comment_delete_content);
                    materialAlertDialogBuilder.negativeText = clubSayReadActivity.getString(R.string.say_comment_delete_negativeText);
                    materialAlertDialogBuilder.positiveText = clubSayReadActivity.getString(R.string.say_comment_delete_positiveText);
                    materialAlertDialogBuilder.negativeListener = null;
                    materialAlertDialogBuilder.positiveListener = new ClubCommentActionListener(clubSayReadActivity, clubSayInfo, (byte) 0);
                    materialAlertDialogBuilder.show();
                } else if (str2.equals(clubSayReadActivity.getString(R.string.club_ban))) {
                    AlertDialogBuilder2 materialAlertDialogBuilder2 = new AlertDialogBuilder2(clubSayReadActivity);
                    materialAlertDialogBuilder2.title = clubSayReadActivity.getString(R.string.club_ban);
                    materialAlertDialogBuilder2.message = clubSayReadActivity.getString(R.string.say_comment_ban);
                    materialAlertDialogBuilder2.negativeText = clubSayReadActivity.getString(R.string.say_comment_delete_negativeText);
                    materialAlertDialogBuilder2.positiveText = clubSayReadActivity.getString(R.string.club_ban);
                    materialAlertDialogBuilder2.negativeListener = null;
                    materialAlertDialogBuilder2.positiveListener = new ClubCommentActionListener(clubSayReadActivity, clubSayInfo, (byte) 1);
                    materialAlertDialogBuilder2.show();
                } else if (str2.equals(clubSayReadActivity.getString(R.string.talk_popup_copy))) {
                    ClipboardManager clipboardManager = (ClipboardManager) clubSayReadActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboardManager != null) {
                        clipboardManager.setText(str);
                        String string = clubSayReadActivity.getString(R.string.alert_say_copy);
                        String string2 = clubSayReadActivity.getString(R.string.common_ok);
                        MessageDialog answerDialog = new MessageDialog(clubSayReadActivity);
                        answerDialog.title = null;
                        answerDialog.message = string;
                        answerDialog.negativeText = null;
                        answerDialog.positiveText = string2;
                        answerDialog.onConfirm = null;
                        answerDialog.show();
                    }
                } else if (str2.equals(clubSayReadActivity.getString(R.string.common_translation))) {
                    Locale locale = Locale.getDefault();
                    Intent intent = new Intent(clubSayReadActivity, CommonWebViewActivity.class);
                    intent.putExtra("class_name", "");
                    intent.putExtra("title_name", clubSayReadActivity.getString(R.string.common_translation));
                    intent.putExtra("web_address", "translate.google.com/m/translate?sl=auto&tl=[" + locale.getLanguage() + "" + str);
                    clubSayReadActivity.startActivity(intent);
                    clubSayReadActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    break;
                }
                return;
            }
            default: {
                SayReadActivity sayReadActivity = (SayReadActivity) baseBillingActivity;
                CommentInfo commentInfo = (CommentInfo) payload;
                String str3 = (String) Arrays.asList(strArr).get(which);
                if (str3.equals(sayReadActivity.getString(R.string.say_comment_delete_title))) {
                    AlertDialogBuilder2 materialAlertDialogBuilder3 = new AlertDialogBuilder2(sayReadActivity);
                    materialAlertDialogBuilder3.title = sayReadActivity.getResources().getString(R.string.say_comment_delete_title);
                    materialAlertDialogBuilder3.message = sayReadActivity.getResources().getString(R.string.say_comment_delete_content);
                    materialAlertDialogBuilder3.negativeText = sayReadActivity.getResources().getString(R.string.say_comment_delete_negativeText);
                    materialAlertDialogBuilder3.positiveText = sayReadActivity.getResources().getString(R.string.say_comment_delete_positiveText);
                    materialAlertDialogBuilder3.negativeListener = null;
                    materialAlertDialogBuilder3.positiveListener = new CommentActionListener(sayReadActivity, commentInfo, (byte) 0);
                    materialAlertDialogBuilder3.show();
                } else if (str3.equals(sayReadActivity.getString(R.string.talk_popup_copy))) {
                    ClipboardManager clipboardManager2 = (ClipboardManager) sayReadActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboardManager2 != null) {
                        clipboardManager2.setText(str);
                        String string3 = sayReadActivity.getString(R.string.alert_say_copy);
                        String string4 = sayReadActivity.getString(R.string.common_ok);
                        MessageDialog answerDialog2 = new MessageDialog(sayReadActivity);
                        answerDialog2.title = null;
                        answerDialog2.message = string3;
                        answerDialog2.negativeText = null;
                        answerDialog2.positiveText = string4;
                        answerDialog2.onConfirm = null;
                        answerDialog2.show();
                    }
                } else if (str3.equals(sayReadActivity.getString(R.string.common_translation))) {
                    if (str.length() > 280) {
                        str = str.substring(0, 280);
                    }
                    Locale locale2 = Locale.getDefault();
                    Intent intent2 = new Intent(sayReadActivity, CommonWebViewActivity.class);
                    intent2.putExtra("class_name", "");
                    intent2.putExtra("title_name", sayReadActivity.getString(R.string.common_translation));
                    intent2.putExtra("web_address", "translate.google.com/m/translate?sl=auto&tl=[" + locale2.getLanguage() + "" + str);
                    sayReadActivity.startActivity(intent2);
                } else if (str3.equals(sayReadActivity.getString(R.string.block_request_ok))) {
                    AlertDialogBuilder2 materialAlertDialogBuilder4 = new AlertDialogBuilder2(sayReadActivity);
                    materialAlertDialogBuilder4.title = sayReadActivity.getResources().getString(R.string.profile_blocking_alert_title, commentInfo.userName);
                    materialAlertDialogBuilder4.message = sayReadActivity.getResources().getString(R.string.profile_blocking_alert_guide);
                    materialAlertDialogBuilder4.negativeText = sayReadActivity.getResources().getString(R.string.common_cancel);
                    materialAlertDialogBuilder4.positiveText = sayReadActivity.getResources().getString(R.string.block_request_ok);
                    materialAlertDialogBuilder4.negativeListener = null;
                    materialAlertDialogBuilder4.positiveListener = new CommentActionListener(sayReadActivity, commentInfo, (byte) 1);
                    materialAlertDialogBuilder4.show();
                } else if (str3.equals(sayReadActivity.getString(R.string.id_20210303022))) {
                    Intent intent3 = new Intent(sayReadActivity, PoliceActivity.class);
                    intent3.putExtra("user_id", commentInfo.userId);
                    sayReadActivity.startActivity(intent3);
                    break;
                }
                return;
            }
        }
    }
}
