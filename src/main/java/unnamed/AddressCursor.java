/*
 * Walks a list of EquivalentAddressGroups one address at a time, using a group index and an
 * address index inside that group. getAddress reads the current address. advance moves to the next
 * one and rolls over into the next group. seekToAddress jumps to a given address, and reset
 * returns to the first.
 */
package unnamed;

import io.grpc.EquivalentAddressGroup;

import java.net.SocketAddress;
import java.util.List;

public final class AddressCursor {

    public List groups;

    public int groupIndex;

    public int addressIndex;

    public SocketAddress getAddress() {
        if (hasGroup()) {
            return (SocketAddress) ((EquivalentAddressGroup) this.groups.get(this.groupIndex)).getAddresses().get(this.addressIndex);
        }
        // When groupIndex has run past the list, the error goes to CoroutineErrors.fail instead of
        // reading the list.
        CoroutineErrors.fail("Index is past the end of the address group list");
        return null;
    }

    public boolean advance() {
        if (!hasGroup()) {
            return false;
        }
        EquivalentAddressGroup group = (EquivalentAddressGroup) this.groups.get(this.groupIndex);
        int i = this.addressIndex + 1;
        this.addressIndex = i;
        if (i < group.getAddresses().size()) {
            return true;
        }
        // With groups of sizes 2 and 1, advance from (0,1) gives (1,0) and true. From (1,0) it
        // gives (2,0) and false, and after that hasGroup is false.
        this.addressIndex = 0;
        int i2 = this.groupIndex + 1;
        this.groupIndex = i2;
        return i2 < this.groups.size();
    }

    public boolean hasGroup() {
        return this.groupIndex < this.groups.size();
    }

    public void reset() {
        this.groupIndex = 0;
        this.addressIndex = 0;
    }

    public boolean seekToAddress(SocketAddress socketAddress) {
        for (int i = 0; i < this.groups.size(); i++) {
            // The first group in list order that holds the address wins. If no group holds it,
            // both indexes stay as they were.
            int index = ((EquivalentAddressGroup) this.groups.get(i)).getAddresses().indexOf(socketAddress);
            if (index != -1) {
                this.groupIndex = i;
                this.addressIndex = index;
                return true;
            }
        }
        return false;
    }
}
