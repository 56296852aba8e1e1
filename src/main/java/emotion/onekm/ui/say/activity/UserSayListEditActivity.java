/*
 * Lists the logged-in user's own says for editing, loading them page by page from the server.
 * onCreate takes the user id from the saved login, sets up the recycler view with its scroll and
 * refresh listeners, gives cancel, release and delete one shared click listener, and starts with
 * loadSays(true). loadSays either starts over with an empty cursor or continues from
 * listInfo.untilSayId, and passes the reset flag on to its response callback. updateCounts shows
 * the size of items next to the size of listInfo's list.
 */
package emotion.onekm.ui.say.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.say.SayApiManager;
import emotion.onekm.model.say.SayListInfo;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;
import unnamed.ContinuationHolder;
import unnamed.EditActionClickListener;
import unnamed.PhotoListAdapter;
import unnamed.ProgressDialog2;
import unnamed.ScrollDispatcher;
import unnamed.TaggedWrapper;

public class UserSayListEditActivity extends BaseBillingActivity {

    public SuperRecyclerView recyclerView = null;
    public String userId = "";
    public TextView countTextView = null;
    public TextView totalTextView = null;
    public ProgressDialog2 progressDialog = null;

    public static final int DEFAULT_CODE = 0;

    /**
     * Its size is the first number shown by updateCounts.
     */
    public final ArrayList items = new ArrayList<>();
    public final PhotoListAdapter adapter = new PhotoListAdapter( this, (byte) 2 );

    public boolean loading = false;
    public SayListInfo listInfo;
    public final ScrollDispatcher scrollListener = new ScrollDispatcher( this, (byte) 11 );

    public final ClickHandler2 emptyListener = new ClickHandler2( this, (byte) 25 );

    /**
     * reset=true clears the loading flag and requests from the start with an empty cursor, while
     * reset=false continues from the saved cursor. The call returns early with no user id, while
     * loading is true, or when the cursor is "0". For example, with reset false and untilSayId
     * "120", the request is sent with "120". The method never sets loading itself.
     */
    public final void loadSays( boolean reset )
    {
        if( reset )
        {
            loading = false;
        }

        if( userId == null || userId.length() == 0 || loading )
            return;

        // "0" as the next page id means there is nothing more to load
        String untilSayId = "";
        // The saved cursor is ignored on reset, so a refresh always starts from the first page.
        if( listInfo != null && listInfo.untilSayId != null && !reset )
        {
            untilSayId = listInfo.untilSayId;
            if( untilSayId.equals( "0" ) )
                return;

        }

        // Reached only when a request will actually be sent, so a skipped call never opens the
        // dialog.
        if( progressDialog != null )
            progressDialog.show();

        SayApiManager.loadUserSayList( currentActivity, userId, untilSayId, new TaggedWrapper(this, reset, (byte) 13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_say_list_edit);
        progressDialog = new ProgressDialog2( this );

        // Taken from the saved login rather than the intent, so this screen always lists the
        // current user's says.
        userId = AppPrefs.loadLoginInfo(this).userId;

        countTextView = (TextView) findViewById(R.id.countTextView);
        final TextView delimiter = (TextView) findViewById(R.id.dividerTextView);
        totalTextView = (TextView) findViewById(R.id.totalTextView);

        recyclerView = (SuperRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager( new LinearLayoutManager(currentActivity) );
        recyclerView.setOnScrollListener( scrollListener );
        recyclerView.setAdapter( adapter );
        recyclerView.setRefreshListener( new ContinuationHolder( this, (byte) 6 ) );

        if( progressDialog != null )
            progressDialog.show();

        RelativeLayout cancelView = (RelativeLayout)findViewById(R.id.cancelRippleView);
        RelativeLayout releaseView = (RelativeLayout)findViewById(R.id.releaseRippleView);
        RelativeLayout deleteView = (RelativeLayout)findViewById(R.id.deleteRippleView);

        EditActionClickListener rippleListener = new EditActionClickListener(this, cancelView, releaseView, deleteView);
        cancelView.setOnClickListener(rippleListener);
        releaseView.setOnClickListener(rippleListener);
        deleteView.setOnClickListener(rippleListener);

        // The first load uses reset so that it ignores any stale cursor or loading flag.
        loadSays( true );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissed only if it is still showing.
        if( progressDialog != null && progressDialog.isShowing() )
            progressDialog.dismiss();
    }

    /**
     * Precondition: listInfo must be set, which requires at least one loaded response, because its
     * list size is read directly. For example, 3 items against a list of 20 shows "3" and "20".
     */
    public final void updateCounts() {
        String sayCountString = Integer.toString( items.size() );
        countTextView.setText( sayCountString );

        String totalCountString = Integer.toString( listInfo.getList().size() );
        totalTextView.setText(totalCountString);
    }
}
