/*
 * Connects WebRTC call setup to the app's server. connectToRoom fetches the room's SignalingInfo
 * for a partner. After that, the send methods push local offer, answer, ICE and ICE-removal
 * messages to that room's channel, and the listener registered in the constructor turns matching
 * incoming messages back into SessionDescription and IceCandidate objects. Incoming events are
 * posted to the main looper, while results of server calls reach SignalingEvents directly from
 * their callbacks. A repeating ping starts when a room is joined and stops at the first accepted
 * incoming message or at release.
 */
package emotion.onekm.utils.facetalk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.velmeren.VelmeRen;

import emotion.onekm.OnekmApplication;
import emotion.onekm.model.facetalk.SignalingInfo;
import emotion.onekm.model.facetalk.SignalingJsonHandler;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.utils.json.JsonParseHandler;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * Signaling for a face talk call: local SDP and ICE are sent through OnekmAPI, and remote ones
 * arrive as "facetalk" messages on the VelmeRen MQTT listener. Each payload is the Base64 of a
 * JSON body.
 */
public class SignalingManager {
    private static final String TAG = "FaceTalk";

    /**
     * Static, so every SignalingManager instance shares it. It is set by connectToRoom's parse
     * callback and cleared by release. While it is null the listener drops messages and the send
     * methods report a channel error.
     */
    private static SignalingInfo signalingInfo = null;
    private Activity activity;
    private SignalingEvents signalingEvents;

    /**
     * Bound to the main looper, so remote events reach SignalingEvents on the main thread whatever
     * thread the MQTT listener runs on.
     */
    private Handler eventHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs pingRunnable. release sets it to null, which stops pingRunnable from rescheduling
     * itself and stops connectToRoom from starting a new ping.
     */
    private Handler pingHandler;

    /**
     * The String passed to onSignalingChannelError is the name of the failing method, such as
     * "sendOfferSdp". connectToRoom passes null to onSignalingConnectedToRoom when the server
     * reports that the partner does not exist.
     */
    public interface SignalingEvents {
        void onSignalingConnectedToRoom(SignalingInfo signalingInfo);
        void onSignalingRemoteDescription(final SessionDescription sdp);
        void onSignalingRemoteIceCandidate(final IceCandidate candidate);
        void onSignalingRemoteIceCandidatesRemoved(final IceCandidate[] candidates);
        void onSignalingChannelClose();
        void onSignalingChannelError(String method);
    }

