package unnamed

/** Told about an ad load; newBuilder starts the request's component for a target. */
interface AdLoadCallback {
    fun newBuilder(target: AdTarget): AdComponentBuilder
}
