package unnamed

/**
 * The task that records one offline ad signal (TaggedWrapper.zzb): b the signals callback, a_3
 * whether it came from an offline request, c the ad formats, d the network, e its state. The ads
 * SDK's offline signal store is not rebuilt: run keeps the last record only.
 */
class rub : Runnable {
    @JvmField var b: TaggedWrapper? = null
    @JvmField var a_3 = false
    @JvmField var c: List<g6a> = emptyList()
    @JvmField var d: w4a? = null
    @JvmField var e: b5a? = null

    override fun run() {
        last = this
    }

    companion object {
        @JvmField
        @Volatile
        var last: rub? = null
    }
}
