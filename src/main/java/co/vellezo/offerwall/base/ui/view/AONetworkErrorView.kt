package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import emotion.onekm.R

/**
 * Shown in place of a screen's content when it could not load: the network error message and a
 * retry button, which calls onRetry.
 */
class AONetworkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var onRetry: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply {
            setText(R.string.ao_dialog_network_error)
            setTextColor(context.getColor(R.color.ao_text_describe))
            gravity = Gravity.CENTER
        })
        addView(Button(context).apply {
            setText(R.string.common_retry)
            setOnClickListener { onRetry?.invoke() }
        })
    }
}
