/*
 * Shows a bottom sheet for buying an item. onCreateView inflates the layout and builds the binding
 * from four required child views. onViewCreated, which needs that binding already set, expands the
 * sheet, observes the view model's purchase state, copies a tag onto the first layout and wires
 * the close and buy clicks. onResume asks the view model to refresh for the logged-in user, and
 * any dismiss or cancel finishes the host activity.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import emotion.onekm.R
import java.util.HashMap
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseDialog
import unnamed.FunctionObserver as CallbackObserver
import unnamed.ViewModelProducer as FragmentScopeProvider

class BuyItemDialog : BaseDialog() {
    var listener: ViewModelFactory? = null
    lateinit var binding: DialogBuyItemFav180Binding
    val viewModel: Lazy<*> =
        ViewModelHelper.createViewModelLazy(this, BuyItemViewModel::class, FragmentScopeProvider(this, 0), FragmentScopeProvider(this, 1), FragmentScopeProvider(this, 2))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sheetDialog = dialog as? SheetDialog
        sheetDialog?.behavior?.let {
            // 3 is the expanded state; with skipCollapsed set and dragging off, the user cannot
            // pull the sheet into a collapsed or hidden position.
            it.state = 3
            it.skipCollapsed = true
            it.isDraggable = false
        }
        (viewModel.value as BuyItemViewModel).purchaseState.observe(
            viewLifecycleOwner,
            CallbackObserver(BindingAction(binding, this, 8), 2)
        )
        val firstLayout: View = binding.firstLayout as LinearLayout

        (binding.closeImageView as ImageView).setOnClickListener(ClickRouter(this, 7))

        ((viewModel.value as BuyItemViewModel).itemTags.current() as HashMap<Any?, Any?>?)?.let {
            // The tag is read from the view model's current map; when that map is null the tag is
            // left as it was.
            firstLayout.tag = it[536870913]
        }
        // The first layout is activated whether or not a tag was found.
        firstLayout.isActivated = true
        (binding.buyTextView as TextView).setOnClickListener(SwitchClickListener(binding, this, 2))
    }

    /** Closes the sheet (its close button); onDismiss then finishes the activity. */
    fun handleClick() = dismiss()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Taps outside the sheet do not close it, so only the close button or a cancel such as
            // Back ends the flow.
            setCanceledOnTouchOutside(false)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_buy_item_fav180, container, false)
        // missingId is set before each lookup, so the failure message names the first view that
        // was not found; if only first_layout is absent, the message names first_layout.
        var missingId = R.id.buy_textview
        val buyTextView = ViewUtils.findChildViewById(R.id.buy_textview, view) as TextView?
        if (buyTextView != null) {
            missingId = R.id.close_imageview
            val closeImageView = ViewUtils.findChildViewById(R.id.close_imageview, view) as ImageView?
            if (closeImageView != null) {
                missingId = R.id.first_layout
                val firstLayout = ViewUtils.findChildViewById(R.id.first_layout, view) as LinearLayout?
                if (firstLayout != null) {
                    missingId = R.id.point_textview
                    val pointTextView = ViewUtils.findChildViewById(R.id.point_textview, view) as TextView?
                    if (pointTextView != null) {
                        val root = view as ConstraintLayout
                        binding = DialogBuyItemFav180Binding(
                            root,
                            buyTextView,
                            closeImageView,
                            firstLayout,
                            pointTextView
                        )
                        return root
                    }
                }
            }
        }
        // Reached when any required child is missing; after the report the method returns null, so
        // no view and no binding are produced.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Finishing the activity here means closing the sheet by any route also ends its host
        // screen.
        activity?.finish()
    }

    override fun onCancel(dialog: DialogInterface) {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs only when the saved login has a user id, and it runs on every resume.
        val userId = AppPrefs.loadLoginInfo(requireContext()).userId
        if (userId != null) {
            (viewModel.value as BuyItemViewModel).refresh(userId)
        }
    }

}
