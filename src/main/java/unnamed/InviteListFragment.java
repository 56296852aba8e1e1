/*
 * Fragment inside ClubInviteSelectActivity that lists one category of invites for a club, taken
 * from the "category" and "clubId" arguments. onViewCreated wires the recycler view's adapter and
 * its scroll, refresh and click listeners. It then starts a full first load, fills the distance
 * header and requests an address through GeoTagger. loadInvites fetches one page per call through
 * ClubApiManager and shows the progress dialog first. Only the fragment whose category matches the
 * activity's currentCategory loads, and getSelectedClubs returns the activity's map for this
 * category.
 */
package unnamed;

import emotion.onekm.utils.FontManager;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubApiManager;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class InviteListFragment extends BaseFragment {
    /**
     * Registered with ErrorReporter2 in onCreateView and unregistered in onDestroyView, so it is
     * registered only while the view exists.
     */
    public final MessageRouter lifecycleHelper = new MessageRouter(this);
    public View rootView;
    public String category;
    public final ArrayList inviteList = new ArrayList();
    /**
     * Page number sent with each request; a reload resets it to 1 and clears lastKeyword.
     */
    public int page = 1;
    public String lastKeyword = "";
    public SuperRecyclerView recyclerView;
    public RelativeLayout nearLayout;
    public TextView distanceText;
    public TextView myLocationText;
    public String clubId;
    public ProgressDialog2 progressDialog = null;
    public final PhotoListAdapter adapter = new PhotoListAdapter(this, (byte) 0);
    public final ScrollDispatcher scrollListener = new ScrollDispatcher(this, (byte) 1);
    public final ClickListener2 clickListener = new ClickListener2(this, (byte) 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional. Without them category and clubId stay null, and loadInvites
        // then returns without making a request.
        if (getArguments() != null) {
            this.category = getArguments().getString("category");
            this.clubId = getArguments().getString("clubId");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorReporter2.register(this.lifecycleHelper);
        return inflater.inflate(R.layout.fragment_invite_list, container, false);
    }

    @Override
    public final void onDestroy() {
        // Dismisses a dialog that is still showing, so it is not left open after the fragment is
        // destroyed.
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ErrorReporter2.unregister(this.lifecycleHelper);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.rootView = view;
        // Created before the loadInvites call below, so the first request can show it.
        this.progressDialog = new ProgressDialog2(getActivity());
        this.myLocationText = view.findViewById(R.id.myLocationTextView);
        this.distanceText = (TextView) view.findViewById(R.id.distanceTextView);
        this.distanceText.setTypeface(FontManager.getMedium(getActivity()));
        this.nearLayout = (RelativeLayout) view.findViewById(R.id.nearLayout);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setOnScrollListener(this.scrollListener);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setRefreshListener(new DialogCallback(this, (byte) 9));
        ClickListener2 clickHandler = new ClickListener2(this, (byte) 1);
        nearLayout.setOnClickListener(clickHandler);
        // The first load is a reload, so it starts at page 1 with an empty keyword.
        loadInvites(true);
        updateDistanceText();
        // Uses the saved search location when both coordinates are set, and the current position
        // otherwise. Any exception here is only printed, so view setup still completes.
        try {
            AppInfo appInfo = AppPrefs.loadAppInfo(getActivity());
            if (appInfo.searchPreferredLocationLat == null || appInfo.searchPreferredLocationLng == null) {
                GeoTagger.requestCurrentAddress(getActivity(), new LocationCallback(this, (byte) 0));
            } else {
                GeoTagger.requestAddressAt(getActivity(), appInfo.searchPreferredLocationLat, appInfo.searchPreferredLocationLng, new LocationCallback(this, (byte) 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns selectedUsers for "Near", invitedUsers for "New" and recentUsers for "Hot". It
     * returns null for any other category or when detached. The category must be non-null, because
     * equals is called on it.
     */
    public final HashMap getSelectedClubs() {
        ClubInviteSelectActivity activity = (ClubInviteSelectActivity) getActivity();
        if (activity == null) {
            return null;
        }
        if (this.category.equals("Near")) {
            return activity.selectedUsers;
        } else if (this.category.equals("New")) {
            return activity.invitedUsers;
        } else if (this.category.equals("Hot")) {
            return activity.recentUsers;
        } else {
            return null;
        }
    }

    /**
     * Requests a page only when clubId is non-empty, the fragment is attached and its category
     * equals the activity's currentCategory. Fragments for other categories therefore do nothing.
     * The reload flag is handed on to the TaggedWrapper callback.
     */
    public final void loadInvites(final boolean reload) {
        if (this.clubId != null && this.clubId.length() != 0) {
            ClubInviteSelectActivity activity = (ClubInviteSelectActivity) getActivity();
            if (activity != null) {
                String currentCategory = activity.currentCategory;
                if (this.category == null || !this.category.equals(currentCategory)) {
                    return;
                }
                Dialog dialog = this.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
                // Without a reload, the current page and keyword are sent unchanged.
                if (reload) {
                    this.lastKeyword = "";
                    this.page = 1;
                }

                ClubApiManager.loadClubInviteList(getActivity(), this.clubId, this.category, this.page, this.lastKeyword, new TaggedWrapper(this, reload, (byte) 1));
            }
        }
    }

    /**
     * Shows the near bar and renders the stored range as text: min 1 and max 10 give "1-10 km".
     * When both are 0 it shows the any-distance string instead, passed through
     * HtmlStringUtils.colorize with "ccffffff".
     */
    public final void updateDistanceText() {
        this.nearLayout.setVisibility(View.VISIBLE);
        AppInfo appInfo = AppPrefs.loadAppInfo(getActivity());
        distanceText.setText(Html.fromHtml(HtmlStringUtils.colorize(
                (appInfo.searchDistanceMin == 0 && appInfo.searchDistance == 0)
                        ? this.getString(R.string.profile_looking_any)
                        : appInfo.searchDistanceMin + "-" + appInfo.searchDistance + " km", "ccffffff")));
    }
}
