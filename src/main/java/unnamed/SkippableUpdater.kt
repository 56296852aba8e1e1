/*
 * Wraps a UiComposer so it gets data class equality, hashing, toString and copy.
 */
package unnamed

data class SkippableUpdater(val composer:UiComposer)
