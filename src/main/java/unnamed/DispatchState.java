/*
 * Three dispatch states, with a cached list of their entries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching;

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries<DispatchState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DispatchState> getEntries() { return ENTRIES; }
}
