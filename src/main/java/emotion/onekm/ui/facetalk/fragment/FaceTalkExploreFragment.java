/*
 * Waiting screen shown while the activity searches for a match. udpateInfo is not called from this
 * class, so the owner must call it after the view exists; it picks a random background pair,
 * starts a title loop that mirrors activity.statusMessage every 100 ms, and starts the tooltip
 * flipper. Both buttons stop the title loop, hang up, and return to the filter screen through the
 * activity.
 */
package emotion.onekm.ui.facetalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import emotion.onekm.R;
import emotion.onekm.databinding.FragmentFacetalkExploreBinding;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.facetalk.FaceTalkActivity;

import java.util.Random;

public class FaceTalkExploreFragment  extends BaseFragment {
    private static final String TAG = "FaceTalk";

    private FragmentFacetalkExploreBinding viewBinding;

    private FaceTalkActivity activity;


    /**
     * Parallel to CIRCLE_BG: one index picks a matching blurred background and circle photo.
     * Entries 0–4 are the female images and 5–9 the male ones.
     */
    private static final int[] MAIN_BG = {
            R.drawable.facetalk_background_female_00,
            R.drawable.facetalk_background_female_01,
            R.drawable.facetalk_background_female_02,
            R.drawable.facetalk_background_female_03,
            R.drawable.facetalk_background_female_04,
            R.drawable.facetalk_background_male_00,
            R.drawable.facetalk_background_male_01,
            R.drawable.facetalk_background_male_02,
            R.drawable.facetalk_background_male_03,
            R.drawable.facetalk_background_male_04 };

    private static final int[] CIRCLE_BG = {
            R.drawable.facetalk_circle_female_00,
            R.drawable.facetalk_circle_female_01,
            R.drawable.facetalk_circle_female_02,
            R.drawable.facetalk_circle_female_03,
            R.drawable.facetalk_circle_female_04,
            R.drawable.facetalk_circle_male_00,
            R.drawable.facetalk_circle_male_01,
            R.drawable.facetalk_circle_male_02,
            R.drawable.facetalk_circle_male_03,
            R.drawable.facetalk_circle_male_04 };

    /**
     * Kept as a single instance so removeCallbacks can find and cancel the copy that updateTitle
     * posted.
     */
    private Runnable updateTitleRunable = () -> updateTitle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentFacetalkExploreBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = (FaceTalkActivity)getActivity();

        // Disabling the button stops repeat taps while the posted work is pending; it is
        // re-enabled and the dialog dismissed only after hangUp and toggleFilterFragment have run.
        viewBinding.topLeftImageview.setOnClickListener(v -> {
            if(activity.progressDialog != null) activity.progressDialog.show();
            // The title loop must stop before leaving, or it keeps re-posting itself and reading
            // statusMessage.
            viewBinding.titleTextview.removeCallbacks(updateTitleRunable);
            v.setEnabled(false);
            v.post(() -> {
                activity.hangUp("success");
                activity.toggleFilterFragment();
                v.setEnabled(true);
                if(activity.progressDialog != null) activity.progressDialog.dismiss();
            });
        });

        // Same leave sequence as the top-left button.
        viewBinding.cancelTextview.setOnClickListener(v -> {
            if(activity.progressDialog != null) activity.progressDialog.show();
            viewBinding.titleTextview.removeCallbacks(updateTitleRunable);
            v.setEnabled(false);
            v.post(() -> {
                activity.hangUp("success");
                activity.toggleFilterFragment();
                v.setEnabled(true);
                if(activity.progressDialog != null) activity.progressDialog.dismiss();
            });
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void udpateInfo(){
        updateImage();
        updateTitle();
        updateToolTip();
    }

    private void updateImage(){
        // nextInt(10) returns 0–9, matching both array lengths; for example 7 picks male_02 in
        // both arrays.
        int imageIndex = new Random().nextInt(10);

        viewBinding.blurredImageview.setImageResource(MAIN_BG[imageIndex]);
        viewBinding.photoImageivew.setImageResource(CIRCLE_BG[imageIndex]);
    }

    private void updateTitle(){
        viewBinding.titleTextview.setText(activity.statusMessage);
        // Re-posts itself, so the title re-reads activity.statusMessage every 100 ms until the
        // runnable is removed.
        viewBinding.titleTextview.postDelayed(updateTitleRunable, 100);
    }

    private void updateToolTip(){
        try{
            // Tips rotate every 3000 ms until the flipper is stopped.
            viewBinding.tooltipViewflipper.setFlipInterval(3000);
            viewBinding.tooltipViewflipper.startFlipping();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
