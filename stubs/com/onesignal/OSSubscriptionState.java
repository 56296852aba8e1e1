// Stand-in for com.onesignal.OSSubscriptionState, of the OneSignal push SDK, which the registry does
// not serve (the code names its members as one obfuscated build has them): a device's push
// subscription. c gives it as JSON; no subscription ever comes from the service, so it stays empty.
package com.onesignal;

import org.json.JSONObject;

public class OSSubscriptionState {
    public JSONObject c() {
        return new JSONObject();
    }
}
