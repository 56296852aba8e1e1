/*
 * Holds, in static fields, the client state for a chat and video-call service: application
 * context, signed-in user, session id, device id and heartbeat interval. init must run first: it
 * stores the context, keeps a device UUID in device-protected preferences and sets mIsInit. Every
 * REST method checks mIsInit and the signed-in user before building a JSON body or path for
 * HttpClient. Once a session id exists, connectMqtt opens an AWS IoT MQTT link and starts a
 * periodic heartbeat, and onConnectionStatus subscribes to the user's topic. onMqttMessage then
 * sends chat messages to the registered room listeners and any other type to
 * dispatchFaceTalkSignal, which turns WebRTC signaling into tasks posted to the call screen's
 * handler.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.google.gson.Gson;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;
import com.velmeren.user.User;

import emotion.onekm.ui.facetalk.FaceTalkActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * VelmeRen Manager
 */
public class VelmeRenManager {
	/** TAG */
	public static final String TAG = "VelmeRen";	
	/**
	 * Preference key for the device UUID: init writes it into device-protected default preferences
	 * and loginWithToken reads it back into mDeviceId.
	 */
	private static final String KEY_DEVICE_UUID = "KeyDeviceUUID";		
	/**
	 * Multiplier from ping seconds to the Handler delay in milliseconds, so the default 60 seconds
	 * becomes 60 * 1000 = 60000 ms between heartbeats.
	 */
	private static final long PING_TICK_TIME_MS = 1000;
	
	/**
	 * Application context stored by init; while it is null, loginWithToken skips the preference
	 * read and the device id stays empty.
	 */
	private static Context mContext;
	private static Gson mGson = new Gson();

