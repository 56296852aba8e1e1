/*
 * Holds one mutable list that is created empty and never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();

    public ItemList() {
    }
}
