/*
 * Shows the matched partner during a face-talk call and lets the user leave, skip to another
 * match, or report the partner. onViewCreated checks the stored login, wires the buttons, then
 * calls udpateInfo, which fetches call info for the activity's room channel and fills the name,
 * gender icon and distance. Reporting runs as a chain of callbacks: pick a reason, capture the
 * screen, save it as a local JPEG, request S3 upload fields, upload, then send the report. The
 * activity's progress dialog is shown when the chain starts and dismissed at the end of each
 * branch.
 */
package emotion.onekm.ui.facetalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.FragmentFacetalkConnectedBinding;
import emotion.onekm.model.facetalk.SignalingInfo;
import emotion.onekm.model.image.AmazonS3ImageUpload;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.image.ImageUtil;

import java.io.File;

import uk.me.lewisdeane.ldialogs.CustomListDialog;

public class FaceTalkConnectedFragment  extends BaseFragment{
    private static final String TAG = "FaceTalk";

    /**
     * Inflated in onCreateView; the network callbacks below also write into it when their
     * responses arrive.
     */
    private FragmentFacetalkConnectedBinding viewBinding;

    /**
     * Owns the call: every button here delegates hang-up, abort, restart and screen capture to it.
     */
    private FaceTalkActivity activity;
    /**
     * Filled only by a successful udpateInfo response and null until then, so the report dialog
     * does nothing before partner info has loaded.
     */
    private SignalingInfo signalingInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentFacetalkConnectedBinding.inflate(inflater, container, false);

        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
        activity = (FaceTalkActivity)getActivity();

        // Not logged in: close the whole activity and skip all setup below, so no listeners are
        // wired.
        if(!loginInfo.isLogin){
            getActivity().finish();
            return;
        }

        // Posting defers the hang-up and switch to the filter screen until the current click has
        // finished on the UI thread.
        viewBinding.topLeftImageview.setOnClickListener(v -> v.post(() -> {
            activity.hangUp("success");
            activity.toggleFilterFragment();
        }));

        // abortCall gets the activity's current pendingStatus, so the next match keeps the same
        // gender filter; the posted hangUp and startCall then run after this handler returns.
        viewBinding.exploreImageview.setOnClickListener(v -> {
            activity.abortCall(activity.pendingStatus);
            v.post(() -> {
                activity.hangUp("success");
                activity.startCall();
            });
        });

        viewBinding.reportTextview.setOnClickListener(v -> {
            // 신고
            showUserPoliceDialog();
        });

