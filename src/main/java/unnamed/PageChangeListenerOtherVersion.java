package unnamed;

import emotion.onekm.define.GlobalVariable;
import emotion.onekm.utils.AnalyticsManager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import emotion.onekm.R;

/**
 * PageChangeListener's kind 5, the say categories' pager of the other version of the main tabs
 * (package unnamed: SayMainFragment), moved out of PageChangeListener.java unchanged. Only that
 * unnamed tab constructs it; the app builds and shows the Java SayMainFragment of
 * emotion.onekm.ui.say.fragment. The file stays out of the build (build/excluded.txt) with that
 * version.
 */
public final class PageChangeListenerOtherVersion implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final byte kind;

    public PageChangeListenerOtherVersion(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 5: {
                SayMainFragment fragment = (SayMainFragment) target;
                View root = fragment.getView();
                if (root != null) {
                    // A collapsed header does not carry over to the new category.
                    AppBarLayout appBar = root.findViewById(R.id.tabAppbar);
                    if (appBar != null) {
                        appBar.setExpanded(true, false);
                    }
                }
                String title = Engines.TITLES[position];
                GlobalVariable.sSubFragmentIndex[1] = title;
                EventLogger.logEvent(10003, title);
                AnalyticsManager.logEvent(fragment.getContext(), "Screen", "Main", "Say", title);
                ErrorReporter2.reportEvent(10021);
                return;
            }
            default:
                throw new IllegalArgumentException("PageChangeListenerOtherVersion has no kind " + kind);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
