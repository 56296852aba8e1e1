/*
 * Base for a gettable, settable and copyable value that carries a scale and a dirty flag.
 */
package unnamed;

public abstract class MutableValue implements Cloneable {
    public float scale;
    public boolean dirty = false;

    public abstract Object getValue();
    public abstract void setValue(Object value);
    public abstract MutableValue copy();
}
