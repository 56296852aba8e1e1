/*
 * Wraps the terms JSON returned by OnekmAPI and reads per-item consent from it. Each sub-term key
 * maps to a nested object whose "status" boolean says whether that item is agreed and whose
 * "created" long holds a millisecond timestamp. Every typed reader returns false or 0 when the key
 * is missing or the entry has the wrong shape, and prints the exception instead of throwing, so
 * callers can test consent without null checks.
 */
package emotion.onekm.ui.terms;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AppTerms {

    /**
     * Public so AppTermsUtils can persist the raw object to preferences; it is also the object
     * every reader queries.
     */
    public JsonObject mJsonObject;

    public AppTerms(JsonObject jsonObject) {
        mJsonObject = jsonObject;
    }

    /**
     * Returns null for an absent key, but a value that is not a primitive, such as a nested term
     * object or JSON null, makes getAsString throw, and that is not caught here.
     */
    public String getProperty(String key) {
        JsonElement jsonElement = mJsonObject.get(key);
        if (jsonElement == null) {
            return null;
        }
        return jsonElement.getAsString();
    }

    public JsonElement get(String key) {
        return mJsonObject.get(key);
    }

    public boolean has(String key) {
        return mJsonObject.has(key);
    }

    /**
     * If the TOS entry exists but lacks "status", get returns null and the resulting
     * NullPointerException is caught, so the answer is false; the other is* readers take the same
     * path.
     */
    public boolean isTos() {
        try {
            if(mJsonObject.has(AppTermsUtils.KEY_0_SUB_TERMS_OF_USE)) {
                JsonObject tosJsonObject = mJsonObject.get(AppTermsUtils.KEY_0_SUB_TERMS_OF_USE).getAsJsonObject();
                return tosJsonObject.get("status").getAsBoolean();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isPrivacy() {
        try {
            if(mJsonObject.has(AppTermsUtils.KEY_1_SUB_PRIVACY_AND_POLICY)) {
                JsonObject tosJsonObject = mJsonObject.get(AppTermsUtils.KEY_1_SUB_PRIVACY_AND_POLICY).getAsJsonObject();
                return tosJsonObject.get("status").getAsBoolean();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isLocation() {
        try {
            if(mJsonObject.has(AppTermsUtils.KEY_2_SUB_LOCATION_SERVICE)) {
                JsonObject tosJsonObject = mJsonObject.get(AppTermsUtils.KEY_2_SUB_LOCATION_SERVICE).getAsJsonObject();
                return tosJsonObject.get("status").getAsBoolean();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isMarketing() {
        try {
            if(mJsonObject.has(AppTermsUtils.KEY_3_SUB_MARKETING_RECEIVE)) {
                JsonObject tosJsonObject = mJsonObject.get(AppTermsUtils.KEY_3_SUB_MARKETING_RECEIVE).getAsJsonObject();
                return tosJsonObject.get("status").getAsBoolean();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the marketing entry's "created" value, which the toast in AppTermsUtils reads as
     * epoch milliseconds; 0 when the entry is absent or unreadable.
     */
    public long createdMarketing() {
        try {
            if(mJsonObject.has(AppTermsUtils.KEY_3_SUB_MARKETING_RECEIVE)) {
                JsonObject tosJsonObject = mJsonObject.get(AppTermsUtils.KEY_3_SUB_MARKETING_RECEIVE).getAsJsonObject();
                return tosJsonObject.get("created").getAsLong();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public boolean isNightPush() {
        try {
            if(mJsonObject.has(AppTermsUtils.KEY_4_SUB_NIGHT_PUSH_RECEIVE)) {
                JsonObject tosJsonObject = mJsonObject.get(AppTermsUtils.KEY_4_SUB_NIGHT_PUSH_RECEIVE).getAsJsonObject();
                return tosJsonObject.get("status").getAsBoolean();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public long createdNightPush() {
        try {
            if(mJsonObject.has(AppTermsUtils.KEY_4_SUB_NIGHT_PUSH_RECEIVE)) {
                JsonObject tosJsonObject = mJsonObject.get(AppTermsUtils.KEY_4_SUB_NIGHT_PUSH_RECEIVE).getAsJsonObject();
                return tosJsonObject.get("created").getAsLong();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
