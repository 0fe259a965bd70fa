/*
 * Keeps striped free lists of Segment objects so buffers can be reused instead of allocated. Each
 * stripe is an AtomicReference to the head of a singly linked list, and a thread picks its stripe
 * from its thread id. To claim a list, a thread swaps in EMPTY_BUFFER, edits the list, then writes
 * the new head back. A thread that finds EMPTY_BUFFER already there skips the pool: obtain
 * allocates a fresh Segment and recycle drops the segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
    // Placed in a stripe while a thread is updating it.
    public static final Segment EMPTY_BUFFER = new Segment(new byte[0], 0, 0, false);


    public static final int STRIPE_COUNT;

    static {
        // Gives the smallest power of two not below the processor count, so masking a thread id
        // with STRIPE_COUNT - 1 yields a valid index: 6 processors give highestOneBit(11) = 8, and
        // 4 give highestOneBit(7) = 4.
        STRIPE_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
    }

    public static final AtomicReference<Segment>[] stripes;
    static {
        AtomicReference<Segment>[] references = new AtomicReference[STRIPE_COUNT];
        for (int i = 0; i < STRIPE_COUNT; i++) {
            references[i] = new AtomicReference<>();
        }
        stripes = references;
    }

    public static final Segment obtain() {
        AtomicReference<Segment>[] allStripes = stripes;
        int index = (int) (Thread.currentThread().getId() & (STRIPE_COUNT - 1));
        AtomicReference<Segment>[] stripeRefs = allStripes;
        AtomicReference<Segment> atomicReference = stripeRefs[index];
        Segment segment = EMPTY_BUFFER;
        Segment head = atomicReference.getAndSet(segment);
        if (head == segment) {
            return new Segment();
        }
        if (head == null) {
            atomicReference.set(null);
            return new Segment();
        }
        Segment next = head.next;
        atomicReference.set(next);
        head.next = null;
        // The head's limit held the stripe's pooled byte total, so it is zeroed before the segment
        // is handed out as empty.
        head.limit = 0;
        return head;
    }

    public static final void recycle(Segment segment) {
        segment.getClass();
        // Only a segment unlinked on both sides may be recycled, and a shared segment is not
        // pooled.
        if (segment.next == null && segment.prev == null) {
            if (!segment.shared) {
                int index = (int) (Thread.currentThread().getId() & (STRIPE_COUNT - 1));
                AtomicReference<Segment> atomicReference = stripes[index];
                Segment emptyBuffer = EMPTY_BUFFER;
                Segment head = atomicReference.getAndSet(emptyBuffer);
                if (head != emptyBuffer) {
                    int size = head != null ? head.limit : 0;
                    // A head's limit carries the stripe's byte total, 8192 per pooled segment: the
                    // first segment records 8192 and the eighth reaches 65536, after which further
                    // segments are dropped.
                    if (size >= 65536) {
                        atomicReference.set(head);
                        return;
                    }
                    segment.next = head;
                    segment.pos = 0;
                    segment.limit = size + 8192;
                    atomicReference.set(segment);
                    return;
                }
            }
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
}
