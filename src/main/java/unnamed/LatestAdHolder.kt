package unnamed

/** Keeps the component of the latest ad request (ComponentContainer kind 8). */
interface LatestAdHolder {
    fun getLatest(): Any?
}
