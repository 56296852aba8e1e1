/*
 * Three sharing commands. Their Kotlin EnumEntries list is built once from values(), so getEntries
 * returns the same list object on every call.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    private static final EnumEntries<SharingCommand> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SharingCommand> getEntries() {
        return entries;
    }
}
