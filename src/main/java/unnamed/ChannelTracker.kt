package unnamed

import org.json.JSONArray

/**
 * Tracks one channel's (notifications' or in-app messages') influence on the session: the type,
 * the direct id and the indirect ids, and the ids received lately. saveState keeps the current
 * influence.
 */
open class ChannelTracker(private val idTag: String) {
    @JvmField
    var influenceType: InfluenceType = InfluenceType.UNATTRIBUTED

    @JvmField
    var directId: String? = null

    @JvmField
    var indirectIds: JSONArray? = null

    private val lastReceivedIds = JSONArray()

    @JvmField
    var savedInfluence: Influence? = null

    fun getIdTag(): String = idTag

    fun getInfluence(): Influence = Influence(idTag, influenceType, directId, indirectIds)

    fun getLastReceivedIds(): JSONArray = lastReceivedIds

    fun saveLastId(id: String) {
        lastReceivedIds.put(id)
    }

    /**
     * Starts over: indirect when ids were received lately, otherwise unattributed.
     */
    fun resetAndInitInfluence() {
        directId = null
        indirectIds = if (lastReceivedIds.length() > 0) JSONArray(lastReceivedIds.toString()) else null
        influenceType = if (indirectIds != null) InfluenceType.INDIRECT else InfluenceType.UNATTRIBUTED
        saveState()
    }

    fun saveState() {
        savedInfluence = getInfluence()
    }

    override fun toString(): String = "OSChannelTracker{tag=" + idTag + ", influenceType=" + influenceType +
        ", indirectIds=" + indirectIds + ", directId=" + directId + "}"
}
