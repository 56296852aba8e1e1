package emotion.onekm.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_SAY = 1;
    public static final int TYPE_PROFILE = 2;

    public static String getTime_dd(long time) {
        // These formatters use the device's default time zone and locale, so the same millis can
        // format differently on another device.
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(new Date(time));
    }

    public static String getTime_HHmm(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(time));
    }

    public static String getTime_HHmmss(long time) {
        // This treats time as a duration, not a moment, so no time zone applies and hours wrap at
        // 24. For example, 90061000 ms gives "01:01:01".
        long sec = (time / 1000) % 60;
        long min = (time / (1000 * 60)) % 60;
        long hour = (time / (1000 * 60 * 60)) % 24;
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }

    public static String getTime_yyyyMMdd(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }

    public static String getTime_yyyyMMdd2(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(time));
    }

    public static String getTime_MMddyyyy(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(new Date(time));
    }

    public static String getTime_MMdd(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        return sdf.format(new Date(time));
    }

    public static String getTime_MMdde(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd (E)");
        return sdf.format(new Date(time));
    }

    public static String getTime_yyyyMMddKKmm(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd a KK:mm");
        return sdf.format(new Date(time));
    }

    public static String getTime_yyyyMMddKKmmss(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd a KK:mm:ss");
        return sdf.format(new Date(time));
    }

    public static String getTime_yyyyMMddHHmmss(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * 생년월일 형식을 변경 한다
     * @param birth 입력받은 생년월일
     * @return 변형된 생년월일
     */
    public static String getBirthdayYX(String birth) {
        if (TextUtils.isEmpty(birth)) {
            // Empty input returns "0", but unparsable input returns "", so callers see two
            // different fallbacks.
            return "0";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(birth);

            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            return  sdf2.format(date);
        } catch (ParseException e) {
        }

        return "";
    }

    /**
     * 날짜 시간을 문자열 형식으로 변환 한다.
     * @param date 날짜 변수
     * @return 문자열 포맷
     */
    public static String getDateTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String result = sdf.format(date);
        return result;
    }

    /**
     * 생일로 부터 나이를 계산한다 : <br/> 한국 : 2000년 1월 1일 출생 번개 직후 나이 +1<br/> 서양 : 만 - 직후 나이 -1
     * @param birthday 생년월일
     * @return 나이
     */
    public static int getAgeFromBirthday(String birthday) {
        String lang = Locale.getDefault().getLanguage();
        // Korean counting is used only when the device language is "ko"; any other language uses
        // western counting.
        return getAgeFromBirthday(birthday, !"ko".equalsIgnoreCase(lang));
    }

    /**
     * 생일로 부터 나이를 계산한다 : <br/> 한국 : 2000년 1월 1일 출생 번개 직후 나이 +1<br/> 서양 : 만 - 직후 나이 -1
     * @param birthday 생일
     * @param isWesternAge true : 서양식 나이, false : 한국식 나이
     * @return 나이
     */
    public static int getAgeFromBirthday(String birthday, boolean isWesternAge) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = formatter.parse(birthday);

            Calendar calendar1 = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            Calendar calendar2 = new GregorianCalendar();
            calendar1.setTime(date);
            calendar2.setTime(new Date());

            // The count starts from the year difference, plus one in Korean mode. Western mode takes one off when
            // today's day of year is earlier than the birthday's.
            int age = calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR) + (isWesternAge ? 0 : 1);
            if (isWesternAge) {
                if (calendar2.get(Calendar.DAY_OF_YEAR) < calendar1.get(Calendar.DAY_OF_YEAR)) {
                    --age;
                }
            }
            return age;
        } catch (ParseException e) {
        }
        return 0;
    }

    /**
     * 입력된 시간을 long 타입으로 변경한다
     * @param time 입력 시간
     * @return 변경된 시간
     */
    public static long getComparisonTimeToLong(String time) {
        // Both empty and unparsable input give 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = formatter.parse(time);

            return date.getTime();
        } catch (ParseException e) {
        }
        return 0;
    }

    /**
     * 입력된 시간과 현재 시간을 문자열로 비교
     * @param time 입력 시간
     * @return 변경된 문자열 시간
     */
    public static String getComparisonTime(String time, int type) {
        String pTime = getComparisonTime(time);
        switch (type) {
            case TYPE_PHOTO:
            case TYPE_PROFILE:
                // Only results under a week carry "~". Older dates, and the "" returned for empty
                // or bad input, become "~1 week".
                pTime = pTime.contains("~") ? pTime : "~1 week";
                break;
            case TYPE_SAY:
                pTime = pTime.replace("~", "");
                break;
        }
        return pTime;
    }

    /**
     * 입력된 시간과 현재 시간의 차이를 계산
     * @param time 입력 시간
     * @return 차이
     */
    public static int getCurrentDifftime(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date ptime = formatter.parse(time);
            Date ctime = new Date();
            long diff = ctime.getTime() - ptime.getTime();
            // Integer division truncates toward zero. For example, 36 hours gives 1, and a time up
            // to a day in the future gives 0. Empty or unparsable input gives -1.
            return (int)(diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
        }
        return -1;
    }

    /**
     * 입력된 시간과 현재 시간을 문자열로 비교
     * @param time 입력 시간
     * @return 변경된 문자열 시간
     */
    public static String getComparisonTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date ptime = formatter.parse(time);
            Date ctime = new Date();
            long diff = ctime.getTime() - ptime.getTime();

            return getTimeDiffString(diff, getDateString(time));

        } catch (ParseException e) {
        }
        return "";
    }

    /**
     * 입력된 시간과 기준 시간의 차이를 계산
     * @param time 입력 시간
     * @param standartTime 기준 시간
     * @return 차이 (밀리초)
     */
    public static long getComparisonTime(String time, String standartTime) {
        // Only standartTime is checked for empty. The result is time minus standartTime in ms, and
        // -1 on failure.
        if (TextUtils.isEmpty(standartTime)) {
            return -1;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date standardTime = formatter.parse(standartTime);
            long stdTime = standardTime.getTime();

            Date ptime = formatter.parse(time);
            return ptime.getTime() - stdTime;

        } catch (ParseException e) {
        }
        return -1;
    }

    /**
     * 입력된 시간과 현재 시간을 문자열로 비교
     * @param time 입력 시간
     * @return 변경된 문자열 시간
     */
    public static String getComparisonTime2(String time) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 그레고리안 캘린더 '오늘' 날짜로 맞추되 시간을 0:0:0로 맞춘다.
        Calendar cal = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        Calendar output = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        try {
            Date date = formatter.parse(time);

            cal.setTimeInMillis(date.getTime());

            today.setTimeInMillis(new Date().getTime());

            long diff = new Date().getTime() - date.getTime();
            output.setTimeInMillis(diff);

            return getTimeDiffString(diff, getDateString(time));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * sec is whole seconds, and negative values (future times) show as "~0 sec". For example,
     * 5400000 ms is 5400 s, which gives "~1 hrs". Seven days or more returns date unchanged.
     */
    public static String getTimeDiffString(long diff, String date) {
        int sec = (int)(diff / 1000);
        if (sec < 60) {
            return "~" + (sec < 0 ? 0 : sec) + " sec";
        }
        if (sec < 3600) {
            return "~" + (sec / 60) + " min";
        }
        if (sec < 86400) {
            return "~"+ (sec / 3600) + " hrs";
        }
        if (sec < 7 * 86400) {
            return "~" + (sec / 86400) + " day";
        }
        return date;
    }

    /**
     * yyyy.MM.dd 형식으로 변환
     * @param dateTime 시간설정값
     * @return yyyy.MM.dd 형식의 날짜
     */
    static String getDateString(String dateTime) {
        // This keeps the "yyyy.MM.dd" part of "yyyy.MM.dd HH:mm". If dateTime is empty or
        // unparsable, transformationDate returns "" and substring throws
        // StringIndexOutOfBoundsException.
        return transformationDate(dateTime).substring(0, 10);
    }

    /**
     * 통일된 UTC0(GMT0) 을 기반으로 현재 시간을 가져옴
     */
    public static String getCurrentTimeStringUTC0() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // format() accepts the Long millis as a Number.
        return formatter.format(System.currentTimeMillis());
    }

    /**
     * UTC0 시간을 기기시간에 맞게 변경
     * @param dateTime 변환할 날짜/시간
     * @return 변경된 날짜/시간 문자열
     */
    public static String transformationDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // 입력값은 UTC 기준
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = formatter.parse(dateTime);
            // Parsing reads the input as UTC, and the new formatter writes it in the device zone.
            // For example, 15:30:00 UTC becomes 00:30 of the next day on a UTC+9 device.
            formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            // 출력은 유저의 기기 시간에 맞게 변경
            formatter.setTimeZone(TimeZone.getDefault());
            return formatter.format(date.getTime());
        } catch (ParseException e) {
        }
        return "";
    }
}
