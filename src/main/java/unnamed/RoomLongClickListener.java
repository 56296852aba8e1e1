/*
 * Handles a long press on a chat list row. While the adapter's load-more state is loading it only
 * shows a toast; otherwise it opens a confirm dialog. Confirming asks the room to hide itself, and
 * only a successful answer edits the adapter's shared chatRooms list and refreshes it. The press
 * is left unconsumed in every branch.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.velmeren.VelmeRen;
import com.velmeren.chat.ChatRoom;

import emotion.onekm.R;

import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.CustomDialog;

/**
 * A long press on a chat list row offers to delete the room. While a page is loading it is refused
 * with a toast. Once the room is hidden on the server, the row is dropped if its position is still
 * in the list.
 */
public final class RoomLongClickListener implements View.OnLongClickListener {
    public final ChatRoomListAdapter adapter;
    /**
     * The room the confirm dialog hides.
     */
    public final ChatRoom chatRoom;
    /**
     * Read for its position only when the hide succeeds, not at press time.
     */
    public final ChatRowHolder holder;

    public RoomLongClickListener(ChatRoomListAdapter adapter, ChatRoom chatRoom, ChatRowHolder holder) {
        this.adapter = adapter;
        this.chatRoom = chatRoom;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The adapter's fragmentHost serves as the Context for the toast, the dialog and its
        // strings.
        android.content.Context context = adapter.fragmentHost;
        // A null loadMoreState means no paging is running, so the dialog opens.
        if (adapter.loadMoreState != null && adapter.loadMoreState.isLoading) {
            Toast.makeText(context, R.string.talk_list_loading, Toast.LENGTH_SHORT).show();
            // Returning false leaves the long press unconsumed, here and at the end.
            return false;
        }
        // The builder takes the title and the positive button label; content and negative label
        // follow.
        CustomDialog.Builder builder = new CustomDialog.Builder(context, context.getString(R.string.talk_delete_room),
                context.getResources().getString(R.string.say_comment_delete_positiveText));
        builder.titleAlignment(BaseDialog.Alignment.LEFT);
        builder.content(context.getResources().getString(R.string.common_message_delete_request));
        builder.negativeText(context.getResources().getString(R.string.say_comment_delete_negativeText));
        CustomDialog dialog = builder.build();
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                // The row is touched only after the server answers, so a cancelled or failed
                // request leaves the list as it was.
                chatRoom.hide(new VelmeRen.CallbackListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Read now because rows can shift while the request runs; an unbound
                        // holder gives -1, which the range check skips.
                        int position = holder.getAdapterPosition();
                        // For example, with 3 rooms, positions 0 to 2 are removed and position 3
                        // is skipped.
                        if (adapter.chatRooms != null && position >= 0 && adapter.chatRooms.size() > position) {
                            adapter.chatRooms.remove(position);
                        }
                        // Refreshes even when no row was removed.
                        adapter.refreshList();
                    }

                    // A failed hide shows nothing and keeps the row.
                    @Override
                    public void onFailure(int code, Exception e) {
                    }
                });
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
        return false;
    }
}
