/*
 * Static client facade for a chat service, pairing HTTP calls with an AWS IoT MQTT channel. init
 * stores the application context and device UUID, sets up VelmeRenAPI and ties MQTT to the process
 * lifecycle. loginWithAuthToken obtains a session, initializes AWSMobileClient, builds the MQTT
 * manager and connects. Each chat operation then checks the init flag and the current user,
 * delegates to VelmeRenAPI and turns the JSON reply into ChatRoom or VelmeRenMessage objects.
 * Pushed MQTT messages go to keyed listener maps, and a Handler loop pings the server while MQTT
 * is connected.
 */
package com.velmeren;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velmeren.api.VelmeRenAPI;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;
import com.velmeren.http.callback.OkHttpCallback;
import com.velmeren.user.User;
import com.velmeren.util.CommonUtil;

import unnamed.ChatListener2;
import unnamed.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Every member is static, so the whole process shares one session, one MQTT manager, one ping loop
 * and one set of listeners.
 */
public class VelmeRen {

    public static final String TAG = "VelmeRen";
    /**
     * Preference key under which init stores the device UUID and from which loginWithAuthToken
     * reads it back, with "" when nothing is stored.
     */
    private static final String KEY_DEVICE_UUID = "KeyDeviceUUID";

    private static String mAppId;
    /**
     * Filled from the stored property at each login and sent with every ping; cleared by init and
     * logout.
     */
    private static String mDeviceId;
    /**
     * Set from the login response before MQTT is built. It is both the MQTT client id and the
     * topic suffix, and an empty value makes connectMQTT return and makes incoming messages be
     * dropped.
     */
    private static String mSessionId;
    private static User mUser;
    /**
     * Holds the application context, so an Activity passed to init is not kept referenced here.
     */
    private static Context mContext;
    private static Gson mGson;

    /**
     * Checked first by login and every chat call; those calls fail with EXCEPTION_INTERNAL_ERROR
     * while it is false.
     */
    private static boolean mIsInit = false;

    /**
     * Ping interval in seconds, replaced by init; the delay is PING_TICK_TIME_MS times this value,
     * so the default 60 gives 60000 ms and 0 reposts with no delay.
     */
    private static int mPingSec = 60;
    private static final long PING_TICK_TIME_MS = 1000;
    /**
     * A no-argument Handler binds to the Looper of the thread that first loads this class, so that
     * thread needs a Looper.
     */
    private static Handler mHandler = new Handler();
    /**
     * Self-rescheduling ping loop: each run pings, then posts itself again one interval later.
     * connectMQTT starts it and disconnectMQTT removes it.
     */
    private static Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            try {
                // After logout mUser and mDeviceId are null, so a run that is already queued skips
                // the ping but still reschedules.
                if (mUser != null && mDeviceId != null) {
                    VelmeRenAPI.chatPing(mUser.getUserId(), mDeviceId, null);
                }
                // This repost sits inside the try, so if chatPing throws the loop stops until
                // connectMQTT posts the runnable again.
                mHandler.postDelayed(mRunable, PING_TICK_TIME_MS * mPingSec);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Code passed to onFailure for failures raised locally, such as missing init, missing login or
     * a bad response; server failures pass through the code from onException instead.
     */
    public static final int EXCEPTION_INTERNAL_ERROR = 50_000;

    /**
     * Listener registries keyed by caller-chosen strings. Adding with an existing key replaces the
     * old listener, and the concurrent maps allow registration from any thread while dispatch runs
     * on the UI thread.
     */
    private static ConcurrentHashMap<String, ChatRoomListener> mChatRoomListener = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, ExtAWSIotMqttListener> mExtAWSIotMqttListener = new ConcurrentHashMap<>();

    static {
        mGson = new Gson();
    }

    /**
     * Redeclares the two callbacks of ChatListener2, so an instance can be passed wherever these
     * methods accept a ChatListener2.
     */
    public interface CallbackListener<T> extends ChatListener2<T> {
        void onSuccess(T value);
        void onFailure(int code, Exception ex);
    }

    /**
     * Paged variant used by retrieveChatRoom, where hasNext comes from the server's "hasNext"
     * field.
     */
    public interface CallbackListener2<T> {
        void onSuccess(T value, boolean hasNext);
        void onFailure(int code, Exception ex);
    }

    /**
     * Receivers for chat pushes; in the code shown only onReceived is invoked, from fireOnMessage.
     */
    public interface ChatRoomListener {
        public void onReceived(ChatRoom room, VelmeRenMessage message);
        public void onParticipantAdded(ChatRoom room, User participant);
        public void onParticipantRemoved(ChatRoom room, User participant);
    }

    public interface ChatRoomListListener {
        public void onRoomChanged(ChatRoom room);
    }

    /**
     * Receives, as parsed JSON, every MQTT payload whose "type" is not "message".
     */
    public interface ExtAWSIotMqttListener {
        public void onReceived(JsonObject json);
    }

    public static User getCurrentUser() {
        return mUser;
    }

    /**
     * Must run before login or any chat call. It reports success synchronously; a null context
     * reports failure and changes no state.
     */
    public static void init(Context context, String appId, String deviceUuid, String apiKey, int pingSec, ChatListener2<? super Void> listener) {
        if (context == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new IllegalArgumentException("Context is null"));
            }
            return;
        }

