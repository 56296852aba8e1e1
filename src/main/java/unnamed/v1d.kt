package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The counters of OfflineUpload.db's offline_signal_statistics table, by number: 0 failed,
 * 1 total and 3 completed requests, 2 the last successful request's time.
 */
object v1d {
    private val NAMES = arrayOf("failed_requests", "total_requests", "last_successful_request_time", "completed_requests")

    /** The counter's value, 0 when it is not stored. */
    @JvmStatic
    fun L(database: SQLiteDatabase, statistic: Int): Int {
        val cursor = P(database, statistic)
        val value = if (cursor.moveToNext()) cursor.getInt(cursor.getColumnIndexOrThrow("value")) else 0
        cursor.close()
        return value
    }

    /** The counter's row, with its column "value". */
    @JvmStatic
    fun P(database: SQLiteDatabase, statistic: Int): Cursor =
        database.query("offline_signal_statistics", arrayOf("value"), "statistic_name = ?", arrayOf(NAMES[statistic]), null, null, null)

    /** Sets the named counter back to 0. */
    @JvmStatic
    fun S(database: SQLiteDatabase, name: String) {
        val values = ContentValues()
        values.put("value", 0)
        database.update("offline_signal_statistics", values, "statistic_name = ?", arrayOf(name))
    }
}
