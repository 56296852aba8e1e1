/*
 * Lists 14 relationship choices as tappable rows and marks the selected one with another text
 * colour and a radio background. The starting choice is the "relationship" extra, shifted down by
 * 12 when it is not zero so that it matches a row index. Tapping a row stores that row's view id,
 * which equals its index, in selectedRelation and rebuilds the whole list, so only that row is
 * marked. The back and send buttons use RelationClickListener with tags 0 and 1.
 */
package emotion.onekm.ui.profile.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.profile.ProfileUpdateHandler;

import unnamed.BaseBillingActivity;
import unnamed.RelationClickListener;

public class ProfileEditRelationshipActivity extends BaseBillingActivity implements View.OnClickListener {
    public LinearLayout contentLayout;
    public RelativeLayout cellLayout;
    public TextView relationTextView;
    public LayoutInflater inflater;
    /**
     * Index of the marked row; set from the intent first, then from the id of each tapped text
     * view.
     */
    public int selectedRelation;
    public ProfileUpdateHandler updateHandler;
    public final RelationClickListener backClickListener = new RelationClickListener(this, (byte) 0);

    public ProfileInfo profileInfo = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit_relation_list);

        inflater = getLayoutInflater();
        contentLayout = (LinearLayout)findViewById(R.id.profile_content);

        if(getIntent() != null) {
            selectedRelation = getIntent().getIntExtra("relationship", 0);

            // A nonzero stored value is offset by 12, so 15 becomes row 3, while 0 stays row 0;
            // updateProfileViews in ProfileEditActivity uses the same offset.
            if(selectedRelation != 0)
                selectedRelation = selectedRelation - 12;

            profileInfo = getIntent().getParcelableExtra("profile_info");
        }

        // Runs after selectedRelation is known, so the right row is marked on the first draw.
        populateRelationList();
        updateHandler = new ProfileUpdateHandler(null);

        findViewById(R.id.btn_back).setOnClickListener(backClickListener);

        ((Button) findViewById(R.id.btn_send)).setOnClickListener(new RelationClickListener(this, (byte) 1));
    }

    /**
     * Appends one inflated cell to contentLayout for each index from 0 to 13. The caller must
     * clear contentLayout first, as onClick does, or the rows are added a second time.
     */
    public final void populateRelationList() {
        for (int i = 0; i < 14; i++) {
            // cellLayout and relationTextView are fields that each pass overwrites, so after the
            // loop they refer to the last row.
            cellLayout = (RelativeLayout) inflater.inflate(R.layout.profile_relation_cell, contentLayout, false);

            LinearLayout innerContainer = new LinearLayout(this);
            innerContainer.setOrientation(LinearLayout.VERTICAL);

            String relation = ProfileInfo.getRelationStr(getResources(), i);

            relationTextView = new TextView(this);
            relationTextView.setText(relation);
            relationTextView.setTextColor(getResources().getColor(R.color.profile_relation_normal));
            // The view id is the row index, and onClick reads it back to learn which row was
            // tapped.
            relationTextView.setId(i);
            relationTextView.setOnClickListener(this);

            innerContainer.addView(relationTextView);
            innerContainer.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams innerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            cellLayout.addView(innerContainer, innerLp);

            // Only the row whose index equals selectedRelation gets the selected colour and the
            // radio background.
            if(i == selectedRelation) {
                relationTextView.setTextColor(getResources().getColor(R.color.profile_relation_selected));
                cellLayout.findViewById(R.id.iv_radio_button).setBackgroundResource(2131231095);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (this.getResources().getDimension(R.dimen.profile_relation_cell_height))
            );

            params.leftMargin = (int) (this.getResources().getDimension(R.dimen.dip_16));
            params.rightMargin = (int) (this.getResources().getDimension(R.dimen.dip_16));

            // Extra top margin before rows 2, 8 and 11
            if (i == 2 || i == 8 || i == 11) {
                // These gaps split the 14 rows into the groups 0-1, 2-7, 8-10 and 11-13.
                params.topMargin = (int) (this.getResources().getDimension(R.dimen.dip_16));
            }

            contentLayout.addView(cellLayout, params);
        }
    }

    @Override
    public void onClick(View v) {
        // Rebuilding every row is how the old mark is cleared; no row is updated in place.
        selectedRelation = v.getId();
        contentLayout.removeAllViews();
        populateRelationList();
    }
}
