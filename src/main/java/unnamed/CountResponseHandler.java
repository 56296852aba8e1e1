/*
 * Adapts a network response listener to a result callback: it reads an integer count from the
 * response and passes any failure on unchanged.
 */
package unnamed;

public class CountResponseHandler implements NetworkResponseListener {
    final ChatListener2 listener;

    public CountResponseHandler(ChatListener2 resultCallback4) {
        this.listener = resultCallback4;
    }

    @Override
    public final void onResponse(Object obj) {
        RequestParams params = (RequestParams) obj;
        // A null response gives a count of zero rather than an error.
        int i = params != null ? params.getElement("count").getAsInt() : 0;
        ChatListener2 resultCallback4 = this.listener;
        if (resultCallback4 != null) {
            resultCallback4.onSuccess(i);
        }
    }

    @Override
    public final void onException(int i, Exception exc) {
        ChatListener2 resultCallback4 = this.listener;
        if (resultCallback4 != null) {
            resultCallback4.onFailure(i, exc);
        }
    }
}
