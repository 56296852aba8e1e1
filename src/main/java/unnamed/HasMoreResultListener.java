/*
 * Forwards a network result to an optional ChatListener2: a failure passes its type and exception
 * through, and a success reads the boolean "hasMore" member of the response and reports it.
 */
package unnamed;

public class HasMoreResultListener implements NetworkResponseListener {
    final ChatListener2 listener;

    public HasMoreResultListener(ChatListener2 listener) {
        this.listener = listener;
    }
    @Override
    public final void onException(int exceptionType, Exception e) {
        ChatListener2 resultCallback4 = listener;
        if (resultCallback4 != null) {
            resultCallback4.onFailure(exceptionType, e);
        }
    }
    @Override
    public final void onResponse(Object res) {
        RequestParams resObject = (RequestParams) res;
        // The flag is read even when no listener is set.
        boolean hasMore = resObject.getMember("hasMore").getAsBoolean();
        ChatListener2 resultCallback4 = listener;
        if (resultCallback4 != null) {
            resultCallback4.onSuccess(hasMore);
        }
    }
}
