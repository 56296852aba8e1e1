package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * InfiniteScrollListener's type 0, the chat list's paging for the other version of the main tabs
 * (package unnamed: ChatMainFragment), moved out of InfiniteScrollListener.java unchanged. The app
 * builds and shows the Java ChatMainFragment of emotion.onekm.ui.chat.fragment. The file stays out
 * of the build (build/excluded.txt) with that version.
 */
public final class InfiniteScrollListenerOtherVersion extends RecyclerView.OnScrollListener
{
    public final byte type;
    public final Object target;
    public final LinearLayoutManager layoutManager;
    public boolean isLoading;
    public int itemCount;

    public InfiniteScrollListenerOtherVersion(Object target, LinearLayoutManager layoutManager, byte type)
    {
        this.isLoading = false;
        this.type = type;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    /**
     * Starts loading more items once the list is scrolled near its end.
     */
    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy)
    {
        super.onScrolled(rv, dx, dy);
        LinearLayoutManager layoutManager = this.layoutManager;
        this.itemCount = layoutManager.getItemCount();
        // This fires when the last fully visible item is among the final four; with 20 items, that
        // means past position 15.
        if (!this.isLoading && layoutManager.findLastCompletelyVisibleItemPosition() > this.itemCount - 5) {
            // This is the only place in the class that sets the flag, and the class never clears
            // it.
            this.isLoading = true;

            byte type = this.type;
            Object target = this.target;
            switch (type){
                // Type 0 hands the load to a task posted on the fragment's list view.
                case 0:
                    ChatMainFragment fragment = (ChatMainFragment) target;
                    ((RecyclerView) fragment.binding.contentView).post(new TaskRunnable2OtherVersion(fragment, this, (byte) 18));
                    break;
                default:
                    throw new IllegalArgumentException("InfiniteScrollListenerOtherVersion has no type " + type);
            }
        }
    }
}
