package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.ui.club.activity.ClubEventListActivity;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;
import emotion.onekm.ui.setting.activity.EventInfoActivity;
import emotion.onekm.ui.translate.AdditionalPasswordActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Response callbacks of several screens, chosen by kind; host is the screen (or, for kind 25, the
 * RequestCallback that HttpUtils hands the result to).
 * <ul>
 * <li>3: AdditionalPasswordActivity's password registration.</li>
 * <li>9: ClubEventListActivity's featured club list, read by its clubListHandler.</li>
 * <li>17: EventInfoActivity's event list, read by its eventJsonHandler.</li>
 * <li>25: an OkHttp call of HttpUtils; the body text or the failure goes to the RequestCallback on
 * the main thread.</li>
 * <li>28: PhoneNumberSmsCodeActivity's Firebase sign-in with the SMS code.</li>
 * <li>29: ProfileEditActivity's picked photo, saved as its main profile photo.</li>
 * </ul>
 */
public final class NotificationParams implements RequestCallback, Callback, OnCompleteListener, ChatMessageSink {
    public final Object host;
    public final byte kind;

    public NotificationParams(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        switch (kind) {
            case 3: {
                AdditionalPasswordActivity activity = (AdditionalPasswordActivity) host;
                // "true" anywhere in the response counts as success.
                if (result.contains("true")) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.passwordErrorTextView.setText(AuthorizeApiManager.getErrorMessage(result));
                    activity.showState(2);
                }
                return;
            }
            case 9: {
                ClubEventListActivity activity = (ClubEventListActivity) host;
                if (activity.clubListHandler.parse(result)) {
                    activity.clubListHandler.showErrorAlert(activity);
                }
                return;
            }
            case 17: {
                EventInfoActivity activity = (EventInfoActivity) host;
                if (activity.eventJsonHandler.parse(result)) {
                    activity.eventJsonHandler.showErrorAlert(activity);
                }
                return;
            }
            default:
                return;
        }
    }

    /** The screens' requests ignore failures; their views stay as they are. */
    @Override
    public final void onException(int code, Exception exception) {
    }

    /** Kind 25: a transport failure is reported with code -1. */
    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        final RequestCallback callback = (RequestCallback) host;
        HttpUtils.mainHandler.post(() -> callback.onException(-1, e));
    }

    /** Kind 25: a 2xx response hands on its body text, any other its status code. */
    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        final RequestCallback callback = (RequestCallback) host;
        final int code = response.code();
        final boolean successful = response.isSuccessful();
        String text;
        try (ResponseBody body = response.body()) {
            text = body == null ? "" : body.string();
        } catch (IOException e) {
            HttpUtils.mainHandler.post(() -> callback.onException(code, e));
            return;
        }
        final String bodyText = text;
        HttpUtils.mainHandler.post(() -> {
            if (successful) {
                callback.onResponse(bodyText);
            } else {
                callback.onException(code, new IOException("HTTP " + code + ": " + bodyText));
            }
        });
    }

    /**
     * Kind 28: on success the Firebase ID token signs the user in with the server; a wrong code
     * shows a toast.
     */
    @Override
    public final void onComplete(@NonNull Task task) {
        PhoneNumberSmsCodeActivity activity = (PhoneNumberSmsCodeActivity) host;
        String tag = activity.tag;
        if (task.isSuccessful()) {
            Log.d(tag, "[Firebase Auth] signInWithCredential:success");
            FirebaseUser currentUser = ((AuthResult) task.getResult()).getUser();
            if (currentUser != null) {
                Task idToken = currentUser.getIdToken(false);
                // The sign-in goes on once the ID token is available.
                idToken.addOnCompleteListener(tokenTask -> {
                    if (tokenTask.isSuccessful()) {
                        String token = ((GetTokenResult) tokenTask.getResult()).getToken();
                        AuthorizeApiManager.firebaseAuthSignIn(activity, activity.phoneNumber, token, new MultiRoleHandler(activity, (byte) 26));
                    } else if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                });
                return;
            }
        } else {
            Log.w(tag, "[Firebase Auth] signInWithCredential:failure", task.getException());
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                Toast.makeText(activity, R.string.wrong_verification_code, Toast.LENGTH_SHORT).show();
            }
        }
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Kind 29: the picked photo's uploaded URL becomes the main (first) profile photo, and the whole
     * large-photo list is saved "||"-joined, as MyProfileFragment saves it.
     */
    public final void onMessage(String imageUrl) {
        ProfileEditActivity activity = (ProfileEditActivity) host;
        if (imageUrl == null) {
            return;
        }
        ArrayList<String> photos = new ArrayList<>();
        if (activity.photoLargeInfo != null) {
            for (Object photo : activity.photoLargeInfo) {
                photos.add(String.valueOf(photo));
            }
        }
        if (photos.isEmpty()) {
            photos.add(imageUrl);
        } else {
            photos.set(0, imageUrl);
        }
        ProfileApiManager.updatePhotoInfo(activity, AppPrefs.loadLoginInfo(activity).userId, TextUtils.join("||", photos), new MultiRoleHandler(activity, (byte) 29));
    }
}
