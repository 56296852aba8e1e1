/*
 * Pairs an item list with start and end times. The list goes through ImmutableItemList.copyOf, and
 * the times are stored as given without checks.
 */
package unnamed;

import java.util.List;

public final class TimeRangedList {
    public final ImmutableItemList items;
    public final long startTime;
    public final long endTime;

    public TimeRangedList(List items, long startUnixTime, long endUnixTime) {

        this.items = ImmutableItemList.copyOf(items);
        this.startTime = startUnixTime;
        this.endTime = endUnixTime;
    }
}
