// Generated stand-in for com.google.android.gms.ads.internal.util.client.VersionInfoParcel, of the Google Mobile Ads SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    public int buddyApkVersion;
    public int clientJarVersion;
    public boolean isClientJar;

    /** The fourth argument (a device check the caller makes) is not kept. */
    public VersionInfoParcel(int buddyApkVersion, int clientJarVersion, boolean isClientJar, boolean deviceFlag) {
        this.buddyApkVersion = buddyApkVersion;
        this.clientJarVersion = clientJarVersion;
        this.isClientJar = isClientJar;
    }
}
