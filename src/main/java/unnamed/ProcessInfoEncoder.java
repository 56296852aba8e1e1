/*
 * Stateless encoder that writes a process's details into an encoder context as four named fields:
 * processName, pid, importance and defaultProcess, in that order. The keys are shared static
 * constants, and the model must be a ProcessDetailsImpl.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final Key PROCESS_NAME_KEY = Key.of("processName");
    public static final Key PID_KEY = Key.of("pid");
    public static final Key IMPORTANCE_KEY = Key.of("importance");
    public static final Key DEFAULT_PROCESS_KEY = Key.of("defaultProcess");

    @Override
    public final void encode(Object model, Object context) throws IOException {
        ProcessDetails processDetails = (ProcessDetails) model;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        ProcessDetailsImpl details = (ProcessDetailsImpl) processDetails;
        // Reads fields directly from the implementation class, so other ProcessDetails
        // implementations fail the cast above.
        objectEncoderContext.add(PROCESS_NAME_KEY, details.processName);
        objectEncoderContext.add(PID_KEY, details.pid);
        objectEncoderContext.add(IMPORTANCE_KEY, details.importance);
        objectEncoderContext.add(DEFAULT_PROCESS_KEY, details.defaultProcess);
    }
}
