/*
 * Serializable session record with optional background time and a string-keyed ProcessData map,
 * both defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class SessionData(val sessionDetails: SessionDetails,
                                val backgroundTime: BackgroundTime? = null,
                                val processDataMap: Map<String, ProcessData>? = null)
