/*
 * Lets the user pick or photograph an image, crops it, uploads it to S3 and reports the resulting
 * URL. The host screen calls executeImageGallery or executeTakePicture and then forwards its
 * onActivityResult. A gallery or camera result is copied to onekm.tmp in the files directory and
 * handed to CropperActivity. The crop result calls uploadImage, which fetches signed upload fields
 * for mUploadType and the logged-in user and posts onekm.png with them. On success the upload URL
 * travels through UploadHandler and mUploadListener to OnImagePickerListener. The host Activity or
 * Fragment is held only through a weak reference.
 */
package emotion.onekm.utils.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.model.common.UploadListener;
import emotion.onekm.model.image.AmazonS3ImageUpload;
import emotion.onekm.ui.widget.CropperActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

//사용법
//0. 멤버변수 선언(String mFilePath = "";, ImagePickerManager mImagePickerManager;)
//1. 이미지 업로드 버튼 클릭시
//2. mImagePickerManager = new ImagePickerManager(Fragment, OnImagePickerListener, type);
//3. if(mImagePickerManager == null) return;
//4. mImagePickerManager.executeImageGallery() (또는 mImagePickerManager.executeTakePicture(Context, null))
//5. mImagePickerManager.onActivityResult(requestCode, resultCode, data);

public class ImagePickerManager {
    /**
     * These upload types are sent with the S3 upload-information request. "profile" is the default
     * when a constructor gets null.
     */
    public static final String UPLOAD_TYPE_PROFILE = "profile";
    public static final String UPLOAD_TYPE_SAY = "say";
    public static final String UPLOAD_TYPE_CLUB = "club";
    public static final String UPLOAD_TYPE_TALK = "talk";
    public static final String UPLOAD_TYPE_POLICE = "police";

    /**
     * The host must pass its onActivityResult arguments through unchanged so these codes match the
     * launches made here.
     */
    public static final int REQ_GALLERY = 1001;
    public static final int REQ_CROP = 1002;
    public static final int REQ_CAMERA = 1000;

    /**
     * Each constructor fills only one of these references, so each launch below reaches exactly
     * one host.
     */
    private WeakReference<Activity> mWeakActivity = null;
    private WeakReference<Fragment> mWeakFragment = null;

    private OnImagePickerListener mOnImagePickerListener;

    /**
     * Set when the REQ_CROP result arrives and read by uploadImage as the file to send.
     */
    private String mFilePath = "";
    private String mUploadType = UPLOAD_TYPE_PROFILE;
    /**
     * Kept in a field so the nested upload callback can read the upload URL from the same
     * response.
     */
    private AmazonS3ImageUpload mImageUpload = null;

    /**
     * This field is static, so every instance shares it. onActivityResult reads it for REQ_CAMERA
     * no matter which instance started the camera.
     */
    public static Uri mPhotoUri;

    public interface OnImagePickerListener{
        void onImageUploadSuccess(String uploadUrl);
    }


    /**
     * The Activity is held weakly, and a null uploadType keeps the profile default.
     */
    public ImagePickerManager(Activity activity, OnImagePickerListener callback, String uploadType) {
        this.mWeakActivity = new WeakReference<>(activity);
        this.mOnImagePickerListener = callback;
        if(uploadType != null) this.mUploadType = uploadType;
    }

    public ImagePickerManager(Activity activity, OnImagePickerListener callback, String uploadType, HashMap<String , String > param) {
        this.mWeakActivity = new WeakReference<>(activity);
        this.mOnImagePickerListener = callback;
        if(uploadType != null) this.mUploadType = uploadType;
    }


    public ImagePickerManager(Fragment fragment, OnImagePickerListener callback, String uploadType) {
        this.mWeakFragment = new WeakReference<>(fragment);
        this.mOnImagePickerListener = callback;
        if(uploadType != null) this.mUploadType = uploadType;
    }

    /**
     * When a Fragment launched the chooser, the result goes to that Fragment's onActivityResult,
     * not the Activity's.
     */
    public void executeImageGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        if(mWeakFragment != null && mWeakFragment.get() != null){
            mWeakFragment.get().startActivityForResult(Intent.createChooser(intent, mWeakFragment.get().getString(R.string.image_load_chooser_title)), REQ_GALLERY);
        }

