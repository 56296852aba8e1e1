/*
 * Shows up to four account id hints passed in the "hint_info" extra, each in its own row that is
 * made visible. It highlights the bracketed sign-in label inside the guide text, and sends back
 * taps to a ClickListener.
 */
package emotion.onekm.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;

import java.util.ArrayList;

import unnamed.BaseBillingActivity;
import unnamed.ClickListener;

public class HintIdActivity extends BaseBillingActivity {
    public View firstIdLayout = null;
    public View secondIdLayout = null;
    public View thirdIdLayout = null;
    public View fourthIdLayout = null;

    public TextView firstIdTextView = null;
    public TextView secondIdTextView = null;
    public TextView thirdIdTextView = null;
    public TextView fourthIdTextView = null;
    public TextView guideTextView = null;

    /**
     * getStringArrayListExtra returns null when the extra is absent, so this list can be replaced
     * by null; the check below handles that.
     */
    public ArrayList<String> hintInfo = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hint_id);

        firstIdLayout = findViewById(R.id.firstIdLayout);
        secondIdLayout = findViewById(R.id.secondIdLayout);
        thirdIdLayout = findViewById(R.id.thirdIdLayout);
        fourthIdLayout = findViewById(R.id.fourthIdLayout);

        firstIdTextView = (TextView) findViewById(R.id.firstIdTextView);
        secondIdTextView = (TextView) findViewById(R.id.secondIdTextView);
        thirdIdTextView = (TextView) findViewById(R.id.thirdIdTextView);
        fourthIdTextView = (TextView) findViewById(R.id.fourthIdTextView);

        guideTextView = findViewById(R.id.guideTextView);

        String guideString = getString(R.string.account_center_hint_guide3);
        // The label is matched with its square brackets, so if the label is "Sign in", the guide
        // must contain "[Sign in]" for the color to apply.
        String signInString = "[" + getString(R.string.authorize_number_sign_in) + "]";

        int start = guideString.indexOf(signInString);
        int end = start + signInString.length();
        // When the label is not found, the guide keeps the text set by the layout; end is computed
        // before this check but is used only inside it.
        if (start != -1) {
            SpannableStringBuilder builder = new SpannableStringBuilder(guideString);
            int color = this.getResources().getColor(R.color.color_8b6ede);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Clearing and then appending makes the spanned builder replace the existing text.
            guideTextView.setText("");
            guideTextView.append(builder);
        }

        // Intent 에서 전달받은 데이터 객체를 꺼낸다.
        Intent intent = getIntent();
        if (intent != null) {
            hintInfo = intent.getStringArrayListExtra("hint_info");
        }

        if (hintInfo != null) {
            for (int i = 0; i < hintInfo.size(); i++) {
                String id = hintInfo.get(i);

                // Only indexes 0 to 3 have rows; a fifth or later hint has no case and is skipped.
                // With two hints, only the first two rows are made visible.
                switch (i) {
                    case 0:
                        firstIdLayout.setVisibility(View.VISIBLE);
                        firstIdTextView.setText(id);
                        break;
                    case 1:
                        secondIdLayout.setVisibility(View.VISIBLE);
                        secondIdTextView.setText(id);
                        break;
                    case 2:
                        thirdIdLayout.setVisibility(View.VISIBLE);
                        thirdIdTextView.setText(id);
                        break;
                    case 3:
                        fourthIdLayout.setVisibility(View.VISIBLE);
                        fourthIdTextView.setText(id);
                        break;
                }
            }
        }

        RelativeLayout backRippleView = findViewById(R.id.backRippleView);

        ClickListener listener = new ClickListener(this, backRippleView, (byte) 13);
        backRippleView.setOnClickListener(listener);
    }
}
