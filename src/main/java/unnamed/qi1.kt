package unnamed

import java.io.File

/** The crash reporter's report store over its files b. */
class qi1(@JvmField val b: fm2) {
    companion object {
        /** Deletes each file, with what a folder holds. */
        @JvmStatic
        fun a(files: List<File>) {
            for (file in files) {
                file.deleteRecursively()
            }
        }
    }
}
