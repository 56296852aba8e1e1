/*
 * Modal loading indicator: a centred dialog sized to its content that ignores outside touches and
 * the back button, and that starts work on its image once the image view is laid out.
 */
package emotion.onekm.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import emotion.onekm.R;
import unnamed.MultiTaskRunnable;

public class LoadingDialog extends Dialog {

    private Context    mContext           = null;
    private ImageView  mLoadingImageView  = null;

    public LoadingDialog(Context context) {
        super(context, R.style.Theme_CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_loading);
        this.setCanceledOnTouchOutside(false); // 바깥 영역 이벤트 비활성화.

        mLoadingImageView = findViewById(R.id.loadingImageView);

        // post defers the runnable until the view is attached, so it runs after onCreate has set
        // the content.
        mLoadingImageView.post(new MultiTaskRunnable(this, (byte) 11));
    }

    @Override
    public void onBackPressed() {
        // 백버튼 막음.
    }

}
