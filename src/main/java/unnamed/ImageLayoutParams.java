package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layout parameters of a RatioFrameLayout's views: a FrameLayout's, with the ratio the view
 * keeps (none while aspectRatioInfo is null).
 */
public class ImageLayoutParams extends FrameLayout.LayoutParams {
    public AspectRatioInfo aspectRatioInfo;

    public ImageLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLayoutParams(int width, int height) {
        super(width, height);
    }

    public ImageLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
