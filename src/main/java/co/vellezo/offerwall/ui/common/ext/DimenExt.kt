package co.vellezo.offerwall.ui.common.ext

import android.content.res.Resources

/** This many dp, in pixels. */
fun Float.aoDp(): Float = this * Resources.getSystem().displayMetrics.density

/** This many dp, in whole pixels. */
fun Int.aoDp(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)

/** value dp, in pixels. */
@JvmName("aoDpOf")
fun aoDp(value: Float): Float = value.aoDp()
