/*
 * Shows the says posted by one user in a vertical list with native ads mixed in. The header and
 * the write/edit controls change depending on whether that user is the logged-in one. onCreate
 * reads the user id and name from the intent, wraps a SayListAdapter in an ad adapter, and
 * attaches infinite-scroll and swipe-refresh listeners. It then shows the progress dialog and
 * calls loadSays, which sends the list request with the device location and, for the user's own
 * list, also requests profile info. The lifecycle observer is registered in onCreate and
 * unregistered in onDestroy, where the ad adapter is also destroyed.
 */
package emotion.onekm.ui.say.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.talralin.ads.nativeads.AdxRecyclerAdapter;
import com.talralin.ads.nativeads.position.NativeAdPosition;

import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.model.say.SayJsonHandler;
import emotion.onekm.model.say.SayListInfo;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;
import unnamed.ErrorReporter2;
import unnamed.InfiniteScrollListener;
import emotion.onekm.utils.location.GPSManager;
import unnamed.MessageRouter;
import unnamed.NavigationClickListener;
import unnamed.ProfileLoadCallback;
import unnamed.ProgressDialog2;
import unnamed.SayClickCallback;
import unnamed.SayJsonCallback;
import unnamed.SayListAdapter;
import unnamed.SayListCallback;
import unnamed.TaggedListener;

public class UserSayListActivity extends BaseBillingActivity {

    /**
     * Final, so the same instance passed to ErrorReporter2.register in onCreate is the one passed
     * to unregister in onDestroy.
     */
    public final MessageRouter lifecycleObserver = new MessageRouter(this);
    public TextView titleTextView = null;
    public LinearLayout titleLayout = null;
    public TextView myTitleTextView = null;
    public TextView sayCountTextView = null;
    public Button writeButton = null;

    public RecyclerView recyclerView;
    public InfiniteScrollListener scrollListener = null;
    /**
     * Overwritten in onCreate by the "user_id" extra, which can leave it null when the extra is
     * absent; loadSays checks for both null and empty.
     */
    public String userId = "";
    public String userName = "";
    public ProgressDialog2 progressDialog = null;
    public SayListInfo listInfo;
    public SayJsonHandler jsonHandler;
    /**
     * loadSays sets this back to false each time it runs, before any request is sent.
     */
    public boolean loading;
    public AdxRecyclerAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Handed to the SayJsonHandler built in onCreate.
     */
    public final SayJsonCallback jsonCallback = new SayJsonCallback(this, (byte) 4);

    public static final int DEFAULT_FLAG = 0;

    public SayListAdapter sayList;

