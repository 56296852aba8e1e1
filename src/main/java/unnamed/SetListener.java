/*
 * Base for callbacks that receive a Set through onSetChanged.
 */
package unnamed;

import java.util.Set;

public abstract class SetListener {
    public abstract void onSetChanged(Set set);
}
