/*
 * Configures a window by setting cutout mode 3 on its attributes.
 */
package unnamed;

import android.view.Window;

public class TransparentWindowHelper extends BaseWindowHelper {
    @Override
    public void configure(Window window) {
        WindowAttributesHelper.setCutoutMode(window.getAttributes(), 3);
    }
}
