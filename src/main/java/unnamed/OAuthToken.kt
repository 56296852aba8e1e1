/*
 * Holds access and refresh tokens with their expiry dates. The Date fields are @Contextual, so
 * serializing requires a Date serializer supplied at runtime.
 */
package unnamed

import java.util.Date

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class OAuthToken(
    val accessToken: String,
    @Contextual
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    @Contextual
    val refreshTokenExpiresAt: Date,
    val idToken: String? = null,
    val scopes: List<String>? = null
)
