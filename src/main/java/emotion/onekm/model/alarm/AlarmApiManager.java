/*
 * Fetches alarm meta data from the server and keeps the local state that decides whether a review
 * prompt is due. alarmCountAndReview posts an empty request to the alarm meta endpoint and hands
 * the parsed AlarmCountInfo to the listener. If the reply can't be parsed, the server's error is
 * shown instead. The review methods share one stored string under "review_date". setReviewDate
 * writes today as yyyyMMdd, setReviewDone writes "done", resetReviewDone blanks it, and
 * checkIsReview reads it back.
 */
package emotion.onekm.model.alarm;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppPrefs;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import unnamed.HttpUtils;
import unnamed.RequestCallback;
import unnamed.RequestParams;
import unnamed.TextJoiner;
import com.quavotor.onekm.OnekmApiListener;

public class AlarmApiManager {
    private static String TAG = "LoginApiManager";

    public static String getTag() {
        return TAG;
    }

    public static void alarmCountAndReview(final Context context, final OnekmApiListener listener)
    {
        RequestCallback cb = new RequestCallback() {
            public void onResponse(String response) {
                TAG.getClass();
                ChatMessageData data = new ErrorAlertable().parseObject(response);
                // A null result from parseObject sends the raw response to the shared error
                // display, and the listener is not called.
                if (data != null)
                {
                    AlarmCountInfo info = (AlarmCountInfo) TextJoiner.fromJson(data, AlarmCountInfo.class);
                    listener.onSuccess(info);
                }
                else
                {
                    CommonUiControl.processErrorMessage(context, response);
                }
            }

            @Override
            public void onResponse(Object response) {
                onResponse((String) response);
            }

            // Request exceptions are not passed on, so the listener gets no callback at all when
            // the request itself fails.
            @Override
            public void onException(int what, Exception e) {
                Integer.toString(what);
                TAG.getClass();
            }
        };

        RequestParams params = new RequestParams();

        String url = DefineUrlPath.BASE_API_URL + "/alarm/meta.do";

        HttpUtils.sendPost(url, params, cb);
    }

    /**
     * Returns true when the prompt is due. "done" gives false. An eight-character date gives true
     * only when more than five days have passed since it. Any other stored value, including the
     * blanked one, gives true.
     */
    public static boolean checkIsReview(Context context) {
        Calendar curCalendar;
        Calendar dstCalendar;

        String sCurNum;
        String sDstNum;

        String dst = AppPrefs.getOtherString(context, "review_date");

        TAG.getClass();

        if (dst.equals("done")) // 처리 완료한 것은 다시 안띄운다.
            return false;

        // The do-while(false) exists only so that break can jump to the final return false;
        // leaving the if normally reaches return true.
        do {
            if (dst.length() == 8) {
                dstCalendar = Calendar.getInstance();
                curCalendar = Calendar.getInstance();
                // Calendar months are zero-based
                dstCalendar.set(Integer.parseInt(dst.substring(0,4)), Integer.parseInt(dst.substring(4,6)) - 1, Integer.parseInt(dst.substring(6,8)));

                Date currentTime = new Date();
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd");
                sCurNum = simpleDate.format(currentTime);
                curCalendar.set(Integer.parseInt(sCurNum.substring(0,4)), Integer.parseInt(sCurNum.substring(4,6)) - 1, Integer.parseInt(sCurNum.substring(6,8)));

                // Both calendars keep the current time of day, because set(year, month, day)
                // changes only the date fields. The gap is therefore close to whole days, and
                // dividing by 86400 seconds drops the remainder. A date stored six days earlier
                // gives diffDay 6 and a prompt.
                long x = (curCalendar.getTimeInMillis() - dstCalendar.getTimeInMillis())/1000;
                long diffDay = x / (24 * 60 * 60);

                TAG.getClass();

               // A date five days back gives 5 and no prompt. A stored date in the future gives a
               // negative diffDay, which also counts as not due.
               if (diffDay <= 5)
                   break;
            }

            return true;
        } while(false);

        return false;
    }

    public static void resetReviewDone(Context context) {
        AppPrefs.putOtherString(context, "review_date", "");
    }

    public static void setReviewDate(Context context) {
        Date currentTime = new Date();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd");
        String sCurNum = simpleDate.format(currentTime);

        AppPrefs.putOtherString(context, "review_date", sCurNum);
    }

    public static void setReviewDone(Context context) {
        AppPrefs.putOtherString(context, "review_date", "done");
    }
}
