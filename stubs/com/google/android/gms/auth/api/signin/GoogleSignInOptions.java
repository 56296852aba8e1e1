// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions, of Google Sign-In,
// which the registry does not serve (the code names its parser k as one obfuscated build has it).
// The sign-in service is not rebuilt: k reads saved options back from their JSON form.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public final JSONObject json;

    private GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }

    public static GoogleSignInOptions k(String json) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(json));
    }
}
