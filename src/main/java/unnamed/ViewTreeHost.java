package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What waits for a view tree's first draw (ViewDrawListener): dismissed is set once that draw has
 * happened, and the listeners waiting for it are then dropped.
 */
public final class ViewTreeHost {
    public boolean dismissed;
    public final List<Object> listeners = new ArrayList<>();
}
