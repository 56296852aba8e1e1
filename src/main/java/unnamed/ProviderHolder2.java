/*
 * Focus node wrapping an InteractionFilter whose i() returns one NodeKey shared by every instance.
 */
package unnamed;

public final class ProviderHolder2 extends BaseFocusNode implements KeyedNode {
    public final InteractionFilter source;

    /**
     * Built once when the class loads and returned by every instance.
     */
    public static final NodeKey DEFAULT = new NodeKey((byte) 13);

    public ProviderHolder2(InteractionFilter source) {
        this.source = source;
    }

    @Override
    public final Object i() {
        return DEFAULT;
    }
}
