package emotion.onekm.utils.json;

import com.google.gson.Gson;

/**
 * The one Gson instance that the JSON handlers and screens share.
 */
public class GsonManager {
    private static GsonManager sInstance;

    private final Gson mGson = new Gson();

    public static synchronized GsonManager getInstance() {
        if (sInstance == null) {
            sInstance = new GsonManager();
        }
        return sInstance;
    }

    public Gson getGson() {
        return mGson;
    }
}
