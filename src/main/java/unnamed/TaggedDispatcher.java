/*
 * Serves three unrelated callback interfaces from one class, with target and payload cast to
 * whatever each callback expects. The chat refresh result sends a chat message once the reply
 * confirms it. Frame callbacks either relay a face talk frame to another listener or save a
 * captured frame and upload it as a report image. Callers must match kind, target and payload,
 * because a mismatch only shows up as a ClassCastException when the callback fires.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.facetalk.fragment.FaceTalkConnectedFragment;
import emotion.onekm.utils.image.ImageUtil;

import java.io.File;

import org.webrtc.EglRenderer;
import org.webrtc.SurfaceViewRenderer;

/**
 * Shared callback implementation; {@code kind} selects which handler runs for each callback.
 * The callbacks that copy library internals (ExoPlayer's track selection and analytics, Firebase
 * in-app messaging, remote config, messaging and components, Facebook's app events, AppLovin and
 * Google ad adapters, fragment animations) and that nothing in the app constructs are kept in
 * TaggedDispatcherLibraryCopies.java, out of the build; then throws IllegalArgumentException for
 * their kinds.
 */
public final class TaggedDispatcher implements ChatRefreshListener, Continuation, EglRenderer.FrameListener {
    /**
     * Picks the onFrame branch: 18 relays frames, and every other value takes the report-upload
     * branch.
     */
    public final byte kind;
    public final Object target;
    /**
     * Extra data for each kind: the message to send, the listener that frames are relayed to, or
     * the report id string.
     */
    public final Object payload;

    @Override
    public final void Result(String result) {
        ChatDetailActivity activity = (ChatDetailActivity) this.target;
        VelmeRenMessage message = (VelmeRenMessage) this.payload;
        // Only a case-insensitive Y, such as "y", sends the message; any other reply, null
        // included, drops it.
        if("Y".equalsIgnoreCase(result)) {
            new ChatMessageTask(activity).execute(new VelmeRenMessage[]{message});
        }
    }

    @Override
    public final void onFrame(Bitmap bitmap) {
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch(kind) {
            case 18: {
                FaceTalkActivity faceTalkActivity = (FaceTalkActivity) target;
                TaggedDispatcher eglRendererFrameListener = (TaggedDispatcher) payload;
                String[] permissions = FaceTalkActivity.REQUIRED_PERMISSIONS;
                faceTalkActivity.getClass();
                // A null frame is skipped here with no relay and no dismissal, unlike the report
                // branch.
                if(bitmap != null) {
                    try {
                        ((SurfaceViewRenderer) faceTalkActivity.viewBinding.fullscreenVideoView).post(new FaceTalkTask(faceTalkActivity, (byte) 4));
                        eglRendererFrameListener.onFrame(bitmap);
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        // Errors are printed and recorded in Crashlytics, then swallowed instead
                        // of being thrown back into the renderer.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                break;
            }
            default: {
                FaceTalkConnectedFragment reportFragment = (FaceTalkConnectedFragment) target;
                String policeId = (String) payload;
                // With no frame there is nothing to upload, so only the activity's dialog is
                // closed.
                if(bitmap == null) {
                    Dialog dialog = ((FaceTalkActivity) reportFragment.getActivity()).permissionHelper;
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                }
                else {
                    try {
                        // The file name is fixed, so each capture overwrites the previous one in
                        // the app's private files directory.
                        String path = reportFragment.requireActivity().getFilesDir().getPath() + File.separator + "vtalk_police_temp.jpg";
                        if(ImageUtil.MakeBmpFile(bitmap, path)) {
                            // The upload callback is given the saved path and the report id, and
                            // the user id comes from the stored login info.
                            AppUtil.uploadImage("police", AppPrefs.loadLoginInfo(reportFragment.getContext()).userId, new FaceTalkReportUploadCallback(reportFragment, path, policeId));
                        }
                        else {
                            Dialog dialog = ((FaceTalkActivity) reportFragment.getActivity()).permissionHelper;
                            if(dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                    catch(Exception e) {
                        // Any exception here also ends by closing the same dialog.
                        e.printStackTrace();
                        Dialog dialog = ((FaceTalkActivity) reportFragment.getActivity()).permissionHelper;
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }

                break;
            }
        }
    }

    /**
     * Kinds 7, 8, 9, 22 and 23 (remote config fetches and Firebase messaging registration) are
     * library copies kept in TaggedDispatcherLibraryCopies.java.
     */
    @Override
    public final Object then(Task task) {
        throw new IllegalArgumentException("TaggedDispatcher kind " + kind + " is a library copy kept in TaggedDispatcherLibraryCopies.java, out of the build");
    }

    /**
     * Arguments come in target, payload, kind order, which differs from the field order; kind 18
     * needs a FaceTalkActivity target and a TaggedDispatcher payload.
     */
    public TaggedDispatcher(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
