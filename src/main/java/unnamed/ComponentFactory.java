/*
 * Chooses the component implementation by type. Type 1 gets a wv1, and every other type gets an
 * rz0 created with the argument 16.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentFactory
{
    public final qk3 component;
    public final byte type;

    public ComponentFactory(byte type)
    {
        this.type = type;
        switch(this.type)
        {
            case 1:
                this.component = new wv1();
                new ConcurrentHashMap<>();
                new d80();
                break;
            default:
                this.component = new rz0((byte) 16);
                new ConcurrentHashMap<>();
        }
    }
}
