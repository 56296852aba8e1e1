package unnamed

/** Something that describes itself as a JSON value (MultiTypeCallback kind 21's "from" and "to"). */
interface JsonValueSource {
    fun describe(): Any?
}
