package unnamed;

import emotion.onekm.utils.DateTimeUtils;

/**
 * Server dates ("yyyy-MM-dd'T'HH:mm:ss", UTC) as the chat notice reads them.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * The date in milliseconds, or 0 when it is empty or does not parse.
     */
    public static long parseToMillis(String date) {
        return DateTimeUtils.getComparisonTimeToLong(date);
    }
}
