/*
 * Routes network answers and failures for several screens through one ResponseListener, where the
 * byte kind picks a branch and target is cast to the screen or view model that branch expects.
 * Answers arrive as JSON strings. Kinds 1, 2 and 7 hand them to a parse handler and update their
 * screen, and kind 6 looks for "true" to show a confirmation dialog or an error. Any other kind
 * reads a deny-word list, replaces AuthorizeApiManager.mDenyWordList and saves it to shared
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.app.Activity;

import emotion.onekm.R;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.store.ItemStoreJsonHandler;
import emotion.onekm.ui.profile.activity.ProfileEditIntroActivity;
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

/**
 * Shared implementation of many small callbacks; {@link #kind} selects which behaviour applies.
 * The kinds that copy library internals (AdMob, Play services connections, OneSignal location, protobuf
 * message info, ExoPlayer FLAC seeking, RecyclerView bounds, a cipher state block ...) and that nothing
 * in the app constructs are kept, with the interfaces they serve, in CallbackDispatcherLibraryCopies.java,
 * out of the build.
 */
public final class CallbackDispatcher implements ResponseListener {
    /**
     * Fixed per instance. Kinds 1, 2, 6 and 7 have their own branches, and any other value falls
     * to the default branches of both callbacks.
     */
    public final byte kind;
    /**
     * The type must match kind: IntroSaveCallback for 1, ProfileLikeListActivity for 2,
     * SettingChangePasswordActivity for 6, ShopBuyItemViewModel for 7 and SplashActivity
     * otherwise. A mismatch throws ClassCastException at the first callback.
     */
    public Object target;

