/*
 * Keeps a kind byte and an untyped target that are set together at construction. The methods read
 * target by casting it to the type that kind implies, so a method called on a holder of another
 * kind throws ClassCastException. The byte constructor picks the target through a when on kind,
 * and the ClubListBinding constructor fixes kind 5 with a settings File that readCachedSettings
 * later reads. The interface callbacks each cast target to the object they drive: a presenter
 * holder, a photo picker, a content resolver or a CoordinatorLayout.
 */
package unnamed

import emotion.onekm.utils.json.JsonCommonParseHandler
import com.velmeren.VelmeRen
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.google.firebase.crashlytics.FirebaseCrashlytics

import emotion.onekm.utils.DateTimeUtils
import emotion.onekm.utils.StickerUtils
import com.bumptech.glide.request.RequestOptions

import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Region
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.gson.Gson
import com.quavotor.onekm.OnekmApiListener

import emotion.onekm.MainTabActivity
import emotion.onekm.OnekmApplication
import emotion.onekm.R
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.model.club.ClubJsonListener
import emotion.onekm.model.club.ClubMemberInfo
import emotion.onekm.model.club.ClubMemberListJsonListener
import emotion.onekm.model.iab.BillingReceiptHandler
import emotion.onekm.model.login.AuthSmsInfo
import emotion.onekm.model.say.SayCommentJsonHandler
import emotion.onekm.model.sticker.OnStickerItemClickListener
import emotion.onekm.model.sticker.StickerGroupInfo
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubAddActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubPoliceActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.club.activity.ClubSetSpecialActivity
import emotion.onekm.ui.common.activity.PoliceActivity
import emotion.onekm.ui.login.AuthorizeSmsActivity
import emotion.onekm.ui.login.InputSmsCodeActivity
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity
import emotion.onekm.ui.say.activity.SayReadActivity

import java.io.File
import java.io.FileInputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects

import org.json.JSONObject

/**
 * ClubDataHolder's parts that copy library internals and that nothing in the app constructs or
 * calls: the one-argument constructor (kinds 15, 17, 27 and 29: ArrayDeque, JSONObject, Region and
 * the ActivityAction default), kind 5 (Crashlytics' settings cache file, readCachedSettings), the
 * Region bounds setter, and the Typeface, picker-session, Glide video-thumbnail query and
 * CoordinatorLayout window-insets callbacks of the merged Listener, Callback, ItemListener,
 * ClickListener and Receiver types. Moved unchanged out of ClubDataHolder.kt; the file stays out of
 * the build (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
class ClubDataHolderLibraryCopies : Listener, Callback, ItemListener, ClickListener, Receiver {

    /**
     * Fixed once per instance; it picks the branch in the byte constructor and in toString.
     */
    @JvmField
    val kind: Byte

    /**
     * Its runtime type follows kind, and it stays null for kind 27 because that branch assigns
     * nothing.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Byte) {
        this.kind = kind
        // Any byte other than 15, 17, 27 and 29 falls to else. For example, kind 3 gets an
        // ActivityAction tagged 29.
        when (kind) {
            15.toByte() -> target = ArrayDeque<Any>()
            17.toByte() -> target = JSONObject()
            27.toByte() -> {}
            29.toByte() -> target = Region()
            else -> {
                // sharedKey is a single companion instance, so every holder built through else
                // passes the same key element beside ElementDefaults.primary.
                val arr = arrayOf(ElementDefaults.primary, sharedKey)
                target = ActivityAction(arr, 29.toByte())
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 17 casts target and prints the wrapped JSON; other kinds use Object's
            // default text.
            17.toByte() -> "ImmutableJSONObject{jsonObject=${target as JSONObject}}"
            else -> super.toString()
        }
    }

    override fun applyTypeface(type: Typeface) {
        val holder = target as PresenterHolder
        // refresh(false) runs only when updateTypeface returns true.
        if (holder.updateTypeface(type)) {
            holder.refresh(false)
        }
    }

    override fun create(): Any {
        val q = target as PhotoPicker
        // Each picker field is cast in argument order, and a field of another type throws before
        // the session is built.
        return PickerSession(
            q.activities as PickerSource,
            q.fragments as PickerSource,
            q.pending as PickerSource,
            q.label as PickerSource,
            q.credential as PickerOption,
            q.config as PickerOption,
            q.callback as PickerCallback
        )
    }

    override fun queryVideoThumbnail(uri: Uri): Cursor? {
        // The uri's last path segment fills the single placeholder of the selection below; only
        // the _data column is asked for.
        val selectionArgs = arrayOf(uri.lastPathSegment)
        return (target as ContentResolver).query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            dataProjection,
            "kind = 1 AND video_id = ?",
            selectionArgs,
            null
        )
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        val insetTop = insets.impl
        val coordinator = target as CoordinatorLayout
        // Insets equal to the stored ones skip the whole update, so no extra layout is requested
        // for them.
        if (!Objects.equals(coordinator.n, insets)) {
            coordinator.n = insets
            val topInsertPresent = insets.getTopInset() > 0
            coordinator.o = topInsertPresent
            // willNotDraw ends up false when a top inset or a background exists. For example, a
            // top inset of 0 with no background gives true.
            coordinator.setWillNotDraw(if (topInsertPresent || coordinator.background != null) false else true)
            if (!insetTop.isConsumed()) {
                var i = 0
                val count = coordinator.childCount
                while (i < count) {
                    val child = coordinator.getChildAt(i)
                    if (child.fitsSystemWindows) {
                        val lp = child.layoutParams as ChildLayoutParams
                        if (lp.behavior != null && insetTop.isConsumed()) {
                            break
                        }
                    }
                    i++
                }
            }
            // Runs only after the stored insets changed.
            coordinator.requestLayout()
        }
        // The same insets object is returned from both paths.
        return insets
    }

    companion object {
        @JvmField
        val dataProjection: Array<String> = arrayOf("_data")

        @JvmField
        val sharedKey: TaggedElement = TaggedElement(16.toByte())
    }

    /**
     * This constructor always sets kind 5. The binding's baseDir must be a File, or the cast
     * throws before the field is set.
     */
    constructor(fm: ClubListBinding) {
        kind = 5.toByte()
        target = File(fm.baseDir as File, "com.crashlytics.settings.json")
    }

    fun readCachedSettings(): JSONObject? {
        // Both the debug and verbose messages are written only when their log level is enabled for
        // the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        // Yields null when the file is missing, and also when reading or JSON parsing throws,
        // after logging the error.
        return try {
            val file = target as File
            var jsonObject: JSONObject? = null
            if (file.exists()) {
                fileInputStream = FileInputStream(file)
                val jsonString = IoUtils.readAll(fileInputStream)
                jsonObject = JSONObject(jsonString)
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
            jsonObject
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            // Reached on every path, so the stream is handed over even when it stayed null because
            // the file did not exist.
            IoUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
    }

    fun setBounds(ku: IntBounds) {
        val region = target as Region
        // The edges are copied in left, top, right, bottom order, replacing any earlier region.
        region.set(ku.left, ku.top, ku.right, ku.bottom)
    }
}
