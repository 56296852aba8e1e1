/*
 * One class implements many unrelated callback interfaces, and each instance serves the ones
 * matching its kind by casting the shared target field to the type that role expects. A kind-0
 * instance holds the process-wide PrefStore and is reached through getInstance. generateKeyPair
 * builds a kind-2 instance that holds a Conscrypt provider for X25519 key agreement. Kinds 10, 11
 * and 17 route string responses to club and account-recovery screens, and other instances forward
 * to a RequestCallback or resume a continuation. A method whose cast does not match the target
 * fails with a ClassCastException, so each instance must be paired with its role.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewConfiguration

import androidx.core.view.ViewConfigurationCompat
import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.velmeren.chat.ChatRoom
import com.velmeren.chat.VelmeRenMessage

import emotion.onekm.R
import emotion.onekm.define.DefineUrlPath
import emotion.onekm.model.club.ClubMemberListJsonHandler
import emotion.onekm.model.common.OkStringListener
import emotion.onekm.model.login.AuthorizeApiManager
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubAddActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.club.activity.ClubSetSpecialActivity
import emotion.onekm.ui.login.FindIdActivity

import java.io.InputStream
import java.lang.reflect.Method
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException

import javax.crypto.KeyAgreement

import kotlin.KotlinNullPointerException
import kotlin.Result

import okhttp3.Request

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle as CueTimeline
import com.google.common.io.BaseEncoding

class CallbackDelegate : SharedSecretComputer, CueTimeline, DrawableTarget, OkStringListener,
    ChatMessageSink, FlingTarget, ResponseListener, ApiCallback,
    ChatResultCallback, NetworkListener, ExceptionListener {
    /**
     * Public and mutable; each role method casts it to the type its kind expects, and takeStream
     * clears it.
     */
    @JvmField
    var target: Any? = null

    // Selects which of the callbacks this instance serves; the type of target depends on it.
    val kind: Byte

    companion object {
        /**
         * getInstance sets this only while holding the class lock.
         */
        var instance: CallbackDelegate? = null

        @JvmStatic
        fun getInstance(context: Context): CallbackDelegate {
            synchronized(CallbackDelegate::class.java) {
                var ret = instance
                if (ret == null) {
                    ret = CallbackDelegate(context)
                    instance = ret
                }
                return ret
            }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun generateKeyPair(): CallbackDelegate? {
            val provider: Provider? = SecurityProviders.findConscrypt()
            return if (provider == null) {
                // With no provider, KeyErrors.fail is called and the branch's value is null.
                KeyErrors.fail("Conscrypt is not available.")
                null
            } else {
                // Fails early when the provider does not support XDH.
                val keyFactory: KeyFactory = KeyFactory.getInstance("XDH", provider)
                val keyAgreement: KeyAgreement = KeyAgreement.getInstance("XDH", provider)
                val keyPair =
                    CallbackDelegate(provider, 2)
                val keyPairGenerator = KeyPairGenerator.getInstance("XDH", provider)
                keyPairGenerator.initialize(255)
                val keyPair2: KeyPair = keyPairGenerator.generateKeyPair()
                val encodedPrivateKey: ByteArray = keyPair2.private.encoded
                // The encoded private key must be 48 bytes: the 16-byte PKCS#8 prefix plus a
                // 32-byte raw key, which b holds once the prefix is cut off.
                if (encodedPrivateKey.size != 48) {
                    KeyErrors.fail("Invalid encoded private key length")
                    null
                } else if (!ByteArrays.startsWith(
                        pkcs8X25519Prefix,
                        encodedPrivateKey
                    )
                ) {
                    KeyErrors.fail("Invalid encoded private key prefix")
                    null
                } else {
                    val b = Arrays.copyOfRange(
                        encodedPrivateKey,
                        pkcs8X25519Prefix.size,
                        encodedPrivateKey.size
                    )

                    val encodedPublicKey: ByteArray = keyPair2.public.encoded
                    // Likewise the encoded public key must be 44 bytes: the 12-byte X.509 prefix
                    // plus 32 raw bytes, which p keeps.
                    if (encodedPublicKey.size != 44) {
                        KeyErrors.fail("Invalid encoded public key length")
                        null
                    } else if (!ByteArrays.startsWith(
                            x509X25519Prefix,
                            encodedPublicKey
                        )
                    ) {
                        KeyErrors.fail("Invalid encoded public key prefix")
                        null
                    } else {
                        val p =
                            Arrays.copyOfRange(encodedPublicKey, x509X25519Prefix.size, encodedPublicKey.size)

                        // The returned delegate holds the provider as target, and
                        // computeSharedSecret casts it back to Provider.
                        keyPair
                    }
                }
            }
        }
        /**
         * Prepended to a 32-byte raw private key to form the input for PKCS8EncodedKeySpec. Its 16
         * bytes make a 48-byte encoding.
         */
        val pkcs8X25519Prefix: ByteArray = byteArrayOf(
            48,
            46,
            2,
            1,
            0,
            48,
            5,
            6,
            3,
            43,
            101,
            110,
            4,
            34,
            4,
            32
        )
        /**
         * Prepended to a 32-byte raw public key for X509EncodedKeySpec. 12 + 32 gives the 44 bytes
         * checked in generateKeyPair.
         */
        val x509X25519Prefix: ByteArray = byteArrayOf(48, 42, 48, 5, 6, 3, 43, 101, 110, 3, 33, 0)
    }

    /**
     * Kind 0 shares the process-wide PrefStore and creates it on first use.
     */
    constructor(context: Context) {
        this.kind = 0
        // A newly created store is saved in PrefStore.instance, so later kind-0 constructions
        // reuse it instead of building another.
        target = PrefStore.instance ?: PrefStore(context, 18).also { PrefStore.instance = it }
    }

    constructor(target: Any?, kind: Byte) {
        // Used for every role other than kind 0; the target passed in must have the type that the
        // kind's methods cast to.
        this.kind = kind
        this.target = target
    }

    /**
     * Hands the stream over once. Because target is cleared, a second call returns null and the
     * delegate no longer refers to the stream.
     */
    fun takeStream(): InputStream? {
        val ret = target as InputStream?
        target = null
        return ret
    }

    private fun ignoreFailure(i: Int, e: Exception) {
    }

    private fun ignoreException(i: Int, e: Exception) {
    }

    /**
     * Together with getEventTimeCount and getEventTime, this describes a single event at time 0
     * with no later event, so getCues serves the same list at any time.
     */
    override fun getNextEventTimeIndex(time: Long): Int {
        return -1
    }

    /**
     * A null icon still produces a LoadingState, holding null in place of a converted image.
     */
    override fun setIcon(icon: Drawable?) {
        (target as ImageStateHolder).updateState(LoadingState(icon?.let { (target as ImageStateHolder).toImage(it) }))
    }

    /**
     * Forwards to the owner's controller under the owner's key.
     */
    fun setEnabled(enabled: Boolean) {
        with(target as ToggleOwner) {
            controller.setEnabled(key, enabled)
        }
    }

    /**
     * Returns the factory of the first entry whose modelClass is the requested class or a
     * supertype of it, so list order decides among several matches; no match gives null. The scan
     * runs while holding this delegate's lock.
     */
    fun findFactory(modelClass: Class<*>): ModelFactory? {
        synchronized(this) {
            with((target as ArrayList<FactoryEntry>)) {
                val iterator: Iterator<FactoryEntry> = iterator()
                while (iterator.hasNext()) {
                    val next: FactoryEntry = iterator.next()
                    if (next.modelClass.isAssignableFrom(modelClass)) {
                        return next.factory
                    }
                }
                return null
            }
        }
    }

    /**
     * Rebuilds standard key encodings from 32-byte raw keys by prepending the fixed prefixes, for
     * example 16 + 32 = 48 bytes for the private key. It then runs a one-phase XDH agreement with
     * the provider held in target.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    override fun computeSharedSecret(rawPrivateKey: ByteArray, rawPeerPublicKey: ByteArray): ByteArray {
        val keyFactory: KeyFactory =
            KeyFactory.getInstance("XDH", target as Provider)
        if (rawPrivateKey.size != 32) {
            throw InvalidKeyException("Invalid X25519 private key")
        }
        val encodedPrivateKey = CallbackDelegate.pkcs8X25519Prefix + rawPrivateKey
        val privateKey: PrivateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(encodedPrivateKey))
        // The peer key's length is checked only after the private key has been decoded, so a bad
        // private key is reported first.
        if (rawPeerPublicKey.size != 32) {
            throw InvalidKeyException("Invalid X25519 public key")
        }
        val encodedPublicKey = CallbackDelegate.x509X25519Prefix + rawPeerPublicKey
        val publicKey: PublicKey =
            keyFactory.generatePublic(X509EncodedKeySpec(encodedPublicKey))
        val keyAgreement: KeyAgreement =
            KeyAgreement.getInstance("XDH", target as Provider)
        keyAgreement.init(privateKey)
        // true marks this as the last phase; XDH needs only one.
        keyAgreement.doPhase(publicKey, true)
        return keyAgreement.generateSecret()
    }

    /**
     * Ignores time and returns target as the cue list.
     */
    override fun getCues(time: Long): List<Cue> {
        return target as List<Cue>
    }

    /**
     * Range changes are forwarded to the adapter held in target.
     */
    fun notifyInserted(startPosition: Int, offsetCount: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeInserted(startPosition, offsetCount)
    }

    fun notifyRemoved(startPosition: Int, offsetCount: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeRemoved(startPosition, offsetCount)
    }

    /**
     * Stores the received URL on the activity, then Glide loads that same field into photoView.
     */
    override fun onMessage(t: String?) {
        with(target as ClubAddActivity) {
            imageUrl = t
            Glide.with(activity).load(imageUrl).into(photoView)
        }
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Zero returns false without touching the view. Otherwise the running fling is stopped and a
     * new one starts with the value truncated to an Int; for example, 2.7f gives fling(2).
     */
    override fun scrollByFraction(index: Float): Boolean {
        if (index == 0.0f) return false
        this.stopScroll()
        (target as NestedScrollView).fling(index.toInt())
        return true
    }

    /**
     * Returns the platform's scaled vertical scroll factor negated, so a factor of 64 gives -64.
     */
    override fun getScrollOffset(): Float {
        val view = target as NestedScrollView
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.context), view.context)
    }

    override fun stopScroll() {
        // A fling at zero speed replaces the running one, so the view stops where it is.
        (target as NestedScrollView).fling(0)
    }

    override fun getEventTime(index: Int): Long {
        return 0L
    }

    /**
     * Holds the controller's lock for the whole handling, so crashes from several threads are
     * processed one after another. The calling thread blocks until TaskAwait.await returns or
     * throws, and failures are only logged, never rethrown.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, throwable: Throwable) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadGuards.checkBlockingThread()
            // The timestamp is taken before submitting, so the task receives the time at which
            // handling began.
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = (controller.workers.common as TaskWorker).submitTask(
                UncaughtExceptionTask(controller, currentTimeMillis, throwable, thread, settingsProvider)
            )
            try {
                TaskAwait.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Writes the flag under the class lock. Turning it off also deletes the four stored id and
     * creation-time entries, while turning it on leaves stored values alone.
     */
    fun setPublisherOption(enabled: Boolean) {
        synchronized(CallbackDelegate::class.java) {
            val store = target as PrefStore
            store.putBoolean(enabled, "paidv2_publisher_option")
            if (!enabled) {
                store.remove("paidv2_creation_time")
                store.remove("paidv2_id")
                store.remove("vendor_scoped_gpid_v2_id")
                store.remove("vendor_scoped_gpid_v2_creation_time")
            }
        }
    }

    /**
     * Adds a page of messages. hasMoreMessages is true when the page held at least 12 messages, so
     * 12 gives true and 11 gives false.
     */
    override fun onSuccess(args: Any?) {
        with (target as ChatDetailActivity) {
            val messages = (args as List<*>)
            hasMoreMessages = 12 <= messages.size
            // Read before adding, so the scroll target is the item count from before this page.
            val countBeforeInsertion = chatDetailAdapter.itemCount
            messages.forEach { chatDetailAdapter.addMessage(it as VelmeRenMessage) }
            val room: ChatRoom? = chatRoom
            // A null room counts as zero unread and gives no scroll. The unread count is read
            // before markAsRead runs below.
            if ((room?.getUnreadMessageCount()?:0) > 0) {
                scrollToPositionIfNeeded(countBeforeInsertion)
            }
            chatRoom?.markAsRead()
        }
    }

    /**
     * Posts the club membership application with the answer, using a ProgressAnimator built on
     * this delegate as the response listener.
     */
    override fun ok(answer: String?, view: View?) {
        val builder = StringBuilder()
        val clubId = TextJoiner.join((target as ClubDetailAdapter).clubInfo.id, "", builder)
        val applyAnswer = StringDefaults.valueOr(answer, "")
        val listener = ProgressAnimator(this, view, 7)
        val params = RequestParams.of("clubId", clubId, "applyAnswer", applyAnswer)
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/member/apply.do", params, listener)
    }

    override fun no() {
    }

    /**
     * Kinds 10 and 11 ignore errors. Kind 17 dismisses the progress dialog when it is showing and
     * displays the code, so 404 gives "error code : 404". Any other kind forwards to the
     * RequestCallback in target.
     */
    override fun onException(errorCode: Int, e: Exception) {
        when(kind) {
            10.toByte(), 11.toByte() -> { }
            17.toByte() -> {
                with (target as FindIdActivity) {
                    val dialog: Dialog? = progressDialog5
                    if (dialog != null && dialog.isShowing) {
                        progressDialog5!!.dismiss()
                    }

                    errorTextView.setText(String.format("error code : %d", errorCode))
                    updateErrorState(2)
                }
            }
            else -> {
                with (target as RequestCallback<String>) {
                    onException(errorCode, e)
                }
            }
        }
    }

    /**
     * Resumes the waiting continuation with the call's error.
     */
    override fun onFailure(call: ApiCall, e: Throwable) {
        (target as ResumableContinuation).resumeWith(Result.failure(e))
    }

    override fun onFailure(i: Int, e: Exception) {
        (target as ChatDetailActivity)
    }

    /**
     * Routes a string response by kind: kinds 10, 11 and 17 parse or check it for a screen, and
     * any other kind forwards it unchanged to the RequestCallback in target.
     */
    override fun onResponse(o: Any?) {
        when(kind) {
            10.toByte() -> {
                with((target as ActivityRef).activity as ClubSayReadActivity) {
                    // The request flag is cleared before parsing, so it is reset even when parse
                    // returns true and the error alert is shown.
                    isRequesting = false
                    val err = jsonHandler.parse(o as String)
                    if (err) jsonHandler.showErrorAlert(this)
                }
            }
            11.toByte() -> {
                // A fresh ClubMemberListJsonHandler is built on each response, and any error alert
                // is shown on the ClubSetSpecialActivity in target.
                val parser = ClubMemberListJsonHandler(ClubDataHolder(this, 11))
                val err = parser.parse(o as String)
                if(err) parser.showErrorAlert((target as ClubSetSpecialActivity))
            }
            17.toByte() -> {
                with((target as FindIdActivity)) {
                    val dialog: Dialog? = progressDialog5
                    if (dialog != null && dialog.isShowing) {
                        progressDialog5!!.dismiss()
                    }

                    // A response containing "true" anywhere counts as success and shows the
                    // confirmation dialog. Otherwise the error text comes from
                    // AuthorizeApiManager.
                    if((o as String).contains("true")) {
                        val owner = activity
                        val title = activity.getString(R.string.find_id_done)
                        val message = activity.getString(R.string.find_id_done_guide)
                        val okText = activity.getString(R.string.common_ok)
                        val okListener = ActivityAction(this@CallbackDelegate, 26)
                        val confirmDialog = AlertDialogBuilder2(owner)
                        confirmDialog.title = title
                        confirmDialog.message = message
                        confirmDialog.negativeText = null
                        confirmDialog.positiveText = okText
                        confirmDialog.positiveListener = okListener
                        confirmDialog.show()
                    } else {
                        errorTextView.setText(AuthorizeApiManager.getErrorMessage(o))
                        updateErrorState(2)
                    }
                }
            }
            else -> {
                (target as RequestCallback<String>).onResponse((o as String))
            }
        }
    }

    /**
     * Each path resumes the continuation once: with the body on success, or with a failure for a
     * missing body or an unsuccessful status.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val continuation = (target as ResumableContinuation)
        if (response.raw.isSuccessful) {
            val body = response.body
            if (body == null) {
                val request: Request = call.request()
                val reference = CallInvocation::class
                // The request must carry a CallInvocation tag; the !! throws a
                // NullPointerException when the tag is absent, before the continuation is resumed.
                val invocation = request.tag(reference.java)!!
                val service = invocation.service
                val method: Method = invocation.method
                val error = KotlinNullPointerException(
                    "Response from " + service.name + "." + method.name +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(error))
                // Returning here keeps the success resume below from running after the failure.
                return
            }
            continuation.resumeWith(Result.success(body))
        } else {
            val httpError = HttpError(response)
            continuation.resumeWith(Result.failure(httpError))
        }
    }
}
