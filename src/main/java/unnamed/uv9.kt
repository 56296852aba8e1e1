package unnamed

/** In which step the runner stopped (vv9): zza setup, zzb/zzc running, zzd keys, zze/zzf the result, zzg a fault. */
enum class uv9 { zza, zzb, zzc, zzd, zze, zzf, zzg }
