package unnamed;

import java.util.HashMap;

/**
 * An allocator that several players share: allocations come from the registry's allocator, and
 * each one is recorded against the player (owner) it was made for until it is given back.
 */
public final class PlayerAllocator {
    public final Object registry;
    public final Object owner;
    public final Object allocationOwners = new HashMap();

    public PlayerAllocator(Object registry, Object owner) {
        this.registry = registry;
        this.owner = owner;
    }

    /** Drops the record of which player an allocation was made for. */
    public void forgetAllocation(Object allocation) {
        ((HashMap) this.allocationOwners).remove(allocation);
    }
}
