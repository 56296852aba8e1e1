package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * A view's place on screen as JSON (x, y, width, height).
 */
public interface ViewLocator {
    JSONObject getViewLocationInfo(View view);
}
