/*
 * Reads hasNext and the chatRoom array from a page, then updates the shared
 * GlobalVariable.gChatRoomList, the empty-state text and the adapter of the ChatMainFragment held
 * by the listener. The listener must be a ChatListCallback. Its reset flag decides whether the
 * page replaces or extends the list. Its fragment receives the index bump, the room-status fetch
 * and the end of the refresh spinner. Errors go through onException to the callback's onError.
 */
package unnamed;

import emotion.onekm.databinding.FragmentChatMainBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import emotion.onekm.define.GlobalVariable;

import android.view.View;
import android.widget.TextView;

import com.velmeren.chat.ChatRoom;

import emotion.onekm.ui.widget.SwipeRefreshLayout;

import java.util.ArrayList;

/**
 * Turns a chat list page into ChatRoom objects and hands them to the owning fragment.
 */
public class ChatListResponseCallback
        implements NetworkResponseListener {
    /**
     * May be null; then the page is still parsed, but nothing on screen changes.
     */
    final ChatListListener listener;

    public ChatListResponseCallback(ChatListListener wqCallback) {
        this.listener = wqCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        TextView textEmpty;
        RequestParams response = (RequestParams) obj;
        boolean hasNext = response.get("hasNext").asBoolean();
        JsonArray array = response.getArray("chatRoom");
        ArrayList<ChatRoom> newChatRooms = new ArrayList<ChatRoom>();
        // Each element is cast to ChatMessageData; an element of another type throws
        // ClassCastException out of onResponse before any screen update.
        for (Object o : array.elements) {
            ChatMessageData messageData = (ChatMessageData) o;
            ChatRoom chatRoom = new ChatRoom(messageData.getAsJsonObject());
            newChatRooms.add(chatRoom);
        }

        ChatListListener listener = this.listener;
        if (listener != null) {
            ChatListCallback callback = (ChatListCallback) listener;
            boolean reset = callback.reset;
            ChatMainFragment fragment = callback.fragment;
            try {
                fragment.hideProgress();
                if (newChatRooms.isEmpty()) {
                    // An empty page that still has more pages is skipped: the index moves on, and
                    // loadChatList(false) is called at once after loadingInProgress is cleared.
                    if (hasNext) {
                        fragment.index += 1;
                        fragment.loadingInProgress = false;
                        fragment.loadChatList(false);
                    } else if (reset) {
                        GlobalVariable.gChatRoomList.clear();
                        FragmentChatMainBinding emptyBinding = fragment.binding;
                        if (emptyBinding != null) {
                            ((TextView) emptyBinding.chatEmptyTextView).setVisibility(View.VISIBLE);
                        }
                        ChatRoomListAdapter emptyAdapter = fragment.mAdapter;
                        if (emptyAdapter != null) {
                            emptyAdapter.refreshList();
                        }
                    }

                } else {
                    // Each non-empty page advances the page index once, e.g. index 2 becomes 3
                    // before the rooms are applied.
                    fragment.index += 1;
                    boolean roomsEmpty = newChatRooms.isEmpty();
                    FragmentChatMainBinding listBinding = fragment.binding;
                    try {
                        if (roomsEmpty) {
                            if (listBinding != null) {
                                ((TextView) listBinding.chatEmptyTextView).setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (listBinding != null) {
                                textEmpty = (TextView) listBinding.chatEmptyTextView;
                                textEmpty.setVisibility(View.GONE);
                            }

                            // With reset the list is replaced, so a reset page of 5 rooms leaves
                            // exactly those 5; otherwise they are appended after the rooms already
                            // held.
                            if (reset) {
                                GlobalVariable.gChatRoomList.clear();
                            }

                            GlobalVariable.gChatRoomList.addAll(newChatRooms);

                            ChatRoomListAdapter adapter = fragment.mAdapter;
                            if (adapter != null) {
                                adapter.refreshList();
                            }
                        }

                        // Receives only this page's rooms plus the reset flag, not the whole
                        // global list.
                        fragment.fetchRoomStatus(newChatRooms, reset);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after both branches and after any caught exception, so the swipe spinner stops
            // and loadingInProgress is cleared whatever happened above.
            try {
                FragmentChatMainBinding binding = fragment.binding;
                if (binding != null) {
                    ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                }

                fragment.loadingInProgress = false;
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public final void onException(int i, Exception exc) {
        ChatListListener listener = this.listener;
        if (listener != null) {
            ((ChatListCallback) listener).onError();
        }
    }
}
