package unnamed

/** A future's outcome: zzb gets its value, zza its failure. */
interface g9c {
    fun zzb(value: Any?)

    fun zza(t: Throwable?)
}
