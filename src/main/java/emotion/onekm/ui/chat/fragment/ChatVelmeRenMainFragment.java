/*
 * Shows the user's chat room list, loading rooms page by page with VelmeRen.retrieveChatRoom into
 * the shared GlobalVariable.gChatRoomList. Each non-empty page then triggers an OnekmAPI lookup
 * that fills ChatRoomHelper.userList with user and club info before the adapter redraws. A load
 * can be triggered by a swipe refresh, the receive-setting dialog, handler message 10012, or the
 * scroll listener near the list end. mIsRequestChatRoomList lets only one retrieveChatRoom call
 * run at a time. mRequestPage carries the next page between calls. The handler is registered with
 * MessageHandlerManager only between onViewCreated and onDestroyView.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MessageHandlerManager;
import com.velmeren.VelmeRen;
import com.velmeren.chat.ChatRoom;

import emotion.onekm.R;
import emotion.onekm.adapter.chat.ChatLinearLayoutManager;
import emotion.onekm.adapter.chat.ChatListVelmeRenAdapter;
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

public class ChatVelmeRenMainFragment extends BaseFragment {
    private ChatLinearLayoutManager mLinearLayoutManager;
    private View mRootView;
    private RecyclerView mChatRecyclerView;
    private ChatListVelmeRenAdapter mChatListVelmeRenAdapter;
    private View mChatEmptyTextView;
    private LoadingDialog mProgressDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private TextView mReceiveTypeTextView;

    private RecyclerViewOnScrollListener mRecyclerViewOnScrollListener;

    /**
     * Holds the fragment through a weak reference, so the handler registered with
     * MessageHandlerManager does not keep the fragment reachable; messages that arrive after the
     * fragment is collected are dropped.
     */
    private final Handler mMessageHandler = new MessageHandler(this);

    public String TAG = this.getClass().getSimpleName();

    /**
     * Set on the first failed room request and never reset here, so a failure triggers at most one
     * automatic retry for the fragment's lifetime.
     */
    private boolean mIsNetworkError = false;
	/**
	 * Index of the next page to fetch. It is reset to 0 on refresh and advanced after a non-empty
	 * page, or after an empty page that reports more pages.
	 */
	private int mRequestPage = 0;
	/**
	 * True while a retrieveChatRoom call is outstanding; requestChatRoomList returns at once while
	 * it is set.
	 */
	private boolean mIsRequestChatRoomList = false;

	public static ChatVelmeRenMainFragment newInstance() {
        return new ChatVelmeRenMainFragment();
    }

    private static class MessageHandler extends Handler {
        private final WeakReference<ChatVelmeRenMainFragment> mActivity;

        public MessageHandler(ChatVelmeRenMainFragment fragment) {
            mActivity = new WeakReference<ChatVelmeRenMainFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatVelmeRenMainFragment activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Message 10035 refreshes the room at the adapter's mCurrntPostion, re-sorts the shared list
     * and redraws it. Message 10012 reloads the list from page 0. Other codes are ignored.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case 10035:
                try {
					// Any exception here, such as a position outside gChatRoomList, is printed and
					// the message is dropped.
					int mCurrntPostion = mChatListVelmeRenAdapter.mCurrntPostion;
					GlobalVariable.gChatRoomList.get(mCurrntPostion).refresh(new VelmeRen.CallbackListener<Void>() {
						@Override
						public void onSuccess(Void aVoid) {
							if (GlobalVariable.gChatRoomList != null) {
								// The shared list is re-sorted after the room refresh, so the
								// adapter redraws it in sorted order.
								ChatRoomListDataUtils.sortChatList(GlobalVariable.gChatRoomList);
							}
							if(mChatListVelmeRenAdapter != null) {
								mChatListVelmeRenAdapter.setNotifyDataSetChanged();
							}
						}

						@Override
						public void onFailure(int i, Exception e) {

						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
                break;
			case 10012:
				requestChatRoomList(true);
				break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflateView(inflater, R.layout.fragment_chat_main, container, false);
        return mRootView;
    }

    private View inflateView(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(layoutId, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Registered only while the view exists, because handleMessage works on the adapter and
        // views built in initViews.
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
        LoginInfo navigationLoginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
        // The receive-state label is only updated when the stored login has a non-empty session.
        if(navigationLoginInfo.session.length() != 0) {
            setReceiveState();
        }
    }

    private void initViews() {
        mProgressDialog = new LoadingDialog(getActivity());

        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
				requestChatRoomList(true);
            }
        });

        mChatRecyclerView = (RecyclerView)mRootView.findViewById(R.id.chatRecyclerView);
        mChatEmptyTextView = mRootView.findViewById(R.id.chatEmptyTextView);
        mReceiveTypeTextView = (TextView) mRootView.findViewById(R.id.stateTextView);
        mReceiveTypeTextView.setTypeface(FontManager.getMedium(getActivity()));

        // The adapter is built on the shared GlobalVariable.gChatRoomList, which setChatRoomData
        // fills; each change to it is followed by setNotifyDataSetChanged.
        mChatListVelmeRenAdapter = new ChatListVelmeRenAdapter(this, GlobalVariable.gChatRoomList);
        mChatRecyclerView.setAdapter(mChatListVelmeRenAdapter);

        mLinearLayoutManager = new ChatLinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatRecyclerView.setLayoutManager(mLinearLayoutManager);

        RippleView stateRippleView = (RippleView) mRootView.findViewById(R.id.stateRippleView);
        stateRippleView.setOnRippleCompleteListener(rippleView -> {
			if (rippleView == stateRippleView) {
				LoginInfo navigationLoginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
				if (navigationLoginInfo.isLogin) {
					// After the receive setting changes, the list is redrawn, the label updated,
					// the rooms reloaded from page 0 and the unread count fetched again.
					ChatSettingDialog chatSettingDialog = new ChatSettingDialog(getActivity(), R.style.Theme_CustomDialog, () -> {
						if(mChatListVelmeRenAdapter != null) {
							mChatListVelmeRenAdapter.setNotifyDataSetChanged();
						}
						setReceiveState();
						requestChatRoomList(true);
						VelmeRenUtils.getUnreadMessageCount();
					});
					chatSettingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					chatSettingDialog.show();
				} else {
					CommonUiControl.showLoginDialog(getActivity());
				}
			}
		});

        // Called last because it uses the adapter, layout manager and empty view set up above.
        initChatRoom();
    }

	private void initChatRoom() {
		LoginInfo navigationLoginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());

		// A logged-out user gets no initial load and no load-more listener.
		if(!navigationLoginInfo.isLogin) {
			return;
		}

		MaLog.d("VelmeRen", "[VelmeRen] initChatRoom");

		// Rooms already in the shared list hide the empty view right away; setChatRoomData decides
		// again when the response arrives.
		if (GlobalVariable.gChatRoomList.size() > 0) {
			if (mChatEmptyTextView != null) {
				mChatEmptyTextView.setVisibility(View.GONE);
			}
		}

		requestChatRoomList(true);
		addLoadMoreListener();
	}

	private void removeLoadMoreListener() {
		if(mRecyclerViewOnScrollListener != null) {
			mChatRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
		}
	}

	private void addLoadMoreListener() {
    	// The old listener is removed first, so repeated calls do not stack scroll listeners.
    	removeLoadMoreListener();
		mRecyclerViewOnScrollListener = new RecyclerViewOnScrollListener(mLinearLayoutManager) {
			@Override
			public void onLoadMore() {
				MaLog.d(TAG, "[VelmeRen] onLoadMore ");

				// Posting defers the check to the view's queue, after the current scroll callback
				// returns.
				mChatRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						if(mIsRequestChatRoomList) {
							// A load already in flight is not repeated; the listener is told
							// loading is complete instead.
							mRecyclerViewOnScrollListener.setLoadingCompleted();
						} else {
							requestChatRoomList(false);
						}
					}
				});
			}
		};
		mChatRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
		mChatListVelmeRenAdapter.setRecyclerViewOnScrollListener(mRecyclerViewOnScrollListener);
	}

    private void setReceiveState() {
        LoginInfo navigationLoginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
        // ALL and NOTRELATION get their own labels; any other reject type falls through to the
        // last label.
        if (navigationLoginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.ALL) {
            mReceiveTypeTextView.setText(getString(R.string.help_menu_talk_reject_non));
        } else if (navigationLoginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.NOTRELATION) {
            mReceiveTypeTextView.setText(getString(R.string.help_menu_talk_reject_fav_like2));
        } else {
            mReceiveTypeTextView.setText(getString(R.string.help_menu_talk_reject_all));
        }
    }

    /**
     * Fetches page mRequestPage, or page 0 when isRefresh is true. It needs a logged-in user and
     * is skipped while another request is pending. The page is merged through setChatRoomData and
     * requestVelmeRenUserInfoList.
     */
    private void requestChatRoomList(boolean isRefresh) {
		LoginInfo navigationLoginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
		if (!navigationLoginInfo.isLogin) {
			return;
		}


		if (mIsRequestChatRoomList){
			return;
		}
		mIsRequestChatRoomList = true;

		if (isRefresh) {
			mRequestPage = 0;
		}

		MaLog.d("VelmeRen", "[VelmeRen] requestChatRoomList mRequestPage : " + mRequestPage);

		// The loading dialog is shown for each request and dismissed in both callbacks.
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
						// Example: a refresh whose page 0 returns 20 rooms sets mRequestPage to 1,
						// replaces the shared list with those 20, and looks up their partners and
						// clubs.
						if (list.size() > 0) {
							mRequestPage++;
							setChatRoomData(list, isRefresh);
							requestVelmeRenUserInfoList(list, isRefresh);
						} else  {
							// An empty page that reports more pages is skipped. The in-flight flag
							// is cleared first, otherwise the guard at the top would return
							// without fetching the next page.
							if (hasNext) {
								mRequestPage++;
								mIsRequestChatRoomList = false;
								requestChatRoomList(false);
							} else if (isRefresh) {
								GlobalVariable.gChatRoomList.clear();
								if (mChatListVelmeRenAdapter != null) {
									mChatListVelmeRenAdapter.setNotifyDataSetChanged();
								}
								setChatRoomData(list, isRefresh);
							}
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {
					if (mSwipeRefreshLayout != null) {
						mSwipeRefreshLayout.setRefreshing(false);
					}
					mIsRequestChatRoomList = false;
				} catch (Exception e) {
					e.printStackTrace();
					FirebaseCrashlytics.getInstance().recordException(e);
				}
			}
			@Override
			public void onFailure(int i, Exception e) {
				try {
					mProgressDialog.dismiss();
					MaLog.d("VelmeRen", "[VelmeRen] requestChatRoomList onFailure " + i);
					if (mSwipeRefreshLayout != null) {
						mSwipeRefreshLayout.setRefreshing(false);
					}
					mIsRequestChatRoomList = false;
					// The first failure retries once with the same isRefresh value.
					// mIsRequestChatRoomList is cleared just before, so the retry passes the
					// guard.
					if(!mIsNetworkError) {
						mIsNetworkError = true;
						requestChatRoomList(isRefresh);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
					FirebaseCrashlytics.getInstance().recordException(exception);
				}
			}
		});
	}

	private void setChatRoomData(List<ChatRoom> list, boolean isRefresh) {
		// Only this branch shows the empty view. The request path calls this with an empty page
		// only after a refresh that returned no rooms and no further pages.
		if (list == null || list.size() == 0) {
			if (mChatEmptyTextView != null) {
				mChatEmptyTextView.setVisibility(View.VISIBLE);
			}
			return;
		}

		if (mChatEmptyTextView != null) {
			mChatEmptyTextView.setVisibility(View.GONE);
		}

		// A refresh replaces the shared list and a load-more appends to it, e.g. 20 held rooms
		// plus a 15-room page give 35.
		if(isRefresh) {
			GlobalVariable.gChatRoomList.clear();
		}
		GlobalVariable.gChatRoomList.addAll(list);

		if(mChatListVelmeRenAdapter != null) {
			mChatListVelmeRenAdapter.setNotifyDataSetChanged();
		}
	}

	/**
	 * Club rooms contribute their room id and other rooms their partner id. Each id is followed by
	 * "||", e.g. partners 7 and 9 give "7||9||". A builder with no ids is passed empty.
	 */
	private void requestVelmeRenUserInfoList(List<ChatRoom> list, boolean isRefresh) {
		if (list.size() == 0) {
			return;
		}

		StringBuilder userIds = new StringBuilder();
		StringBuilder clubIds = new StringBuilder();
		for(ChatRoom chatRoom : list) {
			if (ChatRoomHelper.isClubRoom(chatRoom)) {
				clubIds.append(chatRoom.getRoomId() + "||");
			} else {
				userIds.append(ChatRoomHelper.partnerId(chatRoom) + "||");
			}
		}
		OnekmAPI.velmerenUserInfoList(userIds, clubIds, new MalangCallback<String>() {
			@Override
			public void onResponse(String data) {
				ChatUserList chatUserList = GsonManager.getInstance().getGson().fromJson(data, ChatUserList.class);
				// On a refresh, or when no info is held yet, the response replaces
				// ChatRoomHelper.userList. Otherwise its user and club maps are merged in, so
				// entries from earlier pages stay and repeated keys take the newer value.
				if(chatUserList.isError() == false) {
					if(isRefresh || ChatRoomHelper.userList == null) {
						ChatRoomHelper.userList = chatUserList;
					} else {
						ChatRoomHelper.userList.getUserInfo().putAll(chatUserList.getUserInfo());
						ChatRoomHelper.userList.getClubInfo().putAll(chatUserList.getClubInfo());
					}
				} else {
					// Only a response containing EXPIREDLOGIN is acted on; any other error just
					// falls through to the redraw.
					checkErrorCase(data);
				}
				// The adapter is redrawn whether or not the lookup reported an error.
				mChatListVelmeRenAdapter.setNotifyDataSetChanged();
			}

			@Override
			public void onException(int i, Exception e) {
				MaLog.d("VelmeRen", "[VelmeRen] requestVelmeRenUserInfoList onFailure " + i);
			}
		});
	}

    private void checkErrorCase(String response) {
        // An expired login empties the shared room list and redraws it before CommonUiControl
        // handles the response text.
        if (response.contains("EXPIREDLOGIN")) {
            if (GlobalVariable.gChatRoomList != null) {
                GlobalVariable.gChatRoomList.clear();
            }
            if(mChatListVelmeRenAdapter != null) {
                mChatListVelmeRenAdapter.setNotifyDataSetChanged();
            }
            CommonUiControl.processErrorMessage(getActivity(), response);
        }
    }
}
