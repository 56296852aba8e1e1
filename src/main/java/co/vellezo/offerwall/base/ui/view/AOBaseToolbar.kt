package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import emotion.onekm.R

/**
 * The offerwall screens' title bar: a title, a back button and a help ("Support") item.
 */
class AOBaseToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {

    private var helpItem: MenuItem? = null

    /**
     * Shows title. The back button runs onBack and the help item onHelp; each shows only when its
     * flag is set in buttons (BUTTON_BACK, BUTTON_HELP). transparent drops the bar's background.
     */
    fun bind(title: String, transparent: Boolean, onBack: () -> Unit, onHelp: () -> Unit, buttons: Int) {
        this.title = title
        if (transparent) {
            background = null
        }
        if (buttons and BUTTON_BACK != 0) {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { onBack() }
        } else {
            navigationIcon = null
            setNavigationOnClickListener(null)
        }
        helpItem?.let { menu.removeItem(it.itemId) }
        helpItem = null
        if (buttons and BUTTON_HELP != 0) {
            helpItem = menu.add(R.string.ao_support_title).apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    onHelp()
                    true
                }
            }
        }
    }

    companion object {
        const val BUTTON_BACK = 2
        const val BUTTON_HELP = 4

        /** Binds toolbar as bind() does. */
        @JvmStatic
        fun a(
            toolbar: AOBaseToolbar,
            title: String,
            transparent: Boolean,
            onBack: () -> Unit,
            onHelp: () -> Unit,
            buttons: Int,
        ) {
            toolbar.bind(title, transparent, onBack, onHelp, buttons)
        }
    }
}
