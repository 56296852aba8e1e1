// Stand-in for androidx.fragment.app.a, the obfuscated name the code uses for a fragment transaction
// of one build of androidx.fragment (the served fragment library names it otherwise): it hands on to
// a transaction of the given FragmentManager. k() replaces a container's fragment; j() removes a fragment; e() commits,
// allowing state loss when asked.
package androidx.fragment.app;

public class a {
    private final FragmentTransaction transaction;

    public a(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public a k(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public a j(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
