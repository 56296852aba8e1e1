package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velmeren.chat.ChatRoom;

import emotion.onekm.R;
import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * ClickDispatcher's kind 0, a chat room row of ChatRoomListAdapter (the list of the other
 * version's ChatMainFragment, package unnamed), moved out of ClickDispatcher.java unchanged with
 * the four-object constructor it uses. Only that adapter constructs it; the app builds and shows
 * the Java ChatMainFragment of emotion.onekm.ui.chat.fragment. The file stays out of the build
 * (build/excluded.txt) with that version.
 */
public final class ClickDispatcherOtherVersion implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ClickDispatcherOtherVersion(Object target, Object arg1, Object arg2, Object arg3, byte kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ChatRoomListAdapter adapter = (ChatRoomListAdapter) target;
                ChatRoom room = (ChatRoom) arg1;
                String lastMessage = (String) arg2;
                ChatRowHolder holder = (ChatRowHolder) arg3;
                Activity host = adapter.fragmentHost;
                Intent intent = new Intent(host, ChatDetailActivity.class);
                // The detail screen reads these three extras by these exact keys.
                intent.putExtra("UserID", ChatRoomHelper.partnerId(room));
                intent.putExtra("channelUrl", room.getRoomId());
                intent.putExtra("lastMessage", lastMessage);
                host.startActivity(intent);
                // Records which row was opened, read from the holder at click time so the current
                // position is used.
                adapter.pageState = holder.getAdapterPosition();
                // This must follow startActivity directly so the slide applies to the chat screen
                // just opened.
                host.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            default:
                throw new IllegalArgumentException("ClickDispatcherOtherVersion has no kind " + kind);
        }
    }
}
