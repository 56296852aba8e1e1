package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import emotion.onekm.ui.terms.AppTerms;

/**
 * Answer of the terms consent (/tos/put.do): a true result that holds the stored consents reaches
 * the listener as AppTerms; any other answer is a failure with code 0 and no cause.
 */
public final class TosCallback implements RequestCallback {
    public final ApiCallback listener;
    public final byte kind;

    public TosCallback(ApiCallback listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JsonObject tosResult = new Gson().fromJson((String) response, JsonObject.class);
            if (tosResult.get("result").getAsBoolean() && tosResult.has("tos")) {
                listener.onResponse(new AppTerms(tosResult.get("tos").getAsJsonObject()));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onException(0, null);
    }

    @Override
    public void onException(int code, Exception exception) {
        listener.onException(code, exception);
    }
}
