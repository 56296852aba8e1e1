/*
 * Packs many unrelated roles into one class that holds a kind byte and two untyped slots, primary
 * and secondary. The roles include a message-service binder, a per-country bit-rate table, a
 * timestamp search over peeked stream bytes, a Room preference reader and writer, a Glide
 * request-manager cache, a keyed lock pool, a rollout-state builder, server-response callbacks for
 * chat, club and phone screens, and several string formatters. Each constructor fills the slots
 * for one role. Each method casts the slots to the types that role expects, so a method works only
 * on an instance built by the matching constructor; any other instance fails with
 * ClassCastException. onException, onResponse and toString branch on kind to choose the role,
 * while the companion shares one lazily created service client across all instances.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Choreographer
import androidx.collection.ArrayMap
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.gms.common.util.PlatformVersion
import com.google.common.base.Ascii
import com.google.common.base.Preconditions
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerRetriever
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.util.Util
import com.velmeren.chat.VelmeRenMessage
import emotion.onekm.R
import emotion.onekm.model.club.ClubDetailJsonHandler
import emotion.onekm.model.club.ClubSayInfo
import emotion.onekm.model.login.AuthorizeApiManager
import emotion.onekm.model.say.SayShareJsonHandler
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.translate.PhoneNumberIdActivity
import emotion.onekm.ui.translate.PhoneNumberSmsActivity
import java.io.File
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.ClassReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several callback interfaces at once. For any given instance, only the overrides that
 * match its constructor read the slots correctly.
 */
