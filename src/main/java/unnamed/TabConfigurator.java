package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The tab configuration that TabLayoutMediator asks for when it (re)creates the tabs of a
 * TabLayout linked to a ViewPager2.
 */
public interface TabConfigurator extends TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Receives each tab with its position so it can be configured.
     */
    @Override
    void onConfigureTab(TabLayout.Tab tab, int position);
}
