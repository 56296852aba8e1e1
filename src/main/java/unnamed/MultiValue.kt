package unnamed

/** Marks a map value that stands for several values (ValueArray). */
interface MultiValue
