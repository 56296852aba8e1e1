package unnamed

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the social SDK's store of instrumentation reports (crash, error and ANR reports
 * kept as files): the app keeps none, so there is no report directory and nothing to read or send.
 */
object InstrumentFiles {
    @JvmStatic
    fun reportDirectory(): File? = null

    @JvmStatic
    fun readReport(name: String): JSONObject? = null

    @JvmStatic
    fun sendReports(type: String, reports: JSONArray, callback: ReportUploadCallback) {
    }
}