        // The application context outlives activities and is what the MQTT callbacks and
        // AWSMobileClient.initialize receive later.
        mContext = context.getApplicationContext();
        // Re-initializing drops any session, so a new loginWithAuthToken is needed afterward; the
        // MQTT manager itself is not cleared here.
        mUser = null;
        mSessionId = null;
        mDeviceId = null;
        mPingSec = pingSec;

        // Drops the MQTT connection when the whole app goes to the background and restores it on
        // return to the foreground. Each init call registers another observer.
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            try {
                Log.d("AWSIotMqttManager", "[MQTT] LifecycleEventObserver = " + event.name());
                if (event == Lifecycle.Event.ON_STOP) {
                    disconnectMQTT();
                } else if (event == Lifecycle.Event.ON_START) {
                    // Without a user there is no session to resume, so the link is closed instead
                    // of reconnected.
                    if (VelmeRen.getCurrentUser() == null) {
                        disconnectMQTT();
                    } else {
                        connectMQTT();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        // Persisted, so that loginWithAuthToken can later read the UUID back through the same key.
        CommonUtil.setProperty(context, KEY_DEVICE_UUID, deviceUuid);
        VelmeRenAPI.init(context, appId, apiKey);
        // Set only after VelmeRenAPI.init returns. A null context exits earlier and leaves the
        // previous state untouched.
        mIsInit = true;

        if (listener != null) {
            listener.onSuccess(null);
        }
    }

    public static void logout() {
        mUser = null;
        mSessionId = null;
        mDeviceId = null;

        disconnectMQTT();
    }

    public static boolean isLogin() {
        return mUser != null && mUser.getUserId() != null && mSessionId != null;
    }

    /**
     * Returns the cached user when a session already exists; otherwise it logs in over HTTP, waits
     * for AWSMobileClient, creates the MQTT manager, connects and only then publishes mUser and
     * calls onSuccess.
     */
    public static void loginWithAuthToken(String authToken, String name, ChatListener2<? super User> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        // Read before the logged-in check, so even a cached login refreshes mDeviceId from
        // storage.
        mDeviceId = CommonUtil.getProperty(mContext, KEY_DEVICE_UUID, "");
        // Same test as isLogin, so a second call while logged in does no network work.
        if (mUser != null && mUser.getUserId() != null && mSessionId != null) {
            if (listener != null) {
                listener.onSuccess(mUser);
            }
            return;
        }

        VelmeRenAPI.loginWithAuthToken(authToken, mDeviceId, name, new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                try {
                    JsonObject objUser = result.getAsJsonObject("user");
                    // Assigned before MQTT setup because connectMQTT returns immediately while the
                    // session id is empty.
                    mSessionId = result.get("sessionId").getAsString();

                    // The latch turns the asynchronous initialize into a blocking step, so the
                    // MQTT manager is built only after AWSMobileClient reports back.
                    CountDownLatch countDownLatch = new CountDownLatch(1);

                    AWSMobileClient.getInstance().initialize(mContext, new Callback<UserStateDetails>() {
                        @Override
                        public void onResult(UserStateDetails result) {
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onError(Exception e) {
                            // Counting down on error too keeps await from blocking forever; setup
                            // then continues with whatever state AWSMobileClient has.
                            countDownLatch.countDown();
                            Log.e(TAG, "onError: ", e);
                        }
                    });
                    try {
                        // Blocks the thread running this HTTP callback until initialize answers.
                        // An interrupt is printed and setup continues.
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // A new manager is created on every fresh login, with the session id as its
                    // client id.
                    mMqttManager = new AWSIotMqttManager(mSessionId, CUSTOMER_SPECIFIC_IOT_ENDPOINT);
                    // Passes -1 as the auto-reconnect attempt limit. Each reconnect reports
                    // Connected again, which makes connectMQTT's callback subscribe again.
                    mMqttManager.setMaxAutoReconnectAttempts(-1);
                    connectMQTT();

                    // mUser is set last, so a missing "user" or "userId" field fails the login
                    // even though the session and MQTT are already set up.
                    mUser = new User();
                    mUser.setUserId(objUser.get("userId").getAsString());
                    if (listener != null) {
                        listener.onSuccess(mUser);
                    }
                } catch (Exception ex) {
                    // Any parse or setup error lands here and is reported with
                    // EXCEPTION_INTERNAL_ERROR, not a server code.
                    ex.printStackTrace();
                    if (listener != null) {
                        listener.onFailure(EXCEPTION_INTERNAL_ERROR, ex);
                    }
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * Same guard pattern as the other chat calls: init flag, then a user id, then the HTTP call.
     * The new room is built from the response's "chatRoom" object.
     */
    public static void createChatRoom(String title, ChatListener2<? super ChatRoom> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        // These checks look only at the user and its id, not at mSessionId, so they pass while the
        // login callback has already set mUser.
        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.createChatRoom(mUser.getUserId(), title, new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                ChatRoom chatRoom = new ChatRoom(RequestParams.fromGson(result.get("chatRoom")));
                if (listener != null) {
                    listener.onSuccess(chatRoom);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * offset is passed through to the server unchanged; the callback receives one page of rooms
     * plus the server's hasNext flag to decide whether to ask for another.
     */
    public static void retrieveChatRoom(int offset, CallbackListener2<List<ChatRoom>> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.retrieveChatRoom(mUser.getUserId(), offset, new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                // A reply without "hasNext" or "chatRoom" throws inside this callback, and neither
                // onSuccess nor onFailure is called here.
                boolean hasNext = result.get("hasNext").getAsBoolean();
                JsonArray array = result.getAsJsonArray("chatRoom");

                List<ChatRoom> listChatRoom = new ArrayList<>();
                for (JsonElement jsonElement : array) {
                    ChatRoom chatRoom = new ChatRoom(RequestParams.fromGson(jsonElement));
                    listChatRoom.add(chatRoom);
                }

                if (listener != null) {
                    listener.onSuccess(listChatRoom, hasNext);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * Needs a logged-in user for the guard, but only roomId goes to the server.
     */
    public static void refreshChatRoom(String roomId, ChatListener2<? super ChatRoom> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.refreshChatRoom(roomId, new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                ChatRoom chatRoom = new ChatRoom(RequestParams.fromGson(result.get("chatRoom")));
                if (listener != null) {
                    listener.onSuccess(chatRoom);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * room must be non-null because its id is read before the request. The listener gets the room
     * as the server returns it after marking, not the object passed in.
     */
    public static void markAsReadChatRoom(ChatRoom room, ChatListener2<? super ChatRoom> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.markAsReadChatRoom(room.getRoomId(), new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                ChatRoom chatRoom = new ChatRoom(RequestParams.fromGson(result.get("chatRoom")));
                if (listener != null) {
                    listener.onSuccess(chatRoom);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * The listener receives the server's "hasMore" value; a true value signals that more rooms
     * remain to be marked.
     */
    public static void markAsReadChatRoomAll(ChatListener2<? super Boolean> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.markAsReadChatRoomAll(mUser.getUserId(), new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                boolean hasMore = result.get("hasMore").getAsBoolean();
                if (listener != null) {
                    listener.onSuccess(hasMore);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * Succeeds with null, since the reply body is not read; room must be non-null.
     */
    public static void hideChatRoom(ChatRoom room, ChatListener2<? super Void> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.hideChatRoom(room.getRoomId(), new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * Same flow as markAsReadChatRoomAll: the user id is sent and "hasMore" is passed to the
     * listener.
     */
    public static void hideChatRoomAll(ChatListener2<? super Boolean> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.hideChatRoomAll(mUser.getUserId(), new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                boolean hasMore = result.get("hasMore").getAsBoolean();
                if (listener != null) {
                    listener.onSuccess(hasMore);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * Only roomId is sent; the reply body is ignored and success carries null.
     */
    public static void leaveChatRoom(String roomId, ChatListener2<? super Void> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.leaveChatRoom(roomId, new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * The listener receives the message as stored by the server, parsed from the reply's "message"
     * field, not the object passed in.
     */
    public static void sendUserMessage(ChatRoom room, VelmeRenMessage velmeRenMessage, ChatListener2<? super VelmeRenMessage> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        // room and velmeRenMessage must be non-null, because their fields are read before the
        // request.
        VelmeRenAPI.sendUserMessage(room.getRoomId(), velmeRenMessage.message, velmeRenMessage.data == null ? null : velmeRenMessage.data.toGson(), new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                VelmeRenMessage message = new VelmeRenMessage(RequestParams.fromGson(result.get("message")));
                if (listener != null) {
                    listener.onSuccess(message);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * Always asks for up to 200 messages relative to timestamp; type filters by kind. isDescending
     * only reorders the page locally.
     */
    public static void retrieveUserMessage(String roomId, long timestamp, String type, boolean isDescending, ChatListener2<? super List<VelmeRenMessage>> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.retrieveUserMessage(roomId, timestamp, 200, type, new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                JsonArray chatsArray = result.getAsJsonArray("chats");

                List<VelmeRenMessage> listVelmeRenMessage = new ArrayList<>();
                for (JsonElement jsonElement : chatsArray) {
                    VelmeRenMessage velmeRenMessage = new VelmeRenMessage(RequestParams.fromGson(jsonElement));
                    // Ascending keeps the server order; descending inserts each item at the front,
                    // so a server page of a, b, c becomes c, b, a.
                    if (isDescending == false) {
                        listVelmeRenMessage.add(velmeRenMessage);
                    } else  {
                        listVelmeRenMessage.add(0, velmeRenMessage);
                    }
                }
                if (listener != null) {
                    listener.onSuccess(listVelmeRenMessage);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * Reports the server's "count" field as an Integer.
     */
    public static void getTotalUnreadMessageCount(ChatListener2<? super Integer> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.getTotalUnreadMessageCount(mUser.getUserId(), new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                int count = 0;
                // A null reply body is treated as zero unread messages instead of an error.
                if (result != null) {
                    count = result.get("count").getAsInt();
                }
                if (listener != null) {
                    listener.onSuccess(count);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * Sends only the nickname and icon URL; the reply body is ignored, and mUser is not updated
     * locally.
     */
    public static void updateProfile(String nickName, String iconUrl, ChatListener2<? super Void> listener) {
        if (mIsInit == false) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
            }
            return;
        }

        if (mUser == null || mUser.getUserId() == null) {
            if (listener != null) {
                listener.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
            }
            return;
        }

        VelmeRenAPI.updateProfile(nickName, iconUrl, new OkHttpCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onException(int code, Exception ex) {
                if (listener != null) {
                    listener.onFailure(code, ex);
                }
            }
        });
    }

    /**
     * A null or empty key or a null listener is ignored silently; reusing a key replaces the
     * earlier listener.
     */
    public static void addChatRoomListener(String key, ChatRoomListener listener) {
        if (key != null && key.length() != 0 && listener != null) {
            mChatRoomListener.put(key, listener);
        }
    }

    /**
     * Keys are the strings chosen at registration; a null or empty key does nothing.
     */
    public static void removeChatRoomListener(String key) {
        if (key != null && key.length() != 0) {
            mChatRoomListener.remove(key);
        }
    }

    /**
     * Removes every chat listener, including ones registered by other callers.
     */
    public static void removeAllChatRoomListener() {
        mChatRoomListener.clear();
    }

    /**
     * Same key rules as addChatRoomListener, but for the separate registry of non-"message"
     * payloads.
     */
    public static void addExtAWSIotMqttListener(String key, ExtAWSIotMqttListener listener) {
        if (key != null && key.length() != 0 && listener != null) {
            mExtAWSIotMqttListener.put(key, listener);
        }
    }

    public static void removeExtAWSIotMqttListener(String key) {
        if (key != null && key.length() != 0) {
            mExtAWSIotMqttListener.remove(key);
        }
    }

    /**
     * Clears only the ext registry; chat room listeners stay registered.
     */
    public static void removeAllExtAWSIotMqttListener() {
        mExtAWSIotMqttListener.clear();
    }

    /**
     * Passed along with the session id when the MQTT manager is built at login.
     */
    private static final String CUSTOMER_SPECIFIC_IOT_ENDPOINT = "iot-endpoint.example";
    /**
     * Null until the first successful login and kept after logout, so lifecycle events can reuse
     * it later.
     */
    private static AWSIotMqttManager mMqttManager;

    /**
     * Safe to call repeatedly: without a session or manager it does nothing, and the ping loop is
     * re-posted instead of duplicated.
     */
    protected static void connectMQTT() {
        if (TextUtils.isEmpty(mSessionId)) {
            return;
        }

        Log.d("AWSIotMqttManager", "[MQTT] connectMQTT mSessionId = " + mSessionId);
        try {
            if (mMqttManager != null) {
                // The status callback runs on each connection state change; only Connected
                // triggers a subscription, so the topic is subscribed again after every reconnect.
                mMqttManager.connect(AWSMobileClient.getInstance(), (status, throwable) -> {
                    Log.d("AWSIotMqttManager", "[MQTT] Status = " + String.valueOf(status));
                    switch (status) {
                        case Connected:
                            subscribeMQTT();
                            break;
                    }
                });

                // Removing before posting keeps exactly one pending ping even after several
                // connect calls; the first ping comes one full interval later.
                if (mHandler != null) {
                    mHandler.removeCallbacks(mRunable);
                    mHandler.postDelayed(mRunable, PING_TICK_TIME_MS * mPingSec);
                }
            }
        } catch (Exception e) {
            Log.e("AWSIotMqttManager", "[MQTT] Connection error.", e);
        }
    }

    /**
     * Called from the Connected status; messages are handled on the UI thread, so listeners may
     * touch views directly.
     */
    protected static void subscribeMQTT() {
        try {
            Log.d("AWSIotMqttManager", "[MQTT] subscribeMQTT");
            // Each session has its own topic, for example session "abc" gives "user/abc".
            String topic = "user/" + mSessionId;
            if (mMqttManager != null) {
                mMqttManager.subscribeToTopic(topic, AWSIotMqttQos.QOS0,
                    (topic0, data) -> ThreadUtils.runOnUiThread(() -> {
                        try {
                            // After logout the session is null, so messages still in flight are
                            // dropped instead of delivered to listeners.
                            if (!TextUtils.isEmpty(mSessionId)) {
                                String message = new String(data, "UTF-8");
                                JsonObject messageJson = mGson.fromJson(message, JsonObject.class);

                                // A payload without a "type" field throws here, and the catch
                                // below only logs it.
                                if (TextUtils.equals("message", messageJson.get("type").getAsString())) {
                                    // Chat pushes carry both a "chatRoom" and a "message" object;
                                    // both are passed on to fireOnMessage.
                                    fireOnMessage(messageJson.getAsJsonObject("chatRoom"), messageJson.getAsJsonObject("message"));
                                } else {
                                    fireOnExtMessage(messageJson);
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("AWSIotMqttManager", "[MQTT] Message encoding error.", ex);
                        }
                    })
                );
            }
        } catch (Exception ex) {
            Log.e("AWSIotMqttManager", "Subscription error.", ex);
        }
    }

    /**
     * Stops the ping loop along with the connection; the manager is kept so a later connectMQTT
     * can reconnect it.
     */
    protected static void disconnectMQTT() {
        try {
            Log.d("AWSIotMqttManager", "[MQTT] disconnectMQTT");
            if (mMqttManager != null) {
                mMqttManager.disconnect();
            }

            if (mHandler != null) {
                mHandler.removeCallbacks(mRunable);
            }
        } catch (Exception e) {
            Log.e("AWSIotMqttManager", "[MQTT] Disconnect error.", e);
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // VelmeRen Listener
    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private static void fireOnMessage(JsonObject room, JsonObject json) {
        // ConcurrentHashMap iteration does not throw if listeners are added or removed during
        // dispatch. Each listener gets freshly built ChatRoom and VelmeRenMessage objects.
        for (ChatRoomListener chatRoomListener : mChatRoomListener.values()) {
            // room or json being null makes the fromGson calls fail for the first listener, and
            // the exception reaches the catch in subscribeMQTT.
            chatRoomListener.onReceived(new ChatRoom(RequestParams.fromGson(room)), new VelmeRenMessage(RequestParams.fromGson(json)));
        }
    }

    /**
     * Every ext listener receives the same JsonObject instance, so a listener that changes it
     * affects those called after it.
     */
    private static void fireOnExtMessage(JsonObject json) {
        for (ExtAWSIotMqttListener extAWSIotMqttListener : mExtAWSIotMqttListener.values()) {
            extAWSIotMqttListener.onReceived(json);
        }
    }
}
