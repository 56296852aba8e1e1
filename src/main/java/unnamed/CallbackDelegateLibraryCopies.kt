/*
 * Every method casts target to the one type it needs, so an instance serves only the role its
 * target was built or set for; the wrong type throws ClassCastException. The constructor fills
 * target from kind, and each method then reads or changes the object held there: a profile-install
 * receiver, a client stream, a cache editor, adapter helper state or a collapsing toolbar. The
 * companion's sharedBuffer is one holder shared by every instance.
 */
package unnamed

import android.util.Log
import android.view.View

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.common.io.BaseEncoding

import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

/**
 * CallbackDelegate's parts that copy library internals and that nothing in the app constructs or
 * calls: the one-argument constructor (kinds 5, 14, 21 and 29 and the TargetFactory default, for
 * RecyclerView's adapter helper), the profile installer's diagnostics callback, a gRPC client
 * stream's request start, a disk cache editor's result, the adapter helper factory and
 * CollapsingToolbarLayout's window-insets callback. Moved unchanged out of CallbackDelegate.kt,
 * which no longer implements ProfileDiagnosticsCallback, AdapterHelperFactory and
 * WindowInsetsListener; the file stays out of the build (build/excluded.txt), like
 * AppUtilLibraryCopies.kt.
 */
class CallbackDelegateLibraryCopies : ProfileDiagnosticsCallback, AdapterHelperFactory, WindowInsetsListener {
    var target: Any? = null

    val kind: Byte

    companion object {
        val sharedBuffer = ByteValueHolder(20)
    }

    /**
     * Kind 5 gets a copy-on-write list, 29 a plain ArrayList, 14 an AdapterHelperState built with
     * 15, 21 no target, and any other kind whatever TargetFactory.newTarget() returns.
     */
    constructor(kind:Byte) {
        this.kind = kind
        target = when(kind) {
            5.toByte() -> {
                CopyOnWriteArrayList<Any>()
            }
            21.toByte() -> null
            29.toByte() -> {
                ArrayList<Any>()
            }

            14.toByte() -> {
                AdapterHelperState(15)
            }
            else -> {
                TargetFactory.newTarget()
            }
        }
    }

    /**
     * Only codes 1 to 8, 10 and 11 have a name; any other code, such as 9, leaves s empty and logs
     * an empty debug line.
     */
    override fun onResult(i: Int, o: Any?) {
        var s = ""
        when (i) {
            1 -> {
                s = "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                s = "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                s = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                s = "RESULT_NOT_WRITABLE"
            }
            5 -> {
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                s = "RESULT_IO_EXCEPTION"
            }
            8 -> {
                s = "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }
        // Codes 6, 7 and 8 are the failures, so only they log at error level with o cast to the
        // Throwable; for example i = 2 logs "RESULT_ALREADY_INSTALLED" at debug and sets the
        // receiver's resultCode to 2.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", s, o as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
        (target as ProfileInstallReceiver).resultCode = i
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The path is "/" plus the method's full name; with a payload the stream switches to GET and
     * carries the payload base64-encoded as the query, so "pkg.Svc/Call" with bytes 1, 2, 3
     * becomes "/pkg.Svc/Call?AQID".
     */
    fun sendRequest(headers: StreamHeaders, bs: ByteArray?) {
        PerfTrace.startTask()
        try {
            var string = "/${(target as ClientStream).method.fullMethodName as String}"
            if (bs != null) {
                (target as ClientStream).useGet = true
                string += "?${BaseEncoding.base64().encode(bs)}"
            }
            (target as ClientStream).state.lock.let {
                synchronized(it) {
                    (target as ClientStream).state.streamReady(headers, string)
                }
            }
        } catch (th: Throwable) {
            // PerfTrace.impl is read on failure as well; any error from that read is added as
            // suppressed and the original error is rethrown.
            try {
                PerfTrace.impl
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
            throw th
        }
        PerfTrace.impl
    }

    /**
     * The edit is completed and the entry looked up while the disk cache is locked, so the
     * snapshot matches the edit just committed; null means the lookup found nothing.
     */
    fun takeResult(): SnapshotHandle? {
        with(target as CacheEditor) {
            val diskCache = cache as DiskCache
            synchronized(diskCache) {
                complete(true)
                val data = diskCache.lookup((entry as CacheEntry).key)
                if (data != null) return SnapshotHandle(data, 2)
            }
        }
        return null
    }

    /**
     * Each helper shares the one AdapterHelperState held in target.
     */
    override fun newAdapterHelper(): AdapterHelper {
        return DefaultAdapterHelper(target as AdapterHelperState)
    }

    /**
     * Insets are kept only while the layout fits system windows; layout is requested only when the
     * kept value changes, and the insets are always returned consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        with (target as CollapsingToolbarLayout) {
            val appliedInsets = if (fitsSystemWindows) insets else null

            if (!Objects.equals(E, appliedInsets)) {
                E = appliedInsets
                requestLayout()
            }
            return insets.impl.consume()
        }
    }
}
