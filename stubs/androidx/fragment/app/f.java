// Stand-in for androidx.fragment.app.f, the obfuscated name the code uses for the fragment
// library's DefaultSpecialEffectsController (package-private in the served library): a is the
// container whose view transitions it ends. Only the library makes these.
package androidx.fragment.app;

import android.view.ViewGroup;

public class f {
    public final ViewGroup a;

    public f(ViewGroup a) {
        this.a = a;
    }
}
