/*
 * Logs a test member in, loads that member's profile and opens the profile edit screen with it.
 * The test first stores a new intro through the intro screen, then follows the photo flow: a
 * chooser opens, a picked file is returned, and a cropper screen confirms the crop. After that,
 * the upload must appear in the member's photos on the server and among its stored files, and the
 * profile image endpoint must have been called. Results from the chooser and the cropper are
 * passed back by hand with receiveResult, because Robolectric only records the activities that
 * were started. waitFor runs the main looper until a condition holds, and fails after 40 seconds.
 */
package emotion.onekm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import emotion.onekm.start.OnScreen;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;
import emotion.onekm.ui.profile.activity.ProfileEditIntroActivity;
import emotion.onekm.ui.widget.CropperActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** My profile's edit screen: a new intro is stored, and a picked, cropped photo is uploaded and becomes my profile photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditPhotoTest {

    /**
     * Used for intents, preferences, app directories and the application shadow that records
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theIntroIsStoredAndThePickedPhotoIsUploadedAndNamed() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        // Success is detected by polling the stored login flag, since the callbacks are empty.
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        ProfileInfo[] mine = {null};
        ProfileApiManager.loadProfileInfo(logIn, "tester_01", new OnekmApiListener<ProfileInfo>() { // as the my tab loads it
            public void onSuccess(ProfileInfo info) { mine[0] = info; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> mine[0] != null);
        Intent intent = new Intent(app, ProfileEditActivity.class) // as the my tab's edit button opens it
                .putExtra("profile_info", mine[0])
                .putExtra("photo_large_info", new ArrayList<String>())
                .putExtra("photo_small_info", new ArrayList<String>());
        ActivityController<ProfileEditActivity> edit = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup();
        // Waits for both the screen's profile field and the nickname view to be filled before it
        // clicks anything.
        waitFor(() -> edit.get().profileInfo != null && "tester_01".equals(edit.get().nicknameView.getText().toString()));

        edit.get().findViewById(R.id.introRippleView).performClick();
        // The application shadow records every started activity, and the intro screen's intent is
        // the next one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileEditIntroActivity.class.getName(), next.getComponent().getClassName());
        ProfileEditIntroActivity intro = Robolectric.buildActivity(ProfileEditIntroActivity.class, next).setup().get();
        ((EditText) intro.findViewById(R.id.et_message)).setText("I walk by the river.");
        // The intro is stored from a server request, so the member record is polled below, not
        // read at once.
        intro.findViewById(R.id.btn_send).performClick();
        Members.Member me = Members.of(server).get("tester_01");
        waitFor(() -> "I walk by the river.".equals(me.intro));

        edit.get().findViewById(R.id.editPhotoRippleView).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The photo control opens a chooser, not a single picker activity.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        new File(app.getFilesDir(), "capture_photo.png").createNewFile(); // as an earlier camera shot leaves there
        // A 40 by 40 PNG is written so the picked file holds a decodable image.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The chooser's result is delivered with the picked file's Uri; the edit screen responds
        // by starting the cropper.
        shadowOf(edit.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(CropperActivity.class.getName(), crop.getComponent().getClassName());
        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, crop).setup().visible().get();
        OnScreen.save(cropper, "Cropper");
        // The crop button sets RESULT_OK on the cropper, which the next line checks.
        OnScreen.click(cropper.findViewById(R.id.btn_crop));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The crop result is passed back with no data intent, and the edit screen then starts the
        // upload.
        shadowOf(edit.get()).receiveResult(crop, Activity.RESULT_OK, null);

        // The photo list stays empty until both the upload and the profile image update have been
        // handled.
        waitFor(() -> !me.photos.isEmpty());
        // Removes the base URL and "/s3/" to get the stored file key, so baseUrl/s3/abc.png gives
        // abc.png.
        String key = me.photos.get(0).substring((server.baseUrl() + "/s3/").length());
        // On failure, the assertion message shows the key that was missing.
        assertTrue(key, Members.of(server).files.containsKey(key));
        assertTrue(server.requests.contains("/user/update/profileImage.do"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is checked at the top of each pass, so the test fails as soon as 40 seconds
        // pass with the condition still false.
        for (long end = System.currentTimeMillis() + 40000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
