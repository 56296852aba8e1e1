/*
 * Key that pairs a Keyed object's runtime class with its key, so equal keys from different classes
 * stay distinct. Both are read once, at construction.
 */
package unnamed

import kotlin.reflect.KClass

internal class AnimatedSceneKey(keyed: Keyed) {
    val clazz: KClass<out Keyed> = keyed::class
    val key: Any = keyed.getKey()

    override fun equals(other: Any?): Boolean {
        return this === other || (other is AnimatedSceneKey && this.clazz == other.clazz && this.key == other.key)
    }

    override fun hashCode(): Int {
        return clazz.hashCode() * 31 + key.hashCode()
    }

    override fun toString(): String = "AnimatedSceneKey(clazz=$clazz, key=$key)"
}
