/*
 * Routes each click by its action byte. Kind 4 tells the login screen's buttons apart, kind 12
 * clears a search field, and kind 22 resets an AlphaHolder. Every sign-in button first requires
 * the agreement checkbox, and without it shows a toast and stops. The Facebook branch builds a
 * login request carrying a random nonce and a PKCE verifier and challenge. It then logs a start
 * event, registers a result callback under the login request code and starts FacebookActivity for
 * a result. The other branches start activities or sign-in intents whose results return to the
 * login activity.
 */
package unnamed;

import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.ui.CommonUiControl;
import emotion.onekm.define.DefineUrlPath;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import co.vellezo.offerwall.base.presenter.list.AOListBrandViewModel;
import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel;
import co.vellezo.offerwall.base.ui.view.AOPlayerView;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.utils.DialogManager;
import emotion.onekm.model.event.AlarmEventInfo;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.club.activity.ClubCommonListActivity;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubInviteSendActivity;
import emotion.onekm.ui.club.activity.ClubSearchActivity;
import emotion.onekm.ui.login.AccountCenterActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.login.FindIdActivity;
import emotion.onekm.ui.login.FindPasswordActivity;
import emotion.onekm.ui.login.TwitterDialog;
import emotion.onekm.ui.photo.UserFilterActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;
import emotion.onekm.ui.setting.activity.EventInfoActivity;
import emotion.onekm.ui.setting.activity.SettingDeveloperActivity;
import emotion.onekm.ui.terms.AppTermsDetailActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.ui.store.activity.ItemTodayActivity;
import emotion.onekm.ui.translate.PhoneNumberIdActivity;
import emotion.onekm.utils.AlarmCenterActivity;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClickRouter's kind 4 (the old login screen's buttons), whose Facebook login, OAuth and Google
 * sign-in branches copy those SDKs' internals, and kinds 12 and 22 (Material's search clear button
 * and text field end icon reset), which nothing in the app constructs. Moved
 * unchanged out of ClickRouter.java, whose switch throws IllegalArgumentException for it; the file
 * stays out of the build (build/excluded.txt).
 */
