/*
 * Opens a member's profile against the locally served test server, with two photos registered for
 * that member, and taps the main photo. It then builds the large-photo screen from the intent that
 * tap started and swipes its pager from the first photo to the second. The pager is measured and
 * laid out by hand, and a run of synthetic touch events drives the swipe. The waitFor helper steps
 * Robolectric's main looper in 50 ms slices, which lets callbacks posted back from background work
 * run, until a condition holds or 40 seconds of wall time pass.
 */
package emotion.onekm.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import emotion.onekm.start.OnScreen;
import emotion.onekm.R;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** A tap on a user's main photo opens their photos large; a swipe to the left turns to their second photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LargePhotoSwipeTest {

    /**
     * Used to build intents and to reach the application shadow, which records every activity
     * started during the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void aSwipeTurnsToTheSecondPhoto() throws Exception {
        server = StartRun.serve(app);
        Members.Member star = Members.of(server).getOrAdd("star_02");
        // The order of these two URLs fixes the pager's page order: index 0 is first.jpg and index
        // 1 is second.jpg.
        star.photos.addAll(Arrays.asList(server.baseUrl() + "/s3/first.jpg", server.baseUrl() + "/s3/second.jpg"));
        SharedPreferenceManager.setServer(app);

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app, UserProfileActivity.class).putExtra("userID", "star_02")).setup().visible().get();
        // Both fields are filled from asynchronous replies, so the visibility checks below wait
        // until both have arrived.
        waitFor(() -> profile.photoInfo != null && profile.profileInfo != null);
        // Two photos leave the second photo slot visible and the third one gone.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.photo2RippleView).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.photo3RippleView).getVisibility());
        OnScreen.click(profile.findViewById(R.id.mainPhotoLayout)); // the main photo opens the photos large
        // A one-element array lets the lambda below store the intent it finds, because lambdas can
        // only capture effectively final locals.
        Intent[] large = {null};
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition is what keeps it for the checks and the build below.
        waitFor(() -> (large[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ProfileLargeImageActivity.class.getName(), large[0].getComponent().getClassName());

        // Robolectric only records started activities, so the large-photo screen is built here
        // from the recorded intent.
        ProfileLargeImageActivity photos = Robolectric.buildActivity(ProfileLargeImageActivity.class, large[0]).setup().visible().get();
        ViewPager pager = (ViewPager) ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0);
        // Gives the pager a real 480 by 800 size; a swipe is measured against the pager's width,
        // which would otherwise stay zero.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // Every event in the gesture shares this down time; each event's own time is an offset
        // from it.
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 400, 0));
        // Ten moves 10 ms apart, each 35 px further left: x runs 365, 330, and so on down to 50, a
        // 350 px drag out of the 480 px width in 100 ms.
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 400 - i * 35, 400, 0));
        }
        // The release point matches the last move, 10 ms after it.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 50, 400, 0));
        // The page settles through a scroll animation, so the looper has to run before the current
        // item reads 1.
        waitFor(() -> pager.getCurrentItem() == 1);
        // The current index looks up the same list extra the intent carried, so index 1 must give
        // the second URL.
        assertEquals(server.baseUrl() + "/s3/second.jpg", large[0].getStringArrayListExtra("large_image_path").get(pager.getCurrentItem()));
        assertEquals("star_02", large[0].getStringExtra("user_name"));
    }

    /** Runs the main looper until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the looper by 50 ms of virtual time and sleeps 20 ms of real time, so
        // work on other threads can finish; the assertion at the top fails the test once the
        // 40-second deadline has passed with the condition still false.
        for (long end = System.currentTimeMillis() + 40000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
