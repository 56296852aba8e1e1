package unnamed

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import emotion.onekm.ui.common.CommonWebViewActivity

/**
 * Shows html on the TextView; a tap on one of its links passes that link's address to onClick
 * instead of opening it.
 */
fun TextView.setClickableText(html: String, onClick: (String) -> Unit) {
    val spanned = SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
    for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        spanned.removeSpan(span)
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(span.url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spanned
    movementMethod = LinkMovementMethod.getInstance()
}

/** Shows text as one link; a tap passes the TextView's context to onClick. */
fun TextView.applyHyperlink(text: String, onClick: (Context) -> Unit) {
    val spanned = SpannableString(text)
    spanned.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget.context)
    }, 0, spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spanned
    movementMethod = LinkMovementMethod.getInstance()
}

/** Opens the terms of use in CommonWebViewActivity. */
fun Context.openTerms() = WebActivity.startPage(this, "rules")

/** Opens the privacy policy in CommonWebViewActivity. */
fun Context.openPrivacyPolicy() = WebActivity.startPage(this, "personinfo")

/** Opens web pages in the app's CommonWebViewActivity. */
object WebActivity {
    /** Opens url (an address with its scheme). */
    @JvmStatic
    fun startActivity(context: Context, url: String) {
        // CommonWebViewActivity loads an http(s) address of a page it doesn't know by name as given.
        startPage(context, "", url)
    }

    /** Opens the page CommonWebViewActivity knows by className ("rules", "personinfo" ...). */
    @JvmStatic
    fun startPage(context: Context, className: String, address: String = "") {
        context.startActivity(
            Intent(context, CommonWebViewActivity::class.java)
                .putExtra("class_name", className)
                .putExtra("title_name", "")
                .putExtra("web_address", address),
        )
    }
}
