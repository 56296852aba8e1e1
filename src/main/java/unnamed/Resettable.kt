package unnamed

/** Resets a store. */
interface Resettable {
    fun reset(store: ClearableStore)
}
