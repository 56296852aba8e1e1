package unnamed

/** The scope a ScopedFunction runs in. */
interface FunctionScope
