/*
 * Reads a package's signing signatures by asking PackageManager for its package info with flag 64
 * (GET_SIGNATURES); an unknown package name throws NameNotFoundException to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends PrefsRegistry {
    public SignatureFetcher(byte tag) {
        super(tag);
    }

    @Override
    public final Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, 64).signatures;
    }
}
