/*
 * Dialog-style activity that ClubAddActivity opens over the form when a new club is started. Its
 * window is widened to full width and given a transparent background, so only the layout's own
 * shape shows. It sets the image, title and OK text, and a click on OK finishes it, returning to
 * the form underneath.
 */
package emotion.onekm.ui.club.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import emotion.onekm.R;

import unnamed.BaseBillingActivity;

public class ClubAddLimitCheckDialogAct extends BaseBillingActivity implements View.OnClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.club_add_limit_dialog);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Without this, the dialog window keeps its default narrower width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // A transparent window background lets the layout's own rounded shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((ImageView)findViewById(R.id.iv_img)).setImageResource(2131231698);
        /**
         * 다이얼로그 타이틀
         */
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.club_make_popup_title);

        ((Button)findViewById(R.id.btn_ok)).setText(R.string.common_start);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Registered only on the OK button, so only that button closes the dialog.
        ClubAddLimitCheckDialogAct.this.finish();
    }
}
