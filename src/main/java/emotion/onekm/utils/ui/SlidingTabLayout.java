/*
 * A horizontally scrolling tab bar bound to a ViewPager. setViewPager builds one tab view per
 * adapter page inside a TabStrip and installs listeners from this class on the pager and on each
 * tab. Tabs are inflated from a custom layout when setCustomTabView was called first; otherwise
 * each tab is a styled TextView built in code. scrollToTab brings the chosen tab toward the
 * centre, and setTitleFont colours the titles kept in tabTitleViews. distributeEvenly and the
 * custom layout are read only in setViewPager, so they must be set before it is called.
 */
package emotion.onekm.utils.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Gravity;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;

import java.util.ArrayList;

import unnamed.ClickHandler2;
import unnamed.InternalPageChangeListener;
import unnamed.PageChangeListener;
import unnamed.TabColorizer;
import unnamed.TabStrip;

public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Optional accessibility text keyed by tab position, applied to each tab as it is built;
     * positions with no entry get no description.
     */
    public final SparseArray contentDescriptions;
    public final TabStrip tabStrip;
    /**
     * Holds only the title views of tabs inflated from the custom layout; default TextView tabs
     * are never added, so setTitleFont leaves them unchanged.
     */
    public final ArrayList tabTitleViews;
    public boolean distributeEvenly;
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public View.OnClickListener tapClickListener = null;
    /**
     * Zero means no custom layout, so setViewPager builds default TextView tabs.
     */
    public int tabViewLayoutId;
    public int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.contentDescriptions = new SparseArray();
        this.tabTitleViews = new ArrayList();
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        this.tabStrip = new TabStrip(context);
        // The strip gets MATCH_PARENT width and WRAP_CONTENT height, and fillViewport stretches it
        // to at least the visible width, so evenly distributed tabs can share the full width.
        addView(this.tabStrip, -1, -2);
    }

    /**
     * Static entry point through which other code can reach the private setTitleFont.
     */
    public static void applyTitleFont(SlidingTabLayout layout, int position) {
        layout.setTitleFont(position);
    }

    /**
     * The tab at position turns white and every other tab turns dimmed. An index outside the list
     * leaves every tab dimmed.
     */
    private void setTitleFont(int position) {
        Context context = getContext();
        if (context != null) {
            for (int index = 0; index < this.tabTitleViews.size(); index++) {
                TextView textView = (TextView) this.tabTitleViews.get(index);
                if (textView != null) {
                    if (index == position) {
                        textView.setTextColor(context.getColor(R.color.white));
                    } else {
                        textView.setTextColor(context.getColor(R.color.color_4cffffff));
                    }
                }
            }
        }
    }

    /**
     * Scrolls so the tab's left edge plus positionOffset sits at the horizontal centre, or scrolls
     * to the start when that edge lies left of centre. With a view 600 px wide and a tab whose
     * left edge is at 500, halfWidth is 300 and the bar scrolls to 200; a left edge at 200 scrolls
     * to 0. An out-of-range index or an empty strip does nothing.
     */
    public final void scrollToTab(int tabIndex, int positionOffset) {
        ViewGroup strip = this.tabStrip;
        int childCount = strip.getChildCount();
        if (childCount != 0 && tabIndex >= 0 && tabIndex < childCount) {
            View childAt = strip.getChildAt(tabIndex);
            if (childAt != null) {
                int left = childAt.getLeft() + positionOffset;
                int halfWidth = getWidth() / 2;
                if (left > halfWidth) {
                    scrollTo(left - halfWidth, 0);
                } else {
                    scrollTo(0, 0);
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the bar is attached after setViewPager, it starts on the pager's current page, both
        // in scroll position and in title colour.
        if (this.viewPager != null) {
            scrollToTab(this.viewPager.getCurrentItem(), 0);
            setTitleFont(this.viewPager.getCurrentItem());
        }
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        TabStrip strip = this.tabStrip;
        strip.customTabColorizer = colorizer;
        // invalidate makes the strip redraw with the new colorizer.
        strip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setDividerColors(int... colors) {
        TabStrip strip = this.tabStrip;
        strip.customTabColorizer = null;
        strip.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Tabs are inflated from layoutResId, with the title in its TextView textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        this.tabViewLayoutId = layoutResId;
        this.tabViewTextViewId = textViewId;
    }

    public void setSelectedIndicatorColors(int... colors) {
        TabStrip strip = this.tabStrip;
        strip.customTabColorizer = null;
        strip.defaultTabColorizer.indicatorColors = colors;
        strip.invalidate();
    }

    public void setTapClickListener(View.OnClickListener onClickListener) {
        this.tapClickListener = onClickListener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Existing tabs are removed even when viewPager is null, which leaves the bar empty.
        this.tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // The pager's listener is replaced with one from this class; a listener passed to
            // setOnPageChangeListener is only stored in pageChangeListener.
            this.viewPager.setOnPageChangeListener(new InternalPageChangeListener(this));
            PagerAdapter adapter = this.viewPager.getAdapter();
            // One click listener is shared by every tab.
            ClickHandler2 tabClickListener = new ClickHandler2(this, (byte) 21);
            this.tabTitleViews.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = null;
                TextView textView = null;
                // A custom layout must contain a TextView with tabViewTextViewId, because that
                // view receives the title through setText below.
                if (this.tabViewLayoutId != 0) {
                    view = LayoutInflater.from(getContext()).inflate(this.tabViewLayoutId, this.tabStrip, false);
                    textView = (TextView) view.findViewById(this.tabViewTextViewId);
                    this.tabTitleViews.add(textView);
                }
                if (view == null) {
                    Context context = getContext();
                    TextView tabView = new TextView(context);
                    tabView.setGravity(Gravity.CENTER);
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    tabView.setTypeface(Typeface.DEFAULT_BOLD);
                    tabView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    TypedValue typedValue = new TypedValue();
                    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    tabView.setBackgroundResource(typedValue.resourceId);
                    tabView.setAllCaps(true);
                    int padding = (int) (getResources().getDisplayMetrics().density * 16.0f);
                    tabView.setPadding(padding, padding, padding, padding);
                    view = tabView;
                }
                // For default tabs, the tab view itself is the title view.
                if (textView == null && (view instanceof TextView)) {
                    textView = (TextView) view;
                }
                // Width 0 with weight 1 gives each tab an equal share of the strip's width; this
                // needs LinearLayout.LayoutParams on the tab view.
                if (this.distributeEvenly) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = 0;
                    layoutParams.weight = 1.0f;
                }
                // The first tab gets 12 dp of extra start padding and the last gets 12 dp of extra
                // end padding, on top of 10 dp on each side. At density 2.0 the first tab is
                // padded 44 px left and 20 px right. With a single tab both branches run and the
                // second call wins, giving 20 px left and 44 px right. These calls also remove the
                // 16 dp vertical padding of default tabs.
                if (i == 0) {
                    int density = (int) (getResources().getDisplayMetrics().density * 12.0f);
                    int density2 = (int) (getResources().getDisplayMetrics().density * 10.0f);
                    view.setPadding(density2 + density, 0, density2, 0);
                }
                if (i == adapter.getCount() - 1) {
                    int density3 = (int) (getResources().getDisplayMetrics().density * 12.0f);
                    int density4 = (int) (getResources().getDisplayMetrics().density * 10.0f);
                    view.setPadding(density4, 0, density4 + density3, 0);
                }
                // A "MeetUp" title is shown as a localized string, while the tag set below keeps
                // the adapter's original title.
                String charSequence = adapter.getPageTitle(i).toString();
                if (charSequence.equals("MeetUp")) {
                    charSequence = getContext().getString(R.string.club_meet_up_title);
                }
                textView.setText(charSequence);
                view.setTag(adapter.getPageTitle(i));
                view.setOnClickListener(tabClickListener);
                String str = (String) this.contentDescriptions.get(i, null);
                if (str != null) {
                    view.setContentDescription(str);
                }
                this.tabStrip.addView(view);
                // Only the tab for the pager's current item starts out selected.
                if (i == this.viewPager.getCurrentItem()) {
                    view.setSelected(true);
                }
            }
        }
    }
}
