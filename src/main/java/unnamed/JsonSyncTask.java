/*
 * Background task that turns a JSON snapshot into a string and then updates every registered ad
 * session whose id it was given; the byte mode chooses the update. In the default mode
 * doInBackground skips a snapshot equal to formatInfo.lastJson, and matching sessions are marked
 * visible. In mode 0 the string is always produced, and matching sessions are marked not visible.
 * In both modes onPostExecute passes the result to applyVisibility. It calls
 * setNativeViewHierarchy through callJsBridge with the string and session id, skipping sessions
 * whose state is newer than this task's timestamp.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsonSyncTask extends StateSyncTask {

    public final JSONObject json;
    public final HashSet ids;
    public final long timestamp;
    public final byte mode;

    public JsonSyncTask(final FormatInfo formatInfo, final HashSet set, final JSONObject json, final long n, final byte b) {
        super(formatInfo);
        this.mode = b;
        // The ids are copied, so changes to the caller's set after construction do not reach this
        // task.
        this.ids = new HashSet(set);
        this.json = json;
        this.timestamp = n;
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        switch (this.mode) {
            default: {
                final JSONObject json = this.json;
                final FormatInfo b = this.formatInfo;
                String json2;
                // An unchanged snapshot returns null, which TextUtils.isEmpty treats as empty, so
                // no session is updated; a changed snapshot becomes the new lastJson before being
                // serialized.
                if (JsonUtils.isEqual(json, (JSONObject)b.lastJson)) {
                    json2 = null;
                } else {
                    b.lastJson = json;
                    json2 = json.toString();
                }
                return json2;
            }
            case 0: {
                // Mode 0 never deduplicates, so every run produces a string.
                return this.json.toString();
            }
        }
    }

    @Override
    public final void onPostExecute(final Object parameter) {
        switch (this.mode) {
            default: {
                this.applyVisibility((String)parameter);
                return;
            }
            case 0: {
                this.applyVisibility((String)parameter);
                return;
            }
        }
    }

    @Override
    public final void applyVisibility(final String s) {
        switch (this.mode) {
            default: {
                // A null or empty string updates no session, but super.applyVisibility still runs.
                if (!TextUtils.isEmpty(s)) {
                    final AdSessionRegistry c = AdSessionRegistry.instance;
                    if (c != null) {
                        // Iterates an unmodifiable view of the registry's sessions; with no
                        // registry instance nothing is updated.
                        for (final Iterator iterator = Collections.unmodifiableCollection(c.sessions).iterator(); iterator.hasNext();) {
                            final AdSessionEntry ns8 = (AdSessionEntry) iterator.next();
                            if (this.ids.contains(ns8.id)) {
                                final SessionStatePublisher e = ns8.statePublisher;
                                // A session whose stateTimestamp is later than this task's
                                // timestamp is left alone; e.g. task timestamp 100 against
                                // stateTimestamp 120 is skipped, while 100 against 100 is updated.
                                if (this.timestamp < e.stateTimestamp) {
                                    continue;
                                }
                                e.adState = AdState.AD_STATE_VISIBLE;
                                ModeHelper.MODE_5.callJsBridge(e.getBridgeTarget(), "setNativeViewHierarchy", s, e.sessionId);
                            }
                        }
                    }
                }
                super.applyVisibility(s);
                return;
            }
            case 0: {
                // Unlike the default mode, mode 0 does not check the string for emptiness.
                final AdSessionRegistry c2 = AdSessionRegistry.instance;
                if (c2 != null) {
                    for (final Iterator iterator = Collections.unmodifiableCollection(c2.sessions).iterator(); iterator.hasNext();) {
                        final AdSessionEntry ns9 = (AdSessionEntry) iterator.next();
                        if (!this.ids.contains(ns9.id)) {
                            continue;
                        }
                        final SessionStatePublisher e2 = ns9.statePublisher;
                        if (this.timestamp < e2.stateTimestamp) {
                            continue;
                        }
                        // Sessions already not visible are skipped, so the bridge is called only
                        // when a session changes to not visible.
                        if (e2.adState == AdState.AD_STATE_NOTVISIBLE) {
                            continue;
                        }
                        e2.adState = AdState.AD_STATE_NOTVISIBLE;
                        ModeHelper.MODE_5.callJsBridge(e2.getBridgeTarget(), "setNativeViewHierarchy", s, e2.sessionId);
                    }
                }
                super.applyVisibility(s);
                return;
            }
        }
    }
}
