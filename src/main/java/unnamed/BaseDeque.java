/*
 * ArrayDeque base whose subclasses must supply their own add behavior.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BaseDeque extends ArrayDeque {
    @Override
    public abstract boolean add(Object element);
}
