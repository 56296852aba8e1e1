/*
 * Runs the first step of an email verification flow: it inflates a layout, checks that five child
 * views exist, and wraps four of them plus the root in a FourViewBinding. Once the view exists,
 * onViewCreated wires the click handlers, fills the email field from stored login info and starts
 * two coroutines. refreshTimer reads nextRequestTime from the shared EmailVerificationViewModel to
 * decide whether a countdown is shown and whether the next button is enabled. The timer coroutine
 * is kept in timerJob so onDestroyView can cancel it, and inputEmail survives recreation through
 * the saved-state bundle.
 */
package emotion.onekm.ui.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import emotion.onekm.R
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AlertDialogBuilder2
import unnamed.BackPressCallback
import unnamed.BaseFragment
import unnamed.VerifyDialogListener
import unnamed.EmailVerificationViewModel
import unnamed.ErrorReporter
import unnamed.ExecutionScope
import unnamed.FirstFragmentClick
import unnamed.FirstFragmentCoroutine
import unnamed.FirstViewModelProvider
import unnamed.FourViewBinding
import kotlinx.coroutines.Job
import unnamed.LazyEnumMap
import unnamed.AppPrefs
import unnamed.ViewModelHelper
import unnamed.ViewUtils

class EmailVerificationFirstFragment : BaseFragment() {
    @JvmField
    var binding: FourViewBinding? = null

    @JvmField
    var timerJob: Job? = null

    @JvmField
    var inputEmail: String? = null

    @JvmField
    val viewModelLazy = ViewModelHelper.createViewModelLazy(
        this,
        EmailVerificationViewModel::class,
        FirstViewModelProvider(this, 0),
        FirstViewModelProvider(this, 1),
        FirstViewModelProvider(this, 2)
    )

    @JvmField
    val lazyEnumMap = LazyEnumMap(VerifyDialogListener(this, 0))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false so the fragment machinery attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_email_verification_first, container, false)
        // Updated before each lookup, so if a lookup fails the report names the first view that is
        // absent.
        var missingId = R.id.cancelTextView
        val cancelTextView = ViewUtils.findChildViewById(R.id.cancelTextView, view) as TextView?
        if (cancelTextView != null) {
            missingId = R.id.emailEditText
            val emailEditText = ViewUtils.findChildViewById(R.id.emailEditText, view) as TextInputEditText?
            if (emailEditText != null) {
                missingId = R.id.nextTextView
                val nextTextView = ViewUtils.findChildViewById(R.id.nextTextView, view) as TextView?
                if (nextTextView != null) {
                    missingId = R.id.timeInfoTextView
                    val timeInfoTextView = ViewUtils.findChildViewById(R.id.timeInfoTextView, view) as TextView?
                    if (timeInfoTextView != null) {
                        missingId = R.id.titleTextView
                        // The title view must exist, but it is not kept in the binding.
                        if ((ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?) != null) {
                            // The root must be a LinearLayout; any other root type makes this cast
                            // throw.
                            val layout = view as LinearLayout
                            binding = FourViewBinding(layout, cancelTextView, emailEditText, nextTextView, timeInfoTextView)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the fragment then has no view, and
        // onViewCreated is not called.
        ErrorReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }

    override fun onDestroyView() {
        // Cancels the timer before the view goes away, so it cannot touch views that no longer
        // exist.
        timerJob?.cancel(null)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("inputEmail", inputEmail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this, 21))
        val binding = this.binding
        if (binding != null) {
            val loginInfo = AppPrefs.loadLoginInfo(activity)
            // On first creation savedInstanceState is null, so the stored login email is used;
            // after a rotation the saved value wins.
            inputEmail = savedInstanceState?.getString("inputEmail") ?: loginInfo.email

            (binding.firstView as TextView).setOnClickListener(FirstFragmentClick(this, 0))
            val nextTextView = binding.thirdView as TextView
            // Stays disabled until refreshTimer sees a non-empty email and no running countdown.
            nextTextView.isEnabled = false
            nextTextView.setOnClickListener(FirstFragmentClick(this, 1))
            (binding.secondView as TextInputEditText).setText(loginInfo.email)
            (binding.fourthView as TextView).visibility = View.GONE
        }

        // This first coroutine is tied to the view lifecycle and is not stored; the second is kept
        // in timerJob.
        ExecutionScope.launch(ViewUtils.getLifecycleScope(viewLifecycleOwner), null, null, FirstFragmentCoroutine(this, null, 2), 3)
        timerJob = ExecutionScope.launch(ViewUtils.getLifecycleScope(this), null, null, FirstFragmentCoroutine(this, null, 0), 3)
    }

    /**
     * Asks the user to confirm cancelling; only the positive button gets a listener, and the title
     * and positive label use the same string resource.
     */
    fun showCancelDialog() {
        val activity = requireActivity()
        val title = getString(R.string.id_email_verification_002)
        val message = getString(R.string.id_email_verification_016)
        val negativeText = getString(R.string.common_cancel)
        val positiveText = getString(R.string.id_email_verification_002)
        val listener = VerifyDialogListener(this, 2)
        val dialog = AlertDialogBuilder2(activity)
        dialog.title = title
        dialog.message = message
        dialog.negativeText = negativeText
        dialog.positiveText = positiveText
        dialog.negativeListener = null
        dialog.positiveListener = listener
        dialog.show()
    }

    // Shows the remaining wait time, and enables the next button only once it has run out.
    fun refreshTimer() {
        // Does nothing until the binding exists.
        val binding = this.binding
        if (binding != null) {
            val timeInfoTextView = binding.fourthView as TextView
            // Hidden first, so a null, unparsable or already-past time leaves it hidden; the next
            // button below is enabled only when it stays hidden and the email text is non-empty.
            timeInfoTextView.visibility = View.GONE

            val nextRequestTime = (viewModelLazy.value as EmailVerificationViewModel).nextRequestTime

            if (nextRequestTime != null) {
                try {
                    // Parsed in the default locale and time zone; text not matching the pattern
                    // throws ParseException, which is caught below and leaves the countdown
                    // hidden.
                    val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(nextRequestTime)
                    if (dateTime != null) {
                        // Milliseconds until the next request is allowed; zero or negative means
                        // the wait is over.
                        val remainingMillis = dateTime.time - System.currentTimeMillis()
                        if (remainingMillis > 0L) {
                            timeInfoTextView.visibility = View.VISIBLE
                            val template = getString(R.string.id_email_verification_005)
                            // The value is passed as whole seconds, e.g. 65,400 ms remaining
                            // becomes 65 because integer division drops the fraction.
                            timeInfoTextView.text = String.format(template, (remainingMillis / 1000L).toInt())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            (binding.thirdView as TextView).isEnabled =
                (binding.secondView as TextInputEditText).text.toString().length > 0 && timeInfoTextView.visibility == View.GONE
        }
    }
}
