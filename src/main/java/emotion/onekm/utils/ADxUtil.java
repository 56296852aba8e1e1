/*
 * Starts the ADX ad SDK setup on the first call and delivers a completion callback to every
 * caller. The first call sets mIsInitializing and runs setup on a background thread; calls made
 * while it runs queue their listener, and calls after completion get theirs invoked at once. The
 * SDK's completion callback marks the state initialized, notifies the first caller, then every
 * queued listener.
 */
package emotion.onekm.utils;

import android.app.Activity;

import com.talralin.ads.ADXConfiguration;
import com.talralin.ads.ADXSdk;

import java.util.ArrayList;

import needle.Needle;

public class ADxUtil {
    private static boolean mIsInitialized = false;
    private static boolean mIsInitializing = false;
    public static void requestADxInit(Activity activity, String appId, ADxInitListener listener) {
        requestADxInit(activity, listener);
    }
    public static void requestADxInit(Activity activity, ADxInitListener listener) {
        try {
            if(!mIsInitialized) {
                if(!mIsInitializing) {
                    // Set before the background work starts so calls arriving meanwhile take the
                    // queueing branch below instead of starting a second setup.
                    mIsInitializing = true;
                    Needle.onBackgroundThread().execute(() -> {
                        String appId = "YOUR_ADX_APP_ID";
                        ADXConfiguration config = new ADXConfiguration.Builder()
                                .setAppId(appId)
                                .setGdprType(ADXConfiguration.GdprType.POPUP_LOCATION)
                                .build();
                        ADXSdk.getInstance().initialize(activity, config, (b, gdprNoticeError) -> {
                            mIsInitialized = true;
                            mIsInitializing = false;
                            if(listener != null) {
                                listener.onResult();
                            }

                            // Notify listeners that arrived while initialization was in progress
                            for(ADxInitListener l : mADxInitListener) {
                                if(l != null) {
                                    l.onResult();
                                }
                            }
                            // Emptied after notifying, so each queued listener is called once.
                            mADxInitListener.clear();
                        });
                    });
                } else {
                    if(listener != null) {
                        mADxInitListener.add(listener);
                    }
                }
            }
            else {
                // Already initialized: the listener runs right away on the caller's thread.
                if (listener != null) {
                    listener.onResult();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static ArrayList<ADxInitListener> mADxInitListener = new ArrayList<>();

    public interface ADxInitListener {
        void onResult();
    }
}
