/*
 * Abstract context element whose create returns a new DefaultFocusNode and whose update casts its
 * argument to DelegateFocusNode.
 */
package unnamed;

public abstract class AbstractDelegate implements ContextElement {
    public BaseFocusNode create() {
        return new DefaultFocusNode();
    }

    public void update(BaseFocusNode baseFocusNode) {
        DelegateFocusNode focusNode = (DelegateFocusNode) baseFocusNode;
    }
}
