/*
 * Builds the guide activity, moves its pager through every later page, saves a picture and checks
 * that the start button on the last page finishes the activity.
 */
package emotion.onekm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import emotion.onekm.R;
import emotion.onekm.ui.guide.GuideActivity;
import emotion.onekm.utils.ui.ViewPagerAdapter;

/** The guide's four pages are swiped through, and the last one's start button closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {

    @Test
    public void theLastPageStartsTheApp() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.photo_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Pages 1 to 3 are selected in turn without animation, idling the main looper after each
        // so the pager's work for that page runs before the next.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false); // a swipe
            shadowOf(Looper.getMainLooper()).idle();
        }
        OnScreen.save(guide, "Guide");
        // Index 3 is the last of the four pages; its fragment's view holds the start button, which
        // OnScreen taps only if it is reachable.
        OnScreen.click(((ViewPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.btn_start));
        assertTrue(guide.isFinishing());
    }
}
