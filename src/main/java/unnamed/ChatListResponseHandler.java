/*
 * Converts a successful chat-list response into VelmeRenMessage objects and hands them to the
 * listener as one list; failures pass through with their code and exception unchanged.
 */
package unnamed;

import com.velmeren.chat.VelmeRenMessage;

import java.util.ArrayList;

public class ChatListResponseHandler implements NetworkResponseListener {
    final boolean reverse;
    final ChatListener2 listener;

    public ChatListResponseHandler(boolean reverse, ChatListener2 listener) {
        this.reverse=reverse;
        this.listener=listener;
    }

    @Override
    public final void onResponse(Object response) {
        RequestParams requestParams=(RequestParams) response;

        JsonArray chats = requestParams.getArray("chats");

        ArrayList messages = new ArrayList();
        ArrayList elements=chats.elements;
        int size=elements.size();
        int index=0;
        while(index<size){
            Object element=elements.get(index);
            index++;
            // Every element of the chats array must be a ChatMessageData, or this cast throws
            // ClassCastException.
            ChatMessageData item=(ChatMessageData)element;
            VelmeRenMessage message=new VelmeRenMessage(item.getAsObject());
            // With reverse set, each message is inserted at the front, so chats A, B, C become C,
            // B, A.
            if(reverse){
                messages.add(0, message);
            }else{
                messages.add(message);
            }
        }
        ChatListener2 taskCallback=listener;
        // A null listener drops the result; an empty array still calls onSuccess with an empty
        // list.
        if(taskCallback!=null)taskCallback.onSuccess(messages);

    }

    @Override
    public final void onException(int e, Exception exception) {
        ChatListener2 taskCallback=listener;
        if(taskCallback!=null)taskCallback.onFailure(e, exception);

    }

}
