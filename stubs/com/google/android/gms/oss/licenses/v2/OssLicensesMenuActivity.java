// Stand-in for com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity, the Play services
// open-source licenses screen, which the registry does not serve. It is not rebuilt: it is a plain
// screen that shows the title the app sets in a (the licenses list itself is not shown).
package com.google.android.gms.oss.licenses.v2;

import android.app.Activity;
import android.os.Bundle;

public class OssLicensesMenuActivity extends Activity {
    /** The screen's title, set by the app before it starts the screen; null keeps the default. */
    public static String a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (a != null) {
            setTitle(a);
        }
    }
}
