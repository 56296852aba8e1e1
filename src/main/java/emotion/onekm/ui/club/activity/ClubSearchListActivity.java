/*
 * Shows club search results in a two-column grid and pages through them from the server, searching
 * either by a name or by a category that the launching intent supplies. onCreate builds the
 * adapter over an empty list, attaches the scroll listener and calls loadClubs(true) for the first
 * page. loadClubs posts the query with the current untilId cursor and a ClubSearchResponseListener
 * that carries the same reset flag and keyword that onClubListLoaded takes. onClubListLoaded
 * stores the server's next cursor, converts each clubList entry to ClubInfo, and either replaces
 * or extends the adapter's list. The untilId field is the paging state these calls share.
 */
package emotion.onekm.ui.club.activity;

import emotion.onekm.define.DefineUrlPath;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;

import java.util.ArrayList;

import unnamed.ClickListener;
import unnamed.BaseBillingActivity;
import unnamed.ChatMessageData;
import unnamed.ClubGridAdapter;
import unnamed.ClubSearchResponseListener;
import unnamed.CallbackHelper;
import unnamed.HttpUtils;
import unnamed.JsonArray;
import emotion.onekm.utils.location.GPSManager;
import unnamed.RequestParams;
import unnamed.ScrollDispatcher;
import unnamed.TextJoiner;

public class ClubSearchListActivity extends BaseBillingActivity {
    private static final String logger = "ClubSearchListActivity";

    /**
     * Cursor value for a fresh search; loadClubs resets untilId to it whenever it is called with
     * true.
     */
    public static final int INITIAL_OFFSET = 0;
    /**
     * A single instance bound to this activity; onCreate clears any other scroll listeners before
     * adding it, so it is the only one on the grid.
     */
    public final ScrollDispatcher scrollListener = new ScrollDispatcher(this, (byte) 3);
    public ClubGridAdapter adapter;
    public ArrayList clubs;
    public RecyclerView recyclerView;
    /**
     * Paging cursor: 0 for the first page, then overwritten by the server's untilId in
     * onClubListLoaded and sent back on the next load.
     */
    public int untilId;

    /**
     * z true starts over from INITIAL_OFFSET, z false continues from the stored cursor. A
     * non-empty search_name wins, and then the category extra is ignored. If neither extra is
     * non-empty, no request is sent.
     */
    public final void loadClubs(boolean z) {
        Boolean.toString(z);
        logger.getClass();

        if (!TextUtils.isEmpty(getIntent().getStringExtra("search_name"))) {
            String searchName = getIntent().getStringExtra("search_name");
            if (z) {
                untilId = INITIAL_OFFSET;
            }
            // Integer.toString never returns an empty string, so the check below always passes and
            // untilId is always sent, for example "0" on the first page.
            String untilIdStr = Integer.toString(untilId);
            // Byte 0 marks a name search; the category branch passes 1 with the category id as the
            // keyword.
            ClubSearchResponseListener listener = new ClubSearchResponseListener(this, z, searchName, (byte) 0);
            RequestParams params = CallbackHelper.paramsOf("searchName", searchName);
            if (!TextUtils.isEmpty(untilIdStr)) {
                params.addProperty("untilId", untilIdStr);
            }
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/list/search.do", params, listener);
            return;
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("search_category"))) {
            String category = getIntent().getStringExtra("search_category");
            if (z) {
                untilId = INITIAL_OFFSET;
            }
            // [0] is latitude, [1] is longitude
            double[] location = GPSManager.getInstance().getLocation(this);
            double lng = location[1];
            double latitude = location[0];
            String untilIdStr = Integer.toString(untilId);
            ClubSearchResponseListener listener = new ClubSearchResponseListener(this, z, category, (byte) 1);
            RequestParams params = CallbackHelper.paramsOf("categoryId", category);
            // addNumber takes the value first and the key second, which is the reverse of paramsOf
            // and addProperty.
            params.addNumber(lng, "longitude");
            params.addNumber(latitude, "latitude");
            if (!TextUtils.isEmpty(untilIdStr)) {
                params.addProperty("untilId", untilIdStr);
            }
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/list/category.do", params, listener);
        }
    }

    /**
     * If clubList is missing or is not a JSON array, nothing changes, and the cursor and the list
     * stay as they were. untilId is only updated when the reply carries it; otherwise the next
     * page sends the old cursor again.
     */
    public final void onClubListLoaded(ChatMessageData response, boolean isInit, String keyword) {
        ChatMessageData obj = response.getAsObject().get("clubList");
        if (obj != null && obj instanceof JsonArray) {
            response.getAsObject().get("hasMore");
            ChatMessageData untilIdValue = response.getAsObject().get("untilId");
            if (untilIdValue != null) {
                untilId = untilIdValue.getAsInt();
            }
            JsonArray list = obj.getAsArray();
            ArrayList lst = new ArrayList();
            ArrayList elements = list.elements;
            int size = elements.size();
            int index = 0;
            // Converts entries in order, so a clubList of 3 objects yields 3 ClubInfo items in the
            // same order.
            while (index < size) {
                Object element = elements.get(index);
                index++;
                lst.add((ClubInfo) TextJoiner.fromJson((ChatMessageData) element, ClubInfo.class));
            }
            if (isInit) { //검색
                // A fresh load replaces the adapter's list object, while a later page appends to
                // it. For example, 20 clubs followed by a page of 20 gives 40.
                adapter.clubs = lst;
            } else {
                adapter.clubs.addAll(lst);
            }
            adapter.notifyDataSetChanged();
            if (isInit) {
                // The empty-result guide appears only for a fresh load with zero clubs, and the
                // search keyword is formatted into the guide string.
                if (lst.size() == 0) {
                    ((TextView) findViewById(R.id.tv_defalut)).setText(getString(R.string.club_search_empty_guide, keyword));
                    findViewById(R.id.ll_default_con).setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_search_recycler_view);
        clubs = new ArrayList();
        recyclerView = findViewById(R.id.recyclerView);
        // The title checks search_name for null, not emptiness, unlike loadClubs. With neither
        // extra present, the title keeps its layout text.
        String stringExtra = getIntent().getStringExtra("search_name");
        if (stringExtra != null) {
            ((TextView) findViewById(R.id.tv_title)).setText("'" + getIntent().getStringExtra("search_name") + "' " + "클럽 검색");
        } else if (getIntent().getStringExtra("search_category_name") != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("search_category_name") + " 카테고리");
        }
        TextUtils.isEmpty(stringExtra);
        ArrayList clubList = clubs;
        ClubGridAdapter gridAdapter = new ClubGridAdapter(clubList, 0);
        adapter = gridAdapter;
        recyclerView.setAdapter(gridAdapter);
        // Two spans, so clubs fill the grid two per row as the list scrolls vertically.
        LinearLayoutManager linearLayoutManager0 = new GridLayoutManager(ClubSearchListActivity.this, 2);
        linearLayoutManager0.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager0);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(scrollListener);
        // Runs after the adapter is set, because onClubListLoaded writes into adapter.clubs.
        loadClubs(true);
        View view = (RelativeLayout) findViewById(R.id.backRippleView);
        view.setOnClickListener(new ClickListener(this, view, (byte) 10));
    }
}
