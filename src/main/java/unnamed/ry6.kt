package unnamed

/** The runner's key source (vhd.d), which gives the word filter once the program's key is read. */
class ry6(@JvmField val kind: Byte)
