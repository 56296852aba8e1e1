package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import emotion.onekm.model.chat.ChatUserList;
import emotion.onekm.ui.widget.SwipeRefreshLayout;

/**
 * The chat tab's answers. Built as (fragment, reset) it follows a page of rooms: the page itself
 * goes through ChatListResponseCallback, and a failure ends the loading state. Built as (reset,
 * fragment) it reads the users and clubs of the listed rooms (/talk/velmeren/list.do) into
 * ChatRoomHelper.userList: a reset, or the first answer, replaces what was there, later pages are
 * merged into it. The list is redrawn after either answer, so rows show whatever is known.
 */
public final class ChatListCallback implements ChatListListener, RequestCallback<Object> {
    public final ChatMainFragment fragment;
    public final boolean reset;

    public ChatListCallback(ChatMainFragment fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    public ChatListCallback(boolean reset, ChatMainFragment fragment) {
        this(fragment, reset);
    }

    @Override
    public void onFailure() {
        onError();
    }

    /** Ends the loading state, so a later refresh or scroll can ask again. */
    public void onError() {
        fragment.hideProgress();
        ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(false);
        fragment.loadingInProgress = false;
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        try {
            ChatUserList users = new Gson().fromJson(text, ChatUserList.class);
            if (users != null && !users.isError()) {
                if (reset || ChatRoomHelper.userList == null) {
                    ChatRoomHelper.userList = users;
                } else {
                    ChatRoomHelper.userList.getUserInfo().putAll(users.getUserInfo());
                    ChatRoomHelper.userList.getClubInfo().putAll(users.getClubInfo());
                }
            } else if (text.contains("EXPIREDLOGIN")) {
                // An expired login clears the shown rooms before the error is handled.
                emotion.onekm.define.GlobalVariable.gChatRoomList.clear();
                emotion.onekm.utils.ui.CommonUiControl.processErrorMessage(fragment.getActivity(), text);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        fragment.mAdapter.refreshList();
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
