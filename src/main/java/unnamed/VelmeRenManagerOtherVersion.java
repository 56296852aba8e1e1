package unnamed;

/**
 * VelmeRenManager's getRoomList, the room pages of the other version of the main tabs' chat list
 * (package unnamed: ChatMainFragment, answered through ChatListCallback and
 * ChatListResponseCallback), moved out of VelmeRenManager.java; only its reads of VelmeRenManager's
 * init flag and user are qualified. The app builds and shows the Java ChatMainFragment of
 * emotion.onekm.ui.chat.fragment, which asks VelmeRen for its rooms. The file stays out of the build
 * (build/excluded.txt) with that version.
 */
public final class VelmeRenManagerOtherVersion {
	private VelmeRenManagerOtherVersion() {
	}

	/**
	 * get Chat Room List
	 * 
	 * @param page
	 * @param chatListCallback
	 */
	public static void getRoomList(int page, ChatListCallback chatListCallback) {
		if(!VelmeRenManager.mIsInit) {
			new Exception("init failed");
			chatListCallback.onFailure();
			return;
		}
		
		if(VelmeRenManager.getUser()==null || VelmeRenManager.getUser().getUserId() == null ) {
			new Exception("auth failed");
			chatListCallback.onFailure();
			return;
		}
		
		String userId = VelmeRenManager.getUser().getUserId();		
		
		int timeout = VelmeRenConstants.requestTimeout;
		ChatListResponseCallback callback = new ChatListResponseCallback(chatListCallback);
		
		// The page number goes into the query string unchecked.
		String url = "/users/"+userId+"/rooms/?page="+page;
		HttpClient.get(url, new RoomListResponseHandler(callback));
	}
}
