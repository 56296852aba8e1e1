/*
 * Holds small UI helpers. One turns text with <mark> tags into a TextView string with the marked
 * parts colored. Two report night mode from the configuration's uiMode, and one sets a
 * CollapsingToolbarLayout's scroll flags.
 */
package co.vellezo.offerwall.ui.common.ext

import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import unnamed.HostActivity

/**
 * TextView에 매크로 텍스트를 적용
 *
 * @param macroText <mark>인기</mark>, <mark>이벤트</mark> 상품입니다.
 * @param highlightColor <mark> 태그 안 텍스트에 적용될 색상.
 */
internal fun TextView.aoApplyMarkHighlight(macroText: String, highlightColor: Int) {
    val pattern = Regex("<mark>(.*?)</mark>")
    val matches = pattern.findAll(macroText).toList()
    if (matches.isEmpty()) {
        text = macroText
        return
    }

    // Counts the tag characters removed before the current match, so raw positions map into
    // plainText.
    var offset = 0
    val plainText = macroText
        .replace("<mark>", "")
        .replace("</mark>", "")
    val spannable = SpannableString(plainText)
    matches.forEach { match ->
        val content = match.groupValues[1]
        val start = match.range.first
        val fullMatchLength = match.value.length
        // For "a<mark>bc</mark>d<mark>e</mark>", the first match gives span 1..3 and offset 13.
        // The second match starts at 17, so it maps to 4..5, the "e" in "abcde".
        val cleanStart = start - offset
        val cleanEnd = cleanStart + content.length
        spannable.setSpan(
            ForegroundColorSpan(highlightColor),
            cleanStart,
            cleanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, // 일단 스타일은 강조 색상만 해당.
        )

        offset += (fullMatchLength - content.length)
    }

    text = spannable
}

/**
 * 다크모드 여부
 */
fun android.app.Activity.aoIsDarkMode(): Boolean {
    // Keeps only the night bits; NIGHT_NO and NIGHT_UNDEFINED both give false.
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

fun Fragment.aoIsDarkMode(): Boolean {
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

/**
 * 현재 설정된 LayoutParams 를 변경된 flag 로 업데이트
 */
fun CollapsingToolbarLayout.aoUpdateScrollFlag(scrollFlag: Int) {
    // Returns unchanged when the params are not AppBarLayout.LayoutParams.
    val params = layoutParams as? AppBarLayout.LayoutParams ?: return
    params.scrollFlags = scrollFlag
    // Setting the params again requests a new layout, so the new flags take effect.
    layoutParams = params
}
