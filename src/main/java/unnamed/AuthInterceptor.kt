/*
 * Attaches the stored access token to each request, buffers the response body so it can be
 * inspected and still returned, and retries once with a newer token when the server's error body
 * decodes to ErrorCode.InvalidToken. The session comes from TokenStorage.shared and refreshes go
 * through TokenRefresher.shared. Token replacement runs inside synchronized(this), so failing
 * calls on one interceptor instance refresh one at a time.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class AuthInterceptor : Interceptor {

    private val tokenStorage: TokenStorage = TokenStorage.shared
    private val tokenRefresher: TokenRefresher = TokenRefresher.shared

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no stored access token, no request is sent and AuthException with TokenNotFound is
        // thrown.
        val accessToken = tokenStorage.session.token?.accessToken ?: throw AuthException(ErrorInfo(ErrorType.TokenNotFound))

        val request = chain.request().withToken(accessToken)
        val response = chain.proceed(request)

        // The body can only be read once, so it is read here and put back into the response
        val body = response.body
        // string() consumes the body stream. The rebuilt body lets both the error decoding below
        // and the caller read the same text.
        val bodyString = body?.string()
        val newBody = bodyString?.toResponseBody(body?.contentType())
        val restoredResponse = response.newBuilder().body(newBody!!).build()
        bodyString?.toResponseBody(body?.contentType())

        if (restoredResponse.isSuccessful) {
            return restoredResponse
        }

        // An error body is decoded as ApiErrorResponse; a response whose body does not match is
        // returned unchanged.
        val errorResponse = bodyString?.let {
            try {
                JsonConfig.json.decodeFromString(ApiErrorResponse.serializer(), it)
            } catch (error: IllegalArgumentException) {
                null
            }
        }
        if (errorResponse == null) {
            return restoredResponse
        }

        // The numeric code is turned into text and decoded as an ErrorCode. A code that does not
        // decode throws out of intercept, because it is not caught here.
        val errorCode = JsonConfig.json.decodeFromString(ErrorCode.serializer(), errorResponse.code.toString())

        val errorResult = ErrorResult(restoredResponse.code, errorCode, errorResponse)
        if (errorResult.errorCode == ErrorCode.InvalidToken) {
            // Inside the lock, the session is read again, since another call may have changed the
            // token while this one waited.
            synchronized(this) {
                val currentToken = tokenStorage.session.token
                if (currentToken != null) {
                    // Example: the request went out with token A and another call has since stored
                    // B. B differs from A, so B is reused and no second refresh happens.
                    val newAccess = if (currentToken.accessToken != accessToken) {
                        currentToken.accessToken
                    } else {
                        try {
                            tokenRefresher.refresh(currentToken).accessToken
                        } catch (error: Throwable) {
                            // Any refresh failure is wrapped in AuthException and thrown from
                            // intercept, not returned as a response.
                            throw AuthException(error)
                        }
                    }

                    // A failing request to the check_access_token endpoint is not retried; its
                    // original error response is returned below.
                    if (!request.url.toString().endsWith("/v1/user/check_access_token")) {
                        // The retried response is returned without inspection, so each request is
                        // retried at most once.
                        return chain.proceed(
                            request.withToken(newAccess),
                        )
                    }
                }
            }
        }
        // Reached for error codes other than InvalidToken, when the session has no token, or for
        // the check endpoint.
        return restoredResponse
    }
}
