// Stand-in for uk.me.lewisdeane.ldialogs.BaseDialog (LDialogs library, not served by the registry):
// a plain Dialog that lays out a title, a body and a row of buttons from code.
package uk.me.lewisdeane.ldialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseDialog extends Dialog {

    public enum Alignment { LEFT, CENTER, RIGHT }

    protected final LinearLayout root;
    protected final TextView titleView;
    protected final LinearLayout body;
    protected final LinearLayout buttons;

    public BaseDialog(Context context) {
        super(context);
        int pad = dp(context, 20);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, dp(context, 8));
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        root.addView(titleView);
        root.addView(body);
        root.addView(buttons);
        setContentView(root);
    }

    protected void setTitleText(String title, Alignment alignment) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        titleView.setGravity(gravity(alignment));
    }

    protected Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
        return button;
    }

    static int gravity(Alignment alignment) {
        if (alignment == Alignment.CENTER) return Gravity.CENTER_HORIZONTAL;
        if (alignment == Alignment.RIGHT) return Gravity.END;
        return Gravity.START;
    }

    static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
