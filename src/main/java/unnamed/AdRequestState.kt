package unnamed

/** What an ad request has gathered: the signal fetched for it. */
class AdRequestState {
    @JvmField
    var signal: Any? = null
}
