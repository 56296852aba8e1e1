package co.vellezo.offerwall.ui.common.view

import android.view.View

/**
 * 반복 클릭 방지용 ClickListener
 *
 * @param interval 다음 이벤트까지 걸리는 시간
 * @param listenerBlock 클릭 시 동작될 listener
 */
internal class AODebounceOnClickListener(
    private val interval: Long,
    private val listenerBlock: (View) -> Unit,
) : View.OnClickListener {
    /**
     * Starting at 0 lets the first click always pass.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // State lives per listener instance; installing a new listener resets it.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            listenerBlock(v)
        }
    }
}
