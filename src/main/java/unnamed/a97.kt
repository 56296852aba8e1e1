package unnamed

/** Observes one result: a gets what cancels the work, then onSuccess or onError is called once. */
interface a97 {
    fun a(d: s02)

    fun onSuccess(value: Any?)

    fun onError(e: Throwable)
}
