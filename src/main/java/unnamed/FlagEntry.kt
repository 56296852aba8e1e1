package unnamed

/**
 * What goes with one flag of a BitSetWrapper, such as a player event's details.
 */
class FlagEntry(@JvmField val value: Any?)
