package co.vellezo.offerwall.model.enums

/** The device's connection: none, Wi-Fi or cellular. */
enum class AONetworkState {
    NONE,
    WIFI,
    CELLULAR,
}
