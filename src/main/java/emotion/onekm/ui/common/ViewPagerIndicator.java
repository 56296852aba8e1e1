/*
 * Shows one indicator image per page of a ViewPager in a centred row and marks the image of the
 * current page as selected. setViewPager must be called first: it stores the pager, replaces its
 * page-change listeners with one that calls updateIndicator, and builds the images.
 * notifyDataSetChanged rebuilds the images from the adapter's count. With an InfinitePagerAdapter,
 * the real count sizes the row and positions are wrapped onto it.
 */
package emotion.onekm.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;

public class ViewPagerIndicator extends LinearLayout {
    private Context mContext;
    private ViewPager mViewPager;

    private int mIndicatorSpacing;
    private int mIndicatorDrawableID;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is a fixed 7 pixels of left margin, and every indicator uses
        // icon_page_indicator.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        mIndicatorSpacing = 7;
        mIndicatorDrawableID = R.drawable.icon_page_indicator;
        typeArray.recycle();

        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // Passing the pager that is already attached returns at once, so its images are not added
        // a second time.
        if (mViewPager == viewPager) {
            return ;
        }

        final PagerAdapter adapter = viewPager.getAdapter();

        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = viewPager;
        // clearOnPageChangeListeners removes every listener already registered on this pager, not
        // only one added by an indicator.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        int itemCount = adapter.getCount();
        // An InfinitePagerAdapter reports its real page count, so the row has one image per
        // distinct page rather than one per virtual position.
        if (adapter instanceof InfinitePagerAdapter) {
            itemCount = ((InfinitePagerAdapter) adapter).getRealCount();
        }

        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ResizableImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the images after the first get the left margin: with three pages the margins
            // are 0, 7 and 7.
            layoutParams.setMargins(i == 0 ? 0 : mIndicatorSpacing, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(mIndicatorDrawableID);

            addView(imageView);
        }
        // Selecting the current item right away marks the starting page before any swipe.
        updateIndicator(mViewPager.getCurrentItem());
    }

    public void notifyDataSetChanged() {
        // Reads mViewPager, so this method must be called after setViewPager.
        final PagerAdapter adapter = mViewPager.getAdapter();

        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        int itemCount = adapter.getCount();
        if (adapter instanceof InfinitePagerAdapter) {
            itemCount = ((InfinitePagerAdapter) adapter).getRealCount();
        }

        // Existing images are removed first, so the row matches the adapter's current count
        // instead of growing.
        removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ResizableImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(i == 0 ? 0 : mIndicatorSpacing, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(mIndicatorDrawableID);

            addView(imageView);
        }

        updateIndicator(mViewPager.getCurrentItem());
    }

    public void updateIndicator(int position) {
        final PagerAdapter adapter = mViewPager.getAdapter();

        try {
            if (adapter instanceof InfinitePagerAdapter) {
                // Virtual positions wrap onto real pages: with 4 real pages, position 9 maps to 9
                // % 4 = 1.
                position = position % ((InfinitePagerAdapter) adapter).getRealCount();
            }
        } catch (Exception e) {
            // A real count of 0 makes the modulo throw an ArithmeticException, and position falls
            // back to 0.
            position = 0;
        }

        final int childCount = getChildCount();

        // Exactly the child at position is selected and all the others are cleared; a position
        // past the last child leaves none selected.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
        }
    }
}
