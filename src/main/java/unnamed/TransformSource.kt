package unnamed

/**
 * Where a view's transform is read from.
 */
interface TransformSource
