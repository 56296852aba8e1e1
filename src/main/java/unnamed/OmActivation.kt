package unnamed

/** Whether the measurement SDK was activated; sessions are made only after it was. */
class OmActivation {
    @JvmField
    @Volatile
    var active = false

    companion object {
        @JvmField
        val shared = OmActivation()
    }
}
