/*
 * Wraps single platform constructors and calls in top-level functions, each forwarding its
 * arguments unchanged and returning the platform result; they share no state and need no call
 * order.
 */
package androidx.compose.ui.text.android

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.LocaleList
import android.text.style.LocaleSpan
import android.util.AttributeSet
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.io.FileDescriptor
import java.util.Locale

fun createJobWorkItem(intent: Intent): JobWorkItem {
    return JobWorkItem(intent)
}

fun createTypefaceBuilder(descriptor: FileDescriptor): Typeface.Builder {
    return Typeface.Builder(descriptor)
}

/**
 * The spread operator passes each array element as a separate vararg, so the array order becomes
 * the list's locale priority order.
 */
fun createLocaleList(locales: Array<Locale>): LocaleList {
    return LocaleList(*locales)
}

fun createLocaleSpan(list: LocaleList): LocaleSpan {
    return LocaleSpan(list)
}

// Intentionally empty.
fun warmUp() {
}

fun setTextLocales(paint: AndroidTextPaint, labels: LocaleList) {
    paint.setTextLocales(labels)
}

fun saveAttributeDataForStyleable(
    layout: CoordinatorLayout,
    context: Context,
    styleable: IntArray,
    attrs: AttributeSet?,
    typedArray: TypedArray,
    defStyleAttr: Int,
    defStyleRes: Int
) {
    // Arguments pass through in the order received; a null attrs reaches the layout unchanged.
    layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
}

// Intentionally empty.
fun warmUpExtra() {
}
