package unnamed

/** Works out the secret two parties share from one's raw private key and the other's raw public key. */
interface SharedSecretComputer {
    fun computeSharedSecret(rawPrivateKey: ByteArray, rawPeerPublicKey: ByteArray): ByteArray
}
