package unnamed

/** The rollouts a config template assigns (RolloutParamsValue), as one state. */
class i30(@JvmField val a: Set<*>)
