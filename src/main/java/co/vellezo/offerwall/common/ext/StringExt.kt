package co.vellezo.offerwall.common.ext

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import java.text.NumberFormat
import java.util.Locale

private val BOLD = Regex("""\*\*(.+?)\*\*""")

/**
 * The text with its Markdown applied: **bold** text is set bold and lines led by "- " or "* "
 * become bullet items. Other Markdown is left as it is.
 */
fun String.aoApplyMarkdown(): CharSequence {
    val builder = SpannableStringBuilder()
    lines().forEachIndexed { index, line ->
        if (index > 0) {
            builder.append('\n')
        }
        val isItem = line.startsWith("- ") || line.startsWith("* ")
        val lineStart = builder.length
        val text = if (isItem) line.substring(2) else line
        var position = 0
        BOLD.findAll(text).forEach { match ->
            builder.append(text, position, match.range.first)
            val boldStart = builder.length
            builder.append(match.groupValues[1])
            builder.setSpan(StyleSpan(Typeface.BOLD), boldStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            position = match.range.last + 1
        }
        builder.append(text, position, text.length)
        if (isItem) {
            builder.setSpan(BulletSpan(), lineStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

/** The number with thousands separators, e.g. 12345 gives "12,345". */
fun Int.aoCommaSeparated(): String = NumberFormat.getNumberInstance(Locale.US).format(this)

/** The colour as "#RRGGBB" (alpha left out). */
fun Int.aoToColorHex(): String = String.format(Locale.US, "#%06X", this and 0xFFFFFF)
