/*
 * Shows the user's alarm list in a vertical RecyclerView, together with an event banner pager and
 * its indicator, and offers a back button and an all-read button. onCreate binds the views and
 * gives one click listener to both buttons, then starts loading. loadAlarmList sends two
 * independent POSTs, one for the list and one through AlarmApiManager for the alarm count, and
 * each callback receives this activity. confirmAlarm posts the id of a single alarm. messageRouter
 * is registered with ErrorReporter2 at the end of onCreate and unregistered in onDestroy, so those
 * two calls must stay paired.
 */
package emotion.onekm.utils;

import emotion.onekm.define.DefineUrlPath;
import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.model.alarm.AlarmApiManager;
import emotion.onekm.ui.common.ViewPagerIndicator;

import java.util.ArrayList;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.CallbackHelper;
import unnamed.ClickHandler2;
import unnamed.ConfirmResultHolder;
import unnamed.ErrorReporter2;
import unnamed.HttpUtils;
import unnamed.MessageRouter;
import unnamed.MultiTypeAdapter;
import unnamed.MultiTypeCallback;
import unnamed.MultiTypeCallback2;
import unnamed.NavigationClickListener;
import unnamed.TaggedCallbackAdapter;
import unnamed.TaskRunnable3;
import unnamed.RequestParams;

public class AlarmCenterActivity extends BaseBillingActivity {
    public static final int INVALID_CODE = 0;
    public RecyclerView alarmList;
    public MultiTypeAdapter alarmAdapter;
    public RelativeLayout eventLayout;
    public ViewPager bannerViewPager;
    /**
     * Final and built once, so register in onCreate and unregister in onDestroy receive the same
     * object.
     */
    public final MessageRouter messageRouter = new MessageRouter(this);
    public ViewPagerIndicator eventIndicator = null;
    public RequestManager requestManager = null;
    public TextView allReadTextView = null;
    public ArrayList items = new ArrayList();
    public int currentIndex = 0;
    /** The unread alarm count; at zero the all-read button is disabled. */
    public int pageIndex = 0;
    public Context context;
    public final Handler handler = new Handler();
    public final TaskRunnable3 taskRunnable = new TaskRunnable3(this, (byte) 4);
    public final ClickHandler2 clickHandler = new ClickHandler2(this, (byte) 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_center);
        this.context = this;
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 3));
        this.requestManager = Glide.with(this);
        this.alarmList = (RecyclerView) findViewById(R.id.recyclerView);
        this.alarmAdapter = new MultiTypeAdapter(this);
        this.alarmList.setAdapter(this.alarmAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.currentActivity);
        // Orientation 1 is LinearLayoutManager.VERTICAL, so alarms stack from top to bottom.
        linearLayoutManager.setOrientation(1);
        this.alarmList.setLayoutManager(linearLayoutManager);
        this.eventLayout = (RelativeLayout) findViewById(R.id.eventLayout);
        this.bannerViewPager = (ViewPager) findViewById(R.id.bannerViewPager);
        this.eventIndicator = (ViewPagerIndicator) findViewById(R.id.eventIndicator);
        this.allReadTextView = (TextView) findViewById(R.id.allReadTextView);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.backRippleView);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.allReadRippleView);
        // One listener serves both the back and the all-read buttons; it is given both views along
        // with the activity.
        NavigationClickListener NavigationClickListener = new NavigationClickListener((byte) 0, relativeLayout2, this, relativeLayout);
        relativeLayout.setOnClickListener(NavigationClickListener);
        relativeLayout2.setOnClickListener(NavigationClickListener);
        // Loading starts only after every view field has been assigned.
        loadAlarmList();
        ErrorReporter2.register(this.messageRouter);
    }

    /**
     * Marks one alarm as confirmed by posting its id as the "id" parameter; the result goes to a
     * holder that starts empty and to a callback built around it.
     */
    public final void confirmAlarm(String alarmId) {
        ConfirmResultHolder resultData = new ConfirmResultHolder(null);
        MultiTypeCallback callback = new MultiTypeCallback((byte) 2, this, resultData, false);
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/alarm/confirm.do", CallbackHelper.paramsOf("id", alarmId), callback);
    }

    /**
     * The two requests have no order between them: the list endpoint gets no parameters, the count
     * request goes through AlarmApiManager, and each reply arrives in its own callback, so either
     * may finish first.
     */
    public final void loadAlarmList() {
        TaggedCallbackAdapter listCallback = new TaggedCallbackAdapter(this, (byte) 3);
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/alarm/listWithAd.do", new RequestParams(), listCallback);
        AlarmApiManager.alarmCountAndReview(this, new MultiTypeCallback2(this, (byte) 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here means ErrorReporter2 stops holding the router once the activity is
        // destroyed.
        ErrorReporter2.unregister(this.messageRouter);
    }
}
