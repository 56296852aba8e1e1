/*
 * Presents a bottom sheet for buying a chat refill item and finishes the hosting activity when the
 * sheet is cancelled or dismissed. onCreateView checks that each required view exists and stores
 * them in a binding. onViewCreated then adjusts the sheet, observes the view model's state and
 * sets up three option layouts whose tags hold items. The type argument switches between a shop
 * mode, where the first option is hidden and a caution row shows, and other modes. onResume
 * refreshes the view model for the logged-in user.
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
import emotion.onekm.model.store.Item
import com.google.android.material.bottomsheet.BottomSheetDialog as BaseDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseSheetDialogFragment
import unnamed.ViewModelHelper as KtxHelpers
import unnamed.BindingAction as BindingCallback

class ChatRefillDialogFragment(
    private val type: String = "type_created_in_shoop",
    private val showFirstLayout: Boolean = false
) : BaseSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatRefillBinding

    var viewModelFactory: ViewModelFactory? = null

    /**
     * Created lazily through the helper, with three producers built from this fragment and a
     * selector byte.
     */
    private val viewModel: ChatRefillViewModel by KtxHelpers.createViewModelLazy(
        this,
        ChatRefillViewModel::class,
        ViewModelProducer(this, 0.toByte()),
        ViewModelProducer(this, 1.toByte()),
        ViewModelProducer(this, 2.toByte())
    )

    /**
     * Cancelling the sheet finishes the hosting activity as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_buy_item_chat_refill, container, false)
        // missingId holds the ID of the view about to be looked up, so the error names the first
        // required view that is missing.
        var missingId = R.id.buy_textview
        val buyTextView = ViewUtils.findChildViewById(R.id.buy_textview, view) as TextView?
        if (buyTextView != null) {
            missingId = R.id.caution_layout
            val cautionLayout = ViewUtils.findChildViewById(R.id.caution_layout, view) as LinearLayout?
            if (cautionLayout != null) {
                missingId = R.id.close_imageview
                val closeImageView = ViewUtils.findChildViewById(R.id.close_imageview, view) as ImageView?
                if (closeImageView != null) {
                    missingId = R.id.first_layout
                    val firstLayout = ViewUtils.findChildViewById(R.id.first_layout, view) as LinearLayout?
                    if (firstLayout != null) {
                        missingId = R.id.point_textview
                        val pointTextView = ViewUtils.findChildViewById(R.id.point_textview, view) as TextView?
                        if (pointTextView != null) {
                            missingId = R.id.reward_point_layout
                            val rewardPointLayout = ViewUtils.findChildViewById(R.id.reward_point_layout, view) as LinearLayout?
                            if (rewardPointLayout != null) {
                                missingId = R.id.second_layout
                                val secondLayout = ViewUtils.findChildViewById(R.id.second_layout, view) as LinearLayout?
                                if (secondLayout != null) {
                                    missingId = R.id.third_layout
                                    val thirdLayout = ViewUtils.findChildViewById(R.id.third_layout, view) as LinearLayout?
                                    if (thirdLayout != null) {
                                        // The layout's root has to be a ConstraintLayout for this
                                        // cast to succeed.
                                        val constraintLayout = view as ConstraintLayout
                                        this.binding = ChatRefillBinding(constraintLayout, buyTextView, cautionLayout, closeImageView, firstLayout, pointTextView, rewardPointLayout, secondLayout, thirdLayout)
                                        return constraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // activity is null-checked, so a fragment that is already detached just dismisses.
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // No refresh happens when the stored login info has no user id.
        AppPrefs.loadLoginInfo(requireContext()).userId?.let { userId ->
            viewModel.refresh(userId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentDialog = dialog
        // The behaviour is adjusted only when the dialog is a BottomSheetDialog. State 3 is
        // BottomSheetBehavior's expanded state, and with skipCollapsed set and dragging off, the
        // sheet stays fully open.
        if (currentDialog is BaseDialog) {
            currentDialog.behavior.let { bottomSheetBehavior ->
                bottomSheetBehavior.state = 3
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.isDraggable = false
            }
        }
        // Tied to viewLifecycleOwner, so observation follows the view's lifecycle rather than the
        // fragment's. State updates reach the views through a BindingCallback that holds the
        // binding.
        viewModel.stateData.observe(
            viewLifecycleOwner,
            FunctionObserver(BindingCallback(binding, this, 7.toByte()), 1.toByte())
        )
        val secondLayout = binding.secondLayout
        val firstLayout = binding.firstLayout
        binding.closeImageView.setOnClickListener(DialogClickListener(this, 0.toByte()))
        // If the items map is null, the option layouts get no tags, activation or listeners. The
        // buy button then takes the second layout's unset tag.
        val map = viewModel.itemsData.currentValue() as HashMap<Any?, Any?>?
        map?.let {
            // The first option carries a new Item. The second and third take whatever the map
            // holds under their keys, which is null when a key is absent.
            firstLayout.tag = Item("536871202")
            // In shop mode the first option is hidden and the second starts active.
            firstLayout.visibility = if (type == "type_created_in_shoop") View.GONE else View.VISIBLE
            firstLayout.isActivated = type != "type_created_in_shoop"
            firstLayout.setOnClickListener(OptionClickListener(binding, 0.toByte()))
            secondLayout.tag = it[536871302]
            secondLayout.isActivated = type == "type_created_in_shoop"
            secondLayout.setOnClickListener(OptionClickListener(binding, 1.toByte()))
            val thirdLayout = binding.thirdLayout
            thirdLayout.tag = it[536871201]
            // The third option always starts inactive. Each option's listener gets the binding and
            // its own index byte.
            thirdLayout.isActivated = false
            thirdLayout.setOnClickListener(OptionClickListener(binding, 2.toByte()))
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the reward point row shows only when
        // showFirstLayout is true.
        binding.rewardPointLayout.visibility = if (showFirstLayout) 0 else 8
        binding.rewardPointLayout.setOnClickListener(DialogClickListener(this, 1.toByte()))
        // The caution row follows the opposite rule to the first option: it is visible only in
        // shop mode.
        binding.cautionLayout.visibility = if (type != "type_created_in_shoop") 8 else 0
        // The buy button's tag starts as the active option's item: the first option's outside shop
        // mode, the second's in shop mode.
        binding.buyTextView.tag = if (firstLayout.isActivated) firstLayout.tag else secondLayout.tag
        // The button text also depends on the mode: string 173 in shop mode, 015 otherwise.
        binding.buyTextView.text = getString(if (type == "type_created_in_shoop") R.string.id_shop_renewal_173 else R.string.id_shop_renewal_015)
        binding.buyTextView.setOnClickListener(SwitchClickListener(binding, this, 1.toByte()))
    }

    /** Closes the sheet (the buy button's chat item choice); onDismiss then finishes the activity. */
    fun closeDialog() = dismiss()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onCreateDialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the sheet do not cancel it, so they do not finish the activity either.
        onCreateDialog.setCanceledOnTouchOutside(false)
        return onCreateDialog
    }
}
