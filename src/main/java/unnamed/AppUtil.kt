/*
 * Builds and sends the app's server requests. Each companion helper fills a RequestParams with
 * form fields and joins DefineUrlPath.BASE_API_URL with an endpoint path. It then passes both,
 * with the caller's listener or a callback object wrapping it, to ApiRequest.send or
 * HttpHelper.post. Several helpers first read shared state: application for the device serial id
 * and saved login info, and the GlobalVariable talk-alarm maps, whose cached values let
 * getTalkRoomInfo answer without a request. uploadMultipart instead builds an OkHttp multipart
 * POST itself and enqueues it. The companion also exposes 3×3 float matrices, small byte arrays,
 * metadata key-name lists, a view visibility check and a hex digit parser.
 */
package unnamed

import emotion.onekm.define.DefineUrlPath
import emotion.onekm.define.GlobalVariable

import android.content.Context
import android.graphics.Path
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import emotion.onekm.OnekmApplication
import emotion.onekm.utils.http.FileDownLoadHandler
import emotion.onekm.model.chat.ChatNoticeHandler
import emotion.onekm.model.chat.ChatNoticeListener
import emotion.onekm.model.chat.ChatRefreshListener
import emotion.onekm.model.sticker.StickerListJsonHandler
import emotion.onekm.model.sticker.StickerListJsonListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class AppUtil {
    /**
     * result is untyped, so an implementation must cast it to whatever type it expects.
     */
    abstract fun onResult(result: Any?)
    abstract fun onRequest(call: CallContext, response: CallResult)
    abstract fun onFailure(message: String, throwable: Throwable)
    abstract fun onRefresh()
    abstract fun onRelease()
    companion object {
        // Starts null and nothing in this class assigns it, so every reader must handle null.
        @JvmField
        var stateHolder: StateHolder? = null
        // Must be assigned before setBoardingShown runs, because that method dereferences it with
        // !!. The request helpers instead pass it, possibly null, straight to DeviceInfo.serialId
        // and AppPrefs.loadLoginInfo.
        @JvmField
        var application: OnekmApplication? = null
        // Each inner FloatArray is one row of a 3×3 matrix. @JvmField exposes the array itself, so
        // any caller can overwrite an entry and change the value every other user sees.
        @JvmField
        val xyzToLms = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )
        // Stored row by row like xyzToLms, and just as writable through the field.
        @JvmField
        val lmsToXyz = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )
        // A shared three-component array that any holder of the field can write into.
        @JvmField
        val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)
        // Same row-by-row 3×3 layout. The middle row sums to exactly 1.0 (0.2126 + 0.7152 +
        // 0.0722).
        @JvmField
        val rgbToXyz = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )
        // Four-byte arrays whose last byte is zero. The field hands out the one shared instance,
        // not a copy, so writing into it changes it for everyone.
        @JvmField
        val versionBytes015 = byteArrayOf(48, 49, 53, 0)
        @JvmField
        val versionBytes010 = byteArrayOf(48, 49, 48, 0)
        @JvmField
        val versionBytes009 = byteArrayOf(48, 48, 57, 0)
        @JvmField
        val versionBytes005 = byteArrayOf(48, 48, 53, 0)
        @JvmField
        val versionBytes001 = byteArrayOf(48, 48, 49, 0)
        // Holds the same four bytes as versionBytes001 but is a separate array object. Comparing
        // the two by identity gives false, while contentEquals gives true.
        @JvmField
        val versionBytes001Copy = byteArrayOf(48, 48, 49, 0)
        @JvmField
        val versionBytes002 = byteArrayOf(48, 48, 50, 0)
        // Each of the two names, MotionPhoto and MicroVideo, appears once with a Camera: prefix
        // and once with a GCamera: prefix.
        @JvmField
        val motionPhotoKeys = arrayOf("Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo")
        // Parallel to motionPhotoKeys: index i here holds the PresentationTimestampUs key for the
        // name at index i there.
        @JvmField
        val motionPhotoTimestampKeys = arrayOf("Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs")
        // Only the MicroVideo form has an offset key here, so the list holds two entries rather
        // than four.
        @JvmField
        val microVideoOffsetKeys = arrayOf("Camera:MicroVideoOffset", "GCamera:MicroVideoOffset")
        // Created once with the companion and shared by every caller.
        @JvmField
        val sharedTask = SharedTask(24)

        // Returns a short reason code for the first check that fails, or null when the view is
        // attached, VISIBLE and not fully transparent. The checks run in a fixed order, so a
        // detached GONE view reports notAttached, not viewGone.
        @kotlin.jvm.JvmStatic
        fun getViewVisibilityReason(view: View): String? {
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            val visibility = view.visibility
            if (visibility == View.GONE) {
                return "viewGone"
            }
            if (visibility == View.INVISIBLE) {
                return "viewInvisible"
            }
            // Reached only for a visibility value other than the three View constants.
            if (visibility != View.VISIBLE) {
                return "viewNotVisible"
            }
            // Compares alpha with exactly zero, so a view at alpha 0.01 still counts as visible
            // and gets null.
            if (view.alpha == 0.0f) {
                return "viewAlphaZero"
            }
            return null
        }

        // Sends only userId and hands the listener directly to HttpHelper.post, unlike
        // putTosAgreement, which wraps it.
        @kotlin.jvm.JvmStatic
        fun getTosStatus(userId: String, listener: ApiCallback) {
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/tos/get.do")
            val params = RequestParams.of("userId", userId)
            HttpHelper.post(url, params, listener)
        }

        // Sends each consent flag under its own upper-case key through putBoolean. The listener is
        // wrapped in TosCallback rather than passed straight to HttpHelper.post.
        @kotlin.jvm.JvmStatic
        fun putTosAgreement(userId: String, tosYn: Boolean, privacyYn: Boolean, locationYn: Boolean, marketingYn: Boolean, nightYn: Boolean, ageYn: Boolean, listener: ApiCallback) {
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/tos/put.do")
            val params = RequestParams.of("userId", userId)
            params.putBoolean("TOS", tosYn)
            params.putBoolean("PRIVACY", privacyYn)
            params.putBoolean("LOCATION", locationYn)
            params.putBoolean("MARKETING", marketingYn)
            params.putBoolean("NIGHT", nightYn)
            params.putBoolean("AGE", ageYn)
            val postRequest = TosCallback(listener, 28)
            HttpHelper.post(url, params, postRequest)
        }

        // Unlike the HttpHelper.post helpers, this passes the builder, base URL and path
        // separately to ApiRequest.send instead of joining them with BuilderUtil first.
        @kotlin.jvm.JvmStatic
        fun sendEmailVerification(email: String, listener: ApiCallback) {
            val params = RequestParams.of("email", email)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/send/emailVerification.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun verifySmsAuthCode(phoneNumber: String?, smsLogId: String?, code: String, listener: ApiCallback) {
            // phoneNumber and smsLogId are optional and left out entirely when null, while code is
            // always sent.
            val params = RequestParams()
            if (phoneNumber != null) {
                params.put("phoneNumber", phoneNumber)
            }
            if (smsLogId != null) {
                params.put("smsLogId", smsLogId)
            }
            params.put("code", code)
            // A null serial id from DeviceInfo becomes an empty string, so the value passed on is
            // never null. The id is looked up twice, once for the test and once for the value.
            val serialIdVal = if (DeviceInfo.serialId(application) == null) "" else DeviceInfo.serialId(application)
            // The serialId pair goes to ConcatUtil.putThenBuilder together with params. That
            // call's result fills the builder slot where other helpers pass a fresh StringBuilder.
            ApiRequest.send(ConcatUtil.putThenBuilder(params, "serialId", serialIdVal), DefineUrlPath.BASE_API_URL, "/user/verify/smsAuthCode.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun changePhoneNumberWithToken(accessToken: String, listener: ApiCallback) {
            val params = RequestParams.of("accessToken", accessToken)
            // Same null-to-empty fallback for the serial id as in verifySmsAuthCode.
            val serialIdVal = if (DeviceInfo.serialId(application) == null) "" else DeviceInfo.serialId(application)
            ApiRequest.send(ConcatUtil.putThenBuilder(params, "serialId", serialIdVal), DefineUrlPath.BASE_API_URL, "/user/FirebaseAuth/changePhoneNumber.do", params, listener)
        }

        // Unlike verifySmsAuthCode, no serialId is attached here. code is the pair passed through
        // putThenBuilder.
        @kotlin.jvm.JvmStatic
        fun setPhoneNumber(newPhoneNumber: String?, smsLogId: String?, code: String, listener: ApiCallback) {
            val params = RequestParams()
            if (newPhoneNumber != null) {
                params.put("newPhoneNumber", newPhoneNumber)
            }
            if (smsLogId != null) {
                params.put("smsLogId", smsLogId)
            }
            ApiRequest.send(ConcatUtil.putThenBuilder(params, "code", code), DefineUrlPath.BASE_API_URL, "/user/change/phoneNumber.do", params, listener)
        }

        // The ChatRefreshListener is wrapped in ResultDispatcher, so it gets the reply through
        // that class rather than as an ApiCallback.
        @kotlin.jvm.JvmStatic
        fun registerVelmerenAccount(userId: String, listener: ChatRefreshListener) {
            val params = RequestParams.of("userId", userId)
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/registerVelmerenAccount.do")
            HttpHelper.post(url, params, ResultDispatcher(listener, 26))
        }

        @kotlin.jvm.JvmStatic
        fun signOut(userId: String, reasonType: String, reason: String, listener: ApiCallback) {
            // RequestParams.of takes alternating keys and values, here userId followed by
            // reasonType.
            val params = RequestParams.of("userId", userId, "reasonType", reasonType)
            ApiRequest.send(ConcatUtil.putThenBuilder(params, "reason", reason), DefineUrlPath.BASE_API_URL, "/user/signout.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun getStoreList(userId: String, listener: RequestCallback<*>) {
            val params = RequestParams.of("userId", userId)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/store/list.do", params, listener)
        }

        // before is sent only when TextUtils.isEmpty finds it non-null and non-empty, so passing
        // null or "" produces the same request.
        @kotlin.jvm.JvmStatic
        fun getLikeList(userId: String, targetId: String, before: String?, listener: ApiCallback) {
            val params = RequestParams.of("userId", userId, "targetId", targetId)
            if (!TextUtils.isEmpty(before)) {
                params.put("before", before)
            }
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/relation/likeList.do", params, listener)
        }

        // Same shape as getLikeList, but posts to likedList.do.
        @kotlin.jvm.JvmStatic
        fun getLikedList(userId: String, targetId: String, before: String?, listener: ApiCallback) {
            val params = RequestParams.of("userId", userId, "targetId", targetId)
            if (!TextUtils.isEmpty(before)) {
                params.put("before", before)
            }
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/relation/likedList.do", params, listener)
        }

        // untilId follows the same rule as before in getLikeList: null and "" both leave it out.
        @kotlin.jvm.JvmStatic
        fun getFavorList(type: String, untilId: String?, listener: ApiCallback) {
            val params = RequestParams.of("type", type)
            if (!TextUtils.isEmpty(untilId)) {
                params.put("untilId", untilId)
            }
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/relation/favorList.do", params, listener)
        }

        // toParams drains the map, so accountInfo is empty once this returns and cannot be reused
        // for a second call.
        @kotlin.jvm.JvmStatic
        fun verifyPurchase(accountInfo: HashMap<*, *>, listener: RequestCallback<*>) {
            val params = toParams(accountInfo)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/store/point/verifypurchase.do", params, listener)
        }

        // Copies every entry into a new RequestParams and removes it from the source map through
        // the iterator. Removing through the iterator, rather than the map, avoids a
        // ConcurrentModificationException during the loop.
        @kotlin.jvm.JvmStatic
        fun toParams(map: HashMap<*, *>): RequestParams {
            val params = RequestParams()
            val iterator = map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Both key and value are cast to String, so a non-String key or value, or a null
                // value, throws here. Any entries copied before that point have already been
                // removed from map.
                params.put(entry.key as String, entry.value as String)
                iterator.remove()
            }
            return params
        }

        // deviceType is the fixed string "2", and userId comes from the saved login info.
        @kotlin.jvm.JvmStatic
        fun purchaseItem(itemId: Int, point: String?, listener: RequestCallback<*>) {
            val params = RequestParams.of("deviceType", "2")
            params.put("userId", AppPrefs.loadLoginInfo(application).userId)
            // String concatenation turns itemId 42 into "42".
            params.put("itemId", "" + itemId)
            val serialIdVal = if (DeviceInfo.serialId(application) == null) "" else DeviceInfo.serialId(application)
            params.put("serialId", serialIdVal)
            // "" + point turns a null point into the text "null", and that text is what gets sent
            // as point.
            ApiRequest.send(ConcatUtil.putThenBuilder(params, "point", "" + point), DefineUrlPath.BASE_API_URL, "/store/payment.do", params, listener)
        }

        // Returns at once when the stored session string is empty. This method takes no listener
        // and returns nothing, so its outcome reaches only PushTokenCallback.
        @kotlin.jvm.JvmStatic
        fun updatePushToken(context: Context, pushId: String?) {
            if (AppPrefs.loadLoginInfo(context).session.length == 0) {
                return
            }
            val params = RequestParams()
            // A null pushId is sent as the text "null"; it is not omitted.
            val pushIdR = "" + pushId
            params.put("pushId", pushIdR)
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/update/pushToken.do")
            HttpHelper.post(url, params, PushTokenCallback())
        }

        // Uses the same session guard as updatePushToken and reuses PushTokenCallback for a
        // different endpoint. The FragmentActivity serves only as the Context for AppPrefs.
        @kotlin.jvm.JvmStatic
        fun updateTalkRejectType(context: FragmentActivity, talkRejectType: String) {
            if (AppPrefs.loadLoginInfo(context).session.length == 0) {
                return
            }
            val params = RequestParams.of("talkRejectType", talkRejectType)
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/update/talkRejectType.do")
            HttpHelper.post(url, params, PushTokenCallback())
        }

        // Unlike the two methods above, this one has no session check.
        @kotlin.jvm.JvmStatic
        fun updateOnlineStatus(onlineStatus: String) {
            val params = RequestParams()
            val onlineStatusStr: String
            // The test ignores case, so "y" and "Y" become "Y". Anything else, including "" or
            // "yes", becomes "N".
            if (!onlineStatus.equals("Y", true)) {
                onlineStatusStr = "N"
            } else {
                onlineStatusStr = "Y"
            }
            // The onlineYn pair goes through putThenBuilder, and that call's result becomes the
            // builder for the URL.
            val url = BuilderUtil.appendToString(ConcatUtil.putThenBuilder(params, "onlineYn", onlineStatusStr), DefineUrlPath.BASE_API_URL, "/user/update/onoff.do")
            HttpHelper.post(url, params, PushTokenCallback())
        }

        @kotlin.jvm.JvmStatic
        fun blockUser(targetId: String, mode: String, listener: ApiCallback) {
            val params = RequestParams.of("targetId", targetId, "mode", mode)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/relation/block.do", params, listener)
        }

        // The listener reaches the request only inside StickerListJsonHandler, which
        // StickerListCallback wraps.
        @kotlin.jvm.JvmStatic
        fun getMyStickerList(listener: StickerListJsonListener) {
            val handler = StickerListJsonHandler(listener)
            val params = RequestParams()
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/sticker/my/stickerList.do")
            val postRequest = StickerListCallback(handler, 26)
            HttpHelper.post(url, params, postRequest)
        }

        // destination and listener are handed to StickerDownloadCallback, so the handling of the
        // downloaded data is decided there, not here.
        @kotlin.jvm.JvmStatic
        fun downloadSticker(stickerId: String, destination: String, listener: FileDownLoadHandler) {
            val params = RequestParams.of("stickerId", stickerId)
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/sticker/download.do")
            HttpHelper.post(url, params, StickerDownloadCallback(destination, listener, 23))
        }

        // clubId is sent as its decimal text, so 1024 becomes "1024". context travels into
        // ChatNoticeCallback along with both the handler and the raw listener.
        @kotlin.jvm.JvmStatic
        fun getChatNotice(context: Context, clubId: Long, listener: ChatNoticeListener) {
            val handler = ChatNoticeHandler(listener)
            val params = RequestParams()
            params.put("clubId", "" + clubId)
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/club/notice/info.do")
            HttpHelper.post(url, params, ChatNoticeCallback(handler, listener, context, false, 18))
        }

        // A non-empty targetUserId takes priority over clubId. A cached alarm value in the
        // matching GlobalVariable map is passed to the listener at once, on the calling thread,
        // and no request is made.
        @kotlin.jvm.JvmStatic
        fun getTalkRoomInfo(targetUserId: String?, clubId: String?, listener: ChatRefreshListener) {
            val params = RequestParams()
            if (!TextUtils.isEmpty(targetUserId)) {
                val map = GlobalVariable.gUserTalkAlarmInfo
                // The lookup is tested as CharSequence?, so a missing key or an empty string falls
                // through to the network request.
                if (!TextUtils.isEmpty(map[targetUserId] as CharSequence?)) {
                    listener.Result(map[targetUserId] as String)
                    return
                }
                params.put("targetUserId", targetUserId)
            } else if (!TextUtils.isEmpty(clubId)) {
                val map2 = GlobalVariable.gClubTalkAlarmInfo
                if (!TextUtils.isEmpty(map2[clubId] as CharSequence?)) {
                    listener.Result(map2[clubId] as String)
                    return
                }
                params.put("clubId", clubId)
            }
            // If both ids are null or empty, neither is added and the request posts with empty
            // params.
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/alarm/talkRoom/info.do")
            // Both ids go to TalkRoomInfoCallback, even though at most one of them was sent.
            HttpHelper.post(url, params, TalkRoomInfoCallback(listener, targetUserId, clubId, 19))
        }

        // Uses the same id priority as getTalkRoomInfo but has no cache check. alarmYn is "Y" when
        // isActive is true and "N" otherwise.
        @kotlin.jvm.JvmStatic
        fun updateTalkRoomAlarm(targetUserId: String?, clubId: String?, isActive: Boolean, listener: ChatRefreshListener) {
            val params = RequestParams()
            if (!TextUtils.isEmpty(targetUserId)) {
                params.put("targetUserId", targetUserId)
            } else if (!TextUtils.isEmpty(clubId)) {
                params.put("clubId", clubId)
            }
            val url = BuilderUtil.appendToString(ConcatUtil.putThenBuilder(params, "alarmYn", if (isActive) "Y" else "N"), DefineUrlPath.BASE_API_URL, "/alarm/talkRoom/update.do")
            HttpHelper.post(url, params, AlarmUpdateCallback(listener, targetUserId, clubId, 18))
        }

        // putValue takes the value before the key, the reverse of put, so swapping the arguments
        // would send the wrong field.
        @kotlin.jvm.JvmStatic
        fun getClubCategories(longitude: Double, latitude: Double, listener: ApiCallback) {
            val params = RequestParams()
            params.putValue(longitude, "longitude")
            params.putValue(latitude, "latitude")
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/club/category/list.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun leaveClub(clubId: String, listener: ApiCallback) {
            val params = RequestParams.of("clubId", clubId)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/club/member/leave.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun deleteClubSay(sayId: String, userId: String, listener: ApiCallback) {
            val params = RequestParams.of("sayId", sayId, "userId", userId)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/club/say/delete.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun getClubView(clubId: String, listener: RequestCallback<*>) {
            val params = RequestParams.of("clubId", clubId)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/club/view.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun getMyClubs(longitude: Double, latitude: Double, listener: ApiCallback) {
            val params = RequestParams()
            params.putValue(longitude, "longitude")
            params.putValue(latitude, "latitude")
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/club/list/my.do", params, listener)
        }

        // sayId and mode go in through RequestParams.of, and userId is added through
        // putThenBuilder.
        @kotlin.jvm.JvmStatic
        fun likeClubSay(sayId: String, mode: String, userId: String, listener: ApiCallback) {
            val params = RequestParams.of("sayId", sayId, "mode", mode)
            ApiRequest.send(ConcatUtil.putThenBuilder(params, "userId", userId), DefineUrlPath.BASE_API_URL, "/club/say/like.do", params, listener)
        }

        // userMessage, userIntro and hometown are sent whenever they are non-null, so an empty
        // string for any of them is still sent. The other four fields are dropped when null or
        // empty.
        @kotlin.jvm.JvmStatic
        fun updateProfile(userName: String?, userMessage: String?, userIntro: String?, language: String?, birthday: String?, relationship: String?, hometown: String?, listener: ApiCallback) {
            val params = RequestParams()
            if (!TextUtils.isEmpty(userName)) {
                params.put("userName", userName)
            }
            if (userMessage != null) {
                params.put("userMessage", userMessage)
            }
            if (userIntro != null) {
                params.put("userIntro", userIntro)
            }
            if (!TextUtils.isEmpty(language)) {
                params.put("language", language)
            }
            if (!TextUtils.isEmpty(birthday)) {
                params.put("birthday", birthday)
            }
            if (!TextUtils.isEmpty(relationship)) {
                params.put("relationship", relationship)
            }
            if (hometown != null) {
                params.put("hometown", hometown)
            }
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/update/profile.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun getClubCommentList(sayId: String, untilId: String?, listener: ApiCallback) {
            val params = RequestParams.of("sayId", sayId)
            if (!TextUtils.isEmpty(untilId)) {
                params.put("untilId", untilId)
            }
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/club/say/comment/list.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun getUserSayList(longitude: Double, latitude: Double, userId: String, untilId: String?, listener: RequestCallback<*>) {
            val params = RequestParams()
            params.putValue(longitude, "longitude")
            params.putValue(latitude, "latitude")
            params.put("userId", userId)
            if (!TextUtils.isEmpty(untilId)) {
                params.put("untilId", untilId)
            }
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/say/userSayList.do", params, listener)
        }

        // untilId and page are checked separately, so either, both or neither may be sent.
        @kotlin.jvm.JvmStatic
        fun getCommentList(sayId: String, untilId: String?, page: String?, listener: ApiCallback) {
            val params = RequestParams.of("sayId", sayId)
            if (!TextUtils.isEmpty(untilId)) {
                params.put("untilId", untilId)
            }
            if (!TextUtils.isEmpty(page)) {
                params.put("page", page)
            }
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/say/comment/list.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun getPointStatus(userId: String, listener: ApiCallback) {
            val params = RequestParams.of("userId", userId)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/store/point/status.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun sendSuggestion(userId: String, suggestContent: String, listener: ApiCallback) {
            val params = RequestParams.of("userId", userId, "suggestContent", suggestContent)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/suggest.do", params, listener)
        }

        // Exactly one media field carries media, chosen by mediaType, and the other two are sent
        // as empty strings.
        @kotlin.jvm.JvmStatic
        fun writeSay(media: String, mediaType: String, message: String, isSharable: String, userId: String, longitude: Double, latitude: Double, listener: ApiCallback) {
            val params = RequestParams()
            params.put("shortformVoice", if ("shortformVoice" == mediaType) media else "")
            params.put("shortformVideo", if ("shortformVideo" == mediaType) media else "")
            // With mediaType "photo", photoUrlList gets media. With any mediaType other than the
            // three names, all three fields are empty.
            params.put("photoUrlList", if ("photo" != mediaType) "" else media)
            params.put("message", message)
            params.put("isSharable", isSharable)
            params.put("userId", userId)
            params.putValue(longitude, "longitude")
            params.putValue(latitude, "latitude")
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/say/write.do", params, listener)
        }

        @kotlin.jvm.JvmStatic
        fun addSayPermLog(sayId: String, listener: ApiCallback) {
            val params = RequestParams.of("sayId", sayId)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/say/addSayPermLog.do", params, listener)
        }

        // count is fixed at 1 and added with putValue. userId goes through putThenBuilder into the
        // builder slot.
        @kotlin.jvm.JvmStatic
        fun uploadImage(type: String, userId: String, listener: ApiCallback) {
            val params = RequestParams()
            params.putValue(1, "count")
            params.put("type", type)
            ApiRequest.send(ConcatUtil.putThenBuilder(params, "userId", userId), DefineUrlPath.BASE_API_URL, "/image/s3/upload.do", params, listener)
        }

        // Uses the same endpoint as uploadImage, with type fixed to "say" plus a category, all
        // added directly to params.
        @kotlin.jvm.JvmStatic
        fun uploadSayImage(category: String, userId: String, listener: ApiCallback) {
            val params = RequestParams()
            params.putValue(1, "count")
            params.put("type", "say")
            params.put("category", category)
            params.put("userId", userId)
            ApiRequest.send(StringBuilder(), DefineUrlPath.BASE_API_URL, "/image/s3/upload.do", params, listener)
        }

        // The listener may be null and is handed as is to SignalingCallback.
        @kotlin.jvm.JvmStatic
        fun sendSignaling(channel: String, cmd: String, data: String, listener: ApiCallback?) {
            val params = RequestParams.of("channel", channel, "cmd", cmd)
            val url = BuilderUtil.appendToString(ConcatUtil.putThenBuilder(params, "data", data), DefineUrlPath.BASE_API_URL, "/facetalk/signaling.do")
            HttpHelper.post(url, params, SignalingCallback(listener, 22))
        }

        // Builds an OkHttp multipart form by hand, with nine text fields from the arguments
        // followed by the file. It enqueues the call on HttpHelper.client through
        // FirebasePerfOkHttpClient, so the request runs asynchronously and its result goes to
        // NotificationParams.
        @kotlin.jvm.JvmStatic
        fun uploadMultipart(url: String, xAmzMetaUuid: String, acl: String, algorithm: String, contentType: String, date: String, policy: String, signature: String, credential: String, key: String, file: File, listener: ApiCallback) {
            val args = HashMap<String, String>()
            args["x-amz-meta-uuid"] = xAmzMetaUuid
            args["acl"] = acl
            args["X-Amz-Algorithm"] = algorithm
            args["Content-Type"] = contentType
            args["X-Amz-Date"] = date
            args["Policy"] = policy
            args["X-Amz-Signature"] = signature
            args["X-Amz-Credential"] = credential
            args["key"] = key

            val files = HashMap<String, File>()
            files["file"] = file

            val multipartBuilder = MultipartBody.Builder()
            multipartBuilder.setType(MultipartBody.FORM)
            val parts = ArrayList<MultipartBody.Part>()

            // Text parts follow HashMap iteration order, not the order in which they were written
            // above. Each part gets no filename and no media type.
            for (stringKey in args.keys) {
                val value = args[stringKey]!!
                val multipartItem = MultipartBody.Part.createFormData(
                    stringKey,
                    null,
                    value.toRequestBody(null)
                )
                parts.add(multipartItem)
            }
            // File parts are added after every text part, so the file is always the last field. A
            // file that does not exist on disk is skipped without error.
            for (fileKey in files.keys) {
                if (files[fileKey]!!.exists()) {
                    val fileName = files[fileKey]!!.name
                    // Every file gets HttpHelper.fileMediaType, whatever its extension.
                    val mimeType = HttpHelper.fileMediaType
                    val fileToUpload = files[fileKey]!!
                    val fileBody = fileToUpload.asRequestBody(mimeType)
                    val filePart = MultipartBody.Part.createFormData(fileKey, fileName, fileBody)
                    parts.add(filePart)
                }
            }
            if (parts.isNotEmpty()) {
                for (part in parts) {
                    multipartBuilder.addPart(part)
                }
                val requestBody = multipartBuilder.build()
                val requestBuilder = Request.Builder()
                requestBuilder.url(url)
                // method("POST", requestBody) attaches the body to a POST request, the same as
                // post(requestBody) would.
                requestBuilder.method("POST", requestBody)
                FirebasePerfOkHttpClient.enqueue(
                    HttpHelper.client.newCall(requestBuilder.build()),
                    NotificationParams(listener, 25)
                )
            } else {
                Failures.illegalState("Multipart body must have at least one part.")
            }
        }

        // Uses the same deviceType and userId setup as purchaseItem. itemId goes through
        // putThenBuilder as decimal text.
        @kotlin.jvm.JvmStatic
        fun checkItem(itemId: Int, listener: RequestCallback<*>) {
            val params = RequestParams.of("deviceType", "2")
            params.put("userId", AppPrefs.loadLoginInfo(application).userId)
            ApiRequest.send(ConcatUtil.putThenBuilder(params, "itemId", "" + itemId), DefineUrlPath.BASE_API_URL, "/store/checkItem.do", params, listener)
        }

        // Takes no listener and posts a fixed itemId, with PushTokenCallback as the callback.
        @kotlin.jvm.JvmStatic
        fun setPromotion() {
            val params = RequestParams()
            params.putValue(536871208, "itemId")
            val url = BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/store/promotion/set.do")
            HttpHelper.post(url, params, PushTokenCallback())
        }

        // Maps one hex digit to a value from 0 to 15 using its character code.
        @kotlin.jvm.JvmStatic
        fun hexDigitValue(c: Char): Int {
            // ':' is the character right after '9', so this range is '0'..'9'. For example, '7'
            // (code 55) gives 55 - 48 = 7.
            if ('0' <= c && c < ':') {
                return c.code - 48
            }
            // 'g' comes right after 'f', so 'a'..'f' map to 10..15. For example, 'c' (code 99)
            // gives 99 - 87 = 12.
            if ('a' <= c && c < 'g') {
                return c.code - 87
            }
            // Upper-case 'A'..'F' work the same way. For example, 'F' (code 70) gives 70 - 55 =
            // 15.
            if ('A' <= c && c < 'G') {
                return c.code - 55
            }
            // Any other character, such as 'x' or a space, goes to CharErrors.fail with this
            // message. 0 is returned only if that call comes back.
            CharErrors.fail(c, "Unexpected hex digit: ")
            return 0
        }

        /**
         * Records in the "AppData" preferences that the boarding subscription screen was shown.
         */
        @JvmStatic
        fun setBoardingShown() {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so nothing reports success. application!! throws if application was
            // never assigned.
            application!!.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putBoolean("isBoardingShown", true).apply()
        }
    }
}
