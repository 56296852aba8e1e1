/*
 * Parses a whole file as one JSON object; a read error or malformed JSON yields an InstrumentData
 * whose isValid is false instead of throwing.
 */
package unnamed

import java.io.File
import org.json.JSONException
import org.json.JSONObject

/** Reads an instrumentation report file. */
object InstrumentDataLoader {
    @JvmStatic
    fun load(file: File): InstrumentData = try {
        InstrumentData(JSONObject(file.readText()))
    } catch (e: JSONException) {
        InstrumentData(null)
    } catch (e: java.io.IOException) {
        InstrumentData(null)
    }
}
