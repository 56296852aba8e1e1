/*
 * Gives each instance a traceId fixed at construction, while the three session fields start null.
 */
package unnamed;

import java.util.UUID;

public final class TraceIdGenerator {
    public final String traceId;

    public String sessionToken;

    public String sessionName;

    public String sessionKey;

    public TraceIdGenerator() {
        this.traceId = generateTraceId();
    }

    public static String generateTraceId() {
        // Joins "t", the epoch seconds, a dash and a random UUID; at 1234567 ms, the prefix is
        // t1234-.
        return "t" + (System.currentTimeMillis() / 1000L) + "-" + UUID.randomUUID();
    }
}
