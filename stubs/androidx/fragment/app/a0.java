// Stand-in for androidx.fragment.app.a0, the obfuscated name the code uses for the fragment
// library's special-effects operation (SpecialEffectsController.Operation, which the served
// library keeps package-private): the code only names it and prints it.
package androidx.fragment.app;

public class a0 {
}
