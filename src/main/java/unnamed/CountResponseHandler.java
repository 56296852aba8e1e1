package unnamed;

public class CountResponseHandler implements NetworkResponseListener {
    final ResultCallback4 listener;

    public CountResponseHandler(ResultCallback4 resultCallback4) {
        this.listener = resultCallback4;
    }

    @Override
    public final void onResponse(Object obj) {
        RequestParams params = (RequestParams) obj;
        int i = params != null ? params.getElement("count").getInt() : 0;
        ResultCallback4 resultCallback4 = this.listener;
        if (resultCallback4 != null) {
            resultCallback4.onSuccess(i);
        }
    }

    @Override
    public final void onException(int i, Exception exc) {
        ResultCallback4 resultCallback4 = this.listener;
        if (resultCallback4 != null) {
            resultCallback4.onFailure(i, exc);
        }
    }
}
