/*
 * Each method builds a one-shot callback, packs its request parameters and starts the call;
 * results arrive only through that callback. Responses are parsed with TextJoiner.parseJson, or
 * ErrorAlertable.parseObject in loadProfileInfo, and a null parse always passes the raw text to
 * CommonUiControl.processErrorMessage. A parsed body becomes a FavoriteInfo, LikeInfo,
 * ProfilePhotoInfo, point value or ProfileInfo handed to listener.onSuccess. Only loadPhotoInfo,
 * loadProfileInfo and updatePhotoInfo forward transport exceptions to onFailure.
 */
package emotion.onekm.model.profile;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.content.Context;

import unnamed.AppUtil;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import unnamed.HttpUtils;
import unnamed.JsonArray;
import unnamed.JsonPrimitive;
import unnamed.CallbackHelper;
import unnamed.ApiCallback;
import unnamed.RequestCallback;
import unnamed.RequestParams;
import unnamed.TextJoiner;
import com.quavotor.onekm.OnekmApiListener;

/**
 * Static request helpers for profile data. Each posts to DefineUrlPath.BASE_API_URL plus a path and reports
 * parsed results to the given OnekmApiListener.
 */
public class ProfileApiManager {

	private static String TAG = "ProfileApiManager";

	public static String getTag() {
		return TAG;
	}

	/**
	 * Sends only targetId and maps the whole parsed body onto FavoriteInfo by its SerializedName
	 * keys.
	 */
	public static void favoriteToggle(final Context context, final String targetId, final OnekmApiListener listener) {
		RequestCallback callback = new RequestCallback() {
			@Override
			public void onResponse(Object obj) {
				// Casts the response to String and delegates to the overload below; a response
				// that is not a String throws ClassCastException here.
				onResponse((String)obj);
			}
			
			public void onResponse(String resultJson) {
				ChatMessageData data = TextJoiner.parseJson(resultJson);

				// A null parse result goes to CommonUiControl.processErrorMessage instead of the listener.
				if(data != null) {
					FavoriteInfo info = TextJoiner.fromJson(data, FavoriteInfo.class);
					
					listener.onSuccess(info);
				} else {
					CommonUiControl.processErrorMessage(context, resultJson);
				}
			}

			// Left empty, so a transport failure reaches neither the listener nor the error
			// handler.
			@Override
			public void onException(int status, Exception e) {
			}
		};
		
		RequestParams params = CallbackHelper.paramsOf("targetId", targetId);
		
		HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/relation/favorite.do", params, callback);
	}

	/**
	 * Reads count, mode and countText one by one instead of through Gson and packs them into a new
	 * LikeInfo.
	 */
	public static void likeToggle(final Context context, final String userId, final String targetId, final String mode, final OnekmApiListener listener) {
		RequestCallback callback = new RequestCallback() {
			@Override
			public void onResponse(Object obj) {
				onResponse((String)obj);
			}
			
			public void onResponse(String resultJson) {
				ChatMessageData data = TextJoiner.parseJson(resultJson);
				if(data != null) {
					ChatMessageData countData = data.getAsJsonObject().get("count");
					ChatMessageData modeData = data.getAsJsonObject().get("mode");
					ChatMessageData countTextData = data.getAsJsonObject().get("countText");
					
					// If any of the three values is missing or not a primitive, the callback ends
					// without calling the listener or the error handler.
					if(countData != null && countData instanceof JsonPrimitive && modeData != null && modeData instanceof JsonPrimitive
							&& countTextData != null && countTextData instanceof JsonPrimitive) {
						
						LikeInfo info = new LikeInfo();
						info.likeCount = countData.getAsInt();
						info.mode = modeData.getAsString();
						info.countText = countTextData.getAsString();
						
						listener.onSuccess(info);
					}
				} else {
					CommonUiControl.processErrorMessage(context, resultJson);
				}
			}
			
			@Override
			public void onException(int status, Exception e) {}
		};
		
		RequestParams params = CallbackHelper.paramsOf("userId", userId, "targetId", targetId);
		// mode is optional; when null the request carries only userId and targetId.
		if(mode != null) {
			params.put("mode", mode);
		}
		
		HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/relation/like.do", params, callback);
	}

