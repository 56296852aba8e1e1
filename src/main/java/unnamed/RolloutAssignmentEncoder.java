/*
 * Writes a rollout assignment as two named fields, rolloutId then variantId, into the encoder
 * context. The single shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
  public static final Key ROLLOUT_ID = Key.of("rolloutId");
  public static final Key VARIANT_ID = Key.of("variantId");

  @Override
  public final void encode(Object value, Object context) throws IOException {
      // The value must be a RolloutParamsValue and the context an ObjectEncoderContext, otherwise
      // the casts throw ClassCastException.
      RolloutParams rolloutParams = (RolloutParams) value;
      ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
      String rolloutId = ((RolloutParamsValue) rolloutParams).rolloutId;
      objectEncoderContext.add(ROLLOUT_ID, rolloutId);
      String variantId = ((RolloutParamsValue) rolloutParams).variantId;
      objectEncoderContext.add(VARIANT_ID, variantId);
  }

}
