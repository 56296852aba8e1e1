package unnamed

/**
 * A last-in, first-out stack backed by an array.
 */
class ArrayStack : java.util.ArrayDeque<Any?>()
