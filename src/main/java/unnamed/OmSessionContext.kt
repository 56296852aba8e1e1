package unnamed

import android.webkit.WebView

/** Where a measurement session measures: the partner, the ad's web view, its content url and custom reference data. */
class OmSessionContext(
    @JvmField val partner: OmPartner,
    @JvmField val webView: WebView?,
    @JvmField val contentUrl: String?,
    @JvmField val customReferenceData: String?,
    @JvmField val type: OmContextType
)
