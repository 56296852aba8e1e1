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

public final class PhotoPicker implements AuthCallback {
    public static Uri captureUri;
    public Object handler;
    public Object listener;
    public Object activities;
    public Object fragments;
    public Object pending;
    public Object label;
    public Object callback;

    public PhotoPicker(Set set, ApiSettingsMap settingsMap, String label, String callback, SignInSettings signInSettings) {
        Map map = settingsMap;
        Set fixedSet;
        if (set == null) {
            fixedSet = Collections.EMPTY_SET;
        } else {
            fixedSet = Collections.unmodifiableSet(set);
        }
        activities = fixedSet;
        if (settingsMap == null) {
            map = Collections.EMPTY_MAP;
        }
        pending = map;
        this.label = label;
        this.callback = callback;
        handler = signInSettings == null ? SignInSettings.DEFAULT : signInSettings;
        HashSet allSet = new HashSet<>(fixedSet);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            throw ErrorHelper.fromNext(iterator);
        }
        fragments = Collections.unmodifiableSet(allSet);
    }

    public void launchPicker() {
        Reference activityRef = (WeakReference) activities;
        // 이미지를 선택하기 위해 ACTION_PICK 이용
        Intent mediaSelectIntent = new Intent(Intent.ACTION_PICK);
        // 미디어타입 설정
        mediaSelectIntent.setType("image/*");
        Reference fragmentRef = (WeakReference) fragments;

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
            File targetFile = File.createTempFile("capture_photo", ".png", parentDir);
            targetFile.setWritable(true, false);
            captureUri = FileProvider.c(context, targetFile);
            if(captureUri != null) {
                Intent takePictureIntent = new Intent();
                takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

                if(fragmentRef != null && fragmentRef.get() != null) {
                    ((Fragment) fragmentRef.get()).startActivityForResult(takePictureIntent, PhotoPicker.CAPTURE_RESULT_CODE);
                }

                if(activityRef != null && activityRef.get() != null) {
                    ((Activity) activityRef.get()).startActivityForResult(takePictureIntent, PhotoPicker.CAPTURE_RESULT_CODE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context resolveContext() {
        Reference fragmentRef = (WeakReference) fragments;
        Reference activityRef = (WeakReference) activities;
        Context selected = null;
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
        Context appContext = resolveContext();
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        if(requestCode == PICKER_RESULT_CODE || requestCode == CAPTURE_RESULT_CODE) {
            Uri selectedImageUri;
            if(requestCode == PICKER_RESULT_CODE) {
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
                final File currentPhotoFile = new File(appContext.getFilesDir(), "");
                if(currentPhotoFile.exists()) {
                    currentPhotoFile.delete();
                }

                InputStream input = appContext.getContentResolver().openInputStream(selectedImageUri);
                String filePath = currentPhotoFile.getPath();

                if(input != null) {
                    try {
                        OutputStream output = new FileOutputStream(filePath);
                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;

                        while ((bytesRead = input.read(buffer, 0, buffer.length)) != -1) {
                            output.write(buffer, 0, bytesRead);
                        }

                        output.close();
                        input.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    final Intent intent = new Intent(appContext, CropperActivity.class);
                    intent.putExtra("path", appContext.getFilesDir().getPath() + File.separator + "");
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
            pending = PathUtil.join(new StringBuilder().append(appContext.getFilesDir().getPath()), File.separator, "");
            if(resolveContext() != null) {
                UploadCallback callback = new UploadCallback(this);
                AppUtil.uploadImage((String) this.label, AppPrefs.loadLoginInfo(resolveContext()).userId, callback);
                return;
            }
        }
    }

    public RsaPrivateKey buildRsaKey()
    {
        RsaPublic publicK = (RsaPublic) activities;
        if (publicK == null) {
            KeyValidator.reject("Cannot build without a RSA SSA PKCS1 public key");
            return null;
        }
        ResponseListener pfacs = (ResponseListener) pending;
        ResponseListener qfacs = (ResponseListener) label;
        if (pfacs == null || qfacs == null) {
            KeyValidator.reject("Cannot build without prime factors");
            return null;
        }
        ResponseListener pe = (ResponseListener) fragments;
        if (pe == null) {
            KeyValidator.reject("Cannot build without private exponent");
            return null;
        }
        ResponseListener pexps = (ResponseListener) callback;
        ResponseListener qexps = (ResponseListener) handler;
        if (pexps == null || qexps == null) {
            KeyValidator.reject("Cannot build without prime exponents");
            return null;
        }
        ResponseListener crt = (ResponseListener) listener;
        if (crt == null) {
            KeyValidator.reject("Cannot build without CRT coefficient");
            return null;
        }

        BigInteger publicExponent = publicK.parameters.publicExponent;
        BigInteger n = publicK.modulus;
        BigInteger p = (BigInteger) pfacs.value;
        BigInteger q = (BigInteger) qfacs.value;
        BigInteger d = (BigInteger) pe.value;
        BigInteger dP = (BigInteger) pexps.value;
        BigInteger dQ = (BigInteger) qexps.value;
        BigInteger qInv = (BigInteger) crt.value;
        // Checks whether the primes are primes.
        if (!p.isProbablePrime(10)) {
            KeyValidator.reject("p is not a prime");
            return null;
        }
        if (!q.isProbablePrime(10)) {
            KeyValidator.reject("q is not a prime");
            return null;
        }
        // Verifies that the public modulus is the product of the primes
        if (!p.multiply(q).equals(n)) {
            KeyValidator.reject("Prime p times prime q is not equal to the public key's modulus");
            return null;
        }
        BigInteger p1 = p.subtract(BigInteger.ONE);
        BigInteger q1 = q.subtract(BigInteger.ONE);
        BigInteger lambda = p1.divide(p1.gcd(q1)).multiply(q1);
        if (!publicExponent.multiply(d).mod(lambda).equals(BigInteger.ONE)) {
            KeyValidator.reject("D is invalid.");
            return null;
        }
        BigInteger lambdaP = p.subtract(BigInteger.ONE);
        if (!publicExponent.multiply(dP).mod(lambdaP).equals(BigInteger.ONE)) {
            KeyValidator.reject("dP is invalid.");
            return null;
        }
        BigInteger lambdaQ = q.subtract(BigInteger.ONE);
        if (!publicExponent.multiply(dQ).mod(lambdaQ).equals(BigInteger.ONE)) {
            KeyValidator.reject("dQ is invalid.");
            return null;
        }
        if (!q.multiply(qInv).mod(p).equals(BigInteger.ONE)) {
            KeyValidator.reject("qInv is invalid.");
            return null;
        }
        return new RsaPrivateKey(
                (RsaPublic) activities, (ResponseListener) pending, (ResponseListener) label, (ResponseListener) fragments,
                (ResponseListener) callback, (ResponseListener) handler, (ResponseListener) listener);

    }

    @Override
    public void onUserResponse(AuthResponse response) {
        String pendingValue = (String) pending;
        String labelKey = (String) fragments;
        List users = (List) ((UserListResponse) response).result.users;
        if(users != null && !users.isEmpty()) {
            AuthUser user = (AuthUser) users.get(0);
            LabelList labelList = user.labels;
            List userLabels;
            if(labelList != null) {
                userLabels = labelList.items;
            } else {
                userLabels = null;
            }

            if(userLabels != null && userLabels.isEmpty() == false) {
                if(TextUtils.isEmpty(labelKey) == false) {
                    for(int i = 0;i < userLabels.size();i ++) {
                        if(((LabelEntry)userLabels.get(i)).flag.equals(labelKey)) {
                            ((LabelEntry)userLabels.get(i)).label = pendingValue;
                            break;
                        }
                    }
                } else {
                    ((LabelEntry)userLabels.get(0)).label = pendingValue;
                }
            }

            user.statusFlag = (Boolean) label;
            user.authExtra = (com.google.firebase.auth.zzc) callback;
            ((UserUpdateCallback) handler).update((zzahd) listener, user);
            return;
        }
        ((AuthCallback) activities).onFailure("No users.");
    }

    public static final int PICKER_RESULT_CODE  = 1001;
    public static final int CAPTURE_RESULT_CODE  = 1000;
    public static final int CROP_RESULT_CODE  = 1002;

    @Override
    public void onFailure(String s) {
        ((AuthCallback) activities).onFailure(s);
    }

    public PhotoPicker(byte kind) {
        switch (kind) {
            case 9:
                activities = null;
                fragments = null;
                pending = null;
                label = null;
                callback = null;
                handler = null;
                listener = null;
                return;
            default:
                handler = new IntValue(0);
                listener = new IntValue(0);
                return;
        }
    }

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

    public PhotoPicker()
    {
    }
}
