package unnamed

import android.net.NetworkInfo
import android.util.SparseArray
import com.google.android.gms.ads.internal.util.zzg

/**
 * The ads SDK's signal collection that TaggedWrapper.zzb feeds: a the SDK's settings, b the
 * executor the record task (rub) runs on, g whether the device was offline at the last signals.
 */
class aeb(@JvmField val a: zzg, @JvmField val b: eo7) {
    @JvmField
    var g: q6a? = null

    companion object {
        /** The network state kinds by NetworkInfo.State's number, as the signals bundle gives it. */
        @JvmField
        val h = SparseArray<b5a>().apply {
            put(NetworkInfo.State.CONNECTING.ordinal, b5a.CONNECTING)
            put(NetworkInfo.State.CONNECTED.ordinal, b5a.CONNECTED)
            put(NetworkInfo.State.SUSPENDED.ordinal, b5a.SUSPENDED)
            put(NetworkInfo.State.DISCONNECTING.ordinal, b5a.DISCONNECTING)
            put(NetworkInfo.State.DISCONNECTED.ordinal, b5a.DISCONNECTED)
        }
    }
}
