/*
 * Stateless encoder, shared through INSTANCE, that writes a stack frame's address, symbol, file,
 * offset and importance as five keyed values.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder implements ValueEncoder {

    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();

    public static final Key emptyKey = Key.of("");

    public static final Key symbolKey = Key.of("symbol");

    public static final Key fileKey = Key.of("file");

    public static final Key offsetKey = Key.of("offset");

    public static final Key importanceKey = Key.of("importance");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        Frame stackFrame = (Frame) value;

        ValueEncoderContext context = (ValueEncoderContext) encoderContext;

        // The value must be a FrameData, or the cast throws ClassCastException. The address is
        // written under emptyKey as a long, like the offset.
        context.addLong(emptyKey, ((FrameData) stackFrame).address);

        FrameData frameData = (FrameData) stackFrame;

        context.add(symbolKey, frameData.symbol);

        context.add(fileKey, frameData.file);

        context.addLong(offsetKey, frameData.offset);

        context.addInt(importanceKey, frameData.importance);
    }
}
