package unnamed;

import android.os.Trace;

/**
 * Opens a systrace section; the caller closes it with Trace.endSection().
 */
public final class TraceSections {
    private TraceSections() {
    }

    public static void begin(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
