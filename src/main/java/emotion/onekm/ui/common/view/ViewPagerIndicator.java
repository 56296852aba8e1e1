/*
 * Draws a row of dot images, one for each page of a ViewPager's adapter, and marks the dot of the
 * current page as selected. setViewPager builds the dots and hands the pager a PageChangeListener
 * bound to this view, while selectIndicator sets each dot's selected state. setViewPager must
 * succeed with an adapter-backed pager before selectIndicator is called.
 */
package emotion.onekm.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;

import java.util.ArrayList;

import unnamed.ErrorReporter3;
import androidx.appcompat.widget.AppCompatImageView;
import unnamed.PageChangeListener;
import unnamed.StyleableAttrs;

public class ViewPagerIndicator extends LinearLayout {
   /**
    * Left margin in pixels for every dot except the first; it is fixed at 7 and never read from
    * attributes.
    */
   public final byte dotMargin;
   public final int indicatorIcon;
   public ViewPager viewPager;

   public ViewPagerIndicator(Context context) {
      this(context, (AttributeSet)null);
   }

   public ViewPagerIndicator(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The styled array is recycled without any value read, so XML attributes leave both the
      // margin and the icon unchanged.
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.viewPagerIndicatorAttrs);
      this.dotMargin = 7;
      this.indicatorIcon = R.drawable.icon_page_indicator;
      array.recycle();
      // 17 is Gravity.CENTER, which centers the dots in the layout.
      this.setGravity(17);
   }

   /**
    * Exactly one dot is selected when position lies in 0 to childCount-1, and none otherwise;
    * viewPager must already be set, since it is dereferenced first.
    */
   public final void selectIndicator(int position) {
      this.viewPager.getAdapter();
      int childCount = this.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = this.getChildAt(i);
         boolean selected;
         if (i == position) {
            selected = true;
         } else {
            selected = false;
         }

         child.setSelected(selected);
      }

   }

   public void setViewPager(ViewPager pager) {
      // Passing the pager that is already attached returns at once, so its dots are not added a
      // second time.
      if (this.viewPager == pager) {
         return;
      }

      PagerAdapter adapter = pager.getAdapter();
      // Without an adapter the error is reported, and the view keeps its old pager and dots.
      if (adapter != null) {
         this.viewPager = pager;
         ArrayList listeners = pager.T;
         if (listeners != null) {
            listeners.clear();
         }

         pager.b(new PageChangeListener(this, (byte)6));
         int count = adapter.getCount();

         for(int i = 0; i < count; ++i) {
            AppCompatImageView indicator = new AppCompatImageView(this.getContext());
            // -2 and -1 are WRAP_CONTENT for the width and MATCH_PARENT for the height.
            LayoutParams params = new LayoutParams(-2, -1);
            int leftMargin;
            // With three pages the left margins are 0, 7 and 7, so gaps appear only between dots.
            if (i == 0) {
               leftMargin = 0;
            } else {
               leftMargin = dotMargin;
            }

            params.setMargins(leftMargin, 0, 0, 0);
            indicator.setLayoutParams(params);
            indicator.setScaleType(ImageView.ScaleType.FIT_XY);
            indicator.setAdjustViewBounds(true);
            indicator.setImageResource(indicatorIcon);
            this.addView(indicator);
         }

         // Marks the page shown now, so a dot is selected before any page change fires.
         this.selectIndicator(pager.getCurrentItem());
      } else {
         ErrorReporter3.report("ViewPager does not have adapter instance.");
      }
   }
}