        if(mWeakActivity != null && mWeakActivity.get() != null){
            mWeakActivity.get().startActivityForResult(Intent.createChooser(intent, mWeakActivity.get().getString(R.string.image_load_chooser_title))  , REQ_GALLERY);
        }
    }

    /**
     * A null uri makes a temp file in the files directory. Any exception is printed and the camera
     * is not started.
     */
    public void executeTakePicture(Context context, Uri uri) {
        try {
            if(uri == null){
                mPhotoUri = getTempImageUri(context);
            }else{
                mPhotoUri = uri;
            }

            if(mPhotoUri != null){
                Intent camera = new Intent();
                camera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full image to this URI, which is why the
                // camera result is read from mPhotoUri rather than from the returned Intent.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);

                if(mWeakFragment != null && mWeakFragment.get() != null){
                    mWeakFragment.get().startActivityForResult(camera, REQ_CAMERA);
                }

                if(mWeakActivity != null && mWeakActivity.get() != null){
                    mWeakActivity.get().startActivityForResult(camera, REQ_CAMERA);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public Uri getTempImageUri(Context context) throws Exception {
        File tempFile = File.createTempFile("capture_photo", ".png", context.getFilesDir());
        tempFile.setWritable(true, false);

        if(Build.VERSION.SDK_INT >= 24){
            return FileProvider.getUriForFile(context, "emotion.onekm.fileprovider", tempFile);
        }else{
            return Uri.fromFile(tempFile);
        }
    }

    /**
     * Fetches the signed S3 form fields for mUploadType and the logged-in user, then uploads
     * mFilePath with them.
     */
    public void uploadImage(){
        Context context = getContext();
        // The context is null when no host is reachable, for example when a Fragment is detached.
        if(getContext() == null) return;

        OnekmAPI.getS3UploadInformation(mUploadType, SharedPreferenceManager.loadLoginInfo(context).userId, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                Gson s3Gson = new Gson();
                mImageUpload = s3Gson.fromJson(response, AmazonS3ImageUpload.class);

                // An empty X-Amz-Date ends the flow here, and the listener is never called.
                if("".equalsIgnoreCase(mImageUpload.result.getXAmzDate())) return;

                OnekmAPI.uploadImageToS3("https://" + mImageUpload.result.getHost(),
                        mImageUpload.result.getXAmzMetaUuid(),
                        mImageUpload.result.getAcl(),
                        mImageUpload.result.getXAmzAlgorithm(),
                        mImageUpload.result.getContentType(),
                        mImageUpload.result.getXAmzDate(),
                        mImageUpload.result.getPolicy(),
                        mImageUpload.result.getXAmzSignature(),
                        mImageUpload.result.getXAmzCredential(),
                        mImageUpload.result.getKey(),
                        new File(mFilePath),
                        new MalangCallback<String>() {
                            @Override
                            public void onResponse(String response) {

                                // Only a non-empty upload URL is reported. The S3 response body is
                                // not read.
                                if(mImageUpload.result.getUploadUrl() != null && mImageUpload.result.getUploadUrl().length() > 0){
                                    Message msg = new Message();
                                    msg.obj = mImageUpload.result.getUploadUrl();
                                    // handleMessage is called directly rather than posted, so the
                                    // listener runs at once on the thread that delivered this
                                    // callback.
                                    new UploadHandler(mUploadListener).handleMessage(msg);
                                }
                            }

                            // An upload error ends the flow with no listener call; so does an
                            // information-request error below.
                            @Override
                            public void onException(int errorCode, Exception e) {}
                        });
            }

            @Override
            public void onException(int errorCode, Exception e) {}
        });
    }

    /**
     * Gallery and camera results lead to the crop screen. The crop result leads to the upload. Any
     * resultCode other than RESULT_OK is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Context context = getContext();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_GALLERY || requestCode == REQ_CAMERA) {
                Uri uri;
                if (requestCode == REQ_GALLERY) {
                    // A gallery result needs the URI in data. A camera result uses the URI that
                    // was stored before launch.
                    if (data == null) return;
                    uri = data.getData();
                } else {
                    if (mPhotoUri == null) return;
                    uri = mPhotoUri;
                }

                try {
                    // Every pick reuses one fixed temp name, and any earlier copy is deleted
                    // first.
                    File fileFilePath = new File(context.getFilesDir(), "onekm.tmp");
                    if (fileFilePath.exists()) {
                        fileFilePath.delete();
                    }

                    // The crop screen opens only when the copy succeeds. An unreadable URI
                    // surfaces as an exception, which is printed.
                    if (ImageUtil.copyFile(context.getContentResolver().openInputStream(uri), fileFilePath.getPath())) {
                        Intent intent = new Intent(context, CropperActivity.class);
                        // "path" names onekm.png, the same path the REQ_CROP branch later reads
                        // into mFilePath; "filePath" is the copied source.
                        intent.putExtra("path", context.getFilesDir().getPath() + File.separator + "onekm.png");
                        intent.putExtra("filePath", fileFilePath.getPath());

                        if (mWeakActivity != null && mWeakActivity.get() != null) {
                            mWeakActivity.get().startActivityForResult(intent, REQ_CROP);
                        }

                        if (mWeakFragment != null && mWeakFragment.get() != null) {
                            mWeakFragment.get().startActivityForResult(intent, REQ_CROP);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQ_CROP) {
                // This path is rebuilt from the files directory, not read from the result Intent,
                // so it must stay equal to the "path" extra given to CropperActivity.
                mFilePath = context.getFilesDir().getPath() + File.separator + "onekm.png";
                uploadImage();
            }
        }
    }

    /**
     * If both references are set the Fragment's Activity wins. The result is null when neither
     * host is reachable or the Fragment is detached.
     */
    private Context getContext(){
        Context context = null;
        if(mWeakActivity != null && mWeakActivity.get() != null){
            context = mWeakActivity.get();
        }
        if(mWeakFragment != null && mWeakFragment.get() != null){
            context = mWeakFragment.get().getActivity();
        }
        return context;
    }


    /**
     * Connects the upload result to the public listener; a null listener turns success into a
     * no-op.
     */
    private UploadListener mUploadListener = new UploadListener() {
        @Override
        public void Call(String url) {
            if(mOnImagePickerListener != null){
                mOnImagePickerListener.onImageUploadSuccess(url);
            }
        }
    };

    /**
     * This inner class casts msg.obj to String, so callers must put the upload URL there.
     */
    public class UploadHandler extends Handler {
        private UploadListener mUploadListener;

        public UploadHandler(UploadListener uploadListener) {
            mUploadListener = uploadListener;
        }

        public void handleMessage(Message msg) {
            mUploadListener.Call((String) msg.obj);
        }
    }


}
