/*
 * Shows club categories in a two-column grid, loaded for the device's location. It opens
 * ClubSearchListActivity either with a typed name or with a tapped category's id and name. Both
 * routes go through open, so they share the same slide-in transition. searchActive simply mirrors
 * whether the search field has focus.
 */
package emotion.onekm.ui.club.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;


import emotion.onekm.R;
import emotion.onekm.adapter.club.ClubCategoryRecyclerViewAdapter;
import emotion.onekm.databinding.ClubSearchMainBinding;
import emotion.onekm.model.club.ClubCategoryInfo;
import emotion.onekm.model.club.ClubCategoryJsonHandler;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.AppUtil;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.CallbackAdapter3;
import unnamed.ClickRouter;
import unnamed.ResultDispatcher;

/**
 * Club search: a name typed in the search field, or a tapped category, opens the matching clubs
 * in ClubSearchListActivity. Back first leaves the search field, then the screen.
 */
public class ClubSearchActivity extends BaseBillingActivity {
    public static final int INITIAL_STATE = 0;

    public ClubSearchMainBinding binding;
    /**
     * Holds this activity once onCreate has run.
     */
    public Activity activityContext;
    /** True while the search field has the keyboard. */
    public boolean searchActive;
    public ClubCategoryRecyclerViewAdapter categoryAdapter;
    /**
     * Reads the category from the tapped view's tag; a view with no tag yields null, which
     * openCategory ignores.
     */
    public final View.OnClickListener categoryListener = v -> openCategory((ClubCategoryInfo) v.getTag());
    public ClubCategoryJsonHandler responseParser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClubSearchMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityContext = this;
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 18));
        binding.btnCancel.setOnClickListener(new ClickRouter(this, (byte) 19));

        binding.editSearch.setOnFocusChangeListener((v, hasFocus) -> searchActive = hasFocus);
        binding.editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, not only the search key, runs the search; returning true marks the
        // action as handled.
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        binding.ivSearch.setOnClickListener(v -> search());

        categoryAdapter = new ClubCategoryRecyclerViewAdapter(ClubCategoryRecyclerViewAdapter.TYPE_CLUB_LIST);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(categoryAdapter);
        loadCategories();
    }

    private void loadCategories() {
        // Each category load makes a new parser and keeps it in responseParser.
        responseParser = new ClubCategoryJsonHandler(new CallbackAdapter3(this, (byte) 10));
        double[] location = GPSManager.getInstance().getLocation(this);
        // The location array's second element is passed before its first, in the order
        // getClubCategories takes them.
        AppUtil.getClubCategories(location[1], location[0], new ResultDispatcher(this, (byte) 10));
    }

    private void search() {
        String name = binding.editSearch.getText().toString().trim();
        // The name is trimmed first, so an empty or whitespace-only entry does nothing and the
        // keyboard stays open.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The keyboard is hidden only when a search actually starts.
        CommonUiControl.hideKeyboard(this);
        Intent intent = new Intent(this, ClubSearchListActivity.class);
        intent.putExtra("search_name", name);
        open(intent);
    }

    private void openCategory(ClubCategoryInfo category) {
        // A null category, such as from an untagged view, is ignored.
        if (category == null) {
            return;
        }
        Intent intent = new Intent(this, ClubSearchListActivity.class);
        // The category id is sent as text; for example, id 7 becomes "7", alongside its display
        // name.
        intent.putExtra("search_category", String.valueOf(category.id));
        intent.putExtra("search_category_name", category.name);
        open(intent);
    }

    private void open(Intent intent) {
        // The transition is set after startActivity so it applies to the screen just started.
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
