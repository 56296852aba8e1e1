package unnamed;

import android.content.Context;

import emotion.onekm.utils.LoadingDialog;

/**
 * The app's modal loading spinner, as the screens name it: it is {@link LoadingDialog}.
 */
public class ProgressDialog2 extends LoadingDialog {
    public ProgressDialog2(Context context) {
        super(context);
    }
}
