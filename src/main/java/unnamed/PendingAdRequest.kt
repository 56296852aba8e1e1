package unnamed

import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.ads.internal.client.zzx
import java.util.concurrent.Executor

/** An ad request waiting for its signal, with what loading it needs once the signal is there. */
class PendingAdRequest(
    @JvmField val callback: AdLoadCallback,
    @JvmField val request: AdRequestSpec,
    @JvmField val adRequest: zzm,
    @JvmField val adUnitId: String,
    @JvmField val executor: Executor,
    @JvmField val extras: zzx,
    @JvmField val signal: Any?
)
