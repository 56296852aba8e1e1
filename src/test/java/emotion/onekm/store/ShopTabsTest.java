/*
 * Opens the shop tab screen with the intent the shop route builds and a 1,500-point balance on the
 * server. It walks the tabs: points first, then items, then back. The balance in the tab bar is
 * checked before and after the switch. The items tab has no direct handle, so it is found among
 * the fragment manager's fragments once it has a view. waitFor pumps the main looper so tab
 * switches and server answers complete between checks.
 */
package emotion.onekm.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.shop.ShopMainTabActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;
import unnamed.ShopItemTabFragment;
import unnamed.ShopPointTabFragment;

/** Logged in with 1,500 points, opens the shop as the app's shop route does and switches between its tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTabsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
        // Cleared so the seeded balance does not carry into other tests in the JVM.
        System.clearProperty("onekm.server.points");
    }

    @Test
    public void eachTabShowsWhatTheServerHolds() throws Exception {
        // Set before the server starts; 1500 shows in the tab bar with a grouping separator, as
        // "1,500".
        System.setProperty("onekm.server.points", "tester_01:1500");
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);

        // as MessageRouter's shop route ("mypointcharge") opens it
        Intent intent = new Intent(app, ShopMainTabActivity.class).putExtra("tabIndex", 0)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The tabIndex extra asks for tab 0, which the pager assertion below confirms.
        ShopMainTabActivity shop = Robolectric.buildActivity(ShopMainTabActivity.class, intent).setup().get();
        // The balance comes from the server, so the wait covers the round trip; the next wait lets
        // the points tab's layout appear.
        waitFor(() -> "1,500".contentEquals(shop.getBinding().tabB.getText()));
        waitFor(() -> shop.findViewById(R.id.first_point_layout) != null);
        assertEquals(0, shop.getBinding().pager.getCurrentItem());

        OnScreen.save(shop, "store-shop-points-tab");
        OnScreen.click(shop.getBinding().tabs.getTabAt(1).view);
        ShopItemTabFragment[] items = {null};
        // Waits until the pager has switched, the items fragment has a view, and its profile info
        // is loaded; the lambda stores the fragment for the checks below.
        waitFor(() -> shop.getBinding().pager.getCurrentItem() == 1 && (items[0] = itemTab(shop)) != null
                && items[0].getProfileInfo() != null);
        assertNotNull(items[0].requireView().findViewById(R.id.today_layout));
        TextView vipTitle = items[0].requireView().findViewById(R.id.subs_vip_layout).findViewById(R.id.title_textview);
        OnScreen.assertReachable(vipTitle); // the subscription cards say what they sell
        assertEquals(app.getString(R.string.boarding_subs_title), vipTitle.getText().toString());
        // Switching tabs must leave the shown balance unchanged.
        assertEquals("1,500", shop.getBinding().tabB.getText().toString());

        OnScreen.save(shop, "store-shop-items-tab");
        OnScreen.click(shop.getBinding().tabs.getTabAt(0).view);
        waitFor(() -> shop.getBinding().pager.getCurrentItem() == 0);
    }

    private static ShopItemTabFragment itemTab(ShopMainTabActivity shop) {
        // Only a fragment with a view is returned, since the caller uses requireView on it.
        for (Object f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopItemTabFragment && ((ShopItemTabFragment) f).getView() != null) {
                return (ShopItemTabFragment) f;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails after 40 seconds, pumping 50 ms of main-looper time per pass.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
