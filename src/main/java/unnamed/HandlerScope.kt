package unnamed

/** The scope a list of pointer events is handled in. */
interface HandlerScope
