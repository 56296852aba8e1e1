/*
 * A key made of x, y and z: x and y are compared with equals and z by identity, and a null y
 * hashes as 0.
 */
package unnamed

class CacheKey2(
    val x: ContentSource,
    val y: String?,
    val z: DataSource,
) : ModelKeyBase() {
    override fun equals(other: Any?) =
        this === other ||
            other is CacheKey2 &&
            x == other.x && y == other.y && z === other.z

    override fun hashCode() = (x.hashCode() * 31 + (y?.hashCode() ?: 0)) * 31 + z.hashCode()
}
