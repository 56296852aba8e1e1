package unnamed

import org.json.JSONObject

/** Writes a value as a JSON object (null when there is none). */
interface JsonConverter {
    fun toJson(value: Any?): JSONObject?
}
