/*
 * Immutable DRM settings built from a DrmConfigBuilder, with value equality over all eight fields.
 * The constructor checks that forcing the default license URI comes with a URI, requires a
 * non-null UUID, and copies the key-set ID array so later changes to the builder's array do not
 * reach this object. The KEY_ constants are base-36 strings of 0 to 7, and CREATOR is a
 * BundleCreator built with a byte tag.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.UUID;

public final class DrmConfig implements Bundleable {
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public static final String KEY_7;
    public static final BundleCreator CREATOR;
    public final UUID uuid;
    public final Uri licenseUri;
    public final KeyRequestProperties keyRequestProperties;
    public final boolean multiSession;
    public final boolean forceDefaultLicenseUri;
    public final boolean playClearContentWithoutKey;
    public final ClockProvider forcedSessionTracks;
    public final byte[] keySetId;

    static {
        // Base-36 of 0 to 7 yields the single-character keys "0" through "7".
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
        KEY_3 = Integer.toString(3, 36);
        KEY_4 = Integer.toString(4, 36);
        KEY_5 = Integer.toString(5, 36);
        KEY_6 = Integer.toString(6, 36);
        KEY_7 = Integer.toString(7, 36);
        CREATOR = new BundleCreator((byte) 29);
    }

    public DrmConfig(DrmConfigBuilder builder) {
        // A forced default license URI requires a license URI
        Checks.checkState(!builder.forceDefaultLicenseUri || (Uri) builder.licenseUri != null);
        UUID uuid = (UUID) builder.uuid;
        // getClass throws NullPointerException when the builder has no UUID.
        uuid.getClass();
        this.uuid = uuid;
        licenseUri = (Uri) builder.licenseUri;
        this.keyRequestProperties = (KeyRequestProperties) builder.keyRequestProperties;
        this.multiSession = builder.multiSession;
        forceDefaultLicenseUri = builder.forceDefaultLicenseUri;
        playClearContentWithoutKey = builder.playClearContentWithoutKey;
        forcedSessionTracks = (ClockProvider) builder.forcedSessionTracks;
        byte[] keySetId = (byte[]) builder.keySetId;
        // A null key-set ID stays null rather than becoming an empty array.
        this.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrmConfig)) {
            return false;
        }
        DrmConfig other = (DrmConfig) o;
        // keySetId is compared by contents, and licenseUri and keyRequestProperties go through
        // MediaUtil.areEqual.
        return uuid.equals(other.uuid) && MediaUtil.areEqual(licenseUri, other.licenseUri)
                && MediaUtil.areEqual(keyRequestProperties, other.keyRequestProperties)
                && multiSession == other.multiSession && forceDefaultLicenseUri == other.forceDefaultLicenseUri
                && playClearContentWithoutKey == other.playClearContentWithoutKey
                && forcedSessionTracks.equals(other.forcedSessionTracks) && Arrays.equals(keySetId, other.keySetId);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with the usual multiply-by-31 step; a null licenseUri
        // adds 0 and keySetId is hashed by contents to match Arrays.equals.
        int result = uuid.hashCode() * 31;
        Uri licenseUri = this.licenseUri;
        int withUri = (result + (licenseUri != null ? licenseUri.hashCode() : 0)) * 31;
        int withFlags = ((((keyRequestProperties.hashCode() + withUri) * 31 + (multiSession ? 1 : 0)) * 31
                + (forceDefaultLicenseUri ? 1 : 0)) * 31 + (playClearContentWithoutKey ? 1 : 0)) * 31;
        int withTracks = (forcedSessionTracks.hashCode() + withFlags) * 31;
        return Arrays.hashCode(keySetId) + withTracks;
    }
}
