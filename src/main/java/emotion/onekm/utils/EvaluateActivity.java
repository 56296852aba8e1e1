/*
 * Shows a full-screen popup whose message is chosen by the integer "evaluate_code" extra, and
 * reports the user's answer to the server. onCreate makes the window transparent and full size,
 * maps the code to a string resource, and gives the next and cheer-up buttons one shared listener.
 * submitReview then posts the stored code together with the reviewed value. A missing code (-1)
 * finishes the activity at once.
 */
package emotion.onekm.utils;

import emotion.onekm.define.DefineUrlPath;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.HttpUtils;
import unnamed.NavigationClickListener;
import unnamed.RequestParams;
import unnamed.TaggedCallbackHolder;

public class EvaluateActivity extends BaseBillingActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds -1 until onCreate reads the extra; submitReview sends whatever value is stored here.
     */
    public int evaluateCode = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String messageText;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 23));
        // The attributes are read and written back without any change.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        // ColorDrawable(0) is fully transparent, and setLayout(-1, -1) uses MATCH_PARENT for both
        // width and height.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        Intent intent = getIntent();
        // With no intent, no message is set, but the buttons below are still wired.
        if (intent != null) {
            this.evaluateCode = intent.getIntExtra("evaluate_code", -1);
            int i = this.evaluateCode;
            // Each code maps to one string: for example 41 gives evaluate_popup_comment9, and 21
            // reaches the switch and gives evaluate_popup_comment7. Any code not listed, such as
            // 2, leaves the message empty.
            if (i != -1) {
                if (i == 0) {
                    messageText = getString(R.string.evaluate_popup_comment2);
                } else if (i == 1) {
                    messageText = getString(R.string.evaluate_popup_comment3);
                } else if (i == 40) {
                    messageText = getString(R.string.evaluate_popup_comment4);
                } else if (i == 41) {
                    messageText = getString(R.string.evaluate_popup_comment9);
                } else if (i == 60) {
                    messageText = getString(R.string.evaluate_popup_comment10);
                } else if (i == 80) {
                    messageText = getString(R.string.evaluate_popup_comment1);
                } else if (i == 81) {
                    messageText = getString(R.string.evaluate_popup_comment5);
                } else {
                    switch (i) {
                        case 20:
                            messageText = getString(R.string.evaluate_popup_comment6);
                            break;
                        case 21:
                            messageText = getString(R.string.evaluate_popup_comment7);
                            break;
                        case 22:
                            messageText = getString(R.string.evaluate_popup_comment8);
                            break;
                        default:
                            messageText = "";
                            break;
                    }
                }
            } else {
                // finish() does not end onCreate, so the text view is still set to an empty string
                // and the buttons are still wired.
                finish();
                messageText = "";
            }
            ((TextView) findViewById(R.id.messageTextView)).setText(messageText);
        }
        RelativeLayout nextButton = (RelativeLayout) findViewById(R.id.nextRippleView);
        RelativeLayout cheerUpButton = (RelativeLayout) findViewById(R.id.cheerUpRippleView);
        NavigationClickListener NavigationClickListener = new NavigationClickListener((byte) 2, cheerUpButton, this, nextButton);
        nextButton.setOnClickListener(NavigationClickListener);
        cheerUpButton.setOnClickListener(NavigationClickListener);
    }

    /**
     * Posts the stored evaluateCode as "code" and the given value as "reviewed". putInt takes the
     * value first and the key second, the reverse of putString.
     */
    public final void submitReview(String reviewed) {
        TaggedCallbackHolder callback = new TaggedCallbackHolder((byte) 13, this, reviewed, false);
        RequestParams params = new RequestParams();
        params.putInt(this.evaluateCode, "code");
        params.putString("reviewed", reviewed);
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/reviewTrigger/click.do", params, callback);
    }
}
