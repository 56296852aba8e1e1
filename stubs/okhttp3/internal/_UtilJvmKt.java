// Stand-in for okhttp3.internal._UtilJvmKt, a file class of OkHttp 5 that the code names (the served
// OkHttp 4.12 keeps these helpers elsewhere). b() is the member the code calls by its obfuscated
// name: it checks a timeout and turns it into milliseconds.
package okhttp3.internal;

import java.util.concurrent.TimeUnit;

public final class _UtilJvmKt {
    private _UtilJvmKt() {
    }

    public static int b(long duration, TimeUnit unit) {
        if (duration < 0L) throw new IllegalStateException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large");
        if (millis == 0L && duration > 0L) throw new IllegalArgumentException("timeout too small");
        return (int) millis;
    }
}
