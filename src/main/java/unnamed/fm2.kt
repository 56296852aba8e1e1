package unnamed

import java.io.File

/** Where the crash reporter keeps its files: c is its folder. */
class fm2(@JvmField val c: File)
