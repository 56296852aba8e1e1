/*
 * Shows a club applicant's photo, gender icon, age, name and join answer, and lets the user accept
 * or reject them. onCreate runs init to find and fill the views, then click to wire the buttons,
 * then setData. The close icon only dismisses the dialog. tv_ok calls OnekmAPI.clubMemberInsert
 * and tv_cancel calls OnekmAPI.clubMemberReject, each with the club id, the member's userId and
 * the current GPS position. Before each request the tapped view is disabled and the loading dialog
 * is shown; the request's callback is built around this dialog and that view.
 */
package emotion.onekm.ui.club;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.model.common.OkListener;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.location.GPSManager;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.ConfirmClickHandler;
import unnamed.DialogAction;
import unnamed.ProgressAnimator;
import unnamed.TypedHandler2;

public class DialogClubSignUp extends Dialog {
    ImageView roundImage, iv_btn_x, iv_gender;
    TextView tv_age, tv_name, tv_text, tv_cancel, tv_ok;
    public Context mContext;
    ClubMemberInfo clubMemberInfo;
    String clubId;
    public OkListener okListener;
    /**
     * Created in the constructor, so it already exists when either button is tapped.
     */
    public LoadingDialog mProgressDialog;


    public DialogClubSignUp(ClubMemberInfo clubMemberInfo, String clubId, Context context, int themeResId, OkListener okListener) {
        super(context, themeResId);
        this.clubMemberInfo = clubMemberInfo;
        mContext  = context;
        this.clubId = clubId;
        this.okListener = okListener;
        mProgressDialog = new LoadingDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_club_sign_up);
        init();
        click();
        setData();
    }

    public void init(){
        iv_btn_x = findViewById(R.id.iv_btn_x);
        roundImage = findViewById(R.id.iv_profile_img);
        iv_gender = findViewById(R.id.iv_gender);
        tv_age = findViewById(R.id.tv_age);

        // Gives the age text the app's medium typeface.
        tv_age.setTypeface(FontManager.getMedium(getContext()));

        tv_name = findViewById(R.id.tv_name);
        tv_text = findViewById(R.id.tv_text);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);

        // Loads the small profile image with all four corners rounded by the R.dimen.dip_3 size
        // and no margin.
        Glide.with(mContext)
                .load(clubMemberInfo.smallImagePath)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0,  RoundedCornersTransformation.CornerType.ALL)))
                .into(roundImage);

        // Hidden by default. A gender other than 1 or 2 leaves the icon invisible, though it still
        // takes up layout space, and the age keeps its layout colour.
        iv_gender.setVisibility(View.INVISIBLE);
        if (clubMemberInfo.gender == 1) {
            iv_gender.setVisibility(View.VISIBLE);
            iv_gender.setImageResource(R.drawable.icon_profile_woman);
            tv_age.setTextColor(Color.argb(255, 255, 134, 134));
        } else if (clubMemberInfo.gender == 2) {
            iv_gender.setVisibility(View.VISIBLE);
            iv_gender.setImageResource(R.drawable.icon_profile_man);
            tv_age.setTextColor(Color.argb(255, 106, 204, 255));
        }

        String age = "";
        // Age is computed from the birthday only when it has exactly eight characters. A null,
        // empty or 6-character birthday falls back to the stored clubMemberInfo.age. Concatenating
        // onto the empty string turns either number into text.
        if (clubMemberInfo.birthday != null && !"".equals(clubMemberInfo.birthday) && clubMemberInfo.birthday.length() == 8 ) {
            age = age + DateTimeUtils.getAgeFromBirthday(clubMemberInfo.birthday);
            tv_age.setText(age + "");
        } else {
            age = age + clubMemberInfo.age;
            tv_age.setText(age + "");
        }

        tv_name.setText(clubMemberInfo.name);

        // A null answer is shown as an empty string rather than passed to setText.
        tv_text.setText(clubMemberInfo.applyAnswer != null ? clubMemberInfo.applyAnswer : "");

    }

    void click() {
        iv_btn_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v1) {
                // Disabling the tapped view means a second tap cannot send another request while
                // this one is pending.
                v1.setEnabled(false);
                mProgressDialog.show();
                HashMap<String, String> param = new HashMap<>();
                param.put("_session", SharedPreferenceManager.loadLoginInfo(mContext).session);
                param.put("clubId", clubId);
                // loc[0] is used as latitude and loc[1] as longitude; the API call takes longitude
                // first.
                double loc[] = GPSManager.getInstance().getLocation(mContext);
                param.put("longitude", loc[1] + "");
                param.put("latitude", loc[0] + "");
                param.put("userId", clubMemberInfo.userId + "");

                // Sends the reject request; the tapped view and this dialog go to its callback,
                // along with a byte argument of 11.
                OnekmAPI.clubMemberReject(clubId, clubMemberInfo.userId + "", loc[1], loc[0],
                        (MalangCallback) new TypedHandler2(new ConfirmClickHandler(DialogClubSignUp.this), v1, (byte) 11));
            }

        });

        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v1) {
                v1.setEnabled(false);
                mProgressDialog.show();
                HashMap<String, String> param = new HashMap<>();
                param.put("_session", SharedPreferenceManager.loadLoginInfo(mContext).session);
                param.put("clubId", clubId);
                double loc[] = GPSManager.getInstance().getLocation(mContext);
                param.put("longitude", loc[1] + "");
                param.put("latitude", loc[0] + "");
                param.put("userId", clubMemberInfo.userId + "");

                // Sends the accept request with the same arguments as the reject path, but through
                // a different callback object.
                OnekmAPI.clubMemberInsert(clubId, clubMemberInfo.userId + "", loc[1], loc[0],
                        (MalangCallback) new ProgressAnimator(new DialogAction(DialogClubSignUp.this), v1, (byte) 11));
            }

        });

    }
    /**
     * Runs last in onCreate and does nothing; all binding of member data happens in init.
     */
    public void setData() {

    }
}
