// Stand-in for androidx.fragment.app.d, the obfuscated name the code uses for the cancellation
// callback of the fragment library's DefaultSpecialEffectsController (package-private in the
// served library): a() reports the animation cancelled. Only the library's own controller makes
// these.
package androidx.fragment.app;

public class d {
    public boolean cancelled;

    public void a() {
        cancelled = true;
    }
}
