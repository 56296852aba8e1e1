package unnamed

/** The faults the runner may recover from by unwinding call frames. */
object wv9 {
    @JvmField
    val a: Set<tv9> = java.util.EnumSet.of(tv9.zzb, tv9.zzc, tv9.zzu, tv9.zzv)
}
