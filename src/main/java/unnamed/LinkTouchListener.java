package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.ui.common.CommonWebViewActivity;

/**
 * Makes the two clauses of a sign-up agreement text tappable: a touch released on the characters
 * of the first clause (inclusive offsets) opens the terms of use, on the second the privacy policy,
 * both in CommonWebViewActivity. A touch elsewhere is left to the view.
 */
public final class LinkTouchListener implements View.OnTouchListener {
    public final Activity activity;
    public final int firstStart;
    public final int firstEnd;
    public final int secondStart;
    public final int secondEnd;

    public LinkTouchListener(Activity activity, int firstStart, int firstEnd, int secondStart, int secondEnd) {
        this.activity = activity;
        this.firstStart = firstStart;
        this.firstEnd = firstEnd;
        this.secondStart = secondStart;
        this.secondEnd = secondEnd;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || !(view instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) view;
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        String page;
        // A clause that was not found has a start of -1 and matches nothing.
        if (firstStart >= 0 && offset >= firstStart && offset <= firstEnd) {
            page = "rules";
        } else if (secondStart >= 0 && offset >= secondStart && offset <= secondEnd) {
            page = "personinfo";
        } else {
            return false;
        }
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("class_name", page);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        return true;
    }
}
