/*
 * Fetches a URL with GET over HTTPS and passes the parsed JSON object to onSuccess, or passes an
 * error message to onError.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

suspend fun getJson(
    url: UrlProvider,
    headers: Map<String, String>,
    onSuccess: StateSuspendLambda,
    onError: ErrorCallback
) {
    try {
        // A connection that is not HTTPS fails this cast, and the failure is reported through
        // onError.
        val conn = url.toUrl().openConnection() as HttpsURLConnection
        conn.requestMethod = "GET"
        conn.setRequestProperty("Accept", "application/json")

        // Caller headers are applied after the Accept header, so an Accept entry in the map
        // replaces it.
        headers.forEach { (name, value) ->
            conn.setRequestProperty(name, value)
        }

        val responseCode = conn.responseCode

        // Only 200 counts as success; a 204, for example, goes to onError.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            val inputStream = conn.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            reader.close()
            inputStream.close()

            val json = JSONObject(stringBuilder.toString())
            onSuccess(json)
        } else {
            onError("Bad response code: $responseCode")
        }
    } catch (e: Exception) {
        // Exceptions thrown by onSuccess itself also land here, since it runs inside the try.
        onError(e.message ?: e.toString())
    }
}
