package emotion.onekm.say;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.say.fragment.SayListFragment;
import emotion.onekm.ui.say.fragment.SayMainFragment;
import com.quavotor.utility.MessageHandlerManager;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, opens the say tab's nearby list: the server's posts show newest first, scrolling to the end asks for the next page, and the Hot page loads its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SayFeedTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theNearbyFeedListsNewestFirstAndPagesAtTheEnd() throws Exception {
        MessageHandlerManager.mHandlerList.clear(); // earlier tests' screens, which a real run has closed
        server = StartRun.serve(app);
        server.addUser("writer_02", "secret456!");
        server.addUser("tester_01", "secret123!");
        String writer = post("/user/login.do", "identifier=writer_02&passwd=secret456!");
        writer = JsonParser.parseString(writer).getAsJsonObject().getAsJsonObject("result").get("session").getAsString();
        for (int i = 1; i <= 31; i++) { // a page and one more
            post("/say/write.do", "message=Post+" + i + "&latitude=0.01&longitude=0.01&_session=" + writer); // a street away
        }
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        // As a link to the say tab's nearby list opens the main tabs.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(app, MainTabActivity.class)
                .putExtra("strTab", "say").putExtra("strSubtab", "Near")).setup().visible().get();
        RecyclerView[] list = {null};
        waitFor(() -> (list[0] = nearList(main)) != null && list[0].getAdapter().getItemCount() > 30);
        assertEquals(1, count("/say/list.do"));
        OnScreen.save(main, "say-feed");
        assertTrue(rowShows(list[0], 1, "Post 31") && rowShows(list[0], 2, "Post 30")); // below the header, newest first

        rowShows(list[0], 29, "Post 3");
        list[0].smoothScrollBy(0, 5000); // a fling to the end; the list asks when it comes to rest
        waitFor(() -> count("/say/list.do") == 2 && list[0].getAdapter().getItemCount() > 31);
        assertTrue(rowShows(list[0], 31, "Post 1"));

        // A swipe over to the Hot page loads that page's feed too.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SayMainFragment) {
                tab.getView().<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(2);
            }
        }
        RecyclerView[] hot = {null};
        waitFor(() -> (hot[0] = categoryList(main, "Hot")) != null && hot[0].getAdapter().getItemCount() > 30);
        assertEquals(3, count("/say/list.do"));
    }

    /** The Near page's list of the say tab, once shown. */
    private static RecyclerView nearList(MainTabActivity main) {
        return categoryList(main, "Near");
    }

    /** The list of the say tab's page for category, once shown. */
    private static RecyclerView categoryList(MainTabActivity main, String category) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab instanceof SayMainFragment ? tab.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (page instanceof SayListFragment && category.equals(((SayListFragment) page).getCategory()) && page.getView() != null) {
                    return page.getView().<com.malinskiy.superrecyclerview.SuperRecyclerView>findViewById(R.id.recyclerView).getRecyclerView();
                }
            }
        }
        return null;
    }

    /**
     * The list laid out at a phone's size: under Robolectric the placeholder views stacked above
     * it in fragment_say_list leave it no height.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        return list;
    }

    private int count(String path) {
        return (int) server.requests.stream().filter(path::equals).count();
    }

    /** Whether the row at position, scrolled down into view, shows text. */
    private static boolean rowShows(RecyclerView list, int position, String text) {
        laidOut(list);
        for (int i = 0; i < 200 && list.getLayoutManager().findViewByPosition(position) == null; i++) {
            list.scrollBy(0, 200); // as a finger drags it down
        }
        View row = list.getLayoutManager().findViewByPosition(position);
        return row != null && find(row, text) != null;
    }

    /** The view under root that shows text, or null. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
