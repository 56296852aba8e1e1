// Stand-in for com.onesignal.c, of the OneSignal push SDK, which the registry does not serve: only
// b, which the code calls, turning a push bundle into JSON (each key with its value).
package com.onesignal;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
    public static JSONObject b(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
