package unnamed

/** The scope pointer input is processed in. */
interface InputScope
