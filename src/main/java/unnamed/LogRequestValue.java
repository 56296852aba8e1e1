/*
 * Immutable value object for a log request: seven fields set once in the constructor, with equals,
 * hashCode and toString all defined over every field. logSource, logSourceName and extras may be
 * null and are compared and hashed null-safely. clientInfo and logEvents are dereferenced
 * directly, so they must not be null.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequestValue extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;
    public final ExtensionData extras;

    public LogRequestValue(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents, ExtensionData extras) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LogRequestBase but reads its fields as a LogRequestValue. The checks run
        // cheapest first: the two longs come before the object comparisons.
        if (obj instanceof LogRequestBase) {
            LogRequestValue logRequestValue = (LogRequestValue) (LogRequestBase) obj;
            if (this.requestTimeMs == logRequestValue.requestTimeMs && this.requestUptimeMs == logRequestValue.requestUptimeMs) {
                if (this.clientInfo.equals(logRequestValue.clientInfo)) {
                    Integer num = logRequestValue.logSource;
                    Integer num2 = this.logSource;
                    // Null matches only null; otherwise equals decides.
                    if (num2 == null ? num == null : num2.equals(num)) {
                        String str = logRequestValue.logSourceName;
                        String str2 = this.logSourceName;
                        if (str2 == null ? str == null : str2.equals(str)) {
                            if (this.logEvents.equals(logRequestValue.logEvents)) {
                                ExtensionData extensionData = logRequestValue.extras;
                                ExtensionData extensionData2 = this.extras;
                                if (extensionData2 == null ? extensionData == null : extensionData2.equals(extensionData)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        // Each long is folded to an int by xoring its high and low 32 bits, then mixed in with the
        // multiplier 1000003 per field. For requestTimeMs = 1 this starts as (1 ^ 1000003) *
        // 1000003 = 1000002 * 1000003, wrapping on int overflow.
        int i = (((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003;
        long j2 = this.requestUptimeMs;
        // A null optional field adds 0, matching the null-safe equals, so equal objects hash
        // alike.
        int hashCode = (((((((i ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.clientInfo.hashCode()) * 1000003) ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003) ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode())) * 1000003;
        int hashCode2 = this.logEvents.hashCode();
        ExtensionData extras = this.extras;
        return ((hashCode ^ hashCode2) * 1000003) ^ (extras != null ? extras.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields print in constructor order.
        StringBuilder sb = new StringBuilder("LogRequest{requestTimeMs=");
        sb.append(this.requestTimeMs);
        sb.append(", requestUptimeMs=");
        sb.append(this.requestUptimeMs);
        sb.append(", clientInfo=");
        sb.append(this.clientInfo);
        sb.append(", logSource=");
        sb.append(this.logSource);
        sb.append(", logSourceName=");
        sb.append(this.logSourceName);
        sb.append(", logEvents=");
        sb.append(this.logEvents);
        sb.append("");
        sb.append(this.extras);
        sb.append("}");
        return sb.toString();
    }
}
