package unnamed

/** A handle on a keyset that callers use to get primitives without touching the key material. */
class KeyHandle private constructor(@JvmField val keyset: KeysetData) {
    companion object {
        @JvmStatic
        fun fromKeyset(keyset: KeysetData): KeyHandle = KeyHandle(keyset)
    }
}
