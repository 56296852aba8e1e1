package unnamed

/**
 * One offline ad signal as stored in OfflineUpload.db. Its stored form is the ads SDK's own, which
 * is not rebuilt: N reads none and throws rqc, so the upload skips each stored signal.
 */
class z4a {
    @JvmField var success: q6a = q6a.ENUM_FALSE
    @JvmField var timestamp = 0L

    fun M(): q6a = success
    fun F(): Long = timestamp

    companion object {
        @JvmStatic
        fun N(data: ByteArray?): z4a = throw rqc("offline signal format not available")
    }
}
