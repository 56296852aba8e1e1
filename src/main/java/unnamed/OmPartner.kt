package unnamed

/** The integration partner a measurement session reports as: its name and version. */
class OmPartner(@JvmField val name: String, @JvmField val version: String?)
