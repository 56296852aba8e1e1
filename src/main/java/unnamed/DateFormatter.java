package unnamed;

import emotion.onekm.utils.DateTimeUtils;

/**
 * Dates as the profile and alarm screens show them.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /**
     * The age for a yyyyMMdd birthday, counted as DateTimeUtils.getAgeFromBirthday does for the
     * device's language; 0 when it does not parse.
     */
    public static int daysSince(String birthday) {
        return DateTimeUtils.getAgeFromBirthday(birthday);
    }

    /**
     * How long ago the server date was, as the lists show it.
     */
    public static String formatTime(String date) {
        return DateTimeUtils.getComparisonTime(date);
    }
}
