/*
 * Node element that creates a NodeHandle from bounds, a policy and a long token.
 */
package unnamed;

public interface NodeFactory extends NodeElement {
    NodeHandle createNode(NodeBounds bounds, NodePolicy policy, long token);
}
