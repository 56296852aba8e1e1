/*
 * Shows a full-window screen built from the profile dislike layout, with four buttons and a title
 * that holds the user name passed in the intent. onCreate looks up each required child view in
 * turn and builds the binding from them. It then makes the window fill the screen with a
 * transparent background and gives each button a ButtonClickListener tagged 0 to 3. If any child
 * view is missing, setup stops and ErrorReporter.fail gets that view's resource name. When a
 * screen started with request code 1 returns result 1, onActivityResult passes result 1 on and
 * closes this screen.
 */
package emotion.onekm.ui.profile.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import emotion.onekm.R;

import unnamed.ButtonClickListener;
import unnamed.BaseBillingActivity;
import unnamed.ClubMyListBinding;
import unnamed.ErrorReporter;
import unnamed.ViewUtils;

public class BlockingActivity extends BaseBillingActivity {
    public static final int DEFAULT_VALUE = 0;

    public ClubMyListBinding binding;
    public String userName;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.profile_dislike_dialog, null, false);

        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_block;
        // Each lookup runs only after the one before it succeeded, and missingId is moved forward
        // just before each lookup, so on failure it holds the id of the first view that was not
        // found.
        Button blockButton = (Button) ViewUtils.findChildViewById(R.id.btn_block, view);
        if (blockButton != null) {
            missingId = R.id.btn_cancel;
            Button cancelButton = (Button) ViewUtils.findChildViewById(R.id.btn_cancel, view);
            if (cancelButton != null) {
                missingId = R.id.btn_report;
                Button reportButton = (Button) ViewUtils.findChildViewById(R.id.btn_report, view);
                if (reportButton != null) {
                    missingId = R.id.btn_report_extra;
                    Button reportExtraButton = (Button) ViewUtils.findChildViewById(R.id.btn_report_extra, view);
                    if (reportExtraButton != null) {
                        missingId = R.id.title_textview;
                        TextView titleTextView = (TextView) ViewUtils.findChildViewById(R.id.title_textview, view);
                        if (titleTextView != null) {
                            LinearLayout rootLayout = (LinearLayout) view;
                            binding = new ClubMyListBinding(rootLayout, blockButton, cancelButton, reportButton,
                                    reportExtraButton, titleTextView, (byte) 17);
                            setContentView(rootLayout);
                            // The window attributes are changed after setContentView. Width and
                            // height fill the parent, and y is shifted down by the dip_72
                            // dimension converted to pixels.
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.MATCH_PARENT;

                            params.y = (int) getResources().getDimension(R.dimen.dip_72);

                            getWindow().setAttributes(params);
                            // With a transparent window background, only the inflated layout is
                            // drawn.
                            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            ((Button) binding.thirdButton).setOnClickListener(new ButtonClickListener(this, (byte) 0));

                            ((Button) binding.firstButton).setOnClickListener(new ButtonClickListener(this, (byte) 1));

                            ((Button) binding.secondButton).setOnClickListener(new ButtonClickListener(this, (byte) 2));

                            ((Button) binding.fourthButton).setOnClickListener(new ButtonClickListener(this, (byte) 3));

                            // The name comes from the "user_name" extra and stays null without an
                            // intent; a null or empty name hides both the title and firstButton.
                            Intent intent = getIntent();
                            if (intent != null) {
                                userName = intent.getStringExtra("user_name");
                            }

                            ((TextView) binding.titleView).setText(userName);
                            ((TextView) binding.titleView).setVisibility(!TextUtils.isEmpty(userName) ? View.VISIBLE : View.GONE);
                            ((Button) binding.firstButton).setVisibility(!TextUtils.isEmpty(userName) ? View.VISIBLE : View.GONE);
                            // Returning here skips the failure report below, which is reached only
                            // when one of the lookups returned null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its resource name for the
        // message.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