    /**
     * Nothing checks kind or target here, so a wrong pair only fails once a callback runs.
     */
    public CallbackDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onException(int code, Exception error) {
        // Kinds 1, 2 and the default kind ignore failures, so those screens get no error feedback
        // from this path.
        switch (kind) {
            case 1:
            case 2:
                return;
            case 6:
                SettingChangePasswordActivity settingChangePasswordActivity = (SettingChangePasswordActivity) target;
                // For code 404 the user sees "error code : 404". The number is formatted with the
                // default locale.
                settingChangePasswordActivity.errorTextView.setText(String.format("error code : %d", code));
                // Both failure paths of kind 6, this one and a rejected answer in onResponse, end
                // by calling setStep(2).
                settingChangePasswordActivity.setStep(2);
                return;
            case 7:
                ((ShopBuyItemViewModel) target).isLoading.postValue(Boolean.FALSE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 1:
                String introJson = (String) response;
                IntroSaveCallback introSaveCallback = (IntroSaveCallback) target;
                ProfileEditIntroActivity profileEditIntroActivity = introSaveCallback.activity;
                // For this handler a false result means success: the screen sets RESULT_OK, hides
                // the keyboard, finishes and logs the analytics event.
                if (!profileEditIntroActivity.updateHandler.parse(introJson)) {
                    profileEditIntroActivity.setResult(Activity.RESULT_OK);
                    profileEditIntroActivity.inputMethodManager.hideSoftInputFromWindow(profileEditIntroActivity.introEditText.getWindowToken(), 0);
                    profileEditIntroActivity.finish();
                    // Called right after finish so the closing screen uses the slide-out
                    // transition.
                    profileEditIntroActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    AnalyticsManager.logEvent(profileEditIntroActivity.currentActivity, "Myprofile", "Inevent", "Profilesetting", "Intro");
                    return;
                }
                profileEditIntroActivity.updateHandler.showErrorAlert(profileEditIntroActivity);
                return;
            case 2:
                String likeListJson = (String) response;
                ProfileLikeListActivity profileLikeListActivity = (ProfileLikeListActivity) target;
                // Here a true result is the error case. The alert is shown, loading is cleared and
                // the list is redrawn with 1 when refreshing and 0 otherwise.
                if (profileLikeListActivity.likeListHandler.parse(likeListJson)) {
                    profileLikeListActivity.likeListHandler.showErrorAlert(profileLikeListActivity);
                    profileLikeListActivity.isLoading = false;
                    profileLikeListActivity.updateList(profileLikeListActivity.isRefresh ? 1 : 0);
                    return;
                }
                return;
            case 6:
                String passwordJson = (String) response;
                // This is a plain substring test, so any answer with "true" anywhere in its text,
                // such as {"result":true}, counts as success.
                boolean contains = passwordJson.contains("true");
                SettingChangePasswordActivity settingChangePasswordActivity = (SettingChangePasswordActivity) target;
                if (contains) {
                    int requestCode = SettingChangePasswordActivity.REQUEST_CODE;
                    BaseBillingActivity baseActivity = settingChangePasswordActivity.activity;
                    // Throws NullPointerException before any dialog is built if the screen's
                    // activity is unset.
                    Objects.requireNonNull(baseActivity);
                    String doneTitle = settingChangePasswordActivity.activity.getString(R.string.setting_change_password_done);
                    String guideMessage = settingChangePasswordActivity.activity.getString(R.string.setting_change_password_guide);
                    String okText = settingChangePasswordActivity.activity.getString(R.string.common_ok);
                    // The dialog's confirm action is this dispatcher wrapped with kind 2 in
                    // ActionInvoker.
                    ActionInvoker actionInvoker = new ActionInvoker(this, (byte) 2);
                    MessageDialog popupDialog = new MessageDialog(baseActivity);
                    popupDialog.title = doneTitle;
                    popupDialog.message = guideMessage;
                    popupDialog.icon = null;
                    popupDialog.positiveText = okText;
                    popupDialog.onConfirm = actionInvoker;
                    popupDialog.show();
                    return;
                }
                // On a rejected answer, the error text is drawn from the same JSON.
                settingChangePasswordActivity.errorTextView.setText(AuthorizeApiManager.getErrorMessage(passwordJson));
                settingChangePasswordActivity.setStep(2);
                return;
            case 7:
                String storeJson = (String) response;
                ShopBuyItemViewModel storeViewModel = (ShopBuyItemViewModel) target;
                // A fresh listener and handler are built for each answer, both bound to this view
                // model.
                StoreItemListener storeItemListener = new StoreItemListener(storeViewModel);
                ItemStoreJsonHandler itemStoreJsonHandler = new ItemStoreJsonHandler(storeItemListener);
                if (itemStoreJsonHandler.parse(storeJson)) {
                    // parse answers true for an error answer: the handler, with its error info, is
                    // posted before the loading flag is cleared.
                    storeViewModel.pointInfo.postValue(itemStoreJsonHandler);
                    storeViewModel.isLoading.postValue(Boolean.FALSE);
                    return;
                }
                return;
            default:
                // If the answer doesn't parse, has no "word" key or holds something other than an
                // array there, the stored list stays untouched.
                ChatMessageData json = TextJoiner.parse((String) response);
                if (json == null || (json = json.asObject().get("word")) == null || !(json instanceof JsonArray)) {
                    return;
                }
                JsonArray wordList = json.asArray();
                ArrayList arrayList = wordList.elements;
                ArrayList arrayList2 = new ArrayList();
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList2.add(wordList.get(i).toString());
                }
                // An empty array also returns early, so an empty reply never clears the list that
                // is already stored.
                if (arrayList.size() <= 0) {
                    return;
                }
                // Clearing before addAll replaces the shared static list rather than appending to
                // it.
                AuthorizeApiManager.mDenyWordList.clear();
                AuthorizeApiManager.mDenyWordList.addAll(arrayList2);
                Context context = (SplashActivity) target;
                ArrayList<String> arrayList3 = AuthorizeApiManager.mDenyWordList;
                SharedPreferences.Editor edit = context.getSharedPreferences("OtherData", Context.MODE_PRIVATE).edit();
                // The set drops duplicates and order, so ["a","b","a"] is saved as {a, b}.
                HashSet hashSet = new HashSet();
                hashSet.addAll(arrayList3);
                edit.putStringSet("denyWordSet", hashSet);
                // apply writes the preference in the background and doesn't report whether the
                // write succeeded.
                edit.apply();
                return;
        }
    }

    private final void reportFailure(int code, Exception error) {
    }

    private final void reportWarning(int code, Exception error) {
    }

    private final void logFailure(int code, Exception error) {
    }
}
