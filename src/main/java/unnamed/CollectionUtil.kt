/*
 * Sorts a list in place with the comparator; lists of zero or one element are left untouched.
 */
package unnamed

/** List helpers. */
object CollectionUtil {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        if (list.size > 1) {
            java.util.Collections.sort(list, comparator)
        }
    }
}
