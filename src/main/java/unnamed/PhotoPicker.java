/*
 * Picks an image for upload. launchPicker opens a gallery chooser, and launchCamera asks a camera
 * app to write into a new FileProvider file. Each is started from whichever weakly held activity
 * or fragment is still alive. onActivityResult must then receive their results. For the picker and
 * camera codes, it copies the image into onekm.tmp in the app's files directory and starts
 * CropperActivity. For the crop code, it records the path of onekm.png in pending and uploads with
 * the label and the logged-in user id. The static captureUri carries the camera target from
 * launchCamera to onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.firebase_auth_api.zzahd;

import emotion.onekm.R;
import emotion.onekm.ui.widget.CropperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PhotoPicker {
    /**
     * Static, so all instances share it; launchCamera sets it and the capture branch of
     * onActivityResult reads it.
     */
    public static Uri captureUri;
    public Object handler;
    public Object listener;
    /**
     * Cast to a WeakReference to an Activity wherever it is used, so the picker does not keep the
     * activity alive.
     */
    public Object activities;
    /**
     * Cast to a WeakReference to a Fragment; both constructors leave it null, in which case every
     * fragment branch is skipped.
     */
    public Object fragments;
    /**
     * After a crop result, this holds the path of onekm.png.
     */
    public Object pending;
    /**
     * Passed as the first argument to AppUtil.uploadImage.
     */
    public Object label;
    public Object callback;

    public void launchPicker() {
        Reference activityRef = (WeakReference) activities;
        // 이미지를 선택하기 위해 ACTION_PICK 이용
        Intent mediaSelectIntent = new Intent(Intent.ACTION_PICK);
        // 미디어타입 설정
        mediaSelectIntent.setType("image/*");
        Reference fragmentRef = (WeakReference) fragments;

        // The fragment and activity checks are independent, so each live host starts the chooser
        // with request code 1001.
        if(fragmentRef != null && fragmentRef.get() != null) {
            ((Fragment) fragmentRef.get()).startActivityForResult(Intent.createChooser(mediaSelectIntent,
                    ((Fragment) fragmentRef.get()).getString(R.string.image_load_chooser_title)), PhotoPicker.PICKER_RESULT_CODE);

        }

        if(activityRef != null && activityRef.get() != null) {
            ((Activity) activityRef.get()).startActivityForResult(Intent.createChooser(mediaSelectIntent,
                    ((Activity) activityRef.get()).getString(R.string.image_load_chooser_title)), PhotoPicker.PICKER_RESULT_CODE);
        }
    }

    public void launchCamera(Context context) {
        Reference activityRef = (WeakReference) activities;
        Reference fragmentRef = (WeakReference) fragments;
        try {
            File parentDir = context.getFilesDir();
            // createTempFile inserts a generated part between prefix and suffix, so each capture
            // gets a new file in the app's private files directory.
            File targetFile = File.createTempFile("capture_photo", ".png", parentDir);
            // false means write permission is granted to everyone, not only the owner.
            targetFile.setWritable(true, false);
            // getUriForFile needs an authority that matches a FileProvider configured for the app;
            // otherwise it throws and the catch below skips the launch.
            captureUri = FileProvider.getUriForFile(context, "emotion.onekm.fileprovider", targetFile);
            if(captureUri != null) {
                Intent takePictureIntent = new Intent();
                takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to this URI, which is why the capture result is
                // read from captureUri and not from the result intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

                if(fragmentRef != null && fragmentRef.get() != null) {
                    ((Fragment) fragmentRef.get()).startActivityForResult(takePictureIntent, PhotoPicker.CAPTURE_RESULT_CODE);
                }

                if(activityRef != null && activityRef.get() != null) {
                    ((Activity) activityRef.get()).startActivityForResult(takePictureIntent, PhotoPicker.CAPTURE_RESULT_CODE);
                }
            }
        } catch (Exception e) {
            // Any failure, such as an IOException from createTempFile, is printed and no camera is
            // started.
            e.printStackTrace();
        }
    }

    public Context resolveContext() {
        Reference fragmentRef = (WeakReference) fragments;
        Reference activityRef = (WeakReference) activities;
        Context selected = null;
        // The activity is checked first and a live fragment then overrides it, so the fragment's
        // host activity wins when both are alive; the result is null if neither is alive.
        if (activityRef != null && activityRef.get() != null) {
            selected = (Context) activityRef.get();
        }
        if (fragmentRef != null && fragmentRef.get() != null) {
            selected = ((Fragment) fragmentRef.get()).getActivity();
        }
        return selected;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Reference fragmentRef = (WeakReference) fragments;
        Reference activityRef = (WeakReference) activities;
        // Resolved before the result check and may be null when no host is alive.
        Context appContext = resolveContext();
        // A cancelled or failed result is ignored for all three request codes.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        if(requestCode == PICKER_RESULT_CODE || requestCode == CAPTURE_RESULT_CODE) {
            Uri selectedImageUri;
            if(requestCode == PICKER_RESULT_CODE) {
                // A picker result without an intent carries no URI to read.
                if(data == null) {
                    return;
                }
                selectedImageUri = data.getData();
            } else {
                if(captureUri == null) {
                    return;
                }
                selectedImageUri = captureUri;
            }
            try {
                // The fixed name means each result overwrites the previous copy, which is deleted
                // first.
                final File currentPhotoFile = new File(appContext.getFilesDir(), "onekm.tmp");
                if(currentPhotoFile.exists()) {
                    currentPhotoFile.delete();
                }

                // ContentResolver.openInputStream can return null, in which case no crop is
                // started.
                InputStream input = appContext.getContentResolver().openInputStream(selectedImageUri);
                String filePath = currentPhotoFile.getPath();

                if(input != null) {
                    try {
                        OutputStream output = new FileOutputStream(filePath);
                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;

                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while ((bytesRead = input.read(buffer, 0, buffer.length)) != -1) {
                            output.write(buffer, 0, bytesRead);
                        }

                        output.close();
                        input.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed copy ends here without starting the cropper.
                        return;
                    }

                    final Intent intent = new Intent(appContext, CropperActivity.class);
                    // The cropper gets its output path in the "path" extra; the crop branch below
                    // rebuilds the same onekm.png path into pending.
                    intent.putExtra("path", appContext.getFilesDir().getPath() + File.separator + "onekm.png");
                    intent.putExtra("filePath", currentPhotoFile.getPath());
                    if(activityRef != null && activityRef.get() != null) {
                        ((Activity) activityRef.get()).startActivityForResult(intent, PhotoPicker.CROP_RESULT_CODE);
                    }

                    if(fragmentRef != null && fragmentRef.get() != null) {
                        ((Fragment) fragmentRef.get()).startActivityForResult(intent, PhotoPicker.CROP_RESULT_CODE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if(requestCode == CROP_RESULT_CODE) {
            // The path is built with PathUtil.join from the files directory, the separator and
            // onekm.png.
            pending = PathUtil.join(new StringBuilder().append(appContext.getFilesDir().getPath()), File.separator, "onekm.png");
            // loadLoginInfo needs a context, so the upload is only attempted when a host is still
            // alive.
            if(resolveContext() != null) {
                // The callback is built around this picker.
                PickerUploadCallback callback = new PickerUploadCallback(this);
                AppUtil.uploadImage((String) this.label, AppPrefs.loadLoginInfo(resolveContext()).userId, callback);
                return;
            }
        }
    }

    /**
     * The three request codes must stay distinct, since onActivityResult branches on them: 1001
     * for the picker, 1000 for the camera and 1002 for the crop.
     */
    public static final int PICKER_RESULT_CODE  = 1001;
    public static final int CAPTURE_RESULT_CODE  = 1000;
    public static final int CROP_RESULT_CODE  = 1002;

    /**
     * The cat argument is stored as callback, and label replaces the "profile" default set a few
     * lines earlier.
     */
    public PhotoPicker(Activity act, ChatMessageSink cat, String label)
    {
        this.activities = null;
        this.fragments = null;
        this.pending = "";
        this.label = "profile";
        this.handler = null;
        this.listener = new CallbackRelay(this, (byte) 18);
        this.activities= new WeakReference<>(act);
        this.callback= cat;
        this.label=label;
    }

    /**
     * Leaves every field null, so launchPicker and launchCamera start nothing and resolveContext
     * returns null until activities or fragments is set.
     */
    public PhotoPicker()
    {
    }
}
