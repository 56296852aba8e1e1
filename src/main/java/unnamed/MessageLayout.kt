package unnamed

/** How a message class's fields are laid out, for reading and writing it. */
interface MessageLayout
