/*
 * Lists the clubs of one featured collection. onCreate reads "featuredID" (0 when absent) and
 * "featuredTitle" from the intent, shows the title, and binds ClubEventRecyclerViewAdapter to the
 * clubs list in a vertical RecyclerView. It then POSTs the id to /club/list/featured.do, with
 * NotificationParams (tag 9) receiving the reply. clubListHandler wraps listCallback, and the back
 * button gets a ClickHandler2.
 */
package emotion.onekm.ui.club.activity;

import emotion.onekm.define.DefineUrlPath;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubListJsonHandler;

import java.util.ArrayList;

import unnamed.BaseBillingActivity;
import unnamed.CallbackHelper;
import unnamed.ClickHandler2;
import emotion.onekm.adapter.club.ClubEventRecyclerViewAdapter;
import unnamed.FindPasswordHolder;
import unnamed.HttpUtils;
import unnamed.NotificationParams;
import unnamed.RequestParams;

public class ClubEventListActivity extends BaseBillingActivity {
    public TextView titleTextView;
    public RecyclerView featuredList;

    // 클럽 목록
   public ArrayList clubs;

    // 목록 어댑터
    public ClubEventRecyclerViewAdapter adapter;

    // 클럽 목록 응답 처리기
   public ClubListJsonHandler clubListHandler;

    // 클럽 목록 응답 콜백
   public final FindPasswordHolder listCallback = new FindPasswordHolder(this, (byte) 8);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_event_recycler_view);

        this.titleTextView = findViewById(R.id.tv_title);

        long featuredID = this.getIntent().getLongExtra("featuredID", 0);
        String featuredTitle = this.getIntent().getStringExtra("featuredTitle");

        this.titleTextView.setText(featuredTitle);

        // The list has to exist before the adapter is built from it below.
        this.clubs = new ArrayList();
        FindPasswordHolder callback = this.listCallback;
        this.clubListHandler = new ClubListJsonHandler(callback);
        this.featuredList = findViewById(R.id.recyclerView);

        ArrayList clubList = this.clubs;
        ClubEventRecyclerViewAdapter clubAdapter = new ClubEventRecyclerViewAdapter(clubList);
        this.adapter = clubAdapter;
        this.featuredList.setAdapter(clubAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 1 is RecyclerView.VERTICAL.
        linearLayoutManager.setOrientation(1);
        this.featuredList.setLayoutManager(linearLayoutManager);

        // The long is sent as text, for example 42 becomes "42"; when the extra is missing, "0" is
        // sent.
        String featuredIdStr = featuredID + "";
        NotificationParams success = new NotificationParams(this, (byte) 9);
        RequestParams parameters = CallbackHelper.paramsOf("featuredId", featuredIdStr);
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/list/featured.do", parameters, success);

        findViewById(R.id.btn_back).setOnClickListener(new ClickHandler2(this, (byte) 9));
    }
}
