/*
 * Keeps the offline signal statistics as plain mutable fields, each set by a one-letter setter,
 * and y wraps a new instance in an aqc builder whose e() gives it back once filled.
 */
package unnamed

import android.os.Build

/** The offline signal statistics the ads SDK logs (TaggedWrapper.zza). */
class c5a {
    @JvmField var packageName: String? = null
    @JvmField var model: String? = null
    @JvmField var failedRequests = 0
    @JvmField var totalRequests = 0
    @JvmField var completedRequests = 0
    @JvmField var signals: List<Any?> = emptyList()
    @JvmField var timestamp = 0L
    @JvmField var lastRequestTime = 0L

    fun F(name: String?) { packageName = name }
    /**
     * The model is read from the device itself, not taken from the caller.
     */
    fun G() { model = Build.MODEL }
    fun C(count: Int) { failedRequests = count }
    /**
     * Copies the list, so later changes to the caller's list do not reach the logged statistics.
     */
    fun B(list: List<Any?>) { signals = ArrayList(list) }
    fun D(count: Int) { totalRequests = count }
    fun A(count: Int) { completedRequests = count }
    fun E(millis: Long) { timestamp = millis }
    fun z(millis: Long) { lastRequestTime = millis }

    companion object {
        @JvmStatic
        fun y(): aqc = aqc(c5a())
    }
}
