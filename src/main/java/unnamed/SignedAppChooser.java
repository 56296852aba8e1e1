/*
 * Builds a share intent limited to apps from a fixed package list whose signing certificate passes
 * a check against a fixed list of signature strings. For each package, the caller's intent is
 * cloned, pinned to that package and resolved, and the clones that pass are collected both plain
 * and as labeled intents. The result is null when none pass, the lone intent when exactly one
 * passes, or a chooser otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Parcelable;

import emotion.onekm.R;

import java.util.ArrayList;

public final class SignedAppChooser {
    public final String[] SIGNATURE_HASHES = {
            "",
            ""
    };
    public final String[] PACKAGE_NAMES = {
            "",
            "",
            ""
    };
    public static final LazyEnumMap SIGNATURE_VERIFIER;

    static {
        SIGNATURE_VERIFIER = new LazyEnumMap(SignatureVerifierInitializer.INSTANCE);
    }

    public final Intent createChooserIntent(Context context, Intent intent) {
        try {
            ArrayList intents = new ArrayList();
            ArrayList labeledIntents = new ArrayList();
            PackageManager packageManager = context.getPackageManager();
            for (String str : this.PACKAGE_NAMES) {
                // Cloning leaves the caller's intent unchanged, since setPackage is applied only
                // to each copy.
                Intent intentClone = (Intent) intent.clone();
                intentClone.setPackage(str);
                // The version checks pick the flag-object overloads from API 33 and the int
                // overloads below it; a package that does not resolve is skipped.
                ResolveInfo resolveInfoResolve = Build.VERSION.SDK_INT >= 33
                        ? packageManager.resolveActivity(intentClone, PackageManager.ResolveInfoFlags.of(65536L))
                        : packageManager.resolveActivity(intentClone, 65536);
                if (resolveInfoResolve != null) {
                    PackageInfo packageInfo = Build.VERSION.SDK_INT >= 33 ? packageManager.getPackageInfo(resolveInfoResolve.activityInfo.applicationInfo.packageName, PackageManager.PackageInfoFlags.of(134217728L)) : packageManager.getPackageInfo(resolveInfoResolve.activityInfo.applicationInfo.packageName, Build.VERSION.SDK_INT >= 28 ? 134217728 : 64);
                    Signature[] signatureArr = null;
                    // From API 28 the signers come from SigningInfo, and a null result leaves the
                    // package skipped; older versions read the signatures array instead.
                    if (Build.VERSION.SDK_INT >= 28) {
                        SigningInfo signingInfoC = Checks2.getSigningInfo(packageInfo);
                        if (signingInfoC != null) {
                            signatureArr = signingInfoC.getApkContentsSigners();
                        }
                    } else {
                        signatureArr = packageInfo.signatures;
                    }
                    if (signatureArr != null) {
                        int length = signatureArr.length;
                        boolean found = false;
                        int i = 0;
                        // The first signer whose character string passes the check ends the scan,
                        // and a package with no passing signer is left out.
                        while (true) {
                            if (i < length) {
                                String charsString = signatureArr[i].toCharsString();
                                if (kotlin.collections.c.a0(charsString, this.SIGNATURE_HASHES)) {
                                    found = true;
                                    break;
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                        if (found) {
                            intents.add(intentClone);
                            ApplicationInfo applicationInfo = resolveInfoResolve.activityInfo.applicationInfo;
                            // The labeled copy records the package name as its source along with
                            // the app's label resource and icon, so each app appears in the
                            // chooser under its own name.
                            labeledIntents.add(new LabeledIntent(intentClone, applicationInfo.packageName, applicationInfo.labelRes, applicationInfo.icon));
                        }
                    }
                }
            }
            if (intents.size() == 0) {
                return null;
            }
            if (intents.size() == 1) {
                return (Intent) intents.get(0);
            }
            // The first labeled intent becomes the chooser's target and the rest are added as
            // initial intents, so three passing packages give one target and two extras.
            Intent intentCreateChooser = Intent.createChooser((Intent) labeledIntents.remove(0), context.getString(R.string.com_kakao_talk_chooser_text));
            if (labeledIntents.size() > 0) {
                intentCreateChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) labeledIntents.toArray(new Parcelable[0]));
            }
            return intentCreateChooser;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that resolved but then cannot be looked up has its NameNotFoundException
            // rethrown unchecked, so this method does not need to declare it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast to T is unchecked, so the original throwable propagates unchanged
        // and the method never returns; the RuntimeException return type only lets callers write
        // throw in front of the call.
        throw (T) thrown;
    }
}
