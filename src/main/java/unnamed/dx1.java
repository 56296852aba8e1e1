package unnamed;

import android.view.View;

/**
 * Links a card view to its background: b is the background drawable (fl6), c the card view. D sets
 * the card's padding for its shadow.
 */
public class dx1 {
    public Object b;
    public Object c;

    public dx1(Object background, Object cardView) {
        this.b = background;
        this.c = cardView;
    }

    public void D(int left, int top, int right, int bottom) {
        ((View) c).setPadding(left, top, right, bottom);
    }
}
