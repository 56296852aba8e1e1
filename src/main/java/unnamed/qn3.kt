package unnamed

/** Allows hardware bitmaps always (true) or never (false). */
class qn3(private val allow: Boolean) : zpc {
    override fun c(size: ba7): Boolean = allow
}
