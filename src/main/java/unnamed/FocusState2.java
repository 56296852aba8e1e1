/*
 * Four focus states, with three predicates that group them: getHasFocus is true for all but
 * Inactive, isFocused for Active and Captured, and isCaptured for Captured alone.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FocusState2 {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    /**
     * Built once from values() when the class loads, so getEntries returns the same object on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    public static EnumEntries<FocusState2> getEntries() {
        return $ENTRIES;
    }

    public boolean getHasFocus() {
        switch (this) {
            case Captured:
            case Active:
            case ActiveParent:
                return true;
            case Inactive:
                return false;
            // The four cases cover every constant, so as the enum stands this default is never
            // reached.
            default:
                SuspendIntrinsics.throwNoWhenBranchMatched();
                return false;
        }
    }

    public boolean isCaptured() {
        switch (this) {
            case Captured:
                return true;
            case Active:
            case ActiveParent:
            case Inactive:
                return false;
            default:
                SuspendIntrinsics.throwNoWhenBranchMatched();
                return false;
        }
    }

    public boolean isFocused() {
        switch (this) {
            case Captured:
            case Active:
                return true;
            // ActiveParent counts as having focus in getHasFocus but is not focused itself.
            case ActiveParent:
            case Inactive:
                return false;
            default:
                SuspendIntrinsics.throwNoWhenBranchMatched();
                return false;
        }
    }
}