    public SignalingManager(Activity activity, SignalingEvents signalingEvents) {
        this.activity = activity;
        this.signalingEvents = signalingEvents;

        // A Handler built without a Looper uses the calling thread's Looper, so the constructor
        // must run on a thread that has one.
        pingHandler = new Handler();

        // Registered under the TAG key, which release uses to remove it again.
        VelmeRen.addExtAWSIotMqttListener(TAG, (jsonObject) -> {

            try {
                String type = jsonObject.get("type").getAsString();
                if("facetalk".equals(type) == false) {
                    return;
                }

                // Messages that arrive before connectToRoom has stored a room, or after release
                // has cleared it, are dropped here.
                if(signalingInfo == null) {
                    ((FaceTalkActivity)activity).devMessage("signalingInfo == null");
                    return;
                }

                if(signalingEvents == null) {
                    ((FaceTalkActivity)activity).devMessage("signalingEvents == null");
                    return;
                }

                String channel = jsonObject.get("channel").getAsString();
                // Only messages for the current room's channel get past this point.
                if(signalingInfo.room.channel.equals(channel) == false) {
                    ((FaceTalkActivity)activity).devMessage("!signalingInfo.room.channel.equals(channel)");
                    return;
                }

                // Any accepted message cancels the pending ping, and nothing here schedules it
                // again. Pinging therefore stops once the first remote message arrives.
                if(pingHandler != null) {
                    pingHandler.removeCallbacks(pingRunnable);
                }

                String cmd = jsonObject.get("cmd").getAsString();
                ((FaceTalkActivity)activity).devMessage("# AWSIotMqtt.cmd : " + cmd);
                switch(cmd) {
                    // The data field is Base64 of a JSON body with an "sdp" field. The SDP type
                    // comes from cmd, not from the "type" field that the send methods put in the
                    // body.
                    case "offer": {
                        if (signalingEvents != null) {
                            String data64 = jsonObject.get("data").getAsString();
                            String data = new String(Base64.decode(data64, Base64.DEFAULT));
                            JsonObject jsonData = new Gson().fromJson(data, JsonObject.class);

                            SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.OFFER,
                                    jsonData.get("sdp").getAsString());
                            eventHandler.post(()->{
                                signalingEvents.onSignalingRemoteDescription(sessionDescription);
                            });
                        }
                        break;
                    }

                    // Decoded the same way as an offer, but built with Type.ANSWER.
                    case "answer": {
                        if (signalingEvents != null) {
                            String data64 = jsonObject.get("data").getAsString();
                            String data = new String(Base64.decode(data64, Base64.DEFAULT));
                            JsonObject jsonData = new Gson().fromJson(data, JsonObject.class);

                            SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER,
                                    jsonData.get("sdp").getAsString());
                            eventHandler.post(()->{
                                signalingEvents.onSignalingRemoteDescription(sessionDescription);
                            });
                        }
                        break;
                    }

                    // The data field is not read. The payload that disconnectFromRoom sends is
                    // never decoded.
                    case "close": {
                        if (signalingEvents != null) {
                            eventHandler.post(()-> {
                                signalingEvents.onSignalingChannelClose();
                            });
                        }
                        break;
                    }

                    // The body carries sdpMid, sdpMLineIndex and sdp, the same fields that
                    // sendLocalIceCandidate writes.
                    case "ice": {
                        if (signalingEvents != null) {
                            String data64 = jsonObject.get("data").getAsString();
                            String data = new String(Base64.decode(data64, Base64.DEFAULT));
                            JsonObject jsonData = new Gson().fromJson(data, JsonObject.class);

                            String sdpMid = jsonData.get("sdpMid").getAsString();
                            int sdpMLineIndex = jsonData.get("sdpMLineIndex").getAsInt();
                            String candidate = jsonData.get("sdp").getAsString();

                            IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);
                            eventHandler.post(()-> {
                                signalingEvents.onSignalingRemoteIceCandidate(iceCandidate);
                            });
                        }
                        break;
                    }

                    // The body is a JSON array in the form sendLocalIceCandidateRemovals builds.
                    // An empty array yields a zero-length IceCandidate array, which is still
                    // posted.
                    case "iceremove": {
                        if (signalingEvents != null) {
                            String data64 = jsonObject.get("data").getAsString();
                            String data = new String(Base64.decode(data64, Base64.DEFAULT));
                            JsonArray jsonData = new Gson().fromJson(data, JsonArray.class);

                            IceCandidate[] iceCandidates = new IceCandidate[jsonData.size()];
                            for (int i = 0; i < jsonData.size(); i++) {
                                JsonObject candidate = jsonData.get(i).getAsJsonObject();

                                String sdpMid = candidate.get("sdpMid").getAsString();
                                int sdpMLineIndex = candidate.get("sdpMLineIndex").getAsInt();
                                String sdp = candidate.get("sdp").getAsString();

                                iceCandidates[i] = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
                            }

                            eventHandler.post(()-> {
                                signalingEvents.onSignalingRemoteIceCandidatesRemoved(iceCandidates);
                            });
                        }
                        break;
                    }


                }
            } catch (Exception e) {
                // A missing field, bad Base64 or bad JSON ends up here. The message is dropped and
                // no error event is raised.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        });
    }
    /**
     * Sends a ping, then reposts itself after ft_beta_ping_interval seconds; for example, 10 gives
     * 10 * 1000 = 10000 ms. The loop runs until the callback is removed or pingHandler is null. An
     * exception before postDelayed also ends it.
     */
    private Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(pingHandler != null) {
                    OnekmAPI.faceTalkPing(null);

                    long interval = OnekmApplication.getInstance().getFirebaseRemoteConfig().getLong("ft_beta_ping_interval");
                    pingHandler.postDelayed(pingRunnable, interval * 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Removing the callback before nulling the handler cancels any queued ping, and the null check
     * in pingRunnable keeps it from rescheduling. Clearing the static signalingInfo affects every
     * instance.
     */
    public void release() {
        if(pingHandler != null) {
            pingHandler.removeCallbacks(pingRunnable);
            pingHandler = null;
        }

        signalingInfo = null;
        signalingEvents = null;

        // velmeren MQTT listener 끊기
        VelmeRen.removeExtAWSIotMqttListener(TAG);
    }

    /**
     * Asks the server for a room with the partner. Every outcome is reported through
     * SignalingEvents, not through a return value.
     */
    public void connectToRoom(String partnerId) {
        OnekmAPI.faceTalkPartner(partnerId, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                SignalingJsonHandler handler = new SignalingJsonHandler((sigInfo) -> {
                    // The room is stored before the listener is notified, so
                    // onSignalingConnectedToRoom can call the send methods at once.
                    signalingInfo = sigInfo;

                    if(signalingEvents != null) {
                        signalingEvents.onSignalingConnectedToRoom(sigInfo);
                    }

                    if(pingHandler != null) {
                        long interval = OnekmApplication.getInstance().getFirebaseRemoteConfig().getLong("ft_beta_ping_interval");

                        // Removing first means a repeated connectToRoom leaves one ping loop, not
                        // two.
                        pingHandler.removeCallbacks(pingRunnable);
                        pingHandler.postDelayed(pingRunnable, interval * 1000);
                    }

                });

                // A true result from parse leads into the error branches. The stored room and the
                // ping are set only inside the callback above.
                if(handler.parse(response)) {
                    // A missing partner is detected by a substring of the raw response. It is
                    // reported as a connection with null, not as a channel error.
                    if(response.contains("error.partner.does.not.exist")) {
                        if(signalingEvents != null) {
                            signalingEvents.onSignalingConnectedToRoom(null);
                        }
                    } else {
                        handler.showErrorAlert(activity);

                        if(signalingEvents != null) {
                            signalingEvents.onSignalingChannelError("connectToRoom");
                        }
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if(signalingEvents != null) {
                    signalingEvents.onSignalingChannelError("connectToRoom");
                }
            }
        });
    }

    /**
     * Needs a room from connectToRoom and a non-null sdp. The body is a JSON object holding the
     * type ordinal and the SDP text, sent Base64-encoded under cmd "offer". A reply that does not
     * parse as a JSON object counts as a failure.
     */
    public void sendOfferSdp(final SessionDescription sdp) {
        if (signalingInfo == null || sdp == null) {
            if(signalingEvents != null) {
                signalingEvents.onSignalingChannelError("sendOfferSdp");
            }
            return;
        }

        if(signalingInfo.room == null) {
            signalingEvents.onSignalingChannelError("sendOfferSdp");
            return;
        }

        try {
            JsonObject jsonData = new JsonObject();
            // Holds the ordinal of the org.webrtc type enum. The listener on the receiving side
            // ignores this field.
            jsonData.addProperty("type", sdp.type.ordinal());
            jsonData.addProperty("sdp", sdp.description);

            // Base64.DEFAULT breaks long output into lines, and Base64.DEFAULT decoding in the
            // listener accepts those line breaks.
            OnekmAPI.faceTalkSignaling(signalingInfo.room.channel, "offer", new String(Base64.encode(jsonData.toString().getBytes(), Base64.DEFAULT)), new MalangCallback<String>() {
                @Override
                public void onResponse(String response) {
                    if(new JsonParseHandler().parseObject(response) == null) {
                        if(signalingEvents != null) {
                            signalingEvents.onSignalingChannelError("sendOfferSdp");
                        }
                    }
                }

                @Override
                public void onException(int httpCode, Exception e) {
                    if(signalingEvents != null) {
                        signalingEvents.onSignalingChannelError("sendOfferSdp");
                    }
                }
            });
        } catch (Exception e) {
            // Only catches failures raised while building or issuing the request. Failures that
            // arrive later go through the callback methods above.
            FirebaseCrashlytics.getInstance().recordException(e);

            if (signalingEvents != null) {
                signalingEvents.onSignalingChannelError("sendOfferSdp");
            }
        }

    }

    /**
     * Mirrors sendOfferSdp but sends under cmd "answer". The receiver builds Type.ANSWER from that
     * cmd.
     */
    public void sendAnswerSdp(final SessionDescription sdp) {
        if (signalingInfo == null || sdp == null) {
            if(signalingEvents != null) {
                signalingEvents.onSignalingChannelError("sendAnswerSdp");
            }
            return;
        }

        if(signalingInfo.room == null) {
            signalingEvents.onSignalingChannelError("sendAnswerSdp");
            return;
        }

        try {
            JsonObject jsonData = new JsonObject();
            jsonData.addProperty("type", sdp.type.ordinal());
            jsonData.addProperty("sdp", sdp.description);

            OnekmAPI.faceTalkSignaling(signalingInfo.room.channel, "answer", new String(Base64.encode(jsonData.toString().getBytes(), Base64.DEFAULT)), new MalangCallback<String>() {
                @Override
                public void onResponse(String response) {
                    if(new JsonParseHandler().parseObject(response) == null) {
                        if(signalingEvents != null) {
                            signalingEvents.onSignalingChannelError("sendAnswerSdp");
                        }
                    }
                }

                @Override
                public void onException(int httpCode, Exception e) {
                    if(signalingEvents != null) {
                        signalingEvents.onSignalingChannelError("sendAnswerSdp");
                    }
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            if (signalingEvents != null) {
                signalingEvents.onSignalingChannelError("sendAnswerSdp");
            }
        }
    }

    /**
     * Sends one candidate under cmd "ice". Unlike the SDP methods, there is no try/catch, so
     * exceptions thrown while building or issuing the request reach the caller.
     */
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        if (signalingInfo == null || candidate == null) {
            if(signalingEvents != null) {
                signalingEvents.onSignalingChannelError("sendLocalIceCandidate");
            }
            return;
        }

        if(signalingInfo.room == null) {
            signalingEvents.onSignalingChannelError("sendLocalIceCandidate");
            return;
        }

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("sdpMid", candidate.sdpMid);
        jsonData.addProperty("sdpMLineIndex", candidate.sdpMLineIndex);
        jsonData.addProperty("sdp", candidate.sdp);

        String jsonDataBodyEncoded = new String(Base64.encode(jsonData.toString().getBytes(), Base64.DEFAULT));
        OnekmAPI.faceTalkSignaling(signalingInfo.room.channel, "ice", jsonDataBodyEncoded, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if(new JsonParseHandler().parseObject(response) == null) {
                    if(signalingEvents != null) {
                        signalingEvents.onSignalingChannelError("sendLocalIceCandidate");
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if(signalingEvents != null) {
                    signalingEvents.onSignalingChannelError("sendLocalIceCandidate");
                }
            }
        });
    }

    /**
     * Sends all candidates as one JSON array under cmd "iceremove". An empty array is sent as
     * "[]".
     */
    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        if (signalingInfo == null || candidates == null) {
            if(signalingEvents != null) {
                signalingEvents.onSignalingChannelError("sendLocalIceCandidateRemovals");
            }
            return;
        }

        if(signalingInfo.room == null) {
            signalingEvents.onSignalingChannelError("sendLocalIceCandidateRemovals");
            return;
        }

        JsonArray jsonData = new JsonArray();
        for (IceCandidate candidate : candidates) {
            JsonObject jsonCandidate = new JsonObject();
            jsonCandidate.addProperty("sdpMLineIndex", candidate.sdpMLineIndex);
            jsonCandidate.addProperty("sdpMid", candidate.sdpMid);
            jsonCandidate.addProperty("sdp", candidate.sdp);

            jsonData.add(jsonCandidate);
        }

        String jsonDataBodyEncoded = new String(Base64.encode(jsonData.toString().getBytes(), Base64.DEFAULT));
        OnekmAPI.faceTalkSignaling(signalingInfo.room.channel, "iceremove", jsonDataBodyEncoded, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if(new JsonParseHandler().parseObject(response) == null) {
                    if(signalingEvents != null) {
                        signalingEvents.onSignalingChannelError("sendLocalIceCandidateRemovals");
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if(signalingEvents != null) {
                    signalingEvents.onSignalingChannelError("sendLocalIceCandidateRemovals");
                }
            }
        });
    }

    /**
     * Does nothing if no room is stored. Both calls pass null callbacks, so their results are
     * never seen. It neither clears signalingInfo nor stops the ping; release does that.
     * Exceptions are only recorded.
     */
    public void disconnectFromRoom(String partnerId) {
        try {
            if (signalingInfo != null) {
                // Fixed text. The "close" case of the listener ignores the data field.
                String data = "disconnectFromRoom";
                String dataBase64Encoded = new String(Base64.encode(data.getBytes(), Base64.DEFAULT));

                OnekmAPI.faceTalkSignaling(signalingInfo.room.channel, "close", dataBase64Encoded, null);
                OnekmAPI.faceTalkPartnerClose(signalingInfo.room.channel, partnerId, null);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
