package com.velmeren.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velmeren.http.OkHttpUtil;
import com.velmeren.http.callback.OkHttpCallback;

import java.io.UnsupportedEncodingException;

/**
 * Static wrapper over OkHttpUtil. Every call is asynchronous and reports back through the
 * listener, with the response body parsed into a JsonObject. Server and transport errors keep
 * their HTTP code. Failures raised in this class are reported with code 500.
 */
public class VelmeRenAPI {
    private static String TAG = VelmeRenAPI.class.getSimpleName();
    /**
     * A single Gson instance parses every response. Gson may be shared across threads.
     */
    private static Gson mGson = new Gson();

    /**
     * Hands the token and base URL to OkHttpUtil, which every request in this class goes through.
     */
    public static void init(Context context, String apiToken, String chatWebUrl) {
        OkHttpUtil.init(context, apiToken, chatWebUrl);
    }

    public static void loginWithAuthToken(final String userId,
                                          final String deviceId,
                                          final String sessionToken,
                                          final OkHttpCallback<JsonObject> listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("deviceId", deviceId);
        jsonObject.addProperty("sessionToken", sessionToken);
        // Only a successful response changes the stored credentials. A failed login leaves any
        // earlier ones in place.
        OkHttpUtil.postJson("/users/login/token", jsonObject.toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                try {
                    // Credentials are stored only after the server accepts the login, and before
                    // the listener hears of it. Any request the listener starts from onResponse
                    // therefore runs after they are set.
                    OkHttpUtil.setHeaderAuthInfo(userId, deviceId, sessionToken);
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (UnsupportedEncodingException e) {
                    if (listener != null) {
                        // The code 500 here marks a local encoding failure, not a server status.
                        // In this case onResponse is never called, even though the login itself
                        // succeeded.
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void createChatRoom(String userId_1, String userId_2, final OkHttpCallback<JsonObject> listener) {
        JsonArray attendeesArray = new JsonArray();
        // Both ids go out in argument order. Nothing here checks that they differ or are non-null.
        attendeesArray.add(userId_1);
        attendeesArray.add(userId_2);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("attendees", attendeesArray);

        OkHttpUtil.postJson("/rooms/create/private", jsonObject.toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                if (listener != null) {
                    listener.onResponse(jsonObject);
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void retrieveChatRoom(String userId, int page, final OkHttpCallback<JsonObject> listener) {
        // userId and page are joined into the path as given, so userId must already be safe to
        // place in a URL path.
        OkHttpUtil.get("/users/" + userId + "/rooms/?page=" + page,
                new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                if (listener != null) {
                    listener.onResponse(jsonObject);
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void refreshChatRoom(String chatRoomId, final OkHttpCallback<JsonObject> listener) {
        if (TextUtils.isEmpty(chatRoomId)) {
            // An empty or null id is rejected before any request is made. The listener is called
            // on the caller's thread, before this method returns.
            listener.onException(500, new Exception("ChatRoomId is Null"));
            return;
        }

        OkHttpUtil.get("/rooms/" + chatRoomId, new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                // The parse sits inside the try in this method only. A body that is not valid JSON
                // arrives here as onException(500).
                try {
                    JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                listener.onException(httpCode, e);
            }
        });
    }

    public static void markAsReadChatRoom(String chatRoomId, final OkHttpCallback<JsonObject> listener) {
        if (TextUtils.isEmpty(chatRoomId)) {
            listener.onException(500, new Exception("ChatRoomId is Null"));
            return;
        }

        // The body is the empty object "{}". The room id in the path is all that selects the
        // target.
        OkHttpUtil.put("/rooms/" + chatRoomId + "/markread", new JsonObject().toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                // The try wraps the listener call, so an exception thrown from the listener's own
                // onResponse is passed back to the same listener as onException(500). A listener
                // can therefore receive both callbacks for one request.
                try {
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void markAsReadChatRoomAll(String userId, final OkHttpCallback<JsonObject> listener) {
        // The all-rooms variant takes a userId and has no empty check, unlike the single-room
        // calls.
        OkHttpUtil.put("/users/" + userId + "/rooms/markread", new JsonObject().toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                try {
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void hideChatRoom(String chatRoomId, final OkHttpCallback<JsonObject> listener) {
        if (TextUtils.isEmpty(chatRoomId)) {
            listener.onException(500, new Exception("ChatRoomId is Null"));
            return;
        }

        JsonObject object = new JsonObject();
        // The flag is always true, so this call can only hide a room, never show it again.
        object.addProperty("isHide", true);

        OkHttpUtil.put("/rooms/" + chatRoomId + "/hide", object.toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                try {
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void hideChatRoomAll(String userId, final OkHttpCallback<JsonObject> listener) {
        // The body is an empty object. Unlike hideChatRoom, no isHide flag is sent.
        OkHttpUtil.put("/users/" + userId + "/rooms/hide", new JsonObject().toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                try {
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void leaveChatRoom(String chatRoomId, final OkHttpCallback<JsonObject> listener) {
        if (TextUtils.isEmpty(chatRoomId)) {
            listener.onException(500, new Exception("ChatRoomId is Null"));
            return;
        }

        OkHttpUtil.put("/rooms/" + chatRoomId + "/leave", new JsonObject().toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                try {
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    /**
     * Text Message Send
     */
    public static void sendUserMessage(String chatRoomId, String message, JsonObject data, final OkHttpCallback<JsonObject> listener) {
        if (TextUtils.isEmpty(chatRoomId)) {
            listener.onException(500, new Exception("ChatRoomId is Null"));
            return;
        }

        JsonObject object = new JsonObject();
        object.addProperty("roomId", chatRoomId);
        object.addProperty("message", message);
        // A null data argument is written as JSON null, not left out. The same holds for a null
        // message.
        object.add("data", data);

        OkHttpUtil.postJson("/chats/send", object.toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                try {
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void retrieveUserMessage(String chatRoomId, long lastAt, int limit, String direction, final OkHttpCallback<JsonObject> listener) {
        // Example: chatRoomId "abc", lastAt 1500 and limit 30 give
        // "/rooms/abc/chats?lastat=1500&limit=30&direction=" followed by direction. Every value is
        // concatenated as given, with no encoding.
        OkHttpUtil.get("/rooms/" + chatRoomId + "/chats?lastat=" + lastAt
                + "&limit=" + limit + "&direction=" + direction, new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                if (listener != null) {
                    listener.onResponse(jsonObject);
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void getTotalUnreadMessageCount(String userId, final OkHttpCallback<JsonObject> listener) {
        OkHttpUtil.get("/users/" + userId + "/unread/count", new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                if (listener != null) {
                    listener.onResponse(jsonObject);
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void updateProfile(String userName, String profileImageUrl, final OkHttpCallback<JsonObject> listener) {
        JsonObject object = new JsonObject();
        // A null name or image URL is sent as JSON null.
        object.addProperty("userName", userName);
        object.addProperty("profileImageUrl", profileImageUrl);

        OkHttpUtil.postJson("/users/update", object.toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                try {
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }

    public static void chatPing(String userId, String deviceId, final OkHttpCallback<JsonObject> listener) {
        // Logged before validation, so it appears even when the ping is rejected locally.
        Log.d(TAG, "[VelmeRen] chatPing : /chats/ping");
        // userId is checked first, so when both ids are empty only the userId error is reported.
        if (TextUtils.isEmpty(userId)) {
            listener.onException(500, new Exception("userId is Null"));
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            listener.onException(500, new Exception("deviceId is Null"));
            return;
        }

        JsonObject object = new JsonObject();
        // This endpoint takes the keys "uid" and "did", unlike the "userId" and "deviceId" keys in
        // the login body.
        object.addProperty("uid", userId);
        object.addProperty("did", deviceId);

        OkHttpUtil.postJson("/chats/ping", object.toString(), new OkHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = mGson.fromJson(response, JsonObject.class);
                try {
                    if (listener != null) {
                        listener.onResponse(jsonObject);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(500, e);
                    }
                }
            }

            @Override
            public void onException(int httpCode, Exception e) {
                if (listener != null) {
                    listener.onException(httpCode, e);
                }
            }
        });
    }
}
