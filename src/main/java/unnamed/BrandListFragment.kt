/*
 * Shows a brand's list screen and serves its views and text setters to the ListController base.
 * onCreateView inflates the layout, checks that each required child view is present and keeps them
 * in a binding. The view model is created lazily through vellezoViewModels, and observe feeds its
 * brand flow to a collector in the caller's scope. Four lazy holders supply the recycler view, app
 * bar, collapsing toolbar and label. onDestroyView clears the binding and rebuilds the holders, so
 * methods that read the binding only work between onCreateView and onDestroyView.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoListType
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOListBrandViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.ui.common.ext.aoDp
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import emotion.onekm.R

class BrandListFragment : ListController<Unit, AOListBrandViewModel>() {
    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView. Each
     * binding!! below throws a NullPointerException outside that window.
     */
    private var binding: BrandListBinding? = null
    /**
     * The view model is not created until value is first read, in provideViewModel or observe.
     */
    @JvmField
    val viewModel: Lazy<AOListBrandViewModel> =
        this.vellezoViewModels(AOListBrandViewModel::class)
    /**
     * Each holder wraps a producer built from this fragment and a selector byte. The accessors
     * below cast the holder's value to RecyclerView, AppBarLayout, CollapsingToolbarLayout or
     * AOTextView, so each selector has to yield that type or the cast throws.
     */
    private var recyclerViewHolder = LazyHolder(BrandViewProducer(this, 3.toByte()))
    private var appBarLayoutHolder = LazyHolder(BrandViewProducer(this, 0.toByte()))
    private var collapsingToolbarLayoutHolder = LazyHolder(BrandViewProducer(this, 1.toByte()))
    private var labelTextViewHolder = LazyHolder(BrandViewProducer(this, 2.toByte()))

    override fun provideViewModel(): AOViewModel = viewModel.value

    override fun bindArguments(args: Unit) {
    }

    /**
     * The collector runs on every brand emission, and collection stops when the given scope is
     * cancelled.
     */
    override fun observe(scope: CoroutineScope) {
        val brand = viewModel.value.brand
        val collector = BrandCollector(this, null, 1.toByte())
        brand.onEach(collector).launchIn(scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the returned root is what the fragment
        // adds.
        val view = inflater.inflate(R.layout.ao_fragment_brand_list, container, false)
        // missingId is moved to each view's ID just before that view is looked up. When a lookup
        // returns null and the chain falls through, the error therefore names the first missing
        // view. For example, if ao_brand_title is absent, the message carries ao_brand_title's
        // resource name.
        var missingId = R.id.ao_brand_ads
        val brandAds = ViewUtils.findChildViewById(R.id.ao_brand_ads, view) as RecyclerView?
        if (brandAds != null) {
            missingId = R.id.ao_brand_collapsing_toolbar
            val collapsingToolbar = ViewUtils.findChildViewById(R.id.ao_brand_collapsing_toolbar, view) as CollapsingToolbarLayout?
            if (collapsingToolbar != null) {
                missingId = R.id.ao_brand_content
                val content = ViewUtils.findChildViewById(R.id.ao_brand_content, view) as FrameLayout?
                if (content != null) {
                    missingId = R.id.ao_brand_content_top
                    val contentTop = ViewUtils.findChildViewById(R.id.ao_brand_content_top, view) as ConstraintLayout?
                    if (contentTop != null) {
                        missingId = R.id.ao_brand_description
                        val description = ViewUtils.findChildViewById(R.id.ao_brand_description, view) as AOTextView?
                        if (description != null) {
                            missingId = R.id.ao_brand_divider
                            // The divider has to exist, but it is not kept in the binding.
                            if (ViewUtils.findChildViewById(R.id.ao_brand_divider, view) != null) {
                                missingId = R.id.ao_brand_empty_view
                                val emptyView = ViewUtils.findChildViewById(R.id.ao_brand_empty_view, view) as AOTextView?
                                if (emptyView != null) {
                                    missingId = R.id.ao_brand_icon_image
                                    val iconImage = ViewUtils.findChildViewById(R.id.ao_brand_icon_image, view) as AppCompatImageView?
                                    if (iconImage != null) {
                                        missingId = R.id.ao_brand_list_appbar
                                        val appBar = ViewUtils.findChildViewById(R.id.ao_brand_list_appbar, view) as AppBarLayout?
                                        if (appBar != null) {
                                            missingId = R.id.ao_brand_main_image
                                            val mainImage = ViewUtils.findChildViewById(R.id.ao_brand_main_image, view) as AppCompatImageView?
                                            if (mainImage != null) {
                                                // the blurred image is optional
                                                val mainImageBlur = ViewUtils.findChildViewById(R.id.ao_brand_main_image_blur, view) as AppCompatImageView?
                                                missingId = R.id.ao_brand_section_layout
                                                val sectionLayout = ViewUtils.findChildViewById(R.id.ao_brand_section_layout, view) as ConstraintLayout?
                                                if (sectionLayout != null) {
                                                    missingId = R.id.ao_brand_sort
                                                    val sort = ViewUtils.findChildViewById(R.id.ao_brand_sort, view) as AOTextView?
                                                    if (sort != null) {
                                                        missingId = R.id.ao_brand_title
                                                        val title = ViewUtils.findChildViewById(R.id.ao_brand_title, view) as AOTextView?
                                                        if (title != null) {
                                                            missingId = R.id.ao_brand_total_rewards
                                                            val totalRewards = ViewUtils.findChildViewById(R.id.ao_brand_total_rewards, view) as AOTextView?
                                                            if (totalRewards != null) {
                                                                // The layout's root has to be a CoordinatorLayout,
                                                                // or this cast throws a ClassCastException.
                                                                val root = view as CoordinatorLayout
                                                                // Stored before returning, so onViewCreated and the
                                                                // setters find it.
                                                                binding = BrandListBinding(brandAds, collapsingToolbar, content, contentTop, description,
                                                                    emptyView, iconImage, appBar, mainImage, mainImageBlur, sectionLayout,
                                                                    sort, title, totalRewards)
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view was not found.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // New holders replace the ones built for the destroyed view, so later accessor calls go to
        // new producers and not to what the old holders held.
        recyclerViewHolder = LazyHolder(BrandViewProducer(this, 3.toByte()))
        appBarLayoutHolder = LazyHolder(BrandViewProducer(this, 0.toByte()))
        collapsingToolbarLayoutHolder = LazyHolder(BrandViewProducer(this, 1.toByte()))
        labelTextViewHolder = LazyHolder(BrandViewProducer(this, 2.toByte()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on onCreateView having set the binding. Clicks on the sort label go to a
        // ClickRouter built with this fragment.
        binding!!.brandSort.setOnClickListener(ClickRouter(this, 23.toByte()))
    }

    override fun setTotalRewards(text: CharSequence?) {
        binding!!.brandTotalRewards.text = text
    }

    override fun setSortLabel(text: String) {
        binding!!.brandSort.text = text
    }

    override fun recyclerView(): RecyclerView = recyclerViewHolder.value as RecyclerView

    override fun appBarLayout(): AppBarLayout = appBarLayoutHolder.value as AppBarLayout

    override fun collapsingToolbarLayout(): CollapsingToolbarLayout =
        collapsingToolbarLayoutHolder.value as CollapsingToolbarLayout

    override fun labelTextView(): AOTextView = labelTextViewHolder.value as AOTextView

    override fun adjustContentWidth() {
        // Content widths are narrowed only on screens at least 640dp wide; narrower screens keep
        // the layout's own widths.
        val screenWidthDp = resources.configuration.screenWidthDp
        if (screenWidthDp < 640) {
            return
        }
        // The LIST type always caps at the 640 dimension. Other types use the 1084 dimension from
        // 1080dp up and the 728 one from 640 to 1079dp; for example, a 900dp screen in a non-LIST
        // type gets ao_max_width_728.
        val desiredWidth = (if (Vellezo.config.listType == VellezoListType.LIST) {
            resources.getDimension(R.dimen.ao_max_width_640)
        } else if (screenWidthDp >= 1080) {
            resources.getDimension(R.dimen.ao_max_width_1084)
        } else {
            resources.getDimension(R.dimen.ao_max_width_728)
        }).toInt()
        // The smaller of the converted screen width and the cap is used, so content is not made
        // wider than the screen.
        val width = minOf(screenWidthDp.aoDp(), desiredWidth)
        val contentTop: View = binding!!.brandContentTop
        // The params are changed and then assigned back so the view picks up the new width.
        // brandContentTop and brandContent both get the same width.
        val contentTopParams = binding!!.brandContentTop.layoutParams
        contentTopParams.width = width
        contentTop.layoutParams = contentTopParams
        val content: View = binding!!.brandContent
        val contentParams = binding!!.brandContent.layoutParams
        contentParams.width = width
        content.layoutParams = contentParams
    }
}
