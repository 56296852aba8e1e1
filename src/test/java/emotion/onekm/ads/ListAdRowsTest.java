/*
 * A Robolectric test that puts a login account and six members near a fixed GPS position on the
 * local server, then signs in through AuthorizeActivity and opens the main tabs. It finds the Near
 * photo list and waits until its rows have shown all six names. It then waits for the ad SDK to
 * initialize and lets the looper run for 3 s more. Finally it checks that the rows show exactly
 * the member names in list order and that no adapter position is an ad.
 */
package emotion.onekm.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.quavotor.onekm.OnekmApiListener;
import com.quavotor.utility.MessageHandlerManager;
import com.talralin.ads.ADXSdk;
import com.talralin.ads.nativeads.AdxRecyclerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.photo.PhotoListFragment;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.location.GPSManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** The photo tab's list mixes native ads in at its ad slots (from the fifth row); with no ad filled it shows the users alone, row after row. */
@RunWith(RobolectricTestRunner.class)
public class ListAdRowsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theListAsksForAdsAndShowsItsRowsWithNoAdRow() throws Exception {
        MessageHandlerManager.mHandlerList.clear(); // earlier tests' screens, which a real run has closed
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        List<String> near = List.of("anna_02", "ben_03", "cleo_04", "dan_05", "eve_06", "finn_07");
        for (int i = 0; i < near.size(); i++) {
            Members.Member member = Members.of(server).getOrAdd(near.get(i));
            // Genders alternate 1, 2, 1, 2 by index.
            member.gender = 1 + i % 2;
            member.birthday = "1995-05-05";
            // Distance from the device position set below (37.5, 127.0) grows with the index: i =
            // 0 sits at 37.501 and i = 5 at 37.506.
            member.latitude = 37.501 + i * 0.001;
            member.longitude = 127.0;
        }
        GPSManager.getInstance().latitude = 37.5;
        GPSManager.getInstance().longitude = 127.0;
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        // The listener does nothing, so the sign-in's outcome is read from the saved login info,
        // which the next line polls.
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        // A one-element array lets the lambda below store the fragment it finds, because a lambda
        // cannot assign a local variable.
        PhotoListFragment[] tab = {null};
        // Each poll calls names, which scrolls through every row, so this condition holds only
        // once six distinct names have been shown.
        waitFor(() -> (tab[0] = nearTab(main)) != null && tab[0].getView() != null && names(rows(tab[0])).size() == near.size());
        waitFor(() -> ADXSdk.getInstance().isInitialized()); // the list asked the ad SDK for its ads
        // This loop has no condition to check: it always spends 3 s of real time and idles the
        // looper 100 ms per pass.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the ad load's retries run out
        }

        RecyclerView rows = rows(tab[0]);
        AdxRecyclerAdapter ads = (AdxRecyclerAdapter) rows.getAdapter();
        // names keeps names in first-seen order, so a missing name, an extra name or a different
        // order fails this equality.
        assertEquals(near, names(rows));
        // Every adapter position is checked with isAd, not only the rows on screen.
        for (int i = 0; i < ads.getItemCount(); i++) {
            assertFalse("row " + i + " is an ad", ads.isAd(i));
        }
        assertTrue(main.getWindow().getDecorView().isShown());
    }

    private static RecyclerView rows(PhotoListFragment tab) {
        return ((SuperRecyclerView) tab.getView().findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static PhotoListFragment nearTab(MainTabActivity main) {
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // The tabs are the child fragments of the first top-level fragment; with no top-level
        // fragment yet, the loop runs over an empty list and null is returned. Each child is cast
        // to PhotoListFragment.
        for (Fragment page : tabs.isEmpty() ? List.<Fragment>of() : tabs.get(0).getChildFragmentManager().getFragments()) {
            if ("Near".equals(((PhotoListFragment) page).getCategory())) {
                return (PhotoListFragment) page;
            }
        }
        return null;
    }

    /** The names the rows show, in order, scrolling to each row in turn. */
    private static List<String> names(RecyclerView rows) {
        // A LinkedHashSet keeps first-seen order and drops repeats, because nearby scroll
        // positions show overlapping sets of child views.
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling 20 ms lays out the rows around position i; only attached
            // children are read.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int j = 0; j < rows.getChildCount(); j++) {
                TextView name = rows.getChildAt(j).findViewById(R.id.nameTextView);
                // Rows without a name view, or with a hidden one, add nothing to the list.
                if (name != null && name.isShown()) {
                    names.add(name.getText().toString());
                }
            }
        }
        return new ArrayList<>(names);
    }

    /**
     * The condition is checked after each 50 ms idle step and the method returns as soon as it
     * holds; after 40 s of wall time it throws AssertionError.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
