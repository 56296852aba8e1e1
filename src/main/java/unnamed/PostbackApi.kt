/*
 * Declares a suspending call that posts a request body to the postbacks endpoint.
 */
package unnamed

import okhttp3.RequestBody

interface PostbackApi {
    @PostRequest("api/postbacks/sdk")
    suspend fun sendPostback(@RequestPayload body: RequestBody)
}
