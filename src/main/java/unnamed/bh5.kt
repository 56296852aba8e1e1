package unnamed

import okhttp3.Response

/** One call of a service method: d turns the raw HTTP response into its result (hi6). */
interface bh5 {
    fun d(rawResponse: Response): hi6
}
