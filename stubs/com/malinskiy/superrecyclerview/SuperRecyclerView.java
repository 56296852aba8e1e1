// Stand-in for com.malinskiy.superrecyclerview.SuperRecyclerView (the served 1.1.4 is built on the
// old support RecyclerView, which the androidx app can't use): a RecyclerView inside a
// SwipeRefreshLayout, with the called members only. The one-letter fields are the names the code
// reads: b the list, r its layout-manager kind (enum a), a the items left before more is loaded,
// u whether more is loading, t the caller's scroll listener, y the staggered grid's last positions.
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SuperRecyclerView extends FrameLayout {

    public enum a { LINEAR, GRID, STAGGERED_GRID }

    public RecyclerView b;
    public a r;
    public int a = 10;
    public boolean u;
    public RecyclerView.OnScrollListener t;
    public int[] y;
    private final SwipeRefreshLayout swipe;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        swipe = new SwipeRefreshLayout(context);
        swipe.setEnabled(false);
        b = new RecyclerView(context);
        swipe.addView(b, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        b.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (t != null) t.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (t != null) t.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return b;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        b.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return b.getLayoutManager();
    }

    /** Like the library, new data ends a pull-to-refresh. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        b.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    swipe.setRefreshing(false);
                }
            });
        }
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        t = listener;
    }
}
