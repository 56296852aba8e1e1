package unnamed

/** The owner TaggedWrapper's kind 12 is made for; enabled is kept in its flag. */
interface n28
