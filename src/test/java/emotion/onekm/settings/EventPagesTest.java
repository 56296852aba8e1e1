/*
 * Checks that events put on the local server reach two screens. The first test seeds two events,
 * opens the alarm centre, and waits for its banner pager to show them. It then selects the second
 * banner page and taps, and builds the event screen from the intent that tap started. It checks
 * that screen's pager, buttons and the link each WebView loads. The second test opens the event
 * screen straight from an intent and hands its WebViewClient an app link. Each test assigns steps
 * and logs in before seeding, and the @After hook then stops that test's server.
 */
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
import emotion.onekm.utils.AlarmCenterActivity;
import onekm.standin.SettingRoutes;

/** The alarm centre's banner shows the events the server holds; a tap opens the event pages, one for each event, at the banner's event. */
@RunWith(RobolectricTestRunner.class)
public class EventPagesTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        // Stops the server this test's SetSteps started, so it does not outlive the test.
        steps.server.stop();
    }

    @Test
    public void theBannerAndTheEventPagesShowTheServersEvents() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();
        SettingRoutes routes = SettingRoutes.of(steps.server);
        // Events are added after log-in and before either screen is built, so both exist when the
        // screens ask for them.
        routes.addEvent(31, "Spring", "https://events.example/spring.png", "https://events.example/spring", "EVENT");
        routes.addEvent(42, "Summer", "https://events.example/summer.png", "https://events.example/summer", "EVENT");

        // As MyProfileFragment's alarm button opens the alarm centre; its banner shows the events, and the second one is tapped.
        AlarmCenterActivity alarms = Robolectric.buildActivity(AlarmCenterActivity.class, new Intent(steps.app, AlarmCenterActivity.class)).setup().visible().get();
        // Waits until the adapter is set and at least one page view is laid out, because the tap
        // below needs a child view to click.
        SetSteps.waitFor(() -> alarms.bannerViewPager.getAdapter() != null && alarms.bannerViewPager.getChildCount() > 0, null);
        assertEquals(View.VISIBLE, alarms.eventLayout.getVisibility());
        assertEquals(2, alarms.bannerViewPager.getAdapter().getCount());
        // Item 1 is the second of the two events, Summer, id 42.
        alarms.bannerViewPager.setCurrentItem(1);
        // The tap goes to child view 0. The expected extra of 42 requires the click to resolve to
        // the selected item rather than to that child's own page.
        alarms.bannerViewPager.getChildAt(0).performClick();
        // With no ripple, opened only waits, passing over other started screens until one for
        // EventInfoActivity appears.
        Intent banner = steps.opened(EventInfoActivity.class, null);
        // The default of -1 makes a missing extra fail as a distinct value, not as 0.
        assertEquals(42, banner.getIntExtra("extra_event_page", -1));
        // The banner's own intent builds the screen, so the extra checked above is what it starts
        // with.
        EventInfoActivity events = Robolectric.buildActivity(EventInfoActivity.class, banner).setup().visible().get();
        SetSteps.waitFor(() -> events.eventViewPager.getVisibility() == View.VISIBLE, null);
        // The server logged the full-list request, so the pages come from the server and not from
        // the banner's data.
        assertTrue(steps.server.requests.contains("/ad/fullList.do"));
        assertEquals(2, events.eventViewPager.getAdapter().getCount());
        // The pager starts at index 1, the position of event 42 among the two.
        assertEquals(1, events.eventViewPager.getCurrentItem());
        assertEquals(View.GONE, events.loadingLayout.getVisibility());
        assertEquals(View.GONE, events.noEventLayout.getVisibility());
        // On the last of two pages the test expects only the left button to show.
        assertEquals(View.VISIBLE, events.leftButton.getVisibility());
        assertEquals(View.GONE, events.rightButton.getVisibility());

        // Pages may be laid out over several looper runs, so URLs are gathered across polls into a
        // set. Repeats then collapse, and the wait ends at two distinct URLs.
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

    /** A link in an event page to the app that names no tab closes the page, as the app's other links do. */
    @Test
    public void anAppLinkWithoutATabClosesThePage() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();
        SettingRoutes.of(steps.server).addEvent(31, "Spring", "https://events.example/spring.png", "https://events.example/spring", "EVENT");
        // Opens the event screen directly at event 31, skipping the banner.
        EventInfoActivity events = SetSteps.show(EventInfoActivity.class, new Intent(steps.app, EventInfoActivity.class).putExtra("extra_event_page", 31));
        SetSteps.waitFor(() -> events.eventViewPager.getChildCount() > 0, null);
        WebView page = events.eventViewPager.getChildAt(0).findViewById(R.id.eventWebView);
        // Calls the client's URL hook as the WebView would for a tapped link, using an app-scheme
        // URL that names no tab.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "onekm://tab?subtab=photospot");
        // isFinishing turns true once the screen has called finish.
        assertTrue(events.isFinishing());
    }
}
