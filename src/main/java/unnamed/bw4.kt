package unnamed

/** How a text's direction is found (TaggedWrapper kind 10, ConfigConstants): by its first strong character. */
interface bw4
