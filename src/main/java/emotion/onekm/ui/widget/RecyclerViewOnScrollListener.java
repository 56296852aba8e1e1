/*
 * Calls onLoadMore when the last fully visible row nears the end of a linear list, then holds
 * further calls until setLoadingCompleted.
 */
package emotion.onekm.ui.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

	private LinearLayoutManager mLayoutManager;
	public static String TAG = RecyclerViewOnScrollListener.class.getSimpleName();
	private boolean loading = false;
	int totalItemCount;
	private int visibleThreshold = 5;

	public abstract void onLoadMore();
	
	public RecyclerViewOnScrollListener(LinearLayoutManager manager) {
		mLayoutManager = manager;
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		// 전체 아이템의 수를 가져옵니다.
		totalItemCount = mLayoutManager.getItemCount();
		// RecyclerView에 표시되는 아이템 중 마지막으로 보이는 아이템의 포지션 값을 가져옵니다.
		int lastVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();

		// 스크롤이 끝에 도달했는지 확인합니다.

		if(!loading && lastVisibleItemPosition > totalItemCount - visibleThreshold) {
			// With 20 items and a threshold of 5 this fires once the last fully visible position
			// exceeds 15; an empty list gives position -1, which exceeds -5, so it fires too.
			loading = true;
			onLoadMore();
		}

	}

	/**
	 * Must be called after each load finishes; until then loading stays true and onLoadMore never
	 * fires again.
	 */
	public void setLoadingCompleted() {
		loading = false;
	}
	
	public boolean isLoading() {
		return loading;
	}
}
