package unnamed

import android.content.Context
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel

/** What the offline signal upload (TaggedWrapper.zza) works with: the client version, the logger and the context. */
class qba(@JvmField val b: VersionInfoParcel, @JvmField val c: p4a, @JvmField val d: Context)
