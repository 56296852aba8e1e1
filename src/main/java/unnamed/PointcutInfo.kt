package unnamed

/**
 * A join point of aspect code: signatureText gives the method it stands for.
 */
interface PointcutInfo {
    fun signatureText(): String
}
