/*
 * Asks the user to type an answer to a club's join question and returns that answer through an
 * OkStringListener, together with the view given at construction. The club's own question is shown
 * when it is longer than five characters; otherwise a default string resource is shown. Shortly
 * after the views are set up, the answer field takes focus and the soft keyboard is requested.
 * Both the close and confirm buttons hide the keyboard before dismissing.
 */
package emotion.onekm.ui.club;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.common.OkStringListener;

public class DialogClubjoin extends Dialog {
    private ImageView iv_btn_x;
    private TextView tv_ok, tv_question;
    private EditText tv_answer;

    private Context mContext;
    private ClubInfo mClubInfo;
    private OkStringListener okStringListener;
    /**
     * Not used by the dialog itself; it is handed back unchanged as the second argument of the
     * listener's ok.
     */
    private View view;


    public DialogClubjoin(OkStringListener listener, View view, ClubInfo clubInfo, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mClubInfo = clubInfo;
        this.view = view;
        this.okStringListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_club_join);
        initView();
        initEventListener();
    }

    private void initView() {
        iv_btn_x = findViewById(R.id.iv_btn_x);
        tv_question = findViewById(R.id.tv_question);
        tv_answer = findViewById(R.id.tv_answer);
        tv_ok = findViewById(R.id.tv_ok);

        // A null question or one of five characters or fewer shows the default text; six or more
        // characters shows the club's question.
        if(mClubInfo.applyQuestion != null && mClubInfo.applyQuestion.length() > 5) {
            tv_question.setText(mClubInfo.applyQuestion);
        } else {
            tv_question.setText(mContext.getString(R.string.club_join_dialog_question));
        }
        // The new Handler posts to the thread running onCreate, so focus and showSoftInput are
        // requested there 300 ms after the views are set up.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                tv_answer.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(tv_answer, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    private void initEventListener() {
        iv_btn_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 키보드 숨기기.
                if (tv_answer != null) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard first, so it does not stay open after the dialog is gone.
                    imm.hideSoftInputFromWindow(tv_answer.getWindowToken(), 0);
                    tv_answer.clearFocus();
                }
                dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any NullPointerException inside this block is caught and ignored; if it happens
                // before dismiss, the dialog stays open.
                try {
                    // 키보드 숨기기.
                    if (tv_answer != null) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tv_answer.getWindowToken(), 0);
                        tv_answer.clearFocus();
                    }
                    // The text is passed on as typed, even when empty; no check is made here.
                    okStringListener.ok(tv_answer.getText().toString(), view);
                    dismiss();
                }catch (NullPointerException e) {

                }
            }
        });
    }
}
