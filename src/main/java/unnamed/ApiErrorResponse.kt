/*
 * Serializable error payload carrying a code and message, plus an optional API type and scope
 * lists.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(
    val code: Int,
    val msg: String,
    val apiType: String? = null,
    val requiredScopes: List<String>? = null,
    val allowedScopes: List<String>? = null
): java.io.Serializable {
    /**
     * Builds a scope error with a fixed message and no apiType, taking the code and both scope
     * lists from the caller.
     */
    constructor(code: Int,  requiredScopes: List<String>?, allowedScopes: List<String>?): this(
        code = code,
        msg = "requiredScopes not exist",
        apiType = null,
        requiredScopes = requiredScopes,
        allowedScopes = allowedScopes
    )
}
