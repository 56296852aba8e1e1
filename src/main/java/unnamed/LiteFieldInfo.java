/*
 * A field descriptor that passes all four constructor arguments unchanged to NamedToken.
 */
package unnamed;

public final class LiteFieldInfo extends NamedToken {
    public LiteFieldInfo(String str, Class cls, boolean z, int i) {
        super(str, cls, z, i);
    }
}
