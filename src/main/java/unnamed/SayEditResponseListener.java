package unnamed;

import android.app.Activity;

import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.say.SayWriteJsonHandler;
import emotion.onekm.model.say.SayWriteJsonListener;
import emotion.onekm.ui.say.activity.SayWriteActivity;

/**
 * The answer to editing a say (SayWriteClickListener's send in edit mode): the progress dialog
 * closes; a saved say closes the screen with RESULT_OK, an error answer shows its alert.
 */
public final class SayEditResponseListener implements RequestCallback<Object>, SayWriteJsonListener {
    public final SayWriteActivity activity;
    public final byte kind;

    public SayEditResponseListener(SayWriteActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissProgressDialog();
        SayWriteJsonHandler handler = new SayWriteJsonHandler(this);
        if (handler.parse((String) response)) {
            handler.showErrorAlert(activity);
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        activity.dismissProgressDialog();
    }

    @Override
    public void call(SayInfo sayInfo) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
