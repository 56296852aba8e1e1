/*
 * Logs a test user in against the local server and seeds two members near the device's set
 * position, with gender codes 1 and 2. It then opens the main tabs and reads the names in the
 * "Near" photo list by scrolling through its rows. Next it taps the filter area, builds the filter
 * screen from the captured intent, checks that the place label opens and closes a map, and picks
 * the gender button. Pressing done must store gender code 1, trigger a new list request and leave
 * only anna_02 in the grid. nearTab finds the page fragment, names reads the rows, and waitFor
 * pumps the looper while drawing an optional ripple view.
 */
package emotion.onekm.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import com.quavotor.onekm.OnekmApiListener;
import com.quavotor.utility.MessageHandlerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import emotion.onekm.start.OnScreen;
import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.photo.PhotoListFragment;
import emotion.onekm.ui.photo.UserFilterActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.location.GPSManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Logged in, the photo tab lists the users near by; the filter screen's gender asks again and narrows the grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NearbyFilterTest {

    /**
     * Used for intents, preferences, the content resolver and the application shadow that records
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theNearTabShowsTheServersUsersAndTheGenderFilterNarrowsThem() throws Exception {
        MessageHandlerManager.mHandlerList.clear(); // earlier tests' screens, which a real run has closed
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        Members members = Members.of(server);
        // Each pair is a member id and a gender code as text; the code is parsed when the member
        // is seeded.
        String[][] near = {{"anna_02", "1"}, {"ben_03", "2"}};
        for (String[] one : near) {
            Members.Member member = members.getOrAdd(one[0]);
            member.gender = Integer.parseInt(one[1]);
            member.birthday = "1995-05-05";
            // 0.01 degree of latitude north of the device position set below, roughly 1.1 km away.
            member.latitude = 37.51;
            member.longitude = 127.0;
        }
        GPSManager.getInstance().latitude = 37.5; // the device's last position
        GPSManager.getInstance().longitude = 127.0;
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The sign-in screen is used only as a context for the sign-in call, so it is set up but
        // never made visible.
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        // Both callbacks are empty; success is detected by polling the stored login flag instead.
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        // No ripple is passed, so this wait only runs the looper.
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        PhotoListFragment[] nearTab = {null};
        // List.equals compares order, so the rows must show anna_02 before ben_03.
        waitFor(() -> (nearTab[0] = nearTab(main)) != null && names(nearTab[0]).equals(List.of("anna_02", "ben_03")), null);
        assertTrue(server.requests.contains("/photo/list.do"));

        OnScreen.save(main, "PhotoNearTab");
        View filter = nearTab[0].getView().findViewById(R.id.nearLayout);
        // The filter view is a ripple, so the tap reaches its listener only after the ripple
        // animation runs; passing filter to waitFor draws it on each pass.
        tap(filter);
        Intent[] next = {null};
        // Each call removes one recorded intent, so the loop skips past any activities the tabs
        // start at launch until it reaches the filter screen.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null // past the screens the tabs open at start
                && UserFilterActivity.class.getName().equals(next[0].getComponent().getClassName()), filter);
        // The filter screen is told which sub tab opened it.
        assertEquals("Near", next[0].getStringExtra("sub_tab"));

        UserFilterActivity screen = Robolectric.buildActivity(UserFilterActivity.class, next[0]).setup().visible().get();
        OnScreen.save(screen, "UserFilter");
        // The request count before the change; the final wait looks only at requests made after
        // this point.
        int asked = server.requests.size();
        OnScreen.click(screen.findViewById(R.id.btn_gender_female));

        // The preferred place's label opens the map, which is ready at once with its marker and
        // place search (no geocoder here, so no address comes back to send).
        OnScreen.click(screen.findViewById(R.id.preferred_location_textview));
        // The map is started for a result, so it is taken from the activity's own result list, not
        // from the application's.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MapActivity.class.getName(), pick.intent.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, pick.intent).setup().visible().get();
        assertTrue(map.markerDisplay != null && map.searchEnabled);
        OnScreen.click(map.findViewById(R.id.btn_back));
        // The back button finishes the map without sending a place.
        assertTrue(map.isFinishing());

        // Done both stores the chosen gender and finishes the screen; the next two assertions
        // check each effect.
        OnScreen.click(screen.findViewById(R.id.done_textview));
        assertTrue(screen.isFinishing());
        // Gender code 1 matches the code seeded for anna_02, who is the only member the final grid
        // keeps.
        assertEquals(1, SharedPreferenceManager.loadAppInfo(app).searchGender);
        // Searching the sublist from asked makes sure a list request was sent after the filter
        // changed, not just the one from startup.
        waitFor(() -> server.requests.subList(asked, server.requests.size()).contains("/photo/list.do")
                && names(nearTab[0]).equals(List.of("anna_02")), null);
    }

    /** The photo tab's page of users near by, once the pager made it. */
    private static PhotoListFragment nearTab(MainTabActivity main) {
        // The first fragment of the main activity is taken to be the tab holding the pager; the
        // pages are that fragment's child fragments.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Before the pager has made any fragment the list is empty, and this guard avoids calling
        // get(0) on it.
        for (Fragment page : tabs.isEmpty() ? List.<Fragment>of() : tabs.get(0).getChildFragmentManager().getFragments()) {
            // The cast assumes every page in the pager is a PhotoListFragment.
            if ("Near".equals(((PhotoListFragment) page).getCategory())) {
                return (PhotoListFragment) page;
            }
        }
        return null;
    }

    /** The names the page's rows show, scrolling to each row in turn. */
    private static List<String> names(PhotoListFragment tab) {
        RecyclerView rows = ((SuperRecyclerView) tab.getView().findViewById(R.id.recyclerView)).getRecyclerView();
        // A row can stay on screen across several scroll steps; the linked set records each name
        // once, in the order it was first seen.
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Only attached children can be read, so the list scrolls one row at a time and idles
            // so the recycler lays out the rows that come into view.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int j = 0; j < rows.getChildCount(); j++) {
                TextView name = rows.getChildAt(j).findViewById(R.id.nameTextView);
                // isShown skips name views that are hidden themselves or sit inside a hidden
                // parent.
                if (name != null && name.isShown()) {
                    names.add(name.getText().toString());
                }
            }
        }
        return new ArrayList<>(names);
    }

    private static void tap(View ripple) {
        OnScreen.touch(ripple);
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        // Math.max keeps the bitmap at least 1 by 1, because a view that has not been laid out has
        // zero size and Bitmap.createBitmap rejects zero dimensions.
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        boolean held = false;
        // held keeps the last result of done, so the loop stops at the deadline or as soon as the
        // condition holds, and done is not evaluated again after the loop.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !(held = done.getAsBoolean()); Thread.sleep(20)) {
            if (ripple != null) {
                // Drawing the view each pass steps its ripple animation forward, so the tap it
                // holds back is eventually delivered.
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails the test if the condition was still false when the 40 seconds ran out.
        assertTrue("timed out", held);
    }
}
