package unnamed

/** Handles a notification about to be shown while the app is in the foreground (TaggedDispatcher2's push branch). */
interface ya5 {
    fun l(notification: za5?)
}
