package unnamed

/**
 * Resolves an image request's size and options before it runs.
 */
interface RequestResolver
