package unnamed

/**
 * Told whether an app update is required.
 */
interface UpdateCheckCallback {
    fun onResponse(isRequired: Boolean)
}