	public static void loadPhotoInfo(final Context context, final String userId, final OnekmApiListener listener) {
		
		// A null context returns before any request is sent, so the listener is never called.
		if(context == null)
			return;
		
		RequestCallback callback = new RequestCallback() {
			@Override
			public void onResponse(Object obj) {
				onResponse((String)obj);
			}
			
			public void onResponse(String resultJson) {
				ChatMessageData data = TextJoiner.parseJson(resultJson);
				
				if(data != null) {
					ChatMessageData imageList = data.getAsJsonObject().get("items");
					
					// If items is missing or not an array, the listener gets onFailure with status
					// -1.
					if(imageList != null && imageList instanceof JsonArray) {
						JsonArray array = imageList.getAsJsonArray();
						
						ProfilePhotoInfo info = new ProfilePhotoInfo();
						
						// Each element adds one large and one small URL, so index i in both lists
						// is the same photo; three items give three entries in each list.
						for(ChatMessageData obj : array.elements) {
							ChatMessageData photoData = obj.getAsJsonObject().get("largePath");
							ChatMessageData thumbnailData = obj.getAsJsonObject().get("smallPath");
							
							info.mArrayLargePhotoUrl.add(photoData.getAsString());
							info.mArraySmallPhotoUrl.add(thumbnailData.getAsString());
						}
						
						listener.onSuccess(info);
					} else {
						listener.onFailure(-1, "Parsing Error.");
					}
				} else {
					CommonUiControl.processErrorMessage(context, resultJson);
				}
			}
			
			@Override
			public void onException(int status, Exception e) {
				listener.onFailure(status, "Unknown Error.");
			}
		};
		
		RequestParams params = CallbackHelper.paramsOf("userId", userId);
		
		HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/image/list.do", params, callback);
	}

	/**
	 * Goes through AppUtil.getPointStatus with an ApiCallback instead of HttpUtils.sendPost, but
	 * the response handling follows the same pattern.
	 */
	public static void loadPointInfo(final Context context, final String userId, final OnekmApiListener listener) {
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onResponse(Object obj) {
				onResponse((String)obj);
			}
			
			public void onResponse(String resultJson) {
				ChatMessageData data = TextJoiner.parseJson(resultJson);
				if(data != null) {
					ChatMessageData pointData = data.getAsJsonObject().get("point");
					
					// The listener receives the point member read as an int.
					listener.onSuccess(pointData.getAsInt());
				} else {
					CommonUiControl.processErrorMessage(context, resultJson);
				}
			}
			
			@Override
			public void onException(int status, Exception e) {
			}
		};
		
		AppUtil.getPointStatus(userId, callback);
	}

	public static void loadProfileInfo(final Context context, final String userId, final OnekmApiListener listener) {
		
		// A null context returns before any request is sent, so the listener is never called.
		if(context == null)
			return;
		
		RequestCallback callback = new RequestCallback() {
			@Override
			public void onResponse(Object obj) {
				onResponse((String)obj);
			}
			
			public void onResponse(String resultJson) {
				// Parses with a fresh ErrorAlertable instance rather than TextJoiner.parseJson; a
				// null result still goes to the error handler.
				ChatMessageData data = new ErrorAlertable().parseObject(resultJson);
				
				if(data != null) {
					// Maps the whole parsed body onto ProfileInfo through its SerializedName keys.
					ProfileInfo info = TextJoiner.fromJson(data, ProfileInfo.class);
					
					listener.onSuccess(info);
				} else {
					CommonUiControl.processErrorMessage(context, resultJson);
				}
			}

			@Override
			public void onException(int status, Exception e) {
				listener.onFailure(status, "Unknown Error.");
			}
		};
		
		RequestParams params = CallbackHelper.paramsOf("userId", userId);
		
		HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/profile.do", params, callback);
	}

	/**
	 * imageUrls travels as one string parameter. The reply lists photos under userImageUrlList
	 * instead of items, but becomes a ProfilePhotoInfo the same way as in loadPhotoInfo.
	 */
	public static void updatePhotoInfo(final Context context, String userId, String imageUrls, final OnekmApiListener listener) {
		RequestCallback callback = new RequestCallback() {
			@Override
			public void onResponse(Object obj) {
				onResponse((String)obj);
			}
			
			public void onResponse(String resultJson) {
				ChatMessageData data = TextJoiner.parseJson(resultJson);
				if(data != null) {
					ChatMessageData imageList = data.getAsJsonObject().get("userImageUrlList");
					
					// If userImageUrlList is missing or not an array, the listener gets onFailure
					// with status -1.
					if(imageList != null && imageList instanceof JsonArray) {
						JsonArray array = imageList.getAsJsonArray();
						
						ProfilePhotoInfo info = new ProfilePhotoInfo();
						
						// Keeps the large and small URL lists index-aligned, one entry each per
						// element.
						for(ChatMessageData obj : array.elements) {
							ChatMessageData photoData = obj.getAsJsonObject().get("largePath");
							ChatMessageData thumbnailData = obj.getAsJsonObject().get("smallPath");
							
							info.mArrayLargePhotoUrl.add(photoData.getAsString());
							info.mArraySmallPhotoUrl.add(thumbnailData.getAsString());
						}
						
						listener.onSuccess(info);
					} else {
						listener.onFailure(-1, "Parsing Error.");
					}
				} else {
					CommonUiControl.processErrorMessage(context, resultJson);
				}
			}
			
			@Override
			public void onException(int status, Exception e) {
				listener.onFailure(status, "Unknown Error.");
			}
		};
		
		RequestParams params = CallbackHelper.paramsOf("userId", userId, "imageUrls", imageUrls);
		
		HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/update/profileImage.do", params, callback);
	}
}
