package co.vellezo.offerwall.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date formats of the offerwall's server. */
enum class AODateUtils(private val pattern: String) {
    yyyy_MM_dd_T_HH_mm_ssZ("yyyy-MM-dd'T'HH:mm:ssZ"),
    ;

    /** Parses text in this format; a new formatter each time, as SimpleDateFormat is not thread-safe. */
    fun parseDate(text: String): Date = SimpleDateFormat(pattern, Locale.US).parse(text)
        ?: throw IllegalArgumentException("Unparseable date: $text")
}
