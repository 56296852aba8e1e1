/*
 * Splits a flat array of sticker URLs into pages of eight and supplies each page to a ViewPager as
 * a four-column vertical RecyclerView. setData replaces the array and refreshes the pager, and
 * getCount rounds the page count up. instantiateItem copies that page's slice into a new
 * StickerItemAdapter that shares the one click listener. Because getItemPosition returns
 * POSITION_NONE, every page is rebuilt after a data change.
 */
package emotion.onekm.adapter.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import emotion.onekm.model.sticker.OnStickerItemClickListener;

import java.util.ArrayList;

public class StickerViewAdapter extends PagerAdapter {
    /**
     * Page size; with four grid columns, a full page is two rows.
     */
    private int VIEWS_PER_PAGE = 8;

    private String[] mArrayContents;
    private OnStickerItemClickListener mOnStickerItemListener;
    /**
     * Overwritten by each instantiateItem, so it refers only to the most recently built page.
     */
    private RecyclerView mRecyclerView;

    public StickerViewAdapter(OnStickerItemClickListener onStickerItemListener){
        mOnStickerItemListener = onStickerItemListener;
    }

    @Override
    public int getCount() {
        int length = (mArrayContents == null) ? 0 : mArrayContents.length;

        // Ceiling division: 17 stickers give 17/8 = 2 with remainder 1, so 3 pages; 16 give
        // exactly 2; null or empty gives 0.
        return (length % VIEWS_PER_PAGE == 0) ? length / VIEWS_PER_PAGE : (length / VIEWS_PER_PAGE) + 1;
    }

    public void setData(String[] arrayContents){
        mArrayContents = arrayContents;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mRecyclerView = new RecyclerView(container.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(container.getContext(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.requestDisallowInterceptTouchEvent(true);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        ArrayList<String> arrayList = new ArrayList<>();
        // For page 2 of 17 stickers, only index 16 exists, so the loop stops early and the last
        // page may be short.
        for(int i = 0; i < VIEWS_PER_PAGE; i++){
            int index = position * VIEWS_PER_PAGE + i;
            if(index >= mArrayContents.length) break;

            arrayList.add(mArrayContents[index]);
        }

        StickerItemAdapter sticker = new StickerItemAdapter(arrayList, mOnStickerItemListener);
        mRecyclerView.setAdapter(sticker);

        container.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mRecyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the RecyclerView itself, so identity
        // comparison matches a page to its view.
        return view == object;
    }
}
