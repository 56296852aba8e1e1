package unnamed

/** Errors of the component container. */
object MessageErrors {
    /** A lookup of something the component did not declare: prefix, the key, suffix. */
    @JvmStatic
    fun failWith(key: Any, suffix: String, prefix: String) {
        throw IllegalArgumentException(prefix + key + suffix)
    }
}
