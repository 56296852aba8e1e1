package unnamed

/** How a scrolling state is saved and restored; kind tells which state (14 for ComponentContainer). */
class SaverSpec(@JvmField val kind: Byte)
