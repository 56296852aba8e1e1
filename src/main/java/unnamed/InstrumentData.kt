package unnamed

import org.json.JSONObject

/** One instrumentation report as read from its file; [json] is null when the file did not read. */
class InstrumentData(@JvmField val json: JSONObject?) {
    fun isValid(): Boolean = json != null

    override fun toString(): String = json?.toString() ?: ""
}
