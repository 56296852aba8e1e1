/*
 * Shows GIF results from the Tenor API in a two-column staggered grid. onCreate builds the grid,
 * sets listeners on the cancel button, the search icon and the search field, and then loads
 * trending GIFs. A search starts from the keyboard's search action; a non-empty query sends a
 * search request, and an empty one reloads trending. Both paths show the progress dialog and send
 * a GET through HttpUtils with a callback wrapper.
 */
package emotion.onekm.ui.tenor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import emotion.onekm.R;
import emotion.onekm.define.DefineUrlPath;

import unnamed.AppPrefs;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.CallbackAdapter3;
import unnamed.GifItemList;
import unnamed.HttpUtils;
import unnamed.MultiTypeAdapter;
import unnamed.ProgressDialog2;
import unnamed.ResultDispatcher;
import unnamed.SnsEmailFocusListener;
import unnamed.TenorClickListener;
import unnamed.ViewModelFactory;

/*
 * Activity that shows GIF previews retrieved from the Tenor API in a
 * staggered grid and lets the user search for GIFs.
 */
public class TenorGifActivity extends BaseBillingActivity implements TextView.OnEditorActionListener {

    public static final int STABLE;

    public boolean isSearching = false;

    public EditText searchField;
    public RecyclerView gifList;
    public MultiTypeAdapter gifAdapter;
    /**
     * Built when the field is declared, so it exists before onCreate hands it to the adapter.
     */
    public GifItemList pendingRequests = new GifItemList();
    public ProgressDialog2 progressDialog;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.tenor_gif_activity);

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 8));

        progressDialog = new ProgressDialog2(this);
        gifList = findViewById(R.id.recyclerView);
        gifAdapter = new MultiTypeAdapter(this, this, pendingRequests);
        gifList.setAdapter(gifAdapter);

        // The constructor already sets two vertical spans; the setters below repeat the same
        // values.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.assertNotInLayoutOrScroll(null);
        // two columns
        layoutManager.setSpanCount(2);
        // 1 is the value of StaggeredGridLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        gifList.setLayoutManager(layoutManager);

        findViewById(R.id.btn_cancel).setOnClickListener(new TenorClickListener(this, (byte) 0));
        findViewById(R.id.iv_search).setOnClickListener(new TenorClickListener(this, (byte) 1));
        this.searchField = findViewById(R.id.edit_search);
        this.searchField.setOnEditorActionListener(this);
        this.searchField.setOnFocusChangeListener(new SnsEmailFocusListener(this, (byte) 7));

        // load trending gif
        loadTrendingGifs();
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH: {
                this.searchGifs();
                break;
            }
        }
        return false;
    }

    // *******************************************************************************************
    //                              TENOR API - GET TRENDING GIF's
    // *******************************************************************************************
    public final void loadTrendingGifs() {
        String format;
        // Shown before the request is sent, so it covers the whole wait.
        progressDialog.show();
        ViewModelFactory responseListener = new ViewModelFactory(this, (byte) 6);
        String storedAnonId = AppPrefs.getOtherString(this, "TenorGifAnonId");
        String anonId = storedAnonId;
        // TextUtils.isEmpty is true for both null and "", so a missing or blank stored id falls
        // back to the fixed value.
        if (TextUtils.isEmpty(anonId)) {
            anonId = "YOUR_TENOR_ANON_ID";
        }
        // Positional specifiers reorder the arguments: base URL "B", key "K" and anon id "A" give
        // " B/v1/trending?key=K&anon_id=A".
        format = String.format(" %3$s/v1/trending?key=%1$s&anon_id=%2$s", "YOUR_TENOR_API_KEY", anonId, DefineUrlPath.TENOR_API_URL);
        HttpUtils.sendGet(format, new ResultDispatcher(responseListener, (byte) 25));
    }

    public final void searchGifs() {
        String q = this.searchField.getText().toString();
        // The text is not trimmed, so a query of only spaces is still searched.
        if (!q.equals("")) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before the progress dialog so the grid is not covered when
            // results arrive.
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            progressDialog.show();

            String format;
            ViewModelFactory tenorSearchAction = new ViewModelFactory(this, (byte) 5);
            String storedAnonId = AppPrefs.getOtherString(this, "TenorGifAnonId");
            String anonId = storedAnonId;
            if (TextUtils.isEmpty(anonId)) {
                anonId = "YOUR_TENOR_ANON_ID";
            }
            // Uri.encode percent-encodes the query, so "funny cat" becomes "funny%20cat"; results
            // are capped at 50.
            format = String.format("%4$s/v1/search?q=%1$s&key=%2$s&anon_id=%3$s&limit=50", Uri.encode(q), "YOUR_TENOR_API_KEY", anonId, DefineUrlPath.TENOR_API_URL);
            HttpUtils.sendGet(format, new CallbackAdapter3(tenorSearchAction, (byte) 25));
        } else {
            // An empty query reloads trending, which restores the default list after a search is
            // cleared.
            loadTrendingGifs();
        }
    }
}
