/*
 * Shows a birthday as year-month-day in one text view, with separate click listeners on that view
 * and on the back button. The date comes from the "birthday" extra, read as yyyyMMdd through fixed
 * substrings, and the profile comes from the "profile_info" extra. When the extra is missing,
 * empty or too short, the date falls back to today's month and day, 17 years back.
 */
package emotion.onekm.ui.profile.activity;

import android.os.Bundle;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileInfo;

import java.util.Calendar;

import unnamed.ActivityClickListener;
import unnamed.BaseBillingActivity;

public class ProfileEditBirthdayActivity extends BaseBillingActivity {
    public TextView birthdayView;
    /**
     * The two listeners carry byte tag 0 for the birthday view and tag 1 for the back button.
     */
    public final ActivityClickListener birthdayClickListener = new ActivityClickListener(this, (byte) 0);
    public final ActivityClickListener backClickListener = new ActivityClickListener(this, (byte) 1);
    public String birthday;
    public int year;
    public int month;
    public int day;
    public ProfileInfo profileInfo = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit_birthday_view);

        birthdayView = (TextView)findViewById(R.id.tv_birthday);
        findViewById(R.id.btn_back).setOnClickListener(backClickListener);
        birthdayView.setOnClickListener(birthdayClickListener);

        if(getIntent() != null) {
            birthday = getIntent().getStringExtra("birthday");
            profileInfo = getIntent().getParcelableExtra("profile_info");
        }

        Calendar calendar = Calendar.getInstance();

        try {
            if(birthday != null && !birthday.equals("")) {
                // Characters 0-3, 4-5 and 6-7 give the year, month and day, so "19950307" gives
                // 1995, 3 and 7.
                year = Integer.parseInt(birthday.substring(0, 4));
                month = Integer.parseInt(birthday.substring(4, 6));
                day = Integer.parseInt(birthday.substring(6, 8));
            } else {
                year = calendar.get(Calendar.YEAR) - 17;
                // Calendar months start at 0, so 1 is added to match the 1-based month parsed from
                // the string.
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DATE);
            }
        } catch (StringIndexOutOfBoundsException | NullPointerException e) {
            // A birthday string shorter than eight characters makes substring throw and lands
            // here, using the same default as an empty string.
            year = calendar.get(Calendar.YEAR) - 17;
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DATE);
        }

        // Month and day are padded to two digits, so 1995, 3 and 7 is shown as 1995-03-07.
        String formatMonth = String.format("%02d", month);
        String formatDay = String.format("%02d", day);
        birthdayView.setText(year + "-" + formatMonth + "-" + formatDay);
    }

    public static final int DEFAULT_VALUE = 0;
}
