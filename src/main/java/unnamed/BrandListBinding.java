/*
 * Holds the brand list screen's views as final references that the constructor sets once. Nothing
 * is looked up or replaced afterward, so every reader gets the same view objects for the binding's
 * whole life. Fields are declared, passed and assigned in the same alphabetical order.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.offerwall.base.ui.view.AOTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The views of the offerwall's brand list (ao_fragment_brand_list), as BrandListFragment looks
 * them up: the brand's header (images, title, description), the total rewards and sort row, and
 * the ads list with its empty view. The blurred image is optional and may be null.
 */
public final class BrandListBinding {
    /**
     * The ads list, whose empty state is shown by brandEmptyView.
     */
    public final RecyclerView brandAds;
    public final CollapsingToolbarLayout brandCollapsingToolbar;
    public final FrameLayout brandContent;
    public final ConstraintLayout brandContentTop;
    public final AOTextView brandDescription;
    public final AOTextView brandEmptyView;
    public final AppCompatImageView brandIconImage;
    public final AppBarLayout brandListAppbar;
    public final AppCompatImageView brandMainImage;
    /**
     * Stored without a null check, so readers must test it before use.
     */
    public final AppCompatImageView brandMainImageBlur;
    public final ConstraintLayout brandSectionLayout;
    public final AOTextView brandSort;
    public final AOTextView brandTitle;
    public final AOTextView brandTotalRewards;

    /**
     * Several parameters share a type: three AppCompatImageView, five AOTextView and two
     * ConstraintLayout. A swapped pair still compiles but binds the wrong view, so pass the
     * arguments in the declared order.
     */
    public BrandListBinding(RecyclerView brandAds, CollapsingToolbarLayout brandCollapsingToolbar, FrameLayout brandContent,
            ConstraintLayout brandContentTop, AOTextView brandDescription, AOTextView brandEmptyView,
            AppCompatImageView brandIconImage, AppBarLayout brandListAppbar, AppCompatImageView brandMainImage,
            AppCompatImageView brandMainImageBlur, ConstraintLayout brandSectionLayout, AOTextView brandSort,
            AOTextView brandTitle, AOTextView brandTotalRewards) {
        this.brandAds = brandAds;
        this.brandCollapsingToolbar = brandCollapsingToolbar;
        this.brandContent = brandContent;
        this.brandContentTop = brandContentTop;
        this.brandDescription = brandDescription;
        this.brandEmptyView = brandEmptyView;
        this.brandIconImage = brandIconImage;
        this.brandListAppbar = brandListAppbar;
        this.brandMainImage = brandMainImage;
        this.brandMainImageBlur = brandMainImageBlur;
        this.brandSectionLayout = brandSectionLayout;
        this.brandSort = brandSort;
        this.brandTitle = brandTitle;
        this.brandTotalRewards = brandTotalRewards;
    }
}
