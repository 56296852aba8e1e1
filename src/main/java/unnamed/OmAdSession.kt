package unnamed

/** One measurement session of an ad, with its id. */
class OmAdSession(@JvmField val config: OmSessionConfig, @JvmField val context: OmSessionContext, @JvmField val id: String)