@Suppress("UNCHECKED_CAST")
class TaggedDispatcher2 : ya5, ChatListener2<Any?>, ApiCallback,
    SuccessContinuation<Any?, Any?>, m90 {
    /**
     * Static state here is shared by every instance, whatever its kind.
     */
    companion object {
        /**
         * Created on the first bindToService call and reused by later calls. It is written only
         * while lock is held.
         */
        @JvmField
        var serviceClient: yn8? = null

        /**
         * Monitor that guards the lazy creation of serviceClient.
         */
        @JvmField
        val lock = Any()

        /**
         * Equals Long.MIN_VALUE + 1. In a() it is compared with the value o66.c returns, and it is
         * the start value of lastScrMatchPosition, meaning that no pack time has been recorded
         * yet.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * When alwaysExecuteInWorkProfile is true, the returned task is already complete with -1,
         * whatever the send does. Otherwise the send task from yn8.m is continued on the ls
         * executor by a uj2 continuation, and that continued task is returned.
         */
        @JvmStatic
        fun bindToService(context: Context, intent: Intent, alwaysExecuteInWorkProfile: Boolean): Task<*> {
            // The debug message is written only when the tag is loggable at DEBUG level.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }

            // Lazy creation runs inside the lock, so concurrent first calls create a single
            // client. The chosen client is then used outside the lock.
            val connection: yn8 = synchronized(lock) {
                var client = serviceClient
                if (client == null) {
                    client = yn8(context)
                    serviceClient = client
                }
                client
            }

            if (alwaysExecuteInWorkProfile) {
                // When c07.b().d(context) is true, the send is wrapped in the he5 bookkeeping
                // below and a completion listener is attached. Otherwise the intent is sent with
                // no listener.
                if (c07.b().d(context)) {
                    synchronized(he5.f) {
                        he5.f(context)
                        // The old marker is read before it is set. As a result, he5.g.a() runs
                        // only for an intent that did not carry the marker yet; sending the same
                        // intent again skips that call.
                        val hasWakefulIntent =
                            intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        if (!hasWakefulIntent) {
                            he5.g.a()
                        }
                        // The fr6 listener holds the intent and runs when the send task completes,
                        // not before.
                        connection.m(intent).addOnCompleteListener(fr6(intent, 17.toByte()))
                    }
                } else {
                    // The result of this send is dropped; the caller gets the -1 task below
                    // instead.
                    connection.m(intent)
                }
                // The caller does not wait for the send in this branch.
                return Tasks.forResult(-1)
            }
            // The caller gets the send's task continued by uj2 on the ls executor.
            return connection.m(intent).continueWith(ls(1.toByte()), uj2(1.toByte()))
        }
    }

    /**
     * Selects the role in onException, onResponse and toString. Some constructors fix it: 0, 5,
     * 17, 22, 25, 26 and 29. The rest store the value the caller passes.
     */
    @JvmField
    val kind: Byte

    /**
     * What this slot holds depends on the constructor. Each method casts it to the type its own
     * constructor stored.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, typed per constructor like primary. onFailure and onSuccess cast it to
     * ChatDetailBinding whatever the kind is.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves both slots null. keyword is unused and serves only to separate this overload from
     * constructor(kind), which fills the slots.
     */
    constructor(kind: Byte, keyword: Boolean) {
        this.kind = kind
    }

    /**
     * Takes its arguments in the order primary, secondary. The four-argument overload takes them
     * in the opposite order.
     */
    constructor(primary: Any?, secondary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Sets up the kind-22 toString form. secondary gives the class name that heads the output, and
     * add() appends name=value strings to primary. A null target throws at checkNotNull before any
     * slot is set.
     */
    constructor(target: Any?) {
        kind = 22
        Preconditions.checkNotNull(target)
        secondary = target
        primary = ArrayList<String>()
    }

    /**
     * Sets up getOrCreate. The map starts empty and gets one RequestManager per Lifecycle, built
     * by factory on first request.
     */
    constructor(factory: RequestManagerRetriever.RequestManagerFactory) {
        kind = 17
        primary = HashMap<Lifecycle, RequestManager>()
        secondary = factory
    }

    /**
     * Opens a single editor at construction and keeps it in secondary, so all later writes through
     * this instance share that editor.
     */
    constructor(preferences: SharedPreferences) {
        kind = 29
        primary = preferences
        val editor = preferences.edit()
        secondary = editor
    }

    /**
     * Sets up getLongValue and insertPreference. cx1 is built over the same database and performs
     * the insert inside insertPreference's transaction.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        primary = database
        secondary = cx1(database)
    }

    /**
     * The ArrayMap starts with capacity 0 and grows on its first put.
     */
    constructor(executor: ExecutorService) {
        kind = 26
        secondary = ArrayMap<Any?, Any?>(0)
        primary = executor
    }

    /**
     * Both the registry from de4.a() and defaultPolicy must be non-null; checkNotNull throws
     * NullPointerException with the given name otherwise. If the registry check fails, neither
     * slot is set.
     */
    constructor(defaultPolicy: String?) {
        kind = 5
        val registry = de4.a()
        Preconditions.checkNotNull(registry, "registry")
        primary = registry
        Preconditions.checkNotNull(defaultPolicy, "defaultPolicy")
        secondary = defaultPolicy
    }

    /**
     * The order is swapped: second goes to secondary and first to primary. keyword only separates
     * this signature from the three-argument constructor.
     */
    constructor(kind: Byte, second: Any?, first: Any?, keyword: Boolean) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Sets up a() and d(). The scratch buffer starts empty, and a() resizes it on every search.
     */
    constructor(adjuster: TimestampAdjuster) {
        kind = 25
        primary = adjuster
        secondary = ParsableByteArray()
    }

    /**
     * Kind 12 builds the lock map and pool that release() uses, and kind 13 builds the two ordered
     * maps that registerEntry fills through primary. Every other kind captures the calling
     * thread's Choreographer and Looper. Choreographer.getInstance() throws on a thread without a
     * Looper, and Looper.myLooper() returns null there.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            12 -> {
                primary = HashMap<String, oz1>()
                secondary = nhb(15.toByte())
            }
            13 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                primary = Choreographer.getInstance()
                secondary = Looper.myLooper()
            }
        }
    }

    /**
     * Kind 10 builds a bit-rate table keyed by integer. Any other kind keeps the context and an ls
     * instance, which processMessageIntent uses as its executor.
     */
    constructor(context: Context?, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            10 -> {
                // The application context is kept, not the given context. It is null when context
                // is null.
                this.primary = context?.applicationContext

                // The safe cast gives null when context is null, so every later step also
                // tolerates a missing context or service.
                val telManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                val netCountry: String? = telManager?.networkCountryIso

                // The network country is used only when the context, the service and a non-empty
                // ISO code all exist. Otherwise the default locale's country is used. For example,
                // network ISO "us" becomes "US" and selects row (1, 1, 4, 1, 3, 1).
                val country1: String = if (context != null && telManager != null && !TextUtils.isEmpty(netCountry)) {
                    Ascii.toUpperCase(netCountry)
                } else {
                    Ascii.toUpperCase(Locale.getDefault().country)
                }

                // Row of group indices for the country; unknown countries use the default row.
                val baseComplexity = when (country1) {
                    "AD", "CW" -> intArrayOf(2, 2, 0, 0, 2, 2)
                    "AE" -> intArrayOf(1, 4, 3, 4, 4, 2)
                    "AF", "PG" -> intArrayOf(4, 3, 3, 3, 2, 2)
                    "AG" -> intArrayOf(2, 4, 3, 4, 2, 2)
                    "AI", "BB", "BM", "BQ", "DM", "FO" -> intArrayOf(0, 2, 0, 0, 2, 2)
                    "AL" -> intArrayOf(1, 1, 1, 3, 2, 2)
                    "AM" -> intArrayOf(2, 3, 2, 3, 2, 2)
                    "AO" -> intArrayOf(4, 4, 4, 3, 2, 2)
                    "AQ", "ER", "SH" -> intArrayOf(4, 2, 2, 2, 2, 2)
                    "AS" -> intArrayOf(2, 2, 3, 3, 2, 2)
                    "AT" -> intArrayOf(1, 2, 1, 4, 1, 4)
                    "AU" -> intArrayOf(0, 2, 1, 1, 3, 0)
                    "AW", "GU" -> intArrayOf(1, 2, 4, 4, 2, 2)
                    "AX", "CX", "LI", "MP", "MS", "PM", "SM", "VA" -> intArrayOf(0, 2, 2, 2, 2, 2)
                    "AZ", "BF", "DZ" -> intArrayOf(3, 3, 4, 4, 2, 2)
                    "BA", "IE" -> intArrayOf(1, 1, 1, 1, 2, 2)
                    "BD", "KZ" -> intArrayOf(2, 1, 2, 2, 2, 2)
                    "BE" -> intArrayOf(0, 1, 4, 4, 3, 2)
                    "BG", "ES", "GR", "SI" -> intArrayOf(0, 0, 0, 0, 1, 2)
                    "BH" -> intArrayOf(1, 3, 1, 4, 4, 2)
                    "BI", "HT", "MG", "NE", "TD", "VE", "YE" -> intArrayOf(4, 4, 4, 4, 2, 2)
                    "BJ" -> intArrayOf(4, 4, 2, 3, 2, 2)
                    "BL", "MF", "PY" -> intArrayOf(1, 2, 2, 2, 2, 2)
                    "BN" -> intArrayOf(3, 2, 0, 1, 2, 2)
                    "BO" -> intArrayOf(1, 2, 3, 2, 2, 2)
                    "BR" -> intArrayOf(1, 1, 2, 1, 1, 0)
                    "BS", "LB" -> intArrayOf(3, 2, 1, 2, 2, 2)
                    "BT", "MZ", "WS" -> intArrayOf(3, 1, 2, 1, 2, 2)
                    "BW" -> intArrayOf(3, 2, 1, 0, 2, 2)
                    "BY" -> intArrayOf(1, 1, 2, 3, 2, 2)
                    "BZ", "CK" -> intArrayOf(2, 2, 2, 1, 2, 2)
                    "CA" -> intArrayOf(0, 2, 3, 3, 3, 3)
                    "CD", "KM" -> intArrayOf(4, 3, 3, 2, 2, 2)
                    "CF", "SB" -> intArrayOf(4, 2, 4, 2, 2, 2)
                    "CG", "GH" -> intArrayOf(3, 3, 3, 3, 2, 2)
                    "CH" -> intArrayOf(0, 0, 0, 0, 0, 3)
                    "CI", "EG" -> intArrayOf(3, 4, 3, 3, 2, 2)
                    "CL" -> intArrayOf(1, 1, 2, 1, 3, 2)
                    "CM" -> intArrayOf(4, 3, 3, 4, 2, 2)
                    "CN" -> intArrayOf(2, 0, 4, 3, 3, 1)
                    "CO" -> intArrayOf(2, 3, 4, 2, 2, 2)
                    "CR" -> intArrayOf(2, 4, 4, 4, 2, 2)
                    "CU", "KI" -> intArrayOf(4, 2, 4, 3, 2, 2)
                    "CV" -> intArrayOf(2, 3, 0, 1, 2, 2)
                    "CY", "HR", "LV" -> intArrayOf(1, 0, 0, 0, 0, 2)
                    "CZ" -> intArrayOf(0, 0, 2, 0, 1, 2)
                    "DE" -> intArrayOf(0, 1, 3, 2, 2, 2)
                    "DJ", "SY", "TJ" -> intArrayOf(4, 3, 4, 4, 2, 2)
                    "DK", "EE", "HU", "LT", "MT" -> intArrayOf(0, 0, 0, 0, 0, 2)
                    "DO" -> intArrayOf(3, 4, 4, 4, 4, 2)
                    "EC" -> intArrayOf(1, 3, 2, 1, 2, 2)
                    "ET", "SN" -> intArrayOf(4, 4, 3, 2, 2, 2)
                    "FI" -> intArrayOf(0, 0, 0, 2, 0, 2)
                    "FJ" -> intArrayOf(3, 1, 2, 3, 2, 2)
                    "FM" -> intArrayOf(4, 2, 3, 0, 2, 2)
                    "FR" -> intArrayOf(1, 1, 2, 1, 1, 2)
                    "GA", "TG" -> intArrayOf(3, 4, 1, 0, 2, 2)
                    "GB" -> intArrayOf(0, 1, 1, 2, 1, 2)
                    "GD", "KN", "KY", "LC", "SX", "VC" -> intArrayOf(1, 2, 0, 0, 2, 2)
                    "GE" -> intArrayOf(1, 0, 0, 2, 2, 2)
                    "GF", "PK", "SL" -> intArrayOf(3, 2, 3, 3, 2, 2)
                    "GG" -> intArrayOf(0, 2, 1, 0, 2, 2)
                    "GI", "JE" -> intArrayOf(1, 2, 0, 1, 2, 2)
                    "GL", "TK" -> intArrayOf(2, 2, 2, 4, 2, 2)
                    "GM" -> intArrayOf(4, 3, 2, 4, 2, 2)
                    "GN" -> intArrayOf(4, 4, 4, 2, 2, 2)
                    "GP" -> intArrayOf(3, 1, 1, 3, 2, 2)
                    "GQ" -> intArrayOf(4, 4, 3, 3, 2, 2)
                    "GT" -> intArrayOf(2, 2, 2, 1, 1, 2)
                    "GW" -> intArrayOf(4, 4, 2, 2, 2, 2)
                    "GY" -> intArrayOf(3, 0, 1, 1, 2, 2)
                    "HK" -> intArrayOf(0, 1, 1, 3, 2, 0)
                    "HN" -> intArrayOf(3, 3, 2, 2, 2, 2)
                    "ID" -> intArrayOf(3, 1, 1, 2, 3, 2)
                    "IL" -> intArrayOf(1, 2, 2, 3, 4, 2)
                    "IM" -> intArrayOf(0, 2, 0, 1, 2, 2)
                    "IN" -> intArrayOf(1, 1, 2, 1, 2, 1)
                    "IO", "TV", "WF" -> intArrayOf(4, 2, 2, 4, 2, 2)
                    "IQ", "SJ" -> intArrayOf(3, 2, 2, 2, 2, 2)
                    "IR" -> intArrayOf(4, 2, 3, 3, 4, 2)
                    "IS" -> intArrayOf(0, 0, 1, 0, 0, 2)
                    "IT" -> intArrayOf(0, 0, 1, 1, 1, 2)
                    "JM" -> intArrayOf(2, 4, 2, 1, 2, 2)
                    "JO" -> intArrayOf(2, 0, 1, 1, 2, 2)
                    "JP" -> intArrayOf(0, 3, 3, 3, 4, 4)
                    "KE" -> intArrayOf(3, 2, 2, 1, 2, 2)
                    "KG", "MQ" -> intArrayOf(2, 1, 1, 2, 2, 2)
                    "KH" -> intArrayOf(1, 0, 4, 2, 2, 2)
                    "KR" -> intArrayOf(0, 2, 2, 4, 4, 4)
                    "KW" -> intArrayOf(1, 0, 1, 0, 0, 2)
                    "LA" -> intArrayOf(1, 2, 1, 3, 2, 2)
                    "LK" -> intArrayOf(3, 2, 3, 4, 4, 2)
                    "LR" -> intArrayOf(3, 4, 3, 4, 2, 2)
                    "LS", "UG" -> intArrayOf(3, 3, 3, 2, 2, 2)
                    "LU" -> intArrayOf(1, 1, 4, 2, 0, 2)
                    "LY", "TO", "ZW" -> intArrayOf(3, 2, 4, 3, 2, 2)
                    "MA" -> intArrayOf(3, 3, 2, 1, 2, 2)
                    "MC" -> intArrayOf(0, 2, 2, 0, 2, 2)
                    "MD" -> intArrayOf(1, 0, 0, 0, 2, 2)
                    "ME" -> intArrayOf(2, 0, 0, 1, 1, 2)
                    "MH" -> intArrayOf(4, 2, 1, 3, 2, 2)
                    "MK" -> intArrayOf(2, 0, 0, 1, 3, 2)
                    "ML", "TZ" -> intArrayOf(3, 4, 2, 2, 2, 2)
                    "MM" -> intArrayOf(2, 2, 2, 3, 4, 2)
                    "MN" -> intArrayOf(2, 0, 1, 2, 2, 2)
                    "MO" -> intArrayOf(0, 2, 4, 4, 4, 2)
                    "MR" -> intArrayOf(4, 2, 3, 4, 2, 2)
                    "MU", "SA" -> intArrayOf(3, 1, 1, 2, 2, 2)
                    "MV" -> intArrayOf(3, 4, 1, 3, 3, 2)
                    "MW" -> intArrayOf(4, 2, 3, 3, 2, 2)
                    "MX" -> intArrayOf(3, 4, 4, 4, 2, 2)
                    "MY" -> intArrayOf(1, 0, 4, 1, 2, 2)
                    "NA" -> intArrayOf(3, 4, 3, 2, 2, 2)
                    "NC" -> intArrayOf(3, 2, 3, 4, 2, 2)
                    "NG" -> intArrayOf(3, 4, 2, 1, 2, 2)
                    "NI" -> intArrayOf(2, 3, 4, 3, 2, 2)
                    "NL" -> intArrayOf(0, 2, 3, 3, 0, 4)
                    "NO" -> intArrayOf(0, 1, 2, 1, 1, 2)
                    "NP" -> intArrayOf(2, 1, 4, 3, 2, 2)
                    "NR" -> intArrayOf(4, 0, 3, 2, 2, 2)
                    "NU" -> intArrayOf(4, 2, 2, 1, 2, 2)
                    "NZ" -> intArrayOf(1, 0, 2, 2, 4, 2)
                    "OM" -> intArrayOf(2, 3, 1, 3, 4, 2)
                    "PA" -> intArrayOf(2, 3, 3, 3, 2, 2)
                    "PE" -> intArrayOf(1, 2, 4, 4, 3, 2)
                    "PF", "SV" -> intArrayOf(2, 3, 3, 1, 2, 2)
                    "PH" -> intArrayOf(2, 1, 3, 2, 2, 0)
                    "PL" -> intArrayOf(2, 1, 2, 2, 4, 2)
                    "PR" -> intArrayOf(2, 0, 2, 0, 2, 1)
                    "PS" -> intArrayOf(3, 4, 1, 4, 2, 2)
                    "PT" -> intArrayOf(1, 0, 0, 0, 1, 2)
                    "PW" -> intArrayOf(2, 2, 4, 2, 2, 2)
                    "QA" -> intArrayOf(1, 4, 4, 4, 4, 2)
                    "RE" -> intArrayOf(1, 2, 2, 3, 1, 2)
                    "RO" -> intArrayOf(0, 0, 1, 2, 1, 2)
                    "RS" -> intArrayOf(2, 0, 0, 0, 2, 2)
                    "RU" -> intArrayOf(1, 0, 0, 0, 3, 3)
                    "RW" -> intArrayOf(3, 3, 1, 0, 2, 2)
                    "SC" -> intArrayOf(4, 3, 1, 1, 2, 2)
                    "SD" -> intArrayOf(4, 3, 4, 2, 2, 2)
                    "SE" -> intArrayOf(0, 1, 1, 1, 0, 2)
                    "SG" -> intArrayOf(2, 3, 3, 3, 3, 3)
                    "SK" -> intArrayOf(1, 1, 1, 1, 3, 2)
                    "SO" -> intArrayOf(3, 2, 2, 4, 4, 2)
                    "SR" -> intArrayOf(2, 4, 3, 0, 2, 2)
                    "SS", "TM" -> intArrayOf(4, 2, 2, 3, 2, 2)
                    "ST" -> intArrayOf(2, 2, 1, 2, 2, 2)
                    "SZ" -> intArrayOf(4, 4, 3, 4, 2, 2)
                    "TC" -> intArrayOf(2, 2, 1, 3, 2, 2)
                    "TH" -> intArrayOf(0, 1, 2, 1, 2, 2)
                    "TL" -> intArrayOf(4, 2, 4, 4, 2, 2)
                    "TN", "UY" -> intArrayOf(2, 1, 1, 1, 2, 2)
                    "TR" -> intArrayOf(1, 0, 0, 1, 3, 2)
                    "TT" -> intArrayOf(1, 4, 0, 0, 2, 2)
                    "TW" -> intArrayOf(0, 2, 0, 0, 0, 0)
                    "UA" -> intArrayOf(0, 1, 1, 2, 4, 2)
                    "US" -> intArrayOf(1, 1, 4, 1, 3, 1)
                    "UZ" -> intArrayOf(2, 2, 3, 4, 3, 2)
                    "VG" -> intArrayOf(2, 2, 0, 1, 2, 2)
                    "VI" -> intArrayOf(0, 2, 1, 2, 2, 2)
                    "VN" -> intArrayOf(0, 0, 1, 2, 2, 1)
                    "VU" -> intArrayOf(4, 3, 3, 1, 2, 2)
                    "XK" -> intArrayOf(1, 2, 1, 1, 2, 2)
                    "YT" -> intArrayOf(2, 3, 3, 4, 2, 2)
                    "ZA" -> intArrayOf(2, 3, 2, 1, 2, 2)
                    "ZM" -> intArrayOf(4, 4, 4, 3, 3, 2)
                    else -> intArrayOf(2, 2, 2, 2, 2, 2)
                }

                // Each entry is picked from its bit rate list by the country's group index.
                val defaultBaseAllowances: HashMap<Int, Long> = HashMap<Int, Long>(8)
                // Key 0 gets a fixed 1000000, not a table lookup.
                defaultBaseAllowances[0] = 1000000L
                // Each row value must be a valid index into its list. For "US", key 2 takes WIFI
                // entry 1, key 3 takes 2G entry 1, key 4 takes 3G entry 4, key 5 takes 4G entry 1,
                // key 10 takes 5G_NSA entry 3 and key 9 takes 5G_SA entry 1.
                defaultBaseAllowances[2] = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI.get(baseComplexity[0]) as Long
                defaultBaseAllowances[3] = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G.get(baseComplexity[1]) as Long
                defaultBaseAllowances[4] = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G.get(baseComplexity[2]) as Long
                defaultBaseAllowances[5] = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G.get(baseComplexity[3]) as Long
                defaultBaseAllowances[10] = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA.get(baseComplexity[4]) as Long
                defaultBaseAllowances[9] = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_SA.get(baseComplexity[5]) as Long
                // Key 7 reuses the same WIFI entry as key 2, so both keys hold an equal value.
                defaultBaseAllowances[7] = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI.get(baseComplexity[0]) as Long
                // primary keeps the application context and secondary keeps this finished map.
                this.secondary = defaultBaseAllowances
            }
            else -> {
                // Non-10 kinds: context is stored as given, which can be null.
                this.primary = context
                this.secondary = ls(1.toByte())
            }
        }
    }

    private fun ignoreFault(errorCode: Int, e: Exception?) {}

    private fun ignoreFailure(errorCode: Int, throwable: Exception?) {}

    private fun ignoreProblem(errorCode: Int, e: Exception?) {}

    private fun ignoreError(errorCode: Int, e: Exception?) {}

    // Scans the peeked bytes for pack headers and returns where the target time lies relative to them.
    override fun a(input: ExtractorInput, targetTimestamp: Long): l90 {
        // Kept so that every returned position is absolute: offsets inside the scratch buffer are
        // added to it.
        val originalPosition = input.position
        // Peeks at most 20000 bytes, fewer near the end. For example, length 15000 at position
        // 10000 gives 5000.
        val bytesToSearch = Math.min(20000L, input.length - originalPosition).toInt()
        val xytesScratch = secondary as ParsableByteArray
        xytesScratch.reset(bytesToSearch)
        // Peeking fills the scratch buffer for the search; only the returned l90 carries positions
        // out.
        input.peekFully(xytesScratch.data, 0, bytesToSearch)
        // Stays -1 until one full pack has been walked, and is used only when some pack time was
        // recorded.
        var lastPacketEnd = -1
        var lastScrMatchBytePosition = -1
        var lastScrMatchPosition = TIME_UNSET
        // A header value needs 4 bytes, so fewer than 4 remaining bytes end the scan.
        while (xytesScratch.bytesLeft() >= 4) {
            // Advances by one byte at a time until the value from gq2.g at the current position
            // equals 442.
            if (gq2.g(xytesScratch.position, xytesScratch.data) != 442) {
                xytesScratch.skipBytes(1)
                continue
            }
            // Skips the 4 header bytes so that o66.c reads from just after them.
            xytesScratch.skipBytes(4)
            val scr = o66.c(xytesScratch)
            // When o66.c yields TIME_UNSET, no time is compared, but the rest of the pack is still
            // skipped below.
            if (scr != TIME_UNSET) {
                val timeUs = (primary as TimestampAdjuster).adjustTsTimestamp(scr)
                // The first pack past the target decides the result. With no earlier pack time it
                // returns -1 with this time and the original position. Otherwise it returns 0 at
                // the byte position of the previous matching pack.
                if (timeUs > targetTimestamp) {
                    if (lastScrMatchPosition == TIME_UNSET) {
                        return l90(-1, timeUs, originalPosition)
                    }
                    return l90(0, TIME_UNSET, originalPosition + lastScrMatchBytePosition)
                }
                // Time and buffer offset are recorded together, so a later return can point back
                // at this pack.
                lastScrMatchPosition = timeUs
                lastScrMatchBytePosition = xytesScratch.position
                // A pack less than 100000 below the target ends the search at once. For example,
                // with target 5000000 and timeUs 4950000, the sum 5050000 exceeds the target, so
                // this pack's position is returned.
                if (100000L + lastScrMatchPosition > targetTimestamp) {
                    return l90(0, TIME_UNSET, originalPosition + lastScrMatchBytePosition)
                }
            }
            // Captured so that any truncated field can jump the cursor to the end of the peeked
            // data, which ends the outer loop.
            val limit = xytesScratch.limit()
            // The labeled block lets the nested header-length check leave the skipping part
            // without leaving the outer loop, so lastPacketEnd is still updated.
            run skipPackets@{
                // Needs 10 bytes: 9 are skipped and 1 is read.
                if (xytesScratch.bytesLeft() < 10) {
                    xytesScratch.setPosition(limit)
                } else {
                    xytesScratch.skipBytes(9)
                    // Only the low 3 bits count, so between 0 and 7 stuffing bytes follow.
                    val stuffingLength = xytesScratch.readUnsignedByte() and 7
                    if (xytesScratch.bytesLeft() < stuffingLength) {
                        xytesScratch.setPosition(limit)
                    } else {
                        xytesScratch.skipBytes(stuffingLength)
                        if (xytesScratch.bytesLeft() >= 4) {
                            // An optional block marked by 443 is skipped using its 2-byte length.
                            // When that length runs past the data, the cursor goes to the end.
                            if (gq2.g(xytesScratch.position, xytesScratch.data) == 443) {
                                xytesScratch.skipBytes(4)
                                val headerLength = xytesScratch.readUnsignedShort()
                                if (xytesScratch.bytesLeft() < headerLength) {
                                    xytesScratch.setPosition(limit)
                                    return@skipPackets
                                }
                                xytesScratch.skipBytes(headerLength)
                            }
                            // Skips following packets until the next value is 442 or 441, or until
                            // the bits above its lowest 8 are not exactly 1.
                            while (xytesScratch.bytesLeft() >= 4) {
                                val nextHeaderStart = gq2.g(xytesScratch.position, xytesScratch.data)
                                if (nextHeaderStart == 442 || nextHeaderStart == 441 || nextHeaderStart ushr 8 != 1) {
                                    break
                                }
                                xytesScratch.skipBytes(4)
                                if (xytesScratch.bytesLeft() < 2) {
                                    xytesScratch.setPosition(limit)
                                    break
                                }
                                val pesPacketLength = xytesScratch.readUnsignedShort()
                                // The length is clamped to the limit, so a packet that runs past
                                // the peeked data leaves the cursor at the end.
                                xytesScratch.setPosition(Math.min(xytesScratch.limit(), xytesScratch.position + pesPacketLength))
                            }
                        } else {
                            xytesScratch.setPosition(limit)
                        }
                    }
                }
            }
            // Recorded after each pack, so the fallback result below points just past the last
            // pack that was walked.
            lastPacketEnd = xytesScratch.position
        }
        // Every pack time was at or below the target and none was within 100000 of it. The result
        // is -2 with the latest time and the end of the last pack, so a later search can continue
        // from there.
        if (lastScrMatchPosition != TIME_UNSET) {
            return l90(-2, lastScrMatchPosition, originalPosition + lastPacketEnd)
        }
        // No pack time was found in the peeked bytes.
        return l90.d
    }

    /**
     * Feeds the kind-22 toString. value.toString() gives "null" for null, and the builder is sized
     * for name, "=" and value.
     */
    fun add(value: Any?, name: String) {
        val nameLength = name.length
        val valueString = value.toString()
        val valueLength = valueString.length
        val entry = yf1.k(StringBuilder(nameLength + 1 + valueLength), name, "=", valueString)
        (primary as ArrayList<String>).add(entry)
    }

    /**
     * Requires the kind-13 constructor. The first registration for a clazz is stored and keeps
     * insertion order. A later one with the same clazz is passed to ca3.i with a message naming
     * the class, and the first entry stays as it was.
     */
    fun registerEntry(
        clazz: ClassReference,
        serializer: Function1<*, *>,
        deserializer: Function1<*, *>,
        initialConfigurator: s51,
    ) {
        val classSerializers = primary as LinkedHashMap<ClassReference, hc2>
        if (!classSerializers.containsKey(clazz)) {
            classSerializers[clazz] = hc2(
                clazz,
                serializer,
                deserializer,
                initialConfigurator,
            )
            return
        }
        ca3.i("An `entry` with the same `clazz` has already been added: ", clazz.simpleName, 46)
    }

    /**
     * Reached through m90. After it runs, the next a() call sizes the buffer again from its own
     * peek.
     */
    override fun d() {
        val xytesScratch = secondary as ParsableByteArray
        // This resets the scratch buffer to an empty array, dropping data from the previous search.
        val empty = Util.EMPTY_BYTE_ARRAY
        xytesScratch.reset(empty, empty.size)
    }

    /**
     * Builds one assignment for each rollout in metadata.g, all tagged with metadata.f. Any
     * JSONException, such as a missing rolloutId, variantId or affectedParameterKeys, aborts the
     * whole call as zo2, so no partial set is returned.
     */
    @Throws(zo2::class)
    fun getRolloutsState(metadata: m91): i30 {
        val rollouts = metadata.g
        val templateVersion = metadata.f
        val assignments = HashSet<Any?>()
        var i = 0
        while (i < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                // Multiple keys only produce a warning; the loop goes on with the first key.
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys
                        )
                    )
                }
                // An empty array gives the key "", and both lookups below then use "".
                val parameterKey = affectedKeys.optString(0, "")
                // c() may return null; that case counts as a missing value and falls through to
                // the defaults.
                val active = (primary as k91).c()
                var fallback: String? = null
                var parameterValue: String? = if (active != null) {
                    try {
                        // A missing key throws JSONException, which is treated as null here and
                        // not as a parse failure.
                        active.b.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                // Order of lookups: the active value in primary, then the default in secondary,
                // then "". For example, a key that is absent from both gives "".
                if (parameterValue == null) {
                    val defaults = (secondary as k91).c()
                    if (defaults != null) {
                        try {
                            fallback = defaults.b.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = fallback ?: ""
                }
                val builder = f30()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.a = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.b = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.c = parameterKey
                builder.d = parameterValue
                builder.e = templateVersion
                // Sets the lowest bit of f and leaves its other bits unchanged.
                builder.f = (builder.f.toInt() or 1).toByte()
                assignments.add(builder.a())
                i++
            } catch (e: JSONException) {
                throw zo2("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return i30(assignments)
    }

    /**
     * Requires the kind-0 constructor. Returns null both when no row matches and when the stored
     * long_value is NULL.
     */
    fun getLongValue(key: String?): Long? {
        val database = primary as RoomDatabase
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        // A null key is bound as NULL. In SQL, `key`=NULL matches no row, so the result is null.
        if (key == null) statement.bindNull(1) else statement.bindString(1, key)
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = database.query(statement)
        // Only the first row is read, even if more rows match.
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Requires the kind-17 constructor. Caches one RequestManager per Lifecycle. On the first call
     * for a lifecycle it builds the manager, registers an sa4 listener on the la4 wrapper and, if
     * the parent is visible, starts the manager at once. Later calls return the cached manager and
     * ignore isParentVisible.
     */
    fun getOrCreate(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        childFragmentManager: FragmentManager,
        isParentVisible: Boolean,
    ): RequestManager {
        // The map is not synchronized, so every call must come from the main thread;
        // assertMainThread throws otherwise.
        com.bumptech.glide.util.Util.assertMainThread()
        com.bumptech.glide.util.Util.assertMainThread()
        val managers = primary as HashMap<Lifecycle, RequestManager>
        val existing = managers[lifecycle]
        if (existing == null) {
            val lifecycleWrapper = la4(lifecycle)
            val manager = (secondary as RequestManagerRetriever.RequestManagerFactory).build(glide, lifecycleWrapper, dq7(this, childFragmentManager), context)
            // The manager is stored before the listener is attached, so it is already in the map
            // when the listener is set up.
            managers[lifecycle] = manager
            lifecycleWrapper.c(sa4(this, lifecycle))
            if (isParentVisible) {
                manager.onStart()
            }
            return manager
        }
        return existing
    }

    /**
     * Requires the kind-0 constructor. Writes through cx1 inside one database transaction.
     */
    fun insertPreference(preference: Preference) {
        val database = primary as RoomDatabase
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        // The transaction is marked successful only when l() returns normally. It always ends, including after an
        // exception.
        try {
            (secondary as cx1).l(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns without doing anything when a notification exists and its a() is true. Otherwise,
     * including for null, it builds the opened-notification processing from the bundle in primary
     * and the context in secondary.
     */
    override fun l(notification: za5?) {
        if (notification != null && notification.a()) {
            return
        }
        val bundle = primary as Bundle
        val jsonObject = com.onesignal.c.b(bundle)
        val jsonPayload = rd5(jsonObject)
        val context = secondary as Context
        val nigahBuilder = ms1(context)
        // Both fields are set before f(jsonPayload) runs, so that call sees the payload and the
        // context.
        nigahBuilder.f = jsonObject
        nigahBuilder.e = context
        nigahBuilder.f(jsonPayload)
        val notificationOpenedProcessor = com.onesignal.q(nigahBuilder, nigahBuilder.b)
        com.onesignal.c.g(notificationOpenedProcessor)
    }

    /**
     * Requires the non-10 form of constructor(context, kind), which stores the context and an ls
     * executor.
     */
    fun processMessageIntent(intent: Intent): Task<*> {
        // A base64 "gcm.rawData64" extra is replaced by the decoded bytes under "rawData", so
        // later steps see only the decoded form.
        val rawData64 = intent.getStringExtra("gcm.rawData64")
        var allowDuplicateNotification = false
        if (rawData64 != null) {
            intent.putExtra("rawData", Base64.decode(rawData64, 0))
            intent.removeExtra("gcm.rawData64")
        }

        val appContext = primary as Context
        val taskExecutor = secondary as ls
        // True on Android O or later when the app targets SDK 26 or higher; nothing else is
        // checked.
        val sdkInt26PlusAndNotWorkProfile = PlatformVersion.isAtLeastO() && appContext.applicationInfo.targetSdkVersion >= 26
        // Flag bit 0x10000000 on the intent sends it down the executor path below.
        if (intent.flags and 0x10000000 != 0) {
            allowDuplicateNotification = true
        }

        // For example, on O or later with target SDK 26 and the flag clear, this calls
        // bindToService with false, so its immediate -1 branch is not taken. Otherwise ff runs on
        // the executor and fu1 continues the result there.
        if (sdkInt26PlusAndNotWorkProfile && !allowDuplicateNotification) {
            return bindToService(appContext, intent, allowDuplicateNotification)
        }
        return Tasks.call(taskExecutor, ff(appContext, intent, 3.toByte()))
            .continueWithTask(taskExecutor, fu1(allowDuplicateNotification, appContext, intent))
    }

    /**
     * Kinds 7, 8 and 23 ignore errors. Kind 24 shows the code, for example "error code : 503", and
     * switches the screen to state 2. All other kinds return.
     */
    override fun onException(errorCode: Int, e: Exception?) {
        when (kind.toInt()) {
            7, 8, 23 -> {
            }
            24 -> {
                val activity = secondary as PhoneNumberIdActivity
                activity.idErrorTextView.text = String.format("error code : %d", errorCode)
                activity.showIdState(2)
            }
            else -> return
        }
    }

    /**
     * Casts secondary to ChatDetailBinding whatever the kind, so this fits only instances whose
     * secondary is that binding. It stops the refresh indicator.
     */
    override fun onFailure(errorCode: Int, throwable: Exception?) {
        (secondary as ChatDetailBinding).swipyrefreshlayout.isRefreshing = false
    }

    override fun onResponse(res: Any?) {
        when (kind.toInt()) {
            // A non-null parse result counts as success, and a null result shows the server error.
            7 -> {
                val response = res as String
                val club_id = primary as String?
                val iClub = ErrorAlertable().parseObject(response)
                val adapter = secondary as ChatMessageAdapter
                val activity = adapter.activity
                if (iClub != null) {
                    // Navigation happens only when adapter.clubLinkEnabled is set and a non-empty club id is
                    // present.
                    if (adapter.clubLinkEnabled && club_id != null && club_id.length != 0) {
                        val i = Intent(activity, ClubDetailActivity::class.java)
                        i.putExtra("club_id", club_id)
                        activity.startActivity(i)
                        activity.overridePendingTransition(
                            R.anim.slide_enter_right,
                            R.anim.slide_xdelta_stop
                        )
                    }
                } else {
                    ResponseErrorHandler.showError(activity, response)
                }
            }
            // Here parse returning false means success; true leads to the error alert. Every
            // comment whose id equals primary as an int is removed, together with the user at the
            // same index. commentCount goes down but not below 0, and the screen is marked with
            // result 1.
            8 -> {
                val response = res as String
                val activity = secondary as ClubSayReadActivity
                val handler = ErrorAlertable(null)
                if (!handler.parse(response)) {
                    var i = 0
                    while (i < activity.commentListInfo.commentList.size) {
                        // primary is converted on every pass; a non-numeric string throws
                        // NumberFormatException.
                        if (activity.commentListInfo.commentList[i].id == (primary as String).toInt()) {
                            activity.commentListInfo.commentList.removeAt(i)
                            activity.commentListInfo.userList.removeAt(i)
                            val sayInfo: ClubSayInfo = activity.sayInfo
                            if (sayInfo.cardInfo.commentCount > 0) {
                                sayInfo.cardInfo.commentCount--
                            }
                            activity.adapter.setData(sayInfo, activity.commentListInfo, false)
                            activity.adapter.notifyDataSetChanged()
                            activity.setResult(1)
                        }
                        i++
                    }
                } else {
                    handler.showErrorAlert(activity)
                }
            }
            // An alert is shown only when parse returns true and the response contains
            // "CLUB_NOTEXISTCLUBINFO". Other errors stay silent.
            23 -> {
                val response = res as String
                val handler = primary as ClubDetailJsonHandler
                if (handler.parse(response) && response.contains("CLUB_NOTEXISTCLUBINFO")) {
                    handler.showErrorAlert(secondary as ChatDetailActivity)
                }
            }
            // Any response containing "true" counts as success, for example {"result":true}. The
            // Id extra comes from primary, and this screen finishes before the transition is set.
            24 -> {
                val response = res as String
                val activity = secondary as PhoneNumberIdActivity
                if (response.contains("true")) {
                    val i = Intent(activity, PhoneNumberSmsActivity::class.java)
                    i.putExtra("Id", primary as String?)
                    activity.startActivity(i)
                    activity.finish()
                    activity.overridePendingTransition(
                        R.anim.slide_enter_right,
                        R.anim.slide_xdelta_stop
                    )
                } else {
                    // On failure the message from AuthorizeApiManager is shown in place and the
                    // screen stays open.
                    activity.idErrorTextView.text = AuthorizeApiManager.getErrorMessage(response)
                    activity.showIdState(2)
                }
            }
            else -> {
                // Every other kind treats primary as a FragmentPhotoBinding and passes handling to
                // SayShareJsonHandler through a uo3 wrapper around this instance.
                val response = res as String
                val handler = primary as FragmentPhotoBinding
                val client2 = uo3(this, handler, 12.toByte())
                SayShareJsonHandler(client2).parse(response)
            }
        }
    }

    /**
     * The caller's list is reversed in place, and each message is then inserted at index 0. For
     * example, [m1, m2, m3] becomes [m3, m2, m1], and inserting in that order leaves m1, m2, m3 at
     * the front in their original order.
     */
    override fun onSuccess(res: Any?) {
        val response = res as MutableList<VelmeRenMessage>
        Collections.reverse(response)
        val activity = primary as ChatDetailActivity
        for (msg in response) {
            val chatDetailAdapter: ChatMessageAdapter = activity.chatDetailAdapter
            val createdAtKeys = chatDetailAdapter.timestamps
            // Skip messages whose creation time is already shown.
            if (msg.messageId != null && createdAtKeys.contains(msg.createdAt.toString())) {
                continue
            }
            chatDetailAdapter.messages.add(0, msg)
            createdAtKeys.add(msg.createdAt.toString())
            // Each accepted message refreshes the adapter on its own; skipped messages trigger no
            // refresh.
            chatDetailAdapter.updateTimeRange(msg)
            chatDetailAdapter.notifyDataSetChanged()
        }
        // The scroll uses the full response size, including messages that were skipped as
        // duplicates.
        activity.scrollToPositionIfNeeded(response.size)
        (secondary as ChatDetailBinding).swipyrefreshlayout.isRefreshing = false
    }

    /**
     * Requires the kind-12 constructor. It is a reference count per key. For example, a count of 2
     * drops to 1 and the entry stays. A count of 1 drops to 0, the entry is removed and, if the
     * pool holds fewer than 10 locks, put into the pool. A missing key throws
     * NullPointerException, and a count below 1 throws IllegalStateException.
     */
    fun release(safeKey: String) {
        val writeLock: oz1 = synchronized(this) {
            val current = (primary as HashMap<String, oz1>)[safeKey]
            Preconditions.checkNotNull(current, "Argument must not be null")
            val interestedThreads = current!!.b
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + current.b
                )
            }
            current.b = interestedThreads - 1
            if (current.b == 0) {
                val removed = (primary as HashMap<String, oz1>).remove(safeKey) as oz1
                // Checks that the map removal returned the same lock whose count just reached
                // zero.
                if (!removed.equals(current)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + current +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                // Keep at most 10 released locks for reuse.
                val pool = secondary as nhb
                // The pool's deque has its own monitor, separate from this instance.
                synchronized(pool.b as ArrayDeque<oz1>) {
                    if ((pool.b as ArrayDeque<oz1>).size < 10) {
                        (pool.b as ArrayDeque<oz1>).offer(removed)
                    }
                }
            }
            current
        }
        // Unlocking happens after the map monitor is released, so the map is not held while the
        // lock is released.
        writeLock.a.unlock()
    }

    /**
     * When send is false, cached files matching hh1.r and the contents of three report directories
     * are deleted, and controller.q is completed with null. When it is true, the data-collection
     * source is completed and the primary task is chained on the ti1 executor with a wq step.
     */
    override fun then(res: Any?): Task<Any?> {
        val send = res as Boolean
        val controller = secondary as hh1
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.g
            val filter = hh1.r
            for (file in fm2.e((fileStore.c as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportFiles = (controller.m.b as qi1).b
            qi1.a(fm2.e((reportFiles.e as File).listFiles()))
            qi1.a(fm2.e((reportFiles.f as File).listFiles()))
            qi1.a(fm2.e((reportFiles.g as File).listFiles()))
            // trySetResult leaves an already completed task unchanged.
            controller.q.trySetResult(null)
            return Tasks.forResult<Any?>(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val booleanValue = send
        val dataCollection = controller.b
        if (booleanValue) {
            (dataCollection.e as TaskCompletionSource<Any?>).trySetResult(null)
            // The returned task completes only after the primary task succeeds and the wq step
            // runs.
            return (primary as Task<Any?>).onSuccessTask(controller.e.b as ti1, wq(this, 14.toByte()))
        }
        td0.f("An invalid data collection token was used.")
        return Tasks.forException(NullPointerException("An invalid data collection token was used."))
    }

    /**
     * Kind 20 gives JSON with "from" and "to"; after a JSONException it prints the trace and
     * returns whatever was put before the failure. Kind 22 gives, for example, "Foo{a=1, b=2}", or
     * "Foo{}" with no entries. Other kinds use the default object form.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            20 -> {
                val json = JSONObject()
                try {
                    json.put("from", (primary as sc5).a())
                    json.put("to", (secondary as sc5).a())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return json.toString()
            }
            // The sc5-free form: each body is written with its own toString, and "null" when
            // missing.
            21 -> return "OSOutcomeSource{directBody=" + (primary as no8?) + ", indirectBody=" + (secondary as no8?) + "}"
            22 -> {
                val builder = StringBuilder(100)
                // secondary!! throws for a null target. The kind-22 constructor rules that out,
                // but the general constructors do not.
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val entries = primary as ArrayList<String>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i])
                    // The separator is left out after the last entry.
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }
}
