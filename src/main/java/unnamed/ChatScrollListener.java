package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * Scrolling the chat's message list: with the newest message in sight the bottom message bar
 * goes away, and while a next page is known to exist and none is loading, the next page is
 * asked for.
 */
public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final ChatDetailActivity activity;
    public final ChatDetailBinding binding;

    public ChatScrollListener(ChatDetailActivity activity, ChatDetailBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = activity.linearLayoutManager;
        // The user has scrolled up while the last item is out of sight.
        boolean showingPrevious = manager.findLastVisibleItemPosition() < manager.getItemCount() - 1;
        if (!showingPrevious) {
            binding.llBottomMsg.getRoot().setVisibility(View.GONE);
            if (ChatDetailFlags.nextLoaded && binding.progressBar2.getVisibility() != View.VISIBLE) {
                activity.loadNextMessages();
            }
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
