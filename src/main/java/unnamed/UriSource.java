/*
 * Bundleable wrapper around a Uri taken from a MultiTypeCallback2 target; equality and hash depend
 * only on that Uri.
 */
package unnamed;

import android.net.Uri;

public final class UriSource
        implements Bundleable
{
    public final Uri uri;

    public UriSource(MultiTypeCallback2 builder)
    {
        // The builder's target must be a Uri, or construction throws ClassCastException.
        this.uri = (Uri) builder.target;
    }

    public static final String FIELD_VALUE;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UriSource) {
            UriSource uriSource = (UriSource) obj;
            Uri uri = this.uri;
            if (uri.equals(uriSource.uri)) {
                int i = Util2.sdkInt;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        Uri uri = this.uri;
        // Multiplied by 31 but still derived only from uri, so equal sources hash alike.
        return uri.hashCode() * 31;
    }

    public static final TypedDispatcher CREATOR;

    static
    {
        int i = Util2.sdkInt;
        // The base-36 text of 0 is "0".
        FIELD_VALUE = Integer.toString(0, 36);
        CREATOR = new TypedDispatcher((byte) 27);
    }
}
