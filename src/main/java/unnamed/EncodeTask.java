/*
 * Callable that produces an unwrapped, unpadded, URL-safe Base64 string from session-encoded
 * bytes; the byte mode picks how. Mode 0 runs inside a trace span and encodes the supplied session
 * through the encoder's message builder. If that throws IllegalArgumentException, it falls back to
 * a SessionInfo2 carrying the long 0x1000. Every other mode directly encodes a SessionInfo2
 * carrying 0x4000. All inputs come from the owning EventDispatcher2: its identifier as key, its
 * encoder, span factory and session supplier.
 */
package unnamed;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class EncodeTask implements Callable {

    public final EventDispatcher2 owner;
    public final byte mode;

    public EncodeTask(EventDispatcher2 eventDispatcher2, byte b) {
        this.mode = b;
        this.owner = eventDispatcher2;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                EventDispatcher2 eventDispatcher2 = this.owner;
                String string = eventDispatcher2.identifier;
                SessionEncoder sessionEncoder = eventDispatcher2.encoder;
                ProtoBuilder builder = SessionInfo2.newBuilder();
                builder.setLongValue(0x4000L);

                // These flags use - and _ in place of + and /, add no line breaks and drop
                // trailing = padding.
                return Base64.encodeToString(
                        sessionEncoder.encodeBytes(string, true, ((SessionInfo2) builder.build()).toByteArray()),
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING
                );
            }
            case 0: {
                EventDispatcher2 eventDispatcher22 = this.owner;
                // The span is opened before any work, so supplier and encoder failures are
                // recorded on it.
                TraceSpan span = eventDispatcher22.spanFactory.newSpan(101);
                Object result;
                try {
                    span.start();
                    // The supplied value must be a SessionInfo2; a failed cast is also recorded on
                    // the span.
                    SerializableMessage session = (SessionInfo2) eventDispatcher22.sessionSupplier.supply();
                    String key = eventDispatcher22.identifier;
                    SessionEncoder sessionEncoder2 = eventDispatcher22.encoder;
                    try {
                        result = Base64.encodeToString(
                                ((SettingsMessage) sessionEncoder2
                                        .createMessageBuilder(key, session.toByteArray())
                                        .build()).toByteArray(),
                                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING
                        );
                    }
                    catch (IllegalArgumentException e2) {
                        // Only an IllegalArgumentException from the message-builder path leads
                        // here; failures while encoding this fallback propagate to the outer
                        // handler.
                        ProtoBuilder builder = SessionInfo2.newBuilder();
                        builder.setLongValue(0x1000L);
                        result = Base64.encodeToString(
                                sessionEncoder2.encodeBytes(key, true, ((SessionInfo2) builder.build()).toByteArray()),
                                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING
                        );
                    }
                }
                catch (Throwable th) {
                    // Any failure is recorded and rethrown unchanged, and the span is closed in
                    // finally, so it closes exactly once on both the failure path and the success
                    // path below.
                    try {
                        span.recordFailure(th);
                        throw th;
                    } finally {
                        span.close();
                    }
                }
                span.close();
                return result;
            }
        }
    }
}
