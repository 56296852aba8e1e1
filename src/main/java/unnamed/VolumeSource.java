/*
 * Single-method interface that returns a float volume for a given Context.
 */
package unnamed;

import android.content.Context;

public interface VolumeSource {
    float getVolume(Context context);
}
