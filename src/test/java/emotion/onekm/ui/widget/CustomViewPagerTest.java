/*
 * Feeds a CustomViewPager two hand-made drags through onTouchEvent and records which callback each
 * lift fires. The first drag moves right from x 100 to 160 and must give onLeft. The second moves
 * left from 160 to 90 and must give onRight.
 */
package emotion.onekm.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomViewPagerTest {

    private static MotionEvent event(int action, float x) {
        // Down time and event time are 0, y is fixed at 10 and metaState is 0, so only the action
        // and x differ between events.
        return MotionEvent.obtain(0, 0, action, x, 10, 0);
    }

    @Test
    public void liftingReportsTheDirectionOfTheLastDrag() {
        CustomViewPager pager = new CustomViewPager(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        pager.setCallBackEvent(new CustomViewPagerCallback() {
            @Override public void onLeft() { calls.add("left"); }
            @Override public void onRight() { calls.add("right"); }
        });

        pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        pager.onTouchEvent(event(MotionEvent.ACTION_MOVE, 160));
        pager.onTouchEvent(event(MotionEvent.ACTION_UP, 160));
        pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 160));
        pager.onTouchEvent(event(MotionEvent.ACTION_MOVE, 90));
        pager.onTouchEvent(event(MotionEvent.ACTION_UP, 90));

        assertEquals(List.of("left", "right"), calls);
    }
}
