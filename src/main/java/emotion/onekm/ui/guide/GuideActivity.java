package emotion.onekm.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import emotion.onekm.R;
import emotion.onekm.databinding.FragmentGuideBinding;
import emotion.onekm.databinding.GuidePageViewBinding;

import unnamed.BaseBillingActivity;

/**
 * The guide to the app: its pages are swiped under the page indicator, and the start button
 * closes it. The app holds the text of one page, the welcome.
 */
public class GuideActivity extends BaseBillingActivity {
    public FragmentGuideBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.photoViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GuidePageViewBinding page = GuidePageViewBinding.inflate(getLayoutInflater(), container, false);
                page.tvGuide.setText(R.string.starter_title);
                page.tvGuideSub.setText(R.string.starter_message);
                page.btnStart.setOnClickListener(v -> finish());
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.guideIndicator.setViewPager(binding.photoViewpager);
    }
}
