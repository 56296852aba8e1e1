package unnamed

/** What a link style updater changes: [style], starting from the link's merged style. */
class LinkStyleScope(@JvmField var style: LinkStyle?)
