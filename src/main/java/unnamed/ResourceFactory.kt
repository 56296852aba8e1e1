package unnamed

/** Makes a shared resource (create) and lets it go when nobody holds it (close). */
interface ResourceFactory {
    fun create(): Any?

    fun close(instance: Any?)
}
