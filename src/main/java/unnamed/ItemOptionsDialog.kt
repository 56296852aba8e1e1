package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import emotion.onekm.R
import emotion.onekm.model.store.Item
import emotion.onekm.ui.shop.ShopBuyItemActivity

/**
 * A sheet of ShopBuyItemActivity offering one item in two lengths: the body row holds the first
 * item, the footer row the second (each row's tag is its Item from the screen's store list).
 * Tapping a row picks it; the buy button hands the picked row's item to viewModelFactory through
 * SwitchClickListener([mode]); the close button goes through ClickRouter([closeAction]) to
 * handleClick. Closing the sheet closes the screen, which only hosts it.
 */
abstract class ItemOptionsDialog(
    private val bodyItemId: Int,
    private val footerItemId: Int,
    private val mode: Byte,
    private val closeAction: Byte,
) : BottomSheetDialogFragment() {
    var viewModelFactory: ViewModelFactory? = null
    lateinit var rows: RowViews

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_buy_item_options, container, false) as ConstraintLayout
        rows = RowViews(root, root.findViewById(R.id.title_textview), root.findViewById(R.id.icon_imageview),
            root.findViewById(R.id.body_layout), root.findViewById(R.id.subtitle_textview), root.findViewById(R.id.footer_layout))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rows.bodyLayout.isActivated = true
        rows.bodyLayout.setOnClickListener { pick(true) }
        rows.footerLayout.setOnClickListener { pick(false) }
        view.findViewById<View>(R.id.close_imageview)!!.setOnClickListener(ClickRouter(this, closeAction))
        view.findViewById<View>(R.id.buy_textview)!!.setOnClickListener(SwitchClickListener(rows, this, mode))
        val screen = requireActivity() as ShopBuyItemActivity
        (screen.viewModelLazy.value as ShopBuyItemViewModel).itemList.observe(viewLifecycleOwner, Observer<Any?> { list ->
            val items = list as Map<*, *>
            val body = items[bodyItemId.toString()] as Item?
            val footer = items[footerItemId.toString()] as Item?
            rows.bodyLayout.tag = body
            rows.footerLayout.tag = footer
            rows.titleView.text = body?.name
            rows.subtitleView.text = body?.info
            view.findViewById<TextView>(R.id.body_textview)!!.text = body?.name
            view.findViewById<TextView>(R.id.footer_textview)!!.text = footer?.name
        })
    }

    /** One row is picked at a time. */
    private fun pick(body: Boolean) {
        rows.bodyLayout.isActivated = body
        rows.footerLayout.isActivated = !body
    }

    /** The close button. */
    fun handleClick() = dismiss()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }
}

/** The chat good response items (CHAT_GOOD_RESPONSE, CHAT_GOOD_RESPONSE_7). */
class ChatGoodResponseDialog : ItemOptionsDialog(Item.CHAT_GOOD_RESPONSE, Item.CHAT_GOOD_RESPONSE_7, 0, 6)

/** The visitor list items (VISIT_VIEW, VISIT_VIEW_30). */
class VisitorDialog : ItemOptionsDialog(Item.VISIT_VIEW, Item.VISIT_VIEW_30, 4, 9)

/** The location teleportation items, 7 or 30 days. */
class TeleportationDialog : ItemOptionsDialog(Item.LOCATION_TELEPORTATION_7, Item.LOCATION_TELEPORTATION_30, 3, 8)
