package unnamed

/** Something that happened at a stage, at position in the order of stages. */
open class StageEvent(@JvmField val position: Int)
