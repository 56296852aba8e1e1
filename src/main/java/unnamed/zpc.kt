package unnamed

/** Tells whether an image of a size may be decoded into a hardware bitmap. */
interface zpc {
    fun c(size: ba7): Boolean
}
