/*
 * Runs the code-entry step of the email verification flow: it inflates a layout, requires seven
 * child views, stores them in a SevenViewBinding, wires five click handlers and underlines the
 * resend and guide texts. It shares EmailVerificationViewModel through getViewModel, and
 * refreshTimer uses nextRequestTime to switch between a countdown and the resend link. The next
 * button is enabled only when the code field holds exactly six characters. Two coroutines start in
 * onViewCreated; the one on the fragment scope is kept in timerJob and cancelled in onDestroyView.
 * Unlike the first step, it saves no instance state.
 */
package emotion.onekm.ui.login.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import emotion.onekm.R
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.BackPressCallback
import unnamed.BaseFragment
import unnamed.EmailVerificationLambda
import unnamed.EmailVerificationViewModel
import unnamed.ErrorReporter
import unnamed.ExecutionScope
import kotlinx.coroutines.Job
import unnamed.LazyEnumMap
import unnamed.SecondFragmentClick
import unnamed.VerifyDialogListener
import unnamed.SecondViewModelProvider
import unnamed.SevenViewBinding
import unnamed.ViewModelHelper
import unnamed.ViewUtils

class EmailVerificationSecondFragment : BaseFragment() {
    @JvmField
    var binding: SevenViewBinding? = null

    @JvmField
    var timerJob: Job? = null

    @JvmField
    val viewModelLazy = ViewModelHelper.createViewModelLazy(
        this,
        EmailVerificationViewModel::class,
        SecondViewModelProvider(this, 0),
        SecondViewModelProvider(this, 1),
        SecondViewModelProvider(this, 2)
    )

    @JvmField
    val lazyEnumMap = LazyEnumMap(VerifyDialogListener(this, 2))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_email_verification_second, container, false)
        // Tracks the ID being looked up, so the error report names the first missing view.
        var missingId = R.id.backImageView
        val backImageView = ViewUtils.findChildViewById(R.id.backImageView, view) as ImageView?
        if (backImageView != null) {
            missingId = R.id.cancelTextView
            val cancelTextView = ViewUtils.findChildViewById(R.id.cancelTextView, view) as TextView?
            if (cancelTextView != null) {
                missingId = R.id.codeEditText
                val codeEditText = ViewUtils.findChildViewById(R.id.codeEditText, view) as EditText?
                if (codeEditText != null) {
                    missingId = R.id.codeGuideTextView
                    val codeGuideTextView = ViewUtils.findChildViewById(R.id.codeGuideTextView, view) as TextView?
                    if (codeGuideTextView != null) {
                        missingId = R.id.nextTextView
                        val nextTextView = ViewUtils.findChildViewById(R.id.nextTextView, view) as TextView?
                        if (nextTextView != null) {
                            missingId = R.id.resendCodeTextView
                            val resendCodeTextView = ViewUtils.findChildViewById(R.id.resendCodeTextView, view) as TextView?
                            if (resendCodeTextView != null) {
                                missingId = R.id.timeInfoTextView
                                val timeInfoTextView = ViewUtils.findChildViewById(R.id.timeInfoTextView, view) as TextView?
                                if (timeInfoTextView != null) {
                                    // The root must be a LinearLayout; any other root type makes
                                    // this cast throw.
                                    val layout = view as LinearLayout
                                    // The binding is built empty and assigned to the field only
                                    // after all seven views are found, so a partial binding is
                                    // never stored.
                                    val newBinding = SevenViewBinding()
                                    newBinding.secondView = backImageView
                                    newBinding.firstView = cancelTextView
                                    newBinding.thirdView = codeEditText
                                    newBinding.fourthView = codeGuideTextView
                                    newBinding.fifthView = nextTextView
                                    newBinding.sixthView = resendCodeTextView
                                    newBinding.seventhView = timeInfoTextView
                                    binding = newBinding
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; returning null leaves the fragment without a view.
        ErrorReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }

    override fun onDestroyView() {
        // Cancelled before super so the timer cannot update views that are being torn down.
        timerJob?.cancel(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this, 22))
        val binding = this.binding
        if (binding != null) {
            val codeGuideTextView = binding.fourthView as TextView
            val resendCodeTextView = binding.sixthView as TextView
            (binding.secondView as ImageView).setOnClickListener(SecondFragmentClick(this, 0))
            (binding.firstView as TextView).setOnClickListener(SecondFragmentClick(this, 1))
            (binding.fifthView as TextView).setOnClickListener(SecondFragmentClick(this, 2))
            resendCodeTextView.setOnClickListener(SecondFragmentClick(this, 3))
            codeGuideTextView.setOnClickListener(SecondFragmentClick(this, 4))

            // ORs in the underline flag so existing paint flags are kept rather than replaced.
            resendCodeTextView.paintFlags = resendCodeTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            codeGuideTextView.paintFlags = codeGuideTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        ExecutionScope.launch(ViewUtils.getLifecycleScope(viewLifecycleOwner), null, null, EmailVerificationLambda(this, 2), 3)
        // Only this job is stored; the view-scoped coroutine above ends with the view's lifecycle.
        timerJob = ExecutionScope.launch(ViewUtils.getLifecycleScope(this), null, null, EmailVerificationLambda(this, 0), 3)
    }

    /**
     * Resolves the lazy on its first call; later calls return the same instance.
     */
    fun getViewModel(): EmailVerificationViewModel {
        return viewModelLazy.value as EmailVerificationViewModel
    }

    // Shows the remaining wait time; the resend link appears only once it has run out.
    fun refreshTimer() {
        // Does nothing while the binding is null.
        val binding = this.binding
        if (binding != null) {
            val resendCodeTextView: View = binding.sixthView as TextView
            val timeInfoTextView = binding.seventhView as TextView
            timeInfoTextView.visibility = View.GONE
            // INVISIBLE rather than GONE, so the link keeps its layout space while the countdown
            // runs.
            resendCodeTextView.visibility = View.INVISIBLE

            val nextRequestTime = getViewModel().nextRequestTime

            if (nextRequestTime != null) {
                try {
                    // A string not matching the pattern throws, is caught below, and leaves the
                    // countdown hidden, which shows the resend link.
                    val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(nextRequestTime)
                    if (dateTime != null) {
                        // Positive only while the wait is still running; the time is parsed in the
                        // device's default time zone.
                        val remainingMillis = dateTime.time - System.currentTimeMillis()
                        if (remainingMillis > 0L) {
                            timeInfoTextView.visibility = View.VISIBLE
                            val template = getString(R.string.id_email_verification_005)
                            // Passed as whole seconds, e.g. 9,999 ms remaining becomes 9.
                            timeInfoTextView.text = String.format(template, (remainingMillis / 1000L).toInt())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The link shows only when no countdown is visible; the next button is enabled only at
            // exactly six characters, so five or seven leave it disabled.
            resendCodeTextView.visibility = if (timeInfoTextView.visibility == View.GONE) View.VISIBLE else View.INVISIBLE
            (binding.fifthView as TextView).isEnabled = (binding.thirdView as EditText).text.length == 6
        }
    }
}
