/*
 * Builds one ListenerRegistry node on each create() call, choosing the node kind by type and
 * configuring it from the parent's LayoutParamsHolder. When attachParent is true, the parent is
 * registered as the node's listener. Type 0 yields a TextLayoutNode with timeouts and byte limits,
 * and type 1 a DynamicLayoutNode with a new ResultHolder2. Any other type yields a ViewNode, whose
 * weak reference is added to parent.nodeRefs.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class LayoutFactory implements SerializableStorage
{
    /**
     * 0 and 1 pick a specific node kind; every other value falls to the ViewNode branch.
     */
    public final byte type;
    public final ParentNode parent;
    public final String name;
    public final boolean attachParent;

    public LayoutFactory(ParentNode parent, String name, boolean attachParent, byte type)
    {
        this.type = type;
        this.parent = parent;
        this.name = name;
        this.attachParent = attachParent;
    }

    @Override
    public final ListenerRegistry create()
    {
        byte type = this.type;

        boolean attachParent = this.attachParent;
        ParentNode parent = this.parent;
        String instanceName = this.name;
        ListenerRegistry result;
        switch (type) {
            case 0: {
                // parent must be non-null in every branch, because its params are read whether or
                // not attachParent is set.
                ParentNode listener = attachParent != true ? null : parent;

                LayoutParamsHolder paramsHolder = parent.params;
                result = new TextLayoutNode(instanceName, listener, paramsHolder.connectTimeout, paramsHolder.readTimeout, paramsHolder.minBytes, paramsHolder.maxBytes);
                break;
            }
            case 1:{
                ResultHolder2 resultHolder2 = new ResultHolder2(((byte) 22));
                ParentNode listener = null;
                if(attachParent == true)
                {
                    listener = parent;
                }
                LayoutParamsHolder paramsHolder = parent.params;
                // In this branch the listener is added through addListener after construction, not
                // passed to the constructor.
                BaseDataSource source = new DynamicLayoutNode(instanceName, paramsHolder.connectTimeout, paramsHolder.readTimeout, true, resultHolder2);
                if(listener != null) {
                    source.addListener(listener);
                }
                result = source;
                break;
            }
            default: {
                ParentNode listener = attachParent != true ? null : parent;

                LayoutParamsHolder paramsHolder = parent.params;
                ViewNode node = new ViewNode(instanceName, listener, paramsHolder.connectTimeout, paramsHolder.readTimeout, paramsHolder.bufferSize);
                WeakReference<ViewNode> view = new WeakReference<>(node);
                // Only a weak reference is stored, so the parent's list does not keep the node
                // alive.
                parent.nodeRefs.add(view);
                result = node;
                break;
            }
        }

        return result;
    }
}
