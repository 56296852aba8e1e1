/*
 * Static UI helpers with no shared state. They cover floating-hint animations, a three-state
 * underline for a text field, and dialogs built either from server-supplied dialog descriptions or
 * from plain strings and resources. Error handling runs in a chain: processErrorMessage parses a
 * raw error string into an ErrorInfo. It then sends expired logins to showSignOutAlert and
 * everything else to showErrorMessage, which chooses between a ban screen, the server's dialog
 * (whose buttons dispatch through startEvent) and a generic alert. Several paths cast the given
 * Context to Activity, so callers must pass an Activity there.
 */
package emotion.onekm.utils.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MessageHandlerManager;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.store.activity.ItemStoreActivity;
import emotion.onekm.utils.EvaluateActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.json.GsonManager;
import emotion.onekm.utils.json.JsonParseHandler;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class CommonUiControl {
    /**
     * The three states accepted as toState by updateMaterialEditText; any other value leaves every
     * view unchanged.
     */
    public static final int EDIT_TEXT_NORMAL = 0;
    public static final int EDIT_TEXT_SELECT = 1;
    public static final int EDIT_TEXT_ERROR = 2;

    public static void hideHintAnimation(Context context, TextView hintTextView) {
        // The hide and show animations differ only in the resource. clearAnimation drops a running
        // one first, and setFillAfter keeps the hint at the animation's end state instead of
        // snapping back.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_hint_hide);
        hintTextView.clearAnimation();
        animation.setFillAfter(true);
        hintTextView.startAnimation(animation);
    }

    public static void showHintAnimation(Context context, TextView hintTextView) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_hint_show);
        hintTextView.clearAnimation();
        animation.setFillAfter(true);
        hintTextView.startAnimation(animation);
    }

    /**
     * Exactly one of the three lines is visible after a known state. The error label uses
     * INVISIBLE rather than GONE, so it keeps its space and the layout does not jump when it
     * appears.
     */
    public static void updateMaterialEditText(Context context, TextView hintTextView, View lineNormal, View lineSelect, View lineError, TextView errorTextView, int toState) {
        switch (toState) {

            case EDIT_TEXT_NORMAL:
                hintTextView.setTextColor(context.getResources().getColor(R.color.color_57000000));
                lineNormal.setVisibility(View.VISIBLE);
                lineSelect.setVisibility(View.GONE);
                lineError.setVisibility(View.GONE);
                errorTextView.setVisibility(View.INVISIBLE);
                break;

            case EDIT_TEXT_SELECT:
                hintTextView.setTextColor(context.getResources().getColor(R.color.color_8b6ede));
                lineNormal.setVisibility(View.GONE);
                lineSelect.setVisibility(View.VISIBLE);
                lineError.setVisibility(View.GONE);
                errorTextView.setVisibility(View.INVISIBLE);
                break;

            // The hint colour is not touched here, so the hint keeps whatever colour the previous
            // state gave it.
            case EDIT_TEXT_ERROR:
                lineNormal.setVisibility(View.GONE);
                lineSelect.setVisibility(View.GONE);
                lineError.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Posts to the UI thread, so it may be called from a network callback. The first button is
     * required: with an empty button list the get(0) throws inside the posted runnable.
     */
    public static void showAlert(DialogInfo dialogInfo, Activity activity) {
        if (dialogInfo == null || activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            final CustomDialog.Builder builder = new CustomDialog.Builder(activity, dialogInfo.title, dialogInfo.buttons.get(0).text);
            builder.content(dialogInfo.message);
            builder.contentTextSize(15);

            // With one button, no negative text is set and the dialog offers only the confirm
            // action.
            if (dialogInfo.buttons.size() > 1) {
                builder.negativeText(dialogInfo.buttons.get(1).text);
            }

            final CustomDialog dialog = builder.build();

            dialog.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                    // The method value is turned into a string before the switch. A null method
                    // becomes "null", which matches no case in startEvent, so the click does
                    // nothing.
                    startEvent(dialogInfo.buttons.get(0).method + "", activity);
                }

                @Override
                public void onCancelClick() {
                    startEvent(dialogInfo.buttons.get(1).method + "", activity);
                }
            });

            dialog.show();
        });
    }

    /**
     * Only the confirm click acts. A null dialogInfo or activity returns silently, and any
     * exception while building the dialog is printed and swallowed.
     */
    public static void showSignOutAlert(DialogInfo dialogInfo, Activity activity) {
        if (dialogInfo == null || activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    final CustomDialog.Builder builder = new CustomDialog.Builder(activity, dialogInfo.title, dialogInfo.buttons.get(0).text);
                    builder.content(dialogInfo.message);
                    builder.contentTextSize(15);

                    final CustomDialog dialog = builder.build();
                    dialog.setClickListener(new CustomDialog.ClickListener() {

                        @Override
                        public void onConfirmClick() {
                            // The saved login is replaced with an empty LoginInfo first. The main
                            // tab screen is then restarted with CLEAR_TOP, which drops activities
                            // above it, and after that the off state "N" is reported and a
                            // broadcast is sent.
                            SharedPreferenceManager.saveLoginInfo(activity, new LoginInfo());
                            Intent intent = new Intent(activity, MainTabActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            OnekmAPI.updateUserOnOff_NotErrorChk(activity, "N");
                            MessageHandlerManager.sendBroadcastEmpty(10013);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps a server-supplied action name to navigation. Unmatched names do nothing, and because it
     * switches on a String, a null method throws.
     */
    public static void startEvent(String method, Activity activity) {
        switch (method) {
            case "BACK":
                activity.onBackPressed();
                break;

            case "LOGIN":
                Intent intent = new Intent(activity, AuthorizeActivity.class);
                activity.startActivity(intent);
                break;

            case "ITEMSTORE":
                Intent itemStoreIntent = new Intent(activity, ItemStoreActivity.class);
                activity.startActivity(itemStoreIntent);
                break;

            case "POINTCHARGE":
                Intent intent1 = new Intent(activity, BuyPointsActivity.class);
                // Tags the purchase screen with a prefix_name extra of "popup".
                intent1.putExtra("prefix_name", "popup");
                activity.startActivity(intent1);
                break;
        }
    }

    /**
     * Single-button alert with no click listener. Unlike showAlert, it does not post to the UI
     * thread itself, and any failure while building or showing is only printed.
     */
    public static void showErrorAlert(Activity activity, String title, String description, String confirm) {
        try {
            final CustomDialog.Builder builder = new CustomDialog.Builder(activity, title, confirm);
            builder.content(description);
            builder.contentTextSize(15);
            final CustomDialog dialog = builder.build();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null cancel gives a single-button dialog, and a null listener leaves clicks
     * unhandled. The dialog cannot be dismissed with back or by touching outside, so one of its
     * buttons must close it.
     */
    public static void showCustomDialog(Activity activity, String title, String description, String confirm, String cancel, CustomDialog.ClickListener clickListener) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(activity, title, confirm);
        builder.content(description);
        builder.contentTextSize(15);
        if(!TextUtils.isEmpty(cancel)) {
            builder.negativeText(cancel);
        }

        final CustomDialog dialog = builder.build();
        if(clickListener != null) {
            dialog.setClickListener(clickListener);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Any failure, including a non-Activity context reaching the casts below, is printed and
     * swallowed, so callers get no signal that nothing was shown.
     */
    public static void processErrorMessage(final Context context, String error) {
        try {
            JsonParseHandler parse = new JsonParseHandler();
            JsonElement errorJson = parse.parseError(error);
            if (errorJson != null) {
                JsonParseHandler.ErrorInfo info = GsonManager.getInstance().getGson().fromJson(errorJson, JsonParseHandler.ErrorInfo.class);
                if (info != null) {
                    // The expiry test looks at the raw error string, not the parsed code. The
                    // marker text anywhere in the payload routes to the sign-out dialog.
                    if (error.contains("EXPIREDLOGIN")) {
                        showSignOutAlert(info.dialog, (Activity) context);
                    } else {
                        showErrorMessage(context, info);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showErrorMessage(final Context context, JsonParseHandler.ErrorInfo info) {
        if (info == null)
            return;

        try {
            // USERBAN needs banInfo to be present; if it is null the access throws and the catch
            // below swallows it.
            if (info.code != null && info.code.equals("USERBAN")) {
                Intent intent = new Intent(context, BlockUserActivity.class);
                intent.putExtra("reason", info.banInfo.message);
                intent.putExtra("Id", info.banInfo.userId);
                intent.putExtra("BanId", info.banInfo.banId);
                context.startActivity(intent);
            } else if (TextUtils.isEmpty(info.description)) {
                showAlert(info.dialog, (Activity) context);
            } else {
                showErrorAlert((Activity) context, context.getString(R.string.app_name), info.description, context.getString(R.string.common_ok));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no view has focus. The focused view's window token is used to close the
     * keyboard, and clearing focus afterwards stops the view from reopening it.
     */
    public static void hideKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            currentFocus.clearFocus();
        }
    }

    public static void sendEmail(Context context, String title, String content) {

        String mailTo = "mailto:support@mail.example";
        Uri uri = Uri.parse(mailTo);
        // ACTION_SENDTO with a mailto URI restricts the chooser to mail apps. Subject and body
        // travel as EXTRA_SUBJECT and EXTRA_TEXT.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            // When no app can handle the intent, resolveActivity returns null and the method
            // returns silently; the catch covers a handler that disappears between resolve and
            // start.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void showEvaluatePopup(Context context, int evaluateCode) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        // The code reaches EvaluateActivity as the int extra evaluate_code.
        intent.putExtra("evaluate_code", evaluateCode);
        context.startActivity(intent);
    }

    /**
     * Accepts any Context; confirm opens the login screen and cancel only closes the dialog.
     */
    public static void showLoginDialog(final Context context) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(context, context.getResources().getString(R.string.common_suggest_login_title), context.getResources().getString(R.string.common_login));
        builder.content(context.getResources().getString(R.string.common_suggest_login_content));
        builder.negativeText(R.string.common_cancel);

        final CustomDialog dialog = builder.build();
        dialog.setClickListener(new CustomDialog.ClickListener() {

            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(context, AuthorizeActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    public static void setAlphaForView(View view, float alpha)
    {
        // A zero-length animation from alpha to alpha with fillAfter draws the view at that
        // opacity without changing its alpha property. For example, 0.5f shows the view half
        // transparent until its animation is cleared or replaced.
        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Confirm opens the change-password screen. Choosing the negative button calls
     * userDelayPasswordUpdate with a null argument, and the dialog itself stores nothing.
     */
    public static void showPasswordUpdateDialog(final Context context) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(context, context.getResources().getString(R.string.alert_1km_notification_title), context.getResources().getString(R.string.common_ok));
        builder.content(context.getResources().getString(R.string.id_20221014002));
        builder.negativeText(R.string.evaluate_popup_next);

        final CustomDialog dialog = builder.build();
        dialog.setClickListener(new CustomDialog.ClickListener() {

            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(context, SettingChangePasswordActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onCancelClick() {
                OnekmAPI.userDelayPasswordUpdate(null);
            }
        });
        dialog.show();
    }
}
