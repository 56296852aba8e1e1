package unnamed

/** Stores a setting's value under its key. */
interface DataPersister {
    fun set(key: Any?, value: Any?)
}
