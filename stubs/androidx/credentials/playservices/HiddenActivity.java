// Stand-in for androidx.credentials.playservices.HiddenActivity, the hidden screen of the Play
// services credential provider (a sign-in service, not rebuilt): it shows nothing and signs
// nobody in. c is the static int the code reads by its obfuscated name.
package androidx.credentials.playservices;

import android.app.Activity;

public class HiddenActivity extends Activity {
    public static int c;
}
