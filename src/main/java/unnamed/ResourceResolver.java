/*
 * Looks up int values by name in a Context: a flag value and a resource id.
 */
package unnamed;

import android.content.Context;

public interface ResourceResolver {
    int getFlagValue(Context context, String name, boolean def);

    int getResourceId(Context context, String name);
}
