// Stand-in for androidx.fragment.app.l, the obfuscated name the code uses for Fragment in one build
// of androidx.fragment (the served fragment library names it Fragment).
package androidx.fragment.app;

public class l extends Fragment {
}
