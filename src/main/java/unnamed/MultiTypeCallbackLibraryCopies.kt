/*
 * Looks up the listeners registered under one change key and notifies each of them. Both
 * constructor slots are untyped and are cast to ListenerMap inside dispatchToListeners. secondary
 * supplies the listeners for the key. primary is passed unchanged to every ListenerCalls.notify
 * call, together with a fresh DeferredAction built from the key. A key with no entry notifies
 * nobody, and a slot that is null or of another type makes its cast throw.
 */
package unnamed

import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.utils.LoadingDialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.os.Handler
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.gson.Gson
import com.velmeren.chat.VelmeRenMessage
import com.velmeren.user.User
import emotion.onekm.MainTabActivity
import emotion.onekm.R
import emotion.onekm.model.club.ClubSayActionJsonListener
import emotion.onekm.model.club.ClubSayCardInfo
import emotion.onekm.model.global.DialogInfo
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.setting.PushInfo
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.common.activity.PoliceActivity
import emotion.onekm.utils.AlarmCenterActivity
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.json.JSONException
import org.json.JSONObject

/**
 * MultiTypeCallback's copy of a library internal (a listener map's change dispatch, on the two
 * listener maps of kind 19), which nothing in the app constructs or calls, moved out of
 * MultiTypeCallback.kt. The file stays out of the build (build/excluded.txt), like
 * AppUtilLibraryCopies.kt.
 */
class MultiTypeCallbackLibraryCopies(@JvmField var primary: Any?, @JvmField var secondary: Any?) {
    fun dispatchToListeners(pz: ChangeKey) {
        // primary is cast before the lookup, so it must be a ListenerMap even when the key has no
        // listeners.
        val threadSafeMap = primary as ListenerMap
        // secondary maps a key to one ChangeListener or to a MultiValue that holds several; null
        // means nothing is registered, and the method returns without notifying anyone.
        val pOvershootSpringOperation = (secondary as ListenerMap).get(pz)
        if (pOvershootSpringOperation != null) {
            // A key maps either to one listener or to several. Each listener gets its own
            // DeferredAction.
            if (pOvershootSpringOperation is MultiValue) {
                // A MultiValue found here must also be a ValueArray, or this cast throws.
                val values = pOvershootSpringOperation as ValueArray
                val threadSafeIterator = values.items
                // The loop stops at count, not at the array's length, so slots past count are
                // never read.
                for (i in 0 until values.count) {
                    val listener = threadSafeIterator[i] as ChangeListener
                    val result = DeferredAction(pz, 29.toByte())
                    // Listeners are notified in array order, and each call gets the same primary
                    // map.
                    ListenerCalls.notify(threadSafeMap, listener, result)
                }
            } else {
                // The single-listener path builds the same DeferredAction, with the same key and
                // kind 29, as the loop does; only the number of notify calls differs.
                ListenerCalls.notify(threadSafeMap, pOvershootSpringOperation as ChangeListener, DeferredAction(pz, 29.toByte()))
            }
        }
    }
}
