/*
 * Bundles several unrelated callbacks in one class, and each method picks its behavior by casting
 * the shared payload to the one type it works with, guided by flag and the type byte. Depending on
 * payload, it acts as an API and request listener that loads clubs, invites or says into a view
 * model, fragment or activity. It can also be a menu presenter callback for a toolbar action bar,
 * a writer of numbers, characters and quoted strings into a c02 buffer, or a text-direction check.
 * For a vw9 payload it builds a handler table once, checks a header read from the reader, then
 * runs a dispatch loop until the call stack empties and returns the top register's value. It also
 * reports offline signal statistics from a SQLite database, and turns a signals bundle into ad
 * formats and network details for an eo7.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.ContentValues
import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.utils.json.GsonManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import com.bumptech.glide.load.engine.Resource
import kotlinx.serialization.descriptors.SerialDescriptor
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zzg
import com.google.android.gms.ads.internal.zzt
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.say.SayListInfo
import emotion.onekm.ui.say.activity.UserSayListEditActivity
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Optional

/**
 * Which methods make sense for an instance depends on what was stored in payload; a method whose
 * cast does not match the payload throws ClassCastException at that cast.
 */
class TaggedWrapper : OnekmApiListener<Any?>, RequestCallback<Any?>, o76, j75, MenuPresenter.Callback, g9c, hqb {

    /**
     * Holds the object that each method casts to its own expected type, such as a Handler, vw9,
     * c02, StringBuilder, ToolbarBackedActionBar, view model or host screen; it is set by the
     * constructors and cleared by unregister.
     */
    var payload: Any? = null

    /**
     * Its meaning depends on the role. It is a re-entry guard in onCloseMenu and runOrPost, and a
     * first-item marker for the StringBuilder in b. For a vw9 it marks that the handler table is
     * built, and for list callbacks it chooses replace over append. In logBillingEvent and zza it
     * is a skip marker.
     */
    var flag: Boolean = false

    /**
     * Read by onFailure and onSuccess: 1 targets InviteListFragment, 8 targets SayListViewModel,
     * and any other value targets UserSayListEditActivity. The single-byte constructor also uses 7
     * and 15 to choose which payload to build.
     */
    var type: Byte = 0x00

    companion object {
        /**
         * Shared instance read by unregister; it must be non-null before unregister runs, because
         * that method dereferences it with !! three times.
         */
        @JvmField
        var instance: TaggedWrapper? = null

        @JvmStatic
        fun unregister(context: Context) {
            // A payload that is non-null but not a BroadcastReceiver makes the nullable cast below
            // throw ClassCastException, so this path expects payload to be null or a receiver.
            val current = instance!!
            current.flag = false
            // Only a non-null receiver is passed to z on the object returned by wz0.n(context); a
            // null payload skips straight to clearing.
            if (current.payload as BroadcastReceiver? != null) {
                wz0.n(context).z(instance!!.payload as BroadcastReceiver?)
            }
            // Payload is cleared whether or not a receiver was present, so a second call finds
            // null and skips the z step.
            instance!!.payload = null
        }

    }

    /**
     * Builds the payload from the type alone. Type 7 gives a main-looper Handler with a yh6
     * callback, and type 15 assembles a vw9. Every other type gets a one-element list holding
     * null, with flag set true.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            7 -> {
                payload = Handler(
                    Looper.getMainLooper(),
                    yh6()
                )
            }
            15 -> {
                // The vw9 gets a fresh ce8 register set and a vhd reader over fw9.b starting at 0
                // with a bf6. A ry6 goes into the reader's d field, which runSession and
                // runSessionUntil later cast back to ry6.
                val registers = ce8()
                val keyedFactory = ry6(24.toByte())
                val plainDecoder = bf6(24.toByte())
                val source = fw9.b
                val reader = vhd(source, 0, plainDecoder)
                reader.d = keyedFactory
                payload = vw9(registers, reader)
                // False means the handler table is not built yet, so initialize or runSession
                // builds it on first use.
                flag = false
            }
            else -> {
                // Types other than 7 and 15 start with flag true, the reverse of type 15.
                flag = true
                payload = Collections.singletonList<Any?>(null)
            }
        }
    }

    /**
     * Stores the given payload and sets flag true, so list callbacks built this way replace their
     * list on the first result.
     */
    constructor(payload: Any?, type: Byte) {
        this.type = type
        this.payload = payload
        flag = true
    }

    /**
     * Unlike the two-argument form, flag keeps its default false, so list callbacks built this way
     * append rather than replace.
     */
    constructor(payload: Any?, type: Byte, marker: Boolean) {
        this.type = type
        this.payload = payload
    }

    /**
     * Sets all three fields as given; callers use flag to choose refresh versus append for list
     * callbacks, or skip for logging and upload.
     */
    constructor(payload: Any?, flag: Boolean, type: Byte) {
        this.type = type
        this.payload = payload
        this.flag = flag
    }

    /**
     * Payload stays null and flag false until something assigns them.
     */
    constructor(type: Byte, marker: Boolean) {
        this.type = type
    }

    /**
     * Type 4 with the given list as payload and flag false.
     */
    constructor(items: ArrayList<*>) {
        type = 4
        flag = false
        payload = items
    }

    constructor(
        owner: n28,
        enabled: Int
    ) {
        // Type 12 wraps an n28; any non-zero enabled value sets flag true, so 0 gives false and 1
        // or -3 give true.
        type = 12
        payload = owner
        flag = enabled != 0
    }

    /**
     * Delegates to the three-argument form, which stores the bw4 with type 10 and leaves flag
     * false. The body then sets flag to defaultIsRtl, which isRtlText returns when no strong
     * character decides.
     */
    constructor(algorithm: bw4, defaultIsRtl: Boolean) : this(algorithm, 10.toByte(), false) {
        type = 10
        flag = defaultIsRtl
    }

    override fun E(
        source: Int,
        consumed: Long,
        available: Long
    ): Long {
        // Returns 0 unless flag is set and state.a.h() is false. In that case available is passed
        // through g, d, a.m, d and h of the zv6 payload in that nested order, and the final value
        // is returned.
        if (flag) {
            val state = payload as zv6
            if (!state.a.h()) {
                return state.h(
                    state.d(
                        state.a.m(
                            state.d(
                                state.g(
                                    available
                                )
                            )
                        )
                    )
                )
            }
        }
        return 0L
    }

    /**
     * Also the fallback answer of isRtlText when no bw4 is present or no character is strongly
     * directional.
     */
    fun isEnabled(): Boolean {
        return flag
    }

