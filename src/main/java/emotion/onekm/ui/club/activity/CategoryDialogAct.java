/*
 * Shows the club categories as a titled dialog activity, using a vertical RecyclerView with the
 * club-add adapter type. A category request is then sent with the device location. categoryHandler
 * is built around categoryListener before the request goes out, and the request reports back
 * through a DialogCallback on this activity.
 */
package emotion.onekm.ui.club.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.adapter.club.ClubCategoryRecyclerViewAdapter;
import emotion.onekm.model.club.ClubCategoryJsonHandler;

import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;
import unnamed.DialogCallback;
import emotion.onekm.utils.location.GPSManager;
import unnamed.MultiRoleHandler;

public class CategoryDialogAct extends BaseBillingActivity {
    public ClubCategoryJsonHandler categoryHandler;

    public RecyclerView recyclerView;

    public ClubCategoryRecyclerViewAdapter adapter;

    public final ClickHandler2 itemClickListener = new ClickHandler2(this, (byte) 5);

    public final MultiRoleHandler categoryListener = new MultiRoleHandler(this, (byte) 7);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.category_recycler_view_fragment);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        adapter = new ClubCategoryRecyclerViewAdapter(ClubCategoryRecyclerViewAdapter.TYPE_CLUB_ADD);

        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        /**
         * 다이얼로그 타이틀
         */
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.club_category_list_fail_title);

        // The handler is created before the request is sent.
        categoryHandler = new ClubCategoryJsonHandler(categoryListener);
        double[] citizen = GPSManager.getInstance().getLocation(this);
        // Element 1 of the location array is passed first and element 0 second, the same order
        // ClubAddActivity uses.
        AppUtil.getClubCategories(citizen[1], citizen[0], new DialogCallback(this, (byte) 6));
    }
}
