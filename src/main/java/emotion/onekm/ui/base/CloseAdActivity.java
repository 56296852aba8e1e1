/*
 * Base screen that starts the ad SDK when it is created. Once the SDK reports ready and the stored
 * login info shows the user is not ad-free, it preloads a native ad and builds a close dialog. A
 * back press then shows that dialog, whose positive button calls finishAffinity; if no dialog was
 * built, back calls finishAffinity directly. The dialog field is the only state shared between the
 * init callback and back handling, so a back press before the callback runs finishes without
 * showing an ad.
 */
package emotion.onekm.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;

import com.talralin.ads.nativeads.AdxNativeAdFactory;

import emotion.onekm.utils.ADxUtil;
import emotion.onekm.utils.SharedPreferenceManager;

public class CloseAdActivity extends BaseActivity {

    /**
     * The same unit id is passed to init and to preload, so both refer to one ad unit.
     */
    private static final String NATIVE_AD_UNIT_ID = "YOUR_ADX_NATIVE_AD_UNIT_ID";

    private CloseNativeAdDialog mCloseNativeAdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception thrown while setting up init is caught and printed, so the screen still
        // opens and back falls through to finishing.
        try {
            ADxUtil.requestADxInit(this, NATIVE_AD_UNIT_ID, new ADxUtil.ADxInitListener() {
                @Override
                public void onResult() {
                    if (!SharedPreferenceManager.loadLoginInfo(mContext).isAdFreeUser) {
                        AdxNativeAdFactory.preloadAd(NATIVE_AD_UNIT_ID);

                        // The null check keeps a single dialog if the callback fires more than
                        // once.
                        if(mCloseNativeAdDialog == null) {
                            mCloseNativeAdDialog = new CloseNativeAdDialog(CloseAdActivity.this);
                            mCloseNativeAdDialog.setCancelable(true);

                            mCloseNativeAdDialog.setPositiveButtonClickListener(
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finishAffinity();
                                        }
                                    });

                            mCloseNativeAdDialog.setNegativeButtonClickListener(
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Without an ad dialog (e.g. ad-free users) the app closes right away
        if(mCloseNativeAdDialog == null) {
            finishAffinity();
        } else {
            mCloseNativeAdDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
