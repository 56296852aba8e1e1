/*
 * Walks a list of address groups with a two-level cursor, where groupIndex picks the group and
 * addressIndex the address inside it. advance steps through every address of a group before moving
 * to the next group, seek jumps to the first match, and reset returns to the start. getAddress
 * relies on both public indexes being in range.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.List;

public final class AddressCursor {
    public List groups;
    public int groupIndex;
    public int addressIndex;

    public SocketAddress getAddress() {
        // Past the last group it reports an error and returns null instead of indexing out of
        // range.
        if (!hasAddress()) {
            ErrorReporter3.reportError("Index is past the end of the address group list");
            return null;
        }
        return (SocketAddress) ((AddressGroup) this.groups.get(this.groupIndex)).addresses.get(this.addressIndex);
    }

    public boolean hasAddress() {
        return this.groupIndex < this.groups.size();
    }

    public boolean advance() {
        if (!hasAddress()) {
            return false;
        }
        AddressGroup group = (AddressGroup) this.groups.get(this.groupIndex);
        int i = this.addressIndex + 1;
        this.addressIndex = i;
        // Example: with groups of sizes 2 and 1, from (0,1) the cursor moves to (1,0) and returns
        // true; from (1,0) it moves to (2,0) and returns false.
        if (i >= group.addresses.size()) {
            int i2 = this.groupIndex + 1;
            this.groupIndex = i2;
            this.addressIndex = 0;
            if (i2 >= this.groups.size()) {
                return false;
            }
        }
        return true;
    }

    public void reset() {
        this.groupIndex = 0;
        this.addressIndex = 0;
    }

    /**
     * Groups are searched in order, so an address listed in two groups resolves to the first one;
     * with no match the cursor is left unchanged.
     */
    public boolean seek(SocketAddress socketAddress) {
        for (int i = 0; i < this.groups.size(); i++) {
            int indexOf = ((AddressGroup) this.groups.get(i)).addresses.indexOf(socketAddress);
            if (indexOf != -1) {
                this.groupIndex = i;
                this.addressIndex = indexOf;
                return true;
            }
        }
        return false;
    }
}
