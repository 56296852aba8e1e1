package unnamed

/** Gets each event of an ad being shown. */
fun interface AdEventHandler {
    fun invoke(event: Any?)
}
