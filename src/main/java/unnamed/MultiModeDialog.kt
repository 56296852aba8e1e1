/*
 * Shows one of two dialogs, fixed at construction by mode. Mode 0 comes from the one-argument
 * constructor: it shows a chat point option dialog with cancel, confirm and a toggled option, and
 * saves the option's state when dismissed. Mode 1 comes from the two-argument constructor: it
 * shows an attendance layout with an OK button. Both onCreate and dismiss branch on mode. In mode
 * 0, binding is assigned in onCreate only after every required child view is found; otherwise an
 * error is reported and binding stays unassigned.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import emotion.onekm.R

@Suppress("unused")
class MultiModeDialog: Dialog {
    val mode: Byte
    /**
     * Only mode 0's successful path assigns this, and dismiss in mode 0 reads it, so dismissing
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SubsDialogBinding

    constructor(context: Context): super(context) {
        this.mode = 0
    }

    /**
     * The mode argument goes to Dialog as its theme and is not stored; the field is 1 whatever
     * value is passed.
     */
    constructor(context: Context, mode: Int): super(context, mode) {
        this.mode = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when(mode.toInt()) {
            0 -> {
                super.onCreate(savedInstanceState)
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_point_option, null, false)
                // Tracks the first required child view that could not be found
                var missingId = R.id.ll_buttons
                // Views are checked in a fixed order, and missingId moves to each id before its
                // lookup. When the chain stops, it names the first view not found: if tv_cancel is
                // missing, the report names tv_cancel.
                if (ViewUtils.findChildViewById(R.id.ll_buttons, view) as LinearLayout? != null) {
                    missingId = R.id.tv_cancel
                    val cancelView = ViewUtils.findChildViewById(R.id.tv_cancel, view) as TextView?
                    if (cancelView != null) {
                        missingId = R.id.tv_confirm
                        val confirmView = ViewUtils.findChildViewById(R.id.tv_confirm, view) as TextView?
                        if (confirmView != null) {
                            missingId = R.id.tv_message
                            // The tv_message and tv_title views are only checked for presence;
                            // binding keeps just the root and the cancel, confirm and option
                            // views.
                            if (ViewUtils.findChildViewById(R.id.tv_message, view) as TextView? != null) {
                                missingId = R.id.tv_option
                                val optionView = ViewUtils.findChildViewById(R.id.tv_option, view) as TextView?
                                if (optionView != null) {
                                    missingId = R.id.tv_title
                                    if (ViewUtils.findChildViewById(R.id.tv_title, view) as TextView? != null) {
                                        // The root is cast to CardView, and any other root type
                                        // throws ClassCastException here.
                                        val root = view as CardView
                                        binding = SubsDialogBinding(root, cancelView, confirmView, optionView)
                                        setContentView(root)
                                        setCancelable(false)
                                        setCanceledOnTouchOutside(false)
                                        window?.run {
                                            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            // The width is 90% of the screen width, truncated: a
                                            // 1080-pixel-wide display gives 972 pixels, and the
                                            // height wraps the content.
                                            setLayout((context.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                                        }
                                        binding.run {
                                            val option: View = optionButton as TextView
                                            // The option starts activated, so dismiss saves true
                                            // unless its state is changed in between.
                                            option.isActivated = true
                                            option.setOnClickListener(IndexedClickListener(1))
                                            (cancelButton as TextView).setOnClickListener(ClickRouter(this@MultiModeDialog, 0))
                                            (confirmButton as TextView).setOnClickListener(ClickRouter(this@MultiModeDialog, 1))
                                        }
                                        // Returning here skips the report below, which runs only
                                        // when a lookup fails and leaves the dialog with no
                                        // content view.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorUtils.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                super.onCreate(savedInstanceState)
                // The non-null assertion throws if the dialog has no window.
                window!!.run {
                    setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    setGravity(Gravity.CENTER)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                setContentView(R.layout.dialog_my_profile_attendance)
                // Neither the back button nor a touch outside closes this dialog, so only code can
                // close it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // Button
                findViewById<View>(R.id.okButton).run {
                    (this as TextView).setOnClickListener(DeleteAllClickListener(this@MultiModeDialog, 29))
                }
            }
        }
    }

    override fun dismiss() {
        when(mode.toInt()) {
            0 -> {
                // The option's activated state is written to preferences on every mode 0
                // dismissal, before the dialog closes.
                AppPrefs.putOtherBoolean(context, "ChatPointOptionDialog.skipNextTime", (binding.optionButton as TextView).isActivated)
                super.dismiss()
            }
            else -> super.dismiss()
        }
    }
}
