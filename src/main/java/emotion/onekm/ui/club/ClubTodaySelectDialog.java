/*
 * Shows a dialog that lists the clubs in an ItemBiddingInfo and lets the user pick one of them
 * before confirming. Tapping a row fires a ripple completion listener shared by every row. That
 * listener stores the row's club id in mSelectedClubId, rebinds the list so only the matching row
 * looks selected, and updates the confirm button's background. mSelectedClubId is the shared
 * state: the adapter reads it on every bind and both buttons read it, with 0 meaning nothing is
 * chosen. Confirm sends the id as text to the listener's ok and cancel calls no; both then
 * dismiss.
 */
package emotion.onekm.ui.club;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.common.OkStringListener;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.utils.ui.HeaderRecyclerViewAdapter;

public class ClubTodaySelectDialog extends Dialog {

    // Controls.
    private SuperRecyclerView mRecyclerView;
    private Button mYesButton;
    private Button mNoButton;

    // Variables.
    private Context mContext;
    private OkStringListener mDialogListener;
    /**
     * Id of the chosen club, with 0 meaning none. The row listener ignores a tag of 0, so a club
     * whose id is 0 can never be selected.
     */
    private int mSelectedClubId = 0;
    private ItemBiddingInfo mBiddingInfo;
    /**
     * Created in onCreate from the dialog's context and used by the adapter to load thumbnails, so
     * rows must not bind before onCreate has run.
     */
    private RequestManager mRequestManager = null;

    /**
     * Built along with the dialog, but it reads mBiddingInfo only when asked for counts or binds,
     * so it always follows the list's current contents.
     */
    private RecyclerAdapter mAdapter = new RecyclerAdapter();

    private RippleView.OnRippleCompleteListener mRippleCompleteListener = new RippleView.OnRippleCompleteListener() {
        @Override
        public void onComplete(RippleView view) {
            // The tag is the club id set in onBindBasicItemView; the cast unboxes the Integer
            // stored there.
            int selectedClubId = (int) view.getTag();
            if(selectedClubId != 0) {
                mSelectedClubId = selectedClubId;
                // A full refresh is needed because both the previously selected row and the new
                // one must be rebound to swap their text style and radio image.
                mAdapter.notifyDataSetChanged();
                updateYesButtonColor();
            }
        }
    };

    public ClubTodaySelectDialog(@NonNull Context context,
                                 ItemBiddingInfo biddingInfo,
                                 OkStringListener listener, int themeResId) {
        // themeResId is passed straight to Dialog and sets the dialog's style.
        super(context, themeResId);
        mContext = context;
        mDialogListener = listener;
        mBiddingInfo = biddingInfo;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Wrap content and centre the window, so the dialog takes the list height computed in
        // initView instead of filling the screen.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_club_today_select);
        // Must be set before the adapter binds any row, since every bind loads a thumbnail through
        // it.
        mRequestManager = Glide.with(mContext);
        initView();
        // Runs after initView because the click listeners are attached to the buttons found there.
        initEventListener();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The cast requires the list's parent in dialog_club_today_select to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Each row is taken as 47dp high. With more than three clubs the list is fixed at 47*3 +
        // 23 = 164dp, so three full rows and part of a fourth are visible. With three or fewer,
        // 47dp is converted to pixels and truncated before multiplying. For example, at density
        // 2.625 one row is 123.375 truncated to 123px, so three rows give 369px rather than 370px.
        // An empty list gives height 0.
        if(mBiddingInfo.biddableClubInfoList.size() > 3) {
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    47*3 + 23, mContext.getResources().getDisplayMetrics());
        } else {
            params.height = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    47, mContext.getResources().getDisplayMetrics())) * mBiddingInfo.biddableClubInfoList.size();
        }
        mRecyclerView.setLayoutParams(params);

        mRecyclerView.setAdapter(mAdapter);

        mYesButton = findViewById(R.id.yesButton);
        mNoButton = findViewById(R.id.noButton);
        // No club can be selected yet, so this always sets the disabled background.
        updateYesButtonColor();
    }

    /**
     * Only the background changes; the button stays clickable, and its click handler is what
     * ignores taps while mSelectedClubId is 0.
     */
    private void updateYesButtonColor() {
        if(mSelectedClubId == 0) {
            mYesButton.setBackgroundResource(R.drawable.background_club_select_ok_disable);
        } else {
            mYesButton.setBackgroundResource(R.drawable.background_club_select_ok);
        }
    }

    private void initEventListener() {
        mYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSelectedClubId == 0) {
                    return;
                }
                // The chosen id is sent as a decimal string, and the second argument is null.
                mDialogListener.ok(Integer.toString(mSelectedClubId), null);
                dismiss();
            }
        });

        mNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogListener.no();
                dismiss();
            }
        });
    }

    /**
     * Header and footer are turned off and their factories return null, so only the basic-item
     * methods supply rows.
     */
    private class RecyclerAdapter extends HeaderRecyclerViewAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_my_club_list, parent, false);
            return new ClubViewHolder(itemView);
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {

            // The position is used directly as an index into biddableClubInfoList.
            ItemBiddingInfo.ClubInfoBidding clubInfoBidding = mBiddingInfo.biddableClubInfoList.get(position);

            ClubViewHolder clubHolder = (ClubViewHolder) holder;
            // A null entry skips the rest of the bind, so the row gets no tag, listener, image or
            // text from this pass.
            if (clubInfoBidding == null) {
                return;
            }
            // The tag carries the club id to mRippleCompleteListener, a single instance shared by
            // every row.
            clubHolder.mCellLayout.setTag(clubInfoBidding.id);
            clubHolder.mCellLayout.setOnRippleCompleteListener(mRippleCompleteListener);

            // Update thumbnail image.
            mRequestManager.load(clubInfoBidding.imageThumbnailUrl).into(clubHolder.mThumbnailImageView);
            clubHolder.mNameTextView.setText(clubInfoBidding.name);

            // Both branches set the typeface, colour and radio background, so a recycled row never
            // keeps the selected look from an earlier bind.
            if(mSelectedClubId == clubInfoBidding.id) {
                clubHolder.mNameTextView.setTypeface(null, Typeface.BOLD);
                clubHolder.mNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_8b6ede));
                clubHolder.mCheckView.setBackgroundResource(R.drawable.btn_radio_select);
            } else {
                clubHolder.mNameTextView.setTypeface(null, Typeface.NORMAL);
                clubHolder.mNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_b2000000));
                clubHolder.mCheckView.setBackgroundResource(R.drawable.btn_radio_normal);
            }
        }

        @Override
        public int getBasicItemCount() {
            return mBiddingInfo.biddableClubInfoList.size();
        }

        @Override
        public int getBasicItemType(int position) {
            // Every club row uses the same single view type.
            return 0;
        }

        @Override
        public boolean useHeader() {
            return false;
        }

        @Override
        public boolean useFooter() {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder hv, int headerPosition) {

        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder hv, int footerPosition) {

        }

        /**
         * Looks up the row's views once when the row layout is inflated, so later binds can reuse
         * them.
         */
        public class ClubViewHolder extends RecyclerView.ViewHolder {

            private RippleView mCellLayout;
            private ImageView mThumbnailImageView;
            private TextView mNameTextView;
            private View mCheckView;

            public ClubViewHolder(View itemView) {
                super(itemView);

                mCellLayout = itemView.findViewById(R.id.cellLayout);
                mThumbnailImageView = itemView.findViewById(R.id.thumbnailImageView);
                mNameTextView = itemView.findViewById(R.id.nameTextView);
                mCheckView = itemView.findViewById(R.id.checkView);
            }

        }
    }
}
