package unnamed

/** Gets the address of an image that was chosen, to show it. */
interface UrlCallback {
    fun loadImage(url: String)
}
