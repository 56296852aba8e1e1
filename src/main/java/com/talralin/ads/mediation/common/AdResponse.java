package com.talralin.ads.mediation.common;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A parsed bid response: result 0 is success (204 no content), count the number of ads, and the
 * first ad.
 */
public class AdResponse {
    private final int result;
    private final int count;
    private final AdData adData;

    public AdResponse(int result, int count, AdData adData) {
        this.result = result;
        this.count = count;
        this.adData = adData;
    }

    /** Reads "result" and the "ads" array, whose first entry gives the ad's "icType". */
    public static AdResponse parse(String json) throws org.json.JSONException {
        JSONObject object = new JSONObject(json);
        JSONArray ads = object.optJSONArray("ads");
        int count = ads == null ? 0 : ads.length();
        AdData adData = null;
        if (count > 0) {
            adData = new AdData(ads.getJSONObject(0).optInt("icType"));
        }
        return new AdResponse(object.optInt("result", 204), count, adData);
    }

    public int getResult() {
        return result;
    }

    public int getCount() {
        return count;
    }

    public AdData getAdData() {
        return adData;
    }
}