    /**
     * Writes index into the StringBuilder payload, putting ", " before every index except the
     * first. Flag true means nothing has been written yet, so indices 2, 5 and 7 with flag
     * starting true produce "2, 5, 7".
     */
    override fun b(descriptor: SerialDescriptor, index: Int) {
        val builder = payload as StringBuilder
        // The first call clears flag instead of writing a separator; reset sets flag false, so the
        // next index after reset gets a separator.
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    override fun onCloseMenu(
        menu: MenuBuilder,
        closeAll: Boolean
    ) {
        val callback = payload as ToolbarBackedActionBar

        // Re-entry guard: if dismissing popups or notifying the window callback closes the menu
        // again, the nested call returns here instead of repeating both steps.
        if (flag) {
            return
        }

        flag = true

        // Popups are dismissed before the window callback hears of the close, and flag stays set
        // across both calls.
        callback.toolbarWrapper.toolbar.dismissPopupMenus()

        // 108 is the same feature id that onOpenSubMenu passes to onMenuOpened, so opening and
        // closing are reported under one panel.
        callback.windowCallback.onPanelClosed(108, menu)
        flag = false
    }

    fun isRtlText(
        sequence: CharSequence?,
        count: Int
    ): Boolean {

        // Rejects null text, a negative count, or a count longer than the text; for "abc" a count
        // of 4 fails because 3 - 4 is negative. The rejection calls ih5.p() and returns false,
        // whatever flag holds.
        if (sequence == null || count < 0 || sequence.length - count < 0) {
            ih5.p()
            return false
        }

        // Without a bw4 payload no scan is done and the preset default from flag is returned.
        return if ((payload as bw4?) == null) {
            isEnabled()
        } else {
            // Direction of the first strong character: 0 = RTL, 1 = LTR, 2 = none found yet
            var direction = 2
            var index = 0
            // The loop stops at the first character that settles the direction, so later
            // characters never change the answer, and at most count characters are read.
            while (index < count && direction == 2) {
                val directionality = Character.getDirectionality(
                    sequence[index]
                ).toInt()
                // Uses Character.getDirectionality codes. 0 (left-to-right) and 14 or 15
                // (left-to-right embedding or override) give 1. 1 or 2 (right-to-left or Arabic)
                // and 16 or 17 (right-to-left embedding or override) give 0. Any other code, such
                // as digits or spaces, keeps scanning. For "12 abc" the digits and space are
                // skipped and 'a' gives 1, so the result is false.
                direction = if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        when (directionality) {
                            14, 15 -> 1
                            16, 17 -> 0
                            else -> 2
                        }
                    } else {
                        0
                    }
                } else {
                    1
                }
                index++
            }
            // 0 means right-to-left and returns true, 1 returns false, and 2 means no strong
            // character within count, so flag decides; "123" with flag true returns true.
            when (direction) {
                0 -> {
                    true
                }
                1 -> {
                    false
                }
                else -> {
                    isEnabled()
                }
            }
        }

    }

    fun reset() {
        // Clearing flag also means the next b call writes a separator first.
        flag = false
    }

    /**
     * The numeric writers format their value as decimal text and pass it to m on the c02 payload;
     * a byte -5 becomes "-5" and a short 300 becomes "300".
     */
    fun writeByte(b: Byte) {
        (payload as c02).m(b.toLong().toString())
    }

    fun writeChar(c: Char) {
        val writer = payload as c02
        // e is called with the current position b and a count of 1 before the character is stored
        // at index b of the c array and b moves up by one.
        writer.e(writer.b, 1)
        (writer.c as CharArray)[writer.b++] = c
    }

    fun writeInt(value: Int) {
        (payload as c02).m(value.toLong().toString())
    }

    fun writeLong(value: Long) {
        (payload as c02).m(value.toString())
    }

    /**
     * A null value throws NullPointerException at !!.
     */
    fun writeRaw(value: String?) {
        (payload as c02).m(value!!)
    }

    fun writeShort(value: Short) {
        (payload as c02).m(value.toString())
    }

    override suspend fun l(
        consumed: Long,
        available: Long
    ): ld8 {
        // Yields ld8 wrapping 0 when flag is false. Otherwise remaining starts at 0, takes the a
        // field of state.a(available) unless state.i is set, and is then replaced by
        // ld8.d(available, remaining).
        var remaining = 0L
        if (flag) {
            val state = payload as zv6
            if (!state.i) {
                remaining = state.a(available).a
            }
            remaining = ld8.d(available, remaining)
        }
        return ld8(remaining)
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (payload as ToolbarBackedActionBar).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Writes s between double quotes into the c02 buffer. The text is first copied verbatim after
     * an opening quote, and the copy is then scanned against aj7.b. If no character is marked, the
     * quote is closed; otherwise the output is rewritten with escapes from the first marked
     * character on. A null s throws NullPointerException.
     */
    fun writeQuotedString(s: String?) {

        val text = s!!
        val writer = payload as c02

        // Requests room for the text plus two quote characters, which is enough when nothing needs
        // escaping.
        writer.e(writer.b, text.length + 2)

        val chars = writer.c as CharArray
        val start = writer.b
        val contentStart = start + 1
        chars[start] = '\"'
        val length = text.length
        text.toCharArray(chars, contentStart, 0, length)
        // end is the index just past the copy, where the closing quote goes. For a 3-character
        // text at b = 10, the quote lands at 10, the text at 11 to 13, end is 14, and b becomes
        // 15.
        val end = length + contentStart

        // The text was copied unescaped; from the first character that needs escaping it is written again
        for (position in contentStart until end) {
            val charAt = chars[position]
            val markers = aj7.b
            // Characters whose code lies past the end of aj7.b, or whose entry is zero, are left
            // as copied.
            if (charAt.code < markers.size && markers[charAt.code].toInt() != 0) {
                var out = position
                val textLength = text.length
                // Text index position - contentStart is the character at this buffer position, so
                // everything before it stays as copied. out is kept apart from the scan index
                // because escapes make the output longer than the input.
                for (index in position - contentStart until textLength) {
                    // e is called with the write position and 2 before each character, covering
                    // the two-character backslash form.
                    writer.e(out, 2)
                    val current = text[index]
                    val escapeMarkers = aj7.b
                    if (current.code < escapeMarkers.size) {
                        val marker = escapeMarkers[current.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 means the replacement is the whole string aj7.a at that
                            // code, copied after e is called with its length; a null entry throws
                            // at !!.
                            if (marker.toInt() == 1) {
                                val escape = aj7.a[current.code]!!
                                writer.e(out, escape.length)
                                escape.toCharArray(
                                    writer.c as CharArray,
                                    out,
                                    0,
                                    escape.length
                                )
                                out += escape.length
                                writer.b = out
                                continue
                            }
                            // Any other non-zero marker is written as a backslash followed by the
                            // marker value as a char, two characters in all.
                            val buffer = writer.c as CharArray
                            buffer[out] = '\\'
                            buffer[out + 1] = marker.toInt().toChar()
                            out += 2
                            writer.b = out
                            continue
                        }
                    }
                    (writer.c as CharArray)[out] = current
                    out++
                }

                // After the rewritten text, e is called once more for the closing quote, and b
                // ends one past it.
                writer.e(out, 1)
                (writer.c as CharArray)[out] = '\"'
                writer.b = out + 1
                return
            }
        }

        // Reached only when no character needed escaping, so the closing quote goes right after
        // the verbatim copy.
        chars[end] = '\"'
        writer.b = end + 1

    }

    /**
     * Synchronized so the flag check and the recycle happen under one lock. If a recycle is
     * already running, or forcePost is set, the resource is sent to the Handler payload as message
     * 1. Otherwise it is recycled here with flag set, so a call that re-enters from recycle on the
     * same thread posts instead of recycling again.
     */
    @Synchronized
    fun runOrPost(resource: Resource<*>, forcePost: Boolean) {
        if (flag || forcePost) {
            (payload as Handler).obtainMessage(1, resource).sendToTarget()
        } else {
            flag = true
            resource.recycle()
            flag = false
        }
    }

    override fun onException(code: Int, exception: Exception) {
        // Only turns isLoading off on the ClubListViewModel payload; nothing else is done with
        // code or exception.
        val viewModel = payload as ClubListViewModel
        viewModel.isLoading.setValue(false)
    }

    override fun onFailure(code: Int, message: String?) {
        // Type 1 dismisses the InviteListFragment progress dialog if it is showing. Type 8 stops
        // loading on the SayListViewModel and emits Unit on errorLiveData. Any other type
        // dismisses the UserSayListEditActivity dialog if shown.
        when (type.toInt()) {
            1 -> {
                val host = payload as InviteListFragment
                val dialog = host.progressDialog
                if (dialog != null && dialog.isShowing) {
                    host.progressDialog.dismiss()
                }
            }
            8 -> {
                val viewModel = payload as SayListViewModel
                viewModel.loading.setValue(false)
                viewModel.errorLiveData.setValue(Unit)
            }
            else -> {
                val activity = payload as UserSayListEditActivity
                val dialog = activity.progressDialog
                if (dialog != null && dialog.isShowing) {
                    activity.progressDialog.dismiss()
                }
            }
        }
    }

    override fun onResponse(`object`: Any?) {

        // Parses the JSON string with ErrorAlertable and appends the decoded clubs to clubList.
        // Loading is turned off before parsing, so it is off even when parsing returns null and
        // nothing else changes.
        val s = `object` as String?
        val viewModel = payload as ClubListViewModel
        val loading = viewModel.isLoading
        val untilId = viewModel.untilId
        val clubList = viewModel.clubList
        loading.setValue(false)
        val root = ErrorAlertable().parseObject(s)
        if (root != null) {
            val json = root.getAsJsonObject()
            // Flag true empties the list before the append, so a refresh replaces the clubs while
            // a paged load adds to them.
            if (flag) {
                clubList.setValue(ArrayList<Any?>())
            }
            val untilIdNode = json.get("untilId")
            // A missing untilId keeps the previous value, so the next page request starts from the
            // last id received.
            untilId.setValue(if (untilIdNode != null) untilIdNode.getAsInt() else untilId.getValue() as Int?)
            val clubs = ArrayList<ClubInfo>()
            val clubArray = json.getArray("clubList")
            if (clubArray != null) {
                val elements = clubArray.elements
                var i = 0
                val size = elements.size
                while (i < size) {
                    val element = elements[i]
                    i++
                    val node = element as ChatMessageData
                    val club: ClubInfo = GsonManager.getInstance().getGson().fromJson(node.toString(), ClubInfo::class.java)
                    clubs.add(club)
                }
            }
            // The current list object is extended in place and posted back; when no value exists
            // yet, a new list is started.
            var list = clubList.getValue() as MutableList<Any?>?
            if (list == null) {
                list = ArrayList<Any?>()
            }
            list.addAll(clubs)
            clubList.postValue(list)
        }

    }

    override fun onSuccess(`object`: Any?) {

        // Type 1 fills inviteList for InviteListFragment, type 8 updates SayListViewModel, and any
        // other type updates UserSayListEditActivity. Each branch casts the result to the type it
        // expects.
        when (type.toInt()) {
            1 -> {
                val items = `object` as ArrayList<*>
                val host = payload as InviteListFragment
                val dialog = host.progressDialog
                val list = host.inviteList
                if (dialog != null && dialog.isShowing) {
                    host.progressDialog.dismiss()
                }
                // Flag true clears inviteList first, so 20 new items replace the old ones; with
                // flag false they are appended after the existing entries.
                if (flag) {
                    list.clear()
                }
                list.addAll(items)
                host.adapter.notifyDataSetChanged()
            }
            8 -> {
                val say = `object` as SayListInfo
                val viewModel = payload as SayListViewModel
                viewModel.loading.setValue(false)
                // b is published with the page so listLiveData observers can tell a refreshed list
                // from an appended page.
                val b = flag
                if (b) {
                    viewModel.sayListInfo = say
                } else {
                    // Appending extends the existing list in place and moves untilSayId to the new
                    // page's value; with no existing info, the new page is not stored.
                    val current = viewModel.sayListInfo
                    if (current != null) {
                        val list: ArrayList<SayInfo>? = current.getList()
                        if (list != null) {
                            list.addAll(say.getList())
                        }
                    }
                    val latest = viewModel.sayListInfo
                    if (latest != null) {
                        latest.untilSayId = say.untilSayId
                    }
                }
                viewModel.listLiveData.setValue(Pair(say, b))
            }
            else -> {
                val say = `object` as SayListInfo

                val activity = payload as UserSayListEditActivity
                val dialog = activity.progressDialog
                if (dialog != null && dialog.isShowing) {
                    activity.progressDialog.dismiss()
                }
                // An empty page only dismisses the dialog, leaving the list, adapter and counts
                // untouched.
                if (say.size() != 0) {
                    // A page of fewer than 30 items, for example 12, sets loading true; exactly 30
                    // or more leaves it as it was.
                    if (say.getList().size < 30) {
                        activity.loading = true
                    }
                    val b = flag
                    val previous = activity.listInfo
                    // A refresh clears the previous list, then replaces listInfo with the new
                    // page. An append adds the new items to the previous list and takes the new
                    // untilSayId.
                    if (b) {
                        if (previous != null && previous.getList() != null) {
                            activity.listInfo.getList().clear()
                        }
                        activity.listInfo = say
                    } else {
                        previous.getList().addAll(say.getList())
                        activity.listInfo.untilSayId = say.untilSayId
                    }
                    // The adapter is refreshed and counts updated only after listInfo holds the
                    // merged or replaced data.
                    activity.adapter.notifyDataSetChanged()
                    activity.updateCounts()
                }
            }
        }
    }

    fun prepare() {}
    fun release() {}

    @Throws(vv9::class)
    fun initialize() {

        // Builds the handler table of the vw9 payload once and records completion in flag, so
        // later calls do nothing; a pw9 thrown during the build becomes vv9 with uv9.zza.
        val registers = (payload as vw9).a
        val initialized = flag
        // The ew9.a text is put before the failing code in the g41 message built below.
        val message = ew9.a("")
        if (!initialized) {

            try {
                val byCode = uw9.a
                // Each E call pairs one gw9 constant with a handler. zzb through zzi get y07.y of
                // the fixed longs 0, 1, 2, 3, 4, 7, -1 and -2, and the others get zw9.f of an aw9,
                // bw9 or dw9 entry; J(true) ends the chain and gives the lookup used below.
                val handlers = kg0(22.toByte(), 4).run {
                    E(
                        gw9.zza,
                        zw9.f(bw9.s)
                    )
                    E(
                        gw9.zzb,
                        y07.y(0L)
                    )
                    E(
                        gw9.zzc,
                        y07.y(1L)
                    )
                    E(
                        gw9.zzd,
                        y07.y(
                            2L
                        )
                    )
                    E(
                        gw9.zze,
                        y07.y(
                            3L
                        )
                    )
                    E(
                        gw9.zzf,
                        y07.y(
                            4L
                        )
                    )
                    E(
                        gw9.zzg,
                        y07.y(
                            7L
                        )
                    )
                    E(
                        gw9.zzh,
                        y07.y(
                            -1L
                        )
                    )
                    E(
                        gw9.zzi,
                        y07.y(
                            -2L
                        )
                    )
                    E(
                        gw9.zzj,
                        zw9.f(
                            aw9.b
                        )
                    )
                    E(
                        gw9.zzk,
                        zw9.f(
                            aw9.d
                        )
                    )
                    E(
                        gw9.zzl,
                        zw9.f(
                            aw9.j
                        )
                    )
                    E(
                        gw9.zzm,
                        zw9.f(
                            aw9.k
                        )
                    )
                    E(
                        gw9.zzn,
                        zw9.f(
                            aw9.n
                        )
                    )
                    E(
                        gw9.zzo,
                        zw9.f(
                            bw9.n
                        )
                    )
                    E(
                        gw9.zzp,
                        zw9.f(
                            aw9.f
                        )
                    )
                    E(
                        gw9.zzq,
                        zw9.f(
                            aw9.g
                        )
                    )
                    E(
                        gw9.zzr,
                        zw9.f(
                            aw9.h
                        )
                    )
                    E(
                        gw9.zzs,
                        zw9.f(
                            aw9.i
                        )
                    )
                    E(
                        gw9.zzt,
                        zw9.f(
                            bw9.h
                        )
                    )
                    E(
                        gw9.zzu,
                        zw9.f(
                            bw9.j
                        )
                    )
                    E(
                        gw9.zzw,
                        zw9.f(
                            aw9.o
                        )
                    )
                    E(
                        gw9.zzx,
                        zw9.f(
                            aw9.p
                        )
                    )
                    E(
                        gw9.zzy,
                        zw9.f(
                            aw9.s
                        )
                    )
                    E(
                        gw9.zzz,
                        zw9.f(
                            aw9.t
                        )
                    )
                    E(
                        gw9.zzA,
                        zw9.f(
                            aw9.u
                        )
                    )
                    E(
                        gw9.zzB,
                        zw9.f(
                            aw9.v
                        )
                    )
                    E(
                        gw9.zzC,
                        zw9.f(
                            bw9.b
                        )
                    )
                    E(
                        gw9.zzD,
                        zw9.f(
                            bw9.d
                        )
                    )
                    E(
                        gw9.zzE,
                        zw9.f(
                            bw9.e
                        )
                    )
                    E(
                        gw9.zzF,
                        zw9.f(
                            bw9.f
                        )
                    )
                    E(
                        gw9.zzG,
                        zw9.f(
                            bw9.k
                        )
                    )
                    E(
                        gw9.zzH,
                        zw9.f(
                            bw9.l
                        )
                    )
                    E(
                        gw9.zzI,
                        zw9.f(
                            bw9.p
                        )
                    )
                    E(
                        gw9.zzJ,
                        zw9.f(
                            bw9.q
                        )
                    )
                    E(
                        gw9.zzK,
                        zw9.f(
                            bw9.u
                        )
                    )
                    E(
                        gw9.zzL,
                        zw9.f(
                            bw9.v
                        )
                    )
                    E(
                        gw9.zzM,
                        zw9.f(
                            dw9.b
                        )
                    )
                    E(
                        gw9.zzN,
                        zw9.f(
                            dw9.d
                        )
                    )
                    E(
                        gw9.zzU,
                        zw9.f(
                            dw9.e
                        )
                    )
                    E(
                        gw9.zzO,
                        zw9.f(
                            dw9.j
                        )
                    )
                    E(
                        gw9.zzP,
                        zw9.f(
                            dw9.k
                        )
                    )
                    E(
                        gw9.zzQ,
                        zw9.f(
                            dw9.n
                        )
                    )
                    E(
                        gw9.zzR,
                        zw9.f(
                            dw9.q
                        )
                    )
                    E(
                        gw9.zzS,
                        zw9.f(
                            aw9.q
                        )
                    )
                    E(
                        gw9.zzT,
                        zw9.f(
                            dw9.l
                        )
                    )
                    E(
                        gw9.zzV,
                        zw9.f(
                            aw9.l
                        )
                    )
                    E(
                        gw9.zzW,
                        zw9.f(
                            dw9.g
                        )
                    )
                    E(
                        gw9.zzX,
                        zw9.f(
                            dw9.h
                        )
                    )
                    E(
                        gw9.zzv,
                        zw9.f(
                            bw9.i
                        )
                    )
                    E(
                        gw9.zzY,
                        zw9.f(
                            dw9.p
                        )
                    )
                    E(
                        gw9.zzZ,
                        zw9.f(
                            bw9.m
                        )
                    )
                    E(
                        gw9.zzaa,
                        zw9.f(
                            dw9.o
                        )
                    )
                    E(
                        gw9.zzab,
                        zw9.f(
                            bw9.c
                        )
                    )
                    E(
                        gw9.zzac,
                        zw9.f(
                            dw9.c
                        )
                    )
                    E(
                        gw9.zzad,
                        zw9.f(
                            aw9.r
                        )
                    )
                    E(
                        gw9.zzae,
                        zw9.f(
                            dw9.m
                        )
                    )
                    E(
                        gw9.zzaf,
                        zw9.f(
                            aw9.e
                        )
                    )
                    E(
                        gw9.zzag,
                        zw9.f(
                            dw9.f
                        )
                    )
                    E(
                        gw9.zzah,
                        zw9.f(
                            bw9.t
                        )
                    )
                    E(
                        gw9.zzai,
                        zw9.f(
                            aw9.c
                        )
                    )
                    E(
                        gw9.zzaj,
                        zw9.f(
                            dw9.i
                        )
                    )
                    E(
                        gw9.zzak,
                        zw9.f(
                            bw9.o
                        )
                    )
                    E(
                        gw9.zzal,
                        zw9.f(
                            aw9.m
                        )
                    )
                    E(
                        gw9.zzam,
                        zw9.f(
                            bw9.r
                        )
                    )
                    E(
                        gw9.zzan,
                        zw9.f(
                            bw9.g
                        )
                    )
                    J(true)
                }
                var code = -1L
                // Codes run -1, -2, down to -82, 82 lookups in all, and the loop stops when code
                // reaches -83. Each handler found is passed to registers.b in that order, so the
                // handler for code -1 comes first.
                while (code >= -82L) {
                    val opcode = byCode.get(code) as gw9?
                    if (opcode == null) {
                        // Only a sizing hint for the message: code -17 has 3 characters, giving
                        // 39.
                        val capacity = code.toString().length + 36
                        // A code with no gw9 in uw9.a aborts the build with g41, whose message is
                        // the prefix followed by the code, for example the prefix then "-17".
                        throw g41(
                            StringBuilder(capacity).append(message).append(code).toString(),
                            12.toByte()
                        )
                    }
                    registers.b(handlers.get(opcode) as zw9?)
                    code += -1L
                }
                // After the 82 handlers, 1077 more entries of zw9.a(null) are passed to
                // registers.b, for indices 82 through 1158.
                for (i in 82 until 1159) {
                    registers.b(zw9.a(null))
                }

            } catch (e: pw9) {
                throw vv9(uv9.zza, e)
            }

            // Set only after every step succeeds; an exception leaves flag false.
            flag = true
        }

    }

    fun logBillingEvent(event: u0d) {

        // Flag true means setup did not succeed, so the event is dropped with a log line instead
        // of being sent.
        if (flag) {
            Log.i("BillingLogger", "Skipping logging since initialization failed.")
            return
        }

        // The event is wrapped in i20 with a26.DEFAULT and passed to w on the wz0 payload with an
        // lh7. Any Throwable is caught and logged, so a logging problem does not reach the caller.
        try {
            (payload as wz0).w(
                i20(
                    event,
                    a26.DEFAULT,
                    null
                ), lh7(17.toByte())
            )
        } catch (e: Throwable) {
            Log.i("BillingLogger", "logging failed.")
        }

    }

    @Throws(sv9::class, vv9::class)
    fun runSession(optional: Optional<Any?>): Any? {

        // Runs the vw9 program from the start. The handler table is built first if needed, and the
        // header and a checksum word are checked. A decoder keyed by the next word is installed,
        // execution starts at offset 96, and one instruction runs per pass until the call stack is
        // empty; the top register's value is returned.
        val machine = payload as vw9
        val callStack = machine.b
        val registers = machine.a
        val reader = machine.c

        try {
            // Same table construction as initialize, except that the E chain ends with H() instead
            // of J(true).
            if (!flag) {
                val message = ew9.a("")
                try {
                    val byCode = uw9.a
                    val kg = kg0(22.toByte())
                    val handlers = kg.run {
                        E(gw9.zza, zw9.f(bw9.s))
                        E(gw9.zzb, y07.y(0L))
                        E(gw9.zzc, y07.y(1L))
                        E(gw9.zzd, y07.y(2L))
                        E(gw9.zze, y07.y(3L))
                        E(gw9.zzf, y07.y(4L))
                        E(gw9.zzg, y07.y(7L))
                        E(gw9.zzh, y07.y(-1L))
                        E(gw9.zzi, y07.y(-2L))
                        E(gw9.zzj, zw9.f(aw9.b))
                        E(gw9.zzk, zw9.f(aw9.d))
                        E(gw9.zzl, zw9.f(aw9.j))
                        E(gw9.zzm, zw9.f(aw9.k))
                        E(gw9.zzn, zw9.f(aw9.n))
                        E(gw9.zzo, zw9.f(bw9.n))
                        E(gw9.zzp, zw9.f(aw9.f))
                        E(gw9.zzq, zw9.f(aw9.g))
                        E(gw9.zzr, zw9.f(aw9.h))
                        E(gw9.zzs, zw9.f(aw9.i))
                        E(gw9.zzt, zw9.f(bw9.h))
                        E(gw9.zzu, zw9.f(bw9.j))
                        E(gw9.zzw, zw9.f(aw9.o))
                        E(gw9.zzx, zw9.f(aw9.p))
                        E(gw9.zzy, zw9.f(aw9.s))
                        E(gw9.zzz, zw9.f(aw9.t))
                        E(gw9.zzA, zw9.f(aw9.u))
                        E(gw9.zzB, zw9.f(aw9.v))
                        E(gw9.zzC, zw9.f(bw9.b))
                        E(gw9.zzD, zw9.f(bw9.d))
                        E(gw9.zzE, zw9.f(bw9.e))
                        E(gw9.zzF, zw9.f(bw9.f))
                        E(gw9.zzG, zw9.f(bw9.k))
                        E(gw9.zzH, zw9.f(bw9.l))
                        E(gw9.zzI, zw9.f(bw9.p))
                        E(gw9.zzJ, zw9.f(bw9.q))
                        E(gw9.zzK, zw9.f(bw9.u))
                        E(gw9.zzL, zw9.f(bw9.v))
                        E(gw9.zzM, zw9.f(dw9.b))
                        E(gw9.zzN, zw9.f(dw9.d))
                        E(gw9.zzU, zw9.f(dw9.e))
                        E(gw9.zzO, zw9.f(dw9.j))
                        E(gw9.zzP, zw9.f(dw9.k))
                        E(gw9.zzQ, zw9.f(dw9.n))
                        E(gw9.zzR, zw9.f(dw9.q))
                        E(gw9.zzS, zw9.f(aw9.q))
                        E(gw9.zzT, zw9.f(dw9.l))
                        E(gw9.zzV, zw9.f(aw9.l))
                        E(gw9.zzW, zw9.f(dw9.g))
                        E(gw9.zzX, zw9.f(dw9.h))
                        E(gw9.zzv, zw9.f(bw9.i))
                        E(gw9.zzY, zw9.f(dw9.p))
                        E(gw9.zzZ, zw9.f(bw9.m))
                        E(gw9.zzaa, zw9.f(dw9.o))
                        E(gw9.zzab, zw9.f(bw9.c))
                        E(gw9.zzac, zw9.f(dw9.c))
                        E(gw9.zzad, zw9.f(aw9.r))
                        E(gw9.zzae, zw9.f(dw9.m))
                        E(gw9.zzaf, zw9.f(aw9.e))
                        E(gw9.zzag, zw9.f(dw9.f))
                        E(gw9.zzah, zw9.f(bw9.t))
                        E(gw9.zzai, zw9.f(aw9.c))
                        E(gw9.zzaj, zw9.f(dw9.i))
                        E(gw9.zzak, zw9.f(bw9.o))
                        E(gw9.zzal, zw9.f(aw9.m))
                        E(gw9.zzam, zw9.f(bw9.r))
                        E(gw9.zzan, zw9.f(bw9.g))
                        H()
                    }

                    var code = -1L
                    while (code >= -82L) {
                        val opcode = byCode.get(code) as gw9?
                        if (opcode == null) {
                            val capacity = code.toString().length + 36
                            throw g41(
                                StringBuilder(capacity).append(message).append(code).toString(),
                                12.toByte()
                            )
                        }
                        registers.b(handlers.get(opcode) as zw9?)
                        code += -1L
                    }

                    for (i in 82 until 1159) {
                        registers.b(zw9.a(null))
                    }
                } catch (e: pw9) {
                    throw vv9(uv9.zza, e)
                }

                flag = true
            }

            // Seek failures from iw9 or jw9 are rethrown as AssertionError rather than as the
            // declared sv9 or vv9.
            try {
                reader.e(0L)
            } catch (e: iw9) {
                throw AssertionError(ew9.a(""), e)
            } catch (e: jw9) {
                throw AssertionError(ew9.a(""), e)
            }
            // bf6 is reinstalled before the header is read, because a previous run left the keyed
            // kg0 decoder in reader.c; without this, a second run would read the header through
            // the wrong decoder.
            reader.c = bf6(24.toByte())
            val magicPrefix = ew9.a("")
            val versionPrefix = ew9.a("")

            val header = try {
                reader.i()
            } catch (jw: jw9) {
                throw sv9(ew9.a(""), jw)
            }
            // Each 16-bit half is sign-extended by shifting it up 16 bits and back; a header of
            // 0x0005FFFE gives magic -2 from the low half and version 5 from the high half.
            val magic = ((header and 0xFFFF) shl 16) shr 16
            val version = ((header shr 16 and 0xFFFF) shl 16) shr 16

            // The low half must equal -14426 and the high half 5; either mismatch throws sv9 with
            // the value formatted as a short.
            if (magic != -14426) {
                throw sv9(magicPrefix + String.format(ew9.a(""), magic.toShort()))
            }

            if (version != 5) {
                throw sv9(versionPrefix + String.format(ew9.a(""), version.toShort()))
            }

            val checksumPrefix = ew9.a("")
            val checksum = try {
                reader.i()
            } catch (jw: jw9) {
                throw sv9(ew9.a(""), jw)
            }

            // The second word must equal the fixed value 1182321202, or sv9 reports the value
            // read.
            if (checksum != 1182321202) {
                throw sv9(checksumPrefix + String.format(ew9.a(""), checksum))
            }

            // The third word and rv9.a make a qu3, which is wrapped in kg0 and becomes reader.c,
            // so every later read goes through it. The cast of reader.d to ry6 throws if d holds
            // another type, and a failed read becomes vv9 with uv9.zzd.
            try {
                val is1 = intArrayOf(reader.i())
                val table = rv9.a
                reader.d as ry6
                reader.c = kg0(qu3(is1[0], table))
            } catch (jw: jw9) {
                throw vv9(uv9.zzd, jw)
            }

            try {
                // Execution begins at offset 96 of the stream, past the words just read.
                reader.e(96L)
            } catch (e: iw9) {
                throw AssertionError(ew9.a(""), e)
            } catch (e: jw9) {
                throw AssertionError(ew9.a(""), e)
            }

            // A missing input falls back to kw9.c. A zw9 is passed on as it is, and any other
            // value is wrapped by zw9.g before going to registers.b, followed by a zw9.a(null)
            // entry. The first frame is then opened with callStack.g(0, 0, registers.b).
            val initial = optional.orElseGet(kw9.c)
            registers.b(if (initial is zw9) initial else zw9.g(initial))
            registers.b(zw9.a(null))
            callStack.g(0L, 0L, registers.b)

            // Each pass records the position f, reads an operand, looks up its handler in
            // registers, takes the handler's operation and applies it to the machine. A failure at
            // any step becomes an Optional tv9 status rather than an exception: zzu for a bad
            // read, zzb for a missing register, zzc for a handler without an operation, and zzv
            // for any Throwable from apply.
            while (!(callStack.b as ArrayDeque<*>).isEmpty()) {
                val f = reader.f()

                val step = run dispatch@{
                    val operand = try {
                        reader.h()
                    } catch (jw: jw9) {
                        return@dispatch Optional.of(tv9.zzu)
                    }
                    val handler = try {
                        registers.d(operand)
                    } catch (ow: ow9) {
                        return@dispatch Optional.of(tv9.zzb)
                    }
                    val operation = try {
                        handler.p()
                    } catch (xw: xw9) {
                        return@dispatch Optional.of(tv9.zzc)
                    }
                    // On success the value from apply is the step result, and an empty Optional
                    // means the loop goes on to the next instruction.
                    try {
                        operation.apply(machine)
                    } catch (e1: Throwable) {
                        Optional.of(tv9.zzv)
                    }
                }
                val optional2 = step as Optional<*>

                if (optional2.isPresent) {
                    // A status outside wv9.a ends the run at once with vv9, carrying that status
                    // and the position f of the failing instruction.
                    if (!wv9.a.contains(optional2.get())) {
                        throw vv9(
                            uv9.zzg,
                            optional2.get() as tv9,
                            f
                        )
                    }

                    val failure = optional2.get()
                    // Recoverable statuses unwind frames with callStack.m() until one whose c is 2
                    // is popped, and execution resumes from there. Running out of frames throws
                    // vv9 with the status and this position.
                    val position = reader.f()

                    do {
                        val state = try {
                            callStack.m().c
                        } catch (nw: nw9) {
                            throw vv9(
                                uv9.zzg,
                                failure as tv9,
                                position
                            )
                        }
                        // A pending zzw from machine.a() reports the original failure, while any
                        // other pending status is reported as the cause instead.
                        val pending = machine.a()
                        if (pending.isPresent && pending.get() === tv9.zzw) {
                            throw vv9(
                                uv9.zzg,
                                failure as tv9,
                                position
                            )
                        }
                        if (pending.isPresent) {
                            throw vv9(
                                uv9.zzg,
                                pending.get() as tv9,
                                position
                            )
                        }

                    } while (state != 2L)

                }
            }

            try {
                // The first value from registers.c() gives the result through h(), and a second
                // value is taken and dropped. ow9 maps to uv9.zze and xw9 to uv9.zzf.
                val top = registers.c()
                registers.c()
                return top.h()
            } catch (ow: ow9) {
                throw vv9(uv9.zze, ow)
            } catch (xw: xw9) {
                throw vv9(uv9.zzf, xw)
            }

        } catch (e: pw9) {
            // pw9 and mw9 from anywhere in the run, including handler setup, become vv9 with
            // uv9.zzb and uv9.zzc.
            throw vv9(
                uv9.zzb,
                e
            )
        } catch (e: mw9) {
            throw vv9(
                uv9.zzc,
                e
            )
        }

    }

    @Throws(sv9::class, vv9::class)
    fun runSessionUntil(
        l: Long,
        optional: Optional<Any?>
    ): Any? {

        // Follows runSession, except that setup goes through initialize and execution starts at
        // offset l rather than 96.
        val machine = payload as vw9
        val callStack = machine.b
        val registers = machine.a
        val reader = machine.c

        try {
            if (!flag) {
                initialize()
            }

            try {
                reader.e(0L)
            } catch (e: iw9) {
                throw AssertionError(ew9.a(""), e)
            } catch (e: jw9) {
                throw AssertionError(ew9.a(""), e)
            }
            // The plain bf6 decoder is restored before the header for the same reason as in
            // runSession: a previous run left the keyed decoder in reader.c.
            reader.c = bf6(24.toByte())

            val header = try {
                reader.i()
            } catch (jw: jw9) {
                throw sv9(ew9.a(""), jw)
            }
            val magic = ((header and 0xFFFF) shl 16) shr 16
            val version = ((header shr 16 and 0xFFFF) shl 16) shr 16

            if (magic != -14426) {
                val detail = String.format(ew9.a(""), magic.toShort())
                throw sv9(ew9.a("") + detail)
            }

            if (version != 5) {
                val detail = String.format(ew9.a(""), version.toShort())
                throw sv9(ew9.a("") + detail)
            }

            val terms = intArrayOf()
            val term0 = terms[0]
            val term1 = terms[1]
            val term2 = terms[2]
            val term3 = terms[3]
            val term4 = terms[4]
            val term5 = terms[5]
            val term6 = terms[6]
            val expected = (terms[7] % 30245415) xor
                (((term1 and term0.inv()) or term2) + ((term0 and term3) or term4) - term5 + term6)

            val stored = try {
                reader.i()
            } catch (jw: jw9) {
                throw sv9(ew9.a(""), jw)
            }
            if (stored != expected) {
                val detail = String.format(ew9.a(""), stored)
                throw sv9(ew9.a("") + detail)
            }

            try {
                val is1 = intArrayOf(reader.i())
                val table = rv9.a
                reader.d as ry6
                reader.c = kg0(qu3(is1[0], table))
            } catch (jw: jw9) {
                throw vv9(uv9.zzd, jw)
            }

            try {
                // l sets the start offset; seek failures become AssertionError, as they do in
                // runSession.
                reader.e(l)
            } catch (e: iw9) {
                throw AssertionError(ew9.a(""), e)
            } catch (e: jw9) {
                throw AssertionError(ew9.a(""), e)
            }

            val initial = optional.orElseGet(kw9.c)
            registers.b(if (initial is zw9) initial else zw9.g(initial))
            registers.b(zw9.a(null))
            callStack.g(0L, 0L, registers.b)

            while (true) {
                // Checked before each instruction, so the top register's value is returned as soon
                // as the last frame is gone.
                if ((callStack.b as ArrayDeque<*>).isEmpty()) {
                    try {
                        val top = registers.c()
                        registers.c()
                        return top.h()
                    } catch (ow: ow9) {
                        throw vv9(uv9.zze, ow)
                    } catch (xw: xw9) {
                        throw vv9(uv9.zzf, xw)
                    }
                }

                val f = reader.f()
                val step = run dispatch@{
                    val operand = try {
                        reader.h()
                    } catch (jw: jw9) {
                        return@dispatch Optional.of(tv9.zzu)
                    }
                    val handler = try {
                        registers.d(operand)
                    } catch (ow: ow9) {
                        return@dispatch Optional.of(tv9.zzb)
                    }
                    val operation = try {
                        handler.p()
                    } catch (xw: xw9) {
                        return@dispatch Optional.of(tv9.zzc)
                    }
                    try {
                        operation.apply(machine)
                    } catch (e1: Throwable) {
                        Optional.of(tv9.zzv)
                    }
                }
                val optional1 = step as Optional<*>

                // An empty step result continues with the next instruction, and only a present
                // status leads to the checks and unwinding below.
                if (!optional1.isPresent) {
                    continue
                }
                if (!wv9.a.contains(optional1.get())) {
                    throw vv9(
                        uv9.zzg,
                        optional1.get() as tv9,
                        f
                    )
                }
                val failure = optional1.get()

                val longTerms = longArrayOf()
                val longTerm0 = longTerms[0]
                val longTerm1 = longTerms[1]
                val longTerm2 = longTerms[2]
                val longTerm3 = longTerms[3]
                val longTerm4 = longTerms[4]
                val longTerm5 = longTerms[5]
                val longTerm6 = longTerms[6]
                val longTerm7 = longTerms[7]
                val mixed = ((longTerm0.inv() and longTerm1) or longTerm2) +
                    ((longTerm0 and longTerm3) or longTerm4) - longTerm5 + longTerm6
                val modulus = longTerm7 % 988992210L

                // The position is read once before unwinding, and every vv9 thrown while unwinding
                // carries it.
                val position = reader.f()
                do {
                    val state = try {
                        callStack.m().c
                    } catch (nw: nw9) {
                        throw vv9(
                            uv9.zzg,
                            failure as tv9,
                            position
                        )
                    }
                    val pending = machine.a()
                    if (pending.isPresent && pending.get() === tv9.zzw) {
                        throw vv9(
                            uv9.zzg,
                            failure as tv9,
                            position
                        )
                    }
                    if (pending.isPresent) {
                        throw vv9(
                            uv9.zzg,
                            pending.get() as tv9,
                            position
                        )
                    }
                } while (state != (mixed xor modulus))
            }

        } catch (e: pw9) {
            throw vv9(uv9.zzb, e)
        } catch (e: mw9) {
            throw vv9(uv9.zzc, e)
        }

    }

    override fun zza(o: Any?): Any? {

        // Flushes the offline signal database into the logger. With flag true it only deletes
        // OfflineUpload.db through the Context in task.d and returns. Otherwise it decodes the
        // stored signals, gathers counters and times into a c5a, and attaches them and the version
        // info to the logger. It then calls logger.b(10004) and clears the signals and counters,
        // returning null either way.
        val task = payload as qba
        val deleteOnly = flag
        val database = o as SQLiteDatabase?

        if (deleteOnly) {
            (task.d as Context).deleteDatabase("OfflineUpload.db")
            return null
        }

        val signals = ArrayList<Any?>()
        val cursor = database!!.query(
            "offline_signal_contents",
            arrayOf("serialized_proto_data"),
            null,
            null,
            null,
            null,
            null
        )
        // A row whose blob fails to parse as z4a is logged and skipped, so one bad row does not
        // stop the upload.
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"))
            try {
                signals.add(z4a.N(blob))
            } catch (qc: rqc) {
                zzo.zzf("Unable to deserialize proto from offline signals database:")
                zzo.zzf(qc.message)
            }
        }
        // The signals cursor is closed before the statistics queries open their own cursors on the
        // same database.
        cursor.close()

        val context = task.d as Context
        val statsBuilder: aqc = c5a.y()
        val packageName = context.packageName
        // Each setter below is preceded by d() on the builder and applied to its b object as c5a;
        // e() after the last one yields the built c5a.
        statsBuilder.d()
        (statsBuilder.b as c5a).F(packageName)

        val model = Build.MODEL
        statsBuilder.d()
        (statsBuilder.b as c5a).G()

        // v1d.L is read with indices 0, 1 and 3, and the results feed C, D and A of the statistics
        // in that order.
        val failedRequests = v1d.L(database, 0)
        statsBuilder.d()
        (statsBuilder.b as c5a).C(failedRequests)

        statsBuilder.d()
        (statsBuilder.b as c5a).B(signals)

        val totalRequests = v1d.L(database, 1)
        statsBuilder.d()
        (statsBuilder.b as c5a).D(totalRequests)

        val completedRequests = v1d.L(database, 3)
        statsBuilder.d()
        (statsBuilder.b as c5a).A(completedRequests)

        zzt.zzk() as kq1
        val currentTimeMillis = System.currentTimeMillis()
        statsBuilder.d()
        (statsBuilder.b as c5a).E(currentTimeMillis)

        val cursor2 =
            v1d.P(
                database,
                2
            )
        val lastRequestTime: Long
        // When v1d.P finds no row for 2, the last request time is 0; otherwise it comes from the
        // value column of the first row.
        if (cursor2.getCount() > 0) {
            cursor2.moveToNext()
            lastRequestTime = cursor2.getLong(cursor2.getColumnIndexOrThrow("value"))
        } else {
            lastRequestTime = 0L
        }
        cursor2.close()

        statsBuilder.d()
        (statsBuilder.b as c5a).z(lastRequestTime)

        val stats: c5a = statsBuilder.e() as c5a
        val size = signals.size
        var latestSuccess = 0L
        // Keeps the largest F() among signals whose M() is ENUM_TRUE. F values 100 and 250 with
        // ENUM_TRUE, plus 300 without it, give 250.
        for (index in 0 until size) {
            val signal = signals[index] as z4a
            if (signal.M() == q6a.ENUM_TRUE && signal.F() > latestSuccess) {
                latestSuccess = signal.F()
            }
        }

        // 0 means no qualifying signal, so the stored last successful request time is left as it
        // was.
        if (latestSuccess != 0L) {
            val contentValues = ContentValues()
            contentValues.put("value", latestSuccess)
            database.update(
                "offline_signal_statistics",
                contentValues,
                "statistic_name = 'last_successful_request_time'",
                null
            )
        }

        val logger = task.c as p4a
        // Both logger updates run under the logger's lock and only while logger.c is true. A
        // NullPointerException from the builder is reported through zzt.zzh() and does not abort
        // the upload.
        synchronized(logger) {
            if (logger.c) {
                try {
                    val loggerBuilder = logger.b
                    loggerBuilder.d()
                    (loggerBuilder.b as s6a).H(stats)
                } catch (e: NullPointerException) {
                    zzt.zzh().d("AdMobClearcutLogger.modify", e)
                }
            }
        }

        val versionInfoParcel = task.b as VersionInfoParcel
        val clientBuilder: aqc = j5a.B()

        val buddyApkVersion: Int =
            versionInfoParcel.buddyApkVersion
        clientBuilder.d()
        (clientBuilder.b as j5a).y(buddyApkVersion)

        val clientJarVersion: Int =
            versionInfoParcel.clientJarVersion
        clientBuilder.d()
        (clientBuilder.b as j5a).z(clientJarVersion)

        // A client jar is recorded as 0 and anything else as 2, alongside the buddy APK and client
        // jar versions.
        val jarType: Int = if (versionInfoParcel.isClientJar) 0 else 2
        clientBuilder.d()
        (clientBuilder.b as j5a).A(jarType)

        val clientInfo: j5a = clientBuilder.e() as j5a

        synchronized(logger) {
            if (logger.c) {
                try {
                    val loggerBuilder = logger.b
                    // The wrapper comes from the logger's current y() value through q(), takes the
                    // client info through A, and is written back with F.
                    val wrapperBuilder: aqc = (loggerBuilder.b as s6a).y().q() as m6a
                    wrapperBuilder.d()
                    (wrapperBuilder.b as n6a).A(clientInfo)
                    loggerBuilder.d()
                    (loggerBuilder.b as s6a).F(
                        wrapperBuilder.e() as n6a
                    )
                } catch (e: NullPointerException) {
                    zzt.zzh().d("AdMobClearcutLogger.modify", e)
                }
            }
        }

        // Called after both updates, whether or not logger.c allowed them.
        logger.b(10004)

        // Rows and the three counters are cleared only after the logger steps, so an exception
        // before this point leaves them in the database.
        database.delete(
            "offline_signal_contents",
            null,
            null
        )

        v1d.S(
            database,
            "failed_requests"
        )
        v1d.S(
            database,
            "total_requests"
        )
        v1d.S(
            database,
            "completed_requests"
        )
        return null
    }

    override fun zzb(`object`: Any?) {

        // Does nothing when zzx() on signals.a is true. Otherwise it reads ad_types and device
        // network details from the bundle and maps them to g6a formats, a b5a status and a w4a
        // network message. These are handed, with this wrapper and flag, to o on the eo7 in
        // signals.b inside an rub task.
        val signals = payload as aeb
        val result = `object` as xya

        if ((signals.a as zzg).zzx()) return

        val extras = result.a
        val adTypesValue = extras.get("ad_types")

        // ad_types may be a List or a String array, and any other value yields an empty list.
        // Items that are not Strings are dropped, and the result is unmodifiable.
        val adTypes: List<*> = run collect@{
            val source: List<*> = if (adTypesValue is List<*>) {
                adTypesValue
            } else {
                if (!(adTypesValue is Array<*> && adTypesValue.isArrayOf<String>())) {
                    return@collect Collections.EMPTY_LIST
                }
                Arrays.asList(*(adTypesValue as Array<String>))
            }
            val strings = ArrayList<String>(source.size)
            for (item in source) {
                if (item is String) {
                    strings.add(item)
                }
            }
            Collections.unmodifiableList(strings)
        }

        val formats = ArrayList<g6a>()
        for (adType in adTypes as List<String>) {
            // Unknown type names become AD_FORMAT_TYPE_UNSPECIFIED, so formats holds one entry per
            // string; ["banner", "video"] gives BANNER and AD_FORMAT_TYPE_UNSPECIFIED.
            val format = when (adType) {
                "banner" -> g6a.BANNER
                "native" -> g6a.NATIVE_APP_INSTALL
                "rewarded" -> g6a.REWARD_BASED_VIDEO_AD
                "interstitial" -> g6a.INTERSTITIAL
                else -> g6a.AD_FORMAT_TYPE_UNSPECIFIED
            }
            formats.add(format)
        }

        // Reads active_network_state two levels down, under device then network, with -1 as the
        // default; a state missing from aeb.h becomes b5a.UNSPECIFIED.
        val networkState = hq.B(
            hq.B(
                extras,
                "device"
            ),
            "network"
        ).getInt("active_network_state", -1)
        val networkStatus = aeb.h.get(networkState, b5a.UNSPECIFIED) as b5a

        val builder: aqc = w4a.z()
        val connectionType = extras.getInt("cnt", -2)
        val cellularType = extras.getInt("", 0)

        // A cnt of -1 sets signals.g to ENUM_TRUE and leaves the network message empty. Otherwise
        // signals.g becomes ENUM_FALSE: 0 maps to CELL, 1 to WIFI, other values to
        // NETWORKTYPE_UNSPECIFIED, and the generation is set as well.
        if (connectionType == -1) {
            signals.g = q6a.ENUM_TRUE
        } else {
            signals.g = q6a.ENUM_FALSE
            if (connectionType != 0) {
                if (connectionType != 1) {
                    builder.d()
                    (builder.b as w4a).A(v4a.NETWORKTYPE_UNSPECIFIED)
                } else {
                    builder.d()
                    (builder.b as w4a).A(v4a.WIFI)
                }
            } else {
                builder.d()
                (builder.b as w4a).A(v4a.CELL)
            }

            // For example 13 gives LTE, 3 gives THREE_G and 2 gives TWO_G; 0 and unlisted values
            // give CELLULAR_NETWORK_TYPE_UNSPECIFIED.
            val generation = when (cellularType) {
                1, 2, 4, 7, 11, 16 -> u4a.TWO_G
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> u4a.THREE_G
                13 -> u4a.LTE
                else -> u4a.CELLULAR_NETWORK_TYPE_UNSPECIFIED
            }
            builder.d()
            (builder.b as w4a).y(generation)
        }

        val network = builder.e() as w4a
        // The task carries this wrapper and the current flag, so flag as it stands when the
        // signals arrive decides what the task does.
        val enabled = flag
        val task = rub()
        task.b = this
        task.a_3 = enabled
        task.c = formats
        task.d = network
        task.e = networkStatus
        (signals.b as eo7).o(task)

    }

    override fun zza(t: Throwable?) {
        // A failed signals request is only logged; no task is queued.
        zzo.zzf("Failed to get signals bundle")
    }
}
