package unnamed

/** The HTTP/2 settings (RFC 7540, section 6.5.2); [getBit] is the setting's identifier, its bit in a [FrameSettings] mask. */
enum class SettingParam(private val bit: Int) {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(3),
    INITIAL_WINDOW_SIZE(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6);

    fun getBit(): Int = bit
}
