/*
 * Bottom-sheet-style dialog that shows an ad's detail information taken from
 * AODetailInfoViewModel. onCreateView inflates the layout and builds the binding by hand, failing
 * on the first required child view that is missing. onViewCreated then fills in highlighted
 * titles, markdown notice text, a light or dark event image and an optional third-party consent
 * notice. Callers set dismissCallback to hear about both cancel and dismiss.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.detailinfo.AODetailInfoViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.ext.aoIsDarkMode
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProvider

import emotion.onekm.R

class DetailInfoFragment : BaseDialogFragment<Unit, AODetailInfoViewModel>() {
    override val viewModel by vellezoViewModels(AODetailInfoViewModel::class)
    /**
     * Invoked from both onCancel and onDismiss.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * Set only when every required view is found, and cleared in onDestroyView; the binding!!
     * calls rely on the view being alive.
     */
    private var binding: AoFragmentDetailInfoBinding? = null

    override fun consumeResult(result: Unit) = Unit

    override fun onCancel(dialog: DialogInterface) {
        dismissCallback?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ao_fragment_detail_info, container, false)
        // Looks up each required child view and stops at the first one that is missing
        var missingId = R.id.ao_detail_info_description
        // missingId always holds the ID being checked, so the failure message can name it. Views
        // that are checked but not kept, such as the divider, container, handle and scroll view,
        // must still exist in the layout.
        run {
            val description = ViewUtils.findChildViewById(missingId, view) as AOTextView? ?: return@run
            missingId = R.id.ao_detail_info_description_divider
            ViewUtils.findChildViewById(missingId, view) ?: return@run
            missingId = R.id.ao_detail_info_event_header
            val eventHeader = ViewUtils.findChildViewById(missingId, view) as AOTextView? ?: return@run
            missingId = R.id.ao_detail_info_event_image
            val eventImage = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ao_detail_info_event_info_container
            ViewUtils.findChildViewById(missingId, view) ?: return@run
            missingId = R.id.ao_detail_info_handle
            ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ao_detail_info_handle_background
            ViewUtils.findChildViewById(missingId, view) ?: return@run
            missingId = R.id.ao_detail_info_notice
            val notice = ViewUtils.findChildViewById(missingId, view) as AOTextView? ?: return@run
            missingId = R.id.ao_detail_info_notice_header
            ViewUtils.findChildViewById(missingId, view) as AOTextView? ?: return@run
            missingId = R.id.ao_detail_info_scroll_view
            ViewUtils.findChildViewById(missingId, view) as NestedScrollView? ?: return@run
            missingId = R.id.ao_detail_info_subtitle
            val subtitle = ViewUtils.findChildViewById(missingId, view) as AOTextView? ?: return@run
            missingId = R.id.ao_detail_info_third_party_consent_notice
            val thirdPartyConsentNotice = ViewUtils.findChildViewById(missingId, view) as AOTextView? ?: return@run
            missingId = R.id.ao_detail_info_title
            val title = ViewUtils.findChildViewById(missingId, view) as AOTextView? ?: return@run
            // Casting the root to ConstraintLayout throws if the layout root is another type.
            val layout = view as ConstraintLayout
            binding = AoFragmentDetailInfoBinding(
                description,
                eventHeader,
                eventImage,
                notice,
                subtitle,
                thirdPartyConsentNotice,
                title
            )
            // Returns from onCreateView itself; each return@run above jumps to the failure path
            // below instead.
            return layout
        }
        // Reports the resource name of the first missing view, and null is returned as the view.
        ExceptionHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the view model has no detailInfo, nothing is filled in and the layout's defaults
        // remain.
        viewModel.detailInfo?.let { detailInfo ->
            with(binding!!) {
                with(title) {
                    val color = context.getColor(R.color.colorVellezoPrimaryVariant)
                    // Title, subtitle and description share the same highlight colour; only the
                    // description also gets an 8dp rounded clip.
                    aoApplyMarkHighlight(detailInfo.title, color)
                }
                with(subtitle) {
                    val color = context.getColor(R.color.colorVellezoPrimaryVariant)
                    aoApplyMarkHighlight(detailInfo.subtitle, color)
                }
                with(description) {
                    val color = context.getColor(R.color.colorVellezoPrimaryVariant)
                    aoApplyMarkHighlight(detailInfo.eventNotice, color)
                    clipToOutline = true
                    outlineProvider = AOCornerOutlineProvider(aoDp(8f))
                }
            }
            detailInfo.noticeDetail.takeIf { !it.isNullOrBlank() }?.let {
                // Blank or null notice text is skipped. Otherwise each middle-dot bullet is
                // replaced with a hyphen before the markdown is applied.
                binding!!.notice.text = it.replace("・", "-").aoApplyMarkdown()
            }
            // In dark mode a non-blank dark image is preferred; a blank dark image falls back to
            // eventNoticeImage, and light mode always uses eventNoticeImage.
            val eventNoticeImage = if (aoIsDarkMode()) {
                detailInfo.eventNoticeDarkImage.takeIf { !it.isNullOrBlank() } ?: detailInfo.eventNoticeImage
            } else {
                detailInfo.eventNoticeImage
            }
            // The header and the image are shown or hidden together, and the image loads
            // asynchronously into eventImage.
            if (!eventNoticeImage.isNullOrBlank()) {
                with(binding!!) {
                    eventHeader.visibility = View.VISIBLE
                    eventImage.visibility = View.VISIBLE
                }
                AOImageLoader.downloadFileAsync(eventNoticeImage, binding!!.eventImage)
            } else {
                with(binding!!) {
                    eventHeader.visibility = View.GONE
                    eventImage.visibility = View.GONE
                }
            }
            // Only a null notice hides the view; an empty string is still rendered, using the
            // describe colour with OwnerAction(this, 12) passed as the callback.
            detailInfo.thirdPartyConsentNotice?.let { text ->
                binding!!.thirdPartyConsentNotice.visibility = View.VISIBLE
                TextRenderer.renderText(
                    binding!!.thirdPartyConsentNotice,
                    text,
                    requireContext().getColor(R.color.ao_text_describe),
                    OwnerAction(this, 12)
                )
            } ?: run {
                binding!!.thirdPartyConsentNotice.visibility = View.GONE
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast throws unless the base class creates a BaseDialog; the show listener receives
        // both the dialog and this fragment.
        dialog.setOnShowListener(DialogShowListener(dialog as BaseDialog, this))
        return dialog
    }
}
