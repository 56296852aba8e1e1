package unnamed

import org.json.JSONArray

/**
 * A channel's influence on the session: its type and the ids of what influenced it.
 */
class Influence(
    @JvmField val channelTag: String,
    @JvmField val influenceType: InfluenceType,
    @JvmField val directId: String?,
    @JvmField val indirectIds: JSONArray?,
) {
    override fun toString(): String =
        "SessionInfluence{influenceChannel=" + channelTag + ", influenceType=" + influenceType + ", ids=" +
            (if (directId != null) "[\"" + directId + "\"]" else indirectIds.toString()) + "}"
}
