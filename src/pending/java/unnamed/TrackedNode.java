/*
 * A linked-list node whose single atomic int packs a pointer count from bit 16 up with a count of
 * cleaned slots in the low bits. Adding and releasing pointers change the upper part, increment
 * raises the lower part, and the node is removed once cleaned slots reach getMaxPointers with no
 * pointers left. Unsafe and an AtomicIntegerFieldUpdater both act on that one field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class TrackedNode
extends LinkedListNode
implements IncompleteState {
    public final long identity;
    // Pointer count is kept from bit 16 up; the low bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;
    public static final long countOffset;
    public static final AtomicIntegerFieldUpdater countUpdater;

    @Override
    public final boolean isReclaimable() {
        // The whole word is compared, so with a maximum of 32 it matches only at 0 pointers and 32
        // cleaned slots; one pointer makes it 65568.
        if (UnsafeHolder.UNSAFE.getIntVolatile(this, countOffset) != this.getMaxPointers()) return false;
        if (this.getNext() == null) return false;
        return true;
    }

    public TrackedNode(long l, TrackedNode trackedNode, int n) {
        super(trackedNode);
        this.identity = l;
        // The n starting pointers go in the upper bits with zero cleaned slots, so n = 2 stores
        // 131072.
        this.cleanedAndPointers$volatile = n << 16;
    }

    public abstract int getMaxPointers();

    public abstract void processReference(int index, ExecutionContext context);

    public final boolean releasePointer() {
        // Subtracting 65536 drops exactly one pointer; the result matches only when that was the
        // last pointer and every slot is already cleaned.
        int n = countUpdater.addAndGet(this, -65536);
        if (n != this.getMaxPointers()) return false;
        if (this.getNext() == null) return false;
        return true;
    }

    public final void increment() {
        // With a maximum of 32, a word of 31 becomes 32 and the node unlinks itself.
        if (countUpdater.incrementAndGet(this) != this.getMaxPointers()) return;
        this.remove();
    }

    public final boolean tryAddPointer() {
        Unsafe unsafe;
        long l;
        int n;
        do {
            unsafe = UnsafeHolder.UNSAFE;
            l = countOffset;
            n = unsafe.getIntVolatile(this, l);
            // A node that is fully cleaned, unpinned and has a successor refuses new pointers;
            // otherwise a failed compare-and-swap reloads the value and retries.
            if (n == this.getMaxPointers() && this.getNext() != null) return false;
        } while (!unsafe.compareAndSwapInt(this, l, n, n + 65536));
        return true;
    }

    static {
        // Both access paths name the same field, so the string must match its declaration.
        countUpdater = AtomicIntegerFieldUpdater.newUpdater(TrackedNode.class, "cleanedAndPointers$volatile");
        try {
            countOffset = UnsafeHolder.UNSAFE.objectFieldOffset(TrackedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        }
        catch (Throwable thrown) {
            // Any reflection failure is rethrown unchecked, which makes class initialization fail.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is thrown unchanged whatever T is inferred as.
        throw (T) thrown;
    }
}
