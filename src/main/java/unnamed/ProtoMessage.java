/*
 * Base for messages that report their encoded size and write themselves to a ProtoOutputStream,
 * with a memoized hash field.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoMessage
{
    protected int memoizedHashCode;

    public abstract int computeSize(ProtoSchema serializerSource);

    public abstract void writeTo(ProtoOutputStream output) throws IOException;
}
