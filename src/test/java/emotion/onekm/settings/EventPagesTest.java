package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import emotion.onekm.R;
import emotion.onekm.ui.setting.activity.EventInfoActivity;
import onekm.standin.SettingRoutes;

/** The event pages: the screen the alarm centre's banner opens lists the events the server holds, one page each, at the banner's event. */
@RunWith(RobolectricTestRunner.class)
public class EventPagesTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theEventPagesShowTheServersEventsAtTheBannersOne() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();
        SettingRoutes routes = SettingRoutes.of(steps.server);
        routes.addEvent(31, "https://events.example/spring", "EVENT");
        routes.addEvent(42, "https://events.example/summer", "EVENT");

        Intent banner = new Intent(steps.app, EventInfoActivity.class); // as the alarm centre's banner opens it (ClickRouter 2)
        banner.putExtra("extra_event_page", 42);
        EventInfoActivity events = Robolectric.buildActivity(EventInfoActivity.class, banner).setup().visible().get();
        SetSteps.waitFor(() -> events.eventViewPager.getVisibility() == View.VISIBLE, null);
        assertTrue(steps.server.requests.contains("/ad/fullList.do"));
        assertEquals(2, events.eventViewPager.getAdapter().getCount());
        assertEquals(1, events.eventViewPager.getCurrentItem());
        assertEquals(View.GONE, events.loadingLayout.getVisibility());
        assertEquals(View.GONE, events.noEventLayout.getVisibility());
        assertEquals(View.VISIBLE, events.leftButton.getVisibility());
        assertEquals(View.GONE, events.rightButton.getVisibility());

        Set<String> loaded = new HashSet<>();
        SetSteps.waitFor(() -> {
            for (int i = 0; i < events.eventViewPager.getChildCount(); i++) {
                loaded.add(shadowOf((WebView) events.eventViewPager.getChildAt(i).findViewById(R.id.eventWebView)).getLastLoadedUrl());
            }
            return loaded.size() == 2;
        }, null);
        assertTrue(loaded.contains("https://events.example/spring"));
        assertTrue(loaded.contains("https://events.example/summer"));
    }
}
