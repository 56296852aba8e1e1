/*
 * Encoder that writes a FilesPayload's files list and orgId into an EncoderContext, under the keys
 * "files" and "orgId" in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CrashReportEncoder implements FieldEncoder {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    public static final Key FILES_KEY = Key.of("files");
    public static final Key ORG_ID_KEY = Key.of("orgId");

    @Override
    public final void encode(Object var1, Object var2) throws IOException {
        // The payload must actually be a FilesPayloadValue, since both fields are read through
        // that type.
        FilesPayload payload = (FilesPayload) var1;
        EncoderContext context = (EncoderContext) var2;
        List files = ((FilesPayloadValue) payload).files;
        context.add(FILES_KEY, files);
        String orgId = ((FilesPayloadValue) payload).orgId;
        context.add(ORG_ID_KEY, orgId);
    }
}
