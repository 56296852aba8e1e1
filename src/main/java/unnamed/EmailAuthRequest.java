/*
 * Base for a request on sa8 that carries an email identifier, with the key names and device type
 * supplied by overridable methods. Outgoing JSON gets the device type and the current player id.
 * When incoming JSON holds "identifier", c fires onIdentifierUpdated, and r copies the identifier
 * (and auth hash if present) and then fires onIdentifierSynced.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EmailAuthRequest extends sa8 {
    public void onIdentifierUpdated() {
        // The default hooks only read a shared list and do nothing more; subclasses override them
        // to react.
        ArrayList arrayList = com.onesignal.y.a;
    }

    public void onIdentifierSynced() {
        ArrayList arrayList = com.onesignal.y.a;
    }

    public String getAuthHashKey() {
        return "email_auth_hash";
    }

    public String getIdentifierKey() {
        return "email";
    }

    public int getDeviceType() {
        // This value is what a() writes under "device_type".
        return 11;
    }

    @Override // unnamed.sa8
    public final void a(JSONObject jSONObject) {
        try {
            jSONObject.put("device_type", getDeviceType());
            // putOpt leaves the key out when the player id is null, and a JSON error is printed
            // rather than thrown.
            jSONObject.putOpt("device_player_id", com.onesignal.y.p());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // unnamed.sa8
    public final void c(JSONObject jSONObject) {
        // Only the presence of "identifier" is checked, not its value.
        if (jSONObject.has("identifier")) {
            onIdentifierUpdated();
        }
    }

    @Override // unnamed.sa8
    public final wj5 g() {
        return wj5.INFO;
    }

    @Override // unnamed.sa8
    public final void r(JSONObject jSONObject) {
        if (jSONObject.has("identifier")) {
            JSONObject jSONObject2 = new JSONObject();
            try {
                // Keys come from getIdentifierKey and getAuthHashKey, so a subclass overriding
                // them changes the copied names; on a JSON error the trace is printed and
                // onIdentifierSynced still runs.
                jSONObject2.put(getIdentifierKey(), jSONObject.get("identifier"));
                if (jSONObject.has(getAuthHashKey())) {
                    jSONObject2.put(getAuthHashKey(), jSONObject.get(getAuthHashKey()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onIdentifierSynced();
        }
    }

    @Override // unnamed.sa8
    public final void w() {
        // h().a() is reached only when f() or i() is non-null and a player id exists.
        if ((f() != null || i() != null) && com.onesignal.y.p() != null) {
            h().a();
        }
    }

    public EmailAuthRequest(jk5 state) {
        super(state);
    }
}
