/*
 * An image view that, when it has a drawable, takes the height offered by its parent and sets its
 * width to keep the drawable's aspect ratio; without a drawable it measures like a plain
 * ImageView.
 */
package emotion.onekm.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            // width follows the drawable's aspect ratio at the given height, rounded up
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // For a 20x10 drawable and a height of 15, the width is ceil(15 * 20 / 10) = 30; the
            // width spec is not consulted.
            int width = (int) Math.ceil((float) height * (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight());
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