	/**
	 * Set only at the end of init; each request method returns early with an "init failed" outcome
	 * while it is false.
	 */
	static boolean mIsInit = false;
	private static String mAppId;
	private static User mUser;
	/**
	 * Session id that gates MQTT: connectMqtt and onMqttMessage do nothing while it is empty, and
	 * it forms the subscribed topic.
	 */
	private static String mSessionId;
	/**
	 * Null until loginWithToken runs, then the stored UUID, or "" when none is stored or the read
	 * fails.
	 */
	private static String mDeviceId;
	/**
	 * Seconds between heartbeats; 60 until init overwrites it with its pingSec argument.
	 */
	private static int mPingSec = 60;
	/**
	 * The no-argument Handler constructor binds to the Looper of whichever thread first loads this
	 * class, so the heartbeat runs on that thread.
	 */
	private static Handler mHandler = new Handler();
	/**
	 * Self-rescheduling heartbeat; connectMqtt starts it and disconnectMqtt removes it, so it runs
	 * only between those calls.
	 */
	private static Runnable mRunable = new Runnable() {

		@Override
		public void run() {
			try {				
				// Skips the send until a user and a device id exist, but still reschedules, so the
				// heartbeat starts once login fills them in.
				if(getUser() != null && getDeviceId() != null){
	        		VelmeRenConstants.sendHeartbeat(getUser().getUserId(), getDeviceId());
	        	}	
				// Reschedules itself; if sendHeartbeat throws, this line is skipped and the chain
				// stops until connectMqtt posts the runnable again.
				getHandler().postDelayed(this, getPingSec() * PING_TICK_TIME_MS);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};	
	
	public static Context getContext() {
		return mContext;
	}

	public static User getUser() {
		return mUser;
	}
	
	public static void setUser(User value) {
		mUser = value;
	}
	
	public static String getSessionId() {
		return mSessionId;
	}

	public static void setSessionId(String sessionId) {
		mSessionId = sessionId;
	}
	
	public static String getDeviceId() {
		return mDeviceId;
	}	

	public static Handler getHandler() {
		return mHandler;
	}
	
	public static int getPingSec() {
		return mPingSec;
	}	
	
	
	/** AWS, Initialize */
	private static AWSIotMqttManager mMqttManager;
	static final String CUSTOMER_SPECIFIC_IOT_ENDPOINT = "iot-endpoint.example";
	public static final int EXCEPTION_INTERNAL_ERROR = 50000;
	
	public static AWSIotMqttManager getMqttManager() {
		return mMqttManager;
	}

	public static void setMqttManager(AWSIotMqttManager mqttManager) {
		mMqttManager = mqttManager;
	}
	
	/**
	 * Chat listeners keyed by room id; registering a second listener for the same room replaces
	 * the first.
	 */
	private static ConcurrentHashMap<String, ChatRoomMessageListener> mChatRoomListener = new ConcurrentHashMap<String, ChatRoomMessageListener>();
	public static void registerChatRoomListener(String roomId, ChatRoomMessageListener listener) {
		if(roomId == null || roomId.length() == 0) {
			return;
		}
		// ConcurrentHashMap does not accept null values, so passing a null listener throws
		// NullPointerException here.
		mChatRoomListener.put(roomId, listener);
	}	
	
	public static void removeChatRoomListener(String roomId) {
		if(roomId == null || roomId.length() == 0) {
			return;
		}
		mChatRoomListener.remove(roomId);
	}
	
	public static void clearChatRoomListeners() {
		mChatRoomListener.clear();
	}	
	
	/**
	 * Always keyed by the single constant "FaceTalk", so it holds at most one listener, and a new
	 * registration replaces the old one.
	 */
	private static ConcurrentHashMap<String, FaceTalkMqttListener> mExtAWSIotMqttListener = new ConcurrentHashMap<String, FaceTalkMqttListener>();
	public static void registerFaceTalkListener(FaceTalkMqttListener listener) {
		mExtAWSIotMqttListener.put("FaceTalk", listener);		
	}	
	
	public static void removeFaceTalkListener() {
		mExtAWSIotMqttListener.remove("FaceTalk");		
	}
	
	/**
	 * initialize
	 * @param contextWrapper
	 * @param appId
	 * @param uuid
	 * @param region
	 * @param pingSec
	 * @param callback
	 */		
    public static void init(ContextWrapper contextWrapper, String appId, String uuid, String region, int pingSec, final InitCallback callback) {
    	// Keeps the application context rather than the caller's, so the static field does not
    	// hold a shorter-lived component.
    	mContext = contextWrapper.getApplicationContext();
    	// Clears any earlier login so that a repeated init starts signed out; loginWithToken fills
    	// these in again.
    	mUser = null;
    	mSessionId = null;
    	mDeviceId = null;
    	VelmeRenManager.mPingSec = pingSec;
    	    	
		// Each call to init adds a new observer instance to the process lifecycle.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppStartupObserver());    	
    	
    	// The same class lock guards the preference migration in loginWithToken, so the two cannot
    	// move or read the file at the same time.
    	synchronized (PrefsLock.class) {
    		try {
    			// Device-protected storage can be read before the user first unlocks the device,
    			// unlike the default credential-protected storage.
    			Context storageContext = contextWrapper.createDeviceProtectedStorageContext();
	    		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(storageContext);
	    		// The "moveSharedPreferencesFrom" flag, set once the move succeeds, keeps it from running
	    		// again. After it, the default preferences are read only from device-protected storage.
	    		if(preferences.getString("moveSharedPreferencesFrom", "N").equals("N")) {
	    			// When the move returns false, the flag stays "N" and the move is tried again
	    			// on the next init or login.
	    			if(storageContext.moveSharedPreferencesFrom(contextWrapper, PreferenceManager.getDefaultSharedPreferencesName(contextWrapper))) {
	    				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(storageContext).edit();
	    				editor.putString("moveSharedPreferencesFrom", "Y");
	    				editor.commit();
	    			}
	    		}
	    		// The UUID is written whether or not the move succeeded, and commit writes it
	    		// synchronously before the lock is released.
	    		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(storageContext).edit();
	    		editor.putString(KEY_DEVICE_UUID, uuid);
	            editor.commit();
    		} catch(Exception e) {}
		}
    	
    	int timeout = VelmeRenConstants.requestTimeout;
    	
    	HttpClient.init(contextWrapper, appId, region);
    	// Set even when the preference block failed, because its catch swallows every exception.
    	mIsInit = true;
    	return;
    }
	
	
	/**
	 * Create Private Chat
	 * @param with
	 * @param callback
	 */
	public static void createPrivateRoom(String with, ChatListener2 callback) {
		if(!mIsInit) {
			CallbackHelper.notifyFailure("init failed", callback, EXCEPTION_INTERNAL_ERROR);
			return;
		}
		
		// Every request below depends on a signed-in user id; a user object whose id is null
		// counts as signed out.
		if(getUser()==null || getUser().getUserId() == null ) {
			CallbackHelper.notifyFailure("auth failed", callback, EXCEPTION_INTERNAL_ERROR);
			return;
		}
		
		String userId = getUser().getUserId();	
		
		int timeout = VelmeRenConstants.requestTimeout;
		
		ChatRoomResponseHandler handler = new ChatRoomResponseHandler(callback);
		
		JsonArray anArray = new JsonArray();
		ChatMessageData nullElement = JsonNull.INSTANCE;
		// The earlier check ensures userId is non-null here, so the first attendee is always the
		// caller's id.
		ChatMessageData userElement = userId == null ? nullElement : new JsonPrimitive(userId);
		ArrayList<ChatMessageData> elements = anArray.elements;
        elements.add(userElement);
        // A null partner becomes a JSON null entry, so the array always has two entries: for "me"
        // and "b" it is ["me","b"].
        elements.add(with != null ? new JsonPrimitive(with) : nullElement);
        
		RequestParams json = new RequestParams();
		json.add("attendees", anArray);
		HttpClient.post("/rooms/create/private", json.toString(), new CreateRoomResponseHandler(handler));		
	}
	


	/**
	 * update UserName
	 */
	public static void updateProfile(String userName, String profileImageUrl) {
		if(!mIsInit) {
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			return;
		}
		
		// The adapter gets a null callback, so the outcome of the profile update is reported to no
		// caller.
		CallbackAdapter2 callbackAdapter = new CallbackAdapter2(null);
		int timeout = VelmeRenConstants.requestTimeout;
		
		RequestParams json = new RequestParams();
		json.addProperty("userName", userName);
		json.addProperty("profileImageUrl", profileImageUrl);
		HttpClient.post("/users/update", json.toString(), new UpdateProfileResponseHandler(callbackAdapter));
	}	

	
	/**
	 * connectMQTT
	 */
	public static void connectMqtt() {
		// Without a session id there is no topic to subscribe to, so the connection attempt is
		// skipped.
		if(!TextUtils.isEmpty(mSessionId)) {
	        // MQTT Client
	        Log.d("AWSIotMqttManager", "[MQTT] connectMQTT");
	        try {
	        	if(null != mMqttManager) {
		            // Connects with the AWSMobileClient credentials provider; onConnectionStatus
		            // later receives the status changes from this connection.
		            mMqttManager.connect(AWSMobileClient.getInstance(), new MqttCallbacks((byte) 1));
		            if(mHandler != null) {
		            	// Removing any pending heartbeat first keeps only one chain running when
		            	// connectMqtt is called repeatedly; the first beat comes one full interval
		            	// after connecting.
		            	mHandler.removeCallbacks(mRunable);
		            	mHandler.postDelayed(mRunable, getPingSec() * PING_TICK_TIME_MS);
				    }
	        	}
	        } catch (Exception e) {
	        	Log.e("AWSIotMqttManager", "[MQTT] Connection error.", e);
	        }			
		}
	}

	/**
	 * disconnectMQTT
	 */	
	public static void disconnectMqtt() {
		try {
			Log.d("AWSIotMqttManager", "[MQTT] disconnectMQTT");
            if(null != mMqttManager) {
            	mMqttManager.disconnect();
            }
            // Stopping the heartbeat together with the socket means no heartbeat is sent while the
            // app is stopped or signed out.
            if(mHandler != null) {
            	mHandler.removeCallbacks(mRunable);
		    }			
        } catch (Exception e) {
        	Log.e("AWSIotMqttManager", "[MQTT] Disconnect error.", e);
        }	
	}

	/**
     * subscribeMQTT once connected
     */	
	public static void onConnectionStatus(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status) {
        Log.d("AWSIotMqttManager", "[MQTT] Status = " + String.valueOf(status));
        // Only Connected is acted on; since it arrives after every reconnect, the subscription is
        // renewed each time.
        switch (status) {
        case Connected:
                try {
                	Log.d("AWSIotMqttManager", "[MQTT] subscribeMQTT");
                	if(null != mMqttManager) {
                		// The topic is the session id under "user/", so session "abc" listens on
                		// "user/abc" at QoS 0.
                		mMqttManager.subscribeToTopic("user/"+mSessionId, AWSIotMqttQos.QOS0, new MqttCallbacks((byte) 2));
                	}
                } catch (Exception e) {
                	Log.e("AWSIotMqttManager", "Subscription error.", e);
                }
            break;
        default:
            break;
        }
    }

	/**
     * onMqttMessage
     */		
	public static void onMqttMessage(byte[] payload) {
		try {
			// Messages that arrive after logout has cleared the session id are dropped.
			if(!TextUtils.isEmpty(mSessionId)) {			
				String textMessage = new String(payload, "UTF-8");
				RequestParams message = mGson.fromJson(textMessage, RequestParams.class);
				// Any parse or field-access failure in this block is caught and logged below, so
				// one malformed payload does not stop later messages.
				if(TextUtils.equals("message", message.get("type").getAsString())) {
					
					RequestParams chatRoomJsonObject = message.getAsJsonObject("chatRoom");
					RequestParams chatMessageJsonObject = message.getAsJsonObject("message");
					// Each registered listener receives every chat message; the room id key is
					// used only to register and remove listeners, not to filter.
					for(ChatRoomMessageListener listener : mChatRoomListener.values()) {
						// Each listener gets its own ChatRoom and VelmeRenMessage built from the
						// same JSON.
						listener.onMessage(new ChatRoom(chatRoomJsonObject), new VelmeRenMessage(chatMessageJsonObject));
					}	
				}else {
					// Any type other than "message" is passed to the FaceTalk dispatcher, which
					// acts only on "facetalk".
					VelmeRenManager.dispatchFaceTalkSignal(message);
				}
			}
		} catch (Exception e) {
            Log.e("AWSIotMqttManager", "[MQTT] Message encoding error.", e);
		}		
	}


	/**
     * onLifecycleEvent
     */	
	public static void onLifecycleEvent(Lifecycle.Event event) {
		try {
			Log.d("AWSIotMqttManager", "[MQTT] LifecycleEventObserver = " + event.name());
			// Follows the whole app process: going to background drops the MQTT link, and
			// returning to foreground restores it only for a signed-in user.
			if (event == Lifecycle.Event.ON_STOP) {
				disconnectMqtt();
		    }else if (event == Lifecycle.Event.ON_START) {
		    	// A start with no user disconnects rather than connects, which also cancels any
		    	// pending heartbeat.
		    	if(mUser == null){
		    		disconnectMqtt();
		    	}else {		    		
		    		connectMqtt();	
		    	}		    	
		    }
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Decodes one MQTT signal and posts the matching task to the signaling handler of each
	 * registered FaceTalk listener; at most one is registered under the fixed key.
	 */
	public static void dispatchFaceTalkSignal(final RequestParams fromSignaling) {
		Iterator<FaceTalkMqttListener> iterator = mExtAWSIotMqttListener.values().iterator();
		while(iterator.hasNext()) {
			FaceTalkMqttListener faceTalkMqttListener = iterator.next();
			FaceTalkSignaling signaling = faceTalkMqttListener.signaling;
			FaceTalkActivity activity = faceTalkMqttListener.activity;
			
			Handler handler = signaling.handler;
	
			try {
				String type = fromSignaling.get("type").getAsString();
				// Only "facetalk" signals are handled; other types pass through the loop without
				// effect.
				if ("facetalk".equals(type)) {
					// A signal that arrives when there is no current call, or that belongs to
					// another call's channel, is skipped for this listener.
					if (FaceTalkSignaling.currentInfo == null) {
						FaceTalkActivity.logDebug("signalingInfo == null");
						continue;
					}
	
					String channel = fromSignaling.get("channel").getAsString();
					if (!FaceTalkSignaling.currentInfo.room.channel.equals(channel)) {
						FaceTalkActivity.logDebug("!signalingInfo.room.channel.equals(channel)");
						continue;
					}
	
					// The timeout is cancelled before the command is read, so any signal on the
					// current channel, even an unknown cmd, stops it.
					if(null != signaling.timeoutHandler) {
						signaling.timeoutHandler.removeCallbacks(signaling.timeoutTask);
					}						
	
					String cmd = fromSignaling.get("cmd").getAsString();
	
					FaceTalkActivity.logDebug("# AWSIotMqtt.cmd : " + cmd);
	
					// Unknown cmd values match no case and post nothing.
					switch (cmd) {
						case "offer": {
							String data = fromSignaling.get("data").getAsString();
	
							// The "data" field is Base64 text wrapping a JSON object; new String
							// uses the platform default charset, UTF-8 on Android.
							byte[] decoded = Base64.decode(data, Base64.DEFAULT);
							String s = new String(decoded);
	
							Gson gson = new Gson();
							RequestParams jsonObject = gson.fromJson(s, RequestParams.class);
	
							// Only the "sdp" string is read from the decoded JSON; the type comes
							// from the cmd, OFFER here and ANSWER in the next case.
							SessionDescription sdp = new SessionDescription(SessionDescription.Type.OFFER, jsonObject.get("sdp").getAsString());
	
							// Posting to the signaling handler moves the work off the MQTT
							// callback thread onto the handler's Looper.
							handler.post(new UI_RecvSessionDescriptionRunnable(activity, sdp, (byte) 0));				
							break;
						}
						case "answer": {
							String data = fromSignaling.get("data").getAsString();
							byte[] decoded = Base64.decode(data, Base64.DEFAULT);
							String s = new String(decoded);
	
							Gson gson = new Gson();
							RequestParams jsonObject = gson.fromJson(s, RequestParams.class);
	
							SessionDescription sdp = new SessionDescription(SessionDescription.Type.ANSWER, jsonObject.get("sdp").getAsString());
	
							handler.post(new UI_RecvSessionDescriptionRunnable(activity, sdp, (byte) 1));							
							break;
						}
						case "iceremove": {
							String data = fromSignaling.get("data").getAsString();
							byte[] decoded = Base64.decode(data, Base64.DEFAULT);
							String s = new String(decoded);
	
							Gson gson = new Gson();
							JsonArray ja = gson.fromJson(s, JsonArray.class);
	
							// The array is sized to the decoded JSON array, so an empty array
							// posts an empty candidate list.
							IceCandidate[] candidates = new IceCandidate[ja.elements.size()];
							for (int i = 0; i < ja.elements.size(); ++i) {
								RequestParams jsonObject = ja.get(i).getAsJsonObject();
								String id = jsonObject.get("sdpMid").getAsString();
								int label = jsonObject.get("sdpMLineIndex").getAsInt();
								String sdp = jsonObject.get("sdp").getAsString();
	
								IceCandidate candidate = new IceCandidate(id, label, sdp);
								candidates[i] = candidate;
							}
	
							// The whole candidate array is posted as one task rather than one task
							// per candidate.
							handler.post(new DispatchTask2(activity, candidates, (byte) 11));							
							break;
						}
						case "ice": {
							String data = fromSignaling.get("data").getAsString();
							byte[] decoded = Base64.decode(data, Base64.DEFAULT);
							String s = new String(decoded);
	
							Gson gson = new Gson();
							RequestParams jsonObject = gson.fromJson(s, RequestParams.class);
							String id = jsonObject.get("sdpMid").getAsString();
							int label = jsonObject.get("sdpMLineIndex").getAsInt();
							String sdp = jsonObject.get("sdp").getAsString();
							IceCandidate candidate = new IceCandidate(id, label, sdp);
	
							handler.post(new DispatchTask2(activity, candidate, (byte) 10));
							break;
						}
						case "close":
							handler.post(new FaceTalkTask(activity, (byte) 6));
							break;
					}
				}
			} catch (Exception e) {
				// A failure is logged and sent to Crashlytics; the loop then moves on to the next
				// listener.
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}
	}	


	/**
	 * Get UnreadCount
	 */
	public static void getUnreadCount(final ChatListener2 handler) {
		// Unlike the other request methods, these guards return without calling the handler at
		// all.
		if(!mIsInit) {
			new Exception("init failed");
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			new Exception("auth failed");
			return;
		}
		
		String userId = getUser().getUserId();		
		
		int timeout = VelmeRenConstants.requestTimeout;
		
        CountResponseHandler countHandler = new CountResponseHandler(handler);
		// The path puts the user id between "/users/" and "/unread/count", and the handler chain
		// ends in the caller's ChatListener2.
		HttpClient.get(ResourceUtils.concat("/users/", userId, "/unread/count"), new UnreadCountResponseHandler(countHandler));
	}	

	// getRoomList, the room pages of the other version of the main tabs' chat list (package unnamed:
	// ChatMainFragment, answered through ChatListCallback), stands in VelmeRenManagerOtherVersion.java,
	// out of the build.

	
	/**
	 * send Chat Message
	 * @param room
	 * @param message
	 * @param callback
	 */	
	public static void sendMessage(ChatRoom room, VelmeRenMessage message, ChatListener2 callback) {
		if(!mIsInit) {
			if(callback != null) {
				CallbackHelper.notifyFailure("init failed", callback, EXCEPTION_INTERNAL_ERROR);
			}
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			if(callback != null) {
				CallbackHelper.notifyFailure("auth failed", callback, EXCEPTION_INTERNAL_ERROR);
			}
			return;
		}
		
		// room must be non-null; only its id is checked for emptiness below.
		String roomId = room.getRoomId();
		String message_c = message.message;	
		RequestParams data = message.data;
		
		SendMessageCallbackAdapter callbackAdapter = new SendMessageCallbackAdapter(callback);	
		int timeout = VelmeRenConstants.requestTimeout;
				
		// An empty room id is reported through the adapter's exception path with code 500 and no
		// request is sent.
		if (TextUtils.isEmpty(roomId)) {
			Exception e = new Exception("ChatRoomId is Null");
			callbackAdapter.onException(500, e);
			return;
		}
		
		// The body carries roomId, message text and the message's data object together.
		RequestParams json = CallbackHelper.paramsOf("roomId", roomId, "message", message_c);
		json.add("data", data);
		
		HttpClient.post("/chats/send", json.toString(), new JsonResponseListener(callbackAdapter));

	}
	
    /**
     * leaveRoom
     * @param roomId
     * @param callback
     */	
	public static void leaveRoom(String roomId, ChatListener2 callback) {
		if(!mIsInit) {
			if(callback != null) {
				CallbackHelper.notifyFailure("init failed", callback, EXCEPTION_INTERNAL_ERROR);
			}
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			if(callback != null) {
				CallbackHelper.notifyFailure("auth failed", callback, EXCEPTION_INTERNAL_ERROR);
			}
			return;
		}
		
		LeaveRoomCallbackAdapter callbackAdapter = new LeaveRoomCallbackAdapter(callback);	
		int timeout = VelmeRenConstants.requestTimeout;
				
		if (TextUtils.isEmpty(roomId)) {
			Exception e = new Exception("ChatRoomId is Null");
			callbackAdapter.onException(500, e);
			return;
		}
		
		String path = ResourceUtils.concat("/rooms/", roomId, "/leave");
		// PUT with an empty JSON object as body; the room id in the path selects the room.
		HttpClient.put(path, new RequestParams().toString(), new JsonResponseListener2(callbackAdapter));		
	}
	
	/**
	 * markRoomRead
	 * @param room
	 * @param callback
	 */
	public static void markRoomRead(ChatRoom room, ChatListener2 callback) {
		if(!mIsInit) {
			CallbackHelper.notifyFailure("init failed", callback, EXCEPTION_INTERNAL_ERROR);
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			CallbackHelper.notifyFailure("auth failed", callback, EXCEPTION_INTERNAL_ERROR);
			return;
		}
		
		String roomId = room.getRoomId();
		
		MarkReadCallbackAdapter callbackAdapter = new MarkReadCallbackAdapter(callback);	
		int timeout = VelmeRenConstants.requestTimeout;
				
		if (TextUtils.isEmpty(roomId)) {
			Exception e = new Exception("ChatRoomId is Null");
			callbackAdapter.onException(500, e);
			return;
		}
		
		String path = ResourceUtils.concat("/rooms/", roomId, "/markread");
		// Same empty-body PUT as leaveRoom, but to the room's "markread" path.
		HttpClient.put(path, new RequestParams().toString(), new JsonResponseListener2(callbackAdapter));		
	}	

	
	
	/**
	 * markAllRoomsRead
	 * @param adapter
	 */
	public static void markAllRoomsRead(ProgressAnimator adapter) {
		if(!mIsInit) {
			adapter.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			adapter.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
			return;
		}
		
		String userId = getUser().getUserId();
		
		MarkAllReadCallbackAdapter callbackAdapter = new MarkAllReadCallbackAdapter(adapter);	
		int timeout = VelmeRenConstants.requestTimeout;
				
		// Marks every room for the signed-in user, so the path uses the user id, not a room id.
		String path = ResourceUtils.concat("/users/", userId, "/rooms/markread");
		HttpClient.put(path, new RequestParams().toString(), new JsonResponseListener2(callbackAdapter));		
	}	
	
	
	/**
	 * hideRoom
	 * @param room
	 * @param callback
	 */
	public static void hideRoom(ChatRoom room, ChatListener2 callback) {
		if(!mIsInit) {
			if(callback != null) {
				CallbackHelper.notifyFailure("init failed", callback, EXCEPTION_INTERNAL_ERROR);
			}
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			if(callback != null) {
				CallbackHelper.notifyFailure("auth failed", callback, EXCEPTION_INTERNAL_ERROR);
			}
			return;
		}
		
		String roomId = room.getRoomId();
		
		HideRoomCallbackAdapter callbackAdapter = new HideRoomCallbackAdapter(callback);	
		int timeout = VelmeRenConstants.requestTimeout;
				
		if (TextUtils.isEmpty(roomId)) {
			Exception e = new Exception("ChatRoomId is Null");
			callbackAdapter.onException(500, e);
			return;
		}
		
		String path = ResourceUtils.concat("/rooms/", roomId, "/hide");
		
		RequestParams json = new RequestParams();
		// Unlike the other room PUTs, the body here carries an explicit "isHide": true flag.
		json.addProperty("isHide", Boolean.TRUE);
		
		HttpClient.put(path, json.toString(), new HideRoomResponseHandler(callbackAdapter));		
	}	
	
	/**
	 * Hides all of the signed-in user's rooms with one empty-body PUT; the guards report failures
	 * to run with EXCEPTION_INTERNAL_ERROR.
	 */
	public static void hideAllRooms(DialogRunnable run) {
		if(!mIsInit) {
			run.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("init failed"));
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			run.onFailure(EXCEPTION_INTERNAL_ERROR, new Exception("auth failed"));
			return;
		}
		
		String userId = getUser().getUserId();
		
		HasMoreResultListener callbackAdapter = new HasMoreResultListener(run);	
		int timeout = VelmeRenConstants.requestTimeout;
				
		String path = ResourceUtils.concat("/users/", userId, "/rooms/hide");
		HttpClient.put(path, new RequestParams().toString(), new HideAllRoomsResponseHandler(callbackAdapter));		
	}	
	
	/**
	 * get Chat Room
	 * @param roomId
	 * @param callback
	 */
	public static void getRoom(String roomId, ChatListener2 callback) {
		if(!mIsInit) {
			CallbackHelper.notifyFailure("init failed", callback, EXCEPTION_INTERNAL_ERROR);
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			CallbackHelper.notifyFailure("auth failed", callback, EXCEPTION_INTERNAL_ERROR);
			return;
		}
		
		ChatRoomCallback callbackAdapter = new ChatRoomCallback(callback);	
		int timeout = VelmeRenConstants.requestTimeout;
				
		if (TextUtils.isEmpty(roomId)) {
			Exception e = new Exception("ChatRoomId is Null");
			callbackAdapter.onException(500, e);
			return;
		}
		
		// Fetches one room by id with GET; an empty id takes the exception path above instead.
		String path = ResourceUtils.concat("/rooms/", roomId);
		HttpClient.get(path, new GetRoomResponseHandler(callbackAdapter));		
	}	
	
	
    /**
     * getChats
     * @param roomId
     * @param lastat
     * @param orderby
     * @param isAllScroll
     * @param chatListener
     */
	public static void getChats(String roomId, long lastat, String orderby, boolean isAllScroll, final ChatListener2 chatListener) {
		if(!mIsInit) {
			if(chatListener != null) {
				CallbackHelper.notifyFailure("init failed", chatListener, EXCEPTION_INTERNAL_ERROR);
			}
			return;
		}
		
		if(getUser()==null || getUser().getUserId() == null ) {
			if(chatListener != null) {
				CallbackHelper.notifyFailure("auth failed", chatListener, EXCEPTION_INTERNAL_ERROR);
			}
			return;
		}
		
		ChatListResponseHandler callback = new ChatListResponseHandler(isAllScroll, chatListener);
		int timeout = VelmeRenConstants.requestTimeout;
		
        // Page request: lastat is the cursor value and orderby the direction, with the page size
        // fixed at 200 chats per request.
        String url = PathUtil.appendAndBuild(new StringBuilder("/rooms/").append(roomId).append("/chats?lastat=").append(lastat), "&limit=200&direction=", orderby);
        
		HttpClient.get(url, new ChatsResponseHandler(callback));
		
	}

	/**
	 * @return whether a user with a session is signed in
	 */
	public static boolean isLoggedIn() {
		// Requires all three: a user, that user's id and a session id; a user without a session is
		// not logged in.
		return ( mUser != null && mUser.getUserId()!= null && mSessionId != null );
	}	
	
	
	/**
	 * @return the current user
	 */	
	public static User getCurrentUser() {
		return mUser;
	}	
	
	/**
	 * signIn with a session token
	 * @param uid
	 * @param token
	 * @param chatLisener
	 */	
	public static void loginWithToken(String uid, String token, ChatListener2 chatLisener) {
		if(!mIsInit) {
			CallbackHelper.notifyFailure("init failed", chatLisener, EXCEPTION_INTERNAL_ERROR);
			return;
		}
		
		String storedDeviceId = "";
		synchronized (PrefsLock.class) {
			// Repeats the migration from init so the UUID is read from device-protected storage
			// even when init's migration failed.
			if(mContext != null)
    		{
				try{
		    		Context storageContext = mContext.createDeviceProtectedStorageContext();
		    		if(PreferenceManager.getDefaultSharedPreferences(storageContext).getString("moveSharedPreferencesFrom", "N").equals("N")) {
		    			if(storageContext.moveSharedPreferencesFrom(mContext, PreferenceManager.getDefaultSharedPreferencesName(mContext))) {
		    				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(storageContext).edit();
		    				editor.putString("moveSharedPreferencesFrom", "Y");
		    				editor.commit();
		    			}
		    		}
		    		storedDeviceId = PreferenceManager.getDefaultSharedPreferences(storageContext).getString(KEY_DEVICE_UUID, "");
				} catch(Exception e) {}
    		}
		}		
		// Stored on every call, including when the user is already logged in and no request is
		// sent.
		mDeviceId = storedDeviceId;
		
		// When already logged in, the cached user is returned at once and the uid and token
		// arguments are ignored.
		if(mUser != null && mUser.getUserId() != null && mSessionId != null) {
			chatLisener.onSuccess(mUser);
			return;
		}
		
        String deviceId = mDeviceId;
		
		LoginCallbackAdapter loginCallback = new LoginCallbackAdapter(chatLisener);
		int timeout = VelmeRenConstants.requestTimeout;
		
		// The body sends userId, the stored device id and the session token; the response handler
		// also receives all three.
		RequestParams loginParam = CallbackHelper.paramsOf("userId", uid, "deviceId", deviceId);
		loginParam.addProperty("sessionToken", token);
		
		LoginResponseHandler loginHandler = new LoginResponseHandler(uid, deviceId, token, loginCallback);
		HttpClient.post("/users/login/token", loginParam.toString(), loginHandler);
	}


	/**
	 * logout
	 */	
	public static void logout() {
		// Clears the session state and stops MQTT and the heartbeat; mIsInit and the registered
		// listeners stay as they are.
		mUser = null;
		mSessionId = null;
        mDeviceId = null;
		disconnectMqtt();
	}
}
