/*
 * Attaches trace information to a throwable as a suppressed TraceException, never adding a second
 * one. checkSuppressed returns true only when the supplier yields info with skip false and a
 * non-empty frame list.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.ExceptionsKt;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function0;

public abstract class SuppressedErrors {
    public static final boolean checkSuppressed(Throwable th, Function0 function0) {
        List suppressed = PlatformImplementationsKt.IMPLEMENTATIONS.getSuppressed(th);
        int size = suppressed.size();
        boolean attached = false;
        // An existing TraceException among the suppressed ones ends the call with false before the
        // supplier runs.
        for (int i = 0; i < size; i++) {
            if (((Throwable) suppressed.get(i)) instanceof TraceException) {
                return false;
            }
        }
        // Any failure while building the trace is attached instead of the trace itself.
        Throwable traceError;
        build: {
            TraceInfo info;
            resolve: {
                boolean skip;
                try {
                    info = (TraceInfo) function0.invoke();
                    // A null result adds nothing and returns false.
                    if (info == null) {
                        break resolve;
                    }
                    skip = info.skip;
                } catch (Throwable th2) {
                    traceError = th2;
                    break build;
                }
                List frames = info.frames;
                try {
                    // With skip set, each frame is only touched, so a null frame throws and that
                    // NullPointerException becomes the suppressed error; the result stays false.
                    if (skip) {
                        int size2 = frames.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            ((TraceFrame) frames.get(i2)).getClass();
                        }
                    } else if (!frames.isEmpty()) {
                        attached = true;
                    }
                } catch (Throwable th2) {
                    traceError = th2;
                    break build;
                }
            }
            try {
                if (attached) {
                    // For example, info with skip false and three frames attaches a TraceException
                    // and returns true.
                    traceError = new TraceException(Objects.requireNonNull(info));
                } else {
                    traceError = null;
                }
            } catch (Throwable th2) {
                traceError = th2;
            }
        }
        if (traceError != null) {
            ExceptionsKt.addSuppressed(th, traceError);
        }
        return attached;
    }
}
