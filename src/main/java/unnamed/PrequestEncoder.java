/*
 * Stateless encoder that writes a holder's prequest object under the "prequest" key. The model
 * must be a PrequestHolderImpl and the context an ObjectEncoderContext, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final Key prequestKey = Key.of("prequest");

    @Override
    public final void encode(Object model, Object context) throws IOException {
        PrequestHolder prequestHolder = (PrequestHolder) model;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        PrequestDto dto = ((PrequestHolderImpl) prequestHolder).prequest;
        objectEncoderContext.add(prequestKey, dto);
    }
}
