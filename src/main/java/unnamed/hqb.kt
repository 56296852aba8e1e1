package unnamed

/** A step run with one value (a database, for the offline signal upload) that gives a result. */
interface hqb {
    fun zza(o: Any?): Any?
}
