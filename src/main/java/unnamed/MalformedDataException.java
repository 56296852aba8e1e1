/*
 * An IOException recording whether the content was malformed and a dataType flag, both reported in
 * its message.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {

    public final boolean malformedContent;
    public final boolean dataType;

    public MalformedDataException(String message, Throwable cause, boolean isContent, int connectionType) {
        super(message, cause);
        malformedContent = isContent;
        // Any nonzero connectionType gives true; both factories pass 1, so exceptions built
        // through them always have dataType true.
        dataType = connectionType != 0;
    }

    /**
     * withCause marks the content as malformed; withoutCause leaves that flag false and has no
     * cause.
     */
    public static MalformedDataException withCause(String message, Exception cause) {
        return new MalformedDataException(message, cause, true, 1);
    }

    public static MalformedDataException withoutCause(String message) {
        return new MalformedDataException(message, null, false, 1);
    }

    /**
     * Appends both flags in braces after the base message, handing dataType to IntTextUtil as 1 or
     * 0 together with the closing brace.
     */
    @Override
    public final String getMessage() {
        StringBuilder builder = new StringBuilder().append(super.getMessage()).append("{contentIsMalformed=").append(malformedContent)
                .append(", dataType=");
        return IntTextUtil.appendAndFinish(dataType ? 1 : 0, "}", builder);
    }
}
