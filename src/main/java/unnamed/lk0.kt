package unnamed

/** Told how a service call (bh5) ended. */
interface lk0 {
    fun onResponse(call: bh5, response: hi6)

    fun onFailure(call: bh5, t: Throwable)
}
