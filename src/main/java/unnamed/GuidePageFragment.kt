/*
 * Shows one page of an onboarding walkthrough. onCreate reads the page number from the fragment
 * arguments. onCreateView inflates guide_page_view and checks that its four child views exist
 * before wrapping them in binding. onViewCreated then fills those views from parallel resource
 * arrays indexed by the page number, so it relies on onCreateView having succeeded first. Only
 * page 3 shows the start button.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.l
import emotion.onekm.R

/**
 * 온보딩용 가이드 fragment
 */
class GuidePageFragment : l() {

    /**
     * Defaults to 1 before onCreate runs; onCreate overwrites it.
     */
    var pageIndex = 1
    lateinit var binding: BottomMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle the page stays 1, while a bundle lacking "val" gives 0 because
        // Bundle.getInt defaults to 0.
        pageIndex = arguments?.getInt("val") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.guide_page_view, container, false)
        // id of the first child view that could not be found
        var missingId = R.id.btn_start
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward
        // first, so the report names the first child that is absent.
        val btnStart = ViewUtils.findChildViewById(R.id.btn_start, view) as Button?
        if (btnStart != null) {
            missingId = R.id.iv_guide
            val ivGuide = ViewUtils.findChildViewById(R.id.iv_guide, view) as ImageView?
            if (ivGuide != null) {
                // The root view is cast to RelativeLayout, so a different root type throws
                // ClassCastException here.
                val layout = view as RelativeLayout
                missingId = R.id.tv_guide
                val tvGuide = ViewUtils.findChildViewById(R.id.tv_guide, view) as TextView?
                if (tvGuide != null) {
                    missingId = R.id.tv_guide_sub
                    val tvGuideSub = ViewUtils.findChildViewById(R.id.tv_guide_sub, view) as TextView?
                    if (tvGuideSub != null) {
                        binding = BottomMessageBinding(
                            layout, btnStart, ivGuide, tvGuide, tvGuideSub, 5
                        )
                        return layout
                    }
                }
            }
        }
        // On this path binding is never assigned, and returning null leaves the fragment without a
        // view.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bgImages = intArrayOf(
            R.drawable.img_walkthrough_01,
            R.drawable.img_walkthrough_02,
            R.drawable.img_walkthrough_03,
            R.drawable.img_walkthrough_04
        )

        val bgTitles = intArrayOf(
            R.string.first_guide_title_01,
            R.string.first_guide_title_02,
            R.string.first_guide_title_03,
            R.string.first_guide_title_04
        )

        val bgSubTitles = intArrayOf(
            R.string.first_guide_title_sub_01,
            R.string.first_guide_title_sub_02,
            R.string.first_guide_title_sub_03,
            R.string.first_guide_title_sub_04
        )

        // The three arrays share an index: page 2, for example, uses img_walkthrough_03 with
        // first_guide_title_03 and first_guide_title_sub_03. An index outside 0 to 3 leaves the
        // inflated defaults untouched.
        if (pageIndex >= 0 && pageIndex < 4) {
            (binding.secondChild as ImageView).setBackgroundResource(bgImages[pageIndex])
            (binding.thirdChild as TextView).setText(bgTitles[pageIndex])
            (binding.fourthChild as TextView).setText(bgSubTitles[pageIndex])
        }

        // Shadow sizes scale with scaledDensity: at 3.0 the radius is 15 px and both offsets are 3
        // px, drawn in half-transparent black.
        val shadowRadius = 5 * resources.displayMetrics.scaledDensity
        val shadowDX = 1 * resources.displayMetrics.scaledDensity
        val shadowDY = 1 * resources.displayMetrics.scaledDensity
        val shadowColor = Color.argb(128, 0, 0, 0)
        (binding.thirdChild as TextView).setShadowLayer(shadowRadius, shadowDX, shadowDY, shadowColor)
        (binding.fourthChild as TextView).setShadowLayer(shadowRadius, shadowDX, shadowDY, shadowColor)

        // INVISIBLE rather than GONE keeps the button's space in the layout on the other pages.
        if (pageIndex == 3) {
            (binding.firstChild as Button).visibility = View.VISIBLE
            (binding.firstChild as Button).setOnClickListener(ClickRouter(this, 0x18))
        } else {
            (binding.firstChild as Button).visibility = View.INVISIBLE
        }
    }

}
