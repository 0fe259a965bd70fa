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
    public AbstractSharedFlowSlot[] i;
    /** How many slots are taken. */
    public int j;
    /** Where the search for a free slot starts. */
    public int k;

    /** A new, free slot. */
    public abstract AbstractSharedFlowSlot c();

    /** The first slots array. */
    public abstract AbstractSharedFlowSlot[] d();

    /** Takes a free slot for a new collector, making one when none is free. */
    public final AbstractSharedFlowSlot b() {
        synchronized (this) {
            AbstractSharedFlowSlot[] slots = i;
            if (slots == null) {
                slots = d();
                i = slots;
            } else if (j >= slots.length) {
                slots = Arrays.copyOf(slots, slots.length * 2);
                i = slots;
            }
            int index = k;
            AbstractSharedFlowSlot slot;
            while (true) {
                slot = slots[index];
                if (slot == null) {
                    slot = c();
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
            k = index;
            j++;
            return slot;
        }
    }

    /** Gives back a collector's slot and resumes the waiters the slot hands back. */
    public final void e(AbstractSharedFlowSlot slot) {
        Continuation[] waiters;
        synchronized (this) {
            j--;
            if (j == 0) {
                k = 0;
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
