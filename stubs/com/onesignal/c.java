// Stand-in for com.onesignal.c, of the OneSignal push SDK, which the registry does not serve (the
// code names it as one build of that SDK has it, by an obfuscated name). b turns a push bundle
// into JSON, each key with its value; the other members do nothing and return null.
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
    public static Object b(Object p0) {
        return null;
    }
    public static void g(Object p0) {
    }
}
