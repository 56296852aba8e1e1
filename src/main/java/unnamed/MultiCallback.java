/*
 * Serves as one callback object for many listener interfaces, covering model loading,
 * remote-config subscription, in-app messaging triggers, audio seeking, payments, content commits,
 * sign-in, comments, dates, country lists and codec matching. Each instance pairs a target with a
 * byte tag. Every method casts target to the type its callback expects, and methods with more than
 * one use switch on tag, where the default branch takes every tag not listed. The object keeps no
 * state beyond these two final fields, so each callback works by reading and writing fields of its
 * target. A tag paired with a target of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import emotion.onekm.utils.AnalyticsManager;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.credentials.playservices.HiddenActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;

import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.R;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.model.login.CountryInfo;
import emotion.onekm.model.login.CountryJsonListener;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.photo.PhotoApiManager;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.profile.ProfilePhotoInfo;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.model.say.SayActionJsonListener;
import emotion.onekm.model.say.SayCommentJsonListener;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.say.SayWriteJsonListener;
import emotion.onekm.model.store.PaymentInfo;
import emotion.onekm.model.store.PaymentJsonListener;
import emotion.onekm.ui.login.InputAccountActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.profile.activity.ProfileEditBirthdayActivity;
import emotion.onekm.ui.reward.RewardPointActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.say.activity.SayWriteActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

public final class MultiCallback implements ComponentSourceFactory, ObjectConsumer, OnCompleteListener, ProgressListener, OnSuccessListener, ChangeListener, PaymentJsonListener, FrameConverter, CallbackHandler, ActivityResultCallback, StatsObserver, CountryJsonListener, PhotoSelectListener, ActionHandler, OwnerRef, DialogListener, SayCommentJsonListener, SayActionJsonListener, SayWriteJsonListener, SwipeRefreshLayout.OnRefreshListener, InputConnectionCompat.OnCommitContentListener {
    /**
     * Chooses the branch in the methods that switch on it, such as 2 or the default in
     * onComplete(Task) and 8 or the default in accept. Methods that do not switch ignore it.
     */
    public final byte tag;
    public final Object target;

    public MultiCallback(Object target, byte i) {
        this.tag = i;
        this.target = target;
    }

    /*
     * The file holds a 4-byte little-endian header length, a JSON header that maps
     * each weight name to its shape, and then the float data in sorted name order.
     */
    @Override
    public void loadModelFile(File file) {
        // Here the target is the list of AssetInfo entries whose rule files are loaded once the
        // weights have been parsed and renamed.
        ArrayList assets = (ArrayList) this.target;
        HashMap hashMap = RuleSet.cache;
        HashMap weights;
        // The labelled block yields weights, a map from each header name to a FloatTable. It is
        // null when the file is too short, when a tensor runs past the data, or when reading
        // fails.
        parsed:
        {
            // Once ModelCache is marked as crashing, the file is not read at all, and weights
            // ends up null.
            if (!CrashShield.crashingObjects.contains(ModelCache.class)) {
                try {
                    InputStream stream = new FileInputStream(file);
                    // The whole file is read into one array sized by available(). The header and
                    // every tensor are then sliced out of that array by offset.
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    // A file shorter than 4 bytes has no length prefix, and it falls through to
                    // weights = null.
                    if (available >= 4) {
                        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, 4);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = buffer.getInt();
                        // Data starts right after the prefix and the header. For example, a header
                        // length of 16 puts the first float at byte 20.
                        int offset = headerLength + 4;
                        if (available >= offset) {
                            String header = new String(bytes, 4, headerLength, Charsets.UTF_8);
                            JSONObject shapes = new JSONObject(header);
                            JSONArray names = shapes.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            for (int k = 0; k < length; k++) {
                                keys[k] = names.getString(k);
                            }
                            // Because of the sort, offsets advance in name order: tensor "a" takes
                            // the first data bytes and "b" follows it. Keys in a JSON object are
                            // unique, so no name is read twice.
                            if (length > 1) {
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            for (int k = 0; k < length; k++) {
                                String key = keys[k];
                                if (key != null) {
                                    JSONArray dims = shapes.getJSONArray(key);
                                    int rank = dims.length();
                                    int[] shape = new int[rank];
                                    // count is the product of the dimensions, and each float takes
                                    // 4 bytes. Shape [2, 3] gives count 6 and byteCount 24, so a
                                    // tensor starting at offset 20 ends at 44, where the next one
                                    // begins.
                                    int count = 1;
                                    for (int d = 0; d < rank; d++) {
                                        shape[d] = dims.getInt(d);
                                        count *= shape[d];
                                    }
                                    int byteCount = count * 4;
                                    int end = offset + byteCount;
                                    // A tensor that overruns the bytes read discards every tensor
                                    // parsed so far, not just this one.
                                    if (end > available) {
                                        weights = null;
                                        break parsed;
                                    }
                                    ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                    dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                    FloatTable table = new FloatTable(shape);
                                    // The buffer wraps only this tensor's slice, so exactly count
                                    // little-endian floats are copied into the table.
                                    dataBuffer.asFloatBuffer().get(table.data, 0, count);
                                    weights.put(key, table);
                                    offset = end;
                                }
                            }
                            // Leaving the block here skips the weights = null below, so only a
                            // complete parse keeps the map.
                            break parsed;
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    CrashShield.handleThrowable(ModelCache.class, e);
                }
            }
            weights = null;
        }
        HashMap renamed;
        mapped:
        {
            // Names found in the RuleSet cache mapping take their mapped value, and other names
            // stay as they are. With the mapping {"w1" -> "dense"}, "w1" is stored as "dense" and
            // "w2" stays "w2". A mapped value of null abandons the rename and leaves renamed null.
            if (weights != null) {
                renamed = new HashMap<>();
                Map mapping;
                if (!CrashShield.crashingObjects.contains(RuleSet.class)) {
                    try {
                        mapping = RuleSet.cache;
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(RuleSet.class, e);
                        mapping = null;
                    }
                } else {
                    mapping = null;
                }
                for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                    String key = (String) entry.getKey();
                    if (mapping.containsKey(entry.getKey())) {
                        key = (String) mapping.get(entry.getKey());
                        if (key == null) {
                            renamed = null;
                            break mapped;
                        }
                    }
                    renamed.put(key, entry.getValue());
                }
                break mapped;
            }
            renamed = null;
        }
        RuleSet processor;
        // If building the RuleSet throws, processor stays null and no asset rule file is touched.
        if (renamed != null) {
            try {
                processor = new RuleSet(renamed);
            } catch (Exception e) {
                processor = null;
            }
        } else {
            processor = null;
        }
        if (processor != null) {
            int size = assets.size();
            int i = 0;
            // Every asset gets its own RuleFileCallback, and all of them share the one processor.
            while (i < size) {
                AssetInfo asset = (AssetInfo) assets.get(i);
                i++;
                StringBuilder builder = new StringBuilder(asset.name).append('_');
                // Each asset's rule file is named from its name, "_", its version and "_rule",
                // inside the ModelCache directory.
                String fileName = ResourceUtils.buildFileName(asset.version, "_rule", builder);
                String ruleUrl = asset.ruleUrl;
                RuleFileCallback callback = new RuleFileCallback(asset, processor, (byte) 3);
                File ruleFile = new File(ModelCache.getCacheDirectory(), fileName);
                // A download starts only when a URL is given and the file is not cached yet.
                // Otherwise the callback is called at once with the local file, which may not
                // exist when ruleUrl is null.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new FileDownloader(ruleUrl, ruleFile, callback).execute(new String[0]);
                } else {
                    callback.loadModelFile(ruleFile);
                }
            }
        }
    }

    @Override
    public void register(OwnerRef ref) {
        switch (this.tag) {
            // Tag 23 only stores the object behind the reference as the holder's delegate.
            case 23:
                ((DeferredHolder) this.target).delegate = ref.get();
                return;
            default:
                // Every other tag subscribes the target listener. It joins the event store's
                // listener set before a TaskDispatcher is attached to the source task with the
                // store's executor.
                ConfigListener logDeploymentsListener = (ConfigListener) this.target;
                RolloutsSubscriptions eventStoreResult = ((ConfigComponents) (PlatformHolder) ref.get()).getComponent("firebase").eventStore;
                ((Set) eventStoreResult.listeners).add(logDeploymentsListener);
                Task task = eventStoreResult.source.getTask();
                task.addOnSuccessListener((Executor) eventStoreResult.executor, new TaskDispatcher(eventStoreResult, task, logDeploymentsListener, (byte) 11));
                // This line is written only when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                    return;
                }
                return;
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.tag) {
            case 8:
                // Tag 8 collects the non-empty trigger event names of every campaign item. The
                // HashSet drops duplicates, so two items triggering on the same event add one
                // name.
                TriggerRegistry triggerRegistry = (TriggerRegistry) this.target;
                CampaignList semanticsAndPlot = (CampaignList) value;
                HashSet hashSet = new HashSet();
                Iterator itemIterator = semanticsAndPlot.getItems().iterator();
                while (itemIterator.hasNext()) {
                    Iterator triggerIterator = ((ConfigItem) itemIterator.next()).getTriggers().iterator();
                    while (triggerIterator.hasNext()) {
                        TriggerInfo cred = (TriggerInfo) triggerIterator.next();
                        if (!TextUtils.isEmpty(cred.getEvent().getName())) {
                            hashSet.add(cred.getEvent().getName());
                        }
                    }
                }
                // The 50 limit is checked after duplicates are removed, so 51 distinct names log
                // the warning.
                if (hashSet.size() > 50) {
                    MessagingLog.warn("Too many contextual triggers defined - limiting to 50");
                }
                MessagingLog.info("Updating contextual triggers for the following analytics events: " + hashSet);
                triggerRegistry.manager.updateTriggers(hashSet);
                return;
            default:
                // Every other tag tracks test-device state on the target. Once isTestDevice is
                // true, later calls change nothing.
                TestDeviceTracker testDeviceTracker = (TestDeviceTracker) this.target;
                CampaignList configSnapshot = (CampaignList) value;
                AnalyticsSink analyticsConnector = testDeviceTracker.analytics;
                if (!testDeviceTracker.isTestDevice) {
                    // installCount grows by one per call while the install is fresh. When it
                    // reaches 5, the flag turns off and fresh_install is set to false, so that
                    // property is written only once.
                    if (testDeviceTracker.freshInstall) {
                        testDeviceTracker.installCount++;
                        if (testDeviceTracker.installCount >= 5) {
                            testDeviceTracker.freshInstall = false;
                            analyticsConnector.setUserProperty("fresh_install", false);
                        }
                    }
                    // The scan stops at the first item flagged as a test device. test_device is
                    // then set true and is never reset here.
                    Iterator it = configSnapshot.getItems().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (((ConfigItem) it.next()).isTestDevice()) {
                            testDeviceTracker.isTestDevice = true;
                            analyticsConnector.setUserProperty("test_device", true);
                            MessagingLog.warn("Setting this device as a test device");
                            break;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public long convertToFrame(long timeUs) {
        FlacStreamMetadata streamInfo = (FlacStreamMetadata) this.target;
        // Converts microseconds to a sample index. At 44100 Hz, 500000 us gives 22050, and the
        // result is clamped to 0..totalSamples-1, so times past the end map to the last sample.
        return Util.constrainValue((timeUs * streamInfo.sampleRate) / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public void onComplete(StatsReport[] reports) {
        // The reports are ignored; only the connection callback is required to be set.
        ((WebRtcClient) this.target).activity.getClass();
    }

    @Override
    public void call(PaymentInfo paymentInfo) {
        ClubTodayResponseHandler clubTodayResponseHandler = (ClubTodayResponseHandler) this.target;
        ItemClubTodayActivity activity = (ItemClubTodayActivity) clubTodayResponseHandler.loader.activity;
        // The visibility action is posted to the UI thread first, whichever branch follows.
        activity.runOnUiThread(new ClubTodayVisibilityAction(activity, (byte) 1));
        // A non-null alert is shown as a dialog with one OK button whose listener gets the
        // response handler. Without an alert, the bidding info is loaded directly.
        if (paymentInfo.alert != null) {
            DialogInfo dialog = new DialogInfo();
            dialog.message = paymentInfo.alert;
            DialogInfo.ButtonInfo button = new DialogInfo.ButtonInfo();
            button.text = activity.getString(R.string.common_ok);
            button.method = DialogInfo.BUTTON_METHOD.OK;
            dialog.buttons.add(button);
            dialog.setOnDialogButtonListener(new ClubTodayDialogListener(clubTodayResponseHandler));
            activity.showDialog(dialog);
        } else {
            activity.loadBiddingInfo();
        }
        // bought is set and the event is reported in both branches.
        activity.bought = true;
        ErrorReporter2.reportEvent(10023, "Today");
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle bundle) {
        View handler = (View) this.target;
        // If the read-URI-permission request fails, the content is rejected before anything is
        // committed.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The unwrapped InputContentInfo is put into a copy of the caller's bundle, so the
            // caller's bundle is left unchanged. Below API 25, or without the flag, the bundle
            // passes as given and may be null.
            Parcelable parcelable = (Parcelable) content.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The content becomes a one-item ClipData with its description and URI, marked as coming
        // from the input method and carrying the link URI and extras.
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoCompat.Builder viewContentInfo = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        viewContentInfo.setLinkUri(content.getLinkUri());
        viewContentInfo.setExtras(bundle);
        // A null result from performReceiveContent means all the content was taken, and only then
        // is true returned.
        return ViewCompat.performReceiveContent(handler, viewContentInfo.build()) == null;
    }

    @Override
    public void onActivityResult(Object result) {
        RewardPointActivity activity = (RewardPointActivity) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        // A user who is not logged in is redirected with a null user id. Any other result,
        // including a cancel, shows the deny message.
        if (resultCode == Activity.RESULT_OK) {
            // The stored login info decides which user id is passed on, and the points are
            // refreshed after the redirect is opened.
            LoginInfo info = AppPrefs.loadLoginInfo(activity);
            String str = info.userId;
            if (!info.isLogin) {
                str = null;
            }
            LoginRedirector.open(activity, str);
            activity.refreshPoints();
            return;
        }
        Toast.makeText(activity, R.string.app_third_part_app_terms_deny_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object active) {
        // All four branches do the same thing: the result goes unchanged to the target function.
        switch (this.tag) {
            case 4:
                Function1 activeResultInvoker = (Function1) this.target;
                int i = HiddenActivity.c;
                activeResultInvoker.invoke(active);
                return;
            case 5:
                Function1 activeResultInvoker2 = (Function1) this.target;
                int i2 = HiddenActivity.c;
                activeResultInvoker2.invoke(active);
                return;
            case 6:
                Function1 activeResultInvoker3 = (Function1) this.target;
                int i3 = HiddenActivity.c;
                activeResultInvoker3.invoke(active);
                return;
            default:
                Function1 activeResultInvoker4 = (Function1) this.target;
                int i4 = HiddenActivity.c;
                activeResultInvoker4.invoke(active);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.tag) {
            case 2:
                // Tag 2 treats the result as a Location and copies its coordinates into the
                // target. A failed task or a null result leaves the previous coordinates in place.
                GPSManager locationProvider = (GPSManager) this.target;
                if (task.isSuccessful() && task.getResult() != null) {
                    Location location = (Location) task.getResult();
                    locationProvider.latitude = location.getLatitude();
                    locationProvider.longitude = location.getLongitude();
                    return;
                }
                return;
            default:
                // Every other tag handles a sign-in result for the SMS code activity.
                InputSmsCodeActivity inputSmsCodeActivity = (InputSmsCodeActivity) this.target;
                String str = inputSmsCodeActivity.tag;
                // The progress dialog is closed first, whether the sign-in succeeded or failed.
                if (inputSmsCodeActivity.progressDialog.isShowing()) {
                    inputSmsCodeActivity.progressDialog.dismiss();
                }
                if (task.isSuccessful()) {
                    Log.d(str, "[Firebase Auth] signInWithCredential:success");
                    FirebaseUser currentUser = ((AuthResult) task.getResult()).getUser();
                    if (currentUser != null) {
                        Log.d(str, "[Firebase Auth] FirebaseUser user " + currentUser.getUid());
                        // getIdToken(false) does not force a token refresh. A null user ends the
                        // flow after the success log.
                        Task idToken = currentUser.getIdToken(false);
                        // The flow continues once the ID token is available.
                        idToken.addOnCompleteListener(tokenTask -> {
                            if (!tokenTask.isSuccessful()) {
                                return;
                            }
                            String token = ((GetTokenResult) tokenTask.getResult()).getToken();
                            // The three listed parent screens send the token to requestCode.
                            // Otherwise, an Email sign-up opens the account screen with the phone
                            // number and token and closes this screen, and any other type goes to
                            // signUpWithSns. A failed token task does nothing.
                            if (inputSmsCodeActivity.parentActivity != null && inputSmsCodeActivity.parentActivity.length() > 0 && (inputSmsCodeActivity.parentActivity.equals("SettingAccountActivity") || inputSmsCodeActivity.parentActivity.equals("AuthorizeActivity") || inputSmsCodeActivity.parentActivity.equals("MainTabActivity"))) {
                                inputSmsCodeActivity.requestCode(token);
                            } else if ("Email".equals(inputSmsCodeActivity.snsType)) {
                                Intent intent = new Intent(inputSmsCodeActivity, InputAccountActivity.class);
                                intent.putExtra("isFirebaseAuth", true);
                                intent.putExtra("PhoneNumber", inputSmsCodeActivity.phoneNumber);
                                intent.putExtra("AccessToken", token);
                                inputSmsCodeActivity.startActivity(intent);
                                inputSmsCodeActivity.finish();
                            } else {
                                inputSmsCodeActivity.signUpWithSns();
                            }
                        });
                    }
                } else {
                    Log.w(str, "[Firebase Auth] signInWithCredential:failure", task.getException());
                    // Only invalid credentials show a toast; any other failure is only logged.
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(inputSmsCodeActivity, R.string.wrong_verification_code, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
        }
    }

    @Override
    public void call(SayInfo sayInfo) {
        switch (this.tag) {
            // Tag 28 reloads the comments of the read screen held by the target's holder.
            case 28:
                SayReadActivity sayReadActivity = (SayReadActivity) ((FindPasswordHolder) this.target).target;
                sayReadActivity.refreshComments();
                return;
            default:
                // Every other tag ends the write screen with RESULT_OK. finish() does not stop
                // this method, so the photo path list is still cleared and the code is still
                // reported.
                SayWriteActivity sayWriteActivity = (SayWriteActivity) ((WriteResultHolder) this.target).target;
                sayWriteActivity.setResult(Activity.RESULT_OK);
                sayWriteActivity.finish();
                sayWriteActivity.adapter.getPhotoListPath().clear();
                ErrorReporter2.reportCode(10029);
                return;
        }
    }

    // Pull to refresh (tags 20, the photo list, and 21, the say list) and the picked photo (the
    // profile) belong to the other version of the main tabs (package unnamed); they stand in
    // MultiCallbackOtherVersion.java, out of the build.
    @Override
    public void onRefresh() {
        throw new IllegalArgumentException("MultiCallback tag " + this.tag + " belongs to the other version of the main tabs, kept in MultiCallbackOtherVersion.java, out of the build");
    }

    @Override
    public void onPhotoSelected(String absolutePath) {
        throw new IllegalArgumentException("MultiCallback tag " + this.tag + " belongs to the other version of the main tabs, kept in MultiCallbackOtherVersion.java, out of the build");
    }

    @Override
    public Object create(ComponentSource container) {
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, container);
    }

    @Override
    public void call(CommentInfo commentInfo) {
        SayReadActivity sayReadActivity = (SayReadActivity) ((ClubDataHolder) this.target).target;
        if (sayReadActivity.commentData != null) {
            // A top-level comment, or a reply with no pending parent, goes to the top of the list
            // at index 0.
            if (commentInfo.depth != 1 || sayReadActivity.pendingComment == null) {
                sayReadActivity.commentData.itemList.add(0, commentInfo);
                sayReadActivity.adapter.setData(sayReadActivity.sayInfo, sayReadActivity.commentData, false);
                sayReadActivity.adapter.notifyDataSetChanged();
            } else {
                // A reply goes directly after its parent, so with the pending comment at index 3
                // the reply is inserted at 4. Comments with null ids are skipped during the
                // search.
                int i = 0;
                while (true) {
                    if (i >= sayReadActivity.commentData.itemList.size()) {
                        break;
                    } else if (sayReadActivity.commentData.itemList.get(i).commentId != null && sayReadActivity.commentData.itemList.get(i).commentId.equals(sayReadActivity.pendingComment.commentId)) {
                        sayReadActivity.commentData.itemList.add(i + 1, commentInfo);
                        sayReadActivity.adapter.setData(sayReadActivity.sayInfo, sayReadActivity.commentData, false);
                        sayReadActivity.adapter.notifyDataSetChanged();
                        break;
                    } else {
                        i++;
                    }
                }
                // pendingComment is cleared even when its comment is not found, in which case the
                // reply is not added to the list.
                sayReadActivity.pendingComment = null;
            }
        }
        // The input is cleared, the keyboard hidden and focus moved to the list even when
        // commentData is null.
        sayReadActivity.binding.etInput.setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) sayReadActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(sayReadActivity.binding.etInput.getWindowToken(), 0);
        }
        sayReadActivity.binding.recyclerView.requestFocus();
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        ProfileEditBirthdayActivity profileEditBirthdayActivity = (ProfileEditBirthdayActivity) this.target;
        profileEditBirthdayActivity.year = year;
        // The picker's month is zero-based, so January arrives as 0 and is stored as 1.
        profileEditBirthdayActivity.month = monthOfYear + 1;
        profileEditBirthdayActivity.day = dayOfMonth;
        // Both parts are zero-padded, so year 1990, month 0 and day 5 show as 1990-01-05.
        String monthOfDate = String.format("%02d", profileEditBirthdayActivity.month);
        String dayOfRes = String.format("%02d", dayOfMonth);
        profileEditBirthdayActivity.birthdayView.setText(year + "-" + monthOfDate + "-" + dayOfRes);
        ProfileInfo profileInfo = profileEditBirthdayActivity.profileInfo;
        // Without loaded profile info only the view changes, and nothing is sent.
        if (profileInfo == null) {
            return;
        }
        // The date is sent with the dashes removed, as in 19900105, together with the profile's
        // status message, intro and hometown and the language from ChatRoomHelper.
        AppUtil.updateProfile("", profileInfo.userStatusMsg, profileInfo.userIntro, ChatRoomHelper.getLanguage(), profileEditBirthdayActivity.birthdayView.getText().toString().replace("-", ""), "", profileEditBirthdayActivity.profileInfo.hometown, new DialogCallback(profileEditBirthdayActivity, (byte) 26));
    }

    @Override
    public Object get() {
        // Each call wraps the target Glide instance in a new RequestWrapper; nothing is cached.
        com.bumptech.glide.Glide elapsedEncoder = (com.bumptech.glide.Glide) this.target;
        return new RequestWrapper(elapsedEncoder);
    }

    @Override
    public void onCountryCode(ArrayList arrayList) {
        PhoneNumberSmsActivity activity = (PhoneNumberSmsActivity) this.target;
        // The list is kept on the activity, and each spinner row matches the country at the same
        // index.
        activity.countries = arrayList;
        String[] countryNames = new String[arrayList.size()];
        int selected = 0;
        for (int index = 0; index < countryNames.length; index++) {
            // Each row reads as the name, two spaces, then the dial code.
            countryNames[index] = ((CountryInfo) arrayList.get(index)).name + "  " + ((CountryInfo) arrayList.get(index)).dial_code;
            // The country code is compared with the default locale's country, ignoring case. When
            // several match, the last one wins, and when none match the spinner starts at row 0.
            if (((CountryInfo) arrayList.get(index)).code.equalsIgnoreCase(Locale.getDefault().getCountry())) {
                selected = index;
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, countryNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.countrySpinner.setAdapter(dataAdapter);
        activity.countrySpinner.setOnItemSelectedListener(new SpinnerSelectListener(activity, (byte) 3));
        activity.countrySpinner.setSelection(selected);
    }

    @Override
    public int matches(Object value) {
        Format route = (Format) this.target;
        MediaCodecInfo request = (MediaCodecInfo) value;
        // A codec qualifies only if its MIME type equals the format's sample MIME type or the
        // alternative type from MediaCodecUtil. The result is 1 only when the codec also
        // functionally supports the format, and 0 otherwise.
        if (!request.mimeType.equals(route.sampleMimeType) && !request.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(route))) {
            return 0;
        }
        if (request.isFormatFunctionallySupported(route)) {
            return 1;
        }
        return 0;
    }
}