public final class ClickRouterLibraryCopies implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Kinds other than 4, 12 and 22 match no case and the click
     * does nothing.
     */
    public final byte action;
    /**
     * Cast according to the kind: AuthorizeActivity for 4, SearchHolder for 12, AlphaHolder for
     * 22. Pairing a kind with any other type makes onClick throw ClassCastException.
     */
    public final Object target;

    public ClickRouterLibraryCopies(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 4:
                AuthorizeActivity authorizeActivity = (AuthorizeActivity) target;
                int i4 = AuthorizeActivity.INITIAL_STATE;
                GroupBinding groupBinding = authorizeActivity.binding;
                // Buttons are told apart by identity against the binding's views, so this listener
                // works only when it is set on those exact view instances.
                if (view == groupBinding.backButton) {
                    authorizeActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                } else if (view == groupBinding.loginButton) {
                    // Every sign-in path (login, email, phone, Facebook, OAuth, Twitter, Google)
                    // checks the agreement box first; back and account center do not.
                    if (!groupBinding.agreeCheckBox.isChecked()) {
                        Toast.makeText(authorizeActivity, authorizeActivity.getString(R.string.permission_agree_for_use), 0).show();
                        return;
                    }
                    // Id and password are read as typed, with no empty or length check here, and
                    // go straight to idSignIn.
                    String obj = authorizeActivity.binding.idEditText.getText().toString();
                    String obj2 = authorizeActivity.binding.passwordEditText.getText().toString();
                    // The progress dialog may be null, in which case sign-in proceeds without it;
                    // the ResultDispatcher of kind 4 receives the sign-in outcome.
                    Dialog dialog2 = authorizeActivity.progressDialog;
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                    AuthorizeApiManager.idSignIn(authorizeActivity.context, obj, obj2, "", new ResultDispatcher(authorizeActivity, (byte) 4));
                    return;
                } else if (view == groupBinding.emailButton) {
                    if (!groupBinding.agreeCheckBox.isChecked()) {
                        Toast.makeText(authorizeActivity, authorizeActivity.getString(R.string.permission_agree_for_use), 0).show();
                        return;
                    }
                    // The SMS sign-in screen is opened in email mode through the ExtraSNSType
                    // extra.
                    Intent intent2 = new Intent(authorizeActivity, AuthorizeSmsActivity.class);
                    intent2.putExtra("ExtraSNSType", "Email");
                    authorizeActivity.startActivity(intent2);
                    return;
                } else if (view == groupBinding.phoneButton) {
                    if (!groupBinding.agreeCheckBox.isChecked()) {
                        Toast.makeText(authorizeActivity, authorizeActivity.getString(R.string.permission_agree_for_use), 0).show();
                        return;
                    }
                    authorizeActivity.startActivity(new Intent(authorizeActivity, PhoneNumberIdActivity.class));
                    authorizeActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    // Unlike the other branches, the phone path finishes the login screen after
                    // starting the next one, so going back from phone-number entry does not return
                    // here.
                    authorizeActivity.finish();
                    return;
                } else if (view == groupBinding.facebookButton) {
                    if (!groupBinding.agreeCheckBox.isChecked()) {
                        Toast.makeText(authorizeActivity, authorizeActivity.getString(R.string.permission_agree_for_use), 0).show();
                        return;
                    }
                    com.facebook.login.z loginManager = com.facebook.login.z.a();
                    // Only read permissions are requested. The loop passes any permission the
                    // login companion flags as publish or manage to com.facebook.t.a and returns
                    // before a request is built.
                    Collection<String> collection = Arrays.asList("public_profile", "email");
                    if (collection != null) {
                        for (String str : collection) {
                            com.facebook.login.x loginCompanion = com.facebook.login.z.f;
                            if (!com.facebook.login.x.a(str)) {
                                continue;
                            }
                            com.facebook.t.a("Cannot pass a publish or manage permission (" + str + ") to a request for read authorization");
                            return;
                        }
                    }
                    // This random UUID becomes the request nonce; it must be non-empty and contain
                    // no space, as checked once the verifier exists.
                    String uuid = UUID.randomUUID().toString();
                    uuid.getClass();
                    // PKCE code verifier: a random length between 43 and 128 characters
                    IntRange range = new IntRange(43, 128, 1);
                    Random.Default random = Random.a_3;
                    random.getClass();
                    int length;
                    try {
                        // The range 43..128 is not empty, so this throw does not fire for these
                        // bounds.
                        if (range.isEmpty()) {
                            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
                        }
                        // With last = 128, below Integer.MAX_VALUE, the inclusive range maps to
                        // the exclusive call c(43, 129), giving a length from 43 to 128. The other
                        // branch shifts by one so that last + 1 cannot overflow.
                        int last = range.b;
                        if (last < Integer.MAX_VALUE) {
                            length = random.c(43, last + 1);
                        } else {
                            length = random.c(43 - 1, last) + 1;
                        }
                    } catch (IllegalArgumentException e) {
                        Errors.fail(e.getMessage());
                        throw null;
                    }
                    // Unreserved characters: letters, digits and "-._~"
                    ArrayList letters = CollectionUtils.plus(new CharRange('a', 'z'), new CharRange('A', 'Z'));
                    // The alphabet is the digits, then the lower and upper letters, then '-', '.',
                    // '_' and '~': 10 + 26 + 26 + 4 = 66 characters.
                    ArrayList alphabet = CollectionUtils.plusElement(CollectionUtils.plusElement(CollectionUtils.plusElement(CollectionUtils.plusElement(CollectionUtils.plusAll(new CharRange('0', '9'), letters), '-'), '.'), '_'), '~');
                    ArrayList chars = new ArrayList<>(length);
                    // The verifier's length comes from the Kotlin random above, but each of its
                    // characters is drawn uniformly from the 66 with SecureRandom.
                    SecureRandom secureRandom = new SecureRandom();
                    for (int j = 0; j < length; j++) {
                        Random.a_3.getClass();
                        if (alphabet.isEmpty()) {
                            Errors.fail("Collection is empty.");
                            throw null;
                        }
                        int size = alphabet.size();
                        Character character = (Character) alphabet.get(secureRandom.nextInt(size));
                        character.getClass();
                        chars.add(character);
                    }
                    String codeVerifier = CollectionUtils.joinToString(chars, "", null, null, null, 62);
                    com.facebook.login.k loginConfig = new com.facebook.login.k();
                    // The login config needs a non-empty, space-free nonce and a verifier that
                    // com.facebook.appevents.i.J accepts; if any condition fails, Checks.require
                    // is called and the branch ends by throwing.
                    if (uuid.length() == 0 || TextSearch.indexOf(uuid, ' ', 0, false, 6) >= 0 || !com.facebook.appevents.i.J(codeVerifier)) {
                        Checks.require("Failed requirement.");
                        throw null;
                    }
                    HashSet<String> set;
                    if (collection != null) {
                        set = new HashSet<>(collection);
                    } else {
                        set = new HashSet<>();
                    }
                    // openid is always added, so the set holds public_profile, email and openid.
                    // It is wrapped unmodifiable before being stored in the config.
                    set.add("openid");
                    Set permissionSet = Collections.unmodifiableSet(set);
                    permissionSet.getClass();
                    loginConfig.a = permissionSet;
                    loginConfig.b_3 = uuid;
                    loginConfig.c = codeVerifier;
                    Log.w(com.facebook.login.z.h, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                    // The challenge starts as the verifier itself. If S256 hashing through E
                    // throws the SDK exception, the raw verifier is kept and the method drops to
                    // PLAIN.
                    String codeChallenge = (String) loginConfig.c;
                    com.facebook.login.a challengeMethod = com.facebook.login.a.S256;
                    try {
                        codeChallenge = com.facebook.appevents.i.E(codeChallenge, challengeMethod);
                    } catch (com.facebook.q e) {
                        challengeMethod = com.facebook.login.a.PLAIN;
                    }
                    // Behavior, audience, auth type and target app come from the login manager's
                    // current settings. The request also gets a second fresh UUID as its auth id,
                    // separate from the nonce.
                    com.facebook.login.p loginBehavior = loginManager.a_3;
                    Set permissions = CollectionUtils.toSet((Iterable) (Set) loginConfig.a);
                    com.facebook.login.d defaultAudience = loginManager.b;
                    String authType = loginManager.d_3;
                    String applicationId = com.facebook.v.b();
                    String authId = UUID.randomUUID().toString();
                    authId.getClass();
                    com.facebook.login.c0 targetApp = loginManager.e;
                    String nonce = (String) loginConfig.b_3;
                    String verifier = (String) loginConfig.c;
                    LoginClient.Request request = new LoginClient.Request(loginBehavior, permissions, defaultAudience, authType, applicationId, authId, targetApp, nonce, verifier, codeChallenge, challengeMethod);
                    Date expiration = AccessToken.l;
                    // Field f is set from i.I() and later logged as isReauthorize. The flags k, m
                    // and n are cleared, and m being false picks fb_mobile_login_start as the
                    // event name.
                    request.f = com.facebook.appevents.i.I();
                    request.j = null;
                    request.k = false;
                    request.m = false;
                    request.n = false;
                    com.facebook.login.u loginLogger = com.facebook.login.y.a.a(authorizeActivity);
                    String eventName = request.m ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    // Logging is skipped when the logger is in ExceptionGuard's blocked set. Any
                    // throwable from logging goes to handleFailure instead of propagating here, so
                    // the login continues.
                    if (!ExceptionGuard.blockedHelpers.contains(loginLogger)) {
                        try {
                            ScheduledExecutorService scheduledExecutorService = com.facebook.login.u.d;
                            Bundle loggingBundle = com.facebook.appevents.o.z(request.e);
                            try {
                                // A JSONException while building the extras only leaves out the
                                // 6_extras entry; the start event is still logged.
                                JSONObject extras = new JSONObject();
                                extras.put("login_behavior", loginBehavior.toString());
                                extras.put("request_code", com.facebook.internal.g.Login.toRequestCode());
                                extras.put("permissions", TextUtils.join(",", (Iterable) request.b));
                                extras.put("default_audience", request.c.toString());
                                extras.put("isReauthorize", request.f);
                                String facebookVersion = loginLogger.c;
                                if (facebookVersion != null) {
                                    extras.put("facebookVersion", facebookVersion);
                                }
                                com.facebook.login.c0 requestTargetApp = request.l;
                                if (requestTargetApp != null) {
                                    extras.put("target_app", requestTargetApp.toString());
                                }
                                loggingBundle.putString("6_extras", extras.toString());
                            } catch (JSONException ignored) {
                            }
                            loginLogger.b.m(loggingBundle, eventName);
                        } catch (Throwable th) {
                            ExceptionGuard.handleFailure(loginLogger, th);
                        }
                    }
                    com.facebook.c callbackLock = com.facebook.internal.h.b;
                    com.facebook.internal.g requestCodeOffset = com.facebook.internal.g.Login;
                    int requestCode = requestCodeOffset.toRequestCode();
                    com.facebook.login.w loginCallback = new com.facebook.login.w(loginManager);
                    // The callback map is updated under the shared lock and only when no callback
                    // exists yet for the login request code, so an earlier registration is kept
                    // rather than replaced.
                    synchronized (callbackLock) {
                        HashMap callbacks = com.facebook.internal.h.c;
                        if (!callbacks.containsKey(requestCode)) {
                            callbacks.put(requestCode, loginCallback);
                        }
                    }
                    // The intent targets FacebookActivity, uses the request's login behavior as
                    // its action and carries the parcelled request inside a bundle.
                    Intent intent3 = new Intent();
                    intent3.setClass(com.facebook.v.a(), FacebookActivity.class);
                    intent3.setAction(request.a_3.toString());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("request", request);
                    intent3.putExtra("com.facebook.LoginFragment:Request", bundle);
                    // The activity is started only if the package manager resolves it. An
                    // unresolved intent, or an ActivityNotFoundException from starting it, falls
                    // through to the error path.
                    if (com.facebook.v.a().getPackageManager().resolveActivity(intent3, 0) != null) {
                        try {
                            authorizeActivity.startActivityForResult(intent3, requestCodeOffset.toRequestCode());
                            return;
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                    // The failure is reported to the login manager as an ERROR result for this
                    // request and then thrown, so the click itself ends with this exception.
                    com.facebook.q error = new com.facebook.q("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    com.facebook.login.z.b(authorizeActivity, LoginClient.Result.a.ERROR, null, error, false, request);
                    throw error;
                } else if (view == groupBinding.oauthLoginButton) {
                    if (!groupBinding.agreeCheckBox.isChecked()) {
                        Toast.makeText(authorizeActivity, authorizeActivity.getString(R.string.permission_agree_for_use), 0).show();
                        return;
                    }
                    // OAuth sign-in asks only for the LOGIN provider and passes null for the four
                    // optional arguments; SocialLoginCallback of kind 0 receives the result.
                    SocialLoginCallback socialLoginCallback = new SocialLoginCallback(authorizeActivity, (byte) 0);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(LoginProvider.LOGIN);
                    OAuthSession session = OAuthManager.session;
                    SessionHolder.getInstance().getClass();
                    OAuthManager.signIn(authorizeActivity, arrayList, null, null, null, null, socialLoginCallback);
                    return;
                } else if (view == groupBinding.twitterButton) {
                    if (!groupBinding.agreeCheckBox.isChecked()) {
                        Toast.makeText(authorizeActivity, authorizeActivity.getString(R.string.permission_agree_for_use), 0).show();
                        return;
                    }
                    // The Twitter dialog's result returns to the login activity under request code
                    // 1005.
                    authorizeActivity.startActivityForResult(new Intent(authorizeActivity, TwitterDialog.class), 1005);
                    return;
                } else if (view == groupBinding.googleButton) {
                    if (!groupBinding.agreeCheckBox.isChecked()) {
                        Toast.makeText(authorizeActivity, authorizeActivity.getString(R.string.permission_agree_for_use), 0).show();
                        return;
                    } else if (PlayServices.availability.isAvailable(authorizeActivity.context, PlayServicesVersion.MIN_VERSION) != 0) {
                        Toast.makeText(authorizeActivity, "GooglePlayService is not available!", 0).show();
                        return;
                    } else {
                        SignInConfig signInConfig = authorizeActivity.signInConfig;
                        SignInOptions signInOptions = signInConfig.options;
                        Context context = signInConfig.context;
                        // The sign-in type selects the intent through i5 = type - 1. Type 3 gives
                        // the fallback intent with the APPAUTH_SIGN_IN action, and type 4 gives
                        // the plain intent. Any other non-zero type gives the NO_IMPL intent, and
                        // type 0 throws. All three intents use request code 5121.
                        int signInType = signInConfig.getSignInType();
                        int i5 = signInType - 1;
                        if (signInType == 0) {
                            throw null;
                        } else if (i5 == 2) {
                            GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) signInOptions;
                            GoogleSignInHelper.logger.log("getFallbackSignInIntent()");
                            Intent signInIntent = GoogleSignInHelper.getSignInIntent(context, googleSignInOptions);
                            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            authorizeActivity.startActivityForResult(signInIntent, 5121);
                            return;
                        } else if (i5 != 3) {
                            GoogleSignInOptions googleSignInOptions2 = (GoogleSignInOptions) signInOptions;
                            GoogleSignInHelper.logger.log("getNoImplementationSignInIntent()");
                            Intent signInIntent2 = GoogleSignInHelper.getSignInIntent(context, googleSignInOptions2);
                            signInIntent2.setAction("com.google.android.gms.auth.NO_IMPL");
                            authorizeActivity.startActivityForResult(signInIntent2, 5121);
                            return;
                        } else {
                            Intent signInIntent3 = GoogleSignInHelper.getSignInIntent(context, (GoogleSignInOptions) signInOptions);
                            authorizeActivity.startActivityForResult(signInIntent3, 5121);
                            return;
                        }
                    }
                } else if (view == groupBinding.accountCenterButton) {
                    // In a debuggable build, an id field holding the fixed string opens developer
                    // settings instead. A non-debuggable build always goes to account center with
                    // the slide transition.
                    if ((authorizeActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            && groupBinding.idEditText.getText().toString().equals("ilovemalang")) {
                        authorizeActivity.startActivity(new Intent(authorizeActivity, SettingDeveloperActivity.class));
                        return;
                    }
                    authorizeActivity.startActivity(new Intent(authorizeActivity, AccountCenterActivity.class));
                    authorizeActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    return;
                } else {
                    // Clicks on any other view of the screen are ignored.
                    return;
                }
            // Kind 12 does nothing when the holder has no search field.
            case 12:
                SearchHolder searchHolder = (SearchHolder) target;
                EditText editText = searchHolder.searchEditText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus returns to the search field only if the clicked view held focus, so a
                    // clear does not take focus otherwise.
                    if (view.hasFocus()) {
                        searchHolder.searchEditText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // clearSearch runs only after the field's text is emptied, and only when a
                    // search field exists.
                    searchHolder.clearSearch();
                    return;
                }
                return;
            // Kind 22 only calls reset on the target, which must be an AlphaHolder.
            case 22:
                ((AlphaHolder) target).reset();
                return;
        }
    }
}
