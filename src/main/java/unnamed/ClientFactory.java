/*
 * Contract for building a Builder from an Android context, an API key and a ResourceResolver.
 */
package unnamed;

import android.content.Context;

public interface ClientFactory {
    Builder create(Context context, String apiKey, ResourceResolver breadcrumb);
}
