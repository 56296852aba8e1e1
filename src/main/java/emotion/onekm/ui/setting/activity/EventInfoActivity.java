/*
 * Pages through a list of events in a ViewPager, with left and right arrow buttons. onCreate hides
 * the arrows and the pager, shows the loading layout, and reads the starting page from the intent,
 * using -1 when it is absent. It then posts the user id to the full-list endpoint and registers a
 * page-change listener. updateNavigation shows each arrow according to the position and the number
 * of events, and shows the no-event layout when the list is empty.
 */
package emotion.onekm.ui.setting.activity;

import emotion.onekm.define.DefineUrlPath;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;
import emotion.onekm.model.event.EventListJsonHandler;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.BaseBillingActivity;
import unnamed.CallbackHelper;
import unnamed.EventPageChangeListener;
import unnamed.FindPasswordHolder;
import unnamed.HttpUtils;
import unnamed.NotificationParams;

public class EventInfoActivity extends BaseBillingActivity {

    public EventListJsonHandler eventJsonHandler;
    /**
     * Its size drives the arrow and empty-state logic in updateNavigation.
     */
    public ArrayList events = new ArrayList();
    /**
     * Stays -1 when the intent has no "extra_event_page" value.
     */
    public int currentPosition = -1;

    public ViewPager eventViewPager = null;
    public ImageButton leftButton = null;
    public ImageButton rightButton = null;
    public RelativeLayout loadingLayout = null;
    public RelativeLayout noEventLayout = null;

    public static final int DEFAULT_EVENT = 0;

    /**
     * No bounds check is done here. ViewPager clamps an out-of-range item, so pressing left on
     * page 0 stays on page 0.
     */
    public void clickEventLeft(View view)
    {
        int currentPosition = eventViewPager.getCurrentItem() - 1;
        eventViewPager.setCurrentItem(currentPosition);
    }

    public void clickEventRight(View view)
    {
        int currentPosition = eventViewPager.getCurrentItem() + 1;
        eventViewPager.setCurrentItem(currentPosition);
    }

    /**
     * Same as clickEventInfoHome: closes the screen with a slide-out-to-the-right animation.
     */
    public void clickEventInfoBack(View view) {
        finish();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }

    public void clickEventInfoHome(View view) {
        finish();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_info);

        eventViewPager = (ViewPager)findViewById(R.id.eventViewPager);

        leftButton = (ImageButton)findViewById(R.id.eventLeftImageButton);
        rightButton = (ImageButton)findViewById(R.id.eventRightImageButton);

        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);

        loadingLayout = (RelativeLayout)findViewById(R.id.loadingLayout);
        noEventLayout = (RelativeLayout)findViewById(R.id.noEventLayout);

        // The loading layout stays up and the pager stays hidden until the request's response is
        // handled.
        loadingLayout.setVisibility(View.VISIBLE);
        eventViewPager.setVisibility(View.GONE);

        Intent intent = getIntent();

        if (intent != null) {
            currentPosition = intent.getIntExtra("extra_event_page", -1);
        }

        // The handler is built before the request is sent.
        eventJsonHandler = new EventListJsonHandler(new FindPasswordHolder(this, (byte) 15));
        String userId = AppPrefs.loadLoginInfo(this).userId;
        // The request body carries only the userId parameter, and the response goes to the
        // NotificationParams callback.
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL+"/ad/fullList.do", CallbackHelper.paramsOf("userId", userId), new NotificationParams(this, (byte) 17));

        // drop any page change listeners registered before
        eventViewPager.clearOnPageChangeListeners();

        eventViewPager.addOnPageChangeListener(new EventPageChangeListener(this, (byte) 3));
    }


    /**
     * With more than one event, page 0 shows only the right arrow, the last page shows only the
     * left arrow, and any other page shows both. With 3 events, for example, position 1 shows both
     * arrows and position 2 shows only the left one. With zero or one event both arrows are
     * hidden.
     */
    public final void updateNavigation(int position) {

        if (events.size() > 1) {
            if (position == 0) {
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
            }
            else if (position == events.size()-1) {
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
            }
            else {
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
            }
        }
        else {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }

        // Checked apart from the arrows, so an empty list also shows the no-event layout.
        if (events.size() == 0) {
            noEventLayout.setVisibility(View.VISIBLE);
        }
        else {
            noEventLayout.setVisibility(View.GONE);
        }


    }
}
