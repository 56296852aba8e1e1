// Stand-in for androidx.fragment.app.e, the obfuscated name the code uses for the fragment
// library's DefaultSpecialEffectsController.SpecialEffectsInfo (package-private in the served
// library): a special effect of an operation, and a() marks it complete. Only the library's own
// controller makes these; the code only completes them.
package androidx.fragment.app;

public class e {
    public boolean completed;

    public void a() {
        completed = true;
    }
}
