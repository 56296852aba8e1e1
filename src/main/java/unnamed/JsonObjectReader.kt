package unnamed

import org.json.JSONObject

/** Reads a value from a JSON object. */
interface JsonObjectReader {
    fun parse(json: JSONObject): Any
}
