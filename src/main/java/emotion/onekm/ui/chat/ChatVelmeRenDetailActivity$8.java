/*
 * Callback for a page of earlier messages: on success it reverses the list, passes each message to
 * the adapter's addPreMessageModel, scrolls and stops the refresh spinner; on failure it only
 * stops the spinner.
 */
package emotion.onekm.ui.chat;

import com.velmeren.VelmeRen;
import com.velmeren.chat.VelmeRenMessage;

import java.util.Collections;
import java.util.List;

class ChatVelmeRenDetailActivity$8 implements VelmeRen.CallbackListener<List<VelmeRenMessage>> {
	final ChatVelmeRenDetailActivity this$0;

	ChatVelmeRenDetailActivity$8(ChatVelmeRenDetailActivity chatTalkActivity) {
		super();
		this.this$0 = chatTalkActivity;
	}

	public void onSuccess(List<VelmeRenMessage> list) {
		// The list is reversed in place, so the adapter receives the messages in the opposite
		// order from how they arrived, and the caller's list stays reversed.
		Collections.reverse(list);

		for (VelmeRenMessage velmeRenMessage : list) {
			this.this$0.mChatVelmeRenDetailAdapter.addPreMessageModel(velmeRenMessage);
		}

		// The scroll target equals the number of messages added, e.g. 20 loaded messages scroll to
		// position 20.
		this.this$0.scrollToPosition(list.size());
		if (this.this$0.mSwipeRefreshLayout != null) {
			this.this$0.mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	public void onFailure(int i, Exception exception) {
		if (this.this$0.mSwipeRefreshLayout != null) {
			this.this$0.mSwipeRefreshLayout.setRefreshing(false);
		}
	}
}
