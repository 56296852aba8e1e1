package unnamed

/** A measurement session with the context it was made in. */
class OmSessionHandle(@JvmField val session: OmAdSession, @JvmField val context: OmSessionContext)
