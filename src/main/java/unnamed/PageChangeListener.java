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
 * then 10021) and expands the tab bar; that tab is the other version's (package unnamed), so the
 * kind stands in PageChangeListenerOtherVersion.java, out of the build.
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
            // Kind 5 (SayMainFragment's say categories) belongs to the other version of the main
            // tabs (package unnamed); it stands in PageChangeListenerOtherVersion.java, out of the
            // build.
            case 5:
                throw new IllegalArgumentException("PageChangeListener kind 5 belongs to the other version of the main tabs, kept in PageChangeListenerOtherVersion.java, out of the build");
            default:
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
