/*
 * Callback receiving the parsed store groups and the talk limit count.
 */
package emotion.onekm.model.store;

import java.util.ArrayList;

public interface ItemStoreJsonListener {
    void call(ArrayList<ItemGroup> list, int sendCount);
}
