/*
 * Wraps another PagerAdapter so a ViewPager can scroll endlessly. With two or more real pages it
 * reports Integer.MAX_VALUE pages and maps each virtual position back onto a real one by modulo.
 * Other lifecycle and state calls are forwarded unchanged to the wrapped adapter.
 */
package emotion.onekm.ui.common;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {
    private PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public int getCount() {
        // Zero or one page is reported as is, so a single page does not repeat.
        if(getRealCount() == 0 || getRealCount() == 1)
        return getRealCount();
        else
        return Integer.MAX_VALUE;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 real pages, virtual position 7 maps to 7 % 3 = 1.
        int virtualPosition = position % getRealCount();
        return adapter.instantiateItem(container, virtualPosition);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same modulo as instantiateItem, so the wrapped adapter destroys the page it
        // created.
        int virtualPosition = position % getRealCount();
        adapter.destroyItem(container, virtualPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The wrapped adapter is updated first, so the outer refresh reads getCount from its new
        // size.
        adapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    // 데이터 변경 시 모든 항목을 다시 만들도록 함
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
