package unnamed

import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.ads.internal.client.zzx

/** An ad request's configuration: the request, its ad unit and its extras. */
class AdRequestConfig(@JvmField val request: zzm, @JvmField val adUnitId: String, @JvmField val extras: zzx)
