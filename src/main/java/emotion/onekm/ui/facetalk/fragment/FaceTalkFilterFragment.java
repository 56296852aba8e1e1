/*
 * Filter screen shown before exploring: it loads the user's point balance and a three-position
 * gender seekbar. The seekbar starts from activity.pendingStatus, and startExplore turns its
 * position back into a gender, aborts any current call with that value, then posts startCall.
 * Moving the seekbar by hand to a gender position shows a tooltip that hides itself after 3
 * seconds.
 */
package emotion.onekm.ui.facetalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.databinding.FragmentFacetalkFilterBinding;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import java.text.NumberFormat;

public class FaceTalkFilterFragment extends BaseFragment implements View.OnClickListener  {
    private static final String TAG = "FaceTalk";

    private FragmentFacetalkFilterBinding viewBinding;

    private FaceTalkActivity activity;

    /** 툴팁 숨김 */
    private Runnable tooltipRunable = new Runnable() {
        @Override
        public void run() {
            viewBinding.tooltipLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentFacetalkFilterBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());

        // Not logged in: the activity is finished before activity is assigned or any listener is
        // wired.
        if(!loginInfo.isLogin){
            getActivity().finish();
            return;
        }

        activity = (FaceTalkActivity)getActivity();

        viewBinding.topLeftImageview.setOnClickListener(this);
        viewBinding.exploreStartImageview.setOnClickListener(this);
        viewBinding.exploreStartTextview.setOnClickListener(this);

        viewBinding.filterSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count, so setProgress in loadFilterType never shows the tooltip.
                if(fromUser){
                    if(progress!=1){
                        viewBinding.tooltipLayout.setVisibility(View.VISIBLE);
                        // Removing before re-posting restarts the 3 s timer on each change instead
                        // of stacking hide calls.
                        viewBinding.tooltipLayout.removeCallbacks(tooltipRunable);
                        viewBinding.tooltipLayout.postDelayed(tooltipRunable, 3000);
                    }else{
                        viewBinding.tooltipLayout.removeCallbacks(tooltipRunable);
                        viewBinding.tooltipLayout.setVisibility(View.GONE);
                    }
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        udpateInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if(viewBinding.topLeftImageview.equals(view)){
            // Back closes the whole activity, not just this fragment.
            getActivity().finish();
        }else if(viewBinding.exploreStartImageview.equals(view)
                || viewBinding.exploreStartTextview.equals(view)){
            startExplore();
        }
    }

    public void udpateInfo(){
        loadPointInfo();
        loadFilterType();
    }

    private void loadFilterType(){
        try{

            // Defaults to 1 (no filter) for any pendingStatus other than "female" or "male",
            // including null.
            int seekbarIndex = 1;
            String gender = activity.pendingStatus;

            if("female".equals(gender)){
                seekbarIndex = 0;
            }else if("male".equals(gender)){
                seekbarIndex = 2;
            }

            viewBinding.filterSeekbar.setProgress(seekbarIndex);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadPointInfo(){
        String userId = SharedPreferenceManager.loadLoginInfo(getActivity()).userId;

        ProfileApiManager.loadPointInfo(getActivity(), userId, new OnekmApiListener<Integer>() {
            @Override public void onSuccess(Integer point) {
                // 포인트 정보 설정
                try{
                    // Uses the default locale's grouping; for example 12345 becomes "12,345" in a
                    // US locale.
                    NumberFormat nf = NumberFormat.getInstance();
                    viewBinding.topMycmTextview.setText(nf.format(point));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // On failure the point text keeps its previous or layout value.
            @Override public void onFailure(int code, String message) { }
        });
    }

    private void startExplore(){
        //  0: female, 1: no filter, 2: male
        int seekbarIndex = viewBinding.filterSeekbar.getProgress();

        // Stays null for position 1 and for any position outside 0–2.
        String gender = null;

        if(seekbarIndex == 0){
            gender = "female";
        }else if(seekbarIndex == 1){
            gender = null;
        }else if(seekbarIndex == 2){
            gender = "male";
        }

        // abortCall receives the new gender first; posting startCall makes it run only after this
        // click handler has returned.
        activity.abortCall(gender);

        viewBinding.filterSeekbar.post(() -> {
            activity.startCall();
        });

    }

}
