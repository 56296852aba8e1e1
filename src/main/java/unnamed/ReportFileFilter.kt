package unnamed

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the instrumentation report files of one kind by their name prefix: [type] 4 error
 * reports, 7 crash shield reports.
 */
class ReportFileFilter(@JvmField val type: Byte) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = when (type.toInt()) {
        4 -> name.startsWith("error_log_")
        else -> name.startsWith("shield_log_")
    }
}
