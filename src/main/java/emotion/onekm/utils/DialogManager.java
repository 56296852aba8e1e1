/*
 * Static factories that build three CustomDialog prompts: an upgrade offer, a photo-blocked
 * notice, and a text-length limit notice. Each one reads strings from the activity's resources,
 * builds the dialog through CustomDialog.Builder, attaches a ClickListener and returns the dialog.
 * None of these methods calls a show method itself. Only the upgrade dialog acts on confirm, by
 * starting the profile upgrade screen.
 */
package emotion.onekm.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import emotion.onekm.R;
import emotion.onekm.ui.profile.activity.ProfileUpgradeActivity;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class DialogManager {
    /* Starter 가입 유저 업그레이드 다이얼로그 띄우기 */
    public static CustomDialog showDialog_upgrade(final Activity activity) {
        Resources res = activity.getResources();
        CustomDialog.Builder builder = new CustomDialog.Builder(activity, res.getString(R.string.starter_title), res.getString(R.string.common_yes));
        builder.content(res.getString(R.string.starter_message));
        // Adds a "no" button; its onCancelClick handler below is empty.
        builder.negativeText(res.getString(R.string.common_no));
        final CustomDialog dialog = builder.build();
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(activity, ProfileUpgradeActivity.class);
                // If ProfileUpgradeActivity is already in the task, CLEAR_TOP removes the
                // activities above it and SINGLE_TOP hands the intent to that instance instead of
                // creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }

            @Override
            public void onCancelClick() {
            }
        });
        return dialog;
    }

    /* 포토 차단 다이얼로그 띄우기 */
    public static CustomDialog showDialog_photo(final Activity activity) {
        Resources res = activity.getResources();
        // The title is the fixed text "1km" and the confirm button uses the "yes" string; no
        // negative text is set.
        CustomDialog.Builder builder = new CustomDialog.Builder(activity, "1km", res.getString(R.string.common_yes));
        builder.content(res.getString(R.string.talk_not_photo));
        final CustomDialog dialog = builder.build();
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                // Nothing
            }

            @Override
            public void onCancelClick() {
                // Nothing
            }
        });
        return dialog;
    }

    /* 텍스트 갯수 제한 다이얼로그 띄우기 */
    public static CustomDialog showDialog_textLimit(final Activity activity, final int limit) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity, "1km", "OK");
        // The limit is turned into a String and inserted into the resource format, so a limit of
        // 200 appears as "200".
        builder.content(activity.getResources().getString(R.string.police_write_limit, limit+""));
        final CustomDialog dialog = builder.build();
        // Outside touches cannot close this dialog, so the confirm handler dismisses it
        // explicitly.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                // Nothing
            }
        });
        return dialog;
    }
}
