// Stand-in for androidx.fragment.app.b0, the obfuscated name the code uses for the fragment
// library's SpecialEffectsController (package-private in the served library): b holds the pending
// operations, c the running ones, and c() starts the pending ones.
package androidx.fragment.app;

import java.util.ArrayList;

public class b0 {
    public final ArrayList<a0> b = new ArrayList<>();
    public final ArrayList<a0> c = new ArrayList<>();

    public void c() {
        c.addAll(b);
        b.clear();
    }
}
