/*
 * CancellationException that keeps the parent listener. createCopy builds a new instance with the
 * same listener and message, or an empty message when it is null, and chains this exception as its
 * cause.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class ChildCancellationException extends CancellationException implements CopyableException {

    /**
     * Transient, so Java serialization skips it.
     */
    public final transient BaseEventListener parentJob;

    public ChildCancellationException(final String s, final BaseEventListener baseEventListener) {
        super(s);
        this.parentJob = baseEventListener;
    }

    @Override
    public final Throwable createCopy() {
        final ChildCancellationException copyConstructor = new ChildCancellationException(Objects.toString(this.getMessage(), ""), this.parentJob);
        copyConstructor.initCause(this);
        return copyConstructor;
    }
}
