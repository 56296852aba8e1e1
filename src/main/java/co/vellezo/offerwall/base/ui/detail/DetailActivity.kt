/*
 * Shows the detail screen for an ad without a video. The view model comes from vellezoViewModels
 * and is exposed to the base class as baseViewModel, and the layout's views are built lazily on
 * first access. onCreate installs the binding's root, applyWindowInsets pads that root, and
 * bindDetail fills every section from one AOAdDetail. bindDetail also wires the call-to-action
 * label and click listener. For results flagged next-participate or delay-completed, it starts a
 * repeating job that replaces the one it started before. The placeholder, network-error and
 * call-to-action getters hand the lazily built views to BaseDetailActivity.
 */
package co.vellezo.offerwall.base.ui.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.detail.AODetailViewModel
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.ext.aoIsDarkMode
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProvider
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener
import emotion.onekm.R
import kotlinx.coroutines.CoroutineScope
import unnamed.AOInsets
import unnamed.BaseDetailActivity
import unnamed.DetailActionLambda
import unnamed.DetailBinding
import unnamed.DetailClickLambda
import unnamed.DetailLazyInitializer
import unnamed.DetailRepeatLambda
import unnamed.SpannableUtils

class DetailActivity : BaseDetailActivity() {

    /**
     * Public JVM field holding the view-model delegate; viewModel reads through it, and
     * baseViewModel returns that same viewModel.
     */
    @JvmField val g = vellezoViewModels(AODetailViewModel::class)
    private val viewModel by g
    override val baseViewModel: AOViewModel get() = viewModel

    /**
     * Each view is resolved by DetailLazyInitializer with its own integer selector, so nothing is
     * looked up until first use.
     */
    private val toolbar by lazy(DetailLazyInitializer(this, 4))
    private val networkErrorView by lazy(DetailLazyInitializer(this, 3))
    private val placeholderView by lazy(DetailLazyInitializer(this, 1))
    private val callToActionView by lazy(DetailLazyInitializer(this, 2))
    private val binding by lazy(DetailLazyInitializer(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here creates it, and Kotlin's lazy keeps that one instance, so
        // bindDetail and applyWindowInsets later work on the same views that were set as content.
        setContentView((binding as DetailBinding).root)
    }

    /**
     * All four inset sides become the root's padding, overwriting any padding the layout declared.
     */
    override fun applyWindowInsets(windowInsets: AOInsets) {
        (binding as DetailBinding).root.setPadding(
            windowInsets.left,
            windowInsets.top,
            windowInsets.right,
            windowInsets.bottom
        )
    }

    override fun bindDetail(result: AOAdDetail) {
        with(binding as DetailBinding) {
            // Only a non-blank cover URL is loaded and clipped to 14dp rounded corners; otherwise
            // coverImage is left as it was.
            result.image.takeIf { it.isNotBlank() }?.let {
                AOImageLoader.downloadFileAsync(it, coverImage)
                coverImage.clipToOutline = true
                coverImage.outlineProvider = AOCornerOutlineProvider(14f.aoDp())
            }
            // title, subtitle, eventNotice and titleBar are required, since each !! throws
            // NullPointerException when the result lacks it; the three texts share the primary
            // variant highlight color.
            title.aoApplyMarkHighlight(result.title!!, title.context.getColor(R.color.colorVellezoPrimaryVariant))
            subtitle.aoApplyMarkHighlight(result.subtitle!!, subtitle.context.getColor(R.color.colorVellezoPrimaryVariant))
            eventNotice.aoApplyMarkHighlight(
                result.eventNotice!!,
                eventNotice.context.getColor(R.color.colorVellezoPrimaryVariant)
            )
            eventNotice.clipToOutline = true
            eventNotice.outlineProvider = AOCornerOutlineProvider(8f.aoDp())
            // A null or blank notice detail leaves noticeDetail untouched; otherwise each
            // occurrence of the escaped character becomes a hyphen before markdown is applied.
            result.noticeDetail?.takeIf { it.isNotBlank() }?.let {
                noticeDetail.text = it.replace(
                    "\u30fb",
                    "-",
                    false
                ).aoApplyMarkdown()
            }
            val thirdPartyConsentNotice = result.thirdPartyConsentNotice
            // Only null hides the consent row, so an empty but non-null notice still makes the
            // view visible.
            if (thirdPartyConsentNotice == null) {
                thirdPartyConsent.isVisible = false
            } else {
                thirdPartyConsent.isVisible = true
                SpannableUtils.stringWithUnderline(
                    thirdPartyConsent,
                    thirdPartyConsentNotice,
                    getColor(R.color.ao_text_describe),
                    DetailClickLambda(this@DetailActivity, 1)
                )
            }

            // The dark variant is used only in dark mode and only when it is present.
            var image: String? = result.eventNoticeImage
            val darkImage = result.eventNoticeDarkImage
            if (aoIsDarkMode() && !darkImage.isNullOrBlank())
                image = darkImage

            // The container and image view are toggled together. For example, in light mode with a
            // blank eventNoticeImage, the whole area is hidden even when a dark image is present.
            if (image.isNullOrBlank()) {
                eventImageContainer.isVisible = false
                eventNoticeImage.isVisible = false
            } else {
                eventImageContainer.isVisible = true
                eventNoticeImage.isVisible = true
                AOImageLoader.downloadFileAsync(image, eventNoticeImage)
            }
            AOBaseToolbar.a(
                toolbar as AOBaseToolbar,
                result.titleBar!!,
                false,
                DetailActionLambda(this@DetailActivity, 0),
                DetailActionLambda(this@DetailActivity, 1),
                6
            )
            (callToActionView as AOTextView).text = result.callToAction
            // bindCallToAction receives the result's enabled flag after the label text is set.
            bindCallToAction(result.callToActionEnabled)
            (callToActionView as AOTextView).setOnAODebounceClickListener(
                listener = DetailClickLambda(this@DetailActivity, 0)
            )
            // Any earlier repeat job is cancelled before a new one is assigned, so this path keeps
            // at most one running; when neither flag is set, an earlier job is left running.
            if ((result.isNextParticipate || result.isDelayCompleted)) {
                repeatJob?.cancel(null)
                repeatJob = aoRepeatOnStarted(
                    DetailRepeatLambda(this@DetailActivity, result, null, 7) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Each getter casts its lazily resolved view to the type the base class expects, building it
     * on first access.
     */
    override val placeholder: View get() = placeholderView as View
    override val networkError: AONetworkErrorView get() = networkErrorView as AONetworkErrorView
    override val callToActionInternal: AOTextView get() = callToActionView as AOTextView
}
