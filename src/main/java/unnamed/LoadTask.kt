package unnamed

/**
 * The load a loader is running now; the loader holds one only while loading.
 */
class LoadTask
