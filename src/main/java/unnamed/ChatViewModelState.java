/*
 * Three-valued flag whose NotInitialized constant marks a value never set, as distinct from No;
 * getEntries returns an EnumEntries list built once at class load.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatViewModelState {

    Yes,
    No,
    NotInitialized;

    private static final EnumEntries<ChatViewModelState> $ENTRIES;

    public static EnumEntries<ChatViewModelState> getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
