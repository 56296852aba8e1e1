/*
 * Wraps a string-keyed map of tags, with a shared empty instance.
 */
package unnamed

data class Tags(
    val tags: Map<String, Any>,
) {

    companion object {
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
