/*
 * Shows two favourite lists in one RecyclerView, switched by two tabs that each have a label and
 * an underline indicator. Each list keeps its own FavoriteListAdapter in adapters under key 0 or
 * 1, so switching tabs swaps adapters and each list keeps its own paging state. selectTab sets
 * showingMe, installs the matching adapter and asks AppUtil.getFavorList for a page, passing the
 * adapter's nextCursor when its nextPageState is 1 and an empty cursor otherwise. updateTabState
 * shows or hides the item bar and moves the indicator, based on two empty flags that start false.
 */
package emotion.onekm.ui.profile.activity;

import emotion.onekm.utils.FontManager;


import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileLikeListHandler;

import java.util.HashMap;

import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.CallbackAdapter3;
import unnamed.FavoriteClickListener;
import unnamed.FavoriteListAdapter;
import unnamed.MultiTypeCallback2;
import unnamed.ResultDispatcher;

public class ProfileFavoriteListActivity extends BaseBillingActivity {

    public RecyclerView recyclerView;
    /**
     * Raw map from Integer key 0 or 1 to a FavoriteListAdapter; key 1 is used while showingMe is
     * true.
     */
    public HashMap adapters;
    public ProfileLikeListHandler likeListHandler;
    public boolean showingMe;
    public static final int DEFAULT_VALUE = 0;
    public boolean initialized = false;
    /**
     * updateTabState reads sayEmpty for position 0 and meEmpty for position 1.
     */
    public boolean sayEmpty = false;
    public boolean meEmpty = false;
    public View myTab;
    public View sayTab;
    public final MultiTypeCallback2 sayListener = new MultiTypeCallback2(this, (byte) 29);
    public final CallbackAdapter3 likeListener = new CallbackAdapter3(this, (byte) 29);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_act_favorite_list);

        recyclerView = findViewById(R.id.recyclerView);
        // likeListener is a field initializer, so it already exists when it is handed to the
        // handler here.
        likeListHandler = new ProfileLikeListHandler(likeListener);

        adapters = new HashMap();
        adapters.put(1, new FavoriteListAdapter(this));
        adapters.put(0, new FavoriteListAdapter(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        myTab = findViewById(R.id.radio_my);
        sayTab = findViewById(R.id.radio_say);

        // Labels are set before the tab state so that setupTab can size each indicator to its
        // label's text width.
        setupTab(sayTab, getString(R.string.favorite_tab_i));
        setupTab(myTab, getString(R.string.favorite_tab_me));

        // Starts at position 0, with the indicator under myTab and the list under key 0.
        updateTabState(0);
        selectTab(0);

        findViewById(R.id.btn_item).setOnClickListener(new FavoriteClickListener(this, (byte) 3));

        myTab.setOnClickListener(new FavoriteClickListener(this, (byte) 0));

        sayTab.setOnClickListener(new FavoriteClickListener(this, (byte) 1));

        findViewById(R.id.btn_back).setOnClickListener(new FavoriteClickListener(this, (byte) 2));
    }

    /**
     * Sizes the indicator under a tab to the pixel width of its label. The label first gets the
     * medium font and 16sp. A Paint with the same font and the resulting pixel size then measures
     * the text bounds, and their width becomes the indicator's width. An empty label gives empty
     * bounds and so a width of 0.
     */
    public final void setupTab(View view, String tabName) {
        TextView tv = view.findViewById(R.id.tv_tab_name);
        View v = view.findViewById(R.id.v_rect);
        tv.setTypeface(FontManager.getMedium(this));
        tv.setText(tabName);
        tv.setTextSize(16.0f);
        Paint tvPaint = new Paint();
        tvPaint.setTypeface(FontManager.getMedium(this));
        // getTextSize returns pixels after the 16sp setting, so the Paint measures at the size
        // that is actually drawn.
        tvPaint.setTextSize(tv.getTextSize());
        Rect textBounds = new Rect();
        tvPaint.getTextBounds(tv.getText().toString(), 0, tv.getText().toString().length(), textBounds);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
        lp.width = textBounds.width();
        v.setLayoutParams(lp);
        RelativeLayout.LayoutParams tvlp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        tvlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvlp.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    /**
     * INVISIBLE, unlike GONE, keeps the indicator's space, so the tab layout does not shift.
     */
    public static void setIndicatorVisible(View view, boolean visible) {
        View indicator = view.findViewById(R.id.v_rect);
        if (visible) indicator.setVisibility(View.VISIBLE);
        else indicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Position 0 shows the item bar with its button and the favorite_item_sell text unless
     * sayEmpty is set. Position 1 shows the bar without the button and with favorite_me_none
     * unless meEmpty is set. Any other position changes nothing.
     */
    public final void updateTabState(int position) {
        switch (position) {
            case 0:
                if (sayEmpty)
                    findViewById(R.id.rl_item_con).setVisibility(View.GONE);
                else {
                    findViewById(R.id.rl_item_con).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_item).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_item_description)).setText(getString(R.string.favorite_item_sell));
                }
                setIndicatorVisible(myTab, true);
                setIndicatorVisible(sayTab, false);
                break;
            case 1:
                if (meEmpty)
                    findViewById(R.id.rl_item_con).setVisibility(View.GONE);
                else {
                    findViewById(R.id.rl_item_con).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_item).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_item_description)).setText(getString(R.string.favorite_me_none));
                }
                setIndicatorVisible(myTab, false);
                setIndicatorVisible(sayTab, true);
                break;
        }
    }

    /**
     * An index other than 0 or 1 leaves showingMe as it was and reloads that same list.
     */
    public final void selectTab(int tabIndex) {
        if (tabIndex == 0) {
            showingMe = false;
        } else if (tabIndex == 1) {
            showingMe = true;
        }
        recyclerView.setAdapter((RecyclerView.Adapter) adapters.get(showingMe ? 1 : 0));

        int index = showingMe ? 1 : 0;
        // Key 1 requests "I" and key 0 requests "ME". For example, selectTab(0) sets showingMe to
        // false, installs adapters.get(0) and asks for "ME" with the cursor "" unless that
        // adapter's nextPageState is 1.
        AppUtil.getFavorList(index == 1 ? "I" : "ME",
                ((FavoriteListAdapter) adapters.get(index)).nextPageState == 1 ? ((FavoriteListAdapter) adapters.get(showingMe ? 1 : 0)).nextCursor : "", new ResultDispatcher(this, (byte) 29));
    }

    /** Asks for the next page of the favourite list; ProfileLikeRecyclerViewAdapter runs it. */
    public interface More {
        void run();
    }
}
