/*
 * Gives every caller of empty() the same shared empty transform list.
 */
package unnamed

/** Transform lists. */
object TransformLists {
    private val EMPTY = TransformList(emptyList())

    @JvmStatic
    fun empty(): TransformList = EMPTY
}
