package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Shared helper object, told apart by kind: kind 17 is the sign-out request's callback, whose
 * answer needs no handling because signOut has already cleared the local session. Subclasses read
 * a package's signing certificates through getSignatures.
 */
public class PrefsRegistry implements RequestCallback {
    public final byte kind;

    public PrefsRegistry(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onException(int code, Exception exception) {
    }

    /** The signing certificates of packageName; an unknown package throws NameNotFoundException. */
    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
