package unnamed

/**
 * A fault of one instruction: zzb no such register, zzc a value of the wrong kind, zzu no operand
 * left, zzv the instruction failed, zzw the runner was stopped.
 */
enum class tv9 { zzb, zzc, zzu, zzv, zzw }
