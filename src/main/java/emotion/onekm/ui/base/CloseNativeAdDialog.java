/*
 * Full-screen translucent dialog that dims the screen behind it and shows a message with OK and
 * Cancel buttons. When AdxNativeAdFactory delivers a native ad for its unit key, the ad is placed
 * in a container above the buttons. show starts or refreshes a load through a listener registered
 * with the factory. That listener removes itself on success or failure and reveals the message and
 * buttons. dismiss hides the buttons and preloads an ad for the next show. Button listeners must
 * be set before onCreate, because onCreate attaches the values the fields hold at that moment.
 */
package emotion.onekm.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.talralin.ads.nativeads.NativeAd;

import emotion.onekm.R;

public class CloseNativeAdDialog  extends Dialog {
    /**
     * The same key filters incoming callbacks and drives load, preload and lookup.
     */
    private static final String NATIVE_AD_CLOSE_ID = "YOUR_ADX_NATIVE_AD_UNIT_ID";

    private View.OnClickListener mPositiveButtonListener;
    private View.OnClickListener mNegativeButtonListener;

    private TextView mDscTextView;
    private TextView mNegativeButton;
    private TextView mPositiveButton;
    private LinearLayout mButtonlayout;
    private FrameLayout mContentLayout;

    /**
     * Holds the last ad delivered for this key; it stays null until the first success.
     */
    private NativeAd mNativeAd = null;

    private Context mContext;


    private AdxNativeAdFactory.NativeAdListener mNativeAdListener = new AdxNativeAdFactory.NativeAdListener() {

        @Override
        public void onSuccess(String adKey, NativeAd nativeAd) {
            try {
                // The factory's listeners are shared, so callbacks for other keys are ignored and
                // leave this listener registered.
                if (adKey.equals(NATIVE_AD_CLOSE_ID)) {
                    AdxNativeAdFactory.removeListener(mNativeAdListener);
                    mNativeAd = nativeAd;

                    final View nativeAdViewCode = AdxNativeAdFactory.getNativeAdView(mContext, NATIVE_AD_CLOSE_ID, null, null);

                    // The view is added only into an empty container, so a repeated success does
                    // not stack ad views. loadNativeAd empties the container before each load.
                    if(mContentLayout.getChildCount() == 0) {
                        mContentLayout.addView(nativeAdViewCode);
                    }
                    mContentLayout.setVisibility(View.VISIBLE);

                    mDscTextView.setVisibility(View.VISIBLE);

                    // The buttons appear after a delay even when the ad arrives at once.
                    loadButtonLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String adKey) {
            AdxNativeAdFactory.removeListener(mNativeAdListener);

            // Message and buttons appear immediately without the delayed fade, so the dialog stays
            // usable when no ad loads.
            mDscTextView.setVisibility(View.VISIBLE);
            mButtonlayout.setVisibility(View.VISIBLE);
        }
    };

    public CloseNativeAdDialog(Activity context) {
        // The translucent no-title theme lets the dimmed activity show around the dialog content.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // A fresh LayoutParams replaces the window attributes with dim-behind at 0.8, darkening
        // the screen behind to 80%.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.8f;
        getWindow().setAttributes(params);

        setContentView(R.layout.close_native_ad_dialog_layout);

        mDscTextView = (TextView)findViewById(R.id.messageTextView);
        mDscTextView.setText(R.string.EndMessage);
        // Message and buttons start INVISIBLE, so they keep their space, while the ad container is
        // GONE. The listener or loadButtonLayout reveals them later.
        mDscTextView.setVisibility(View.INVISIBLE);

        mButtonlayout = (LinearLayout)findViewById(R.id.button_layout);
        mButtonlayout.setVisibility(View.INVISIBLE);

        mContentLayout = (FrameLayout)findViewById(R.id.native_ad_conatiner);
        mContentLayout.setVisibility(View.GONE);

        mNegativeButton = (TextView)findViewById(R.id.negativeButton);
        mNegativeButton.setText(android.R.string.cancel);
        mNegativeButton.setOnClickListener(mNegativeButtonListener);

        mPositiveButton = (TextView)findViewById(R.id.positiveButton);
        mPositiveButton.setText(android.R.string.ok);
        mPositiveButton.setOnClickListener(mPositiveButtonListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Hiding the buttons makes the next show start without them, so they fade in again.
        mButtonlayout.setVisibility(View.INVISIBLE);

        // Preloading here lets the branch in show find a fresh ad through getNativeAd on the next
        // open.
        AdxNativeAdFactory.preloadAd(NATIVE_AD_CLOSE_ID);
    }

    @Override
    public void show() {
        super.show();

        // On the first show, or before any ad has arrived, a load starts. Later, if the factory
        // already holds an ad for the key (for example one preloaded in dismiss), the old ad is
        // destroyed and a new load begins. Otherwise the previous ad view stays and only the
        // buttons fade back in.
        if(mNativeAd == null) {
            loadNativeAd();
        } else {
            NativeAd nativeAd = AdxNativeAdFactory.getNativeAd(NATIVE_AD_CLOSE_ID);
            if(nativeAd != null) {
                if (mNativeAd != null) {
                    if(!mNativeAd.isDestroyed()) {
                        mNativeAd.destroy();
                        mNativeAd = null;
                    }
                }
                loadNativeAd();
            } else {
                loadButtonLayout();
            }
        }
    }

    private void loadNativeAd() {
        // Clearing the container lets onSuccess's empty check add the new ad view.
        mContentLayout.removeAllViews();
        AdxNativeAdFactory.addListener(mNativeAdListener);
        AdxNativeAdFactory.loadAd(NATIVE_AD_CLOSE_ID);
    }

    private void loadButtonLayout() {
        // The buttons wait 850 ms, then fade from alpha 0 to 1 over 500 ms. setListener(null)
        // clears any listener left on the view's reused animator.
        mButtonlayout.postDelayed(() -> {
            mButtonlayout.setVisibility(View.VISIBLE);
            mButtonlayout.setAlpha(0f);
            mButtonlayout.animate()
                         .alpha(1f)
                         .setDuration(500)
                         .setListener(null);
        }, 850);
    }

    public void setPositiveButtonClickListener(final DialogInterface.OnClickListener listener) {
        // Reports BUTTON_POSITIVE to the listener if one was given, then dismisses, so the button
        // closes the dialog even with a null listener.
        this.mPositiveButtonListener = v -> {
            if (listener != null) {
                listener.onClick(CloseNativeAdDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
            dismiss();
        };
    }

    public void setNegativeButtonClickListener(final DialogInterface.OnClickListener listener) {
        // Same as the positive wrapper but reports BUTTON_NEGATIVE before dismissing.
        this.mNegativeButtonListener = v -> {
            if (listener != null) {
                listener.onClick(CloseNativeAdDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
            dismiss();
        };
    }
}
