package unnamed;

import java.io.IOException;

public abstract class ProtoMessage
{
    protected int memoizedHashCode;

    public abstract int computeSize(iu6 serializerSource);

    public abstract void writeTo(oz0 output) throws IOException;
}
