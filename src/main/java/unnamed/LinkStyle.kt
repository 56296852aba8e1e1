package unnamed

/** How a link in text looks, as its style updaters leave it. */
class LinkStyle
