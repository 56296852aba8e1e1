/*
 * Fills a full-screen black pager with one view per photo path, each loaded by Glide into the
 * layout's zoomable photo view. The pager builds a page when it needs one and removes it when it
 * drops it. Back closes the screen with a slide-out.
 */
package emotion.onekm.ui.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.databinding.ItemProfileLargePhotoBinding;

import java.util.ArrayList;

import unnamed.BaseBillingActivity;

/**
 * A user's photos at full size, one a page, from the "large_image_path" extra, opened at
 * "selected_index"; the "user_name" extra is the title.
 */
public class ProfileLargeImageActivity extends BaseBillingActivity {
    private ArrayList<String> mImagePaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImagePaths = getIntent().getStringArrayListExtra("large_image_path");
        // A missing list becomes empty, so the count is 0 rather than a crash.
        if (mImagePaths == null) {
            mImagePaths = new ArrayList<>();
        }
        String userName = getIntent().getStringExtra("user_name");
        if (userName != null) {
            setTitle(userName);
        }

        ViewPager pager = new ViewPager(this);
        // A view built in code has no id, and the framework saves view state only for views that
        // have one.
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PhotoPagerAdapter());
        setContentView(pager);
        // The index is set after the adapter, and ViewPager keeps it within the pages, so a
        // too-large index opens the last photo.
        pager.setCurrentItem(getIntent().getIntExtra("selected_index", 0));
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImagePaths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page's key is its root view itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemProfileLargePhotoBinding item = ItemProfileLargePhotoBinding.inflate(getLayoutInflater(), container, false);
            // Both the photo and its page are stretched to the pager's full size, whatever the
            // item layout says.
            item.photoPhotoview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            item.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ProfileLargeImageActivity.this).load(mImagePaths.get(position)).into(item.photoPhotoview);
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }
}
