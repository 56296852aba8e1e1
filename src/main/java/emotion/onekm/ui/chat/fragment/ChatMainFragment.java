/*
 * Shows the signed-in user's chat rooms as a paged list kept in the shared
 * GlobalVariable.gChatRoomList and drawn by an adapter that reads that same list. Setup runs
 * onViewCreated, then initViews, then initChatRoom, which loads page 0 and attaches a scroll
 * listener that asks for later pages. Pull-to-refresh, the chat-settings dialog and handler
 * message 10012 all reload from page 0. Each page of rooms goes through VelmeRen.retrieveChatRoom,
 * and its partner and club details then go through OnekmAPI into ChatRoomHelper.userList.
 * mIsRequestChatRoomList lets only one page request run at a time, and mRequestPage holds the next
 * page to ask for.
 */
package emotion.onekm.ui.chat.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MessageHandlerManager;
import com.velmeren.VelmeRen;
import com.velmeren.chat.ChatRoom;

import org.jetbrains.annotations.NotNull;

import emotion.onekm.R;
import emotion.onekm.adapter.chat.ChatLinearLayoutManager;
import emotion.onekm.adapter.chat.ChatListVelmeRenAdapter;
import emotion.onekm.databinding.FragmentChatMainBinding;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.chat.ChatUserList;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.widget.RecyclerViewOnScrollListener;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.ChatRoomListDataUtils;
import emotion.onekm.utils.ChatSettingDialog;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.VelmeRenUtils;
import unnamed.ChatRoomHelper;
import emotion.onekm.utils.json.GsonManager;
import emotion.onekm.utils.ui.CommonUiControl;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChatMainFragment extends BaseFragment {

    private FragmentChatMainBinding mViewBinding;
    /**
     * Registered with MessageHandlerManager in onViewCreated and removed in onDestroyView, so
     * messages reach this fragment only while its view exists.
     */
    private final Handler mMessageHandler = new MessageHandler(this);

    /**
     * Static nested class holding only a WeakReference, so a handler that is still registered or
     * has queued messages does not keep the fragment reachable.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<ChatMainFragment> mActivity;

        public MessageHandler(ChatMainFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the fragment has already been garbage-collected, get returns null and the message
            // is dropped.
            ChatMainFragment activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    private ChatLinearLayoutManager mLinearLayoutManager;
    private RecyclerViewOnScrollListener mRecyclerViewOnScrollListener;
    private ChatListVelmeRenAdapter mChatListVelmeRenAdapter;

    /**
     * Used as the log tag in the load-more callback; the other logs use a fixed "VelmeRen" tag.
     */
    public String TAG = this.getClass().getSimpleName();
    private LoadingDialog mProgressDialog;

    /**
     * Set on the first failed page request so onFailure retries just once; no code in this class
     * sets it back to false, so later failures are not retried.
     */
    private boolean mIsNetworkError = false;
    /**
     * Index of the next page to fetch: refresh sets it to 0, and it goes up by one after a page
     * that returned rooms, or after an empty page that reports more pages.
     */
    private int mRequestPage = 0;
    /**
     * True while a retrieveChatRoom call is in flight; requestChatRoomList returns at once while
     * it is set, and the load-more listener checks it before asking for more.
     */
    private boolean mIsRequestChatRoomList = false;

    public static ChatMainFragment newInstance() {
        ChatMainFragment fragment = new ChatMainFragment();
        return fragment;
    }

    public ChatMainFragment() {
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentChatMainBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        // Must stay paired with removeHandler in onDestroyView, or the manager would keep
        // delivering to a handler whose fragment has no view.
        MessageHandlerManager.addHandler(mMessageHandler);
        AnalyticsManager.logEvent(getContext(), "Screen", "Main", "Chat", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageHandlerManager.removeHandler(mMessageHandler);
    }

    @Override
    public void onResume() {
        super.onResume();

        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
        // The reception-state label is refreshed on resume only when the stored login has a
        // non-empty session string.
        if( loginInfo.session.length() != 0 ) {
            setReceiveState();
        }
    }

    private void initViews() {
        mProgressDialog = new LoadingDialog(getActivity());

        mViewBinding.refreshLayout.setOnRefreshListener(() -> {
            requestChatRoomList(true);
        });

        mViewBinding.stateTextView.setTypeface(FontManager.getMedium(getActivity()));
        // The adapter is given the global list itself, so later clear, addAll and sort calls on
        // gChatRoomList show up once setNotifyDataSetChanged is called.
        mChatListVelmeRenAdapter = new ChatListVelmeRenAdapter(this, GlobalVariable.gChatRoomList);

        mViewBinding.chatRecyclerView.setAdapter(mChatListVelmeRenAdapter);
        mLinearLayoutManager = new ChatLinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewBinding.chatRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Reacts only to stateRippleView; a signed-out user gets the login dialog instead of the
        // settings dialog.
        RippleView.OnRippleCompleteListener onRippleCompleteListener = rippleView -> {
            if (rippleView == mViewBinding.stateRippleView) {
                LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
                if(loginInfo.isLogin == true) {
                    // Once a setting is confirmed, the dialog callback redraws rows, updates the
                    // state label, reloads the list from page 0 and refreshes the unread count.
                    ChatSettingDialog dialog = new ChatSettingDialog(getActivity(), R.style.Theme_CustomDialog, () -> {
                        if(mChatListVelmeRenAdapter != null)
                            mChatListVelmeRenAdapter.setNotifyDataSetChanged();
                        setReceiveState();

                        requestChatRoomList(true);

                        VelmeRenUtils.getUnreadMessageCount();
                    });
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                } else {
                    CommonUiControl.showLoginDialog(getActivity());
                }
            }
        };

        mViewBinding.stateRippleView.setOnRippleCompleteListener(onRippleCompleteListener);

        initChatRoom();
    }

    private void initChatRoom() {
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
        // A signed-out user gets no data request and no load-more listener.
        if (loginInfo.isLogin == false)
            return;

        MaLog.d("VelmeRen", "[VelmeRen] initChatRoom");

        // The global list can still hold rooms from an earlier view, so the empty label is hidden
        // before the first page arrives.
        if(GlobalVariable.gChatRoomList.size() > 0 && mViewBinding.chatEmptyTextView != null)
            mViewBinding.chatEmptyTextView.setVisibility(View.GONE);

        requestChatRoomList(true);
        addLoadMoreListener();
    }

    private void removeLoadMoreListener() {
        if (mRecyclerViewOnScrollListener != null)
            mViewBinding.chatRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
    }

    private void addLoadMoreListener() {
        // Removing the old listener first keeps repeated setup from stacking scroll listeners that
        // would each fire onLoadMore.
        removeLoadMoreListener();
        mRecyclerViewOnScrollListener = new RecyclerViewOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore() {
                MaLog.d(TAG, "[VelmeRen] onLoadMore ");
                // Posted to the view's queue instead of run inside the scroll callback; if a
                // request is already running, the listener's load is marked complete and no second
                // request starts.
                mViewBinding.chatRecyclerView.post(
                        () -> {
                            if (mIsRequestChatRoomList) {
                                mRecyclerViewOnScrollListener.setLoadingCompleted();
                            } else {
                                requestChatRoomList(false);
                            }
                        }
                );
            }
        };

        mViewBinding.chatRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
        // The adapter is handed the same listener instance.
        mChatListVelmeRenAdapter.setRecyclerViewOnScrollListener(mRecyclerViewOnScrollListener);
    }

    private void setReceiveState()
    {
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
        // Maps the stored reject setting to the label: ALL and NOTRELATION each have their own
        // string, and any other value gets the third string.
        if(loginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.ALL)
            mViewBinding.stateTextView.setText(getString(R.string.help_menu_talk_reject_non));
        else if( loginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.NOTRELATION)
            mViewBinding.stateTextView.setText(getString(R.string.help_menu_talk_reject_fav_like2));
        else
            mViewBinding.stateTextView.setText(getString(R.string.help_menu_talk_reject_all));
    }

    private void handleMessage(Message msg) {
        switch (msg.what) {
            // chat list changed
            case 10012: {
                // Reloads from page 0; the call does nothing if a request is already running.
                requestChatRoomList(true);
            }
            break;
            // incoming message
            case 10035:
                try {
                    // Refreshes only the room at the adapter's mCurrntPostion; if that index is
                    // outside the list, get throws and the catch below only prints the stack
                    // trace.
                    int pos = mChatListVelmeRenAdapter.mCurrntPostion;
                    GlobalVariable.gChatRoomList.get(pos).refresh(new VelmeRen.CallbackListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            if (GlobalVariable.gChatRoomList != null) {
                                // Re-sorts the shared list after the refresh so the updated room
                                // can move, then redraws.
                                ChatRoomListDataUtils.sortChatList(GlobalVariable.gChatRoomList);
                            }
                            if(mChatListVelmeRenAdapter!=null) {
                                mChatListVelmeRenAdapter.setNotifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(int i, java.lang.Exception e) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setChatRoomData(List<ChatRoom> list, boolean isRefresh) {
        // An empty or null page only shows the empty label. The request path clears the global
        // list first when a refresh returns no rooms and no further pages.
        if (list == null || list.size() == 0) {
            if (mViewBinding.chatEmptyTextView != null)
                mViewBinding.chatEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            if (mViewBinding.chatEmptyTextView != null)
                mViewBinding.chatEmptyTextView.setVisibility(View.GONE);

            // A refresh page replaces the whole list, and a load-more page is appended after the
            // rooms already shown.
            if (isRefresh)
                GlobalVariable.gChatRoomList.clear();

            GlobalVariable.gChatRoomList.addAll(list);
            if(mChatListVelmeRenAdapter!=null) {
                mChatListVelmeRenAdapter.setNotifyDataSetChanged();
            }
        }
    }

    private void requestChatRoomList(boolean isRefresh) {
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
        if (loginInfo.isLogin == false)
            return;

        // Drops the call when a request is in flight, so a refresh that arrives during a load-more
        // is lost rather than queued.
        if (mIsRequestChatRoomList)
            return;

        mIsRequestChatRoomList = true;

        if( isRefresh )
            mRequestPage = 0;

        MaLog.d("VelmeRen", "[VelmeRen] requestChatRoomList mRequestPage : " + mRequestPage);
        // The loading dialog is shown for each page request, including the chained request for an
        // empty page.
        mProgressDialog.show();
        VelmeRen.retrieveChatRoom(mRequestPage, new VelmeRen.CallbackListener2<List<ChatRoom>>() {
            @Override
            public void onSuccess(List<ChatRoom> list, boolean hasNext) {
                MaLog.d("VelmeRen", "[VelmeRen] requestChatRoomList onSuccess");

                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (list != null) {
                    try {
                        MaLog.d("VelmeRen", "[VelmeRen] requestChatRoomList list " + list.size() + " hasNext = " + hasNext);

                        // Example: page 0 returns 20 rooms, so mRequestPage becomes 1, the 20
                        // rooms replace the list on a refresh, and their user and club info is
                        // fetched.
                        if(list.size() > 0) {
                            mRequestPage++;

                            setChatRoomData(list, isRefresh);
                            requestVelmeRenUserInfoList(list, isRefresh);
                        } else {
                            if (hasNext) {
                                mRequestPage++;

                                // The busy flag must be cleared before the chained call, or its
                                // own guard would return at once; that call passes isRefresh
                                // false, so its rooms are appended, not used to replace the list.
                                mIsRequestChatRoomList = false;
                                requestChatRoomList(false);
                            } else if (isRefresh) {
                                // A refresh that finds no rooms and no more pages empties the
                                // shared list and redraws; the setChatRoomData call that follows
                                // then shows the empty label.
                                GlobalVariable.gChatRoomList.clear();
                                if(mChatListVelmeRenAdapter!=null) {
                                    mChatListVelmeRenAdapter.setNotifyDataSetChanged();
                                }
                                setChatRoomData(list, isRefresh);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after every success, even when list is null, so pull-to-refresh stops
                // spinning and later requests are allowed again.
                try {
                    //요청중 Flag 해제
                    if (mViewBinding.refreshLayout != null)
                        mViewBinding.refreshLayout.setRefreshing(false);
                    mIsRequestChatRoomList = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onFailure(int errorCode, java.lang.Exception e) {
                try {
                    mProgressDialog.dismiss();

                    MaLog.d("VelmeRen", "[VelmeRen] requestChatRoomList onFailure " + errorCode);

                    //요청중 Flag 해제
                    if (mViewBinding.refreshLayout != null)
                        mViewBinding.refreshLayout.setRefreshing(false);
                    mIsRequestChatRoomList = false;

                    if (mIsNetworkError == false) {
                        mIsNetworkError = true;
                        // Retries with the same refresh mode, but only on the first failure this
                        // fragment sees because mIsNetworkError stays true afterwards.
                        requestChatRoomList(isRefresh);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e1);
                }
            }
        });
    }

    private void requestVelmeRenUserInfoList(List<ChatRoom> list, boolean isRefresh) {
        // Example: rooms with partners a and b plus club room c give userIds "a||b||" and clubIds
        // "c||", each id followed by "||".
        if (list.size() == 0)
            return;

        StringBuilder userIds = new StringBuilder();
        StringBuilder clubIds = new StringBuilder();

        for (ChatRoom chatRoom : list) {
            if (ChatRoomHelper.isClubRoom(chatRoom)) {
                clubIds.append(chatRoom.getRoomId() + "||");

            } else {
                userIds.append(ChatRoomHelper.partnerId(chatRoom) + "||");
            }
        }

        OnekmAPI.velmerenUserInfoList(userIds, clubIds, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                ChatUserList gson = GsonManager.getInstance().getGson().fromJson(response, ChatUserList.class);
                if( gson.isError() == false ) {
                    // A refresh, or having no earlier data, replaces the whole user list; a
                    // load-more page merges its user and club maps into the existing ones with
                    // putAll, so an id already present gets the newer entry.
                    if( isRefresh || ChatRoomHelper.userList == null ) {
                        ChatRoomHelper.userList = gson;
                    } else {
                        ChatRoomHelper.userList.getUserInfo().putAll(gson.getUserInfo());
                        ChatRoomHelper.userList.getClubInfo().putAll(gson.getClubInfo());
                    }
                }
                else {
                    // Called for an error response; only an expired-login error has any effect
                    // there.
                    checkErrorCase(response);
                }

                // The adapter is redrawn whether the response reported an error or not.
                mChatListVelmeRenAdapter.setNotifyDataSetChanged();
            }

            @Override
            public void onException(int errCode, Exception e) {
                // On a network failure the error code is only logged; userList and the adapter are
                // left as they were.
                MaLog.d("VelmeRen", "[VelmeRen] requestVelmeRenUserInfoList onFailure " + errCode);
            }
        });
    }

    private void checkErrorCase(String response) {
        // Only a response containing EXPIREDLOGIN is acted on: the rooms are cleared and redrawn
        // first, then the response is passed to CommonUiControl.processErrorMessage.
        if (response.contains("EXPIREDLOGIN")) {
            if( GlobalVariable.gChatRoomList != null ) {
                GlobalVariable.gChatRoomList.clear();
            }
            if(mChatListVelmeRenAdapter!=null) {
                mChatListVelmeRenAdapter.setNotifyDataSetChanged();
            }

            CommonUiControl.processErrorMessage(getActivity(), response);
        }
    }

}
