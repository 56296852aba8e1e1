/*
 * Collects the pieces of a mediation request and turns them into a Uri whose query carries each
 * value that is set. The setters can run in any order, and toUri reads all fields once at the end.
 * clone gives a copy whose query map can be changed without touching the source. The secure flag
 * is stored and printed by toString, but toUri does not read it.
 */
package com.talralin.ads.mediation.common;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A mediation request: the URL and the query values sent with it.
 */
public class AdRequest implements Cloneable {
    private String requestURL;
    private boolean secure;
    private String appId;
    private String adUnitId;
    private String packageName;
    private String userAgent;
    private int connectionType;
    /**
     * May stay null, and toUri then adds only the fixed keys.
     */
    private HashMap<String, String> queryMap;

    public void setRequestURL(String requestURL, boolean secure) {
        this.requestURL = requestURL;
        this.secure = secure;
    }

    public String getRequestURL() {
        return requestURL;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setQueryMap(HashMap<String, String> queryMap) {
        this.queryMap = queryMap;
    }

    /** The query values as a URI; an unset value is left out. */
    public Uri toUri() {
        // A null URL starts from an empty Uri, so with nothing else set the result is just a query
        // such as ?connectionType=0.
        Uri.Builder builder = Uri.parse(requestURL == null ? "" : requestURL).buildUpon();
        appendIfSet(builder, "appId", appId);
        appendIfSet(builder, "adUnitId", adUnitId);
        appendIfSet(builder, "packageName", packageName);
        appendIfSet(builder, "userAgent", userAgent);
        // Always appended, unlike the string fields. An int cannot be unset, so a type that was
        // never set is sent as 0.
        builder.appendQueryParameter("connectionType", String.valueOf(connectionType));
        if (queryMap != null) {
            // Map entries come after the fixed keys in HashMap's unspecified order. A key that
            // repeats a fixed one is appended a second time, not replaced.
            for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                appendIfSet(builder, entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static void appendIfSet(Uri.Builder builder, String key, String value) {
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
    }

    @Override
    public Object clone() {
        try {
            AdRequest copy = (AdRequest) super.clone();
            // super.clone copies fields shallowly, so the map is copied to keep query edits on one
            // request out of the other. The String fields need no copy because Strings are
            // immutable.
            copy.queryMap = queryMap == null ? null : new HashMap<>(queryMap);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot be reached, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "AdRequest{url='" + requestURL + "', secure=" + secure + ", appId='" + appId
                + "', adUnitId='" + adUnitId + "', connectionType=" + connectionType
                + ", queryMap=" + queryMap + '}';
    }
}
