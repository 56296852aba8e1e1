/*
 * Identifier record that links a work spec id and its generation to a system id. equals and
 * hashCode use all three fields, so the same spec at a different generation counts as a distinct
 * value.
 */
package unnamed

internal class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemIdInfo) return false
        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false
        return systemId == other.systemId
    }

    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        result = 31 * result + generation
        result = 31 * result + systemId
        return result
    }

    override fun toString(): String {
        return "SystemIdInfo(workSpecId=$workSpecId, generation=$generation, systemId=$systemId)"
    }
}
