package unnamed

import java.io.File

/** Where the crash reporter keeps its files: c is its folder; e, f and g its reports, priority reports and native reports. */
class fm2(@JvmField val c: File) {
    @JvmField
    val e: Any = File(c, "reports")

    @JvmField
    val f: Any = File(c, "priority-reports")

    @JvmField
    val g: Any = File(c, "native-reports")

    companion object {
        /** The files of a listing, none when it failed. */
        @JvmStatic
        fun e(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}
