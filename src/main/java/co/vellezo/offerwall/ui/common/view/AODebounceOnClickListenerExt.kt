@file:JvmName("AODebounceOnClickListenerKt")

package co.vellezo.offerwall.ui.common.view

import android.view.View

/**
 * 반복 클릭 dispatcher for View
 *
 * @param interval 다음 이벤트까지 걸리는 시간
 * @param listener 클릭 시 동작될 listener
 */
internal fun View.setOnAODebounceClickListener(interval: Long = 1000, listener: (View) -> Unit) {
    // Replaces any previous click listener; the default interval is 1000 ms.
    setOnClickListener(AODebounceOnClickListener(interval, listener))
}
