package unnamed;

import emotion.onekm.define.GlobalVariable;
import emotion.onekm.utils.ChatRoomListDataUtils;

import java.util.ArrayList;

/**
 * CallbackDispatcher2's kind 8, the room refresh of the other version of the main tabs' chat list
 * (package unnamed: ChatMainFragment and its ChatRoomListAdapter; MessageRouterOtherVersion kind 2
 * asks for it), moved out of CallbackDispatcher2.java unchanged; a failure does nothing, as
 * CallbackDispatcher2's does. The app builds and shows the Java ChatMainFragment of
 * emotion.onekm.ui.chat.fragment. The file stays out of the build (build/excluded.txt) with that
 * version.
 */
public class CallbackDispatcher2OtherVersion implements ChatListener2 {
    public final byte kind;public Object target;

    public CallbackDispatcher2OtherVersion(Object target,byte kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 8 -> {
                ArrayList items = GlobalVariable.gChatRoomList;
                // The items are sorted only when there are two or more, but the listener is
                // notified either way.
                if (items != null && items.size() > 1) {
                    ChatRoomListDataUtils.sortChatList(items);
                }
                ChatRoomListAdapter listener = ((ChatMainFragment) target).mAdapter;
                if (listener != null) {
                    listener.refreshList();
                }
            }

            default -> throw new IllegalArgumentException("CallbackDispatcher2OtherVersion has no kind " + kind);
        }
    }

    @Override
    public void onFailure(int id, Exception e) {}
}
