package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.velmeren.VelmeRen;

import emotion.onekm.OnekmApplication;
import emotion.onekm.model.facetalk.SignalingInfo;
import emotion.onekm.model.facetalk.SignalingJsonHandler;
import emotion.onekm.ui.facetalk.FaceTalkActivity;

/**
 * A face talk call's signaling with the server. reportStatus asks for a partner under the screen's
 * gender filter; the room that comes back is kept in currentInfo and told to the screen, and a ping
 * keeps the call alive until a signal for the room arrives (VelmeRenManager cancels it then) or the
 * screen hangs up. The signals themselves come over the chat client's MQTT session (VelmeRen): the
 * constructor registers this call with VelmeRenManager, which posts them to handler.
 */
public final class FaceTalkSignaling {
    /** The room of the current call, shared by every signaling object; hangUp clears it. */
    public static SignalingInfo currentInfo;

    public FaceTalkActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /** Pings the server and posts itself again after the remote config's interval, in seconds. */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Handler pingHandler = timeoutHandler;
            if (pingHandler != null) {
                OnekmAPI.faceTalkPing(null);
                pingHandler.postDelayed(this, pingInterval());
            }
        }
    };

    public FaceTalkSignaling(Context context, FaceTalkActivity activity) {
        this.activity = activity;
        VelmeRenManager.registerFaceTalkListener(new FaceTalkMqttListener(this, activity));
        // The signals arrive on the chat client's MQTT session (VelmeRen), which hands every
        // message that is not a chat message to its external listeners.
        VelmeRen.addExtAWSIotMqttListener("FaceTalkSignaling", json -> VelmeRenManager.dispatchFaceTalkSignal(RequestParams.fromGson(json)));
    }

    private static long pingInterval() {
        return OnekmApplication.getInstance().remoteConfig.getLong("ft_beta_ping_interval") * 1000;
    }

    /**
     * Asks for a partner; gender is the screen's filter, null or empty for anyone. A missing
     * partner is told to the screen as a room of null, any other error as a signaling error.
     */
    public void reportStatus(String gender) {
        OnekmAPI.faceTalkPartner(gender, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                SignalingJsonHandler jsonHandler = new SignalingJsonHandler(signalingInfo -> {
                    currentInfo = signalingInfo;
                    handler.post(() -> {
                        if (activity != null) {
                            activity.onSignalingConnectedToRoom(signalingInfo);
                        }
                    });
                    Handler pingHandler = timeoutHandler;
                    if (pingHandler != null) {
                        pingHandler.removeCallbacks(timeoutTask);
                        pingHandler.postDelayed(timeoutTask, pingInterval());
                    }
                });
                if (jsonHandler.parse(response)) {
                    boolean noPartner = response.contains("error.partner.does.not.exist");
                    handler.post(() -> {
                        if (activity == null) {
                            return;
                        }
                        if (noPartner) {
                            activity.onSignalingConnectedToRoom(null);
                        } else {
                            jsonHandler.showErrorAlert(activity);
                            activity.onSignalingError("connectToRoom");
                        }
                    });
                }
            }

            @Override
            public void onException(int statusCode, Exception e) {
                handler.post(() -> {
                    if (activity != null) {
                        activity.onSignalingError("connectToRoom");
                    }
                });
            }
        });
    }
}
