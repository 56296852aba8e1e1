/*
 * Abstract codec base joining the focus-node hierarchy and the codec contract, sharing one static
 * registry.
 */
package unnamed;

public abstract class BaseCodec extends BaseFocusNode implements CodecContract {
   public static final PrefsRegistry EMPTY = new PrefsRegistry((byte) 12);
}
