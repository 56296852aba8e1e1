package unnamed

/**
 * Told to load a list again.
 */
fun interface ReloadListener {
    fun onReload()
}
