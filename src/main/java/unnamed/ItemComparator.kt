package unnamed

/**
 * Orders a list's items.
 */
fun interface ItemComparator : Comparator<Any?>
