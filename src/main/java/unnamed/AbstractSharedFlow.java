package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Base of a flow whose collectors each hold a slot: the slots array grows by doubling and a freed
 * slot is reused by the next collector.
 */
public abstract class AbstractSharedFlow {
    /** The slots, null until the first collector comes. */
    public AbstractSharedFlowSlot[] slots;
    /** How many slots are taken. */
    public int nCollectors;
    /** Where the search for a free slot starts. */
    public int nextIndex;

    /** A new, free slot. */
    public abstract AbstractSharedFlowSlot createSlot();

    /** The first slots array. */
    public abstract AbstractSharedFlowSlot[] createSlotArray();

    /** Takes a free slot for a new collector, making one when none is free. */
    public final AbstractSharedFlowSlot allocateSlot() {
        synchronized (this) {
            AbstractSharedFlowSlot[] slots = this.slots;
            if (slots == null) {
                slots = createSlotArray();
                this.slots = slots;
            } else if (nCollectors >= slots.length) {
                slots = Arrays.copyOf(slots, slots.length * 2);
                this.slots = slots;
            }
            int index = nextIndex;
            AbstractSharedFlowSlot slot;
            while (true) {
                slot = slots[index];
                if (slot == null) {
                    slot = createSlot();
                    slots[index] = slot;
                }
                index++;
                if (index >= slots.length) {
                    index = 0;
                }
                if (slot.allocate(this)) {
                    break;
                }
            }
            nextIndex = index;
            nCollectors++;
            return slot;
        }
    }

    /** Gives back a collector's slot and resumes the waiters the slot hands back. */
    public final void freeSlot(AbstractSharedFlowSlot slot) {
        Continuation[] waiters;
        synchronized (this) {
            nCollectors--;
            if (nCollectors == 0) {
                nextIndex = 0;
            }
            waiters = slot.free(this);
        }
        for (Continuation waiter : waiters) {
            if (waiter != null) {
                waiter.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
