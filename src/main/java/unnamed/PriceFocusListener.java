package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

import emotion.onekm.ui.today.ItemClubTodayActivity;

/**
 * When the bid price field gains focus, the screen scrolls as a click on the field scrolls it, so
 * the field and the buy button stay above the keyboard.
 */
public final class PriceFocusListener implements View.OnFocusChangeListener {
    public final ItemClubTodayActivity activity;
    public final ScrollView scrollView;

    public PriceFocusListener(ItemClubTodayActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Rect buyRect = new Rect();
            activity.buyRipple.getDrawingRect(buyRect);
            activity.buyRipple.requestRectangleOnScreen(buyRect);
        }
    }
}