    public final SayClickCallback clickCallback = new SayClickCallback(this, (byte) 7);
    public boolean pendingLoad = false;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Does nothing when userId is null or empty. Otherwise it sends the list request with an empty
     * fourth argument, taking the location array elements in the order index 1, then index 0. Keep
     * that order if getLocation changes.
     */
    public final void loadSays() {
        loading = false;

        if( userId != null && userId.length() != 0 )
        {
            double coords[] = GPSManager.getInstance().getLocation( this );
            AppUtil.getUserSayList( coords[1], coords[0], userId, "", new SayListCallback( this, (byte) 6 ) );

            // Profile info is requested only when the saved login's user id equals the listed
            // user's id, so it is fetched only for the user's own list.
            LoginInfo login = AppPrefs.loadLoginInfo(this);

            if( login.userId.equals( userId ) ) {
                ProfileApiManager.loadProfileInfo(currentActivity, userId, new ProfileLoadCallback( this, (byte) 9 ));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.say_recycler_view_fragment);

        // Passing this as the lifecycle owner ties the back-press callback to the activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 10));

        progressDialog = new ProgressDialog2(this);

        // getStringExtra returns null for a missing key, so userId and userName can become null
        // here.
        if( getIntent() != null ) {
            userId = getIntent().getStringExtra("user_id");
            userName = getIntent().getStringExtra("user_name");
        }

        titleTextView = (TextView) findViewById(R.id.tv_title);
        titleLayout = (LinearLayout) findViewById(R.id.myTitleLayout);
        myTitleTextView = (TextView) findViewById(R.id.myTitleTextView);
        sayCountTextView = (TextView) findViewById(R.id.sayCountTextView);
        final TextView editTextView = (TextView) findViewById(R.id.editTextView);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        writeButton = (Button) findViewById(R.id.btn_say_write);

        RelativeLayout editRippleView = (RelativeLayout) findViewById(R.id.editRippleView);

        //	내 Say 인경우 안보이게
        LoginInfo login = AppPrefs.loadLoginInfo( this );

        // For the user's own list, the write button, the personal title row and the edit view are
        // shown. For anyone else, only the plain title showing userName is shown.
        if( login.userId.equals( userId ) ) {
            writeButton.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.GONE);
            titleLayout.setVisibility( View.VISIBLE );
            myTitleTextView.setText( getString( R.string.say_my_list_title ) );
            editRippleView.setVisibility( View.VISIBLE );
        }
        else {
            writeButton.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleLayout.setVisibility( View.GONE );
            titleTextView.setText(userName);
            editRippleView.setVisibility( View.GONE );
        }

        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipyrefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new TaggedListener( this, (byte) 13 ) );

        sayList = new SayListAdapter();

        // showFooter and clickListener are set before the adapter is wrapped and attached.
        sayList.showFooter = true;
        sayList.clickListener = clickCallback;

        // The placeholder list is static, so it is shared by all instances and filled with seven
        // empty SayListInfo entries only while it is still null.
        if( SayListAdapter.placeholders == null )
        {
            SayListAdapter.placeholders = new ArrayList<SayListInfo>();
            for( int i = 0; i < 7; i++ )
                SayListAdapter.placeholders.add( new SayListInfo() );
        }

        // native ads at position 5, then every 7 items
        NativeAdPosition.ClientPosition clientPosition = new NativeAdPosition.ClientPosition();
        clientPosition.addFixedPosition(5);
        clientPosition.enableRepeatingPositions(7);

        adapter = AdxNativeAdFactory.getAdxRecyclerAdapter(this, sayList,"YOUR_ADX_AD_UNIT_ID",clientPosition);

        adapter.setContentChangeStrategy(AdxRecyclerAdapter.ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT);
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Given the same layoutManager that the recycler view uses below.
        scrollListener = new InfiniteScrollListener(this, layoutManager, (byte) 1);
        recyclerView.addOnScrollListener( scrollListener );

        jsonHandler = new SayJsonHandler( jsonCallback );

        // The dialog is shown before loadSays runs, so it is already up while the first request is
        // in flight.
        if( progressDialog != null ) {
            progressDialog.show();
        }

        writeButton.setOnClickListener(new ClickHandler2(this, (byte) 24));

        RelativeLayout backRippleView = (RelativeLayout)findViewById(R.id.backRippleView);
        RelativeLayout editView = (RelativeLayout)findViewById(R.id.editRippleView);

        // One listener instance serves both the back and edit views and is handed both views. The
        // edit view is looked up by the same id as editRippleView above.
        NavigationClickListener rippleListener = new NavigationClickListener((byte) 6, editView, this, backRippleView);
        backRippleView.setOnClickListener(rippleListener);
        editView.setOnClickListener(rippleListener);

        ErrorReporter2.register(lifecycleObserver);

        // An UnsupportedOperationException from loadSays is printed instead of propagated, so
        // onCreate still finishes.
        try {
            loadSays();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ErrorReporter2.unregister(lifecycleObserver);
        // The reference is cleared after destroy, so a later null check skips the adapter that has
        // already been destroyed.
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    /** Asks for the next page of the user's says; SayRecyclerViewAdapter runs it. */
    public interface More {
        void run();
    }
}
