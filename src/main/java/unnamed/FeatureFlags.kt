package unnamed

/** A set of feature flags; FLAG is the one ModeHelper's kind 25 reads (off unless set). */
class FeatureFlags {
    companion object {
        @JvmField
        val FLAG = FlagValue("feature_flag", false)
    }
}
