package unnamed

/**
 * A zip entry's AES extra field: the key strength and the compression method used under the encryption.
 */
class AesExtraData(@JvmField val type: Byte) {
    @JvmField
    var keyStrength: Int = -1

    @JvmField
    var compressionMethod: Int = -1
}
