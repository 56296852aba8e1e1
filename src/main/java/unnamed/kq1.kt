package unnamed

/** The ads SDK's clock. */
interface kq1 {
    fun currentTimeMillis(): Long
}
