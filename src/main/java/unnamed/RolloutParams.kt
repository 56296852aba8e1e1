package unnamed

/** One rollout a config template assigns: which rollout, which variant, for what parameter. */
abstract class RolloutParams
