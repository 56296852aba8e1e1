package unnamed

/** Gets a result of two parts; true when it handled it. */
interface ResultListener {
    fun onResult(first: Any?, second: Any?): Boolean
}
