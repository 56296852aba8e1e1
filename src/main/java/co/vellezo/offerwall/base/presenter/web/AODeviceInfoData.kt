package co.vellezo.offerwall.base.presenter.web

/** What the offerwall's web pages are told about the device and the app. */
data class AODeviceInfoData(
    val osVer: String,
    val packageName: String,
    val appVer: String,
    val sdkVer: String,
    val appId: String?,
    val deviceModel: String,
    val deviceBrand: String,
    val firstLaunchTime: Long,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val trackingId: String,
)