        udpateInfo();
    }

    public void udpateInfo(){
        try{
            // The channel comes from the activity's signalingInfo, not this fragment's field; the
            // outer catch covers a missing room or channel there.
            OnekmAPI.faceTalkInfo(activity.signalingInfo.room.channel, new MalangCallback<String>() {
                @Override
                public void onResponse(String body) {
                    try{
                        // The body must be a JSON object with a "result" object; if it is missing,
                        // the exception is caught and logged, and the field and views stay as they
                        // were.
                        JsonObject item = new Gson().fromJson(body, JsonObject.class);

                        signalingInfo = new Gson().fromJson(item.get("result").getAsJsonObject(), SignalingInfo.class);

                        viewBinding.nameTextview.setText(signalingInfo.partner.name);

                        // Gender 1 shows the female icon, 2 the male icon; any other value, such
                        // as 0, clears the end drawable.
                        if (signalingInfo.partner.gender == 1) {
                            viewBinding.nameTextview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icons_gender_female_24_px, 0);
                        } else if (signalingInfo.partner.gender == 2) {
                            viewBinding.nameTextview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icons_gender_male_24_px, 0);
                        } else {
                            viewBinding.nameTextview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }

                        viewBinding.distanceTextview.setText(signalingInfo.partner.distance);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Failures are ignored, so if no response ever succeeds signalingInfo stays null
                // and reporting stays unavailable.
                @Override
                public void onException(int httpResponseCode, Exception exception) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showUserPoliceDialog(){
        if(signalingInfo == null) return;

        String policeTitle = getString(R.string.id_20210303023);
        // Five reason strings; the listener's third argument, reason, is what gets sent with the
        // report.
        String[] reasonList = new String[]{
                getString(R.string.id_20210303015),
                getString(R.string.id_20210303016),
                getString(R.string.id_20210303017),
                getString(R.string.id_20210303018),
                getString(R.string.id_20210303019) } ;

        CustomListDialog policeDialog = new CustomListDialog.Builder(getActivity(), policeTitle, reasonList)
                .build();
        policeDialog.setListClickListener((position, item, reason) -> {
            // From here on, every branch must dismiss this dialog itself, since nothing else hides
            // it.
            if(activity.progressDialog != null) activity.progressDialog.show();

            // The capture result arrives asynchronously and may be null, in which case the dialog
            // is dismissed and nothing is sent.
            activity.screenCapture(bitmap -> {
                try{
                    // 스크린 캡처
                    if(bitmap != null){
                        // 저장
                        File localPath = activity.getFilesDir();
                        // A fixed name in the app's files directory, so each report overwrites the
                        // previous screenshot.
                        String fileName = "vtalk_police_temp.jpg";
                        String filePath = localPath.getPath() + File.separator + fileName;
                        // Returns whether the file was written; on false the chain stops and the
                        // dialog is dismissed.
                        boolean isSaved = ImageUtil.MakeBmpFile(bitmap, filePath);

                        if(isSaved){
                            // AmazonS3 정보 요청
                            OnekmAPI.getS3UploadInformation("police",
                                    SharedPreferenceManager.loadLoginInfo(getContext()).userId,
                                    new MalangCallback<String>() {
                                        @Override
                                        public void onResponse(String body) {
                                            AmazonS3ImageUpload amazonS3Info = new Gson().fromJson(body, AmazonS3ImageUpload.class);

                                            // An empty X-Amz-Date is taken to mean no usable
                                            // upload form, so the chain stops quietly without a
                                            // message.
                                            if("".equalsIgnoreCase(amazonS3Info.result.getXAmzDate())){
                                                if(activity.progressDialog != null) activity.progressDialog.dismiss();
                                                return;
                                            }

                                            // 업로드 시작
                                            String host = "https://" + amazonS3Info.result.getHost();
                                            String xAmzMetaUuid = amazonS3Info.result.getXAmzMetaUuid();
                                            String acl = amazonS3Info.result.getAcl();
                                            String xAmzAlgorithm = amazonS3Info.result.getXAmzAlgorithm();
                                            String contentType = amazonS3Info.result.getContentType();
                                            String xAmzDate = amazonS3Info.result.getXAmzDate();
                                            String policy = amazonS3Info.result.getPolicy();
                                            String xAmzSignature = amazonS3Info.result.getXAmzSignature();
                                            String xAmzCredential = amazonS3Info.result.getXAmzCredential();
                                            String key = amazonS3Info.result.getKey();

                                            //Upload screenshot to S3
                                            File uploadFile = new File(filePath);
                                            // The signed form fields go back unchanged with the
                                            // saved file; changing any of them would break the
                                            // server's signature check.
                                            OnekmAPI.uploadImageToS3(host, xAmzMetaUuid, acl, xAmzAlgorithm,contentType,xAmzDate, policy, xAmzSignature, xAmzCredential, key, uploadFile, new MalangCallback<String>() {
                                                @Override public void onResponse(String body) {
                                                    // 신고
                                                    OnekmAPI.faceTalkUserPolice(signalingInfo.partner.userId, reason, amazonS3Info.result.getUploadUrl(), new MalangCallback<String>() {
                                                        @Override
                                                        public void onResponse(String body) {
                                                            try {

                                                                // Success is the only path that shows a message; the
                                                                // failure callbacks below only dismiss the dialog.
                                                                if(activity.progressDialog != null) activity.progressDialog.dismiss();
                                                                Toast.makeText(getActivity(),R.string.id_20210311001, Toast.LENGTH_SHORT).show();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();

                                                            }
                                                        }
                                                        @Override
                                                        public void onException(int httpResponseCode, Exception exception) {
                                                            try {
                                                                if(activity.progressDialog != null) activity.progressDialog.dismiss();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });

                                                }
                                                @Override
                                                public void onException(int httpResponseCode, Exception exception) {
                                                    try {
                                                        if(activity.progressDialog != null) activity.progressDialog.dismiss();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        }
                                        @Override
                                        public void onException(int httpResponseCode, Exception exception) {
                                            try {
                                                if(activity.progressDialog != null) activity.progressDialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }else{
                            if(activity.progressDialog != null) activity.progressDialog.dismiss();
                        }
                    }else{
                        if(activity.progressDialog != null) activity.progressDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            });
        });
        // The dialog shows at once; the capture and network chain starts only when a reason is
        // tapped.
        policeDialog.show();
    }


}
