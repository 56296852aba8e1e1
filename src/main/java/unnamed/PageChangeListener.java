package unnamed;

import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.utils.AnalyticsManager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;

/**
 * Page changes of a pager, told apart by kind:
 * 1 ClubInviteSelectActivity keeps the shown category's name;
 * 5 SayMainFragment records and announces the shown say category (broadcast 10003 with its title,
 * then 10021) and expands the tab bar.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final byte kind;

    public PageChangeListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 1:
                ((ClubInviteSelectActivity) target).currentCategory = ConstantDefine.sClubInviteCategoryNames[position];
                return;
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
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
