package emotion.onekm.ui.guide;

import android.os.Bundle;

import emotion.onekm.databinding.FragmentGuideBinding;
import emotion.onekm.utils.ui.ViewPagerAdapter;

import unnamed.BaseBillingActivity;
import unnamed.GuidePageFragment;
import unnamed.MultiTaskRunnable;

/**
 * The guide to the app: its four pages (GuidePageFragment, by the "val" argument) are swiped under
 * the page indicator over a backdrop that fades in (MultiTaskRunnable kind 8), and the last page's
 * start button closes it.
 */
public class GuideActivity extends BaseBillingActivity {
    public FragmentGuideBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewPagerAdapter pages = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < 4; i++) {
            Bundle arguments = new Bundle();
            arguments.putInt("val", i);
            GuidePageFragment page = new GuidePageFragment();
            page.setArguments(arguments);
            pages.addFragment(page, "");
        }
        binding.photoViewpager.setAdapter(pages);
        binding.guideIndicator.setViewPager(binding.photoViewpager);
        binding.ivBlurringBackground.post(new MultiTaskRunnable(this, (byte) 8));
    }
}
