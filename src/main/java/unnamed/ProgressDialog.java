/*
 * Progress dialog with a transparent window style, whose content binding and animated indicator
 * come from two LazyValue holders built with initializer kinds 0 and 1. onCreate installs the
 * binding's root and makes the dialog ignore outside touches and cancel requests, so it stays up
 * until code dismisses it, as hideProgress does.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import co.vellezo.offerwall.common.log.AOLogger;

import emotion.onekm.R;

public final class ProgressDialog extends Dialog {
    public final LazyValue contentHolder = new LazyValue(new ProgressDialogInitializer(this, (byte) 0));
    public final LazyValue indicatorHolder = new LazyValue(new ProgressDialogInitializer(this, (byte) 1));

    public ProgressDialog(Context context) {
        super(context, R.style.AOTransparentWindow);
    }

    /**
     * If the indicator value is null, only a warning is logged and the dialog stays open.
     * Otherwise a running animation is stopped before the dialog is dismissed.
     */
    public final void hideProgress() {
        AnimationDrawable indicatorDrawable = (AnimationDrawable) indicatorHolder.getValue();
        if (indicatorDrawable == null) {
            AOLogger.INSTANCE.w("hideProgress: indicatorDrawable is null");
        } else {
            if (indicatorDrawable.isRunning()) {
                indicatorDrawable.stop();
            }
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ProgressDialogBinding) contentHolder.getValue()).root);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
