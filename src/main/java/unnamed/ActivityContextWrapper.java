/*
 * Wraps a context so that the base it exposes is the application context, while the context passed
 * in is kept for system services and, when it is an Activity, for starting activities.
 * setBaseContext runs from the constructor and on every later switch, and it resets all three
 * fields together.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

import com.google.android.gms.ads.internal.util.zze;

public final class ActivityContextWrapper extends MutableContextWrapper {
    public Context applicationContext;
    public Activity activity;
    public Context baseContext;

    public ActivityContextWrapper(Context base) {
        super(base);
        setBaseContext(base);
    }

    public final void launchIntent(Intent intent) {
        if (this.activity != null) {
            String data = String.valueOf(intent.getData());
            // The builder's capacity is the length of the intent data plus the 63 fixed characters
            // of the two literals (42 + 21).
            zze.zza((new StringBuilder(data.length() + 63)).append("Starting activity for result with intent: ").append(data).append(" and requestCode: 236").toString());
            this.activity.startActivityForResult(intent, 236);
        } else {
            // setFlags replaces any flags the intent already carries. A new task is required
            // because the application context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.applicationContext.startActivity(intent);
        }
    }

	@Override
	public final Object getSystemService(String service) {
        // Services come from the context passed in, not from the application context that serves
        // as the wrapper's base.
        return this.baseContext.getSystemService(service);
    }

	@Override
	public final void setBaseContext(Context context) {
        this.applicationContext = context.getApplicationContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity)context;
        } else {
            activity = null;
        }

        this.activity = activity;
        this.baseContext = context;
        super.setBaseContext(this.applicationContext);
    }

	@Override
	public final void startActivity(Intent intent) {
        if (this.activity != null) {
            this.activity.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.applicationContext.startActivity(intent);
        }
    }
}
